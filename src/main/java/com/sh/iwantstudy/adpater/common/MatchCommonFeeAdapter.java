/*
 * Adapter for a fee-settings list with a single row: a team entry charged by head count, with a
 * nested list of group descriptions beneath it. The constructor adds one placeholder
 * TeamPriceListBean and marks row 0 as chosen in mTag. onlyAddAll replaces the descriptions and
 * the mode, then rebinds. Each bind builds a new nested MatchCommonDescAdapter over groupDescList
 * and sets the choice icon from mTag. Taps change the selection, through selectItem, only in INPUT
 * mode.
 */
package com.sh.iwantstudy.adpater.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TeamPriceListBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;

import java.util.ArrayList;
import java.util.List;

public class MatchCommonFeeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TEAM = 1;
    private static final int USER = 2;
    /**
     * Defaults to SHOW, where taps leave the selection alone. The constructor and onlyAddAll both
     * overwrite it.
     */
    private Type type = Type.SHOW;
    public enum Type {INPUT, SHOW};
    /**
     * Items for the nested description list. The same list instance is cleared and refilled, never
     * replaced.
     */
    private List<T> groupDescList;
    private List<TeamPriceListBean> mData;
    private Context context;
    /**
     * Selection flag for each row position. Positions that were never put read back as false.
     */
    private SparseBooleanArray mTag = new SparseBooleanArray();

    public MatchCommonFeeAdapter(Context context,Type type) {
        this.context = context;
        this.type = type;
        groupDescList = new ArrayList<>();
        mData = new ArrayList<>();
        TeamPriceListBean teamPriceListBean = new TeamPriceListBean();
        mData.add(teamPriceListBean);
        // With one item the loop runs once and only puts 0 → true, so the first row starts
        // selected.
        for (int i = 0; i < mData.size(); i++) {
            if (i == 0) {
                mTag.put(i, true);
            } else {
                mTag.put(i, false);
            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_newmatch_feeinfo, parent, false);
        // Every viewType gets the same layout and holder type.
        return new MatchCommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MatchCommonViewHolder) {
            ((MatchCommonViewHolder) holder).tvNewmatchFeename.setText("团体比赛(按报名人数收费)");
            ((MatchCommonViewHolder) holder).tvNewMatchDescription.setVisibility(View.GONE);
            ((MatchCommonViewHolder) holder).rvGroupMultiDesc.setVisibility(View.VISIBLE);
            // A new nested adapter is created on every bind, so the nested list shows
            // groupDescList as it stands at this bind.
            MatchCommonDescAdapter matchCommonDescAdapter = new MatchCommonDescAdapter(context,groupDescList);
            ((MatchCommonViewHolder) holder).rvGroupMultiDesc.setLayoutManager(new LinearLayoutManager(context));
            ((MatchCommonViewHolder) holder).rvGroupMultiDesc.setAdapter(matchCommonDescAdapter);

            // mTag.get returns false for a missing key, so a position with no entry shows the
            // unselected icon.
            if (!mTag.get(position)) {
                ((MatchCommonViewHolder) holder).ivNewmatchFeechoose.setBackgroundResource(R.mipmap.item_signup_choose_no);
            } else {
                ((MatchCommonViewHolder) holder).ivNewmatchFeechoose.setBackgroundResource(R.mipmap.item_signup_choose_yes);
            }
            ((MatchCommonViewHolder) holder).setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // In SHOW mode taps are ignored. The listener's own position argument is used
                    // here, not the position that was bound.
                    if(type == Type.INPUT) {
                        selectItem(position);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // mData only ever holds the placeholder added in the constructor, so the list shows one
        // row.
        return mData.size();
    }
    /**
     * Replaces the descriptions and the mode in one step. notifyDataSetChanged then rebinds the
     * row, which rebuilds its nested adapter with the new items.
     */
    public void onlyAddAll(List<T> lists,Type type) {
        this.type = type;
        groupDescList.clear();
        groupDescList.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * 选择一项
     */
    private void selectItem(int position) {
        // Example with one row: row 0 starts selected, a tap clears it, and a second tap selects
        // it again and clears every other row.
        if (!mTag.get(position)) {//如果未选中，则只针对该item选中
            //只选中当前View
            for (int i = 0; i < mData.size(); i++) {
                if (i == position) {
                    mTag.put(i, true);
                } else {
                    mTag.put(i, false);
                }
            }
        } else {
            //之前是选中了此项，点击之后，之前的选中项就变成未选中了
            mTag.put(position, false);
        }
        // Redraws all rows so each choice icon matches mTag.
        notifyDataSetChanged();
    }

}
