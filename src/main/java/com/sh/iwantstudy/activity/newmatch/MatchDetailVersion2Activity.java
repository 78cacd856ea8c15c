/*
 * Hosts a match page with a home tab and a detail-introduction tab, which a horizontal tab bar
 * swaps into one container. The home fragment is created once and kept in a field because the
 * share button reads the loaded evaluation from it. The detail fragment is created fresh each time
 * its tab is picked. Both back paths finish the activity and then call the home fragment's
 * onDestroy.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.ScreenCommonAdapter;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailVersion2Activity extends SeniorBaseActivity {

    NavigationBar navigationBar;
    RecyclerView rvDetailChangeBarVersion2;
    private MatchDetailTabHomeFragment matchDetailTabHomeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matchdetail_version2;
    }

    @Override
    protected void init() {
        // This uses the same shutdown sequence as onBackPressed: finish first, then destroy the
        // home fragment directly.
        navigationBar.setOnBackVersion2Listener(v -> {
            finish();
            if (matchDetailTabHomeFragment != null) {
                matchDetailTabHomeFragment.onDestroy();
            }
        });
        navigationBar.setTitle("");

        // Sharing needs the evaluation that the home fragment has loaded. Until it arrives, one of
        // the null checks fails and a toast asks the user to wait.
        navigationBar.setOnShareVersion2Listener(v -> {
            if (matchDetailTabHomeFragment != null) {
                if (matchDetailTabHomeFragment.getmEvaluateNewBean() != null) {
                    shareVersion2(getIntent().getLongExtra("evaluateId", 0), matchDetailTabHomeFragment.getmEvaluateNewBean());
                } else {
                    ToastMgr.show("未获取到分享参数，请稍等");
                }
            } else {
                ToastMgr.show("未获取到分享参数，请稍等");
            }
        });

        initChangeBar();
    }

    private void initChangeBar() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDetailChangeBarVersion2.setLayoutManager(linearLayoutManager);
        // Tab order matters, because the click handler maps position 0 to the home tab and
        // position 1 to the detail tab by index alone.
        List<String> data = new ArrayList<>();
        data.add("比赛主页");
        data.add("详情介绍");
        ScreenCommonAdapter screenCommonAdapter = new ScreenCommonAdapter(this, data, ScreenCommonAdapter.CHANGE_BAR_TYPE);
        rvDetailChangeBarVersion2.setAdapter(screenCommonAdapter);
        screenCommonAdapter.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String action, int position) {
                if (position == 0) {
                    if (matchDetailTabHomeFragment != null) {
                        changeFragment(matchDetailTabHomeFragment);
                    }
                } else if (position == 1) {
                    // A new instance each time means its WebView fetches and reloads the detail
                    // from the presenter on every switch to this tab.
                    MatchDetailTabDetailFragment matchDetailTabDetailFragment = new MatchDetailTabDetailFragment();
                    changeFragment(matchDetailTabDetailFragment);
                }
            }
        });
        // The fragment is stored in the field before it is shown, so the share and back handlers
        // can reach it.
        matchDetailTabHomeFragment = new MatchDetailTabHomeFragment();
        changeFragment(matchDetailTabHomeFragment);
    }

    private void changeFragment(Fragment fragment) {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container and adds the given one; commit
        // schedules the change rather than running it at once.
        fragmentTransaction.replace(R.id.fl_detail_container_version2, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both analytics SDKs are told of resume and pause so each can count the time this screen
        // is in front.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    private void shareVersion2(long evaluateId, EvaluateNewBean evaluateNewBean) {
        if (evaluateNewBean != null) {
            UMShareHelper.getInstance().shareEvaluateVersion2(this, evaluateId, evaluateNewBean, new UMShareHelper.ShareSuccessCallback() {
                @Override
                public void onCopySuccess() {
                    // getRecommend returns a Boolean that may be null; null is treated like false,
                    // so only the plain toast is shown.
                    if (evaluateNewBean != null && evaluateNewBean.getRecommend() != null && evaluateNewBean.getRecommend()) {
                        // For recommended matches, the copy is followed by a dialog explaining
                        // that users who sign up through the copied link get this user as their
                        // default sign-up channel.
                        CommonDialog commonDialog = new CommonDialog(MatchDetailVersion2Activity.this, R.style.MyRoundDialog, R.layout.dialog_common_1, "", "通过您“复制链接”生成的比赛链接进行报名的用户，报名时默认选择您为报名渠道。");
                        commonDialog.show();

                        commonDialog.setOnConfirmClickListener("复制链接", v -> {
                            ToastMgr.show("复制链接成功");//复制链接成功
                            commonDialog.dismiss();
                        });
                    } else {
                        ToastMgr.show("复制链接成功");//复制链接成功
                    }
                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; the home fragment is then destroyed the same way as by
        // the navigation bar's back button.
        super.onBackPressed();
        if (matchDetailTabHomeFragment != null) {
            matchDetailTabHomeFragment.onDestroy();
        }
    }
}
