/*
 * Feeds a list view from the counts list inside one MineBean, one row per ItemCountBean. Each row
 * shows the item's name and count, plus an icon picked by matching the name exactly against five
 * fixed labels. Rows are reused through convertView, so getView rebinds every field on each call.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.corelibs.utils.ViewHolder;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.ItemCountBean;
import com.sh.iwantstudy.bean.MineBean;
import com.squareup.picasso.Picasso;

public class MineItemAdapter extends BaseAdapter {

	private Context mContext;
	private String[] mTitles;
	private MineBean mData;

	public MineItemAdapter(Context context, MineBean data) {
		this.mContext = context;
		this.mData = data;
	}

	@Override
	public int getCount() {
		// Reads mData.counts directly, so both the bean and its list must be non-null before the
		// adapter is attached. An empty list simply gives zero rows.
		return mData.counts.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.counts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the counts list is reordered or
		// changed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.layout_mine_item, null);
		}
		ImageView mIvIcon = ViewHolder.get(convertView, R.id.iv_publish_icon);
		TextView mTvTitle = ViewHolder.get(convertView, R.id.tv_publish_title);
		TextView mTvCount = ViewHolder.get(convertView, R.id.tv_item_count);
		ItemCountBean bean = mData.counts.get(position);
		mTvTitle.setText(bean.name);
		// Appending "" turns the count into a String, so setText takes the text overload rather
		// than any int overload.
		mTvCount.setText(bean.count + "");
		// A name matching none of the labels loads no icon, so a recycled row keeps whatever icon
		// its previous item had.
		if ("我的发表".equals(bean.name)) {
			Picasso.get().load(R.mipmap.icon_mine_publish)
					.into(mIvIcon);
		} else if ("我的评论".equals(bean.name)) {
			Picasso.get().load(R.mipmap.icon_mine_comment)
					.into(mIvIcon);
		} else if ("我的点赞".equals(bean.name)) {
			Picasso.get().load(R.mipmap.icon_mine_opt).into(mIvIcon);
		} else if ("我的收藏".equals(bean.name)) {
			Picasso.get().load(R.mipmap.icon_mine_collection)
					.into(mIvIcon);
		} else if ("我的关注".equals(bean.name)) {
			Picasso.get().load(R.mipmap.icon_mine_focus)
					.into(mIvIcon);
		}
		return convertView;
	}
}
