/*
 * Shows recommended brands in a RecyclerView, one item_recommend_user row per entry. Each row
 * shows an icon loaded from a URL built from the entry's number, the entry's name, and its
 * autograph text. A tap on a row's container is passed, as the row position, to an optional
 * OnItemClickListener set from outside.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

public class RecommendBrandAdapter extends RecyclerView.Adapter<RecommendBrandAdapter.RecommendBrandHolder> {

    private Context mContext;
    private List<RecommendBrandBean> mData;
    private RecommendBrandAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(RecommendBrandAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public RecommendBrandAdapter(Context context, List<RecommendBrandBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecommendBrandAdapter.RecommendBrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_user, parent, false);
        return new RecommendBrandHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendBrandAdapter.RecommendBrandHolder holder, int position) {
        RecommendBrandBean recommendBrandBean = mData.get(position);
        // The icon URL is built from the number rather than stored on the bean. PicassoUtil gets
        // an empty string as its second argument.
        String icon = UrlFactory.getUserIcon(mContext, String.valueOf(recommendBrandBean.getNumber()));
        PicassoUtil.loadUserIcon(icon, "", holder.mIvRuIcon);
        holder.mTvRuName.setText(recommendBrandBean.getName());
        // A null or empty autograph is replaced by a fixed placeholder text, so the line is never
        // blank.
        String autography = TextUtils.isEmpty(recommendBrandBean.getAutograph()) ? "她什么也没说" : recommendBrandBean.getAutograph();
        holder.mTvRuAutograph.setText(autography);
        // The lambda keeps the position from this bind. The listener is checked when the tap
        // happens, so it can be set after the rows are drawn.
        holder.mLlContainer.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    class RecommendBrandHolder extends RecyclerView.ViewHolder {
        ImageView mIvRuIcon;
        TextView mTvRuName;
        TextView mTvRuAutograph;
        LinearLayout mLlContainer;

        public RecommendBrandHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
