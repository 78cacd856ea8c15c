/*
 * Shows a list as single-choice items in a RecyclerView, with mTag recording which position is
 * selected. One layout serves the whole list; it is chosen by the type given at construction
 * (default 1, screen buttons) and returned for every position by getItemViewType. Binding paints
 * each item as selected or not from mTag. A click selects that position, clears all others,
 * redraws the list and reports the position to the IActionFinish listener if one is set. refresh,
 * reset and getSelectId read or rewrite the same selection state from outside.
 */
package com.sh.iwantstudy.adpater.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.utils.DensityUtil;

import java.util.List;

public class ScreenCommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private Context context;
	private List<T> list;
	private IActionFinish iActionFinish;// 条目或内部控件点击回调
	/**
	 * Selection flag per position. A key that was never written reads as false from
	 * SparseBooleanArray.get.
	 */
	private SparseBooleanArray mTag = new SparseBooleanArray();

	/**
	 * Starts with nothing selected and mType left at 1, so getSelectId returns 0 until an item is
	 * clicked.
	 */
	public ScreenCommonAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
		for (int i = 0; i < list.size(); i++)
		{
			mTag.put(i, false);
		}
	}

	/**
	 * Layout mode for the whole list. Values 2, 3 and 4 match the constants below, and any other
	 * value falls back to the screen-button layout.
	 */
	private int mType = 1;
	public static final int SCREEN_VIEW_TYPE = 1;
	public static final int WEB_TITLE_TYPE = 2;
	public static final int WEB_SUBTITLE_TYPE = 3;
	public static final int CHANGE_BAR_TYPE = 4;

	/**
	 * The result depends only on mType, so every position gets the same type; for example, mType 7
	 * gives SCREEN_VIEW_TYPE everywhere.
	 */
	@Override
	public int getItemViewType(int position) {
		if (mType == 2)
		{
			return WEB_TITLE_TYPE;
		}
		else if (mType == 3)
		{
			return WEB_SUBTITLE_TYPE;
		}
		else if (mType == 4)
		{
			return CHANGE_BAR_TYPE;
		}
		else
		{
			return SCREEN_VIEW_TYPE;
		}
	}

	/**
	 * Marks the first item as selected, so with three items getSelectId returns 1; an empty list
	 * leaves nothing selected.
	 */
	public ScreenCommonAdapter(Context context, List<T> list, int type) {
		this.context = context;
		this.list = list;
		for (int i = 0; i < list.size(); i++)
		{
			if (i == 0)
			{
				mTag.put(i, true);
			}
			else
			{
				mTag.put(i, false);
			}
		}
		this.mType = type;
	}

	/**
	 * Replaces the list and selects only the given position. A position outside 0 to size-1
	 * matches no index, so every item ends up unselected.
	 */
	public void refresh(Context context, List<T> list, int position) {
		this.context = context;
		this.list = list;
		for (int i = 0; i < list.size(); i++)
		{
			if (i == position)
			{
				mTag.put(i, true);
			}
			else
			{
				mTag.put(i, false);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * getItemViewType only returns the four constants, so one of these branches always creates the
	 * holder.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		View view;
		if (viewType == SCREEN_VIEW_TYPE)
		{
			view = LayoutInflater.from(context).inflate(R.layout.item_common_screen, parent, false);
			holder = new ScreenCommonViewHolder(view);
		}
		else if (viewType == WEB_TITLE_TYPE)
		{
			view = LayoutInflater.from(context).inflate(R.layout.item_match_title_v2, parent, false);
			holder = new WebTitleViewHolder(view);
		}
		else if (viewType == WEB_SUBTITLE_TYPE)
		{
			view = LayoutInflater.from(context).inflate(R.layout.item_match_subtitle_v2, parent, false);
			holder = new WebSubTitleViewHolder(view);
		}
		else if (viewType == CHANGE_BAR_TYPE)
		{
			view = LayoutInflater.from(context).inflate(R.layout.item_match_top_title_v2, parent, false);
			holder = new ChangeBarViewHolder(view);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder hd, final int position) {
		// Only String items are drawn; for any other item type the holder is left as it is.
		final T t = list.get(position);
		if (hd instanceof ScreenCommonViewHolder)
		{
			if (t instanceof String)
			{
				ScreenCommonViewHolder holder = (ScreenCommonViewHolder) hd;
				String s = (String) t;
				holder.btnCommonScreen.setText(s);
				// Unselected buttons get the off background and one text colour; the selected
				// button gets the on background and the other colour.
				if (!mTag.get(position))
				{
					holder.btnCommonScreen.setBackgroundResource(R.drawable.bg_screen_item_off);
					holder.btnCommonScreen.setTextColor(context.getResources().getColor(R.color.color_787777));
				}
				else
				{
					holder.btnCommonScreen.setTextColor(context.getResources().getColor(R.color.color_FA9090));
					holder.btnCommonScreen.setBackgroundResource(R.drawable.bg_screen_item_on);
				}

				// The listener captures this bind's position. It sets that flag, clears every
				// other flag, and redraws the whole list so the previously selected item is
				// repainted too. It then passes an empty string and the position to the listener.
				// For example, clicking position 2 of 4 leaves the flags false, false, true,
				// false.
				holder.btnCommonScreen.setOnClickListener(v ->
				{
					mTag.put(position, true);
					for (int i = 0; i < list.size(); i++)
					{
						if (i != position)
						{
							mTag.put(i, false);
						}
					}
					notifyDataSetChanged();

					if (iActionFinish != null) iActionFinish.doAction("", position);
				});
			}
		}
		else if (hd instanceof WebTitleViewHolder)
		{
			if (t instanceof String)
			{
				WebTitleViewHolder holder = (WebTitleViewHolder) hd;
				String s = (String) t;
				holder.tvMatchTitleItemV2.setText(s);
				// The indicator under the title is shown only for the selected item. This branch
				// runs when mType is 2, which is the only mode that creates this holder.
				if (mType == 2)
				{
					if (mTag.get(position))
					{
						holder.tvMatchTitleItemV2.setTextColor(context.getResources().getColor(R.color.color_4E87F9));
						holder.ivMatchTitleItemV2.setBackgroundResource(R.color.color_4E87F9);
						holder.ivMatchTitleItemV2.setVisibility(View.VISIBLE);
					}
					else
					{
						holder.tvMatchTitleItemV2.setTextColor(context.getResources().getColor(R.color.color_262626));
						holder.ivMatchTitleItemV2.setBackgroundResource(R.color.color_262626);
						holder.ivMatchTitleItemV2.setVisibility(View.GONE);
					}
				}

				holder.llMatchTitleItemV2.setOnClickListener(v ->
				{
					mTag.put(position, true);
					for (int i = 0; i < list.size(); i++)
					{
						if (i != position)
						{
							mTag.put(i, false);
						}
					}
					notifyDataSetChanged();

					if (iActionFinish != null) iActionFinish.doAction("", position);
				});
			}
		}
		else if (hd instanceof WebSubTitleViewHolder)
		{
			if (t instanceof String)
			{
				WebSubTitleViewHolder holder = (WebSubTitleViewHolder) hd;
				String s = (String) t;
				holder.tvMatchSubTitleItemV2.setText(s);
				// The selected subtitle swaps to the yes background and the highlight colour; the
				// others use the no background.
				if (mTag.get(position))
				{
					holder.tvMatchSubTitleItemV2.setTextColor(context.getResources().getColor(R.color.color_4E87F9));
					holder.tvMatchSubTitleItemV2.setBackground(context.getResources().getDrawable(R.drawable.bg_subtitle_yes));
				}
				else
				{
					holder.tvMatchSubTitleItemV2
							.setTextColor(context.getResources().getColor(R.color.color_262626));
					holder.tvMatchSubTitleItemV2.setBackground(context.getResources().getDrawable(R.drawable.bg_subtitle_no));
				}
				holder.llMatchSubtitleItemV2.setOnClickListener(v ->
				{
					mTag.put(position, true);
					for (int i = 0; i < list.size(); i++)
					{
						if (i != position)
						{
							mTag.put(i, false);
						}
					}
					notifyDataSetChanged();

					if (iActionFinish != null) iActionFinish.doAction("", position);
				});
			}
		}
		else if (hd instanceof ChangeBarViewHolder)
		{
			if (t instanceof String)
			{
				ChangeBarViewHolder holder = (ChangeBarViewHolder) hd;
				String s = (String) t;
				holder.tvChangeTitleItemV2.setText(s);

				// The first item gets a right padding of 30 dp on top of the 10 dp top padding,
				// while later items get only the top padding. Both values go through
				// DensityUtil.dip2px with the context.
				if (position == 0)
				{
					holder.llChangeTitleItemV2.setPadding(0, DensityUtil.dip2px(context, 10), DensityUtil.dip2px(
							context,
							30), 0);
				}
				else
				{
					holder.llChangeTitleItemV2.setPadding(0, DensityUtil.dip2px(context, 10), 0, 0);
				}

				// As with the web titles, only the selected entry shows its indicator view and
				// uses the highlight colour.
				if (mTag.get(position))
				{
					holder.tvChangeTitleItemV2.setTextColor(context.getResources().getColor(R.color.color_ff5e15));
					holder.ivChangeTitleItemV2.setBackgroundResource(R.color.color_ff5e15);
					holder.ivChangeTitleItemV2.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.tvChangeTitleItemV2.setTextColor(context.getResources().getColor(R.color.color_262626));
					holder.ivChangeTitleItemV2.setBackgroundResource(R.color.color_262626);
					holder.ivChangeTitleItemV2.setVisibility(View.GONE);
				}

				holder.llChangeTitleItemV2.setOnClickListener(v ->
				{
					mTag.put(position, true);
					for (int i = 0; i < list.size(); i++)
					{
						if (i != position)
						{
							mTag.put(i, false);
						}
					}
					notifyDataSetChanged();

					if (iActionFinish != null) iActionFinish.doAction("", position);
				});
			}
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Returns the selected position plus one, or 0 when nothing is selected. For example, flags
	 * false, true, false give 2. If more than one flag were true, the loop breaks at the lowest
	 * one.
	 */
	public int getSelectId() {
		int selectId = 0;
		for (int i = 0; i < list.size(); i++)
		{
			if (mTag.get(i))
			{
				selectId = i + 1;
				break;
			}
		}
		return selectId;
	}

	/**
	 * Clears every selection and redraws, after which getSelectId returns 0.
	 */
	public void reset() {
		for (int i = 0; i < list.size(); i++)
		{
			mTag.put(i, false);
		}
		notifyDataSetChanged();
	}

	/**
	 * The listener is called after the selection is updated and notifyDataSetChanged is requested;
	 * passing null turns the callback off.
	 */
	public void setiActionFinish(IActionFinish iActionFinish) {
		this.iActionFinish = iActionFinish;
	}

}
