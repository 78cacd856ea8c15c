/*
 * Backs a set of tag buttons whose final entry acts as an add button. The constructor, addAll and
 * add keep an empty string at the end of the list as that slot, and getView draws it as "+ 添加"
 * wired to the add listener. When isSelectedAll is set, the other entries show a close icon that
 * deletes them; otherwise they render as selected or unselected depending on selectedItem.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.ViewHolder;

import java.util.Collection;
import java.util.List;

public class TeseAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;
	private AddTeseTagListener mListener;


	/**
	 * -1 matches no position, so every ordinary entry renders unselected.
	 */
	private int selectedItem = -1;
	private boolean isSelectedAll = false;


	public TeseAdapter(Context context, List<String> list, boolean isSelectedAll) {
		this.isSelectedAll = isSelectedAll;
		this.context = context;
		this.list = list;
		// The empty add slot is appended to the caller's list itself.
		this.list.add("");
	}


	/**
	 * Takes the list as given, without appending a slot, so its last element is what getView draws
	 * as the add button.
	 */
	public void refresh(Context context, List<String> list, boolean isSelectedAll){
		this.isSelectedAll = isSelectedAll;
		this.context = context;
		this.list = list;
		notifyDataSetChanged();
	}


	public void setOnAddTeseTagListener(AddTeseTagListener listener){
		this.mListener = listener;
	}



	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}



	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_posttype, null);
		}
		final ImageView iv_posttype_close = (ImageView) ViewHolder.get(convertView, R.id.iv_posttype_close);
		final Button btn_posttype_title = (Button) ViewHolder.get(convertView, R.id.btn_posttype_title);

		btn_posttype_title.setText(list.get(position));

		// the last entry is the "add" button
		if (position != list.size() - 1){
			// Clears a listener that a recycled view may still hold from when it was the add
			// button.
			btn_posttype_title.setOnClickListener(null);
			if (isSelectedAll){
				btn_posttype_title.setTextColor(context.getResources().getColor(R.color.white));
				btn_posttype_title.setBackgroundResource(R.drawable.btn_confirm_bg);
				iv_posttype_close.setVisibility(View.VISIBLE);
				iv_posttype_close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// position is the one captured when this row was bound; the list keeps its
						// trailing slot, so the add button survives the removal.
						list.remove(position);
						refresh(context, list, true);
					}
				});
			}
			else {
				iv_posttype_close.setVisibility(View.GONE);

				if (position == selectedItem ){
					btn_posttype_title.setTag(true);
					btn_posttype_title.setTextColor(context.getResources().getColor(R.color.white));
					btn_posttype_title.setBackgroundResource(R.drawable.btn_confirm_bg);
				} else {
					btn_posttype_title.setTag(false);
					btn_posttype_title.setTextColor(context.getResources().getColor(R.color.block_font_bg));
					btn_posttype_title.setBackgroundResource(R.drawable.btn_notconfirm_bg);
				}
			}
		} else {
			btn_posttype_title.setText("+ 添加");
			btn_posttype_title.setTextColor(ContextCompat.getColor(context, R.color.block_font_bg));
			iv_posttype_close.setVisibility(View.GONE);
			btn_posttype_title.setBackgroundResource(R.drawable.btn_notconfirm_bg);
			btn_posttype_title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A listener must have been set through setOnAddTeseTagListener before this
					// tap.
					mListener.onAdd();
				}
			});
		}
		return convertView;
	}


	public void addAll(Collection<String> teses) {
		clear();
		list.addAll(teses);
		list.add("");
		notifyDataSetChanged();
	}


	public void add(String tese){
		// Drops the trailing slot, appends the tag, then restores the slot, so ["a", ""] becomes
		// ["a", "b", ""]; the list must hold at least one element.
		list.remove(list.size() -1);
		list.add(tese);
		list.add("");
		notifyDataSetChanged();
	}


	/**
	 * Removes the add slot too, leaving the list empty until addAll refills it.
	 */
	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}



	public void remove(int position){
		list.remove(position);
		notifyDataSetChanged();
	}


	public List<String> getList() {
		return list;
	}





	public interface AddTeseTagListener{
		void onAdd();
	}
}
