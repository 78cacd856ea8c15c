/*
 * Runs the launch screen. It records an analytics sign-in and a start event. If a network is
 * available it asks VersionPresenter for version data, which comes back through setData or
 * setErrorData; with no network it goes straight to entering the app. setData either enters the
 * app after a delay or passes the data to checkVersion. checkVersion sets up a VersionManager
 * dialog whose positive button downloads a new APK and whose negative button skips ahead.
 * enterAppWithCheckPermission clears a cached image folder and, after the delay, calls enterApp,
 * which picks the guide, login or main screen and then finishes this activity.
 */
package com.sh.iwantstudy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.iview.IVersionView;
import com.sh.iwantstudy.presenter.VersionPresenter;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.NetWorkUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PictureUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.VersionManager;
import com.sh.iwantstudy.utils.analysis.MTAAnalysisHelper;
import com.sh.iwantstudy.utils.web.UpdateAppHttpUtil;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.CustomRoundProgressBar;
import com.sh.iwantstudy.view.game.CountDownView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import java.io.File;

public class WelcomeActivity extends BaseActivity implements IVersionView {
    private final static int GET_UNKNOWN_APP_SOURCES = 1000;
    private String apkUpdateUrl;
    private CountDownView cdWelcomCount;
    /**
     * Created only in init when a network is found, so it stays null on the offline path; the
     * retry handlers call it without a null check.
     */
    VersionPresenter mPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }
    /**
     * Last version state stored by setData; the update dialog's dismiss listener reads it to
     * decide whether to close the whole app.
     */
    private String state;
    /**
     * Network error dialog from setErrorData; onDestroy dismisses it and clears the reference.
     */
    private CommonDialog dialog;
    private CustomProgressDialog mDialog;
    private RelativeLayout rlWelcomeAdContainer;
    private RelativeLayout rlWyxWelcome;
    private VersionManager versionManager;
    private boolean isRefreshing;
    private boolean isClick = false;
    @Override
    protected void init() {
        MTAAnalysisHelper.init(this);
        // The user id goes to analytics only when one is stored, so first launches and logged-out
        // users send no sign-in.
        if(!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserId()))
            MobclickAgent.onProfileSignIn(PersonalHelper.getInstance(this).getUserId());

        //统计应用启动数据
        StatService.trackCustomEvent(this, "event_startapp");
        // A result of 0 means no network: the version request is skipped and the app is entered
        // after a 1000 ms delay.
        int netType = NetWorkUtil.isNetworkAvailable(this);
        if (netType != 0) {
            mPresenter = new VersionPresenter(this);
            mPresenter.performAction();
        } else {
            enterAppWithCheckPermission(1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Each resource is null-checked because any of them may never have been created:
        // mPresenter on the offline path, or versionManager when setData never reaches
        // checkVersion.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        if (dialog!= null){
            if (dialog.isShowing()) dialog.dismiss();
            dialog=null;
        }
        if (mDialog!=null){
            if (mDialog.isShowing()) mDialog.dismiss();
            mDialog=null;
        }
        if (versionManager!=null){
            versionManager.destroy();
        }
    }

    /**
     * Builds a fresh VersionManager for this data and attaches all three listeners before the
     * final checkVersion call shows the check, so the listeners are in place first.
     */
    public void checkVersion(MapData data) {

        String state = data.getState();
        versionManager = new VersionManager();
        versionManager.setVersionState(state);
        versionManager.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This local shadows the field; the download starts only when the URL is non-empty
                // and begins with "http", otherwise the click does nothing.
                String apkUpdateUrl = data.getUrl();
                String targetPath = "";
                Log.e("apkUpdateUrl",""+apkUpdateUrl);
                if (TextUtils.isEmpty(apkUpdateUrl)||!apkUpdateUrl.startsWith("http")) {
                    return;
                }
                UpdateAppBean updateAppBean = new UpdateAppBean();
                updateAppBean.setApkFileUrl(apkUpdateUrl);
                //外部存储不可用时使用内部缓存目录
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
                    targetPath = getCacheDir().getAbsolutePath();
                } else {
                    try {
                        targetPath = getExternalCacheDir().getAbsolutePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(targetPath)) {
                        targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    }
                }
                updateAppBean.setTargetPath(targetPath);

                updateAppBean.setHttpManager(new UpdateAppHttpUtil());
                final CustomRoundProgressBar bar=new CustomRoundProgressBar(WelcomeActivity.this);
                bar.show();
                bar.setTitle("玩命下载中...");
                // The cancel button is hidden, so the progress bar stays until the download
                // finishes or fails.
                bar.setCancelBtnNotVisible(View.GONE);
                UpdateAppManager.download(WelcomeActivity.this, updateAppBean, new DownloadService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        Log.d("5151STUDY", "onStart() called");
                    }

                    @Override
                    public void onProgress(float progress, long totalSize) {
                        Log.d("5151STUDY", "onProgress() called with: progress = [" + progress + "], totalSize = [" + totalSize + "]");
                        // Progress arrives as a fraction and is scaled to a percentage, e.g. 0.42
                        // becomes 42.
                        bar.setProgress((int)(progress*100));
                    }

                    @Override
                    public void setMax(long totalSize) {
                        Log.d("5151STUDY", "setMax() called with: totalSize = [" + totalSize + "]");
                    }

                    @Override
                    public boolean onFinish(File file) {
                        bar.dismiss();
                        Log.d("5151STUDY", "onFinish() called with: file = [" + file.getAbsolutePath() + "]");
                        return true;
                    }

                    @Override
                    public void onError(String msg) {
                        bar.dismiss();
                        CommonDialog dialog=new CommonDialog(WelcomeActivity.this,"提示",""+msg);
                        dialog.setCancelable(false);
                        dialog.show();
                        dialog.setOnNativeClickListenr("重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                int netType = NetWorkUtil.isNetworkAvailable(WelcomeActivity.this);
                                if (netType != 0) {
                                    mPresenter.performAction();
                                } else {
                                    enterAppWithCheckPermission(1000);
                                }
                            }
                        });
                        dialog.setOnPositiveClickListr("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        Log.e("5151STUDY", "onError() called with: msg = [" + msg + "]");
                    }

                    @Override
                    public boolean onInstallAppAndAppOnForeground(File file) {
                        Log.d("5151STUDY", "onInstallAppAndAppOnForeground() called with: file = [" + file + "]");
                        return false;
                    }
                });
            }
        });
        // Skipping closes the update dialog and enters the app with no delay.
        versionManager.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionManager.getDialog().dismiss();
                //跳过更新
                enterAppWithCheckPermission(0);
            }
        });
        // Runs whenever the update dialog closes by any route. When the stored state is "DIE" and
        // isRefreshing is false, it shows a toast and finishes every activity through AppManager.
        versionManager.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                String currentState = WelcomeActivity.this.state;
                if (currentState!=null&&currentState.equals("DIE")&&!isRefreshing){
                    ToastMgr.show("请更新后开启我要学生涯! ");
                    AppManager.getAppManager().finishAllActivity();
                }
            }
        });
        versionManager.checkVersion(this,data.getVersion(),data.getMsg());

    }

    /**
     * 清理图片缓存后延迟进入应用
     */
    final void enterAppWithCheckPermission(long duration) {
        // The image folder is cleared on every path into the app, before the delay starts.
        PictureUtil.deleteFolderFile("/sdcard/5151study/data/image/", true);

        // The Handler binds to the calling thread's looper, and the delay is in milliseconds: 1000
        // on the normal paths, 0 after a skipped update. Both branches of the check end in
        // enterApp.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(IsFirstUseHelper.getInstance(WelcomeActivity.this).getIsFirst())&&!"true".equals(IsFirstUseHelper.getInstance(WelcomeActivity.this).getIsFirst())){
                    enterApp();
                }else{
                    enterApp();
                }
            }
        }, duration);
    }

    /**
     * 进入主程序
     */
    private void enterApp() {
        // A first-use flag that is non-empty and not "true" means the guide is done. A stored user
        // id then opens MainActivity, and a missing one opens UserInterfaceActivity. An empty flag
        // or "true" opens GuideActivity, and finish removes this screen in every case.
        if (!TextUtils.isEmpty(IsFirstUseHelper.getInstance(this).getIsFirst())&&!"true".equals(IsFirstUseHelper.getInstance(this).getIsFirst()))
        {
            if(!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserId())){
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            }else{
                startActivity(new Intent(WelcomeActivity.this, UserInterfaceActivity.class));
            }


        }else {
            startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
        }
        finish();
    }

    @Override
    public void setData(final Object data) {
        if (data != null) {
            MapData mapData = (MapData) data;
            state = mapData.getState();
            if (state != null) {
                if ("NEW".equals(state)) {
                    //无更新
                    enterAppWithCheckPermission(1000);
                } else {
                    if (!TextUtils.isEmpty(mapData.getUrl())) checkVersion(mapData);
                    else enterAppWithCheckPermission(1000);
                }
            } else {
                enterAppWithCheckPermission(1000);
            }
        } else {
            enterAppWithCheckPermission(1000);
        }
    }

    @Override
    public void setErrorData(Object data) {
        dialog=new CommonDialog(this,"提示","网络开小差了...");
        dialog.setCancelable(false);
        dialog.show();
        dialog.setOnNativeClickListenr("重试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                int netType = NetWorkUtil.isNetworkAvailable(WelcomeActivity.this);
                if (netType != 0) {
                    mPresenter.performAction();
                } else {
                    enterAppWithCheckPermission(1000);
                }
            }
        });
        dialog.setOnPositiveClickListr("退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

    }
    /**
     * A back press is consumed, so the launch screen cannot be left with the back key; every other
     * key gets the default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { //表示按返回键
                return true; //已处理
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Analytics sessions resume here and pause in onPause, keeping both services paired with the
     * activity lifecycle.
     */
    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }
    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

}
