/*
 * Collects feedback text and an optional QQ number and submits them through a presenter, which is
 * given the user's token when data is initialised. A successful reply thanks the user and closes
 * the hosting activity. Errors show the returned message or trigger the token-expired handling.
 */
package com.sh.iwantstudy.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.utils.ToastMgr;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.iview.IFeedbackView;
import com.sh.iwantstudy.presenter.FeedbackPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackFragment extends BaseFragment implements IFeedbackView {


    @Bind(R.id.et_feedback_content)
    EditText mEtFeedbackContent;
    @Bind(R.id.et_feedback_qq)
    EditText mEtFeedbackQq;

    private FeedbackPresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        mPresenter = new FeedbackPresenter(this);
        // The token is set once here rather than on each submit; onClick only supplies the body.
        mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @OnClick(R.id.btn_feedback_commit)
    public void onClick() {
        // Only the text is required; a blank QQ field is sent as an empty string.
        if (TextUtils.isEmpty(mEtFeedbackContent.getText())){
            ToastMgr.show("你还没有输入内容");
        } else {
            Map<String,String>map = new HashMap<>();
            map.put("text",mEtFeedbackContent.getText().toString());
            map.put("qq",TextUtils.isEmpty(mEtFeedbackQq.getText().toString())?"":mEtFeedbackQq.getText().toString());
            mPresenter.setBody(map);
            mPresenter.performAction();
        }

    }

    @Override
    public void setData(Object data) {
        // The result content is not read; success alone closes the screen.
        ResultBean bean = (ResultBean) data;
        ToastMgr.show("谢谢反馈");
        getActivity().finish();
    }

    @Override
    public void setErrorData(Object data) {
        String msg = (String) data;
        // Null or empty messages are ignored.
        if (!TextUtils.isEmpty(msg))
            if ("Token失效".equals(msg)) {
                showTokenInvalid();
            } else ToastMgr.show(msg);
    }
}
