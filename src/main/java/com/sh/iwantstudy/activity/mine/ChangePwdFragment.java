/*
 * Lets a logged-in user change the password. It shows a masked phone number, checks the three
 * inputs, and sends the new and old passwords with the user's token through the presenter. On
 * success it opens the login screen and closes the current activity; on failure it shows the
 * server message or runs the token-expired handling.
 */
package com.sh.iwantstudy.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.utils.ToastMgr;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.LoginActivity;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.iview.IChangePwdView;
import com.sh.iwantstudy.presenter.ChangePwdPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ChangePwdFragment extends BaseFragment implements IChangePwdView {
    @Bind(R.id.et_changepwd_tel)
    TextView mEtChangepwdTel;
    @Bind(R.id.et_changepwd_origin)
    EditText mEtChangepwdOrigin;
    @Bind(R.id.et_changepwd_new)
    EditText mEtChangepwdNew;
    @Bind(R.id.et_changepwd_confirm)
    EditText mEtChangepwdConfirm;

    private ChangePwdPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_changepwd;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new ChangePwdPresenter(this);
        String phone = PersonalHelper.getInstance(getContext()).getUserPhone();
        if (!TextUtils.isEmpty(phone)){
            // Keeps the first three characters and everything from index 7 on, masking the four in
            // between: 12345678901 becomes 123****8901. The phone must have at least seven
            // characters, or substring throws.
            mEtChangepwdTel.setText(phone.substring(0,3)+"****"+phone.substring(7,phone.length()));
        }
    }

    @Override
    protected void initData() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @OnClick(R.id.btn_changepwd_complete)
    public void onClick() {
        // Checks run in order and stop at the first failure: old password present, new password
        // present, new password at least 6 characters, then matching confirmation. Only when all
        // pass is a request sent.
        if (TextUtils.isEmpty(mEtChangepwdOrigin.getText().toString())){
            ToastMgr.show("请输入原始密码");
        } else if (TextUtils.isEmpty(mEtChangepwdNew.getText().toString())){
            ToastMgr.show("请输入新密码");
        } else if (mEtChangepwdNew.getText().toString().length() < 6){
            ToastMgr.show("密码长度不能小于6位");
        } else if (!mEtChangepwdNew.getText().toString().equals(mEtChangepwdConfirm.getText().toString())){
            ToastMgr.show("两次密码不相同");
        } else {
            Map<String, String> map = new HashMap<>();
            // The keys password, oldPassword and token form the request body that the presenter
            // sends.
            map.put("password", mEtChangepwdNew.getText().toString());
            map.put("oldPassword", mEtChangepwdOrigin.getText().toString());
            map.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
            mPresenter.setBody(map);
            mPresenter.performAction();

        }
    }

    @Override
    public void setData(Object data) {
        // The result content is not read; any success drops the current screen and sends the user
        // to log in again.
        ResultBean bean = (ResultBean) data;
        ToastMgr.show("修改成功,请重新登录");
        Intent intent = new Intent(getContext(),LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void setErrorData(Object data) {
        String msg = (String) data;
        // Null or empty messages are ignored silently.
        if (!TextUtils.isEmpty(msg))
            if ("Token失效".equals(msg)) {
                showTokenInvalid();
            } else ToastMgr.show(msg);
    }
}
