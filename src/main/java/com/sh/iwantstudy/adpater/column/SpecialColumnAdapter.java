/*
 * Shows one list of mixed items in a RecyclerView: String items become HTML pages in a WebView
 * row, and ColumnCatalogBean and SpecialColumnBean items become catalog rows with a cover, a title
 * and a line of details. getItemViewType picks one of two row tags from each item's runtime type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder. The
 * WebView row catches taps on trial-video links and opens PlayVideoActivity instead of loading
 * them. clear and refresh replace the Context and the data, then redraw every row.
 */
package com.sh.iwantstudy.adpater.column;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.web.CommonJumpWebViewClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * T is not constrained, so each item's real type is checked with instanceof when the row type is
 * chosen and when the row is bound.
 */
public class SpecialColumnAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /*
    内容详情布局标记
     */
    private static final int TAG_DETAIL = 1;

    /*
    专栏目录布局标记
     */
    private static final int TAG_CATALOG = 2;

    /*
    数据集
     */
    private List<T> list;

    /**
     * Used to inflate rows, read colours and start activities; clear and refresh replace it.
     */
    private Context context;

    /**
     * Keeps the caller's list object itself, so later changes to it appear after a notify.
     */
    public SpecialColumnAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Empties the held list in place, which empties the caller's list object too, because the
     * constructor and refresh keep that same reference.
     */
    public void clear(Context context) {
        this.context = context;
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new list reference; notifyDataSetChanged then rebinds every visible row against
     * it.
     */
    public void refresh(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * ColumnCatalogBean and SpecialColumnBean map to the catalog layout; Strings and every other
     * type get the WebView layout.
     */
    @Override
    public int getItemViewType(int position) {
        // A null item matches no instanceof test and falls through to TAG_DETAIL.
        T t = list.get(position);
        if (t instanceof String)
            return TAG_DETAIL;
        else if (t instanceof ColumnCatalogBean || t instanceof SpecialColumnBean)
            return TAG_CATALOG;
        else
            return TAG_DETAIL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null only for a view type other than the two tags, and getItemViewType
        // returns only those two.
        FatherViewHolder holder = null;
        if (viewType == TAG_DETAIL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_column_webview, parent, false);
            holder = new SpecialColumnViewHolder(view);
        } else if (viewType == TAG_CATALOG) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_column_catalog, parent, false);
            holder = new ColumnCatalogViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A SpecialColumnBean lands in a ColumnCatalogViewHolder by getItemViewType, so its
        // catalog branch below binds it.
        T t = list.get(position);
        // A detail holder binds only String items; any other item in it gets no binding here.
        if (holder instanceof SpecialColumnViewHolder) {
            if (t instanceof String) {
                final SpecialColumnViewHolder viewHolder = (SpecialColumnViewHolder) holder;
                final String specialColumnDetails = (String) t;
                // JavaScript is switched on before the page loads, and a new client replaces the
                // previous one on every bind of a recycled row.
                viewHolder.wvColumnItem.getSettings().setJavaScriptEnabled(true);
                viewHolder.wvColumnItem.getSettings().setDefaultTextEncodingName("UTF-8");
                viewHolder.wvColumnItem.setWebViewClient(new CommonJumpWebViewClient(context) {


                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        Log.e("speLurl",s +" ");
                        //试听专栏
                        if(s.contains("/catch/video/zhuanti")){
                            // The flag is true if "candown=true" appears anywhere in the URL, not
                            // only as its own parameter.
                            boolean canDown = s.contains("candown=true");
                            // A video URL with no '&' is never opened here, even if it has a
                            // videourl parameter, and goes to the parent client instead.
                            if(s.contains("&")){
                                String[] split = s.split("[&]");
                                for (String str : split){
                                    if(str.contains("videourl=")){
                                        // Adding 9, the length of "videourl=", skips past that
                                        // key. Splitting on '&' first means later parameters are
                                        // not included in the value.
                                        String videourl = str.substring(str.indexOf("videourl=")+9);
                                        Log.e("videourl",videourl +" ");
                                        Intent intent = new Intent(SpecialColumnAdapter.this.context, PlayVideoActivity.class);
                                        intent.putExtra("canDown",canDown);
                                        intent.putExtra("path",videourl);
                                        SpecialColumnAdapter.this.context.startActivity(intent);
                                        // Returning true tells the WebView the URL was handled, so
                                        // the current page stays as it is.
                                        return true;
                                    }
                                }
                            }
                        }
                        // Any URL not handled above goes to CommonJumpWebViewClient's own
                        // handling.
                        return super.shouldOverrideUrlLoading(webView, s);
                    }

                    // These overrides only pass each call on to the parent client.
                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        super.onPageStarted(webView, s, bitmap);

                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                    }

                    @Override
                    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        super.onReceivedError(webView, webResourceRequest, webResourceError);
                    }
                });
                // The HTML string is loaded once, with no base URL, so relative
                // links inside it do not resolve against any host.
                viewHolder.wvColumnItem.loadDataWithBaseURL(null, specialColumnDetails, "text/html", "utf-8", null);
            }
        } else if (holder instanceof ColumnCatalogViewHolder) {
            if (t instanceof ColumnCatalogBean) {
                ColumnCatalogViewHolder viewHolder = (ColumnCatalogViewHolder) holder;
                final ColumnCatalogBean columnCatalogBean = (ColumnCatalogBean) t;
                //加载图片
                PicassoUtil.loadImage(columnCatalogBean.getCoverUrl(), viewHolder.ivCatalogIcon);
                //加载目录标题
                if (!TextUtils.isEmpty(columnCatalogBean.getTitle()))
                    viewHolder.tvCatalogTitle.setText(columnCatalogBean.getTitle());
                //8是视频 其余是音频
                if (columnCatalogBean.getExtId() == 8) {
                    viewHolder.tvCatalogType.setText("视频");
                    viewHolder.tvCatalogType.setTextColor(context.getResources().getColor(R.color.color_3E9BFF));
                    viewHolder.tvCatalogType.setBackgroundResource(R.drawable.bg_catalog_video);
                } else {
                    viewHolder.tvCatalogType.setText("音频");
                    viewHolder.tvCatalogType.setTextColor(context.getResources().getColor(R.color.color_ff6121));
                    viewHolder.tvCatalogType.setBackgroundResource(R.drawable.bg_catalog_music);
                }
                // The listener is set again on every bind and captures this row's bean; the
                // position argument is not used.
                viewHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //跳转到内容详情
                        IntentUtil.getInstance().intentToArticle(context, columnCatalogBean.getId(), columnCatalogBean.getExtId());
                    }
                });
                //创建时间
                viewHolder.tvCatalogTime.setText(CalendarUtil.getYYYYMMDDHHMMSS(columnCatalogBean.getCreatedAt()));
            } else if (t instanceof SpecialColumnBean) {
                ColumnCatalogViewHolder viewHolder = (ColumnCatalogViewHolder) holder;
                final SpecialColumnBean columnBean = (SpecialColumnBean) t;
                // Hides the status view for this row type; the ColumnCatalogBean branch above
                // leaves its visibility as it is.
                viewHolder.tvCatalogStatus.setVisibility(View.GONE);
                //加载图片
                PicassoUtil.loadImage(columnBean.getCoverUrl(), viewHolder.ivCatalogIcon);
                //加载目录标题
                if (!TextUtils.isEmpty(columnBean.getTitle()))
                    viewHolder.tvCatalogTitle.setText(columnBean.getTitle());
                //内容数与订阅数
                viewHolder.tvCatalogTime.setText("已有" + columnBean.getCount() + "篇内容      " + columnBean.getBuyCount() + "人订阅");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list held right now, so it changes after clear or refresh.
        return list.size();
    }
}
