/*
 * Shows a list of tags as TextViews in one of three text and background color schemes fixed at
 * construction. An element that is a TagsBean shows its name, and a String shows as is. The
 * internal list starts empty and is changed only through onlyAddAll, clearAndAddAll and clear,
 * each of which ends with notifyDataSetChanged.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TagsBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 标签的适配器
 *
 * @param <T> Bean
 */
public class TagAdapter<T> extends BaseAdapter {

  private final Context mContext;
  private final List<T> mDataList;
  private TXColor txbgColor = TXColor.ORANGE;

  public TagAdapter(Context context, TXColor bgColor) {
    this.txbgColor = bgColor;
    mContext = context;
    mDataList = new ArrayList<T>();
  }

  @Override
  public int getCount() {
    return mDataList.size();
  }

  @Override
  public Object getItem(int position) {
    return mDataList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * 适配View
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new view is inflated on every call and convertView is ignored, so no styling carries over
    // between items.
    View view = LayoutInflater.from(mContext).inflate(R.layout.tag_item, null);
    TextView textView = (TextView) view.findViewById(R.id.tv_tag);

    if(txbgColor== TXColor.ORANGE){
      //修改字体颜色
      textView.setTextColor(mContext.getResources().getColor(R.color.main_selected));
      //修改背景
      textView.setBackgroundResource(R.drawable.round_rectangle_bg);
    }else if(txbgColor== TXColor.BLUE){
      textView.setTextColor(mContext.getResources().getColor(R.color.blue_tag));
      //修改背景
      textView.setBackgroundResource(R.drawable.round_rectangle_bluebg);
    }else if(txbgColor==TXColor.WHITE){
      textView.setTextColor(mContext.getResources().getColor(R.color.white));
      //修改背景
      textView.setBackgroundResource(R.drawable.round_rectangle_whitebg);
    }

    //泛型如果是 TagsBean
    T t = mDataList.get(position);
    // Elements that are neither TagsBean nor String keep the text the layout gives them.
    if(t instanceof TagsBean){
      textView.setText(((TagsBean) t).getName());
    }
    //如果泛型  String
    if(t instanceof String){
      textView.setText((String)t);
      String str = (String)t;
      // These two labels always get the orange text color, whatever scheme was chosen.
      if(str.equals("帖子类型")|| str.equals("重新选择")){
        textView.setTextColor(mContext.getResources().getColor(R.color.main_selected));
      }
    }
    return view;
  }


  /**
   * 只添加数据
   */
  public void onlyAddAll(List<T> datas) {
    // This adds the elements of datas to the end. Passing null makes addAll throw
    // NullPointerException.
    mDataList.addAll(datas);
    notifyDataSetChanged();
  }

  /**
   * 清空并添加数据
   */
  public void clearAndAddAll(List<T> datas) {
    mDataList.clear();
    // The notify inside onlyAddAll also covers the clear, so only one refresh follows.
    onlyAddAll(datas);
  }

  /**
   * 清空数据
   */
  public void clear() {
    mDataList.clear();
    notifyDataSetChanged();
  }

  /**
   * 字体及背景颜色
   */
  public enum TXColor{
    ORANGE, BLUE, WHITE
  }
}
