/*
 * Base activity that builds its presenter and model from the subclass's generic type arguments,
 * wires them together and then calls the subclass's init(). It also owns a loading dialog,
 * forwards resume, pause and activity results to JPush and UMShareAPI, registers itself with
 * AppManager on create and removes itself on destroy, and can show a dialog that logs the user out
 * when the token is no longer valid.
 */
package com.sh.iwantstudy.senior;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ReflectUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.umeng.socialize.UMShareAPI;

public abstract class SeniorBaseCompatActivity<P extends SeniorBasePresenter, M extends SeniorOkHttpBaseModel> extends AppCompatActivity {

    protected M mModel;
    protected P mPresenter;

    protected CustomProgressDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first dialog is created without the CustomProgressDialog style or
        // setCancelable(false); only a dialog recreated by showLoadingDialog after recycleDialog()
        // gets those.
        loadingDialog = new CustomProgressDialog(this);
        setContentView(getLayoutId());
        AppManager.getAppManager().addActivity(this);
        // Binding must follow setContentView, since it looks up views in the inflated layout.
        ButterKnife.bind(this);
        // Indices 0 and 1 follow the order of the type parameters P and M.
        mPresenter = ReflectUtil.getT(this, 0);
        mModel = ReflectUtil.getT(this, 1);
        // setVM, which also runs the presenter's onStart, is called only when the subclass
        // implements SeniorBaseView; otherwise the presenter never receives a view or model. This
        // happens before init() so init can already use both.
        if (this instanceof SeniorBaseView) {
            mPresenter.setVM(this, mModel);
        }
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareHelper.getInstance().destroy(this);
        // AppManager drops this activity here, and the presenter then releases its view and clears
        // its RxManager.
        AppManager.getAppManager().finishActivity(this);
        if (mPresenter != null){
            mPresenter.onDestroy();
        }
        recycleDialog();
    }

    public void showToast(String msg) {
        ToastMgr.show(msg);
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding results lets share flows started from this activity receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    protected void recycleDialog() {
        dismissDialog();
        loadingDialog = null;
    }

    protected void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reuses the current dialog if there is one, shows it only when hidden and updates the message
     * every time, so repeated calls change the text without stacking dialogs.
     */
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
        CommonDialog mLoginvalidDialog = new CommonDialog(SeniorBaseCompatActivity.this, "提示", getString(R.string.loginvalid_hint));
        mLoginvalidDialog.show();
        mLoginvalidDialog.setOnConfirmClickListener(getString(R.string.loginvalid_go), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming clears stored personal data and finishes every activity tracked by
                // AppManager before opening UserInterfaceActivity.
                PersonalHelper.getInstance(SeniorBaseCompatActivity.this).clear();
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(SeniorBaseCompatActivity.this, UserInterfaceActivity.class);
                startActivity(intent);
            }
        });
    }

}
