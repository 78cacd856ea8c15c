/*
 * Shows post categories as swipeable RecyclerView rows through the SwipeMenuAdapter base, which
 * calls onCreateContentView to inflate item_posttype and onCompatCreateViewHolder to wrap it.
 * Every row is drawn the same way, with white text, the drag background and a visible close icon.
 * Tapping a title reports the category's id, name and index to the ITagFinish callback and then
 * removes it. Tapping the close icon removes it without reporting. Each removal changes the list
 * the caller passed in and redraws all rows.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.listener.ITagFinish;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class PostTypeDragRecyclerAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {
	//复合布局的标签起点
	private static final int BASE_ITEM_TYPE_FOOTER = 200000;
	private Context context;
	private List<TagsBean> list;
	private int selectedItem = -1;
	//是否可以拖动的状态
	private boolean isCanDrag = false;
	private ITagFinish iTagFinish;
	private SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();

	public PostTypeDragRecyclerAdapter(Context context, List<TagsBean> list, boolean bool) {
		isCanDrag = bool;
		this.context = context;
		this.list = list;
	}

	public void refresh(Context context, List<TagsBean> list, boolean bool) {
		isCanDrag = bool;
		this.context = context;
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public View onCreateContentView(ViewGroup parent, int viewType) {
		// Inflated without a parent; SwipeMenuAdapter receives the view as the row content.
		return LayoutInflater.from(context).inflate(R.layout.item_posttype, null, false);
	}

	@Override
	public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
		return new PostTypeRecyclerViewHolder(realContentView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof PostTypeRecyclerViewHolder) {
			PostTypeRecyclerViewHolder viewHolder = (PostTypeRecyclerViewHolder) holder;
			//设置标签文字
			if (!TextUtils.isEmpty(list.get(position).getName())) {
				viewHolder.btnPosttypeTitle.setText(list.get(position).getName());
			}
			viewHolder.btnPosttypeTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					setSelectedItem(position);
					notifyItemChanged(position);
					// The callback runs before removal, so list.get(position) still refers to the
					// tapped item. With A, B, C and B tapped, the callback gets B's id, name and
					// 1. The list then becomes A, C, and the full redraw rebinds C at index 1 with
					// listeners that capture 1.
					if (iTagFinish != null) {
						iTagFinish.doAction(list.get(position).getId(), list.get(position).getName(), position);
					}
					list.remove(position);
					refresh(context, list, true);
				}
			});

			viewHolder.btnPosttypeTitle.setTextColor(context.getResources().getColor(R.color.white));
			viewHolder.btnPosttypeTitle.setBackgroundResource(R.drawable.btn_drag_bg);
			viewHolder.ivPosttypeClose.setVisibility(View.VISIBLE);
			viewHolder.ivPosttypeClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Same removal as a title tap, without the callback.
					list.remove(position);
					refresh(context, list, true);
				}
			});

		}
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty.
		return list != null ? list.size() : 0;
	}

	public void setSelectedItem(int selectedItem) {
		this.selectedItem = selectedItem;
	}

	class PostTypeRecyclerViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Package-visible so the ButterKnife binder can assign them.
		 */
		Button btnPosttypeTitle;
		ImageView ivPosttypeClose;


		PostTypeRecyclerViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public void setCanDrag(boolean canDrag) {
		isCanDrag = canDrag;
	}

	public void setiTagFinish(ITagFinish iTagFinish) {
		this.iTagFinish = iTagFinish;
	}

	public List<TagsBean> getList() {
		return list;
	}

}
