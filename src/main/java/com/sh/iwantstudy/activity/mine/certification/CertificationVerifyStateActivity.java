/*
 * Shows whether a teacher or organisation certification request is waiting, rejected or approved,
 * and sets the confirm button (and, after teacher approval, the back arrow) to the next step. The
 * TITLE extra picks the path. Teacher data arrives as serialized extras and is shown at once in
 * init. Organisation data is requested from the presenter, which answers through
 * getOrgVerifyState. Several branches sign the user out by wiping the stored profile except the
 * user random value, disconnecting chat, signing off the analytics profile, finishing every
 * activity and opening the user interface screen.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.content.Intent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.sh.iwantstudy.App;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationContract;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationModel;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationPresenter;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.CertificationOrgBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashSet;

public class CertificationVerifyStateActivity extends SeniorBaseActivity<CertificationPresenter, CertificationModel> implements CertificationContract.View {
    /**
     * These fields are package-visible rather than private because the generated binder assigns
     * them directly. They are null after unbind.
     */
    NavigationBar mNavbar;
    TextView mTvCovResult;
    TextView mTvCovConfirm;

    /**
     * mTitle picks the teacher or organisation path. The two beans are only filled on the teacher
     * path.
     */
    private String mTitle;
    private VerifyBean mVerifyData;
    private UserDetailBean mUserDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_org_verify_state;
    }

    @Override
    protected void init() {
        // A title matching neither literal leaves only the navigation title and back arrow set;
        // the text and button keep their layout defaults.
        mTitle = getIntent().getStringExtra("TITLE");

        mNavbar.setTitle(mTitle);
        // This is the default back action. The approved teacher branch replaces it with the
        // sign-out handler.
        mNavbar.setOnBackListener(v -> finish());

        if ("老师认证".equals(mTitle)) {
            mVerifyData = (VerifyBean) getIntent().getSerializableExtra("verifyData");
            mUserDetail = (UserDetailBean) getIntent().getSerializableExtra("userDetail");
            // The caller must pass verifyData for this title, because its state is read right
            // away. A state other than Waiting, Disagree or Agree leaves the views untouched.
            if ("Waiting".equals(mVerifyData.getState())) {
                mTvCovResult.setText("您提交的认证信息我们正在审核中。\n预计一个工作日内完成，请耐心等待。\n您也可以在我要学平台“我的-联系客服”中联系我们咨询。");
                mTvCovConfirm.setText("确认");
                mTvCovConfirm.setOnClickListener(v -> {
                    finish();
                });
            } else if ("Disagree".equals(mVerifyData.getState())) {
                // The {reason} placeholder is swapped for the rejection text as-is. For example, a
                // reason of "photo unclear" shows as "反馈原因：photo unclear".
                mTvCovResult.setText("很抱歉，老师认证审核未通过!\n\n反馈原因：{reason}\n\n请点击下方“修改认证资料”，按照标准规则再次详实填写提交，我们会尽快帮您再次审核。本着对平台用户负责的原则，也为了更好的为您服务，本次拒绝申请给您带来不便，非常抱歉。".replace("{reason}", mVerifyData.getWhy()));
                mTvCovConfirm.setText("修改认证资料");
                mTvCovConfirm.setOnClickListener(v -> {
                    Intent intent = new Intent(this, CertificationActivity.class);
                    // userDetail is passed on to the form only when this screen received one.
                    if (mUserDetail != null) {
                        intent.putExtra("userDetail", mUserDetail);
                    }
                    startActivity(intent);
                    finish();
                });
            } else if ("Agree".equals(mVerifyData.getState())) {
                mTvCovResult.setText("您提交的认证信息已审核通过!\n您的用户身份已变更，请重新登录体验。");
                mTvCovConfirm.setText("确认");
                // Back does the same sign-out as confirm, so leaving the approved screen by either
                // route ends the session.
                mNavbar.setOnBackListener(v -> {
                    // userRandom is read before clear() and written back afterwards, so it is the
                    // one stored value that survives the wipe. Reordering these lines would lose
                    // it.
                    String userRandom = PersonalHelper.getInstance(CertificationVerifyStateActivity.this).getUserRandom();
                    PersonalHelper.getInstance(this).clear();
                    PersonalHelper.getInstance(CertificationVerifyStateActivity.this).setUserRandom(userRandom);
                    Intent intent = new Intent(this, UserInterfaceActivity.class);

                    if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus())) {
                        RongIM.getInstance().disconnect();
                    }
                    MobclickAgent.onProfileSignOff();
                    // All activities finish before the login-side screen starts, so that screen is
                    // left alone on the stack.
                    AppManager.getAppManager().finishAllActivity();
                    startActivity(intent);
                    //清除极光标签及别名
                    JPushInterface.setAliasAndTags(App.getAppContext(), "", new HashSet(), null);
                });
                mTvCovConfirm.setOnClickListener(v -> {
                    String userRandom = PersonalHelper.getInstance(CertificationVerifyStateActivity.this).getUserRandom();
                    PersonalHelper.getInstance(this).clear();
                    PersonalHelper.getInstance(CertificationVerifyStateActivity.this).setUserRandom(userRandom);
                    Intent intent = new Intent(this, UserInterfaceActivity.class);

                    if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus())) {
                        RongIM.getInstance().disconnect();
                    }
                    MobclickAgent.onProfileSignOff();
                    AppManager.getAppManager().finishAllActivity();
                    startActivity(intent);
                    //清除极光标签及别名
                    JPushInterface.setAliasAndTags(App.getAppContext(), "", new HashSet(), null);
                });
            }
        } else if ("机构认证".equals(mTitle)) {
            //未提交、初次认证失败、变更认证信息失败
            //认证审核中/变更认证审核中
            mPresenter.getOrgVerifyState(PersonalHelper.getInstance(this).getUserToken());
        }
    }

    @Override
    public void scanLogin() {
    }

    @Override
    public void getOrgVerifyState(final CertificationOrgBean data) {
        // A null result changes nothing, and the screen keeps its layout text.
        if (data != null) {
            // A missing type means nothing has been submitted yet. The form opens in place of this
            // screen, and finish() keeps back navigation from returning here.
            if (data.getTypee() == null) {
                //未提交
                startActivity(new Intent(this, CertificationOrgVerifyActivity.class));
                finish();
            } else {
                if ("Waiting".equals(data.getState())) {
                    mTvCovResult.setText("您提交的认证信息我们正在审核中。\n预计一个工作日内完成，请耐心等待。\n您也可以在我要学平台“我的-联系客服”中联系我们咨询。");
                    //初次认证审核中、变更认证审核中
                    mTvCovConfirm.setText("确认");
                    mTvCovConfirm.setOnClickListener(v -> {
                        // ORG users just close the screen. Any other user type is signed out with
                        // the same steps as the teacher approval path.
                        if ("ORG".equals(PersonalHelper.getInstance(CertificationVerifyStateActivity.this).getUserType())) {
                            finish();
                        } else {
                            String userRandom = PersonalHelper.getInstance(CertificationVerifyStateActivity.this).getUserRandom();
                            PersonalHelper.getInstance(this).clear();
                            PersonalHelper.getInstance(this).setUserRandom(userRandom);
                            Intent intent = new Intent(this, UserInterfaceActivity.class);

                            if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus())) {
                                RongIM.getInstance().disconnect();
                            }
                            MobclickAgent.onProfileSignOff();
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(intent);
                            //清除极光标签及别名
                            JPushInterface.setAliasAndTags(App.getAppContext(), "", new HashSet(), null);
                        }
                    });
                } else if ("Disagree".equals(data.getState())) {
                    // A null reason is replaced with an empty string, so the placeholder becomes
                    // blank.
                    mTvCovResult.setText("很抱歉，机构认证审核未通过!\n\n反馈原因：{reason}\n\n请点击下方“修改认证资料”，按照标准规则再次详实填写提交，我们会尽快帮您再次审核。本着对平台用户负责的原则，也为了更好的为您的机构服务，本次拒绝申请给您带来不便，非常抱歉。".replace("{reason}", data.getWhy() == null ? "" : data.getWhy()));
                    //初次认证审核失败 变更认证审核失败
                    mTvCovConfirm.setText("修改认证资料");
                    mTvCovConfirm.setOnClickListener(v -> {
                        Intent intent = new Intent(this, CertificationOrgVerifyActivity.class);
                        // The whole earlier submission goes to the form as oldData. The parameter
                        // is final so the click lambda can capture it.
                        intent.putExtra("oldData", data);
                        startActivity(intent);
                        finish();
                    });
                } else {
                    // Any other non-null state falls back to the waiting message. Its sign-out
                    // branch differs from the Waiting one in that it does not reset the push alias
                    // and tags.
                    mTvCovResult.setText("您提交的认证信息我们正在审核中。\n预计一个工作日内完成，请耐心等待。\n您也可以在我要学平台“我的-联系客服”中联系我们咨询。");
                    mTvCovConfirm.setText("确认");
                    mTvCovConfirm.setOnClickListener(v -> {
                        if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
                            finish();
                        } else {
                            String userRandom = PersonalHelper.getInstance(CertificationVerifyStateActivity.this).getUserRandom();
                            PersonalHelper.getInstance(this).clear();
                            PersonalHelper.getInstance(this).setUserRandom(userRandom);
                            Intent intent = new Intent(this, UserInterfaceActivity.class);

                            if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus())) {
                                RongIM.getInstance().disconnect();
                            }
                            MobclickAgent.onProfileSignOff();
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * This screen acts only on getOrgVerifyState. The remaining contract callbacks are no-ops.
     */
    @Override
    public void postCertification() {

    }

    @Override
    public void postVerify() {

    }

    @Override
    public void postOrgVerify() {

    }

    /**
     * Errors are ignored, so a failed state request leaves the layout's default text in place.
     */
    @Override
    public void setErrorData(int type, Object msg) {

    }

    @Override
    public void getCoverUploadToken(String cover, String token) {

    }

    @Override
    public void getUploadToken(String token) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics resume call is paired with the matching pause call in onPause, for Umeng
        // and Tencent statistics alike.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

}
