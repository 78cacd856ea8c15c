/*
 * Holder base that binds its views at construction and installs one click listener on the row for
 * the holder's whole life. The adapter may set or replace the target listener later, and clicks
 * that come before any listener is set are ignored.
 */
package com.sh.iwantstudy.adpater.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sh.iwantstudy.listener.IRecyclerItemListener;

import butterknife.ButterKnife;

/**
 * Base of the RecyclerView holders. It binds the
 * subclass fields through their $$ViewBinder and forwards a click on the whole row to the
 * listener set by the adapter.
 */
public class FatherViewHolder extends RecyclerView.ViewHolder {

	private IRecyclerItemListener mItemClickListener;

	public FatherViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					// getPosition is read at click time, so a recycled holder reports its current
					// row rather than the row it was created for.
					mItemClickListener.onItemClick(v, getPosition());
				}
			}
		});
	}

	public void setOnRecyclerItemClickListener(IRecyclerItemListener itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}
}
