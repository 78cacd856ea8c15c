/*
 * Loads a user's course list page by page through CourseManageModel for ICourseManageView.
 * performAction(String) runs the request only for ACTION_COURSE_LIST, passing the current user id,
 * page and size. A successful result is treated as a MineDataBean whose content goes to
 * getCourseList, and errors go to setErrorData. The no-argument performAction, init and destroy do
 * nothing.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.iview.ICourseManageView;
import com.sh.iwantstudy.model.CourseManageModel;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.ICourseManageModel;

import java.util.List;

public class CourseManagePresenter extends BasePresenter implements IBasePresenter{

    public static final String ACTION_COURSE_LIST = "courseList";

    private ICourseManageView mView;
    private ICourseManageModel mModel;

    public CourseManagePresenter(ICourseManageView view) {
        mView = view;
        mModel = new CourseManageModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {

    }

    @Override
    public void performAction(String action) {
        // The constant is the receiver of equals, so a null or unknown action simply does nothing.
        if (ACTION_COURSE_LIST.equals(action)) {
            mModel.getCourseList(getUserId(), getPage(), getSize(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object object) {
                    MineDataBean dataBean = (MineDataBean) object;
                    mView.getCourseList(dataBean.getContent());
                }

                @Override
                public void onResult(List<?> resultList) {

                }

                @Override
                public void onError(Object obj) {
                    if (mView != null)
                        mView.setErrorData(obj);
                }
            });
        }
    }

    @Override
    public void destroy() {

    }
}
