/*
 * Hosts two ranking lists of works for one evaluation and switches between them with two buttons,
 * keeping both fragments alive. init reads the evaluation id from the intent and opens list key 5.
 * Each button click swaps the button artwork and calls changeFragment with 5 or 6, which shows a
 * cached fragment or builds one on first use. The map and currentFragment are the shared state
 * that changeFragment reads and updates.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MatchWorkActivity extends SeniorBaseActivity {
    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.btn_work_new)
    Button mBtnWorkNew;
    @Bind(R.id.btn_work_hot)
    Button mBtnWorkHot;

    /**
     * Fragments cached by list key; an entry is added the first time a key is shown and is never
     * removed, so each list keeps its state.
     */
    private Map<Integer, WorkRankFragment> map = new HashMap<>();
    private WorkRankFragment currentFragment;

    private long mEvaluateId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_work;
    }

    @Override
    protected void init() {
        // Falls back to 0 when the intent carries no evaluateId, and that 0 is then passed to
        // every fragment created.
        mEvaluateId = getIntent().getLongExtra("evaluateId", 0);


        Log.d("TAG", "init: " + mEvaluateId);

        mNavbar.setTitle("");//设置标题。
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击标题栏的返回按钮
                finish();
            }
        });

        changeFragment(5);
    }


    /**
     * Each branch gives the chosen button its pressed artwork and the other its normal one before
     * switching lists.
     */
    @OnClick({R.id.btn_work_new, R.id.btn_work_hot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_work_new://最新
                mBtnWorkNew.setBackgroundResource(R.mipmap.icon_work_new_p);
                mBtnWorkHot.setBackgroundResource(R.mipmap.icon_work_hot);
                changeFragment(5);

                break;
            case R.id.btn_work_hot://最热
                mBtnWorkNew.setBackgroundResource(R.mipmap.icon_work_new);
                mBtnWorkHot.setBackgroundResource(R.mipmap.icon_work_hot_p);
                changeFragment(6);
                break;
        }
    }

    /**
     * Shows the list for key, creating its fragment only once. For example, 5 then 6 then 5 adds
     * two fragments and afterwards only toggles their visibility.
     */
    public void changeFragment(int key) {

        // 开启Fragment事务

        FragmentManager manager = getSupportFragmentManager();
        // Hiding the previous fragment in its own transaction covers the first-use branch, which
        // adds the new fragment without hiding any others.
        if (currentFragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(currentFragment).commit();
        }


        FragmentTransaction transaction = manager.beginTransaction();
        if (map.containsKey(key) && map.get(key) != null) {
            WorkRankFragment fragment = map.get(key);
            for (Map.Entry<Integer, WorkRankFragment> entry : map.entrySet()) {

                // 显示选中的Fragment，其余隐藏。

                if (key == entry.getKey()) {
                    transaction.show(entry.getValue());
                    currentFragment = entry.getValue();
                } else {
                    // 只是隐藏fragment,并没有销毁

                    transaction.hide(entry.getValue());

                }


            }
        } else {

            WorkRankFragment workFragment = new WorkRankFragment();
            workFragment.newInstance(mEvaluateId, 0, key, 0);

            map.put(key, workFragment);
            transaction.add(R.id.fl_container, workFragment);
            currentFragment = workFragment;
        }
        transaction.commit();
    }

    /**
     * Reports the resume to three analytics libraries after the base class has run.
     */
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        com.baidu.mobstat.StatService.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        com.baidu.mobstat.StatService.onPause(this);
    }


}
