/*
 * Attaches a StudentInfoFragment to its inflated layout. bind looks up each required view in
 * source by resource id, casts it to the field's declared type and stores it on the target, 22
 * fields in all. It then gives eleven clickable rows a debouncing listener that forwards every
 * click to target.onClick, where the view id picks the action. unbind nulls the same 22 fields so
 * the fragment keeps no view references after its view is gone. bind must have run before code
 * such as initData, which writes to these fields without null checks.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.FlowTagLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound T extends StudentInfoFragment lets bind assign the fragment's package-private fields
 * directly. That only works while this class stays in the same package as the fragment.
 */
public class StudentInfoFragment$$ViewBinder<T extends StudentInfoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * finder hides what source is, so the same lookups work for any root it supports.
     * findRequiredView fails when the id is absent instead of returning null, and the quoted
     * description names the field or method in that failure. Keeping each string in step with its
     * member keeps the message accurate.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the target type. Changing a view's class in the
        // layout without changing the field type therefore fails here, at bind time, rather than
        // later in the fragment.
        target.mIvStudentinfoIcon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_studentinfo_icon, "field 'mIvStudentinfoIcon'"), R.id.iv_studentinfo_icon, "field 'mIvStudentinfoIcon'");
        target.mTvStudentinfoNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_nickname, "field 'mTvStudentinfoNickname'"), R.id.tv_studentinfo_nickname, "field 'mTvStudentinfoNickname'");
        target.mTvStudentinfoSign = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_sign, "field 'mTvStudentinfoSign'"), R.id.tv_studentinfo_sign, "field 'mTvStudentinfoSign'");
        target.mTvStudentinfoStudy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_study, "field 'mTvStudentinfoStudy'"), R.id.tv_studentinfo_study, "field 'mTvStudentinfoStudy'");
        target.mTvStudentinfoName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_name, "field 'mTvStudentinfoName'"), R.id.tv_studentinfo_name, "field 'mTvStudentinfoName'");
        target.mTvStudentinfoSex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_sex, "field 'mTvStudentinfoSex'"), R.id.tv_studentinfo_sex, "field 'mTvStudentinfoSex'");
        target.mTvStudentinfoBirthday = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_birthday, "field 'mTvStudentinfoBirthday'"), R.id.tv_studentinfo_birthday, "field 'mTvStudentinfoBirthday'");
        target.mTvStudentinfoSchool = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_school, "field 'mTvStudentinfoSchool'"), R.id.tv_studentinfo_school, "field 'mTvStudentinfoSchool'");
        target.mTvStudentinfoTel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_tel, "field 'mTvStudentinfoTel'"), R.id.tv_studentinfo_tel, "field 'mTvStudentinfoTel'");
        target.mTvStudentinfoTag2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_tag2, "field 'mTvStudentinfoTag2'"), R.id.tv_studentinfo_tag2, "field 'mTvStudentinfoTag2'");
        target.mTvStudentinfoTag3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_tag3, "field 'mTvStudentinfoTag3'"), R.id.tv_studentinfo_tag3, "field 'mTvStudentinfoTag3'");
        target.mTvStudentinfoTag5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_tag5, "field 'mTvStudentinfoTag5'"), R.id.tv_studentinfo_tag5, "field 'mTvStudentinfoTag5'");
        target.mTvStudentinfoTag6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_tag6, "field 'mTvStudentinfoTag6'"), R.id.tv_studentinfo_tag6, "field 'mTvStudentinfoTag6'");
        target.mTvStudentinfoTag7 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_tag7, "field 'mTvStudentinfoTag7'"), R.id.tv_studentinfo_tag7, "field 'mTvStudentinfoTag7'");
        target.mTvStudentinfoTag8 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_tag8, "field 'mTvStudentinfoTag8'"), R.id.tv_studentinfo_tag8, "field 'mTvStudentinfoTag8'");
        target.mTvStudentinfoTag9 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_tag9, "field 'mTvStudentinfoTag9'"), R.id.tv_studentinfo_tag9, "field 'mTvStudentinfoTag9'");
        target.mTvStudentinfoTag11 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_tag11, "field 'mTvStudentinfoTag11'"), R.id.tv_studentinfo_tag11, "field 'mTvStudentinfoTag11'");
        target.mScrollContainer = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'"), R.id.scroll_container, "field 'mScrollContainer'");
        target.mFtlStudentinfoStudy = (FlowTagLayout) finder.castView((View) finder.findRequiredView(source, R.id.ftl_studentinfo_study, "field 'mFtlStudentinfoStudy'"), R.id.ftl_studentinfo_study, "field 'mFtlStudentinfoStudy'");
        // The field name mTvStudentinfiGrade differs from its id tv_studentinfo_grade. Renaming
        // either one needs edits here, in unbind and in the fragment.
        target.mTvStudentinfiGrade = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_grade, "field 'mTvStudentinfiGrade'"), R.id.tv_studentinfo_grade, "field 'mTvStudentinfiGrade'");
        target.mTvStudentinfoTese = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_studentinfo_tese, "field 'mTvStudentinfoTese'"), R.id.tv_studentinfo_tese, "field 'mTvStudentinfoTese'");
        // This FlowTagLayout uses the ftl_teacherinfo_tese id, so the student layout must contain
        // a view with that id or bind fails.
        target.mFtlTeacherinfoTese = (FlowTagLayout) finder.castView((View) finder.findRequiredView(source, R.id.ftl_teacherinfo_tese, "field 'mFtlTeacherinfoTese'"), R.id.ftl_teacherinfo_tese, "field 'mFtlTeacherinfoTese'");
        ((View) finder.findRequiredView(source, R.id.rl_studentinfo_icon, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // target is captured as a final parameter. Passing the clicked view lets
                        // the single onClick method tell the eleven rows apart by view.getId().
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_studentinfo_nickname, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_studentinfo_sign, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_studentinfo_study, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_studentinfo_name, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_studentinfo_sex, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_studentinfo_birthday, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_studentinfo_school, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_studentinfo_tel, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // The phone row is bound unconditionally. target.onClick decides whether a tap
                    // does anything, based on whether a phone number is already stored.
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_studentinfo_grade, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_studentinfo_tese, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views.
     * The fragment's onDestroyView calls ButterKnife.unbind(this), which ends up here, and any
     * code touching these fields afterwards sees null.
     */
    @Override
    public void unbind(T target) {
        target.mIvStudentinfoIcon = null;
        target.mTvStudentinfoNickname = null;
        target.mTvStudentinfoSign = null;
        target.mTvStudentinfoStudy = null;
        target.mTvStudentinfoName = null;
        target.mTvStudentinfoSex = null;
        target.mTvStudentinfoBirthday = null;
        target.mTvStudentinfoSchool = null;
        target.mTvStudentinfoTel = null;
        target.mTvStudentinfoTag2 = null;
        target.mTvStudentinfoTag3 = null;
        target.mTvStudentinfoTag5 = null;
        target.mTvStudentinfoTag6 = null;
        target.mTvStudentinfoTag7 = null;
        target.mTvStudentinfoTag8 = null;
        target.mTvStudentinfoTag9 = null;
        target.mTvStudentinfoTag11 = null;
        target.mScrollContainer = null;
        target.mFtlStudentinfoStudy = null;
        target.mTvStudentinfiGrade = null;
        target.mTvStudentinfoTese = null;
        target.mFtlTeacherinfoTese = null;
    }
}
