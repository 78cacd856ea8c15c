/*
 * Shows tag names as selectable buttons in a RecyclerView, with one optional footer row after the
 * last tag. When a footer view is set, one extra position at the end reports TYPE_FOOTER and uses
 * that view. Tapping a tag stores its position as selectedItem, redraws all rows so only that
 * button is highlighted, and then passes the tag's id, name and position to the ITagFinish
 * callback. selectedItem starts at -1, which highlights nothing, and it can also be read or set
 * from outside.
 */
package com.sh.iwantstudy.adpater.column;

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
import com.sh.iwantstudy.bean.originapp.TagsAllBean;
import com.sh.iwantstudy.listener.ITagFinish;

import java.util.List;

/**
 * ==============================================
 * ==当前类的功能描述:发布帖子位置选择 适配器
 * =============================================
 */


public class PostTypeNewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TagsBean> mSecondList;
    private List<TagsAllBean> list;
    /**
     * Position of the highlighted tag, or -1 for none. setSelectedItem does not redraw, so a
     * change made there shows on the next bind.
     */
    private int selectedItem = -1;
    /**
     * Optional callback, checked for null before each use.
     */
    private ITagFinish iTagFinish;

    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的
    /**
     * The single footer view. Once it is set, the adapter counts one position after the list.
     */
    private View mFooterView;

    public PostTypeNewRecyclerAdapter(Context context, List<TagsAllBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the context and the tag list, then redraws all rows; selectedItem is kept as it
     * was.
     */
    public void refresh(Context context, List<TagsAllBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Once a footer view is set, only the last position reports TYPE_FOOTER.
        if (mFooterView != null && position == getItemCount() - 1) return TYPE_FOOTER;
        else return TYPE_NORMAL;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // The inserted position is computed from getItemCount(), which counts the footer.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // A holder is created for TYPE_NORMAL, and for TYPE_FOOTER when a footer view is set.
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            holder = new FootViewHolder(mFooterView);
        } else if (viewType == TYPE_NORMAL) {
            view = LayoutInflater.from(context).inflate(R.layout.item_posttype_recycler, parent, false);
            holder = new PostTypeRecyclerViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PostTypeRecyclerViewHolder) {
            // A null list or a null entry leaves the row unbound.
            if (null == list || null == list.get(position)) return;
            if (list.size() > 0) {
                final PostTypeRecyclerViewHolder viewHolder = (PostTypeRecyclerViewHolder) holder;
                viewHolder.btnPosttypeTitle.setText(list.get(position).getName());
                viewHolder.btnPosttypeTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The selection is stored before notifyDataSetChanged, so the redraw
                        // already sees it; the callback runs after that.
                        selectedItem = position;
                        notifyDataSetChanged();
                        if (null != iTagFinish) {
                            // Looks up the id and name with the position captured when the row was
                            // bound.
                            iTagFinish.doAction(list.get(position).getId(), list.get(position).getName(), position);
                        }
                    }
                });
                // Every bound row sets both the text color and the background, so a reused holder
                // loses any earlier highlight.
                if (position == selectedItem) {
                    viewHolder.btnPosttypeTitle.setTextColor(context.getResources().getColor(R.color.mine_head));
                    viewHolder.btnPosttypeTitle.setBackgroundResource(R.drawable.btn_tagon_bg);
                } else {
                    viewHolder.btnPosttypeTitle.setTextColor(context.getResources().getColor(R.color.color_585858));
                    viewHolder.btnPosttypeTitle.setBackgroundResource(R.drawable.btn_tagoff_bg);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 tags plus a footer give 5 items, and position 4 is the footer.
        return mFooterView != null ? list.size() + 1 : list.size();
    }

    /**
     * Binds its fields with ButterKnife, except when it is given the footer view itself.
     */
    class PostTypeRecyclerViewHolder extends RecyclerView.ViewHolder {

        Button btnPosttypeTitle;
        ImageView ivPosttypeClose;

        public PostTypeRecyclerViewHolder(View view) {
            super(view);
            //如果是footerview将不进行初始化
            if (view == mFooterView) return;
            ButterKnife.bind(this, view);
        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rvPosttypeFooer;

        /**
         * The footer view must contain rv_posttype_fooer, or the bind fails.
         */
        public FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Can be set at any time, because the click handler reads it on each tap.
     */
    public void setiTagFinish(ITagFinish iTagFinish) {
        this.iTagFinish = iTagFinish;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }
}
