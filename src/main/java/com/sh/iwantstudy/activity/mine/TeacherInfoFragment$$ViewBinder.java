/*
 * Binds a fragment's layout to its fields and click handling in the form ButterKnife's view binder
 * expects. bind looks up each required view by resource id from the source, casts it to the
 * declared type of the matching field and assigns it. It then attaches a debouncing click listener
 * to the colour bar and to fourteen row containers, and each listener forwards to the target's
 * single onClick. unbind clears the same thirty-four fields, so bind must run on an inflated
 * layout and unbind when those views are released.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

/**
 * Generic over T, so one binder serves the fragment and any subclass; the fields are assigned
 * directly, which requires them to be non-private and in this same package.
 */
public class TeacherInfoFragment$$ViewBinder<T extends TeacherInfoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * finder decides how lookups are made in source, which is the object searched for the ids,
     * usually the inflated root view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; its value matters only between a lookup and the
        // cast or listener call that follows it.
        View view;
        // findRequiredView throws, with the given description in the message, when the id is
        // absent from source, so a layout that drops any of these ids fails at bind time rather
        // than later through a null field. castView then casts to the field's declared type, so a
        // view of the wrong class also fails here.
        view = finder.findRequiredView(source, R.id.iv_studentinfo_icon, "field 'mIvStudentinfoIcon'");
        target.mIvStudentinfoIcon = finder.castView(view, R.id.iv_studentinfo_icon, "field 'mIvStudentinfoIcon'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_name, "field 'mTvStudentinfoName'");
        target.mTvStudentinfoName = finder.castView(view, R.id.tv_studentinfo_name, "field 'mTvStudentinfoName'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_sex, "field 'mTvStudentinfoSex'");
        target.mTvStudentinfoSex = finder.castView(view, R.id.tv_studentinfo_sex, "field 'mTvStudentinfoSex'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_birthday, "field 'mTvStudentinfoBirthday'");
        target.mTvStudentinfoBirthday = finder.castView(view, R.id.tv_studentinfo_birthday, "field 'mTvStudentinfoBirthday'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_time, "field 'mTvStudentinfoTime'");
        target.mTvStudentinfoTime = finder.castView(view, R.id.tv_studentinfo_time, "field 'mTvStudentinfoTime'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_address, "field 'mTvStudentinfoAddress'");
        target.mTvStudentinfoAddress = finder.castView(view, R.id.tv_studentinfo_address, "field 'mTvStudentinfoAddress'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_sign, "field 'mTvStudentinfoSign'");
        target.mTvStudentinfoSign = finder.castView(view, R.id.tv_studentinfo_sign, "field 'mTvStudentinfoSign'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tel, "field 'mTvStudentinfoTel'");
        target.mTvStudentinfoTel = finder.castView(view, R.id.tv_studentinfo_tel, "field 'mTvStudentinfoTel'");
        // The cast target comes from the field's type in the fragment; this id becomes a
        // FlowTagLayout that holds the teaching tags.
        view = finder.findRequiredView(source, R.id.ftl_studentinfo_study, "field 'mFtlStudentinfoStudy'");
        target.mFtlStudentinfoStudy = finder.castView(view, R.id.ftl_studentinfo_study, "field 'mFtlStudentinfoStudy'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_study, "field 'mTvStudentinfoStudy'");
        target.mTvStudentinfoStudy = finder.castView(view, R.id.tv_studentinfo_study, "field 'mTvStudentinfoStudy'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_intro, "field 'mTvStudentinfoIntro'");
        target.mTvStudentinfoIntro = finder.castView(view, R.id.tv_studentinfo_intro, "field 'mTvStudentinfoIntro'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_experience, "field 'mTvStudentinfoExperience'");
        target.mTvStudentinfoExperience = finder.castView(view, R.id.tv_studentinfo_experience, "field 'mTvStudentinfoExperience'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_achievement, "field 'mTvStudentinfoAchievement'");
        target.mTvStudentinfoAchievement = finder.castView(view, R.id.tv_studentinfo_achievement, "field 'mTvStudentinfoAchievement'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_school, "field 'mTvStudentinfoSchool'");
        target.mTvStudentinfoSchool = finder.castView(view, R.id.tv_studentinfo_school, "field 'mTvStudentinfoSchool'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tese, "field 'mTvStudentinfoTese'");
        target.mTvStudentinfoTese = finder.castView(view, R.id.tv_studentinfo_tese, "field 'mTvStudentinfoTese'");
        // Despite its ftl prefix this id is cast to a RecyclerView, because the fragment declares
        // mFtlStudentinfoAlbum as one; it holds the album grid.
        view = finder.findRequiredView(source, R.id.ftl_studentinfo_album, "field 'mFtlStudentinfoAlbum'");
        target.mFtlStudentinfoAlbum = finder.castView(view, R.id.ftl_studentinfo_album, "field 'mFtlStudentinfoAlbum'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_album, "field 'mTvStudentinfoAlbum'");
        target.mTvStudentinfoAlbum = finder.castView(view, R.id.tv_studentinfo_album, "field 'mTvStudentinfoAlbum'");
        // Tag labels are bound in layout order, not numeric order. The fragment reads the text of
        // tags 3, 4, 9, 10 and 14 as title extras for its editors, and every tag here is required,
        // so removing any of them from the layout breaks bind.
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag6, "field 'mTvStudentinfoTag6'");
        target.mTvStudentinfoTag6 = finder.castView(view, R.id.tv_studentinfo_tag6, "field 'mTvStudentinfoTag6'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag7, "field 'mTvStudentinfoTag7'");
        target.mTvStudentinfoTag7 = finder.castView(view, R.id.tv_studentinfo_tag7, "field 'mTvStudentinfoTag7'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag8, "field 'mTvStudentinfoTag8'");
        target.mTvStudentinfoTag8 = finder.castView(view, R.id.tv_studentinfo_tag8, "field 'mTvStudentinfoTag8'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag12, "field 'mTvStudentinfoTag12'");
        target.mTvStudentinfoTag12 = finder.castView(view, R.id.tv_studentinfo_tag12, "field 'mTvStudentinfoTag12'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag10, "field 'mTvStudentinfoTag10'");
        target.mTvStudentinfoTag10 = finder.castView(view, R.id.tv_studentinfo_tag10, "field 'mTvStudentinfoTag10'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag3, "field 'mTvStudentinfoTag3'");
        target.mTvStudentinfoTag3 = finder.castView(view, R.id.tv_studentinfo_tag3, "field 'mTvStudentinfoTag3'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag11, "field 'mTvStudentinfoTag11'");
        target.mTvStudentinfoTag11 = finder.castView(view, R.id.tv_studentinfo_tag11, "field 'mTvStudentinfoTag11'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag5, "field 'mTvStudentinfoTag5'");
        target.mTvStudentinfoTag5 = finder.castView(view, R.id.tv_studentinfo_tag5, "field 'mTvStudentinfoTag5'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag4, "field 'mTvStudentinfoTag4'");
        target.mTvStudentinfoTag4 = finder.castView(view, R.id.tv_studentinfo_tag4, "field 'mTvStudentinfoTag4'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag13, "field 'mTvStudentinfoTag13'");
        target.mTvStudentinfoTag13 = finder.castView(view, R.id.tv_studentinfo_tag13, "field 'mTvStudentinfoTag13'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag14, "field 'mTvStudentinfoTag14'");
        target.mTvStudentinfoTag14 = finder.castView(view, R.id.tv_studentinfo_tag14, "field 'mTvStudentinfoTag14'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag9, "field 'mTvStudentinfoTag9'");
        target.mTvStudentinfoTag9 = finder.castView(view, R.id.tv_studentinfo_tag9, "field 'mTvStudentinfoTag9'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag15, "field 'mTvStudentinfoTag15'");
        target.mTvStudentinfoTag15 = finder.castView(view, R.id.tv_studentinfo_tag15, "field 'mTvStudentinfoTag15'");
        view = finder.findRequiredView(source, R.id.tv_studentinfo_tag16, "field 'mTvStudentinfoTag16'");
        target.mTvStudentinfoTag16 = finder.castView(view, R.id.tv_studentinfo_tag16, "field 'mTvStudentinfoTag16'");
        // The fragment uses this scroll container as the anchor view for all of its popups.
        view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
        target.mScrollContainer = finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
        view = finder.findRequiredView(source, R.id.ftl_teacherinfo_tese, "field 'mFtlTeacherinfoTese'");
        target.mFtlTeacherinfoTese = finder.castView(view, R.id.ftl_teacherinfo_tese, "field 'mFtlTeacherinfoTese'");
        // This id is both a field and a click source, so the description names both, and one
        // lookup serves the cast and the listener.
        view = finder.findRequiredView(source, R.id.colorbar, "field 'mColorbar' and method 'onClick'");
        target.mColorbar = finder.castView(view, R.id.colorbar, "field 'mColorbar'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset it posts on
        // the main thread has run, so a fast double tap calls onClick only once; doClick receives
        // the tapped view, and the fragment's switch reads its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is final so the anonymous listener can capture it; each listener keeps a
                // reference to the fragment for as long as its view holds the listener.
                target.onClick(clicked);
            }
        });
        // Rows that are bound only for clicks have no field, so there is a lookup but no cast; a
        // missing row id still throws.
        view = finder.findRequiredView(source, R.id.rl_studentinfo_icon, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_name, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_sex, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_birthday, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_time, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_sign, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This is the row for teaching content; its id does not follow the study naming of the
        // fields above, and the fragment's onClick matches on this exact id.
        view = finder.findRequiredView(source, R.id.rl_studentinfo_teach, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_intro, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_experience, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_achievement, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_school, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_tese, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_studentinfo_album, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Every row shares one handler, so which row was tapped is known only from the id of the
        // view passed through.
        view = finder.findRequiredView(source, R.id.rl_studentinfo_tel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * unbind only nulls fields. The click listeners set in bind stay on their views and keep
     * referencing the target until those views are released.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the order they were bound; a new bound field needs a matching line
        // both in bind and here.
        target.mIvStudentinfoIcon = null;
        target.mTvStudentinfoName = null;
        target.mTvStudentinfoSex = null;
        target.mTvStudentinfoBirthday = null;
        target.mTvStudentinfoTime = null;
        target.mTvStudentinfoAddress = null;
        target.mTvStudentinfoSign = null;
        target.mTvStudentinfoTel = null;
        target.mFtlStudentinfoStudy = null;
        target.mTvStudentinfoStudy = null;
        target.mTvStudentinfoIntro = null;
        target.mTvStudentinfoExperience = null;
        target.mTvStudentinfoAchievement = null;
        target.mTvStudentinfoSchool = null;
        target.mTvStudentinfoTese = null;
        target.mFtlStudentinfoAlbum = null;
        target.mTvStudentinfoAlbum = null;
        target.mTvStudentinfoTag6 = null;
        target.mTvStudentinfoTag7 = null;
        target.mTvStudentinfoTag8 = null;
        target.mTvStudentinfoTag12 = null;
        target.mTvStudentinfoTag10 = null;
        target.mTvStudentinfoTag3 = null;
        target.mTvStudentinfoTag11 = null;
        target.mTvStudentinfoTag5 = null;
        target.mTvStudentinfoTag4 = null;
        target.mTvStudentinfoTag13 = null;
        target.mTvStudentinfoTag14 = null;
        target.mTvStudentinfoTag9 = null;
        target.mTvStudentinfoTag15 = null;
        target.mTvStudentinfoTag16 = null;
        target.mScrollContainer = null;
        target.mFtlTeacherinfoTese = null;
        // Rows bound only for clicks have no field, so there is nothing to clear for them.
        target.mColorbar = null;
    }
}
