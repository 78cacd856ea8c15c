/*
 * Wires the three views of CertificationSecondActivity. bind looks up the navigation bar and the
 * two text inputs by id inside source, casts each one to its field type and stores it on the
 * target. unbind sets the same three fields back to null, and bind must run before the activity
 * reads any of them.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class CertificationSecondActivity$$ViewBinder<T extends CertificationSecondActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout lacking any of these ids stops binding here.
        view =  finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
        target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
        view =  finder.findRequiredView(source, R.id.et_certificationsecond_info, "field 'mEtCertificationsecondInfo'");
        target.mEtCertificationsecondInfo = finder.castView(view, R.id.et_certificationsecond_info, "field 'mEtCertificationsecondInfo'");
        view =  finder.findRequiredView(source, R.id.et_certificationsecond_achievement, "field 'mEtCertificationsecondAchievement'");
        target.mEtCertificationsecondAchievement = finder.castView(view, R.id.et_certificationsecond_achievement, "field 'mEtCertificationsecondAchievement'");
    }

    @Override
    public void unbind(final T target) {
        // After unbind these fields are null, so any code that reads them later gets a null
        // reference.
        target.mNavbar = null;
        target.mEtCertificationsecondInfo = null;
        target.mEtCertificationsecondAchievement = null;
    }
}
