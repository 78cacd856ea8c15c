/*
 * Lists the current user's verification records with a readable type and review state. initData
 * creates a VerifyPresenter for the stored user id and starts the request. setVerifyState rebuilds
 * the rows from the returned records, translating codes through typeName and stateName. Errors
 * become toasts, except the session-expired message, which starts the expired-login flow; the
 * presenter is released when the view is destroyed.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.iview.IVerifyView;
import com.sh.iwantstudy.presenter.VerifyPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;

import java.util.List;

/**
 * "认证设置" of a teacher, one row per verification of
 * the user (users/{}/verify) with its review state. The identity row opens its review state
 * screen.
 */
public class CertificationSettingFragment extends BaseFragment implements IVerifyView {

    LinearLayout mLlCertificationSetting;

    private VerifyPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certification_setting;
    }

    @Override
    protected void initView(View view) {
        mLlCertificationSetting = (LinearLayout) view.findViewById(R.id.ll_certification_setting);
    }

    @Override
    protected void initData() {
        mPresenter = new VerifyPresenter(this);
        mPresenter.setUserId(PersonalHelper.getInstance(getContext()).getUserId());
        mPresenter.performAction();
    }

    @Override
    public void setVerifyState(List<VerifyBean> verifyBeanList) {
        // A null list, or a layout that was never found, leaves the screen unchanged. Removing all
        // rows first makes each reply replace the list instead of appending to it.
        if (mLlCertificationSetting == null || verifyBeanList == null) {
            return;
        }
        mLlCertificationSetting.removeAllViews();
        for (VerifyBean bean : verifyBeanList) {
            TextView row = new TextView(getContext());
            row.setPadding(30, 30, 30, 30);
            // A record with type VERIFY_TYPE_TEACHERPERSONID and state Waiting, for example, reads
            // 身份认证：审核中.
            row.setText(String.format("%s：%s", typeName(bean.getType()), stateName(bean.getState())));
            // Only identity-verification rows are clickable; they pass the whole record to the
            // state screen.
            if (Config.VERIFY_TYPE_TEACHERPERSONID.equals(bean.getType())) {
                row.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), CertificationVerifyStateActivity.class);
                    intent.putExtra("TITLE", "老师认证");
                    intent.putExtra("verifyData", bean);
                    startActivity(intent);
                });
            }
            mLlCertificationSetting.addView(row);
        }
    }

    private String typeName(String type) {
        if (Config.VERIFY_TYPE_TEACHERPERSONID.equals(type)) {
            return "身份认证";
        } else if (Config.VERIFY_TYPE_TEACHERQUALIFICATION.equals(type)) {
            return "教师资格认证";
        } else if (Config.VERIFY_TYPE_TEACHEREDUCATION.equals(type)) {
            return "学历认证";
        } else if (Config.VERIFY_TYPE_TEACHERTITLE.equals(type)) {
            return "职称认证";
        }
        // An unknown type code is shown as it stands.
        return type;
    }

    private String stateName(String state) {
        if ("Waiting".equals(state)) {
            return "审核中";
        } else if ("Agree".equals(state)) {
            return "已认证";
        } else if ("Disagree".equals(state)) {
            return "未通过";
        }
        // Any other state, including null, reads as not certified.
        return "未认证";
    }

    /**
     * Unused callbacks of the view interface.
     */
    @Override
    public void postVerifyState(Object object) {

    }

    @Override
    public void setData(Object object) {

    }

    @Override
    public void setErrorData(Object object) {
        String error = (String) object;
        if (!TextUtils.isEmpty(error)) {
            // The session-expired case is recognised only by this exact message text; any other
            // wording is shown as an ordinary toast, and empty or null errors are dropped.
            if ("用户Session已过期，请您重新登录".equals(error)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // destroy is called only if a presenter was created.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
