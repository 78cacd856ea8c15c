/*
 * Shows a list of tags as buttons in a RecyclerView and passes the tapped tag to an ITagFinish
 * listener. Calling refresh replaces the list and redraws every row. A tap on a row's button
 * stores that position in selectedItem and redraws all rows. onBindViewHolder then draws that one
 * row with the highlighted colour and background, and every other row with the plain ones.
 * selectedItem can also be read and set from outside. Setting it does not redraw anything by
 * itself.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.listener.ITagFinish;

import java.util.List;

public class PostTypeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TagsBean> list;
    private List<TagsBean> mSecondList;
    /**
     * -1 means no row is selected, because no adapter position is negative.
     */
    private  int selectedItem = -1;
    private ITagFinish iTagFinish;

    public List<TagsBean> getList() {
        return list;
    }

    private View mFooterView;

    public  final static  int TYPE_FOOTER = 1;
    public  final static  int TYPE_NORMAL = 2;

    public PostTypeRecyclerAdapter(Context context, List<TagsBean> list){
        this.context = context;
        this.list = list;
    }

    public void refresh(Context context, List<TagsBean> list){
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position after the last list item reports TYPE_FOOTER once a footer view is
        // set; onCreateViewHolder builds holders only for TYPE_NORMAL.
        if (mFooterView != null && position == getItemCount())
        {
            return TYPE_FOOTER;
        }else
        {
            return TYPE_NORMAL;
        }
    }

    public  void setFooterView(View v){
        mFooterView = v;
        // Reports an insertion at the last list index, for example 4 for a five-tag list.
        // getItemCount itself still returns list.size().
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_NORMAL){
            View view = LayoutInflater.from(context).inflate(R.layout.item_posttype_recycler, parent, false);
            holder = new PostTypeRecyclerViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof PostTypeRecyclerViewHolder){
            // Returns early, leaving the holder unbound, when the list or the entry at this
            // position is null.
            if (null == list || null == list.get(position) || list.size() <= 0){
                return;
            }
            PostTypeRecyclerViewHolder pHolder = (PostTypeRecyclerViewHolder)holder;
            pHolder.btnPosttypeTitle.setText(list.get(position).getName());
            // The listener keeps the position from this bind. A tap records the selection, redraws
            // every row so the old highlight is cleared, and then passes the tag's id, name and
            // position to iTagFinish if one is set.
            pHolder.btnPosttypeTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItem = position;
                    notifyDataSetChanged();
                    if(null != iTagFinish){
                        iTagFinish.doAction(list.get(position).getId(), list.get(position).getName(), position);
                    }
                }
            });
            if(position == selectedItem && list.get(position).getSecondTags() != null){
                list.get(position).getSecondTags().size();
            }

            // Example: after row 2 is tapped, selectedItem is 2, so row 2 gets mine_head text on
            // btn_tagon_bg and returns here. Rows 0, 1 and 3 fall through to color_585858 on
            // btn_tagoff_bg. Both branches set the colour and the background, so a recycled holder
            // drops any highlight left over from an earlier row.
            if(position == selectedItem){
                pHolder.btnPosttypeTitle.setTextColor(context.getResources().getColor(R.color.mine_head));
                pHolder.btnPosttypeTitle.setBackgroundResource(R.drawable.btn_tagon_bg);
                return;
            }
            pHolder.btnPosttypeTitle.setTextColor(context.getResources().getColor(R.color.color_585858));
            pHolder.btnPosttypeTitle.setBackgroundResource(R.drawable.btn_tagoff_bg);
            return;
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list entries and needs list to be non-null.
        return list.size();
    }

    public void setiTagFinish(ITagFinish iTagFinish) {
        this.iTagFinish = iTagFinish;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * Only stores the index. The caller must trigger a redraw before the highlight moves to the
     * new row.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    class PostTypeRecyclerViewHolder extends RecyclerView.ViewHolder{
        Button btnPosttypeTitle;
        ImageView ivPosttypeClose;

        public PostTypeRecyclerViewHolder(View v){
            super(v);
            // A holder built around the footer view skips ButterKnife binding, so its button and
            // image fields stay null.
            if (v == mFooterView) {
                return;
            }
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder whose rvPosttypeFooer field, a RecyclerView, is filled by ButterKnife from the row's
     * view.
     */
    class FootViewHolder extends RecyclerView.ViewHolder{

        RecyclerView rvPosttypeFooer;
        public FootViewHolder(View v){
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
