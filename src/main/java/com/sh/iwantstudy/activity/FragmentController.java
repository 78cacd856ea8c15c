/*
 * Switches the visible fragment of one container. Each add call hides the other fragments, then
 * either adds the requested one under its tag or shows the copy already there, all in one
 * transaction. Fragments are found by tag, so a tag must stay tied to one fragment class.
 */
package com.sh.iwantstudy.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Shows one fragment at a time in a container: add() shows the fragment with the given tag,
 * creating it on first use, and hides the others. A created fragment is kept, so switching back
 * keeps its state.
 */
public class FragmentController {

    private FragmentManager fragmentManager;
    private int containerId;
    private String[] fragmentTags;

    public FragmentController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * The tags of the fragments this controller switches between; without them every fragment in
     * the container is hidden when another is shown.
     */
    public void setFragmentTags(String[] fragmentTags) {
        this.fragmentTags = fragmentTags;
    }

    /**
     * @param bundle arguments of the fragment when it is created; ignored when it exists already
     */
    public void add(Class<? extends Fragment> fragmentClass, String tag, Bundle bundle) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With tags set, only the listed fragments are hidden; without tags, every fragment whose
        // container id matches is hidden. For example, with tags {"a","b"}, add(..., "b", ...)
        // hides "a" if it exists.
        if (fragmentTags != null) {
            for (String t : fragmentTags) {
                Fragment f = fragmentManager.findFragmentByTag(t);
                if (f != null && !t.equals(tag)) {
                    transaction.hide(f);
                }
            }
        } else {
            for (Fragment f : fragmentManager.getFragments()) {
                if (f != null && f.getId() == containerId && !tag.equals(f.getTag())) {
                    transaction.hide(f);
                }
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor; a failure is rethrown as an
                // unchecked exception.
                fragment = fragmentClass.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss does not throw when called after the activity has saved its
        // state, but such a switch can be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
