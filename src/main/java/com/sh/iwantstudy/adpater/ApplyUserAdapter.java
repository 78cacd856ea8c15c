/*
 * Fills a list of people who signed up for an activity, one row per ApplyUserBean. The holder's
 * constructor binds its views through ButterKnife. onBindViewHolder writes the avatar, name, role
 * tag, team marker and sign-up time, then nests an ApplyUserDetailAdapter for that entry's
 * answers. A null list yields zero rows and no binding.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.ApplyUserBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.text.ParseException;
import java.util.List;

/**
 * 活动报名分析adapter
 */
public class ApplyUserAdapter extends RecyclerView.Adapter<ApplyUserAdapter.ApplyUserHolder>{
    private Context mContext;
    private List<ApplyUserBean> mData;

    public ApplyUserAdapter(Context context, List<ApplyUserBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ApplyUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the root's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apply_user, parent, false);
        ApplyUserHolder holder = new ApplyUserHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ApplyUserHolder holder, int position) {
        if (mData != null) {
            // The avatar URL comes from the user number. loadUserIcon's second argument, where
            // AttendPersonAdapter passes gender, is empty here.
            final ApplyUserBean bean = mData.get(position);
            //加载头像
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext,String.valueOf(bean.getUserNumber())),
                    "", holder.mIvApplyIcon);
            //加载类型，个人或者团体
            if ("TEAM".equals(bean.getType())) {
                // Only an exact "TEAM" type shows the marker, and the else branch hides it again
                // because holders are reused across rows.
                holder.mTvApplyType.setVisibility(View.VISIBLE);
            } else {
                holder.mTvApplyType.setVisibility(View.GONE);
            }
            //加载用户类型
            if ("TEACHER".equals(bean.getUserType())) {
                // Text, background and visibility are set together so a reused holder never keeps
                // another row's tag; any other role hides the tag.
                holder.mTvApplyTag.setText("老师");
                holder.mTvApplyTag.setBackgroundResource(R.drawable.bg_tag_teacher);
                holder.mTvApplyTag.setVisibility(View.VISIBLE);
            } else if ("ORG".equals(bean.getUserType())) {
                holder.mTvApplyTag.setText("机构");
                holder.mTvApplyTag.setBackgroundResource(R.drawable.bg_tag_org_1);
                holder.mTvApplyTag.setVisibility(View.VISIBLE);
            } else {
                holder.mTvApplyTag.setVisibility(View.GONE);
            }
            holder.mTvApplyName.setText(bean.getUserName());
            //加载提交报名时间
            try {
                // If calTimeDifference throws ParseException, getYYYYMMDDHHMM2 formats the same
                // createdAt value instead, so the time view still gets text.
                String time = CalendarUtil.calTimeDifference(bean.getCreatedAt());
                holder.mTvApplyTime.setText(time);
            } catch (ParseException e) {
                holder.mTvApplyTime.setText(CalendarUtil.getYYYYMMDDHHMM2(bean.getCreatedAt()));
            }
            //加载报名详情
            holder.mRvApplyDetail.setLayoutManager(new LinearLayoutManager(mContext));
            // A new detail adapter is made on every bind, so the nested list shows only this
            // bean's fields. Nested scrolling is off so the inner list leaves scrolling to the
            // outer one.
            holder.mRvApplyDetail.setAdapter(new ApplyUserDetailAdapter(mContext,bean));
            holder.mRvApplyDetail.setNestedScrollingEnabled(false);

            //点击容器，跳转至个人主页
            holder.mRlContainer.setOnClickListener(v->{
                // Uses a fixed "STUDY" type, not the bean's userType, keyed by the same user
                // number as the avatar.
                IntentUtil.getInstance().intentToHomepage(mContext, "STUDY", String.valueOf(bean.getUserNumber()));
            });

        }
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    class ApplyUserHolder extends RecyclerView.ViewHolder{
        RelativeLayout mRlContainer;
        ImageView mIvApplyIcon;
        TextView mTvApplyTime;
        TextView mTvApplyName;
        TextView mTvApplyTag;
        TextView mTvApplyType;
        RecyclerView mRvApplyDetail;

        public ApplyUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
