/*
 * Shows ArticleNewBean items either as an endless banner or as a list whose row layout depends on
 * each item's style. getItemViewType maps the style to a view type, onCreateViewHolder picks a
 * layout and holder from it, and onBindViewHolder fills that holder from the bean at the position.
 * Every row reads the shared mData and click listener. refresh swaps the list and redraws all
 * rows.
 */
package com.sh.iwantstudy.adpater.find;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.ArticleNewBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.view.RecyclerImageView;

import java.util.List;

public class FindNewArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BIG_PIC = 0;
    private static final int SMALL_PIC_WITH_TIME = 1;
    private static final int BIG_PIC_NO_TIME = 2;

    private Context mContext;

    private List<ArticleNewBean> mData;
    private boolean isBanner;//是否作为banner展示

    public FindNewArticleAdapter(Context context, List<ArticleNewBean> data, boolean isBanner) {
        this.mContext = context;
        this.mData = data;
        this.isBanner = isBanner;
    }

    /**
     * Stores the given list reference as is and redraws every row; a null list gives a count of
     * zero in list mode.
     */
    public void refresh(List<ArticleNewBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // In banner mode every row uses item_find_article with the standard holder, whatever the
        // view type.
        if (isBanner) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_find_article, null);
            return new FindNewArticleHolder(v);
        } else {

            // Only type 0 gets the big-picture holder, and that covers style "0" plus any unknown
            // style. Styles "1" and "2" share item_find_article_big.
            if (viewType == 0) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_find_article_origin, parent, false);
                return new FindNewArticleBigPicHolder(v);
            } else {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_find_article_big, parent, false);
                return new FindNewArticleHolder(v);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This return also keeps the banner modulo below from dividing by zero on an empty list,
        // while banner mode still reports Integer.MAX_VALUE rows.
        if (mData == null || mData.size() <= 0) {
            return;
        }
        if (holder instanceof FindNewArticleHolder) {
            FindNewArticleHolder findNewArticleHolder = (FindNewArticleHolder) holder;
            if (this.isBanner) {
                // Banner positions wrap onto the list: with 3 items, position 7 shows item 7 % 3 =
                // 1.
                position = position % mData.size();
                ViewGroup.LayoutParams layoutParams = findNewArticleHolder.mLlContainer.getLayoutParams();
                // Each banner card is 8/9 of the window width, e.g. 1080 px gives 960 px.
                layoutParams.width =  (DensityUtil.getWindowWidth(mContext))*8/9;
                findNewArticleHolder.mLlContainer.setLayoutParams(layoutParams);
            }

            ArticleNewBean bean = mData.get(position);

            // Icon width is 3/10 of the window and height keeps a 126:83 ratio, e.g. 1080 px gives
            // 324 x 213, since integer division drops the fraction.
            ViewGroup.LayoutParams layoutParams = ((FindNewArticleHolder) holder).mIvFindArticleIcon.getLayoutParams();
            layoutParams.width = DensityUtil.getWindowWidth(mContext) * 3 / 10;
            layoutParams.height = layoutParams.width * 83 / 126;
            ((FindNewArticleHolder) holder).mIvFindArticleIcon.setLayoutParams(layoutParams);

            // Loads the first URL if there is one, otherwise the local default picture, so a
            // reused row does not keep the previous item's image.
            if(bean.getUrls() != null && bean.getUrls().size() > 0){
                PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getUrls().get(0), 1260, 830, findNewArticleHolder.mIvFindArticleIcon);
            }else{
                PicassoUtil.loadImageResizeCenterInside( R.mipmap.icon_videopic_default, 1260, 800, findNewArticleHolder.mIvFindArticleIcon);
            }



            findNewArticleHolder.mTvFindArticleTitle.setText(bean.getTitle());
            findNewArticleHolder.mTvFindArticleTime.setText(CalendarUtil.getMonthAndDate(bean.getCreatedAt()));
            // Style "2" hides the date; any other style makes it visible again, which reused
            // holders need.
            if ("2".equals(bean.getStyle())) {
                findNewArticleHolder.mTvFindArticleTime.setVisibility(View.GONE);
            } else {
                findNewArticleHolder.mTvFindArticleTime.setVisibility(View.VISIBLE);
            }
            // The lambda captures this row's bean, and mListener is read only at click time, so a
            // listener set after binding still works.
            findNewArticleHolder.mLlContainer.setOnClickListener((v -> {
                if (mListener != null) {
                    mListener.onItemClick(bean.getId(),bean.getExtId());
                }
            }));
        } else if (holder instanceof FindNewArticleBigPicHolder) {
            FindNewArticleBigPicHolder bigHolder= (FindNewArticleBigPicHolder) holder;
            // No wrapping is needed here because this holder exists only in list mode, where
            // positions stay below mData.size().
            ArticleNewBean bean = mData.get(position);
            bigHolder.mTvSpecialTitle.setText(bean.getTitle());

            if(bean.getUrls() != null && bean.getUrls().size() > 0){
                // Both the URL and the default picture are requested at 2 x 550 by 2 x 250, i.e.
                // 1100 x 500 pixels.
                PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getUrls().get(0), (int)(2f*550f), (int)(2f*250f), bigHolder.mIvSpecialImg);
            }else{
                PicassoUtil.loadImageResizeCenterInside(R.mipmap.icon_videopic_default, (int)(2f*550f), (int)(2f*250f), bigHolder.mIvSpecialImg);
            }
            PicassoUtil.loadImage(R.mipmap.icon_zhuanti_cur, bigHolder.mIvSpecialIcon);
            bigHolder.mLlContainer.setOnClickListener((v -> {
                if (mListener != null) {
                    mListener.onItemClick(bean.getId(),bean.getExtId());
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        if (isBanner) {
            // onBindViewHolder maps each of these positions back into the list with a modulo.
            return Integer.MAX_VALUE;
        } else {

            return mData != null ? mData.size() : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isBanner) {
            return super.getItemViewType(position);
        }

        // A null or unrecognized style falls through to the default type 0, the same type as
        // BIG_PIC.
        if ("0".equals(mData.get(position).getStyle())) {
            return (BIG_PIC);
        } else if ("1".equals(mData.get(position).getStyle())) {
            return SMALL_PIC_WITH_TIME;
        } else if ("2".equals(mData.get(position).getStyle())) {
            return BIG_PIC_NO_TIME;
        } else {
            return super.getItemViewType(position);
        }
    }

    class FindNewArticleHolder extends RecyclerView.ViewHolder {


        ImageView mIvFindArticleIcon;

        TextView mTvFindArticleTitle;

        TextView mTvFindArticleTime;

        LinearLayout mLlContainer;

        public FindNewArticleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FindNewArticleBigPicHolder extends RecyclerView.ViewHolder {

        RecyclerImageView mIvSpecialIcon;
        TextView mTvSpecialTitle;
        RecyclerImageView mIvSpecialImg;
        LinearLayout mLlContainer;

        public FindNewArticleBigPicHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * extId is a boxed Long, so it can be null, while id is a primitive long.
     */
    public interface OnItemClickListener {
        void onItemClick(long id,Long extId);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
