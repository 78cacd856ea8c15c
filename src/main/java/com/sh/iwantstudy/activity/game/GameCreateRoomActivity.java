/*
 * Runs a game room screen both for the user who creates a room and for users who join one, linking
 * presenter calls to the server with live group messages from the IM SDK. init wires the three
 * fragments and the action bar. It then either creates a room from a serialized request or, given
 * a room id and user id, loads an existing room. Presenter results return through the set
 * callbacks, which refresh the shared member lists, the title and the ready state. onNewMessages
 * reads custom JSON elements by result code to update members, seat status and praise views, and
 * shows group text in the info fragment.
 */
package com.sh.iwantstudy.activity.game;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.GameResultBean;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.bean.game.TimGameGive2025Bean;
import com.sh.iwantstudy.bean.game.TimLoginInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameCreateRoom;
import com.sh.iwantstudy.contract.game.GameRoomContract;
import com.sh.iwantstudy.contract.game.GameRoomModel;
import com.sh.iwantstudy.contract.game.GameRoomPresenter;
import com.sh.iwantstudy.listener.IGameUserInfoListener;
import com.sh.iwantstudy.listener.IKickUserListener;
import com.sh.iwantstudy.listener.OnGameMsgSelectedListener;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.GameInfoHelper;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.game.GameConverterUtil;
import com.sh.iwantstudy.utils.game.GamePasswordUtil;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.GameNavigationBar;
import com.sh.iwantstudy.view.GameReflectActionBar;
import com.sh.iwantstudy.view.game.GamePraiseActionView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameCreateRoomActivity extends SeniorBaseActivity<GameRoomPresenter, GameRoomModel> implements GameRoomContract.View, TIMMessageListener {

    GameReflectActionBar grabGameAction;
    GameNavigationBar gnvGameRoomTitle;
    GamePraiseActionView gpavGameRoomAction1;
    GamePraiseActionView gpavGameRoomAction2;
    GamePraiseActionView gpavGameRoomAction3;

    private GameInfoFragment gameInfoFragment;
    private GameMemberFragment gameMemberFragment;
    private GameCommunicationBottomFragment gameCommunicationBottomFragment;

    private long roomId;
    /**
     * Two member lists are built from the same room map. gameRoomUsersBeanList feeds the member
     * fragment, seat lookups and the match screen. mRankList gates gifts and quick start and is
     * passed to the gift screen.
     */
    private List<GameRoomUsersBean> gameRoomUsersBeanList = new ArrayList<>();
    /**
     * Invite password, null until setCreateGameRoom generates it; the invite button waits on it.
     */
    private String mGamePassword;
    private GameCreateRoomResultBean gameCreateRoomResultBean;
    /**
     * True while the action bar offers the ready action and false while it offers cancel. The
     * ready listeners and showReadyActionStatus flip it together with the bar.
     */
    private boolean isReady = true;
    /**
     * IM group used for chat. It starts from the intent and is replaced by the create response or
     * by a 2009/2010 message. Sending is refused while it is empty.
     */
    private String imGroupId;
    /**
     * Non-null only for the creating user; quick start does nothing without it.
     */
    private UploadGameCreateRoom uploadGameCreateRoom;
    private List<GameRoomUsersBean> mRankList = new ArrayList<>();
    /**
     * Count of 2025 messages received, used to pick which praise view shows next.
     */
    private int praiseCount = 0;

    /**
     * 初始化
     */
    @Override
    protected void init() {



        // A 10 ms fade out hides the three praise views at start. Each becomes visible again only
        // when a 2025 message picks it.
        YoYo.with(Techniques.FadeOut).duration(10).playOn(gpavGameRoomAction1);
        YoYo.with(Techniques.FadeOut).duration(10).playOn(gpavGameRoomAction2);
        YoYo.with(Techniques.FadeOut).duration(10).playOn(gpavGameRoomAction3);

        // Requests IM login data. setTIMLoginInfo stores the game user id, which refreshData and
        // the chat echo use to find the current user's seat.
        mPresenter.getTIMLoginInfo(PersonalHelper.getInstance(this).getUserToken());
        // onResume removes and registers this listener again, so it is held only once. onDestroy
        // removes it.
        TIMManager.getInstance().addMessageListener(this);
        Intent intent = getIntent();
        uploadGameCreateRoom = (UploadGameCreateRoom) intent.getSerializableExtra("uploadGameCreateRoom");
        // The creating user arrives with this request. The result lands in setCreateGameRoom,
        // which shows the actions and sets roomId, the group id and the password.
        if (uploadGameCreateRoom != null) {
            mPresenter.createGameRoom(PersonalHelper.getInstance(this).getUserToken(), PersonalHelper.getInstance(this).getUserId(), uploadGameCreateRoom);
        }
        // Fragments are found in the layout by id and cast, so each id must hold the matching
        // fragment type.
        gameMemberFragment = (GameMemberFragment) getSupportFragmentManager().findFragmentById(R.id.fg_game_play);
        gameInfoFragment = (GameInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fg_game_info);
        gameCommunicationBottomFragment = (GameCommunicationBottomFragment) getSupportFragmentManager().findFragmentById(R.id.fg_game_communication_bottom);
        gameCommunicationBottomFragment.showGift(View.INVISIBLE);
        gameCommunicationBottomFragment.setType(10);
        gameCommunicationBottomFragment.setOnGameMsgSelectedListener(new OnGameMsgSelectedListener() {
            @Override
            public void onTransferMsg(final String msg) {

                // Nothing is sent while no group id is known, e.g. when joining before the intent
                // or a room message supplies one.
                if (!TextUtils.isEmpty(imGroupId)) {
                    TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, imGroupId);
                    TIMMessage message = new TIMMessage();
                    TIMTextElem elem = new TIMTextElem();
                    elem.setText(msg);
                    // A non-zero return means the text element was not added, so the message is
                    // dropped before sending.
                    if (message.addElement(elem) != 0) {
                        ToastMgr.show("addElement failed 失败");
                        return;
                    }
                    conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                        @Override
                        public void onError(int code, String msg) {
                            Log.e("5151STUDY", "send message failed. code: " + code + " errmsg: " + msg);

                        }

                        @Override
                        public void onSuccess(TIMMessage timMessage) {
                            Log.e("5151STUDY", "SendMsg ok");
                            // The local echo is added only after the server accepts the message,
                            // keyed by seat number like incoming text. The seat is looked up by
                            // the IM user id, falling back to number 0 when not found.
                            String gameUserId = GameInfoHelper.getInstance(GameCreateRoomActivity.this).getGameUserId();
                            long number = 0;
                            for (GameRoomUsersBean gameRoomUsersBean : gameRoomUsersBeanList) {
                                if (String.valueOf(gameRoomUsersBean.getUserId()).equals(gameUserId)) {
                                    number = gameRoomUsersBean.getNumber();
                                    break;
                                }
                            }
                            gameInfoFragment.addInfoData(number, msg);
                        }
                    });
                } else {
                    ToastMgr.show("未获取到" + imGroupId);
                }
            }
        });
        gameCommunicationBottomFragment.setOnGiftClickListener((view) -> {
            // Gifts need at least two entries in the member list, e.g. a room holding only its
            // creator gets the toast.
            if(mRankList.size()>1){
                IntentUtil.getInstance().intentToGameGiftList(this, mRankList);
            }else{
                ToastMgr.show("有人在房间时才能送礼物");
            }

        });
        grabGameAction.setGameActionQuickStartListener((view) -> {
            // Quick start runs only after the listed permissions are granted, and only for the
            // creating user.
            PermissionUtil.getInstance().requestPermission(this, () -> {
                if (uploadGameCreateRoom != null) {
                    // IsMatch is compared as text. Only the exact string "false" applies the
                    // two-member check; any other value, null included, starts at once.
                    if ("false".equals(uploadGameCreateRoom.getIsMatch())) {
                        if(mRankList.size()>1){
                            mPresenter.quickStartGameRoom(PersonalHelper.getInstance(this).getUserToken());
                        }else{
                            ToastMgr.show("创建房间模式,2~6人都可以开场比赛");
                        }

                    } else {
                        mPresenter.quickStartGameRoom(PersonalHelper.getInstance(this).getUserToken());
                    }

                }
            }, null, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        grabGameAction.setGameActionInviteListener((view) -> {
            // The password exists only after setCreateGameRoom, so joiners and creators still
            // awaiting the response get the wait toast.
            if (mGamePassword != null) {
                Intent intentInvite = new Intent(GameCreateRoomActivity.this, GameInviteFriendsActivity.class);
                intentInvite.putExtra("gamePassword", mGamePassword);
                intentInvite.putExtra("gameCreateRoomResultBean", gameCreateRoomResultBean);
                startActivity(intentInvite);
            } else {
                ToastMgr.show("口令生成中，请稍后");
            }

        });
        grabGameAction.setGameActionReadyListener((view) -> {

            // Pressing ready switches the bar to its cancel action locally before the server
            // replies; setGameRoomReady ignores that reply.
            if (isReady == true) {
                isReady = false;
                grabGameAction.setReady(false);
            }
            mPresenter.postGameRoomReady("true", PersonalHelper.getInstance(this).getUserToken());
        });
        grabGameAction.setGameActionReadyCancelListener((view) -> {
            // Mirrors the ready listener: it restores the ready action, then posts "false".
            if (isReady == false) {
                isReady = true;
                grabGameAction.setReady(true);
            }
            mPresenter.postGameRoomReady("false", PersonalHelper.getInstance(this).getUserToken());
        });
        //userId 为0 为，自己创建房间

        roomId = getIntent().getLongExtra("roomId", 0);

        long userId = getIntent().getLongExtra("userId", 0);
        imGroupId = getIntent().getStringExtra("imGroupId");
        // The title's left button leads to the same confirm screen as the back key, with request
        // code 2050.
        gnvGameRoomTitle.setOnLeftClickListener((view) -> {
            Intent intent3 = new Intent(this, GameRenegingActivity.class);
            startActivityForResult(intent3, 2050);

        });
        // A joiner passes both ids, so the action bar is hidden and the room is loaded, with the
        // answer arriving in setGameRoomInfo.
        if (userId != 0 && roomId != 0) {
            grabGameAction.onShow(false);
            mPresenter.getGameRoomInfo(PersonalHelper.getInstance(this).getUserToken());
        }
        gameMemberFragment.setOnKickUserListener(new IKickUserListener() {

            @Override
            public void onKickUser(int type, long userId) {
                // The type argument is ignored. The kick uses the current roomId, which stays 0
                // until the intent or the create response supplies one.
                mPresenter.postGameRoomKickUser(roomId, userId, PersonalHelper.getInstance(GameCreateRoomActivity.this).getUserToken());
            }
        });
        gameMemberFragment.setOnGameUserInfoListener(new IGameUserInfoListener() {
            @Override
            public void onGetGameUserInfo(int type, long userId) {
                // An id of 0 opens nothing.
                if (userId != 0) {
                    IntentUtil.getInstance().intentToGamePersonalInfo(GameCreateRoomActivity.this, userId, null);
                }
            }
        });
    }

//创建房间
    @Override
    public void setCreateGameRoom(GameCreateRoomResultBean gameCreateRoomResultBean) {

        // This is the creator-only path. It shows the action bar and fills the title and members.
        // It then derives the invite password from the user name and from the grade, game type,
        // room id and owner id the server returned.
        ToastMgr.show("创建背课房间成功");
        grabGameAction.onShow(true);
        refreshData(gameCreateRoomResultBean);
        mGamePassword = GamePasswordUtil.genGamePassword(PersonalHelper.getInstance(this).getUserName(), gameCreateRoomResultBean.getGradeDesc(), gameCreateRoomResultBean.getGameType(), gameCreateRoomResultBean.getRoomId(), gameCreateRoomResultBean.getUserId());
        // roomId and imGroupId are taken from the response and replace any intent values, so later
        // kicks, quits and chat use the new room.
        roomId = gameCreateRoomResultBean.getRoomId();
        imGroupId = gameCreateRoomResultBean.getImGroupId();
        Log.e("5151STUDY", "mGamePassword:" + mGamePassword);
    }
//加入房间
    @Override
    public void setPostGameRoomJoin(GameCreateRoomResultBean gameCreateRoomResultBean) {
    }

    @Override
    public void setQuickStartGameRoom(Object o) {

        // Only logs; the match screen opens on a 2021 message in onNewMessages.
        Log.e("5151STUDY", "快速开始...setQuickStartGameRoom");
    }

    @Override
    public void setGameRoomKickUser(Object o) {
        // Only confirms by toast; the member list is not changed here.
        ToastMgr.show("踢人成功");
    }


    @Override
    public void setGameRoomCancel(Object o) {
    }

    @Override
    public void setGameRoomQuit(Object o) {
    }

    @Override
    public void setGameRoomReady(GameCreateRoomResultBean gameCreateRoomResultBean) {

    }

    @Override
    public void setGameRoomInfo(GameCreateRoomResultBean gameCreateRoomResultBean) {

        // The join path runs the same refresh as a created room, without changing the password or
        // roomId.
        refreshData(gameCreateRoomResultBean);
    }

    @Override
    public void setTIMLoginInfo(TimLoginInfoBean timLoginInfoBean) {

        // Stores the game user id and points as strings before logging in. A null bean leaves them
        // and the IM session untouched.
        if (timLoginInfoBean != null) {
            GameInfoHelper.getInstance(this).setGameUserId(timLoginInfoBean.getUserId() + "");
            GameInfoHelper.getInstance(this).setGameUserPoint(timLoginInfoBean.getPoint() + "");

            // IM login uses the same user id with the server-issued signature; both outcomes are
            // only logged.
            TIMManager.getInstance().login(timLoginInfoBean.getUserId() + "", timLoginInfoBean.getImSign(), new TIMCallBack() {//回调接口
                @Override
                public void onSuccess() {
                    Log.d("5151STUDY", "login succ");

                }

                @Override
                public void onError(int i, String s) {
                    Log.d("5151STUDY", "login failed. code: " + i + " errmsg: " + s);

                    //错误码code和错误描述desc，可用于定位请求失败原因
                }
            });
        }
    }


    private void refreshData(GameCreateRoomResultBean gameCreateRoomResultBean) {


        // Keeps the latest bean, which the invite and match screens receive as an extra.
        this.gameCreateRoomResultBean = gameCreateRoomResultBean;

        // Only the types QB and JB set a title; any other type keeps the current one.
        if ("QB".equals(gameCreateRoomResultBean.getGameType())) {
            gnvGameRoomTitle.setTitle("抢背课文·" + gameCreateRoomResultBean.getGradeDesc());
        } else if ("JB".equals(gameCreateRoomResultBean.getGameType())) {
            gnvGameRoomTitle.setTitle("接背课文·" + gameCreateRoomResultBean.getGradeDesc());
        }
        // Stays 0 when no game user id is stored yet, e.g. when the room answer arrives before
        // setTIMLoginInfo. In that case no seat matches and the ready state is left alone.
        Long userId = 0L;
        if (!TextUtils.isEmpty(GameInfoHelper.getInstance(this).getGameUserId())) {
            userId = Long.parseLong(GameInfoHelper.getInstance(this).getGameUserId());
        }
        List<GameRoomUsersBean> gameRoomUsersBeans = GameConverterUtil.mapTransitionList(gameCreateRoomResultBean.getRoomUserMap());

        // mRankList is rebuilt from a second conversion of the same map, separate from the list
        // the member fragment shows.
        mRankList.clear();
        mRankList.addAll(GameConverterUtil.mapTransitionList(gameCreateRoomResultBean.getRoomUserMap()));
        Log.e("5151STUDY", "成员：" + mRankList.size());
        if (gameRoomUsersBeans != null) {

            for (int i = 0; i < gameRoomUsersBeans.size(); i++) {
                // Finds the current user's seat. The owner (isRoot) keeps the action bar as it is.
                // Other members take the server's ready flag through showReadyActionStatus.
                if (userId == gameRoomUsersBeans.get(i).getUserId()) {
                    if (!gameRoomUsersBeans.get(i).isRoot()) {
                        isReady = gameRoomUsersBeans.get(i).isReady();
                        Log.e("5151STUDY", "isReady:" + isReady);
                        showReadyActionStatus(isReady);
                    }
                    break;
                } else {
                    continue;
                }
            }
            // The list is cleared and refilled in place rather than replaced, so the field keeps
            // the same list object for seat lookups and the match screen.
            gameRoomUsersBeanList.clear();
            gameRoomUsersBeanList.addAll(gameRoomUsersBeans);
            if (gameRoomUsersBeanList != null) {
                gameMemberFragment.setData(gameRoomUsersBeanList);
            }
        }

    }

    @Override
    public void setErrorData(int i, Object o) {

        // The error payload is cast to String, and a null or empty message shows no toast.
        String msg = (String) o;
        if (!TextUtils.isEmpty(msg)) {
            ToastMgr.show(msg);
        }
    }

    private void showReadyActionStatus(boolean isReady) {
        // Maps the server flag onto the bar. Ready true shows the cancel action and leaves the
        // field false, as the ready listener does after a press. Ready false shows the ready
        // action and sets the field true.
        if (isReady) {
            //退出准备
            grabGameAction.setReady(false);
            this.isReady = false;
        } else {
            //准备
            grabGameAction.setReady(true);
            this.isReady = true;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_create_room;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // Each element of each message is handled on its own, so one message may trigger several
        // updates.
        for (int i = 0; i < list.size(); i++) {
            TIMMessage msg = list.get(i);
            for (int j = 0; j < msg.getElementCount(); j++) {
                TIMElem elem = msg.getElement(j);
                TIMElemType elemType = elem.getType();  //获取元素类型
                Log.e("5151STUDY", "elem type: " + elemType.name());
                if (elemType == TIMElemType.Custom) {

                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    Log.e("5151STUDY", "customElem getData: " + new String(customElem.getData()));


                    GameResultBean resultBean;
                    try {
                        // A first parse reads only the code. Matching codes then parse the same
                        // text again with a typed payload.
                        resultBean = new Gson().fromJson(new String(customElem.getData()), GameResultBean.class);
                    } catch (JsonParseException e) {
                        continue;
                    }
                    // Custom elements with empty or non-JSON data are skipped.
                    if (resultBean == null) continue;
                    // 2009 and 2010 carry the full room. The group id, member fragment and
                    // mRankList are refreshed, but the title, ready state and stored bean are not.
                    if (resultBean.getCode() == 2009
                            || resultBean.getCode() == 2010) {

                        resultBean = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameCreateRoomResultBean>>() {
                        }.getType());
                        GameCreateRoomResultBean roomResultBean = (GameCreateRoomResultBean) resultBean.getData();

                        imGroupId = roomResultBean.getImGroupId();
                        Log.e("5151STUDY", "" + imGroupId);

                        gameRoomUsersBeanList.clear();
                        gameRoomUsersBeanList.addAll(GameConverterUtil.mapTransitionList(roomResultBean.getRoomUserMap()));
                        if (gameRoomUsersBeanList != null) {
                            gameMemberFragment.setData(gameRoomUsersBeanList);
                        }
                        mRankList.clear();
                        mRankList.addAll(GameConverterUtil.mapTransitionList(roomResultBean.getRoomUserMap()));
                        Log.e("5151STUDY", "成员：" + mRankList.size());

                    } else if (resultBean.getCode() == 2011) {
                    } else if (resultBean.getCode() == 2021) {

                        // 2021 opens the match screen with the current members and the last bean
                        // from refreshData. That bean is null if no room response has arrived.
                        Intent matchIntent = new Intent(GameCreateRoomActivity.this, GameMatchActivity.class);
                        matchIntent.putExtra("gameRoomUsersBeanList", (Serializable) gameRoomUsersBeanList);
                        matchIntent.putExtra("gameCreateRoomResultBean", gameCreateRoomResultBean);
                        startActivity(matchIntent);
                    } else if (resultBean.getCode() == 2023) {
                        // 2023 and 2024 find the seat with the same number and mark it true or
                        // false in the member fragment. An unknown number changes nothing.
                        resultBean = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomUsersBean>>() {
                        }.getType());
                        GameRoomUsersBean gameRoomUsersBean = (GameRoomUsersBean) resultBean.getData();
                        if (gameRoomUsersBeanList != null) {
                            for (int k = 0; k < gameRoomUsersBeanList.size(); k++) {
                                if (gameRoomUsersBean.getNumber() == gameRoomUsersBeanList.get(k).getNumber()) {
                                    gameMemberFragment.notifyDataSetChanged(k, true);
                                    break;
                                }

                            }
                        }

                    } else if (resultBean.getCode() == 2024) {
                        resultBean = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<GameRoomUsersBean>>() {
                        }.getType());
                        GameRoomUsersBean gameRoomUsersBean = (GameRoomUsersBean) resultBean.getData();

                        if (gameRoomUsersBeanList != null) {
                            for (int k = 0; k < gameRoomUsersBeanList.size(); k++) {
                                if (gameRoomUsersBean.getNumber() == gameRoomUsersBeanList.get(k).getNumber()) {
                                    gameMemberFragment.notifyDataSetChanged(k, false);
                                    break;
                                }

                            }
                        }


                    } else if (resultBean.getCode() == 2025) {
                        resultBean = new Gson().fromJson(new String(customElem.getData()), new TypeToken<GameResultBean<TimGameGive2025Bean>>() {
                        }.getType());
                        TimGameGive2025Bean timGameGive2025Bean = (TimGameGive2025Bean) resultBean.getData();

                        // Counts 1, 2, 3 and 4 give remainders 1, 2, 0 and 1, so views 1, 2 and 3
                        // are picked, then view 1 again.
                        praiseCount++;
                        Log.e("5151STUDY", "praiseCount:" + praiseCount);
                        // rotate through the three praise views
                        if (praiseCount%3==1){
                            gpavGameRoomAction1.setVisibility(View.VISIBLE);
                            GameConverterUtil.showGamePraiseAction(gpavGameRoomAction1,timGameGive2025Bean);
                        }else if (praiseCount%3==2){
                            gpavGameRoomAction2.setVisibility(View.VISIBLE);
                            GameConverterUtil.showGamePraiseAction(gpavGameRoomAction2,timGameGive2025Bean);
                        }else if (praiseCount%3==0){
                            gpavGameRoomAction3.setVisibility(View.VISIBLE);
                            GameConverterUtil.showGamePraiseAction(gpavGameRoomAction3,timGameGive2025Bean);
                        }

                    } else if (resultBean.getCode() == 2026) {

                        // 2026 ends the screen at once, without the confirm screen or a quit
                        // request.
                        ToastMgr.show("您已经被房主请出房间");
                        finish();
                    }


                } else if (elemType == TIMElemType.Text) {
                    Log.e("5151STUDY", "进入" + msg.getSender());
                    TIMTextElem textElem = (TIMTextElem) elem;
                    Log.e("5151STUDY", "" + textElem.getText());
                    // Sender ids are read as numbers and matched to a seat. An unmatched sender is
                    // shown under seat 0, like the local echo.
                    Long senderId = Long.parseLong(msg.getSender());
                    long number = 0;
                    if (gameRoomUsersBeanList != null) {
                        for (GameRoomUsersBean gameRoomUsersBean : gameRoomUsersBeanList) {

                            if (senderId == gameRoomUsersBean.getUserId()) {
                                number = gameRoomUsersBean.getNumber();
                                break;
                            }

                        }
                    }
                    gameInfoFragment.addInfoData(number, textElem.getText());
                } else if (elemType == TIMElemType.GroupTips) {
                    // Group tips and group system elements are only logged.
                    Log.e("5151STUDY", "GroupTips getSender: " + msg.getSender() + " msg.getMsg().toString()" + msg.toString());

                } else if (elemType == TIMElemType.GroupSystem) {
                    Log.e("5151STUDY", "GroupSystem getSender: " + msg.getSender() + " msg.getMsg().toString()" + msg.toString());

                }
            }
        }
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TIMManager.getInstance().removeMessageListener(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2050 is the leave confirm screen. Any result other than RESULT_OK keeps the user in the
        // room.
        switch (requestCode) {
            case 2050:
                if (resultCode == RESULT_OK) {
                    // The quit is posted only when a room id is known, but the screen finishes
                    // either way.
                    if (roomId != 0) {
                        mPresenter.postGameRoomQuit(roomId, PersonalHelper.getInstance(this).getUserToken());
                    } else {
                        ToastMgr.show("获取房间ID失败");
                    }

                    finish();
                }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and routed to the confirm screen, so the back key never closes the
            // activity directly.
            case KeyEvent.KEYCODE_BACK:
                Intent intent3 = new Intent(this, GameRenegingActivity.class);
                startActivityForResult(intent3, 2050);
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
