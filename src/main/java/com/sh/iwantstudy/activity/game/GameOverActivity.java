/*
 * Shows the end-of-game results from the room passed as the "gameResultMap" extra: a header for
 * the logged-in user and a list of all room users. The return and try-again buttons either go to
 * the game index, under the "NEW_HAND" flag, or close screens, and share opens
 * GameResultShareActivity with the same data.
 */
package com.sh.iwantstudy.activity.game;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.game.GameResultAdapter;
import com.sh.iwantstudy.bean.game.GameRoomBean;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GameOverActivity extends SeniorBaseActivity {
    CircleImageView civGameOver1Icon;
    TextView tvGameOver1Name;
    TextView tvGameOverMing;
    TextView tvGameOverRobSubject;
    TextView tvGameOverPercent;
    RecyclerView rvGameOverList;
    Button btnGameOverReturn;
    Button btnGameOverTryAgain;
    Button btnGameOverShare;
    ImageView ivGameScore;
    private GameResultAdapter<GameRoomUsersBean> adapter;
    private GameRoomBean gameRoomBean;
    /**
     * From the "gameType" and "gameNewHand" extras; they choose the score image and the button
     * behavior, and are forwarded to the share screen.
     */
    private String gameType;
    private String gameNewHand;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_over;
    }

    @Override
    protected void init() {

        // The extra is required: gameRoomBean is dereferenced right away in setHeaderFunction and
        // below.
        gameRoomBean = (GameRoomBean) getIntent().getSerializableExtra("gameResultMap");
        gameType = getIntent().getStringExtra("gameType");
        gameNewHand = getIntent().getStringExtra("gameNewHand");

        setHeaderFunction(gameRoomBean);
        List<GameRoomUsersBean> gameRoomUsers = gameRoomBean.getGameRoomUsers();
        adapter = new GameResultAdapter<>(this, gameRoomUsers);
        rvGameOverList.setLayoutManager(new LinearLayoutManager(this));
        rvGameOverList.setAdapter(adapter);
    }

    private void setHeaderFunction(GameRoomBean gameRoomBean) {
        // Long.parseLong throws NumberFormatException if the stored user id is not a number.
        Long userId = Long.parseLong(PersonalHelper.getInstance(this).getUserId());
        // 在房间用户中查找当前登录用户
        GameRoomUsersBean gameRoomUserBean = null;
        if (gameRoomBean.getGameRoomUsers() != null) {
            for (int i = 0; i < gameRoomBean.getGameRoomUsers().size(); i++) {
                // Compares the stored id with each user's number and takes the first match.
                if (userId.longValue() == gameRoomBean.getGameRoomUsers().get(i).getNumber()) {
                    gameRoomUserBean = gameRoomBean.getGameRoomUsers().get(i);
                    break;
                }
            }
        }

        // If the user is not among the room users, the header keeps its layout defaults.
        if (gameRoomUserBean != null) {
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(this, String.valueOf(gameRoomUserBean.getNumber())),
                    gameRoomUserBean.getGender(), civGameOver1Icon);

            // An empty name keeps whatever name text the layout has.
            if (!TextUtils.isEmpty(gameRoomUserBean.getName())) {
                tvGameOver1Name.setText(gameRoomUserBean.getName() + "");
            }

            tvGameOverMing.setText(gameRoomUserBean.getRank() + "");
            tvGameOverRobSubject.setText(gameRoomUserBean.getSuccessReciteCount() + gameRoomUserBean.getErrorReciteCount() + "");
            // The rate is shown as it comes with "%" appended, so a rate of 80 shows as "80%".
            tvGameOverPercent.setText(gameRoomUserBean.getSuccessRate() + "%");
            // Only "QB" and "JB" set a score image; any other type leaves the background
            // unchanged.
            if ("QB".equals(gameType)) {

                ivGameScore.setBackgroundResource(R.mipmap.game_over_score);
            } else if ("JB".equals(gameType)) {

                ivGameScore.setBackgroundResource(R.mipmap.game_over_score_jb);
            }
        }
    }

    /**
     * Reached from all three buttons through GameOverActivity$$ViewBinder and dispatched by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_game_over_return:
                // With the new-hand flag, both return and try again go to the game index;
                // otherwise return also closes GameCreateRoomActivity through AppManager, while
                // try again closes only this screen.
                if ("NEW_HAND".equals(gameNewHand)) {
                    IntentUtil.getInstance().intentToGameIndex(this);
                    finish();
                } else {
                    AppManager.getAppManager().finishActivity(GameCreateRoomActivity.class);
                    finish();
                }
                break;
            case R.id.btn_game_over_try_again:
                if ("NEW_HAND".equals(gameNewHand)) {
                    IntentUtil.getInstance().intentToGameIndex(this);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btn_game_over_share:
                // This screen stays open; the room is passed on under the key "GameRoomBean", not
                // the "gameResultMap" key it arrived under.
                Intent gameOverActivity = new Intent(this, GameResultShareActivity.class);
                gameOverActivity.putExtra("GameRoomBean", gameRoomBean);
                gameOverActivity.putExtra("gameType", gameType);
                gameOverActivity.putExtra("gameNewHand", gameNewHand);
                startActivity(gameOverActivity);
                break;
        }
    }
}
