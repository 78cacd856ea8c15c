/*
 * Shows attendees of either an activity or a match from a list of UserBean, each with avatar,
 * name, description and a click to that user's homepage. mType is fixed at construction and
 * compared with MatchActivityDetailFragment's two type constants to choose which bean getters feed
 * the row. The activity branch reads userNumber, autograph and userName; the match branch reads
 * number, description and name.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.matchactivity.MatchActivityDetailFragment;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 参加活动人员adapter
 */
public class AttendPersonAdapter extends RecyclerView.Adapter<AttendPersonAdapter.AttendPersonHolder> {

    private Context mContext;
    private List<UserBean> mData;
    /**
     * Must equal one of the two MatchActivityDetailFragment type constants for a row's views to be
     * filled.
     */
    private int mType;

    public AttendPersonAdapter(Context mContext, List<UserBean> list,int type) {
        this.mContext = mContext;
        this.mData = list;
        this.mType = type;
    }

    @Override
    public AttendPersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_attend_person, null);

        return new AttendPersonHolder(view);
    }

    @Override
    public void onBindViewHolder(AttendPersonHolder holder, int position) {

        if(mData != null){
            UserBean bean = mData.get(position);
            if(MatchActivityDetailFragment.TYPE_ATTEND_ACTIVITY == mType){
                // bean is captured by the click listener below. mData.get(position) is read again
                // for the gender and returns that same element.
                PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext, String.valueOf(bean.getUserNumber())), mData.get(position).getGender(), holder.mIvAttendpersonIcon);
                // Null or empty strings become "" before setText, so a missing autograph or name
                // shows blank.
                holder.mTvAttendpersonDescription.setText(TextUtils.isEmpty(bean.getAutograph())?"":bean.getAutograph());
                holder.mTvAttendpersonName.setText(!TextUtils.isEmpty(bean.getUserName())?bean.getUserName():"");
                // Unlike the fixed STUDY type in the other adapters, the homepage type here comes
                // from bean.getUserType(), keyed by userNumber.
                holder.mLlContainer.setOnClickListener(v->{
                    IntentUtil.getInstance().intentToHomepage(mContext, bean.getUserType(), String.valueOf(bean.getUserNumber()));
                });
            }else if(MatchActivityDetailFragment.TYPE_ATTEND_MATCH == mType){
                // The icon URL and the click below both use getNumber.
                PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext, String.valueOf(bean.getNumber())), mData.get(position).getGender(), holder.mIvAttendpersonIcon);
                holder.mTvAttendpersonDescription.setText(TextUtils.isEmpty(bean.getDescription())?"":bean.getDescription());
                holder.mTvAttendpersonName.setText(!TextUtils.isEmpty(bean.getName())?bean.getName():"");
                holder.mLlContainer.setOnClickListener(v->{
                    IntentUtil.getInstance().intentToHomepage(mContext, bean.getUserType(), String.valueOf(bean.getNumber()));
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData!=null?mData.size():0;
    }

    /**
     * Declared static, so the holder keeps no reference to the adapter. Its package-visible fields
     * are assigned by the ViewBinder.
     */
    public static class AttendPersonHolder extends RecyclerView.ViewHolder{

        CircleImageView mIvAttendpersonIcon;
        TextView mTvAttendpersonName;
        TextView mTvAttendpersonDescription;
        LinearLayout mLlContainer;

        public AttendPersonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
