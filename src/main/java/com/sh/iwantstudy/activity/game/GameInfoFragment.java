package com.sh.iwantstudy.activity.game;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.game.GameRoomInfoAdapter;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc  房间信息
 */
public class GameInfoFragment extends SeniorBaseFragment {

    RecyclerView rvGameInfo;
    private GameRoomInfoAdapter gameMemberAdapter;
    /**
     * Shared with the adapter by reference, so changes to this list show up after
     * notifyDataSetChanged.
     */
    private List<GameRoomUsersBean> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
    
        return R.layout.fragment_game_info;
    }

    @Override
    protected void initData() {

        gameMemberAdapter = new GameRoomInfoAdapter(getActivity(), data);
        // A reversed layout places the newest entry nearest the bottom edge of the list.
        rvGameInfo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        rvGameInfo.setAdapter(gameMemberAdapter);
    }

    /**
     * Never called in this class, so the "created the room" entry is not added automatically.
     */
    private void readyData(){
        GameRoomUsersBean GameRoomUsersBean = new GameRoomUsersBean(false);
        // Long.parseLong throws if the stored user id is empty or not numeric.
        GameRoomUsersBean.setNumber(Long.parseLong(PersonalHelper.getInstance(getActivity()).getUserId()));
        GameRoomUsersBean.setName(PersonalHelper.getInstance(getActivity()).getUserName()+"创建了房间");

        data.add(GameRoomUsersBean);
    }


    /**
     * Must be called only after initData has run; before that the adapter is null.
     */
    public void addInfoData(long userId,String userName){

        GameRoomUsersBean GameRoomUsersBean = new GameRoomUsersBean(false);
        GameRoomUsersBean.setNumber(userId);
        GameRoomUsersBean.setName(userName);
        data.add(GameRoomUsersBean);
        gameMemberAdapter.notifyDataSetChanged();

    }



}
