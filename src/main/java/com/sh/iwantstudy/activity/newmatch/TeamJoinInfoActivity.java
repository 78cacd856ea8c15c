/*
 * Reuses the group-registration layout: GroupRegCommonFragment draws its fields from the text
 * extra. Once the fragment's input check passes, the confirm button sends the filled map as JSON
 * to the presenter, together with the programme id and the user token. On success the presenter
 * calls applyItem, which closes the screen with RESULT_OK. On failure it calls setErrorData, which
 * shows the token-expired prompt or a toast with the message.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import com.google.gson.Gson;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.matchgroup.GroupRegCommonFragment;
import com.sh.iwantstudy.activity.newmatch.contract.TeamJoinInfoContract;
import com.sh.iwantstudy.activity.newmatch.contract.TeamJoinInfoModel;
import com.sh.iwantstudy.activity.newmatch.contract.TeamJoinInfoPresenter;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.ConfirmBar;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * The form a user fills in to join a programme of a team
 * entry. Extras: "evaluateApplyId" (the programme), "text" (the team's form labels, JSON list).
 * Confirm posts evaluate/applyItem and returns RESULT_OK so TeamItemJoinActivity reloads.
 */
public class TeamJoinInfoActivity extends SeniorBaseActivity<TeamJoinInfoPresenter, TeamJoinInfoModel>
        implements TeamJoinInfoContract.View {

    NavigationBar navbar;
    ConfirmBar confirmBar;
    private GroupRegCommonFragment groupRegCommonFragment;
    private long itemId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_crud;
    }

    @Override
    protected void init() {
        navbar = (NavigationBar) findViewById(R.id.navbar);
        confirmBar = (ConfirmBar) findViewById(R.id.confirmbar_crud);
        // The fragment is looked up by id, not created here, so it must already be attached to
        // R.id.fg_crud_info by the time init runs.
        groupRegCommonFragment = (GroupRegCommonFragment) getSupportFragmentManager().findFragmentById(R.id.fg_crud_info);

        navbar.setTitle("报名信息");
        navbar.setOnBackListener(v -> finish());

        // Defaults to 0 when the extra is missing, and 0 is posted as it is.
        itemId = getIntent().getLongExtra("evaluateApplyId", 0);
        groupRegCommonFragment.setTeamUserData(getIntent().getStringExtra("text"));

        // Only the left button of the confirm bar is used.
        confirmBar.setRightVisible(View.GONE);
        confirmBar.setOnLeftClickListener("确认加入", v -> {
            // When the input check fails, nothing is sent and the screen stays open.
            if (groupRegCommonFragment.isCheckInput()) {
                // The entries of getTeamMap become one JSON object string, sent as applyInfo.
                String applyInfo = new Gson().toJson(groupRegCommonFragment.getTeamMap());
                mPresenter.applyItem(itemId, applyInfo, PersonalHelper.getInstance(this).getUserToken());
            }
        });
    }

    @Override
    public void applyItem() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setErrorData(int code, Object msg) {
        if (code == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            // For any code other than token-invalid, msg must be a String for this cast to
            // succeed.
            ToastMgr.show((String) msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
