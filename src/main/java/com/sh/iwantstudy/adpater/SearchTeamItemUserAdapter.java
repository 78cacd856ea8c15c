/*
 * Shows team members in a RecyclerView, one row each with an avatar, a name and a role tag, and
 * opens the member's team item page when a row is tapped. onCreateViewHolder inflates the row, and
 * TeamItemUserHolder binds its views through ButterKnife. onBindViewHolder then fills those views
 * from the TeamItemUserBean at that position. The evaluate id given to the constructor is shared
 * by every row and is sent with the member's number on each click.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TeamItemUserBean;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

public class SearchTeamItemUserAdapter extends RecyclerView.Adapter<SearchTeamItemUserAdapter.TeamItemUserHolder> {

    private Context mContext;
    private List<TeamItemUserBean> mData;
    /**
     * Passed unchanged to IntentUtil on every row click; nothing in the adapter changes it after
     * construction.
     */
    private long mEvaluateId;

    //构造函数，传数据进来，局部变量赋值
    public SearchTeamItemUserAdapter(Context context, List<TeamItemUserBean> data,long mEvaluateId) {
        this.mContext=context;
        this.mData=data;
        this.mEvaluateId=mEvaluateId;
    }

    @Override
    //创建ViewHolder
    public TeamItemUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_team_user, parent, false);
        TeamItemUserHolder holder = new TeamItemUserHolder(view);
        return holder;
    }

    @Override
    //绑定数据
    public void onBindViewHolder(TeamItemUserHolder holder, int position) {

        if (mData!=null){
            // The bean is final so that the click listener set below captures this row's member. A
            // click sends mEvaluateId and that member's number, as a string, to IntentUtil.
            final TeamItemUserBean teamItemUserBean = mData.get(position);

            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext,String.valueOf(teamItemUserBean.getNumber())),"",holder.mIvSearchTeamUserIcon);
            holder.mTvSearchTeamUserName.setText(teamItemUserBean.getName());
            // TEACHER and ORG each show the tag with their own text and background, and any other
            // type, including null, hides it with GONE. Every branch sets visibility because
            // holders are recycled, so a tag shown for a teacher row would otherwise carry over to
            // the next member drawn in that holder.
            if ("TEACHER".equals(teamItemUserBean.getType())) {
                holder.mTvSearchTeamUserTag.setVisibility(View.VISIBLE);
                holder.mTvSearchTeamUserTag.setText("老师");
                holder.mTvSearchTeamUserTag.setBackgroundResource(R.drawable.bg_tag_teacher);
            } else if ("ORG".equals(teamItemUserBean.getType())) {
                holder.mTvSearchTeamUserTag.setVisibility(View.VISIBLE);
                holder.mTvSearchTeamUserTag.setBackgroundResource(R.drawable.bg_tag_org_1);
                holder.mTvSearchTeamUserTag.setText("机构");
            } else {
                holder.mTvSearchTeamUserTag.setVisibility(View.GONE);
            }

            //进入职工信息页
            holder.mRlSearchTeamUserContainer.setOnClickListener(v->IntentUtil.getInstance().intentToTeamItem(mContext,mEvaluateId,String.valueOf(teamItemUserBean.getNumber())));
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, which matches the null check in onBindViewHolder.
        return mData!=null?mData.size():0;
    }

    class TeamItemUserHolder extends RecyclerView.ViewHolder {

        RelativeLayout mRlSearchTeamUserContainer;
        ImageView mIvSearchTeamUserIcon;
        TextView mIvSearchTeamUserConfirm;
        TextView mTvSearchTeamUserName;
        TextView mTvSearchTeamUserTag;

        public TeamItemUserHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
