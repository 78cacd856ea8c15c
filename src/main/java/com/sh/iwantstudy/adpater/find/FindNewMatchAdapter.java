/*
 * Shows match entries from a list of MatchNewBean in a RecyclerView, either as a plain list or as
 * an endlessly scrolling banner. The constructor and refresh set the backing list,
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder copies one bean's
 * poster, state, title, area, time, host and prices onto that holder. In banner mode getItemCount
 * reports Integer.MAX_VALUE, binding wraps positions onto the real list, and each card is narrowed
 * to a fraction of the window width. Row taps go to the listener set with setOnMatchClickListener,
 * which is read at tap time and may therefore be set after rows are bound.
 */
package com.sh.iwantstudy.adpater.find;

import android.content.Context;
import android.graphics.Paint;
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
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.listener.OnMatchClickListener;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

/**
 * 描述： 比赛适配器
 */
public class FindNewMatchAdapter extends RecyclerView.Adapter<FindNewMatchAdapter.NewMatchHolder> {

    private Context mContext;
    private List<MatchNewBean> mData;
    private OnMatchClickListener mOnMatchClickListener;
    /**
     * Fixed at construction; true selects the endless banner behaviour, false a plain list that
     * shows each bean once.
     */
    private boolean isBanner;

    public FindNewMatchAdapter(Context context, List<MatchNewBean> data, boolean isBanner) {
        this.mContext = context;
        this.mData = data;
        this.isBanner = isBanner;
    }

    /**
     * Keeps the given list reference and redraws every row; in plain mode a null list gives zero
     * rows.
     */
    public void refresh(List<MatchNewBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public NewMatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_match, parent, false);
        return new NewMatchHolder(view);
    }

    @Override
    public void onBindViewHolder(NewMatchHolder holder, int pos) {
        if (mData != null && !mData.isEmpty()) {
            // In banner mode the adapter position is wrapped onto the real list, e.g. position 7
            // with 3 items shows item 1. An empty list binds nothing.
            int position = isBanner ? pos % mData.size() : pos;
            if (isBanner) {
                ViewGroup.LayoutParams lpLlContainer = holder.mLlContainer.getLayoutParams();
                // Cards take eight ninths of the window width, e.g. a 1080 px window gives (1080 *
                // 8) / 9 = 960 px, so part of the next card stays visible.
                lpLlContainer.width = (DensityUtil.getWindowWidth(mContext) * 8) / 9;
                holder.mLlContainer.setLayoutParams(lpLlContainer);
            }
            MatchNewBean bean = mData.get(position);
            ViewGroup.LayoutParams lpImage = holder.mIvMatchPost.getLayoutParams();
            // Height follows the poster's current layout width at a 540:762 ratio, e.g. a width of
            // 540 gives a height of 762 and 270 gives 381; integer division rounds down.
            lpImage.height = (lpImage.width * 762) / 540;
            holder.mIvMatchPost.setLayoutParams(lpImage);
            PicassoUtil.loadImageResizeCenterInsideWithPlaceholder(bean.getUrl(),
                    R.mipmap.icon_match_default, R.mipmap.icon_match_default,
                    800, 1120, holder.mIvMatchPost);
            // getEndAt is compared with the current time in milliseconds, so an end time earlier
            // than now shows the ended badge and an end time equal to or later than now shows the
            // running badge.
            if (System.currentTimeMillis() - bean.getEndAt() > 0) {
                holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
            } else {
                holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
            }
            holder.mTvMatchTitle.setText(bean.getTitle());
            holder.mTvMatchPosition.setText(TextUtils.isEmpty(bean.getArea()) ?
                    "" : bean.getArea());
            // A non-empty preset display time wins; otherwise the begin timestamp is formatted by
            // CalendarUtil.
            holder.mTvMatchTime.setText(TextUtils.isEmpty(bean.getShowTime()) ?
                    CalendarUtil.getYYYYMMDDHHMM2(bean.getBeginAt()) : bean.getShowTime());
            // The host label and the host name are shown or hidden together, so the label never
            // appears without a name.
            if (!TextUtils.isEmpty(bean.getOrgName())) {
                holder.mTvMatchHost.setText(bean.getOrgName());
                holder.mTvHostTag.setVisibility(View.VISIBLE);
                holder.mTvMatchHost.setVisibility(View.VISIBLE);
            } else {
                holder.mTvMatchHost.setVisibility(View.GONE);
                holder.mTvHostTag.setVisibility(View.GONE);
            }
            // An empty or null charge shows the fixed free label instead of a price.
            holder.mTvMatchFee.setText(!TextUtils.isEmpty(bean.getCharge()) ?
                    String.valueOf(bean.getCharge()) : "免费");
            if (TextUtils.isEmpty(bean.getOriginalPrice())) {
                holder.mTvMatchOrigin.setVisibility(View.GONE);
            } else {
                // Marks the original price as struck through so it reads as the old price next to
                // the fee.
                holder.mTvMatchOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mTvMatchOrigin.setText(bean.getOriginalPrice());
                holder.mTvMatchOrigin.setVisibility(View.VISIBLE);
            }
            // The listener captures this bind's bean, so a tap reports the item id and type of
            // whatever bean was last bound to this holder.
            holder.mLlContainer.setOnClickListener(v -> {
                if (mOnMatchClickListener != null) {
                    mOnMatchClickListener.onMatchClick(bean.getItemId(), bean.getType());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Banner mode always reports Integer.MAX_VALUE so scrolling never reaches an end; plain
        // mode reports the list size, or 0 when the list is null.
        return isBanner ? Integer.MAX_VALUE : mData != null ? mData.size() : 0;
    }

    public void setOnMatchClickListener(OnMatchClickListener l) {
        mOnMatchClickListener = l;
    }

    /**
     * Holds the row widgets; the constructor hands itself to ButterKnife.bind, which fills these
     * fields by resource id.
     */
    class NewMatchHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlContainer;
        ImageView mIvMatchPost;
        ImageView mIvMatchState;
        TextView mTvMatchTitle;
        TextView mTvPosition;
        TextView mTvMatchPosition;
        TextView mTvTime;
        TextView mTvMatchTime;
        TextView mTvHostTag;
        TextView mTvMatchHost;
        TextView mTvPrice;
        TextView mTvMatchFee;
        TextView mTvMatchOrigin;

        public NewMatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
