/*
 * Runs the settings screen. init titles the bar, wires the back button and shows or hides the
 * account-binding row and its divider by user type. Every row routes to onClick, which picks a
 * target screen by view id and starts it at the end if one was chosen. The logout row instead
 * sends a logout request with the stored token, wipes local user state except the saved random
 * value, disconnects chat, deletes cached match progress, signs off analytics, finishes all
 * activities, clears the push alias and then opens UserInterfaceActivity. onResume and onPause
 * report sessions to two analytics SDKs.
 */
package com.sh.iwantstudy.activity.mine.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.sh.iwantstudy.App;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.AgreementActivity;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.activity.mine.AboutUsActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.presenter.LogoutPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Description:系统设置页
 */
public class SettingActivity extends BaseActivity {

    /**
     * Filled by the view binder before init uses them; they stay null until binding.
     */
    NavigationBar mNavbar;
    TextView mTvIdBinding;
    View mVDeliver;

    /**
     * Created only when the logout row is clicked, so it is null on most visits and onDestroy
     * checks before destroying it.
     */
    private LogoutPresenter mPresenter;
    /**
     * Detail screens receive the chosen entry as the "TAG" extra; onClick passes entries 1, 2 and
     * 3.
     */
    public final static String SETTING_TITLES[] = {"账号绑定", "修改密码", "帮助中心", "意见反馈", "关于我们", "退出登录"};


    @Override
    protected void init() {
        mNavbar.setTitle("设置");
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 企业账号无需显示账号绑定
        if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
            mTvIdBinding.setVisibility(View.GONE);
            mVDeliver.setVisibility(View.GONE);
        } else {
            // Any user type other than "ORG", including a null one, shows the row, because the
            // constant-first equals cannot throw.
            mTvIdBinding.setVisibility(View.VISIBLE);
            mVDeliver.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    public void onClick(View view) {
        // Stays null for branches that only show a toast, so nothing is started for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_id_binding:
                intent = new Intent(this, IdBindingActivity.class);
                break;
            case R.id.tv_change_pwd:
                // A password change needs a bound phone; a null or empty number shows a toast and
                // opens nothing.
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserPhone())) {
                    intent = new Intent(this, SettingDetailActivity.class);
                    intent.putExtra("TAG", SETTING_TITLES[1]);
                } else {
                    ToastMgr.show("请先绑定手机!");
                }
                break;
            case R.id.tv_recommend_friend: //帮助中心

                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("TAG", SETTING_TITLES[2]);

                break;
            case R.id.tv_feedback:

                intent = new Intent(this, SettingDetailActivity.class);
                intent.putExtra("TAG", SETTING_TITLES[3]);

                break;
            case R.id.tv_about_us:
                intent = new Intent(this, AboutUsActivity.class);
                break;
            case R.id.tv_exit_login:
                // performAction fires the request, and this code then goes straight on with local
                // cleanup without waiting for any result.
                mPresenter = new LogoutPresenter();
                Map<String, String> bean = new HashMap<>();
                // The token is read here, before the helper is cleared a few steps below.
                bean.put("token", PersonalHelper.getInstance(this).getUserToken());
                mPresenter.setBody(bean);
                mPresenter.performAction();

                //清楚用户缓存数据
                String userRandom = PersonalHelper.getInstance(this).getUserRandom();
                PersonalHelper.getInstance(this).clear();
                //保留随机数
                PersonalHelper.getInstance(SettingActivity.this).setUserRandom(userRandom);

                intent = new Intent(this, UserInterfaceActivity.class);

                // Disconnects only while the chat connection reports CONNECTED.
                if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus())) {
                    RongIM.getInstance().disconnect();
                }

                // Removes every locally stored MatchProgressBean row through LitePal.
                DataSupport.deleteAll(MatchProgressBean.class);

                //退出登录 移除 umeng Id
                MobclickAgent.onProfileSignOff();

                // This finishes every activity the manager tracks, this one included, but the
                // method keeps running, so startActivity below still opens the login screen.
                AppManager.getAppManager().finishAllActivity();

                //移除极光推送的别名
                JPushInterface.setAliasAndTags(App.getAppContext(), "", new HashSet<String>(), null);
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * mPresenter only exists if logout was tapped during this screen's life.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /**
     * Each resume report must be paired with the pause report below for both analytics SDKs to
     * measure the session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //在onResume 接口调用
        MobclickAgent.onResume(this);
        //自定义腾讯统计
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在onPause 接口调用
        MobclickAgent.onPause(this);
        //自定义腾讯统计
        StatService.onPause(this);
    }
}
