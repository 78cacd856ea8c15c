/*
 * Fills a RecyclerView with one teacher row per HomeCommonBean. onCreateViewHolder inflates the
 * row layout, and the holder's constructor binds its views through ButterKnife. onBindViewHolder
 * then sets the avatar, name, gender icon, age, description, city and tags from the bean at that
 * position, hiding views whose data is empty. The same list reference backs binding, the item
 * count and the click handlers, and refresh swaps it and redraws every row. A tap on a row passes
 * the bean's type and user number to the listener set through setOnItemClickListener.
 */
package com.sh.iwantstudy.adpater.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.TagNewAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.RecyclerImageView;

import java.util.Calendar;
import java.util.List;

/**
 * Description: 发现老师adapter
 */

public class FindNewTeacherAdapter extends RecyclerView.Adapter<FindNewTeacherAdapter.FindNewTeacherHolder> {

    private Context mContext;
    /**
     * Holds the caller's list reference without copying it, so changes to that list appear only
     * after refresh or a notify call.
     */
    private List<HomeCommonBean> mData;
    /**
     * May stay null; taps are then ignored, because the click handler checks it at tap time.
     */
    private OnItemClickListener mListener;

    public FindNewTeacherAdapter(Context context, List<HomeCommonBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public FindNewTeacherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_find_teacher, null);
        FindNewTeacherHolder holder = new FindNewTeacherHolder(headerView);
        return holder;
    }

    /**
     * A null list is accepted and yields zero rows through getItemCount. notifyDataSetChanged
     * rebinds all visible rows.
     */
    public void refresh(List<HomeCommonBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FindNewTeacherHolder holder, final int position) {
        if (mData != null) {

            String headImage = UrlFactory.getUserIcon(mContext, String.valueOf(mData.get(position).getUserNumber()));
            PicassoUtil.loadUserIcon(headImage, mData.get(position).getGender(), holder.mIvFindTeacherIcon);
            holder.mTvFindTeacherName.setText(mData.get(position).getShowName());

            // "男" selects the _m sex icon and age background, "女" the _f ones. Any other value,
            // including null, hides the icon but still gives the age badge the _f background.
            // Every branch sets visibility explicitly because a recycled holder keeps the previous
            // row's state.
            if ("男".equals(mData.get(position).getGender())) {
                holder.mIvFindTeacherSex.setImageResource(R.mipmap.icon_hpf_sex_m);
                holder.mTvFindTeacherAge.setBackgroundResource(R.drawable.shape_age_bg_m);
                holder.mIvFindTeacherSex.setVisibility(View.VISIBLE);
            } else if ("女".equals(mData.get(position).getGender())) {
                holder.mIvFindTeacherSex.setImageResource(R.mipmap.icon_hpf_sex_f);
                holder.mTvFindTeacherAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                holder.mIvFindTeacherSex.setVisibility(View.VISIBLE);
            } else {
                holder.mTvFindTeacherAge.setBackgroundResource(R.drawable.shape_age_bg_f);
                holder.mIvFindTeacherSex.setVisibility(View.GONE);
            }

            // The description falls back in order: the pingxue title, then the autograph, then a
            // fixed default sentence when both are empty.
            if (TextUtils.isEmpty(mData.get(position).getPingxueTitle())) {
                if (TextUtils.isEmpty(mData.get(position).getAutograph())) {
                    holder.mTvFindTeacherDescription.setText("这个世界唯一的公平就是坚持");
                } else {
                    holder.mTvFindTeacherDescription.setText(mData.get(position).getAutograph());
                }
            } else {
                holder.mTvFindTeacherDescription.setText(mData.get(position).getPingxueTitle());
            }

            // Age uses the year only, with month and day ignored: current calendar year minus
            // birth year. A birth year ten years before the current one shows "10岁". An empty
            // birth year hides the badge.
            if (!TextUtils.isEmpty(mData.get(position).getBirthYear())) {
                Calendar calendar = Calendar.getInstance();
                int nowYear = calendar.get(Calendar.YEAR);
                int birthYear = Integer.parseInt(mData.get(position).getBirthYear());
                int age = nowYear - birthYear;
                holder.mTvFindTeacherAge.setText(String.format("%d岁", age));
                holder.mTvFindTeacherAge.setVisibility(View.VISIBLE);
            } else {
                holder.mTvFindTeacherAge.setVisibility(View.GONE);
            }

            // The city text is shown only when non-empty and hidden otherwise, so a recycled row
            // never shows the previous row's city.
            if (!TextUtils.isEmpty(mData.get(position).getAddressCity())) {
                holder.mTvFindTeacherAddress.setText(mData.get(position).getAddressCity());
                holder.mTvFindTeacherAddress.setVisibility(View.VISIBLE);
            } else {
                holder.mTvFindTeacherAddress.setVisibility(View.GONE);
            }

            // A new TagNewAdapter is built on every bind and set on the flow layout before the
            // tags are loaded into it. The layout therefore never shows tags left from a recycled
            // row.
            if (mData.get(position).getTeachingTagDtos() != null && mData.get(position).getTeachingTagDtos().size() > 0) {
                final TagNewAdapter mAdapter = new TagNewAdapter(mContext, TagNewAdapter.TagType.TEACHER_TAG);
                holder.mFtlFindTeacherTag.setAdapter(mAdapter);
                mAdapter.clearAndAddAll(mData.get(position).getTeachingTagDtos());
                holder.mFtlFindTeacherTag.setVisibility(View.VISIBLE);
            } else {
                holder.mFtlFindTeacherTag.setVisibility(View.GONE);
            }

            // position is captured at bind time. The listener check happens when the row is
            // tapped, so a listener set after binding still receives the tap.
            holder.mRlContainer.setOnClickListener((view) -> {
                if (mListener != null) {
                    mListener.onItemClick(mData.get(position).getType(), mData.get(position).getUserNumber());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called for it.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Views are bound in the constructor, so every field is set before onBindViewHolder first uses
     * the holder.
     */
    class FindNewTeacherHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_container)
        RelativeLayout mRlContainer;
        @Bind(R.id.iv_find_teacher_icon)
        ImageView mIvFindTeacherIcon;
        @Bind(R.id.tv_find_teacher_name)
        TextView mTvFindTeacherName;
        @Bind(R.id.iv_find_teacher_sex)
        RecyclerImageView mIvFindTeacherSex;
        @Bind(R.id.tv_find_teacher_age)
        TextView mTvFindTeacherAge;
        @Bind(R.id.tv_find_teacher_description)
        TextView mTvFindTeacherDescription;
        @Bind(R.id.ftl_find_teacher_tag)
        FlowTagLayout mFtlFindTeacherTag;
        @Bind(R.id.tv_find_teacher_address)
        TextView mTvFindTeacherAddress;

        public FindNewTeacherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped bean's type and user number.
     */
    public interface OnItemClickListener {

        void onItemClick(String type, long userNumber);

    }
}
