/*
 * Feeds a RecyclerView with match news, notice and picture-wall rows built from a list of
 * MatchNewsBean. getItemViewType maps each item's type string to one of three view types.
 * onCreateViewHolder inflates a layout for that type and wraps it in the matching holder.
 * onBindViewHolder then hands each holder to the matching initAndShow method. Click events from
 * the delegate base class arrive with a position one past the list index, and open an article,
 * news or picture-wall screen through IntentUtil. The list and context are used by all these
 * methods and are replaced together by refresh.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.DelegateRecyclerAdapter;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.utils.IntentUtil;

import java.util.List;

/**
 * 赛事资讯和赛事通知适配器
 */
public class MatchNewsAndNoticeAdapter extends DelegateRecyclerAdapter{
    private static final int TYPE_NEWS = 0x01;
    private static final int TYPE_NOTICES = 0x02;
    public static final int TYPE_PIC_WALL = 0x03;
    private Context mContext;
    private List<MatchNewsBean> mData;

    public MatchNewsAndNoticeAdapter(Context context, List<MatchNewsBean> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Swaps in the given context and list object, then notifyDataSetChanged makes the RecyclerView
     * re-query the count and view types and rebind every row.
     */
    public void refresh(Context context, List<MatchNewsBean> list) {
        mContext = context;
        mData = list;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Picture-wall rows reuse the news layout but get their own holder type, so
        // onBindViewHolder routes them to initAndShowPicWall. Any other viewType returns null;
        // while the list is set, getItemViewType only yields these three.
        switch (viewType) {
            case TYPE_NEWS:
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_match_news, parent, false);
                return new NewsViewHolder(view);
            case TYPE_NOTICES:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_match_notices, parent, false);
                return new NoticeViewHolder(view);
            case TYPE_PIC_WALL:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_match_news, parent, false);
                return new PicWallViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null item is skipped when binding; getItemViewType gives it the news layout.
        MatchNewsBean bean = mData.get(position);

        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsHolder = (NewsViewHolder) holder;
            if (bean != null) {
                initAndShowNews(mContext, newsHolder, bean);
            }
        } else if (holder instanceof NoticeViewHolder) {
            NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
            if (bean != null) {
                initAndShowNotices(noticeHolder, bean);
            }
        } else if(holder instanceof PicWallViewHolder){
            PicWallViewHolder picWallViewHolder = (PicWallViewHolder) holder;
            if (null != bean){
                initAndShowPicWall(mContext, picWallViewHolder, bean);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mData != null) {
            // A missing item or type string, like any unknown type, falls back to the news
            // layout.
            MatchNewsBean item = mData.get(position);
            String type = item != null && item.getType() != null ? item.getType() : "";
            switch (type) {
                case "NEW":
                    return TYPE_NEWS;
                case "NOTICE":
                    return TYPE_NOTICES;
                case "PICWALL":
                    return TYPE_PIC_WALL;
                default:
                    return TYPE_NEWS;
            }
        }
        // With no list, getItemCount is 0, so no row is laid out with this base value.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void delegateOnRecyclerItemClick(View view, int position) {
    }

    @Override
    public void delegateOnChatLeftEvent(View view, int position) {

    }

    @Override
    public void delegateOnChatRightEvent(View view, int position) {

    }

    @Override
    public void delegateOnZTEvent(View view, int position) {
    }

    @Override
    public void delegateOnNewsEvent(View view, int position) {
        // The event position is one past the list index, so item position - 1 is read. A ZT item,
        // which getItemViewType lays out as news through its default branch, opens an article by
        // its blog id. Any other type opens the news screen with the item's title, type and
        // content.
        if ("ZT".equals(mData.get(position - 1).getType())) {
            IntentUtil.getInstance().intentToArticle(mContext, mData.get(position - 1).getBlogId(), 1);
        } else {
            IntentUtil.getInstance().intentToNews(mContext, mData.get(position - 1).getTitle(), mData.get(position - 1).getType(), mData.get(position - 1).getContent());
        }
    }

    @Override
    public void delegateOnPicWallEvent(View view, int position) {
        // Opens the picture wall only when the list exists, index position - 1 is below its size
        // and that item is not null. For example, position 3 reads item 2 and needs at least three
        // items.
        if (null != mData && position-1 < mData.size() && null != mData.get(position-1)){
            IntentUtil.getInstance().intentToPicWall(mContext
                    , mData.get(position - 1).getId()
                    , mData.get(position - 1).getTitle()
                    , mData.get(position - 1).getContent()
                    , mData.get(position - 1).getContentImg());
        }
    }
}
