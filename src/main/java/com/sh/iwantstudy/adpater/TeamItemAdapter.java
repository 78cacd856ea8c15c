/*
 * Feeds a RecyclerView with one header row describing a user, followed by one row per team entry.
 * The adapter position is offset by one: position 0 always gets the header type and is filled from
 * the user record, and every later position reads the list entry one index back. Team rows show
 * the entry name, with a status icon appended for the pending and passed states, and a join button
 * whose text and visibility follow the same state. Taps on that button go to the registered
 * listener with the entry's ids and state.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TeamItemBean;
import com.sh.iwantstudy.bean.TeamItemUserBean;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

public class TeamItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    public final static int TYPE_HEAD = 0;
    public final static int TYPE_ITEM = 1;

    private Context mContext;
    private List<TeamItemBean> mData;

    /**
     * User shown in the header; when it is null the header row is created but left unfilled.
     */
    private TeamItemUserBean mUserData;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public TeamItemAdapter(Context context, List<TeamItemBean> data, TeamItemUserBean userData) {
        mContext = context;
        mData = data;
        mUserData = userData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD){
            View head = LayoutInflater.from(mContext).inflate(R.layout.layout_team_item_head, parent, false);
            return new TeamItemHeadHolder(head);
        }
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_team_item, parent, false);
        return new TeamItemHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            if (mUserData != null){
                TeamItemHeadHolder itemHeadHolder = (TeamItemHeadHolder) holder;
                PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext, String.valueOf(mUserData.getNumber())), "" , itemHeadHolder.mIvTeamUserIcon);
                itemHeadHolder.mTvTeamUserName.setText(mUserData.getName());
                // Only the two known user types show a tag; any other type hides it, which also
                // clears a tag left visible on a recycled header.
                if ("TEACHER".equals(mUserData.getType())) {
                    itemHeadHolder.mTvTeamUserTag.setVisibility(View.VISIBLE);
                    itemHeadHolder.mTvTeamUserTag.setText("老师");
                    itemHeadHolder.mTvTeamUserTag.setBackgroundResource(R.drawable.bg_tag_teacher);
                } else if ("ORG".equals(mUserData.getType())) {
                    itemHeadHolder.mTvTeamUserTag.setVisibility(View.VISIBLE);
                    itemHeadHolder.mTvTeamUserTag.setBackgroundResource(R.drawable.bg_tag_org_1);
                    itemHeadHolder.mTvTeamUserTag.setText("机构");
                } else {
                    itemHeadHolder.mTvTeamUserTag.setVisibility(View.GONE);
                }
                itemHeadHolder.mTvTeamUserDescription.setText(TextUtils.isEmpty(mUserData.getAutograph()) ? "Ta什么都没说" : mUserData.getAutograph());
                itemHeadHolder.mTvTeamUserAddress.setText(TextUtils.isEmpty(mUserData.getArea()) ? "未设置地址" : mUserData.getArea());
                // Tapping the avatar opens that user's homepage, passing the type and the number
                // as a string.
                itemHeadHolder.mIvTeamUserIcon.setOnClickListener(v -> IntentUtil.getInstance().intentToHomepage(mContext, mUserData.getType(), String.valueOf(mUserData.getNumber())));
            }
        } else if (mData != null){
            TeamItemHolder itemHeadHolder = (TeamItemHolder) holder;
            // The header occupies position 0, so the entry index is position minus one: position 3
            // reads mData.get(2).
            TeamItemBean item = mData.get(position - 1);
            // the trailing "$" is replaced by the join-state icon
            if ("Waiting".equals(item.getVerify())){
                SpannableString spannableString = new SpannableString(item.getItemName() + "  $");
                ImageSpan imageSpan = new ImageSpan(mContext,R.mipmap.icon_team_join_applying, ImageSpan.ALIGN_BASELINE);
                // The span covers only the final character: for a name "Art" the text "Art  $" has
                // length 6, so the icon replaces index 5 and the two spaces stay as a gap.
                spannableString.setSpan(imageSpan,spannableString.length()-1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemHeadHolder.mTvTeamItemName.setText(spannableString);
            } else if ("Pass".equals(item.getVerify())){
                SpannableString spannableString = new SpannableString(item.getItemName() + "  $");
                ImageSpan imageSpan = new ImageSpan(mContext,R.mipmap.icon_team_join_join, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(imageSpan,spannableString.length()-1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemHeadHolder.mTvTeamItemName.setText(spannableString);
            }else {
                itemHeadHolder.mTvTeamItemName.setText(item.getItemName());
            }
            // A passed entry hides the button; a pending entry offers to cancel the application,
            // and any other state offers to apply.
            itemHeadHolder.mTvTeamItemJoin.setVisibility("Pass".equals(item.getVerify())? View.GONE:View.VISIBLE);
            itemHeadHolder.mTvTeamItemJoin.setText("Waiting".equals(item.getVerify()) ? "取消申请" : "申请加入");
            itemHeadHolder.mTvTeamItemJoin.setOnClickListener(v -> {
                if (mOnItemClickListener != null){
                    // A missing eatuId is sent as 0, and the raw verify state is passed through
                    // unchanged.
                    mOnItemClickListener.onItemClick(item.getId(), item.getEatuId()!=null?item.getEatuId():0, item.getVerify() );
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the header; with a null list only the header is shown, so
        // onBindViewHolder never reads mData in that case.
        return mData != null ? mData.size() + 1 : 1;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_ITEM;
        }
    }






    /**
     * Header holder; its fields are filled by ButterKnife.bind in the constructor and are null
     * before that.
     */
    class TeamItemHeadHolder extends RecyclerView.ViewHolder{

        ImageView mIvTeamUserIcon;
        TextView mTvTeamUserName;
        TextView mTvTeamUserTag;
        TextView mTvTeamUserDescription;
        TextView mTvTeamUserAddress;
        LinearLayout mLlTeamItemHead;


        public TeamItemHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    class TeamItemHolder extends RecyclerView.ViewHolder{

        TextView mTvTeamItemJoin;
        TextView mTvTeamItemName;

        public TeamItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }




    /**
     * Receives join-button taps as the entry id, the eatuId (0 when absent) and the verify state.
     */
    public interface OnItemClickListener{
        void onItemClick(long id, long eatuId, String state);
    }
}
