/*
 * Supplies grid cells that show each HomeCommonBean's URL as a square thumbnail, with a play
 * button over video items. getView reuses the passed-in cell view when there is one and finds its
 * children through ViewHolder.get. It then sizes the play button to a tenth of the window width
 * and picks the image source and button visibility from the URL's file ending.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ViewHolder;
import com.sh.iwantstudy.view.SquareImageView;

import java.util.List;

public class CommonAlbumGridAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Keeps the caller's list reference, so getCount and getView read whatever the list holds at
	 * call time.
	 */
	private List<HomeCommonBean> list;
	
	public CommonAlbumGridAdapter(Context context, List<HomeCommonBean> list) {
		this.context = context;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}
	
	@Override
	public Object getItem(int i) {
		return list.get(i);
	}
	
	@Override
	public long getItemId(int i) {
		// The id is just the position, so ids change when items are inserted or removed.
		return i;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_common_album, null);
		}
		final SquareImageView iv_common_album = ViewHolder.get(view, R.id.iv_common_album);
		final ImageButton iv_common_play = ViewHolder.get(view, R.id.ib_common_play);
		
		ViewGroup.LayoutParams params = iv_common_play.getLayoutParams();
		// Width and height use the same value to keep the button square, e.g. a 1080 px wide
		// window gives a 108 by 108 button.
		params.width = DensityUtil.getWindowWidth(context) / 10;
		params.height = DensityUtil.getWindowWidth(context) / 10;
		iv_common_play.setLayoutParams(params);
		
		// The check is case-sensitive: ".jpg" loads a 400-wide image with the button hidden and
		// ".mp4" loads a frame with the button shown. Any other ending, such as ".JPG" or ".png",
		// falls to the default icon.
		if (list.get(i).getUrl().endsWith(".jpg")) {
			PicassoUtil.loadImageCenterCropDefaultPlaceholder(list.get(i).getUrl() + "?imageView2/0/w/400", iv_common_album);
			iv_common_play.setVisibility(View.GONE);
		} else if (list.get(i).getUrl().endsWith(".mp4")) {
			// load the first video frame as the thumbnail
			PicassoUtil.loadImageCenterCropDefaultPlaceholder(list.get(i).getUrl() + "?vframe/jpg/offset/1/", iv_common_album);
			iv_common_play.setVisibility(View.VISIBLE);
		} else {
			PicassoUtil.loadImage(R.mipmap.icon_videopic_default, iv_common_album);
		}
		
		return view;
	}
}
