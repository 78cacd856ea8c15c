/*
 * Lists topic labels as buttons in an AdapterView and forwards a tap to one ITagFinish callback
 * with the label's id, name and row index. refresh swaps in a new list and redraws. getView reuses
 * the convertView when it is given one and draws each button in the same unselected style.
 * selectedItem is kept for callers through its getter and setter; getView doesn't read it.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.listener.ITagFinish;
import com.sh.iwantstudy.utils.ViewHolder;

import java.util.List;

//******************************************************************************
//发帖选择标签
//******************************************************************************
public class PostLabelAdapter extends BaseAdapter {
	//标记列表选择的项
	private int selectedItem = -1;
	//声明接口
	private ITagFinish iTagFinish;
	private Context context;
	private List<TopicLabelCommonBean> list;
	public PostLabelAdapter(Context context, List<TopicLabelCommonBean> list){
		this.context = context;
		this.list = list;		
	}
	
	public void refresh(Context context, List<TopicLabelCommonBean> list) {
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
		if(view == null){
			// Inflated without a parent, so the root's XML layout params aren't resolved against
			// the list.
			view = LayoutInflater.from(context).inflate(R.layout.item_editcolumn, null);
		}
		
		final Button btnTitle = ViewHolder.get(view, R.id.btn_editcolumn_title);
		btnTitle.setText(list.get(position).getName());
		btnTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(iTagFinish!=null){
					// The id is narrowed to int before it is passed on, and all three values are
					// read from the list at tap time.
					iTagFinish.doAction((int)list.get(position).getId(),list.get(position).getName(),position);
				}
			}
		});
		//设置未选择
		btnTitle.setTag(false);
		btnTitle.setTextColor(context.getResources().getColor(R.color.color_585858));
		btnTitle.setBackgroundResource(R.drawable.btn_tagoff_bg);
		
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

	public List<TopicLabelCommonBean> getList() {
		return list;
	}
}
