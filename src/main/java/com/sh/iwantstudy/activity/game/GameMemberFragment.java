/*
 * Shows room members in a three-column grid of six slots, padding short lists with placeholder
 * entries, and sets the game title text. initData creates the adapter, so it must run before
 * setData or notifyDataSetChanged. Kick and user-info taps in the adapter are relayed to listeners
 * the host sets on this fragment.
 */
package com.sh.iwantstudy.activity.game;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.game.GameMemberAdapter;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.listener.IGameUserInfoListener;
import com.sh.iwantstudy.listener.IKickUserListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GameMemberFragment extends SeniorBaseFragment {


    /**
     * Assigned directly by GameMemberFragment$$ViewBinder, so they must stay non-private.
     */
    RecyclerView rvGameMemberRecycler;
    TextView tvGameTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_member;
    }

    /**
     * A single list instance: setData clears and refills it rather than reassigning, and
     * notifyDataSetChanged indexes into it.
     */
    private List<GameRoomUsersBean> mData = new ArrayList<>();
    private GameMemberAdapter gameMemberAdapter;
    /**
     * Host listeners; either may be null, in which case the relayed taps are dropped.
     */
    private IKickUserListener onKickUserListener;
    private IGameUserInfoListener onGameUserInfoListener;

    @Override
    protected void initData() {
        gameMemberAdapter = new GameMemberAdapter(getActivity(), mData);
        // 每行展示3个用户头像
        rvGameMemberRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        rvGameMemberRecycler.addItemDecoration(new GridItemDecoration(getActivity(), 0, ContextCompat.getColor(getContext(), R.color.color_EBEBEB)));
        rvGameMemberRecycler.setAdapter(gameMemberAdapter);
        // The wrapper reads the field at tap time, so the host can set its listener before or
        // after initData.
        gameMemberAdapter.setOnKickUserListener(new IKickUserListener() {
            @Override
            public void onKickUser(int position, long number) {
                if (onKickUserListener != null) {
                    onKickUserListener.onKickUser(position, number);
                }
            }
        });
        // 点击用户头像，获取用户名片信息
        gameMemberAdapter.setOnGameUserInfoListener(new IGameUserInfoListener() {
            @Override
            public void onGetGameUserInfo(int position, long number) {
                if (onGameUserInfoListener != null) {
                    onGameUserInfoListener.onGetGameUserInfo(position, number);
                }
            }
        });
    }

    /**
     * Pads the caller's own list in place, then copies it into mData. For example 4 users gain 2
     * placeholders (6 - 4) to fill six slots; 7 users give -1 and no padding; an empty list stays
     * empty and clears the grid.
     */
    public void setData(List<GameRoomUsersBean> data) {
        Log.e("5151STUDY", data.size() + "data size");
        // 不足6人时用空对象补齐
        if (data != null && data.size() > 0) {
            int emptyCount = 6 - data.size();
            for (int i = 0; i < emptyCount; i++) {
                data.add(new GameRoomUsersBean(true));
            }
        }
        this.mData.clear();
        this.mData.addAll(data);
        gameMemberAdapter.refresh(getActivity(), this.mData);
    }

    /**
     * Same padding as the one-argument setData, but also hands gameStatus to the adapter's
     * refresh.
     */
    public void setData(List<GameRoomUsersBean> data, int gameStatus) {
        Log.e("5151STUDY", data.size() + "data size");
        // 不足6人时用空对象补齐
        if (data != null && data.size() > 0) {
            int emptyCount = 6 - data.size();
            for (int i = 0; i < emptyCount; i++) {
                data.add(new GameRoomUsersBean(true));
            }
        }
        this.mData.clear();
        this.mData.addAll(data);
        gameMemberAdapter.refresh(getActivity(), this.mData, gameStatus);
    }

    /**
     * position must index mData, which includes placeholders; only that one item is redrawn.
     */
    public void notifyDataSetChanged(int position, boolean ready) {
        mData.get(position).setReady(ready);
        gameMemberAdapter.notifyItemChanged(position);
    }

    public void setOnKickUserListener(IKickUserListener onKickUserListener) {
        this.onKickUserListener = onKickUserListener;
    }

    public void setOnGameUserInfoListener(IGameUserInfoListener onGameUserInfoListener) {
        this.onGameUserInfoListener = onGameUserInfoListener;
    }

    public void setGameTitle(String title) {
        // Appending "" shows a null title as the text "null".
        tvGameTitle.setText(title + "");
    }
}
