/*
 * Fills a RecyclerView with the players of a game room, one row per GameRoomUsersBean. Each row's
 * owner badge, ready badge, kick button, open-slot mark, avatar and name are chosen from that bean
 * and from one match status shared by all rows. The list, context and status are replaced through
 * refresh, which redraws every row; a status set by the three-argument refresh stays in force
 * across later two-argument refreshes. Kick clicks and row clicks go to the optional listeners set
 * through the two setters, each with a position and the player's user id.
 */
package com.sh.iwantstudy.adpater.game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.listener.IGameUserInfoListener;
import com.sh.iwantstudy.listener.IKickUserListener;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.PicassoRoundTransform;
import com.squareup.picasso.Callback;

import java.util.List;

/**
 * 游戏房间玩家列表
 */

public class GameMemberAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, indexed by adapter position; it must be non-null because getItemCount reads
     * its size.
     */
    private List<GameRoomUsersBean> list;
    private Context context;

    /*正常状态*/
    public static final int Normal = 0;
    /*正在对战匹配中*/
    public static final int isMatching = 2001;
    /*匹配成功状态*/
    public static final int MatchingSuccess = 2002;

    /**
     * While this is isMatching or MatchingSuccess, every row hides its kick button; only the
     * three-argument refresh changes it.
     */
    private int mStatus = Normal;

    public GameMemberAdapter(Context context, List<GameRoomUsersBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Swaps in a new list and context and redraws all rows, leaving mStatus as it was.
     */
    public void refresh(Context context, List<GameRoomUsersBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Like the two-argument refresh, but also sets the match status, so the kick button of every
     * row is decided again in the same redraw.
     */
    public void refresh(Context context, List<GameRoomUsersBean> list, int state) {
        this.context = context;
        this.list = list;
        this.mStatus = state;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent root, so the item is not attached here; the RecyclerView adds it
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_member, null);
        return new GameMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GameMemberViewHolder) {
            final GameMemberViewHolder gameMemberViewHolder = (GameMemberViewHolder) holder;
            final GameRoomUsersBean gameRoomUsersBean = list.get(position);

            // Both branches set each visibility because holders are reused; a view left untouched
            // would keep the state of the player it last showed.
            if (gameRoomUsersBean.isRoot()) {
                gameMemberViewHolder.rlGameHouseOwner.setVisibility(View.VISIBLE);
                gameMemberViewHolder.rlGameKickHouse.setVisibility(View.GONE);
            } else {
                gameMemberViewHolder.rlGameHouseOwner.setVisibility(View.GONE);
                gameMemberViewHolder.rlGameKickHouse.setVisibility(View.VISIBLE);
            }

            // The ready badge shows only for a ready player who is not the room owner; a ready
            // owner still has it hidden.
            if (gameRoomUsersBean.isReady()) {
                if (gameRoomUsersBean.isRoot()) {
                    gameMemberViewHolder.rlGameReady.setVisibility(View.GONE);
                } else {
                    gameMemberViewHolder.rlGameReady.setVisibility(View.VISIBLE);
                }
            } else {     //如果没有准备,则不显示
                gameMemberViewHolder.rlGameReady.setVisibility(View.GONE);
            }

            // This runs after the owner check, so an open slot hides the kick button even on a
            // non-owner row.
            if (gameRoomUsersBean.isCustomCanAdd()) {
                gameMemberViewHolder.ivGameMemberCanAdd.setVisibility(View.VISIBLE);
                gameMemberViewHolder.rlGameKickHouse.setVisibility(View.GONE);
            } else {
                gameMemberViewHolder.ivGameMemberCanAdd.setVisibility(View.GONE);
            }

            // This is the last of three kick-button rules, and each one can only hide it. The
            // button stays visible only on a non-owner, non-open row while the status is neither
            // 2001 nor 2002; for example, a non-owner row loses it here during isMatching.
            if (mStatus == isMatching || mStatus == MatchingSuccess) {
                gameMemberViewHolder.rlGameKickHouse.setVisibility(View.GONE);
            }

            // The avatar URL is built from the player's number, and the corner radius is 9dp
            // converted to pixels for this context.
            PicassoUtil.loadUserTransformIcon(
                    UrlFactory.getUserIcon(context, String.valueOf(gameRoomUsersBean.getNumber())),
                    gameRoomUsersBean.getGender(), new PicassoRoundTransform(DensityUtil.dip2px(
                            context, 9.0F)), gameMemberViewHolder.rivGameIcon, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.e("5151STUDY", "头像加载失败");
                            // The fallback image is loaded only for a named player; an unnamed
                            // slot shows the empty-slot icon set below instead.
                            if (!TextUtils.isEmpty(gameRoomUsersBean.getName())) {
                                PicassoUtil.loadUserTransformIcon(R.mipmap.icon_default_square_m,
                                        gameRoomUsersBean.getGender(),
                                        new PicassoRoundTransform(DensityUtil.dip2px(context, 9.0F)),
                                        gameMemberViewHolder.rivGameIcon);
                            }
                        }
                    });

            // An empty name marks an uninvited slot: it gets the "未邀请" label in color_BA3635, and
            // the empty-slot icon replaces the avatar.
            if (!TextUtils.isEmpty(gameRoomUsersBean.getName())) {
                gameMemberViewHolder.tvGameName.setTextColor(context.getResources().getColor(R.color.white));
                gameMemberViewHolder.tvGameName.setText(gameRoomUsersBean.getName());
                gameMemberViewHolder.rivGameIcon.setVisibility(View.VISIBLE);
                gameMemberViewHolder.rivGameIconEmpty.setVisibility(View.GONE);
            } else {

                gameMemberViewHolder.tvGameName.setTextColor(context.getResources().getColor(R.color.color_BA3635));
                gameMemberViewHolder.tvGameName.setText("未邀请");
                gameMemberViewHolder.rivGameIcon.setVisibility(View.GONE);
                gameMemberViewHolder.rivGameIconEmpty.setVisibility(View.VISIBLE);
            }

            gameMemberViewHolder.rlGameKickHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onKickUserListener != null) {
                        // Reports the position captured when this row was bound, not one read at
                        // click time.
                        onKickUserListener.onKickUser(position, gameRoomUsersBean.getUserId());
                    }
                }
            });

            gameMemberViewHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int getPosition) {
                    // Here the position comes from the holder's click callback, while the user id
                    // is still the one captured at bind.
                    if (onGameUserInfoListener != null) {
                        onGameUserInfoListener.onGetGameUserInfo(getPosition, gameRoomUsersBean.getUserId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Optional; kick clicks are ignored while it is null.
     */
    private IKickUserListener onKickUserListener;

    public void setOnKickUserListener(IKickUserListener onKickUserListener) {
        this.onKickUserListener = onKickUserListener;
    }

    /**
     * Optional; row clicks are ignored while it is null.
     */
    private IGameUserInfoListener onGameUserInfoListener;

    public void setOnGameUserInfoListener(IGameUserInfoListener onGameUserInfoListener) {
        this.onGameUserInfoListener = onGameUserInfoListener;
    }
}
