/*
 * Lists the players of a game room, each shown as an avatar loaded from the player's number next
 * to the player's name, with no click handling.
 */
package com.sh.iwantstudy.adpater.game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

/**
 * 展示游戏房间的玩家信息
 */

public class GameRoomInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GameRoomUsersBean> list;

    public GameRoomInfoAdapter(Context context, List<GameRoomUsersBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_room_info, null);
        return new GameRoomInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameRoomInfoViewHolder) {
            GameRoomInfoViewHolder gameRoomInfoViewHolder = (GameRoomInfoViewHolder) holder;
            final GameRoomUsersBean bean = list.get(position);
            // A null gender falls back to "男" before the icon is loaded.
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, String.valueOf(bean.getNumber()))
                    , bean.getGender() != null ? bean.getGender() : "男", gameRoomInfoViewHolder.ivGameRoomInfo);
            // Concatenating with an empty string shows a null name as the text "null" instead of
            // throwing.
            gameRoomInfoViewHolder.tvGameRoomInfo.setText(bean.getName() + "");
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is the row count.
        return list.size();
    }
}
