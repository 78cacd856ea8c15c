/*
 * Grid adapter over a list of picture URLs. Each cell reuses or inflates a square image view. It
 * then either loads the URL through PicassoUtil with a center-crop placeholder or, for a null
 * entry, clears the cell and hides it while keeping its space in the grid.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.view.SquareImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 九宫格图片 adapter of the picture grids. Each
 * cell shows one picture URL as a square thumbnail; a null entry (the gap some callers insert
 * for four pictures) is an empty cell.
 */
public class NineSquareAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;

	public NineSquareAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_nine_square, viewGroup, false);
		}
		SquareImageView ivNineSquare = (SquareImageView) view.findViewById(R.id.iv_nine_square);
		String url = list.get(i);
		if (url == null) {
			// a recycled cell may still wait for its old picture
			Picasso.get().cancelRequest(ivNineSquare);
			ivNineSquare.setImageDrawable(null);
			// INVISIBLE rather than GONE keeps the cell's size, so the pictures after the gap stay
			// in their grid positions.
			ivNineSquare.setVisibility(View.INVISIBLE);
		} else {
			ivNineSquare.setVisibility(View.VISIBLE);
			// The same fixed query suffix is appended to every non-null URL before loading.
			PicassoUtil.loadImageCenterCropDefaultPlaceholder(url + "?imageView2/0/w/400", ivNineSquare);
		}
		return view;
	}
}
