/*
 * Shows a list of CommodityBean entries as RecyclerView rows, each with a cover image, a title, an
 * extra title and a price, and reports a tap on a row to an optional listener. onCreateViewHolder
 * inflates the row layout, and the holder binds its views. onBindViewHolder then fills those views
 * from the bean at that position and attaches the tap handler. The list given to the constructor
 * is kept as the same object, so the caller's later changes show once the adapter is notified.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.CommodityBean;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class RecommendItemAdapter extends RecyclerView.Adapter<RecommendItemAdapter.RecommendItemHolder> {

    private Context mContext;
    private List<CommodityBean> mData;
    /**
     * Stays null until setOnItemClickListener is called; while it is null, taps on rows are
     * ignored.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public RecommendItemAdapter(Context context, List<CommodityBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecommendItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the RecyclerView's layout params to the
        // row without adding the row to it; the RecyclerView attaches the row itself later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_item, parent, false);
        RecommendItemHolder holder = new RecommendItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendItemHolder holder, final int position) {
        CommodityBean bean = mData.get(position);
        holder.mTvRiTitle.setText(bean.getTitle());
        // The price text comes straight from getPrice; mTvRiUnit is not set in this method, so it
        // keeps whatever the layout gives it.
        holder.mTvRiPrice.setText(bean.getPrice());
        // Concatenating an empty string turns a null extra title into the four-letter text null
        // rather than passing null to setText.
        holder.mTvRiExtTitle.setText(bean.getExtTitle() + "");
        PicassoUtil.loadImageCenterCrop(bean.getPic(), holder.mIvRiCover);
        // The handler reads the bean again by the captured position, then passes its id, type,
        // target id and url to the listener; the target id is passed as a boxed Long.
        holder.mLlContainer.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(position, mData.get(position).getId(), mData.get(position).getType(),
                        mData.get(position).getTargetId(), mData.get(position).getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null shows zero rows instead of
        // throwing.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Its fields are package-visible so that the matching ViewBinder can assign them during
     * ButterKnife.bind.
     */
    class RecommendItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.iv_ri_cover)
        ImageView mIvRiCover;
        @Bind(R.id.tv_ri_title)
        TextView mTvRiTitle;
        @Bind(R.id.tv_ri_ext_title)
        TextView mTvRiExtTitle;
        @Bind(R.id.tv_ri_unit)
        TextView mTvRiUnit;
        @Bind(R.id.tv_ri_price)
        TextView mTvRiPrice;

        public RecommendItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id, String type, Long targetId, String url);
    }
}
