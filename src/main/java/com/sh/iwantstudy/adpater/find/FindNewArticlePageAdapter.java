/*
 * Feeds an endlessly looping ViewPager of article cards. getCount reports Integer.MAX_VALUE, and
 * each position is wrapped onto the article list with a modulo, so the pages repeat.
 * instantiateItem inflates a card, fills it from the article and attaches a click that reports the
 * article's ids to the registered listener. notifyDataSetChanged and getItemPosition share
 * mChildCount so that a data change forces the pager to rebuild its pages.
 */
package com.sh.iwantstudy.adpater.find;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.ArticleNewBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class FindNewArticlePageAdapter extends PagerAdapter {
    private List<ArticleNewBean> mData;
    private Context mContext;
    private int mChildCount = 0;
    private OnPageSelectListener mListener;

    public void setOnPageSelectListener(OnPageSelectListener onPageSelectListener) {
        mListener = onPageSelectListener;
    }

    public FindNewArticlePageAdapter(Context context, List<ArticleNewBean> data) {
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

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_article, null);
        ViewHolder holder = new ViewHolder(view);
        // With a null or empty list the inflated card is still attached to the container, just
        // left unfilled.
        if (mData != null && mData.size() > 0) {
            // Wraps the unbounded position onto the list; with 3 articles, position 7 shows index
            // 1.
            int index = position % mData.size();
            final ArticleNewBean bean = mData.get(index);

            ViewGroup.LayoutParams lp = holder.mIvFindArticleIcon.getLayoutParams();
            // Sizes the cover to three tenths of the window width with a 126:83 aspect; a
            // 1080-pixel window gives 324 by 213.
            lp.width = (DensityUtil.getWindowWidth(mContext) * 3 / 10);
            lp.height = lp.width * 83 / 126;
            holder.mIvFindArticleIcon.setLayoutParams(lp);

            if (bean.getUrls() != null && bean.getUrls().size() > 0) {
                PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getUrls().get(0), 1260, 830, holder.mIvFindArticleIcon);
            }
            holder.mTvFindArticleTitle.setText(bean.getTitle());
            holder.mTvFindArticleTime.setText(CalendarUtil.getMonthAndDate(bean.getCreatedAt()));

            holder.mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one registered after the page was
                    // built still receives the click.
                    if (mListener != null) {
                        mListener.onPageSelect(bean.getId(), bean.getExtId());
                    }
                }
            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view itself, because isViewFromObject compares by identity.
        container.removeView((View) object);
    }

    class ViewHolder {
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.iv_find_article_icon)
        ImageView mIvFindArticleIcon;
        @Bind(R.id.tv_find_article_title)
        TextView mTvFindArticleTitle;
        @Bind(R.id.tv_find_article_time)
        TextView mTvFindArticleTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

    }

    @Override
    public void notifyDataSetChanged() {
        // Setting the counter to Integer.MAX_VALUE makes the getItemPosition calls that follow
        // answer POSITION_NONE, so the pager discards each attached page and re-creates it with
        // the new data.
        mChildCount = getCount();
        super.notifyDataSetChanged();

    }

    @Override
    public int getItemPosition(Object object) {

        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);

    }

    public interface OnPageSelectListener {
        void onPageSelect(long id, Long extId);
    }
}
