/*
 * Runs the matchmaking wait screen. init reads the room users and the create-room result from
 * Intent extras, titles the navigation bar and member fragment by game type, fills the fragment
 * and registers for IM messages. Custom elements parsed as GameResultBean then drive the screen:
 * 2020 closes it, 2021 shows the waiting animation and quit button, and 2022 shows the hint and
 * the matched members, then opens GameControlActivity a second later. The quit button asks the
 * presenter to cancel; setGameRoomCancel, the only presenter callback that acts here, closes the
 * screen.
 */
package com.sh.iwantstudy.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.GameResultBean;
import com.sh.iwantstudy.bean.game.GameRoomBean;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.bean.game.TimLoginInfoBean;
import com.sh.iwantstudy.contract.game.GameRoomContract;
import com.sh.iwantstudy.contract.game.GameRoomModel;
import com.sh.iwantstudy.contract.game.GameRoomPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.GameNavigationBar;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GameMatchActivity extends SeniorBaseActivity<GameRoomPresenter, GameRoomModel> implements GameRoomContract.View, TIMMessageListener {


    /**
     * Assigned directly by GameMatchActivity$$ViewBinder, so these four fields must stay
     * non-private and are null until binding runs.
     */
    GameNavigationBar gameNavigationBar;
    Button btnGameQuitMatch;
    ImageView ivGameMatchHint;
    GifImageView gameMatchGif;
    /**
     * From the "gameRoomUsersBeanList" extra; when the extra is absent it is null, which skips
     * both the initial fill and the refresh on code 2022.
     */
    private List<GameRoomUsersBean> gameRoomUsersBeanList;
    private GameMemberFragment gameMemberFragment;
    /**
     * From the "gameCreateRoomResultBean" extra; forwarded unchanged to GameControlActivity once a
     * match succeeds.
     */
    private GameCreateRoomResultBean gameCreateRoomResultBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_match;
    }

    @Override
    protected void init() {
        // The listener is registered here and removed when code 2020 arrives, when the
        // delayed start runs, or when the screen is destroyed.
        TIMManager.getInstance().addMessageListener(this);
        // getSerializableExtra returns null for a missing key, so both values can be null and each
        // is checked before use below.
        gameRoomUsersBeanList = (List<GameRoomUsersBean>) getIntent().getSerializableExtra("gameRoomUsersBeanList");
        gameCreateRoomResultBean = (GameCreateRoomResultBean) getIntent().getSerializableExtra("gameCreateRoomResultBean");

        gameMemberFragment = (GameMemberFragment) getSupportFragmentManager().findFragmentById(R.id.fg_game_match);
        // Only the types "QB" and "JB" set a title; for example type "JB" with grade description X
        // gives "接背·X" on both the bar and the fragment, and any other type leaves the layout's
        // titles.
        if (gameCreateRoomResultBean != null) {
            // 根据游戏类型显示不同的游戏标题
            if ("QB".equals(gameCreateRoomResultBean.getGameType())) {
                gameNavigationBar.setTitle("抢背·" + gameCreateRoomResultBean.getGradeDesc());
                gameMemberFragment.setGameTitle("抢背·" + gameCreateRoomResultBean.getGradeDesc());
            } else if ("JB".equals(gameCreateRoomResultBean.getGameType())) {
                gameNavigationBar.setTitle("接背·" + gameCreateRoomResultBean.getGradeDesc());
                gameMemberFragment.setGameTitle("接背·" + gameCreateRoomResultBean.getGradeDesc());
            }

        }

        // The back button only finishes; onDestroy then detaches the message listener.
        gameNavigationBar.setOnLeftClickListener(view -> finish());

        // 给gamememberFragment设置显示数据
        if (gameRoomUsersBeanList != null) {
            // Status 2001 is handed through to the adapter; the match-success path uses 2002
            // instead.
            gameMemberFragment.setData(gameRoomUsersBeanList, 2001);
        }
    }

    @Override
    public void setCreateGameRoom(GameCreateRoomResultBean gameCreateRoomResultBean) {

    }

    @Override
    public void setGameRoomInfo(GameCreateRoomResultBean gameCreateRoomResultBean) {

    }

    @Override
    public void setQuickStartGameRoom(Object data) {

    }

    @Override
    public void setPostGameRoomJoin(GameCreateRoomResultBean gameCreateRoomResultBean) {

    }

    @Override
    public void setGameRoomReady(GameCreateRoomResultBean gameCreateRoomResultBean) {

    }

    @Override
    public void setGameRoomKickUser(Object data) {

    }

    /**
     * Closes the screen; onDestroy then removes the IM listener.
     */
    @Override
    public void setGameRoomCancel(Object data) {
        finish();
    }

    @Override
    public void setGameRoomQuit(Object data) {

    }

    @Override
    public void setTIMLoginInfo(TimLoginInfoBean getTimLoginInfoBean) {

    }

    @Override
    public void setErrorData(int errorType, Object data) {

    }

    /**
     * Bound to the quit button. It only sends the cancel with the user's token and shows a toast
     * at once; the screen closes later, through setGameRoomCancel or a 2020 message.
     */
    public void onViewClicked() {
        mPresenter.postGameRoomCancel(PersonalHelper.getInstance(this).getUserToken());
        ToastMgr.show("退出匹配中...");
    }

    @Override
    protected void onDestroy() {
        // Covers exits such as the back button, which do not remove the listener themselves.
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    /**
     * Walks every element of every message in the batch and acts only on custom elements;
     * returning false leaves the messages for any other registered listeners.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (int i = 0; i < list.size(); i++) {
            TIMMessage timMessage = list.get(i);
            for (int j = 0; j < timMessage.getElementCount(); j++) {
                TIMElem element = timMessage.getElement(j);
                TIMElemType elemType = element.getType();
                Log.e("5151STUDY", "elem type: " + elemType.name());
                if (elemType == TIMElemType.Custom) {
                    TIMCustomElem customElem = (TIMCustomElem) element;
                    Log.e("5151STUDY", "customElem getData: " + new String(customElem.getData()));
                    // 转换消息类型，根据游戏状态执行不同的逻辑
                    GameResultBean gameResultBean;
                    try {
                        // The bytes are decoded with the platform default charset; malformed JSON
                        // raises JsonSyntaxException, a JsonParseException, so that element is
                        // skipped and the loop moves on.
                        gameResultBean = new Gson().fromJson(new String(customElem.getData()), GameResultBean.class);
                    } catch (JsonParseException e) {
                        continue;
                    }
                    // Custom elements with empty or non-JSON data are skipped.
                    if (gameResultBean == null) continue;
                    if (gameResultBean.getCode() == 2020) { //2020:匹配退出成功
                        // finish only schedules destruction, so later elements in this batch are
                        // still processed.
                        finish();
                        TIMManager.getInstance().removeMessageListener(this);
                    } else if (gameResultBean.getCode() == 2021) { //2021游戏等待匹配中
                        if (gameMatchGif != null) gameMatchGif.setVisibility(View.VISIBLE);
                        if (ivGameMatchHint != null) ivGameMatchHint.setVisibility(View.GONE);
                        if (btnGameQuitMatch != null) btnGameQuitMatch.setVisibility(View.VISIBLE);
                    } else if (gameResultBean.getCode() == 2022) { //2022房间匹配成功
                        // Parsed a second time with a TypeToken so that getData yields a
                        // GameRoomBean; the raw parse above is used only to read the code.
                        GameResultBean<GameRoomBean> gameRoomResultBean = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomBean>>() {
                        }.getType());

                        if (gameMatchGif != null) gameMatchGif.setVisibility(View.GONE);
                        if (ivGameMatchHint != null) ivGameMatchHint.setVisibility(View.VISIBLE);
                        if (btnGameQuitMatch != null) btnGameQuitMatch.setVisibility(View.GONE);

                        // 匹配成功，刷新房间界面
                        if (gameRoomUsersBeanList != null) {
                            // The users shown come from the message payload, tagged with status
                            // 2002; the Intent list only decides whether to refresh.
                            gameMemberFragment.setData(gameRoomResultBean.getData().getGameRoomUsers(), 2002);
                        }


                        // 等待1s后进入游戏
                        Handler handler = new Handler();
                        // After 1000 ms the game screen opens with the create-room result from the
                        // Intent; this screen then closes and stops listening, so later messages
                        // are not handled here.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intentGameControl = new Intent(GameMatchActivity.this, GameControlActivity.class);
                                intentGameControl.putExtra("gameCreateRoomResultBean", gameCreateRoomResultBean);
                                startActivity(intentGameControl);
                                finish();
                                TIMManager.getInstance().removeMessageListener(GameMatchActivity.this);
                            }
                        }, 1000);
                    }
                }
            }
        }
        return false;
    }
}
