/*
 * Lists the plans of one competition, received whole as a serialized MatchPlanBean extra, and
 * sends the user to the next screen for the plan they pick. init reads all extras before building
 * the adapter. It then installs a listener whose three callbacks branch on the stored user type
 * ("STUDY" or any other value) and on the "ifSignUp" extra. Tapping the container closes the
 * screen, and so does coming back to it after another screen.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.MatchPlanAdapter;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class MatchPlanActivity extends SeniorBaseActivity {
    @Bind(R.id.rv_match_plan)
    RecyclerView mRvMatchPlan;
    @Bind(R.id.rv_container)
    RelativeLayout mRvContainer;
    /**
     * Passed straight to the adapter without any fetch here, so the list shows exactly what the
     * launching screen put in the intent.
     */
    private MatchPlanBean mData;
    private long mEvaluateId;
    private long evaluateApplyId;
    private String mReference;
    private String mReferenceName;
    private MatchPlanAdapter mMatchPlanAdapter;
    /**
     * Holds the "ifSignUp" extra, and only the value "LIVE" changes where a normal plan leads.
     */
    private String mApplyState;


    @Override
    protected void init() {
        mEvaluateId = getIntent().getLongExtra("evaluateId", 0);
        evaluateApplyId = getIntent().getLongExtra("evaluateApplyId", 0);
        mData = (MatchPlanBean) getIntent().getSerializableExtra("MatchPlanBean");
        mReference = getIntent().getStringExtra("reference");
        mReferenceName = getIntent().getStringExtra("referenceName");
        mApplyState = getIntent().getStringExtra("ifSignUp");

        mRvMatchPlan.setLayoutManager(new LinearLayoutManager(this));
        // Spaces rows with a divider whose 9dp height is converted to pixels for the current
        // screen density.
        mRvMatchPlan.addItemDecoration(new CommonDecoration(this, 1, DensityUtil.dip2px(this, 9),
                ContextCompat.getColor(this, R.color.color_f6f6f6)));
        mMatchPlanAdapter = new MatchPlanAdapter(this, mData);
        mRvMatchPlan.setAdapter(mMatchPlanAdapter);
        mRvMatchPlan.setVisibility(View.VISIBLE);

        mMatchPlanAdapter.setOnPlanChooseListener(new MatchPlanAdapter.OnPlanChooseListener() {
            @Override
            public void onChooseNormalPlan(long planId) {
                Log.d("MATCHAPP", "onChooseNormalPlan: " + planId);
                // Example: a "STUDY" user whose ifSignUp is "LIVE" goes to the group result screen
                // with plan 0. A "STUDY" user with any other value goes to the study-user screen
                // with the chosen planId and both reference extras. Any other user type goes to
                // group registration as "USER".
                if ("STUDY".equals(PersonalHelper.getInstance(MatchPlanActivity.this).getUserType())) {
                    if ("LIVE".equals(mApplyState)) {
                        IntentUtil.getInstance().intentToGroupResult(MatchPlanActivity.this, mEvaluateId, 0, "USER");
                    } else {
                        IntentUtil.getInstance().intentToStudyUser(MatchPlanActivity.this, mEvaluateId, planId, null, mReference, mReferenceName);
                    }
                } else {
                    IntentUtil.getInstance().intentToGroupReg(MatchPlanActivity.this, mEvaluateId, planId, "USER");
                }
            }

            @Override
            public void onChooseJoinGroupPlan() {
                // Only "STUDY" users may search for a team to join; every other type gets a toast
                // instead.
                if ("STUDY".equals(PersonalHelper.getInstance(MatchPlanActivity.this).getUserType())) {
                    IntentUtil.getInstance().intentToTeamItemSearch(MatchPlanActivity.this, mEvaluateId);
                } else {
                    ToastMgr.show("仅学生可以参加团体比赛，机构/老师可发布团体比赛");
                }
            }

            @Override
            public void onChooseCreateGroupPlan() {
                // The reverse of joining: "STUDY" users get a toast, and every other type opens
                // group registration in "TEAM" mode with plan 0.
                if ("STUDY".equals(PersonalHelper.getInstance(MatchPlanActivity.this).getUserType())) {
                    ToastMgr.show("仅机构/老师可以发布团体比赛，学生可以参加团体比赛");
                } else
                    IntentUtil.getInstance().intentToGroupReg(MatchPlanActivity.this, mEvaluateId, 0, "TEAM");
            }
        });
        // Closes the screen without setting a result, unlike the path through onRestart.
        mRvContainer.setOnClickListener(view -> {
            finish();
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_plan;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts sessions for both analytics libraries, each paired with its onPause call below.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    // Coming back from a follow-up screen closes the plan picker with an OK result
    @Override
    protected void onRestart() {
        super.onRestart();
        setResult(RESULT_OK);
        finish();
    }
}
