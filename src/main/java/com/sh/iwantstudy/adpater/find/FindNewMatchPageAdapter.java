/*
 * Feeds an endlessly looping ViewPager of match cards. It reports Integer.MAX_VALUE pages and maps
 * each position onto the match list with a modulo. instantiateItem inflates a card, sizes the
 * poster, picks an ended or running badge from the end time, fills in the title, area, time, host
 * and prices, and attaches a click that passes the match id and type to the listener.
 * notifyDataSetChanged primes mChildCount so that getItemPosition forces each attached page to be
 * rebuilt.
 */
package com.sh.iwantstudy.adpater.find;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class FindNewMatchPageAdapter extends PagerAdapter {
    private List<MatchNewBean> mData;
    private Context mContext;
    private int mChildCount = 0;
    private OnPageSelectListener mListener;

    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
        mListener = onPageSelectListener;
    }

    public FindNewMatchPageAdapter(Context context, List<MatchNewBean> data) {
        mContext = context;
        mData = data;
    }


    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_match, null);
        ViewHolder holder = new ViewHolder(view);
        if (mData != null && mData.size() > 0) {
            // With 4 matches, position 10 maps to index 2, so the cards cycle without end.
            int index = position % mData.size();
            final MatchNewBean bean = mData.get(index);

            ViewGroup.LayoutParams lp = holder.mIvMatchPost.getLayoutParams();
            // The height is 1.4 times the width already in the layout params; a width of 300 gives
            // 420, and integer division turns 301 into 421.
            lp.height = lp.width * 14 / 10;
            holder.mIvMatchPost.setLayoutParams(lp);

            PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getUrl(), 1260, 830, holder.mIvMatchPost);

            // The end time is compared in milliseconds against the clock. A positive difference
            // means it has passed, so the ended badge shows; an end time equal to now still counts
            // as running.
            if ((System.currentTimeMillis() - bean.getEndAt()) > 0) {
                holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
            } else {
                holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
            }
            holder.mTvMatchTitle.setText(bean.getTitle());
            // A null or empty area is shown as blank text.
            holder.mTvMatchPosition.setText(TextUtils.isEmpty(bean.getArea()) ? "" : bean.getArea());
            holder.mTvMatchTime.setText(bean.getShowTime());


            // The host tag and host name appear only together, when an organiser name is present.
            if (!TextUtils.isEmpty(bean.getOrgName())) {
                holder.mTvMatchHost.setText(bean.getOrgName());
                holder.mTvHostTag.setVisibility(View.VISIBLE);
                holder.mTvMatchHost.setVisibility(View.VISIBLE);
            } else {
                holder.mTvMatchHost.setVisibility(View.GONE);
                holder.mTvHostTag.setVisibility(View.GONE);
            }

            // A null or empty charge shows the free label instead of a price.
            holder.mTvMatchFee.setText(!TextUtils.isEmpty(bean.getCharge()) ? String.valueOf(bean.getCharge()) : "免费");
            // The original price is drawn struck through when present and hidden entirely when
            // absent.
            if (TextUtils.isEmpty(bean.getOriginalPrice())) {
                holder.mTvMatchOrigin.setVisibility(View.GONE);
            } else {
                holder.mTvMatchOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间线
                holder.mTvMatchOrigin.setText(bean.getOriginalPrice());
                holder.mTvMatchOrigin.setVisibility(View.VISIBLE);
            }


            holder.mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The type is passed as a string, unlike the article adapter's listener,
                        // which takes a second numeric id.
                        mListener.onPageSelect(bean.getId(), bean.getType());
                    }
                }
            });
        }

        // The view is attached even when the list is empty, because the pager expects
        // instantiateItem to add to the container the object it returns.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    class ViewHolder {
        @Bind(R.id.iv_match_post)
        ImageView mIvMatchPost;
        @Bind(R.id.iv_match_state)
        ImageView mIvMatchState;
        @Bind(R.id.tv_match_title)
        TextView mTvMatchTitle;
        @Bind(R.id.tv_position)
        TextView mTvPosition;
        @Bind(R.id.tv_match_position)
        TextView mTvMatchPosition;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_match_time)
        TextView mTvMatchTime;
        @Bind(R.id.tv_host_tag)
        TextView mTvHostTag;
        @Bind(R.id.tv_match_host)
        TextView mTvMatchHost;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_match_fee)
        TextView mTvMatchFee;
        @Bind(R.id.tv_match_origin)
        TextView mTvMatchOrigin;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();

    }

    @Override
    public int getItemPosition(Object object) {

        // The counter drops once per query. After a data change, the pager's checks on attached
        // pages all get POSITION_NONE, so those pages are re-created. Once the counter reaches
        // zero, the default answer of POSITION_UNCHANGED returns.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);

    }

    public interface OnPageSelectListener {
        void onPageSelect(long id, String type);
    }
}
