/*
 * Shows the mine menu: each MineItemBean becomes one row with an icon and a title from
 * item_mine_item. A tap on a row reports that item to an optional OnItemClickListener. The list
 * and context are set in the constructor and replaced by refresh, which rebinds every row.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MineItemBean;

import java.util.List;

public class MineAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MineItemBean> mData;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public MineAdapter(Context context, List<MineItemBean> data) {
        mContext = context;
        mData = data;
    }

    public void refresh(Context context, List<MineItemBean> list) {
        mContext = context;
        mData = list;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder){
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The item's icon resource id is applied as the background, not the image source.
            itemHolder.mIvMineIcon.setBackgroundResource(mData.get(position).getIconMipmapId());
            itemHolder.mTvMineTitle.setText(mData.get(position).getItemName());

            itemHolder.mLlMineContainer.setOnClickListener(v -> {
                if (mListener != null){
                    // The tag passed to the listener is the item's icon resource id, so the
                    // listener tells rows apart by icon. Two items sharing an icon report the same
                    // tag.
                    mListener.onItemClick(mData.get(position).getIconMipmapId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        ImageView mIvMineIcon;
        TextView mTvMineTitle;
        LinearLayout mLlMineContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row's icon resource id as its tag.
     */
    public interface OnItemClickListener{
        void onItemClick(int tag);
    }
}
