/*
 * Lists match posts of mixed kinds in a RecyclerView. getItemViewType sends NOTICE items to a
 * notice layout and every other item to a news layout, and onBindViewHolder fills whichever holder
 * it receives from the same MatchNewsBean list. The adapter-level mType string decides whether the
 * top marker follows the group top flag or the plain top flag. News rows open a screen through
 * IntentUtil chosen by the item's type. Notice rows expand and collapse on tap, and that state is
 * kept in a position-keyed map that lasts as long as the adapter.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.youzan.androidsdk.tool.WebUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赛事最新 适配器
 */
public class MatchNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MatchNewsBean> mData;
    /**
     * Compared against AdminEvaluateGroup and AdminEvaluate to pick the top flag; any other value,
     * null included, hides every top marker.
     */
    private String mType;

    public MatchNewsAdapter(Context context, List<MatchNewsBean> mData, String type) {
        mContext = context;
        this.mData = mData;
        this.mType = type;
    }

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_NEWS = 1;
    private static final int TYPE_NOTICES = 2;
    /**
     * Expanded state of notice rows keyed by adapter position, where true means every line is
     * shown. Entries are added on first bind and never removed.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type, including the default 0 that getItemViewType returns for a null
        // list or item, falls back to the news layout.
        if (viewType == TYPE_NEWS) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_news,
                    parent, false);
            return new NewsViewHolder(view);
        } else if (viewType == TYPE_NOTICES) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_notice,
                    parent, false);
            return new NoticeViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_news,
                    parent, false);
            return new NewsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null list or a null item is skipped without touching the holder.
        if (mData == null || mData.get(position) == null) {
            return;
        }
        MatchNewsBean bean = mData.get(position);
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            viewHolder.mTvMddTime.setText(CalendarUtil.getMMDD(bean.getCreatedAt()));
            ViewGroup.LayoutParams params = viewHolder.mIvMddPost.getLayoutParams();
            // Poster height becomes two thirds of the layout width, e.g. 300 px wide gives 200 px;
            // this needs the layout to give the poster a fixed pixel width.
            params.height = params.width * 2 / 3;
            viewHolder.mIvMddPost.setLayoutParams(params);
            PicassoUtil.loadImageCenterCropDefaultPlaceholder(bean
                    .getPic(),viewHolder.mIvMddPost);
            viewHolder.mTvMddTitle.setText(bean.getTitle());
            // For AdminEvaluateGroup the marker follows groupTop, and for AdminEvaluate it follows
            // top. A null Boolean counts as false, so unboxing it cannot throw.
            if ("AdminEvaluateGroup".equals(mType)) {
                if (bean.getGroupTop() != null && bean.getGroupTop()) {
                    viewHolder.mTvMddTop.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTvMddTop.setVisibility(View.GONE);
                }
            } else if ("AdminEvaluate".equals(mType)) {
                if (bean.getTop() != null && bean.getTop()) {
                    viewHolder.mTvMddTop.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTvMddTop.setVisibility(View.GONE);
                }
            } else {
                viewHolder.mTvMddTop.setVisibility(View.GONE);
            }
            // Only PICWALL and YOU_ZAN get a visible tag with their own colour and background;
            // every other type hides the tag, so a recycled row shows no stale tag.
            if ("PICWALL".equals(bean.getType())) {
                viewHolder.mTvMddType.setText("照片墙");
                viewHolder.mTvMddType.setTextColor(ContextCompat.getColor(mContext, R.color.color_EE8512));
                viewHolder.mTvMddType.setBackgroundResource(R.drawable.shape_tag_news);
                viewHolder.mTvMddType.setVisibility(View.VISIBLE);
            } else if ("YOU_ZAN".equals(bean.getType())) {
                viewHolder.mTvMddType.setText("商品");
                viewHolder.mTvMddType.setTextColor(ContextCompat.getColor(mContext, R.color.color_5CA0E9));
                viewHolder.mTvMddType.setBackgroundResource(R.drawable.shape_tag_youzan);
                viewHolder.mTvMddType.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvMddType.setVisibility(View.GONE);
            }
            // On tap, PICWALL opens the picture wall with id, title, content and content images.
            // ZT opens an article only when blogId is set. YOU_ZAN opens the content as a shop
            // page only if WebUtil accepts it as a Youzan page. Any other type, NEW and NEW_TEXT
            // included, goes to the news screen with title, type and content.
            viewHolder.mLlContainer.setOnClickListener(v -> {
                if ("PICWALL".equals(bean.getType())) {
                    IntentUtil.getInstance().intentToPicWall(mContext, bean.getId(), bean.getTitle(), bean.getContent(),
                            bean.getContentImg());
                } else if ("ZT".equals(bean.getType())) {
                    if (bean.getBlogId() != null) {
                        IntentUtil.getInstance().intentToArticleT(mContext, bean.getBlogId(), 1L, "ZT");
                    }
                } else if ("YOU_ZAN".equals(bean.getType())) {
                    if(WebUtil.isYouzanPage(bean.getContent())) {
                        IntentUtil.getInstance().intentToYouzanShop(mContext, bean.getContent());
                    }
                } else {
                    IntentUtil.getInstance().intentToNews(mContext, bean.getTitle(), bean.getType(), bean
                            .getContent());
                }
            });
        } else if (holder instanceof NoticeViewHolder) {
            NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
            viewHolder.mTvNoticeContent.setText(bean.getContent());

            // The first bind of a position records it as collapsed, so the map lookups below
            // always find a value to unbox.
            if (!map.containsKey(position)) {
                map.put(position, false);
            }
            // Expanded rows show every line, and collapsed rows show at most three.
            if (map.get(position)) {
                viewHolder.mTvNoticeContent.setMaxLines(Integer.MAX_VALUE);
            } else {
                viewHolder.mTvNoticeContent.setMaxLines(3);
            }
            // The detail link appears only when the notice points at an article through blogId.
            if (bean.getBlogId() != null) {
                viewHolder.mTvNoticeDetail.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvNoticeDetail.setVisibility(View.GONE);
            }
            if ("AdminEvaluateGroup".equals(mType)) {
                if (bean.getGroupTop() != null && bean.getGroupTop()) {
                    viewHolder.mTvNoticeTop.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTvNoticeTop.setVisibility(View.GONE);
                }
            } else if ("AdminEvaluate".equals(mType)) {
                if (bean.getTop() != null && bean.getTop()) {
                    viewHolder.mTvNoticeTop.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTvNoticeTop.setVisibility(View.GONE);
                }
            } else {
                viewHolder.mTvNoticeTop.setVisibility(View.GONE);
            }
            viewHolder.mTvNoticeTime.setText(CalendarUtil.getMMDD(bean.getCreatedAt()));
            // A tap flips the stored state and the line limit together, so the state survives the
            // row being scrolled away and rebound. Example: a fresh row at position 4 stores
            // false; one tap sets unlimited lines and stores true, and a second tap restores three
            // lines and false.
            viewHolder.mRlNoticeContainer.setOnClickListener(v -> {
                if (map.get(position)) {
                    viewHolder.mTvNoticeContent.setMaxLines(3);
                    map.put(position, false);
                } else {
                    viewHolder.mTvNoticeContent.setMaxLines(Integer.MAX_VALUE);
                    map.put(position, true);
                }
            });
            // Opens the article given by blogId, with 1L and a fixed label passed through to
            // IntentUtil.
            viewHolder.mTvNoticeDetail.setOnClickListener(v -> {
                if (bean.getBlogId() != null) {
                    IntentUtil.getInstance().intentToArticle(mContext, bean.getBlogId(), 1L, "公告");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // NEW, NEW_TEXT, PICWALL and ZT map to the news layout explicitly and NOTICE maps to the
        // notice layout. Any other type, YOU_ZAN included, also maps to news. A null list or item
        // gets the default type 0, which onCreateViewHolder also treats as news.
        if (mData != null && mData.get(position) != null) {
            if ("NEW".equals(mData.get(position).getType()) || "NEW_TEXT".equals(mData.get(position)
                    .getType()) || "PICWALL".equals(mData.get(position).getType()) || "ZT".equals(mData.get
                    (position).getType())) {
                return TYPE_NEWS;
            } else if ("NOTICE".equals(mData.get(position).getType())) {
                return TYPE_NOTICES;
            } else {
                return TYPE_NEWS;
            }
        }
        return super.getItemViewType(position);
    }


    /**
     * Inner holder whose fields are package-visible, so its ViewBinder can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView mTvMddTitle;
        TextView mTvMddTop;
        TextView mTvMddType;
        TextView mTvMddTime;
        ImageView mIvMddPost;
        LinearLayout mLlContainer;

        public NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Holds the notice row views; the line limit of mTvNoticeContent is driven by the adapter's
     * expanded-state map.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView mTvNoticeDetail;
        TextView mIvNoticeCover;
        TextView mTvNoticeContent;
        LinearLayout mRlNoticeContainer;
        TextView mTvNoticeTime;
        TextView mTvNoticeTop;

        public NoticeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
