/*
 * Teacher's course list. initData wires an adapter over mData and asks CourseManagePresenter for
 * the first 20 courses of the stored user, and getCourseList fills the list from the answer.
 * Tapping a course or the add button asks the host MineDetailActivity to swap in AddCourseFragment
 * for that course id, with -1 for a new course.
 */
package com.sh.iwantstudy.activity.course;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.adpater.CourseManageAdapter;
import com.sh.iwantstudy.bean.CourseCommonBean;
import com.sh.iwantstudy.iview.ICourseManageView;
import com.sh.iwantstudy.presenter.CourseManagePresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * "课程管理" in MineDetailActivity, the teacher's course
 * list. A course or the add button opens AddCourseFragment in the same screen (-1 = new course).
 */
public class CourseManageFragment extends BaseFragment implements ICourseManageView {

    RecyclerView mRvCourseManage;
    Button mBtnCourseAdd;

    private CourseManagePresenter mPresenter;
    private CourseManageAdapter mAdapter;
    /**
     * Shared with the adapter: it is cleared and refilled in place, never replaced.
     */
    private List<CourseCommonBean> mData = new ArrayList<>();

    public static Fragment newInstance() {
        return new CourseManageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coursemanage;
    }

    @Override
    protected void initView(View view) {
        mRvCourseManage = (RecyclerView) view.findViewById(R.id.rv_course_manage);
        mBtnCourseAdd = (Button) view.findViewById(R.id.btn_course_add);
    }

    @Override
    protected void initData() {
        mRvCourseManage.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CourseManageAdapter(getContext(), mData);
        mAdapter.setOnItemClickListener(this::openCourse);
        mRvCourseManage.setAdapter(mAdapter);
        mBtnCourseAdd.setOnClickListener(v -> openCourse(-1));
        mPresenter = new CourseManagePresenter(this);
        mPresenter.setUserId(PersonalHelper.getInstance(getContext()).getUserId());
        // Only page 0 of size 20 is requested; further pages are never loaded.
        mPresenter.setPage(0);
        mPresenter.setSize(20);
        mPresenter.performAction(CourseManagePresenter.ACTION_COURSE_LIST);
    }

    private void openCourse(long courseId) {
        // Under any other host activity, a tap does nothing.
        if (getActivity() instanceof MineDetailActivity) {
            ((MineDetailActivity) getActivity()).changeFragment(AddCourseFragment.newInstance(courseId));
        }
    }

    @Override
    public void getCourseList(List<CourseCommonBean> courseCommonBeanList) {
        // The answer is ignored while the list view is unset.
        if (mRvCourseManage == null) {
            return;
        }
        mData.clear();
        // A null list empties the screen.
        if (courseCommonBeanList != null) {
            mData.addAll(courseCommonBeanList);
        }
        mAdapter.refresh(getContext(), mData);
    }

    @Override
    public void setData(Object object) {

    }

    @Override
    public void setErrorData(Object object) {
        // The error must be a String or null. The session-expired text, matched exactly, opens the
        // re-login dialog, and any other non-empty text is shown as a toast.
        String error = (String) object;
        if (!TextUtils.isEmpty(error)) {
            if ("用户Session已过期，请您重新登录".equals(error)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
    }
}
