/*
 * Lets the player pick a gift from a four-column grid and send it to one other game user, showing
 * that user's avatar, name and follow state next to the player's own point balance. init sets up
 * the grids and asks the presenter for the goods list and for the recipient's info, taking the
 * recipient from the userId extra or, when that extra is 0, from a tap on the member grid built
 * from the rankList extra. The presenter's set* callbacks then fill the views and the shared
 * fields userId, currentGoodsId, currentPoint and isFollow, and a successful send lowers the
 * stored balance by currentPoint. From onResume until onDestroy the activity also listens for
 * incoming IM messages and plays praise animations in three rotating slots.
 */
package com.sh.iwantstudy.activity.game;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.game.GameGiftAdapter;
import com.sh.iwantstudy.adpater.game.GameGiftMemberAdapter;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.bean.game.GameResultBean;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.bean.game.GameUserInfoBean;
import com.sh.iwantstudy.bean.game.TimGameGive2025Bean;
import com.sh.iwantstudy.bean.upload.UploadGameFollowBean;
import com.sh.iwantstudy.bean.upload.UploadGoodsGiveBean;
import com.sh.iwantstudy.contract.game.GameUserActionContract;
import com.sh.iwantstudy.contract.game.GameUserActionModel;
import com.sh.iwantstudy.contract.game.GameUserActionPresenter;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.GameInfoHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.game.GameConverterUtil;
import com.sh.iwantstudy.view.GridItemDecoration;
import com.sh.iwantstudy.view.game.GamePraiseActionView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity acts both as the presenter's view, which receives the set* callbacks, and as the IM
 * message listener; mPresenter comes from the base class.
 */
public class GameGiftActivity extends SeniorBaseActivity<GameUserActionPresenter, GameUserActionModel> implements GameUserActionContract.View, TIMMessageListener {


    /**
     * Filled in by GameGiftActivity$$ViewBinder and cleared again by its unbind.
     */
    CircleImageView civGameGiftIcon;
    TextView tvGameGiftName;
    ImageView ivGameGiftFollow;
    RecyclerView rvGameGiftList;
    TextView tvGameGiftScore;
    ImageView ivGameGiftSend;
    ImageView ivGameGiftBlank;
    RecyclerView rvGameGiftMember;
    GamePraiseActionView gpavGameGiftAction1;
    GamePraiseActionView gpavGameGiftAction2;
    GamePraiseActionView gpavGameGiftAction3;

