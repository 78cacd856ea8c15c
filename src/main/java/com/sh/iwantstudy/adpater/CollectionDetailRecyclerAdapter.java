/*
 * Shows a list of HomeSpecialBean items in a RecyclerView, with each row inflated from one layout
 * holding a date, a title and a title image loaded through Picasso. refresh swaps in a new list
 * and tells the view to rebind every row. Each view holder attaches its own click listener when it
 * is created, and that listener reports the tapped row's adapter position through an
 * IRecyclerItemListener, which shows the position in a toast.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.corelibs.utils.ToastMgr;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.HomeSpecialBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CollectionDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HomeSpecialBean> mData;

    public CollectionDetailRecyclerAdapter(Context context, List<HomeSpecialBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the adapter reads that list
     * directly on every bind and count.
     */
    public void refresh(Context context, List<HomeSpecialBean> data) {
        this.mContext = context;
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is not consulted.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_collection, parent, false);
        CollectionViewHolder viewHolder = new CollectionViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectionViewHolder) {
            CollectionViewHolder cHolder = (CollectionViewHolder) holder;
            cHolder.mTvDate.setText("16/4/10");
            // position comes from RecyclerView and must be within mData; name and specialUrl are
            // read as public fields of the bean.
            cHolder.mTvTitle.setText(mData.get(position).name);
            Picasso.get().load(mData.get(position).specialUrl).into(cHolder.mIvTitleImg);
        }
    }

    @Override
    public int getItemCount() {
        // mData must not be null here, or the RecyclerView's size query throws.
        return mData.size();
    }

    public class CollectionViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvDate;
        public TextView mTvTitle;
        public ImageView mIvTitleImg;

        /**
         * Set once in the constructor; replacing it through the setter changes what a tap does for
         * this holder only.
         */
        private IRecyclerItemListener mItemClickListener;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_collection_date);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_special_title);
            mIvTitleImg = (ImageView) itemView.findViewById(R.id.iv_special_titleimg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition is read at click time, so it tracks later inserts or
                        // removals. It returns RecyclerView.NO_POSITION (-1) if the row is no
                        // longer in the adapter.
                        mItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            setOnRecyclerItemClickListener(new OnRecyclerItemClickEvent());
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener) {
            this.mItemClickListener = listener;
        }
    }

    /**
     * A non-static inner class, so it belongs to one adapter instance; it only shows the position
     * it receives.
     */
    class OnRecyclerItemClickEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            ToastMgr.show("当前位置:" + position);
        }
    }
}
