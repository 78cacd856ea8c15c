/*
 * Lists room members as a single-choice RecyclerView. Only elements that are GameRoomUsersBean get
 * their views filled: the user icon goes into a small and a big circular view, and a badge is
 * chosen by getGruNo. mCountArray holds the chosen position. A tap marks only that position,
 * rebinds every row and then forwards the view and position to the listener given through
 * setOnRecyclerItemClickListener. A chosen row shows the big icon and hides the badge; every other
 * row shows the badge and hides the big icon.
 */
package com.sh.iwantstudy.adpater.game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

/**
 * T lets the adapter hold any item list, but onBindViewHolder fills views only for
 * GameRoomUsersBean elements.
 */
public class GameGiftMemberAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private IRecyclerItemListener onRecyclerItemClickListener;
    private List<T> list;
    /**
     * After any tap, at most one position within the current list size holds true.
     */
    private SparseBooleanArray mCountArray = new SparseBooleanArray(); // 记录点击状态

    public GameGiftMemberAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        // Seeds false for each initial index; the list must not be null.
        for (int i = 0; i < list.size(); i++) {
            mCountArray.put(i, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_game_gift_member, null);
        return new GameGiftMemberViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameGiftMemberViewHolder) {
            final GameGiftMemberViewHolder gameGiftMemberViewHolder = (GameGiftMemberViewHolder) holder;
            // The listener is replaced on each bind, so a recycled holder reports the position
            // that the holder itself passes in.
            gameGiftMemberViewHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Walks the whole current list so the previous choice is cleared. For example,
                    // with 4 items, a tap on 2 leaves false, false, true, false.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == pos) {
                            mCountArray.put(i, true);
                        } else {
                            mCountArray.put(i, false);
                        }
                    }
                    // State is updated and the rows redrawn before the outside listener runs.
                    notifyDataSetChanged();
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(view, pos);
                    }
                }
            });
            T t = list.get(position);
            if (t instanceof GameRoomUsersBean) {
                GameRoomUsersBean customGameRoomUserBean = (GameRoomUsersBean) t;
                // The icon URL is built from the user's number as a string; the same URL and
                // gender are loaded into both the small and the big icon.
                String userIcon = UrlFactory.getUserIcon(context, String.valueOf(customGameRoomUserBean.getNumber()));
                PicassoUtil.loadUserIcon(userIcon, customGameRoomUserBean.getGender(), gameGiftMemberViewHolder.civGameGiftMemberIcon);
                PicassoUtil.loadUserIcon(userIcon, customGameRoomUserBean.getGender(), gameGiftMemberViewHolder.civGameGiftMemberBigIcon);
                // getGruNo values 1 to 6 each pick one badge drawable. Any other value leaves the
                // background as it was, which can be the badge from a recycled row.
                if (customGameRoomUserBean.getGruNo() == 1) {
                    gameGiftMemberViewHolder.ivGameGiftMemberIcon.setBackgroundResource(R.mipmap.game_no1);
                } else if (customGameRoomUserBean.getGruNo() == 2) {
                    gameGiftMemberViewHolder.ivGameGiftMemberIcon.setBackgroundResource(R.mipmap.game_no2);
                } else if (customGameRoomUserBean.getGruNo() == 3) {
                    gameGiftMemberViewHolder.ivGameGiftMemberIcon.setBackgroundResource(R.mipmap.game_no3);
                } else if (customGameRoomUserBean.getGruNo() == 4) {
                    gameGiftMemberViewHolder.ivGameGiftMemberIcon.setBackgroundResource(R.mipmap.game_no4);
                } else if (customGameRoomUserBean.getGruNo() == 5) {
                    gameGiftMemberViewHolder.ivGameGiftMemberIcon.setBackgroundResource(R.mipmap.game_no5);
                } else if (customGameRoomUserBean.getGruNo() == 6) {
                    gameGiftMemberViewHolder.ivGameGiftMemberIcon.setBackgroundResource(R.mipmap.game_no6);
                }

                // The chosen row swaps the badge for the big icon; unchosen rows do the reverse.
                if (mCountArray.get(position)) {
                    gameGiftMemberViewHolder.civGameGiftMemberBigIcon.setVisibility(View.VISIBLE);
                    gameGiftMemberViewHolder.ivGameGiftMemberIcon.setVisibility(View.GONE);
                } else {
                    gameGiftMemberViewHolder.ivGameGiftMemberIcon.setVisibility(View.VISIBLE);
                    gameGiftMemberViewHolder.civGameGiftMemberBigIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnRecyclerItemClickListener(IRecyclerItemListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
