/*
 * Collects a feedback message and an optional QQ number and submits them through
 * FeedbackPresenter, which reports back through setData or setErrorData. The presenter is built in
 * initData with the stored user token and destroyed together with the view.
 */
package com.sh.iwantstudy.activity.mine.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.iview.IFeedbackView;
import com.sh.iwantstudy.presenter.FeedbackPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;

import java.util.HashMap;
import java.util.Map;

public class FeedbackFragment extends BaseFragment implements IFeedbackView {

    EditText mEtFeedbackContent;

    EditText mEtFeedbackQq;

    private FeedbackPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initData() {
        mPresenter = new FeedbackPresenter(this);
        mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife-bound fields before the presenter is destroyed; the null check
        // guards against a presenter that was never created.
        ButterKnife.unbind(this);
        if(mPresenter != null) {
            mPresenter.destroy();
        }
    }

    public void onClick() {
        // Only the message is required; an empty message shows a prompt and sends nothing.
        if (TextUtils.isEmpty(mEtFeedbackContent.getText()))
            ToastMgr.show("你还没有输入内容");
        else {
            Map<String, String> body = new HashMap<>();
            body.put("text", mEtFeedbackContent.getText().toString());
            // The qq key is always sent, as an empty string when the field is blank.
            body.put("qq", TextUtils.isEmpty(mEtFeedbackQq.getText().toString()) ? "" : mEtFeedbackQq.getText().toString());
            mPresenter.setBody(body);
            mPresenter.performAction();
        }
    }

    @Override
    public void setData(Object data) {
        ResultBean bean = (ResultBean) data;
        // Any success response thanks the user and closes the host activity.
        ToastMgr.show("谢谢反馈");
        getActivity().finish();
    }

    @Override
    public void setErrorData(Object data) {
        String error = (String) data;
        if (!TextUtils.isEmpty(error)) {

            // The session-expired message triggers the token-invalid flow; other non-empty
            // messages are shown as a toast, and empty ones are ignored.
            if ("用户Session已过期，请您重新登录".equals(error)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
    }
}
