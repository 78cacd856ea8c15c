/*
 * Lists an applicant's form answers as label/value rows inside ApplyUserAdapter's nested list. The
 * constructor picks a label set from the bean's type and fills mItemData with values keyed by the
 * same index as the label array. getItemCount returns the matching size, and onBindViewHolder
 * reads both the label and the value by position.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.ApplyUserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动报名用户详情
 */
public class ApplyUserDetailAdapter extends RecyclerView.Adapter<ApplyUserDetailAdapter.TextDetailHolder>{
    public static final int TYPE_USER = 1;
    public static final int TYPE_TEAM = 2;
    private Context mContext;
    /**
     * mItem[i] labels the value stored under key i in mItemData, so the two must stay aligned when
     * rows are added or reordered.
     */
    private String[] mItem;
    private Map<Integer,String> mItemData = new HashMap<>();
    /**
     * Stays 0 when the type is neither USER nor TEAM. Then mItem is null and getItemCount returns
     * 0, so onBindViewHolder is never asked to index it.
     */
    private int mType;

    public ApplyUserDetailAdapter(Context context, ApplyUserBean bean) {
        mContext = context;
        if ("USER".equals(bean.getType())) {
            mType = TYPE_USER;
        } else if ("TEAM".equals(bean.getType())) {
            mType = TYPE_TEAM;
        }
        if (mType == TYPE_USER) {
            mItem = new String[]{"姓名","电话","报名费用","报名套餐","参赛编号","上传作品"};
            mItemData.put(0, bean.getFullName());
            mItemData.put(1, bean.getPhone());
            mItemData.put(2, bean.getEvaluatePriceCharge());
            mItemData.put(3, bean.getEvaluatePriceTitle());
            mItemData.put(4, bean.getNumber());
            // A null or false hasWork reads as 未传; only true reads as 已传.
            mItemData.put(5, bean.getHasWork()==null||!bean.getHasWork() ? "未传" :"已传");
        } else if (mType == TYPE_TEAM) {
            mItem = new String[]{"姓名","电话","节目","总费用","团体人数","参赛编号","上传作品"};
            mItemData.put(0, bean.getFullName());
            mItemData.put(1, bean.getPhone());
            mItemData.put(2, bean.getItemName());
            mItemData.put(3, String.valueOf(bean.getTeamTotalPrice()));
            mItemData.put(4, String.valueOf(bean.getTeamCount()));
            mItemData.put(5, bean.getNumber());
            mItemData.put(6, bean.getHasWork()==null||!bean.getHasWork() ? "未传" :"已传");
        }
    }

    @Override
    public TextDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apply_user_detail, parent, false);
        TextDetailHolder holder = new TextDetailHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TextDetailHolder holder, int position) {
        // The label gets a full-width colon appended.
        holder.mTvApplyUserItem.setText(mItem[position]+"：");
        holder.mTvApplyUserContent.setText(mItemData.get(position));
        // Colors by value, not by position: any row whose text equals 已传 gets color_ff6121, and
        // everything else gets color_999999. For example, a TEAM bean with hasWork true shows
        // 上传作品： with 已传 in color_ff6121 at row 6.
        if ("已传".equals(mItemData.get(position))) {
            holder.mTvApplyUserContent.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff6121));
        } else {
            holder.mTvApplyUserContent.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        }
    }

    @Override
    public int getItemCount() {
        int i = 0;
        if (mType == TYPE_USER) {
            // 6 and 7 equal the lengths of the two label arrays, so change them together.
            i = 6;
        } else if (mType == TYPE_TEAM) {
            i = 7;
        }
        return i;
    }

    class TextDetailHolder extends RecyclerView.ViewHolder{
        TextView mTvApplyUserItem;
        TextView mTvApplyUserContent;

        public TextDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
