/*
 * Shows the game rule text for one game type. init asks the presenter for the rule, passing the
 * stored user token, and the answer comes back through setGameSystemRule. That method fills the
 * text view bound by GameRuleActivity$$ViewBinder, and tapping the close icon ends the screen.
 */
package com.sh.iwantstudy.activity.game;

import android.widget.ImageView;
import android.widget.TextView;

import com.ruffian.library.widget.RRelativeLayout;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.contract.game.GameRuleContract;
import com.sh.iwantstudy.contract.game.GameRuleModel;
import com.sh.iwantstudy.contract.game.GameRulePresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;

public class GameRuleActivity extends SeniorBaseActivity<GameRulePresenter, GameRuleModel> implements GameRuleContract.View {


    TextView tvGameRuleInfo;
    RRelativeLayout rlGameRuleContainer;
    ImageView ivGameRuleClose;


    @Override
    protected void init() {
        String gameType = getIntent().getStringExtra("gameType");
        // Any gameType other than "JB" requests rule "3", and that includes a missing extra.
        // Calling equals on the literal means a null extra just fails both tests.
        if ("QB".equals(gameType)) {
            mPresenter.getGameSystemRule(PersonalHelper.getInstance(this).getUserToken(), "3");
        } else if ("JB".equals(gameType)) {
            mPresenter.getGameSystemRule(PersonalHelper.getInstance(this).getUserToken(), "4");
        } else {
            mPresenter.getGameSystemRule(PersonalHelper.getInstance(this).getUserToken(), "3");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_rule;
    }


    @Override
    public void setErrorData(int flag, Object errorData) {

    }

    @Override
    public void setGameSystemRule(String data) {
        // Prefixing "" turns a null rule into the text "null" instead of throwing.
        tvGameRuleInfo.setText("" + data);
    }

    public void onViewClicked() {
        finish();
    }
}
