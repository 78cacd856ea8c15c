/*
 * Filter screen built from seven CommonScreenFragment panels declared in the layout, each given a
 * category key. The right button collects the panel selections into a result intent, sets
 * RESULT_OK and finishes; the left button resets the panels. The comment-filter, score, HX_CORE
 * and VIP panels exclude each other: a choice in one resets the other three. Tapping the blank
 * area closes the screen without a result.
 */
package com.sh.iwantstudy.activity.common;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * Desc 筛选结果页面
 */
public class ScreenResultActivity extends SeniorBaseActivity {

    /**
     * Assigned by ScreenResultActivity$$ViewBinder; init uses them as already bound.
     */
    Button btnConfirmLeft;
    RelativeLayout rlConfirmLeft;
    Button btnConfirmRight;
    RelativeLayout rlConfirmRight;
    View vScreenBlank;
    private CommonScreenFragment timeScreenFragment;
    private CommonScreenFragment dpScreenFragment;
    private CommonScreenFragment pfScreenFragment;
    private CommonScreenFragment pageScreenFragment;
    private CommonScreenFragment hxScreenFragment;
    private CommonScreenFragment tpScreenFragment;
    private CommonScreenFragment vipScreenFragment;

    private String selectTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_result;
    }

    @Override
    protected void init() {
        // The fragments are declared in the layout, so they exist by the time init looks them up.
        timeScreenFragment = (CommonScreenFragment) getSupportFragmentManager().findFragmentById(R.id.fg_screen_time);
        dpScreenFragment = (CommonScreenFragment) getSupportFragmentManager().findFragmentById(R.id.fg_screen_dp);
        pfScreenFragment = (CommonScreenFragment) getSupportFragmentManager().findFragmentById(R.id.fg_screen_pf);
        pageScreenFragment = (CommonScreenFragment) getSupportFragmentManager().findFragmentById(R.id.fg_screen_page);
        hxScreenFragment = (CommonScreenFragment) getSupportFragmentManager().findFragmentById(R.id.fg_screen_hx);
        tpScreenFragment = (CommonScreenFragment) getSupportFragmentManager().findFragmentById(R.id.fg_screen_tp);
        vipScreenFragment = (CommonScreenFragment) getSupportFragmentManager().findFragmentById(R.id.fg_screen_vip);
        // Each panel gets its category key before any listener is attached.
        timeScreenFragment.setData("TIME");
        dpScreenFragment.setData("DIANPING");
        pfScreenFragment.setData("PINGFEN");
        pageScreenFragment.setData("PAGE");
        hxScreenFragment.setData("HX_CORE");
        tpScreenFragment.setData("TOUPIAO");
        vipScreenFragment.setData("VIP");
        btnConfirmLeft.setOnClickListener(v -> {
            // The page panel is not reset, so the page number stays as shown.
            dpScreenFragment.reset();
            pfScreenFragment.reset();
            hxScreenFragment.reset();
            timeScreenFragment.reset();
            tpScreenFragment.reset();
            vipScreenFragment.reset();
        });
        btnConfirmRight.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("dp",dpScreenFragment.getSelectId());
            intent.putExtra("pf",pfScreenFragment.getSelectId());
            // A value of 0 or below means no choice, and the key is left out.
            if (hxScreenFragment.getSelectId() > 0){
                intent.putExtra("hx",hxScreenFragment.getSelectId());
            }
            // VIP also writes "hx" and runs after it, so VIP wins; for example, VIP index 2 is
            // sent as 3.
            if (vipScreenFragment.getSelectId() > 0){
                //过滤vip所选角标和实际ID不一致
                intent.putExtra("hx",vipScreenFragment.getSelectId() + 1);
            }
            // The page is read with getSelectPage, not a selection index.
            intent.putExtra("page",pageScreenFragment.getSelectPage());
            intent.putExtra("tp",tpScreenFragment.getSelectId());
            // Index 0 means no time choice; index n maps to Constant.timeArr[n - 1], so index 1
            // sends timeArr[0].
            if (timeScreenFragment.getSelectId() - 1 >=0){
                intent.putExtra("date", Constant.timeArr[timeScreenFragment.getSelectId() - 1]);
            }
            setResult(RESULT_OK,intent);
            finish();
        });

        // Defaults to 0 when the caller passes no page; it is shown in the page panel.
        int current = getIntent().getIntExtra("current", 0);

        /**
         * 设置页数
         */

        pageScreenFragment.tvCommonScreenPage.setText(current + "");
        //检测点评fragment点击事件
        dpScreenFragment.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String str, int position) {
                Log.e("dpScreenFragment", position + str);
                // A comment-filter choice clears the other three exclusive panels, so at most one
                // of them is sent.
                pfScreenFragment.reset();
                hxScreenFragment.reset();
                vipScreenFragment.reset();
            }
        });
        //检测评分fragment点击事件
        pfScreenFragment.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String str, int position) {
                Log.e("pfScreenFragment", position + str);
                // The score choice clears the same group except itself.
                dpScreenFragment.reset();
                hxScreenFragment.reset();
                vipScreenFragment.reset();
            }
        });
        //HX_CORE fragment点击事件
        hxScreenFragment.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String str, int position) {
                Log.e("hxScreenFragment", position + str);
                // An HX_CORE choice clears the other three exclusive panels.
                dpScreenFragment.reset();
                pfScreenFragment.reset();
                vipScreenFragment.reset();
            }
        });
        //vip点击事件
        vipScreenFragment.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String str, int position) {
                Log.e("vipScreenFragment", position + str);
                // A VIP choice clears the other three exclusive panels, keeping the shared "hx"
                // key unambiguous.
                hxScreenFragment.reset();
                dpScreenFragment.reset();
                pfScreenFragment.reset();
            }
        });

        /**
         * 时间
         */
        timeScreenFragment.setiActionFinish(new IActionFinish() {
            // The time and vote panels have empty callbacks and leave other panels untouched.
            @Override
            public void doAction(String str, int position) {

            }
        });

        /**
         * 投票
         */
        tpScreenFragment.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String str, int position) {

            }
        });


        vScreenBlank.setOnClickListener(v -> {
            // No setResult call here, so the caller receives RESULT_CANCELED.
            finish();
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        //腾讯云大数据统计
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These calls pair with the ones in onResume so each analytics session is closed.
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
