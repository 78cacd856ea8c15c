/*
 * Renders GameInviteFriendsBean rows. Each row has an avatar loaded from the user number, the
 * name, and an online-state label; the label's text, color and GameRoundView level come from
 * getOnlineState. A tap on the row's button reports the bound position and the id of the item now
 * at that position to the OnItemSelectedListener. refresh replaces the list and context and
 * redraws every row.
 */
package com.sh.iwantstudy.adpater.game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameInviteFriendsBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

public class GameInviteFriendsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GameInviteFriendsBean> list;
    /**
     * May stay null; the click handler checks it before use.
     */
    private OnItemSelectedListener onItemSelectedListener;

    public GameInviteFriendsAdapter(Context context, List<GameInviteFriendsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Redraws all rows from the new list.
     */
    public void refresh(Context context, List<GameInviteFriendsBean> list) {
        this.context = context;
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_game_invite_friends, null);
        return new GameInviteFriendsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GameInviteFriendsViewHolder) {
            final GameInviteFriendsViewHolder gameInviteFriendsViewHolder = (GameInviteFriendsViewHolder) holder;
            final GameInviteFriendsBean customGameInviteFriendsBean = list.get(position);
            String userIcon = UrlFactory.getUserIcon(context, String.valueOf(customGameInviteFriendsBean.getNumber()));
            // Passes null as the gender argument that the member adapter fills from its bean.
            PicassoUtil.loadUserIcon(userIcon, null, gameInviteFriendsViewHolder.civGameInviteListIcon);

            // The state is matched by equals on the literal, so a null state matches no branch.
            // "Online" gives level 1. "PushOnline" and "Offline" give level 2 with one shared
            // color. "Room" and "Game" give level 3 with another shared color. Any other value
            // leaves the label, color and level from the previous bind of this holder.
            if ("Online".equals(customGameInviteFriendsBean.getOnlineState())) {
                gameInviteFriendsViewHolder.tvGameInviteListStatus.setText("在线");
                gameInviteFriendsViewHolder.tvGameInviteListStatus.setTextColor(context.getResources().getColor(R.color.color_23B20B));
                gameInviteFriendsViewHolder.grvGameInviteListStatus.setLevel(1);
            } else if ("PushOnline".equals(customGameInviteFriendsBean.getOnlineState())) {
                gameInviteFriendsViewHolder.tvGameInviteListStatus.setText("离线");
                gameInviteFriendsViewHolder.tvGameInviteListStatus.setTextColor(context.getResources().getColor(R.color.color_D0CDCD));
                gameInviteFriendsViewHolder.grvGameInviteListStatus.setLevel(2);
            } else if ("Offline".equals(customGameInviteFriendsBean.getOnlineState())) {
                gameInviteFriendsViewHolder.tvGameInviteListStatus.setText("下线");
                gameInviteFriendsViewHolder.tvGameInviteListStatus.setTextColor(context.getResources().getColor(R.color.color_D0CDCD));
                gameInviteFriendsViewHolder.grvGameInviteListStatus.setLevel(2);
            } else if ("Room".equals(customGameInviteFriendsBean.getOnlineState())) {
                gameInviteFriendsViewHolder.tvGameInviteListStatus.setText("房间中");
                gameInviteFriendsViewHolder.tvGameInviteListStatus.setTextColor(context.getResources().getColor(R.color.color_FE7C7C));
                gameInviteFriendsViewHolder.grvGameInviteListStatus.setLevel(3);
            } else if ("Game".equals(customGameInviteFriendsBean.getOnlineState())) {
                gameInviteFriendsViewHolder.tvGameInviteListStatus.setText("游戏中");
                gameInviteFriendsViewHolder.tvGameInviteListStatus.setTextColor(context.getResources().getColor(R.color.color_FE7C7C));
                gameInviteFriendsViewHolder.grvGameInviteListStatus.setLevel(3);
            }
            // String concatenation turns a null name into the text "null" instead of throwing.
            gameInviteFriendsViewHolder.tvGameInviteListTitle.setText("" + customGameInviteFriendsBean.getName());
            gameInviteFriendsViewHolder.rtvGameInviteListAgree.setOnClickListener(v -> {
                // Copies the field to a local so the null check and the call see the same
                // reference.
                OnItemSelectedListener listener = onItemSelectedListener;
                if (listener != null) {
                    // The id is read from the list at click time rather than captured at bind
                    // time, so it reflects whatever list refresh last installed.
                    listener.onClick(position, list.get(position).getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        /**
         * The id arrives boxed as a Long.
         */
        void onClick(int position, Long id);
    }
}
