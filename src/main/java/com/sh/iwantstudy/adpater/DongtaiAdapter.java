/*
 * Renders HomeCommonBean posts in one of two layouts, chosen once by the Type given to the
 * constructor. DONGTAI rows show a day and month, optional text, and either a picture grid or a
 * video thumbnail. ZUOPINJI rows show a month-and-date label and a single cover. getView inflates
 * the layout only when no view is recycled and then fills children found through ViewHolder.get.
 * Video thumbnails come from the video URL plus a frame suffix, resized when the URL carries a
 * width and height after "_wh". addAll appends to the held list and redraws.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ViewHolder;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.SquareImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DongtaiAdapter extends BaseAdapter {
	private Context mContext;
	private List<HomeCommonBean> mData;
	private OnItemClickListener mListener;
	
	public enum Type {
		DONGTAI, ZUOPINJI
	}
	
	/**
	 * Fixed at construction, so every row uses the same layout and any recycled view matches it.
	 */
	private Type mType;
	
	public DongtaiAdapter(Context context, List<HomeCommonBean> data, Type type) {
		this.mContext = context;
		this.mData = data;
		this.mType = type;
	}
	
	public interface OnItemClickListener {
		void onItemClick(int data, String type);
	}
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mListener = listener;
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}
	
	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HomeCommonBean bean = mData.get(position);
		View view = convertView;
		if (view == null) {
			if (mType.equals(Type.DONGTAI)) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_dongtai, null);
			} else if (mType.equals(Type.ZUOPINJI)) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_work, null);
			}
		}
		
		if (mType.equals(Type.DONGTAI)) {
			TextView tv_dongtai_date = ViewHolder.get(view, R.id.tv_dongtai_date);
			TextView tv_dongtai_month = ViewHolder.get(view, R.id.tv_dongtai_month);
			TextView tv_dongtai_text = ViewHolder.get(view, R.id.tv_dongtai_text);
			LinearLayout ll_dongtai_pic = ViewHolder.get(view, R.id.ll_dongtai_pic);
			NoScrollingGridView nsg_dongtai_pic = ViewHolder.get(view, R.id.nsg_dongtai_pic);
			RelativeLayout ll_dongtai_video = ViewHolder.get(view, R.id.ll_dongtai_video);
			final SquareImageView vpb_dongtai_video = ViewHolder.get(view, R.id.vpb_dongtai_video);
			
			String date = CalendarUtil.getDateWithTime(bean.getCreatedAt());
			// Needs at least three parts separated by "/": part 1 becomes the month label and part
			// 2 the day text. Fewer parts throw ArrayIndexOutOfBoundsException.
			String[] month = date.split("[/]");
			tv_dongtai_date.setText(month[2]);
			tv_dongtai_month.setText(String.format("%s月", month[1]));
			
			if (!TextUtils.isEmpty(bean.getText())) {
				tv_dongtai_text.setVisibility(View.VISIBLE);
				tv_dongtai_text.setText(bean.getText());
			} else {
				tv_dongtai_text.setVisibility(View.GONE);
			}
			
			// DONGTAI posts must carry a non-null media list, because size() is called here
			// without a null check.
			final List<MediasBean> medias = bean.getMedias();
			if (medias.size() == 0) {
				ll_dongtai_pic.setVisibility(View.GONE);
				ll_dongtai_video.setVisibility(View.GONE);
			} else {
				// The first media item's type decides the layout for the whole post; a type other
				// than PIC or VIDEO leaves both areas as they were.
				final String type = medias.get(0).getType();
				if ("PIC".equals(type)) {
					ll_dongtai_pic.setVisibility(View.VISIBLE);
					ll_dongtai_video.setVisibility(View.GONE);
					
					List<String> list = new ArrayList<>();
					for (int i = 0; i < medias.size(); i++) {
						list.add(medias.get(i).getUrl());
					}
					// Shows at most three pictures: five URLs become subList(0, 3), the first
					// three. A new grid adapter is built on each getView call.
					nsg_dongtai_pic.setAdapter(new NineSquareAdapter(mContext, list.size() > 3 ? list.subList(0, 3) : list));
				} else if ("VIDEO".equals(type)) {
					ll_dongtai_pic.setVisibility(View.GONE);
					ll_dongtai_video.setVisibility(View.VISIBLE);

					String vUrl=medias.get(0).getUrl();
					if (!vUrl.contains("_wh")){
						PicassoUtil.loadImageDefaultPlaceholder(vUrl+ "?vframe/jpg/offset/1/",vpb_dongtai_video);
					}else{
						//_wh414x736
						String[] wh=vUrl.substring(vUrl.lastIndexOf("_wh")+3,vUrl.lastIndexOf(".")>=vUrl.lastIndexOf("_wh")+3?vUrl.lastIndexOf("."):vUrl.length()).split("x");
						// 300 by 300 is used when the tag does not split into exactly two parts or
						// a number fails to parse.
						int w=300;
						int h=300;
						try{
							if (vUrl.lastIndexOf("_wh")!=-1&&wh.length==2){
								 w=Integer.parseInt(wh[0]);
								 h=Integer.parseInt(wh[1]);
							}
						}catch (Exception e){
							Log.d("5151STUDY","Exception: NumberFormatException"+wh[0]+" | "+wh[1]);
						}
						
						Log.e("postdetail wh result", w+" "+h);
						PicassoUtil.loadImageResizeDefaultPlaceholder(vUrl+ "?vframe/jpg/offset/1/",w,h,vpb_dongtai_video);
					}
				}
			}
		} else if (mType.equals(Type.ZUOPINJI)) {
			TextView tv_work_date = ViewHolder.get(view, R.id.tv_work_time);
			ImageView iv_work_pic = ViewHolder.get(view, R.id.iv_work_cover);
			RelativeLayout ll_work_video = ViewHolder.get(view, R.id.ll_work_video);
			ImageView vpb_dongtai_video = ViewHolder.get(view, R.id.iv_common_bg);
			
			tv_work_date.setText(CalendarUtil.getMonthAndDate(bean.getCreatedAt()));
			List<MediasBean> medias = bean.getMedias();
			// A null or empty media list shows the default icon as a picture cover.
			if (medias != null && medias.size() > 0) {
				String type = medias.get(0).getType();
				if ("PIC".equals(type)) {
					iv_work_pic.setVisibility(View.VISIBLE);
					ll_work_video.setVisibility(View.GONE);
					
					PicassoUtil.loadImageDefaultPlaceholder(medias.get(0).getUrl(), iv_work_pic);
				} else if ("VIDEO".equals(type)) {
					iv_work_pic.setVisibility(View.GONE);
					ll_work_video.setVisibility(View.VISIBLE);
					String vUrl=medias.get(0).getUrl();
					if (!vUrl.contains("_wh")){
						PicassoUtil.loadImageDefaultPlaceholder(vUrl+ "?vframe/jpg/offset/1/",vpb_dongtai_video);
					}else{
						//_wh414x736
						String[] wh=vUrl.substring(vUrl.lastIndexOf("_wh")+3,vUrl.lastIndexOf(".")>=vUrl.lastIndexOf("_wh")+3?vUrl.lastIndexOf("."):vUrl.length()).split("x");
						int w=300;
						int h=300;
						try{
							if (vUrl.lastIndexOf("_wh")!=-1&&wh.length==2){
								w=Integer.parseInt(wh[0]);
								h=Integer.parseInt(wh[1]);
							}
						}catch (Exception e){
							Log.d("5151STUDY","Exception: NumberFormatException"+wh[0]+" | "+wh[1]);
						}
						
						Log.e("postdetail wh result", w+" "+h);
						PicassoUtil.loadImageResizeDefaultPlaceholder(vUrl+ "?vframe/jpg/offset/1/",w,h,vpb_dongtai_video);
					}
				}
			} else {
				iv_work_pic.setVisibility(View.VISIBLE);
				ll_work_video.setVisibility(View.GONE);
				PicassoUtil.loadImage(R.mipmap.icon_videopic_default, iv_work_pic);
			}
		}
		
		return view;
	}
	
	/**
	 * Adds to the list passed to the constructor, so that list must support addAll; a fixed-size
	 * list would throw UnsupportedOperationException.
	 */
	public void addAll(Collection<HomeCommonBean> data) {
		this.mData.addAll(data);
		notifyDataSetChanged();
	}
}
