/*
 * Shows post categories as buttons in an AdapterView, in one of two modes chosen by the boolean
 * passed to the constructor or refresh. In normal mode one row at a time is highlighted: a tap
 * stores its index in selectedItem, redraws the list and reports the category's id, name and index
 * to the ITagFinish callback. In select-all mode every row is highlighted with a close icon.
 * Tapping the button or the icon removes that row and redraws, staying in that mode.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.listener.ITagFinish;
import com.sh.iwantstudy.utils.ViewHolder;

import java.util.List;

//******************************************************************************
//发帖选择类别
//******************************************************************************
public class PostTypeAdapter extends BaseAdapter {
	//标记列表选择的项
	private int selectedItem = -1;
	//声明接口
	private ITagFinish iTagFinish;
	/**
	 * True selects the all-highlighted, removable mode.
	 */
	private boolean isSelectedAll = false;
	private Context context;
	private List<TagsBean> list;

	public PostTypeAdapter(Context context, List<TagsBean> list, boolean bool) {
		isSelectedAll = bool;
		this.context = context;
		this.list = list;
	}

	public void refresh(Context context, List<TagsBean> list, boolean bool) {
		isSelectedAll = bool;
		this.context = context;
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int pos) {
		return list.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_posttype, null);
		}
		ImageView ivClose = ViewHolder.get(view, R.id.iv_posttype_close);
		final Button btnTitle = ViewHolder.get(view, R.id.btn_posttype_title);
		btnTitle.setText(list.get(position).getName());
			// Set for every row; in select-all mode it is replaced below, since a view keeps only
			// its last click listener.
			btnTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					setSelectedItem(position);
					// Invalidating redraws every row, so the old highlight is cleared and the new
					// one drawn. With rows A, B, C and B tapped, selectedItem becomes 1 and only B
					// gets the highlighted style.
					PostTypeAdapter.this.notifyDataSetInvalidated();
					if (iTagFinish != null) {
						iTagFinish.doAction(list.get(position).getId(), list.get(position).getName(), position);
					}
				}
			});

		if (isSelectedAll) {
			btnTitle.setTextColor(context.getResources().getColor(R.color.mine_head));
			btnTitle.setBackgroundResource(R.drawable.btn_drag_bg);
			ivClose.setVisibility(View.VISIBLE);
			btnTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removal changes the same list object the caller passed in and getList
					// returns; refresh then redraws with the shorter list.
					list.remove(position);
					refresh(context, list, true);
				}
			});
			ivClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					list.remove(position);
					refresh(context, list, true);
				}
			});
		} else {
			ivClose.setVisibility(View.GONE);
			// selectedItem starts at -1, which matches no row, so nothing is highlighted until the
			// first tap.
			if (position == selectedItem) {
				btnTitle.setTag(true);
				btnTitle.setTextColor(context.getResources().getColor(R.color.mine_head));
				btnTitle.setBackgroundResource(R.drawable.btn_drag_bg);
			} else {
				btnTitle.setTag(false);
				btnTitle.setTextColor(context.getResources().getColor(R.color.block_font_bg));
				btnTitle.setBackgroundResource(R.drawable.btn_notconfirm_bg);
			}
		}

		return view;
	}

	public void setSelectedItem(int selectedItem) {
		this.selectedItem = selectedItem;
	}

	public void setiTagFinish(ITagFinish iTagFinish) {
		this.iTagFinish = iTagFinish;
	}

	public int getSelectedItem() {
		return selectedItem;
	}


	public List<TagsBean> getList() {
		return list;
	}

}
