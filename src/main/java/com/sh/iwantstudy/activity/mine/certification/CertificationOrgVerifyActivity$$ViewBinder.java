/*
 * Connects each view of the organization certification layout to a field of the activity and wires
 * four clickable views to the activity's single onViewClicked handler. ButterKnife calls bind with
 * a Finder and the source to search once the layout is in place. Each step looks a view up by id,
 * casts it to the field's type and stores it on the target. unbind later drops every stored
 * reference. The activity dereferences these fields in its own setup, so bind has to run before
 * that setup.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.NavigationBar;

/**
 * Generic over T so the same binder serves the activity or a subclass of it. It writes the
 * activity's package-private fields directly, which is why it sits in the activity's package.
 */
public class CertificationOrgVerifyActivity$$ViewBinder<T extends CertificationOrgVerifyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife's findRequiredView fails with an error naming the field from its description
     * string when the id is missing from the layout, and castView fails the same way when the view
     * has another class. A layout edit that drops or retypes one of these ids therefore breaks the
     * screen at bind time, not on first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
        target.mNavbar = finder.<NavigationBar>castView(view, R.id.navbar, "field 'mNavbar'");
        view = finder.findRequiredView(source, R.id.color_cov, "field 'mColorCov'");
        target.mColorCov = finder.<ColorBar>castView(view, R.id.color_cov, "field 'mColorCov'");
        view = finder.findRequiredView(source, R.id.rb_cov_person, "field 'mRbCovPerson'");
        target.mRbCovPerson = finder.<RadioButton>castView(view, R.id.rb_cov_person, "field 'mRbCovPerson'");
        view = finder.findRequiredView(source, R.id.rb_cov_company, "field 'mRbCovCompany'");
        target.mRbCovCompany = finder.<RadioButton>castView(view, R.id.rb_cov_company, "field 'mRbCovCompany'");
        view = finder.findRequiredView(source, R.id.tv_cov_tag1, "field 'mTvCovTag1'");
        target.mTvCovTag1 = finder.<TextView>castView(view, R.id.tv_cov_tag1, "field 'mTvCovTag1'");
        view = finder.findRequiredView(source, R.id.et_cov_item1, "field 'mEtCovItem1'");
        target.mEtCovItem1 = finder.<EditText>castView(view, R.id.et_cov_item1, "field 'mEtCovItem1'");
        view = finder.findRequiredView(source, R.id.tv_cov_tag2, "field 'mTvCovTag2'");
        target.mTvCovTag2 = finder.<TextView>castView(view, R.id.tv_cov_tag2, "field 'mTvCovTag2'");
        view = finder.findRequiredView(source, R.id.et_cov_item2, "field 'mEtCovItem2'");
        target.mEtCovItem2 = finder.<EditText>castView(view, R.id.et_cov_item2, "field 'mEtCovItem2'");
        // The description names both the field and the method because this view is needed for
        // both. The listener below passes the clicked view on, so onViewClicked can switch on its
        // id.
        view = finder.findRequiredView(source, R.id.tv_cov_delay, "field 'mTvCovDelay' and method 'onViewClicked'");
        target.mTvCovDelay = finder.<TextView>castView(view, R.id.tv_cov_delay, "field 'mTvCovDelay'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener suppresses clicks that come too close together, and
            // doClick gets only the ones it lets through. All four listeners in this method
            // forward to the same target method.
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cov_confirm, "field 'mTvCovConfirm' and method 'onViewClicked'");
        target.mTvCovConfirm = finder.<TextView>castView(view, R.id.tv_cov_confirm, "field 'mTvCovConfirm'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rg_cov_item, "field 'mRgCovItem'");
        target.mRgCovItem = finder.<RadioGroup>castView(view, R.id.rg_cov_item, "field 'mRgCovItem'");
        // Both upload slots are clickable but their example images are not; tapping a slot is what
        // opens the photo picker in the activity.
        view = finder.findRequiredView(source, R.id.iv_cov_upload1, "field 'mIvCovUpload1' and method 'onViewClicked'");
        target.mIvCovUpload1 = finder.<ImageView>castView(view, R.id.iv_cov_upload1, "field 'mIvCovUpload1'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_cov_upload1_example, "field 'mIvCovUpload1Example'");
        target.mIvCovUpload1Example = finder.<ImageView>castView(view, R.id.iv_cov_upload1_example, "field 'mIvCovUpload1Example'");
        view = finder.findRequiredView(source, R.id.iv_cov_upload2, "field 'mIvCovUpload2' and method 'onViewClicked'");
        target.mIvCovUpload2 = finder.<ImageView>castView(view, R.id.iv_cov_upload2, "field 'mIvCovUpload2'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_cov_upload2_example, "field 'mIvCovUpload2Example'");
        target.mIvCovUpload2Example = finder.<ImageView>castView(view, R.id.iv_cov_upload2_example, "field 'mIvCovUpload2Example'");
        view = finder.findRequiredView(source, R.id.ll_upload2_container, "field 'mLlUpload2Container'");
        target.mLlUpload2Container = finder.<LinearLayout>castView(view, R.id.ll_upload2_container, "field 'mLlUpload2Container'");
        view = finder.findRequiredView(source, R.id.tv_upload1_tag, "field 'mTvUpload1Tag'");
        target.mTvUpload1Tag = finder.<TextView>castView(view, R.id.tv_upload1_tag, "field 'mTvUpload1Tag'");
        view = finder.findRequiredView(source, R.id.tv_upload2_tag, "field 'mTvUpload2Tag'");
        target.mTvUpload2Tag = finder.<TextView>castView(view, R.id.tv_upload2_tag, "field 'mTvUpload2Tag'");
        // The scroll view is bound because the activity uses it as the anchor when it shows the
        // photo picker popup.
        view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
        target.mScrollContainer = finder.<ScrollView>castView(view, R.id.scroll_container, "field 'mScrollContainer'");
    }

    /**
     * Sets every field assigned in bind back to null, so code reading them after unbind sees null
     * instead of a view from the old layout. The click listeners added in bind are not removed
     * here.
     */
    @Override
    public void unbind(T target) {
        target.mNavbar = null;
        target.mColorCov = null;
        target.mRbCovPerson = null;
        target.mRbCovCompany = null;
        target.mTvCovTag1 = null;
        target.mEtCovItem1 = null;
        target.mTvCovTag2 = null;
        target.mEtCovItem2 = null;
        target.mTvCovDelay = null;
        target.mTvCovConfirm = null;
        target.mRgCovItem = null;
        target.mIvCovUpload1 = null;
        target.mIvCovUpload1Example = null;
        target.mIvCovUpload2 = null;
        target.mIvCovUpload2Example = null;
        target.mLlUpload2Container = null;
        target.mTvUpload1Tag = null;
        target.mTvUpload2Tag = null;
        target.mScrollContainer = null;
    }
}
