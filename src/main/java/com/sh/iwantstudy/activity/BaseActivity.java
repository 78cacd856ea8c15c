package com.sh.iwantstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.CustomProgressDialog;

/**
 * Base of the older screens (presenter/model built by the screen itself): sets the layout of
 * getLayoutId(), binds the views, registers the screen in AppManager and calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected CustomProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new CustomProgressDialog(this);
        setContentView(getLayoutId());
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        dismissDialog();
    }

    protected void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showLoadingDialog(Context context, String msg) {
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMessage(msg);
    }

    protected void showTokenInvalid() {
        CommonDialog mLoginvalidDialog = new CommonDialog(BaseActivity.this, "提示", getString(R.string.loginvalid_hint));
        mLoginvalidDialog.show();
        mLoginvalidDialog.setOnConfirmClickListener(getString(R.string.loginvalid_go), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginvalidDialog.dismiss();
                PersonalHelper.getInstance(BaseActivity.this).clear();
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(BaseActivity.this, UserInterfaceActivity.class);
                startActivity(intent);
            }
        });
    }
}
