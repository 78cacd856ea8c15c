/*
 * Feeds a RecyclerView with student search results from a list of SearchDetailBean, one
 * item_find_student row per entry. onBindViewHolder fills a row with the user icon, name, gender
 * mark, age, signature text and city, hiding parts whose data is empty, and forwards a row click
 * to an OnItemClickListener with the entry's type, number and name. The list may be null or
 * swapped through refresh, which triggers a full rebind; getItemCount reports zero while it is
 * null. The listener can be set at any time because it is read only when a click happens.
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
import com.sh.iwantstudy.bean.SearchDetailBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.RecyclerImageView;

import java.util.Calendar;
import java.util.List;

public class SearchStudentAdapter extends RecyclerView.Adapter<SearchStudentAdapter.SearchStudentHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount and onBindViewHolder both check for that.
     */
    private List<SearchDetailBean> mData;
    /**
     * Read when a row is clicked, not when it is bound, so a listener set after binding still
     * receives clicks; while null, clicks do nothing.
     */
    private OnItemClickListener mListener;

    public SearchStudentAdapter(Context context, List<SearchDetailBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row; passing null
     * empties the list.
     */
    public void refresh(List<SearchDetailBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public SearchStudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without the parent, so the layout_ attributes on the row's root element are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_student, null);
        SearchStudentHolder holder = new SearchStudentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchStudentHolder holder, int position) {
        // getItemCount returns zero for a null list, so this guard only matters if binding is
        // requested anyway.
        if (mData != null) {
            // The icon address is built from the entry's number; the gender goes along to the
            // loader too.
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext, String.valueOf(
                    mData.get(position).getNumber())), mData.get(position).getGender(),
                    holder.mIvFindTeacherIcon);
            holder.mTvFindTeacherName.setText(mData.get(position).getName());
            // Gender is matched as an exact string; any other value, including null, hides the sex
            // icon and still gives the age label the female background.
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
            // A null or empty signature shows fixed placeholder text instead.
            holder.mTvFindTeacherDescription.setText(TextUtils.isEmpty(autograph) ? "Ta什么也没说" : mData.get(position).getAutograph());
            if (!TextUtils.isEmpty(mData.get(position).getBirthYear())) {
                // Age is the current calendar year minus the birth year, ignoring month and day: a
                // birth year 30 below the current year shows 30岁. A non-numeric birth year makes
                // parseInt throw.
                int toDate = Calendar.getInstance().get(Calendar.YEAR);
                int age = toDate - Integer.parseInt(mData.get(position).getBirthYear());
                holder.mTvFindTeacherAge.setText(String.format("%d岁", age));
                holder.mTvFindTeacherAge.setVisibility(View.VISIBLE);
            } else {
                // Every branch sets visibility explicitly because holders are recycled and would
                // otherwise keep the previous row's state.
                holder.mTvFindTeacherAge.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mData.get(position).getAddressCity())) {
                holder.mTvFindTeacherAddress.setText(mData.get(position).getAddressCity());
                holder.mTvFindTeacherAddress.setVisibility(View.VISIBLE);
            } else {
                holder.mTvFindTeacherAddress.setVisibility(View.GONE);
            }
            // The lambda looks mData up at click time with the position captured at bind; refresh
            // rebinds every row, which replaces these listeners.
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
        return mData != null ? mData.size() : 0;
    }

    /**
     * The fields stay package-visible because the binder class assigns and clears them directly;
     * ButterKnife.bind in the constructor fills them all before the holder is returned.
     */
    class SearchStudentHolder extends RecyclerView.ViewHolder {

        RelativeLayout mRlContainer;
        ImageView mIvFindTeacherIcon;
        TextView mTvFindTeacherName;
        RecyclerImageView mIvFindTeacherSex;
        TextView mTvFindTeacherAge;
        TextView mTvFindTeacherDescription;
        TextView mTvFindTeacherAddress;

        public SearchStudentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked entry's type, its number as a long and its name.
         */
        void onItemClick(String type, long number, String name);
    }
}
