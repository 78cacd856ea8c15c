/*
 * Feeds a RecyclerView with teacher search results from a list of SearchDetailBean, one
 * item_find_teacher row per entry. onBindViewHolder fills a row with icon, name, gender mark, age,
 * signature, city and a flow of teaching tags, hiding each part whose data is empty. A row click
 * reaches the OnItemClickListener with the entry's type, number and name. The list may be null or
 * replaced through refresh, which rebinds all rows; getItemCount then reports zero for null. The
 * listener is read only at click time, so it can be set before or after binding.
 */
package com.sh.iwantstudy.adpater.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.TagNewAdapter;
import com.sh.iwantstudy.bean.SearchDetailBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.RecyclerImageView;

import java.util.Calendar;
import java.util.List;

public class SearchTeacherAdapter extends RecyclerView.Adapter<SearchTeacherAdapter.FindNewTeacherHolder> {

    private Context mContext;
    /**
     * May be null; both getItemCount and onBindViewHolder guard against it.
     */
    private List<SearchDetailBean> mData;
    /**
     * Checked for null inside the click handler, so rows bound before it was set still report
     * clicks once it is.
     */
    private OnItemClickListener mListener;

    public SearchTeacherAdapter(Context context, List<SearchDetailBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public FindNewTeacherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is not passed to inflate, so the root's layout_ attributes in
        // item_find_teacher are not applied against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_teacher, null);
        FindNewTeacherHolder holder = new FindNewTeacherHolder(view);
        return holder;
    }

    /**
     * Swaps in the new list reference without copying and redraws every row; null empties the
     * list.
     */
    public void refresh(List<SearchDetailBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FindNewTeacherHolder holder, int position) {
        if (mData != null) {
            // The icon address comes from the entry's number, and the gender goes to the loader
            // with it.
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext, String.valueOf(
                    mData.get(position).getNumber())), mData.get(position).getGender(),
                    holder.mIvFindTeacherIcon);
            holder.mTvFindTeacherName.setText(mData.get(position).getName());
            // Only these two exact gender strings show a sex icon; anything else, null included,
            // hides it and uses the female age background.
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
            String autograph = mData.get(position).getAutograph();
            // A null or empty signature is replaced by a fixed motto.
            holder.mTvFindTeacherDescription.setText(TextUtils.isEmpty(autograph) ? "这个世界唯一的公平就是坚持" : mData.get(position).getAutograph());
            if (!TextUtils.isEmpty(mData.get(position).getBirthYear())) {
                // Age is the current calendar year minus the birth year, regardless of birthday: a
                // birth year 40 below the current year shows 40岁. parseInt throws if the birth
                // year is not a number.
                int toDate = Calendar.getInstance().get(Calendar.YEAR);
                int age = toDate - Integer.parseInt(mData.get(position).getBirthYear());
                holder.mTvFindTeacherAge.setText(String.format("%d岁", age));
                holder.mTvFindTeacherAge.setVisibility(View.VISIBLE);
            } else {
                // Visibility is set on both branches because recycled holders keep whatever the
                // previous row left.
                holder.mTvFindTeacherAge.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mData.get(position).getAddressCity())) {
                holder.mTvFindTeacherAddress.setText(mData.get(position).getAddressCity());
                holder.mTvFindTeacherAddress.setVisibility(View.VISIBLE);
            } else {
                holder.mTvFindTeacherAddress.setVisibility(View.GONE);
            }
            // A null or empty tag list hides the tag area instead of showing an empty one.
            if (mData.get(position).getTeachingTagDtos() != null && mData.get(position).getTeachingTagDtos().size() > 0) {
                // A fresh tag adapter is made on every bind rather than reusing the recycled row's
                // adapter, and it is attached to the layout before clearAndAddAll fills it.
                TagNewAdapter adapter = new TagNewAdapter(mContext, TagNewAdapter.TagType.TEACHER_TAG);
                holder.mFtlFindTeacherTag.setAdapter(adapter);
                adapter.clearAndAddAll(mData.get(position).getTeachingTagDtos());
                holder.mFtlFindTeacherTag.setVisibility(View.VISIBLE);
            } else {
                holder.mFtlFindTeacherTag.setVisibility(View.GONE);
            }
            // The click handler reads mData at click time using the position captured here;
            // refresh rebinds every row, which replaces these handlers.
            holder.mRlContainer.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(mData.get(position).getType(),
                            mData.get(position).getNumber(),
                            mData.get(position).getName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null list, so no row is bound until refresh or the constructor supplies data.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Receives the clicked entry's type, number as a long, and name.
     */
    public interface OnItemClickListener {
        void onItemClick(String type, long number, String name);
    }

    /**
     * Its package-visible fields are written and cleared by the binder class; ButterKnife.bind in
     * the constructor fills all eight before the holder is used.
     */
    class FindNewTeacherHolder extends RecyclerView.ViewHolder {

        RelativeLayout mRlContainer;
        ImageView mIvFindTeacherIcon;
        TextView mTvFindTeacherName;
        RecyclerImageView mIvFindTeacherSex;
        TextView mTvFindTeacherAge;
        TextView mTvFindTeacherDescription;
        FlowTagLayout mFtlFindTeacherTag;
        TextView mTvFindTeacherAddress;

        public FindNewTeacherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