    /**
     * This is the same list the gift adapter shows, so a position from the selection listener
     * indexes straight into it.
     */
    private List<GameGoodBean> mData = new ArrayList<>();
    private GameGiftAdapter gameGiftAdapter;
    private GameUserInfoBean gameUserInfoBean;
    /**
     * Cost of the selected gift, which stays -1 until the goods list arrives or a gift is tapped.
     * It is subtracted from the stored balance after each successful send.
     */
    private long currentPoint = -1;
    /**
     * Id of the gift that is currently selected, set together with currentPoint; null until the
     * goods list arrives.
     */
    private Long currentGoodsId;
    /**
     * Id of the recipient; 0 means none has been chosen yet, and the send button then shows a
     * toast instead of posting.
     */
    private Long userId = 0L;
    /**
     * Candidate recipients, which is the rank list with the current player taken out; member-grid
     * positions index into it.
     */
    private List<GameRoomUsersBean> mRankList = new ArrayList<>();
    private boolean isFollow = true;
    /**
     * Counts every praise message received; its remainder modulo 3 decides which of the three
     * action views shows the next one.
     */
    private int praiseCount = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_gift;
    }

    @Override
    protected void init() {

        // Each action view fades out over 10 ms so that it starts hidden; onNewMessages makes a
        // slot visible again before it reuses it.
        YoYo.with(Techniques.FadeOut)
                .duration(10)
                .playOn(gpavGameGiftAction1);
        YoYo.with(Techniques.FadeOut)
                .duration(10)
                .playOn(gpavGameGiftAction2);
        YoYo.with(Techniques.FadeOut)
                .duration(10)
                .playOn(gpavGameGiftAction3);

        gameGiftAdapter = new GameGiftAdapter(this, mData);
        gameGiftAdapter.setOnSelectedListener(new GameGiftAdapter.OnSelectedListener() {
            @Override
            public void onViewSelected(int pos, long id) {
                // The id and the cost are kept from the selection. Sending posts this gift id, so
                // the local deduction is this one cost.
                currentPoint = mData.get(pos).getPoint();
                currentGoodsId = mData.get(pos).getId();
            }
        });
        rvGameGiftList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvGameGiftList.addItemDecoration(new GridItemDecoration(this, 1, ContextCompat.getColor(this, R.color.color_E1E1E1)));
        rvGameGiftList.setAdapter(gameGiftAdapter);

        // The shown balance is read from the stored point string, which parseLong expects to be a
        // decimal number.
        Long point = Long.parseLong(GameInfoHelper.getInstance(this).getGameUserPoint());
        tvGameGiftScore.setText("" + point);

        gameUserInfoBean = (GameUserInfoBean) getIntent().getSerializableExtra("gameUserInfoBean");
        // A recipient can come from two extras: a full info bean, whose userId overrides this one
        // in setGameUserInfoData, or just an id that is then looked up.
        userId = getIntent().getLongExtra("userId", 0L);
        if (gameUserInfoBean != null) {
            setGameUserInfoData(gameUserInfoBean);
        }
        //userId为0L时，从榜单中选择送礼物的对象
        if (userId == 0L) {
            mRankList.addAll(simulateData());
            GameGiftMemberAdapter<GameRoomUsersBean> rankAdapter = new GameGiftMemberAdapter<>(this, mRankList);
            // Five members per row, each separated by a white 10-unit decoration.
            rvGameGiftMember.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
            rvGameGiftMember.addItemDecoration(new GridItemDecoration(this, 10, ContextCompat.getColor(this, R.color.white)));
            rvGameGiftMember.setAdapter(rankAdapter);
            rankAdapter.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View parent, int position) {
                    long userId = mRankList.get(position).getUserId();
                    // Tapping a member only fetches that user's info; userId changes once
                    // setGameUserInfo calls back, and only then is sending possible.
                    mPresenter.getGameUserInfo(PersonalHelper.getInstance(GameGiftActivity.this).getUserToken(), "" + userId);
                }
            });
        } else {
            mPresenter.getGameUserInfo(PersonalHelper.getInstance(this).getUserToken(), "" + userId);
        }

        // The goods arrive in setGameGoodsList, which also picks the default selection.
        mPresenter.getGameGoodsList("JFSL");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on every resume but removal only in onDestroy, so messages keep
        // arriving while the screen is paused.
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TIMManager.getInstance().removeMessageListener(this);
    }

    public void setGameUserInfoData(GameUserInfoBean gameUserInfoBean) {
        // Setting userId here makes later send and follow requests go to whichever user was shown
        // last.
        userId = gameUserInfoBean.getUserId();
        //加载用户头像
        String portraitUrl = UrlFactory.getUserIcon(this, String.valueOf(gameUserInfoBean.getNumber()));
        PicassoUtil.loadUserIcon(portraitUrl, gameUserInfoBean.getGender(), civGameGiftIcon);
        if (!TextUtils.isEmpty(gameUserInfoBean.getName())) {
            tvGameGiftName.setText(gameUserInfoBean.getName() + "");
        }
        isFollow = gameUserInfoBean.isFollow();
        if (gameUserInfoBean.isFollow()) {
            ivGameGiftFollow.setBackgroundResource(R.mipmap.game_gift_follow_true);
        } else {
            ivGameGiftFollow.setBackgroundResource(R.mipmap.game_gift_follow_false);
        }
    }

    private List<GameRoomUsersBean> simulateData() {
        // Removes only the first entry whose userId matches the current game user and returns the
        // same list object it got from the extra. For example, with ids [5, 9, 12] and a current
        // id of 9, the result is [5, 12].
        List<GameRoomUsersBean> gameRankBeanList = (List<GameRoomUsersBean>) getIntent().getSerializableExtra("rankList");
        long userId = Long.parseLong(GameInfoHelper.getInstance(this).getGameUserId());
        int removePos = -1;
        //从榜单中移除当前用户
        for (int i = 0; i < gameRankBeanList.size(); i++) {
            if (userId == gameRankBeanList.get(i).getUserId()) {
                removePos = i;
                break;
            }
        }
        if (removePos != -1) {
            gameRankBeanList.remove(removePos);
        }
        Log.e("5151STUDY", gameRankBeanList.size() + " size");
        return gameRankBeanList;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_game_gift_follow:
                // The flag is flipped before the request, so the request carries the new state,
                // and the icon is repainted from the flag in setGameUserFollow.
                if (!isFollow) {
                    isFollow = true;
                } else {
                    isFollow = false;
                }
                mPresenter.postGameUserFollow(PersonalHelper.getInstance(this).getUserToken(), new UploadGameFollowBean(userId, isFollow));
                break;

            case R.id.iv_game_gift_send:
                //送礼物
                if (userId != 0L) {
                    // The request names only the selected goods id and the recipient; the other
                    // three arguments are null.
                    mPresenter.postGameGoodsGive(PersonalHelper.getInstance(this).getUserToken(),
                            new UploadGoodsGiveBean(null, currentGoodsId, userId, null, null));
                } else {
                    ToastMgr.show("请先选择要送礼物的对象");
                }
                break;

            case R.id.iv_game_gift_blank:
                finish();
                break;
        }
    }

    @Override
    public void setPostGameRoomJoin(GameCreateRoomResultBean gameCreateRoomResultBean) {

    }

    @Override
    public void setGameUserInfo(GameUserInfoBean gameUserInfoBean) {
        if (gameUserInfoBean != null) {
            setGameUserInfoData(gameUserInfoBean);
        }

    }

    @Override
    public void setGameUserFollow(Object object) {
        // The response object is ignored, and the icon follows the flag that was flipped when the
        // button was tapped.
        if (isFollow) {
            ivGameGiftFollow.setBackgroundResource(R.mipmap.game_gift_follow_true);
        } else {
            ivGameGiftFollow.setBackgroundResource(R.mipmap.game_gift_follow_false);

        }

    }

    @Override
    public void setGameGoodsList(List<GameGoodBean> gameGoodsList) {

        // A null or empty list leaves the grid and the current selection as they were; any other
        // list is appended to mData.
        if (gameGoodsList != null && gameGoodsList.size() > 0) {
            Log.e("5151STUDY", "gameGoodsList:" + gameGoodsList.size());
            mData.addAll(gameGoodsList);
            // The first item counts as selected by default, so a send without tapping sends it and
            // deducts its cost.
            currentPoint = mData.get(0).getPoint();
            currentGoodsId = mData.get(0).getId();
            gameGiftAdapter.refresh(this, mData);
        }
    }

    @Override
    public void setPostGameGoodsGive(GameGoodBean gameGoodBean) {
        // The new balance comes from the stored point string rather than from the text view, minus
        // the selected cost, and it is written back so that the next send starts from it. For
        // example, a stored 120 and a cost of 30 show and store 90.
        Long score = Long.parseLong(GameInfoHelper.getInstance(this).getGameUserPoint()) - currentPoint;
        Log.e("5151STUDY", "当前：" + score);
        tvGameGiftScore.setText("" + score);
        GameInfoHelper.getInstance(this).setGameUserPoint("" + score);
    }

    @Override
    public void setErrorData(int action, Object object) {
        dismissDialog();//隐藏dialog
        // The error payload is expected to be a String, and an empty message shows no toast.
        String reMessage = (String) object;
        if (!TextUtils.isEmpty(reMessage)) {
            ToastMgr.show("" + reMessage);
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // Every element of every message is checked, but only custom elements are parsed; other
        // element types are only logged.
        for (int i = 0; i < list.size(); ++i) {
            TIMMessage msg = list.get(i);
            for (int j = 0; j < msg.getElementCount(); j++) {
                TIMElem elem = msg.getElement(j);
                TIMElemType elemType = elem.getType();
                Log.e("5151STUDY", "elem type: " + elemType.name());
                if (elemType == TIMElemType.Custom) {
                    //处理自定义消息
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    Log.e("5151STUDY", "customElem getData: " + new String(customElem.getData()));

                    //首先解析code
                    GameResultBean<String> tempBean;
                    try {
                        // This first pass reads only the code; data that is not valid JSON makes
                        // the loop move on to the next element.
                        tempBean = new Gson().fromJson(new String(customElem.getData()), GameResultBean.class);
                    } catch (JsonParseException e) {
                        continue;
                    }
                    // Custom elements with empty or non-JSON data are skipped.
                    if (tempBean == null) continue;
                    //根据code做解析选择
                    switch (tempBean.getCode()) {
                        case 2025:
                            //解析点赞的内容
                            String giftResult = new String(customElem.getData());
                            // This second parse uses a TypeToken so that the data field comes back
                            // as a TimGameGive2025Bean and not as a generic map.
                            TimGameGive2025Bean praiseBean = ((GameResultBean<TimGameGive2025Bean>) new Gson().fromJson(giftResult, new TypeToken<GameResultBean<TimGameGive2025Bean>>() {
                            }.getType())).getData();
                            praiseCount += 1;
                            Log.e("5151STUDY", "praiseCount:" + praiseCount);
                            // The counter picks the slots in turn: counts 1, 2 and 3 go to slots
                            // 1, 2 and 3, and a count of 4 goes back to slot 1.
                            if (praiseCount % 3 == 1) {
                                gpavGameGiftAction1.setVisibility(View.VISIBLE);
                                GameConverterUtil.showGamePraiseAction(gpavGameGiftAction1, praiseBean);
                            } else if (praiseCount % 3 == 2) {
                                gpavGameGiftAction2.setVisibility(View.VISIBLE);
                                GameConverterUtil.showGamePraiseAction(gpavGameGiftAction2, praiseBean);
                            } else if (praiseCount % 3 == 0) {
                                gpavGameGiftAction3.setVisibility(View.VISIBLE);
                                GameConverterUtil.showGamePraiseAction(gpavGameGiftAction3, praiseBean);
                            }
                            break;


                    }
                }
            }
        }
        // Returning false does not consume the messages, so other registered listeners still
        // receive them.
        return false;
    }
}
