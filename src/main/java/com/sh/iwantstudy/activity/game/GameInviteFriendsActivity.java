/*
 * Lets the player invite others into a game room, either a mutual-follow friend from a server list
 * or people reached through a share. init sets up the navigation bar, reads the room password and
 * room result from the intent, wires the list adapter and asks the presenter for online
 * mutual-follow friends. setUserFriendOnline then fills the list or shows the empty state. Tapping
 * a friend asks the presenter to invite that user id. The wechat button shares the room result
 * directly, while the qq button passes the password to GameInviteTransferActivity.
 */
package com.sh.iwantstudy.activity.game;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.game.GameInviteFriendsAdapter;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.GameInviteFriendsBean;
import com.sh.iwantstudy.contract.game.GameInviteFriendsContract;
import com.sh.iwantstudy.contract.game.GameInviteFriendsModel;
import com.sh.iwantstudy.contract.game.GameInviteFriendsPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.GameInfoHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.GameNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 *  GameInviteFriendsActivity
 *
 *  @description  游戏邀请好友
 */

public class GameInviteFriendsActivity extends SeniorBaseActivity<GameInviteFriendsPresenter, GameInviteFriendsModel> implements GameInviteFriendsContract.View {
    Button btnGameInviteWechat;
    Button btnGameInviteQq;
    RecyclerView rvGameInviteList;
    GameNavigationBar gnvInviteBar;
    RelativeLayout rlGameInviteEmpty;
    ImageView ivGameInviteEmpty;

    private String platform;
    private GameInviteFriendsAdapter gameInviteFriendsAdapter;
    /**
     * The adapter is given this list at construction, and setUserFriendOnline appends to it, so
     * repeated results add to the list rather than replace it.
     */
    private List<GameInviteFriendsBean> dataList = new ArrayList<>();
    private String gamePassword;
    private GameCreateRoomResultBean gameCreateRoomResultBean;//游戏组队的实体类 主要用于分享到微信


    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_invite_friends;
    }


    @Override
    protected void init() {
        gnvInviteBar.setTitle("互相关注");
        // The bar's left control closes the screen.
        gnvInviteBar.setOnLeftClickListener(view -> finish());
        gamePassword = getIntent().getStringExtra("gamePassword");
        // Either extra may be absent. A missing room result affects only the wechat share, which
        // checks for null.
        gameCreateRoomResultBean = (GameCreateRoomResultBean) getIntent().getSerializableExtra("gameCreateRoomResultBean");
        addData();
        // The adapter must exist before setUserFriendOnline runs, because that callback calls
        // refresh on it; creating it before the presenter request keeps that order.
        gameInviteFriendsAdapter = new GameInviteFriendsAdapter(this, dataList);
        gameInviteFriendsAdapter.setOnItemSelectedListener(new GameInviteFriendsAdapter.OnItemSelectedListener() {
            @Override
            public void onClick(int position, Long userId) {
                ToastMgr.show("");
                Log.e("userId",""+userId);
                mPresenter.getUserFriendInvite(""+userId,PersonalHelper.getInstance(GameInviteFriendsActivity.this).getUserToken());
            }
        });
        rvGameInviteList.setLayoutManager(new LinearLayoutManager(this));
        rvGameInviteList.addItemDecoration(new CommonDecoration(this, 1, DensityUtil.dip2px(this, 10), ContextCompat.getColor(this, R.color.white)));
        rvGameInviteList.setAdapter(gameInviteFriendsAdapter);

        // Requests friends for the game user id held by GameInfoHelper, authenticated with the
        // personal login token.
        mPresenter.getUserFriendOnline(GameInfoHelper.getInstance(this).getGameUserId(),PersonalHelper.getInstance(this).getUserToken());

    }

    private void addData() {

    }

    @Override
    public void setErrorData(int flag, Object data) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_game_invite_wechat:
                // Without a room result there is nothing to share, so an error toast is shown
                // instead.
                if (gameCreateRoomResultBean != null) {
                    UMShareHelper.getInstance().shareGamePasswordDirectWeChat(this, PersonalHelper.getInstance(this).getUserName(), gameCreateRoomResultBean, GameInfoHelper.getInstance(this).getGameUserId(), new UMShareHelper.ShareSuccessCallback() {
                        @Override
                        public void onSuccess() {
                            ToastMgr.show("分享成功");
                        }

                        @Override
                        public void onCopySuccess() {
                        }
                    });
                } else {
                    ToastMgr.show("获取邀请信息出错");
                }
                break;
            case R.id.btn_game_invite_qq:
                // QQ sharing goes through a separate screen that receives only the password and
                // the "QQ" platform tag, not the room result.
                Intent intent = new Intent(this, GameInviteTransferActivity.class);
                intent.putExtra("gamePassword", gamePassword);
                intent.putExtra("platform", "QQ");
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    public void setUserFriendOnline(List<GameInviteFriendsBean> list) {
         // A null or empty list shows the empty-state layout and leaves the list unchanged. A
         // non-empty one is appended to dataList, and the adapter is refreshed with it.
         if (list != null){
             if (list.size() > 0){//显示 互相关注的用户列表
                 dataList.addAll(list);
                 gameInviteFriendsAdapter.refresh(this,dataList);
             } else {//显示默认状态
                 rlGameInviteEmpty.setVisibility(View.VISIBLE);
             }
         } else {
             rlGameInviteEmpty.setVisibility(View.VISIBLE);
         }
    }

    @Override
    public void setUserFriendInvite(String data) {

    }

}
