/*
 * Walks the way in by touch and asserts after each step: the guide, the login form, then
 * MainActivity and each of its tabs. check draws a screen, and collect visits every visible
 * clickable view or EditText, recording faults. next waits for a started intent and builds that
 * activity, and settle pumps real and virtual time so Backend replies land. pressedByTouch sends a
 * down event at a control's visible centre and reads whether it became pressed. The order is
 * fixed: the SMS code must exist before it is typed, and login must finish before the second
 * launch reaches MainActivity.
 */
package com.sh.iwantstudy;

import static com.sh.iwantstudy.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.google.gson.JsonObject;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The way in from the start on a phone of 360 x 740 dp, by touch: the guide, the sign-in, the tabs.
 * On each screen every control that shows has an area, lies on the screen (or in a list or scroll
 * view that brings it there) and is what a finger at its centre presses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest {
    private static final String PHONE = "13800000001";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fromTheStartEachControlOnTheWayIsReachedByATouch() throws Exception {
        Backend.start();
        picasso();
        // All requested permissions are granted before the first activity is built.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // WelcomeActivity itself is not checked; the screen it starts is expected to hold a
        // ViewPager.
        Activity guide = next(launch());
        check(guide);
        ViewPager pager = (ViewPager) findType(guide.getWindow().getDecorView(), ViewPager.class);
        // After a non-animated jump to the last index, the pager's scrollX equals that page's left
        // edge, so the loop taps only the page on screen, e.g. left 720 with scrollX 720 for the
        // third of three 360 px pages.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) tap(guide, pager.getChildAt(i));
        }
        Activity login = next(guide);
        check(login);
        ((EditText) login.findViewById(R.id.et_register_phone)).setText(PHONE);
        tap(login, login.findViewById(R.id.btn_get_verification));
        // The wait ends once the store holds an smsCodes entry for PHONE.
        waitUntil(() -> !Backend.store().findAll("smsCodes", "phone", PHONE).isEmpty());
        JsonObject sms = Backend.store().findAll("smsCodes", "phone", PHONE).get(0);
        ((EditText) login.findViewById(R.id.et_register_verification)).setText(sms.get("code").getAsString());
        tap(login, login.findViewById(R.id.btn_register_register));
        // The login screen finishing marks success; a fresh launch then goes to MainActivity, and
        // the cast fails if another screen comes.
        waitUntil(login::isFinishing);
        MainActivity main = (MainActivity) next(launch());
        check(main);
        // tabs and tags are parallel arrays: tapping tabs[i] must leave the fragment tagged
        // tags[i] visible.
        int[] tabs = {R.id.ll_menu_find, R.id.ll_menu_news, R.id.ll_menu_mine, R.id.ll_menu_homepage};
        String[] tags = {"find", "news", "mine", "homepage"};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, main.findViewById(tabs[i]));
            settle();
            // A tag with no fragment added yet makes findFragmentByTag return null, failing with a
            // NullPointerException instead of the tag message.
            assertTrue(tags[i], main.getSupportFragmentManager().findFragmentByTag(tags[i]).isVisible());
            check(main);
        }
        // This menu entry opens a separate activity, which is checked once started.
        tap(main, main.findViewById(R.id.ll_menu_tongji));
        check(next(main));
    }

    private Activity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** The screen that this one starts next, started. */
    private Activity next(Activity screen) throws InterruptedException {
        // The one-element array lets the lambda hand out the intent it polled.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        Activity a = start(next[0]);
        settle();
        return a;
    }

    /** A second for the user to look: the stand-in's answers (other threads) reach the screen. */
    private static void settle() throws InterruptedException {
        // Twenty rounds give one virtual second and at least 400 ms of wall time for replies from
        // other threads to post.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static void check(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // One draw into a throwaway bitmap of the decor's size; a zero-sized decor makes
        // createBitmap throw.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        List<String> faults = new ArrayList<>();
        collect(root, root, faults);
        // Every fault goes into one message with the screen's name, so one run reports them all.
        assertEquals(screen.getClass().getSimpleName() + ": " + faults, 0, faults.size());
    }

    private static void collect(View root, View v, List<String> faults) {
        // A non-visible view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.hasOnClickListeners() || v instanceof EditText) {
            // Faults name a control by its resource entry name, or by toString when it has no id.
            String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
            // at is the control's window rectangle; seen is cut down to the part every ancestor
            // also covers.
            Rect at = rect(v), seen = new Rect(at);
            boolean scrollsV = false, scrollsH = false, off = false;
            // Climbs to the first parent that is not a View. The scroll flags stay set once a
            // scroller is passed, so overflow along that axis is allowed for every higher
            // ancestor.
            for (View p = (View) v.getParent(); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                Rect r = rect(p);
                scrollsV |= p instanceof ScrollView || p instanceof NestedScrollView || p instanceof AbsListView || p instanceof WebView
                        || p instanceof RecyclerView && ((RecyclerView) p).getLayoutManager().canScrollVertically();
                scrollsH |= p instanceof HorizontalScrollView || p instanceof ViewPager
                        || p instanceof RecyclerView && ((RecyclerView) p).getLayoutManager().canScrollHorizontally();
                // E.g. a control at top 700, bottom 760 in a plain 740 px tall parent is off;
                // inside a ScrollView it is not.
                off |= !scrollsV && (at.top < r.top || at.bottom > r.bottom)
                        || !scrollsH && (at.left < r.left || at.right > r.right);
                // intersect leaves seen unchanged when there is no overlap, so it is emptied
                // explicitly.
                if (!seen.intersect(r)) seen.setEmpty();
            }
            // One fault per control, checked in order: off the screen, zero size, then touch. A
            // control that is scrolled fully out of view or disabled is not touched.
            if (off) {
                faults.add(name + " off the screen");
            } else if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name + " 0 px");
            } else if (!seen.isEmpty() && v.isEnabled() && !pressedByTouch(root, v, seen.exactCenterX(), seen.exactCenterY())) {
                faults.add(name + " not reached by a touch");
            }
        }
        if (v instanceof ViewGroup) {
            // Children are visited under clickable parents too, so nested controls are checked as
            // well.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(root, ((ViewGroup) v).getChildAt(i), faults);
        }
    }

    /**
     * Window coordinates, the same space as the events dispatched from root, so seen's centre
     * serves as the touch point.
     */
    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** A finger down at (x, y), held past the tap time-out, then lifted away (cancelled): does v press? */
    private static boolean pressedByTouch(View root, View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Inside a scrolling container a view turns pressed only after the tap timeout, so the
        // state is read just after it passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        boolean pressed = pressed(v);
        // Cancelling instead of lifting fires no click, so the check neither navigates nor changes
        // the screen.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_CANCEL, x, y, 0));
        idle();
        return pressed;
    }

    /**
     * A press on any descendant also counts, since a touch at v's centre may land on a view inside
     * v.
     */
    private static boolean pressed(View v) {
        if (v.isPressed()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (pressed(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }
}
