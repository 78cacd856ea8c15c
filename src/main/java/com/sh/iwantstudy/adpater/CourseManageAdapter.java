/*
 * Shows a list of courses, each row with its name, hourly price, a release-state label and a type
 * icon. Tapping a row's container passes that course's id to the registered listener. The holder
 * gets its fields from ButterKnife.bind in its constructor. refresh replaces the context and list
 * and redraws every row.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.CourseCommonBean;

import java.util.List;

public class CourseManageAdapter extends RecyclerView.Adapter<CourseManageAdapter.CourseManageViewHolder> {
	private Context mContext;
	private List<CourseCommonBean> mData;
	private OnItemClickListener mListener;
	
	public CourseManageAdapter(Context ctx, List<CourseCommonBean> data) {
		this.mContext = ctx;
		this.mData = data;
	}
	
	/**
	 * Swaps in the new list rather than merging; passing null makes getItemCount return 0.
	 */
	public void refresh(Context ctx, List<CourseCommonBean> data) {
		this.mContext = ctx;
		this.mData = data;
		notifyDataSetChanged();
	}
	
	public interface OnItemClickListener {
		/**
		 * Receives the id returned by getId for the tapped row's course.
		 */
		void onItemClick(long couserId);
	}
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mListener = listener;
	}
	
	@Override
	public CourseManageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_coursemanage, null);
		return new CourseManageViewHolder(v);
	}
	
	@Override public void onBindViewHolder(CourseManageViewHolder holder, final int position) {
		if (mData != null && mData.size() > 0) {
			CourseCommonBean bean = mData.get(position);
			holder.mTvCourseTitle.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
			// For example a price of 80 shows as "80元/小时".
			holder.mTvCoursePrice.setText(String.format("%s元/小时", bean.getPrice()));
			
			// Only the two known state strings change the label text and color; null or any other
			// value leaves the label as it was.
			if (bean.getState() != null) {
				if (bean.getState().equals("NotRelease")) {
					holder.mTvCourseState.setText("未发布");
					holder.mTvCourseState.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a90e2));
				} else if (bean.getState().equals("Release")) {
					holder.mTvCourseState.setText("已发布");
					holder.mTvCourseState.setTextColor(ContextCompat.getColor(mContext, R.color.color_a7a7a7));
				}
			}
			
			// The type icon is set only for "OneToOne" and cleared for other course types.
			if (bean.getType() != null && bean.getType().equals("OneToOne")) {
				holder.mIvCourseType.setImageResource(R.mipmap.icon_status_runnning);
			} else {
				holder.mIvCourseType.setImageDrawable(null);
			}
			
			// The click handler looks up mData at tap time, so it reads the current list at the
			// position captured when the row was bound.
			holder.mLlContainer.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					if (mListener != null) {
						mListener.onItemClick(mData.get(position).getId());
					}
				}
			});
		}
	}
	
	@Override
	public int getItemCount() {
		// A null list gives zero rows, so onBindViewHolder is never reached in that case.
		if (mData != null) {
			return mData.size();
		}
		return 0;
	}
	
	public static class CourseManageViewHolder extends RecyclerView.ViewHolder {
		ImageView mIvCourseType;
		TextView mTvCourseState;
		TextView mTvCourseTitle;
		TextView mTvCoursePrice;
		LinearLayout mLlContainer;
		
		public CourseManageViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
