/*
 * Binds a list of mixed items into catalog rows of a RecyclerView. Every row inflates
 * item_column_catalog into a ColumnCatalogViewHolder, and onBindViewHolder chooses how to fill it
 * from the runtime type of the item. A ColumnCatalogBean shows its cover, title and creation time.
 * If that bean has a state, the row also gets a status label and a click that opens the gift
 * detail; if it has none, the row gets a video or audio tag and a click that opens the article. A
 * SpecialColumnBean hides the status label and shows a line with its content and subscriber
 * counts.
 */
package com.sh.iwantstudy.adpater.column;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

/**
 * ==============================================
 * ==当前类的功能描述:专栏目录列表适配器
 * =============================================
 */


public class ColumnCatalogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing items, replaced by refresh. getItemCount reads its size, so it must not be null.
     */
    private List<T> list;
    private Context context;
    /**
     * Passed to the gift-detail screen when a row is clicked; it stays null until setState is
     * called.
     */
    private String state;

    public ColumnCatalogAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps both the context and the list, then redraws every row, because no narrower change is
     * reported.
     */
    public void refresh(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_column_catalog, parent, false);
        return new ColumnCatalogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An item of any type other than the two beans below leaves the reused holder as it was.
        final T basetopicbean = list.get(position);
        if (holder instanceof ColumnCatalogViewHolder) {
            if (basetopicbean instanceof ColumnCatalogBean) {
                final ColumnCatalogViewHolder viewHolder = (ColumnCatalogViewHolder) holder;
                final ColumnCatalogBean columnCatalogBean = (ColumnCatalogBean) basetopicbean;
                PicassoUtil.loadImage(columnCatalogBean.getCoverUrl(), viewHolder.ivCatalogIcon);
                // An empty title sets no text, so the holder keeps whatever title it showed
                // before.
                if (!TextUtils.isEmpty(columnCatalogBean.getTitle())) {
                    viewHolder.tvCatalogTitle.setText(columnCatalogBean.getTitle());
                }
                // A non-empty state chooses the label, text color and background. For example,
                // "WLQ" shows 已分享 in dark text with no background. A state that matches none of
                // the three codes leaves the previous label in place.
                if (!TextUtils.isEmpty(columnCatalogBean.getState())) {
                    if ("WZS".equals(columnCatalogBean.getState())) {
                        viewHolder.tvCatalogStatus.setText("赠送");
                        viewHolder.tvCatalogStatus.setTextColor(context.getResources().getColor(R.color.white));
                        viewHolder.tvCatalogStatus.setBackgroundResource(R.drawable.bg_catalog_give);
                    } else if ("WLQ".equals(columnCatalogBean.getState())) {
                        viewHolder.tvCatalogStatus.setText("已分享");
                        viewHolder.tvCatalogStatus.setTextColor(context.getResources().getColor(R.color.color_3d3d3d));
                        viewHolder.tvCatalogStatus.setBackgroundResource(0);
                    } else if ("YLQ".equals(columnCatalogBean.getState())) {
                        viewHolder.tvCatalogStatus.setText("已领取");
                        viewHolder.tvCatalogStatus.setTextColor(context.getResources().getColor(R.color.color_3d3d3d));
                        viewHolder.tvCatalogStatus.setBackgroundResource(0);
                    }
                    // The listener calls getState() when the row is clicked, so it passes the
                    // adapter's state at that moment, not the bean's state.
                    viewHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentUtil.getInstance().intentToMineGiveDetail(context,columnCatalogBean.getId(),getState());
                        }
                    });
                } else {
                    // An extId of 8 is shown as video, and every other value is shown as audio.
                    // The same extId is also passed on to intentToArticle.
                    if (columnCatalogBean.getExtId() == 8) {
                        viewHolder.tvCatalogType.setText("视频");
                        viewHolder.tvCatalogType.setTextColor(context.getResources().getColor(R.color.color_3E9BFF));
                        viewHolder.tvCatalogType.setBackgroundResource(R.drawable.bg_catalog_video);
                    } else {
                        viewHolder.tvCatalogType.setText("音频");
                        viewHolder.tvCatalogType.setTextColor(context.getResources().getColor(R.color.color_ff6121));
                        viewHolder.tvCatalogType.setBackgroundResource(R.drawable.bg_catalog_music);
                    }
                    viewHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentUtil.getInstance().intentToArticle(context, columnCatalogBean.getId(), columnCatalogBean.getExtId());
                        }
                    });
                }
                // Both ColumnCatalogBean branches end by showing the formatted creation time.
                viewHolder.tvCatalogTime.setText(CalendarUtil.getYYYYMMDDHHMMSS(columnCatalogBean.getCreatedAt()));
            } else if (basetopicbean instanceof SpecialColumnBean) {
                final ColumnCatalogViewHolder viewHolder = (ColumnCatalogViewHolder) holder;
                SpecialColumnBean specialColumnBean = (SpecialColumnBean) basetopicbean;
                // This branch only hides the status label and sets no click listener of its own.
                viewHolder.tvCatalogStatus.setVisibility(View.GONE);
                PicassoUtil.loadImage(specialColumnBean.getCoverUrl(), viewHolder.ivCatalogIcon);
                if (!TextUtils.isEmpty(specialColumnBean.getTitle())) {
                    viewHolder.tvCatalogTitle.setText(specialColumnBean.getTitle());
                }
                // The time view holds a summary line here. For example, count 12 and buyCount 30
                // give "已有12篇内容      30人订阅".
                viewHolder.tvCatalogTime.setText("已有" + specialColumnBean.getCount() + "篇内容" + "      " + specialColumnBean.getBuyCount() + "人订阅");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
