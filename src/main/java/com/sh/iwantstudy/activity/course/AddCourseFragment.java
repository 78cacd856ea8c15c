/*
 * Shows a course form and lets the user edit the title, introduction and organization on a
 * separate screen. onClick starts CourseItemEditActivity with a label and the current text.
 * onActivityResult then writes the returned text back into the matching TextView, chosen by
 * request code. When a course id other than -1 is set, initData builds an AddCoursePresenter for
 * it, and the presenter's success callback fills the form. The view fields are set by the binder
 * and nulled in onDestroyView, which is why the click and result handlers check them for null.
 */
package com.sh.iwantstudy.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.bean.CourseCommonBean;
import com.sh.iwantstudy.iview.IAddCourseView;
import com.sh.iwantstudy.presenter.AddCoursePresenter;

public class AddCourseFragment extends BaseFragment implements IAddCourseView {

    /**
     * The three request codes tie each started editor to the TextView its result belongs in, so
     * they only need to differ from each other.
     */
    public static final int CODE_TITLE = 1000;
    public static final int CODE_INTRO = 1001;
    public static final int CODE_ORGANIZATION = 1002;
    TextView mTvCourseTag1;
    ImageView mIvCourseArrow1;
    TextView mTvCourseTitle;
    RelativeLayout mRlCourseTitle;
    TextView mTvCourseTag2;
    ImageView mIvCourseArrow2;
    TextView mTvCourseType;
    RelativeLayout mRlCourseType;
    TextView mTvCourseTag3;
    TextView mTvPriceUnit;
    TextView mTvCoursePrice;
    RelativeLayout mRlCoursePrice;
    TextView mTvCourseTag4;
    ImageView mIvCourseArrow4;
    TextView mTvCourseIntro;
    RelativeLayout mRlCourseIntro;
    TextView mTvCourseTag5;
    ImageView mIvCourseArrow5;
    TextView mTvCourseOrganization;
    RelativeLayout mRlCourseOrganization;
    TextView mTvCoursePublish;
    TextView mTvCourseSave;
    private AddCoursePresenter mPresenter;
    /**
     * -1 means there is no existing course to load. initData skips the presenter in that case, so
     * mPresenter may stay null.
     */
    private long mCourseId = -1;

    @Override
    public void setErrorData(Object data) {

    }

    public static AddCourseFragment newInstance(long courseId) {
        Bundle args = new Bundle();
        AddCourseFragment fragment = new AddCourseFragment();
        args.putLong("courseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addcourse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化之前获取数据
        if (getArguments() != null) {
            // Bundle.getLong returns 0 when the key is absent. Arguments not made by newInstance
            // therefore give 0, not -1, and initData will then build a presenter.
            mCourseId = getArguments().getLong("courseId");
        }

    }

    @Override
    protected void initView(View contentView) {
    }

    @Override
    protected void initData() {
        if (mCourseId != -1) {
            // The presenter is created only here, after onCreate has read the id. It receives the
            // id before performAction starts the load.
            mPresenter = new AddCoursePresenter(this);
            mPresenter.setCourseId(mCourseId);
            mPresenter.performAction();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields before the presenter is destroyed. onClick and
        // onActivityResult check those fields for null because of this.
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_course_intro:
                Intent intent = new Intent(getContext(), CourseItemEditActivity.class);
                // The TAG string is both the editor's page title and the key
                // CourseItemEditActivity compares to choose its hint and length limit. It must
                // match that activity's literals exactly.
                intent.putExtra("TAG", "课程介绍");
                if (mTvCourseIntro != null) {
                    // Passing the current text lets the editor open prefilled with what the form
                    // already shows.
                    intent.putExtra("content", mTvCourseIntro.getText().toString());
                }
                startActivityForResult(intent, CODE_INTRO);
                break;
            case R.id.rl_course_organization:
                Intent organ = new Intent(getContext(), CourseItemEditActivity.class);
                organ.putExtra("TAG", "课程机构");
                if (mTvCourseOrganization != null) {
                    organ.putExtra("content", mTvCourseOrganization.getText().toString());
                }
                startActivityForResult(organ, CODE_ORGANIZATION);
                break;
            case R.id.rl_course_title:
                Intent title = new Intent(getContext(), CourseItemEditActivity.class);
                title.putExtra("TAG", "课程标题");
                if (mTvCourseTitle != null) {
                    title.putExtra("content", mTvCourseTitle.getText().toString());
                }
                startActivityForResult(title, CODE_TITLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor, or one closed by its back button through finish without setResult,
        // returns no RESULT_OK and changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_ORGANIZATION:
                    String content2 = data.getStringExtra("content");
                    // An empty or missing result leaves the old text in place, so these handlers
                    // never clear a field.
                    if (!TextUtils.isEmpty(content2)) {
                        if (mTvCourseOrganization != null) {
                            mTvCourseOrganization.setText(content2);
                        }
                    }
                    break;
                case CODE_INTRO:
                    String content = data.getStringExtra("content");
                    if (!TextUtils.isEmpty(content)) {
                        if (mTvCourseIntro != null) {
                            mTvCourseIntro.setText(content);
                        }
                    }
                    break;
                case CODE_TITLE:
                    String title = data.getStringExtra("content");
                    if (!TextUtils.isEmpty(title)) {
                        if (mTvCourseTitle != null) {
                            mTvCourseTitle.setText(title);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void setData(Object data) {
        // data must be a Long. The value replaces the id but does not start a load by itself.
        mCourseId = (Long) data;
    }

    @Override
    public void getCourseDetailSuccess(CourseCommonBean data) {
        // TextUtils.isEmpty is true for null as well as "", so a missing name shows as an empty
        // field.
        mTvCourseTitle.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        mTvCourseIntro.setText(TextUtils.isEmpty(data.getText()) ? "" : data.getText());
        mTvCourseOrganization.setText(TextUtils.isEmpty(data.getInstitu()) ? "" : data.getInstitu());
        // %s prints the price through its string form, whatever type the bean returns it as.
        mTvCoursePrice.setText(String.format("%s", data.getPrice()));
    }
}
