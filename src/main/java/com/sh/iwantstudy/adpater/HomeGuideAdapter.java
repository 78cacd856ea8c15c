/*
 * Lists home guide entries, each a banner image with a title, and forwards row taps to an optional
 * IRecyclerItemListener. Binding skips rows whose bean is null, and it loads an image only for
 * media URLs that start with "http".
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

/**
 * Home-Guide list-adapter
 */
public class HomeGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BannerBean> list;
    private Context context;

    public HomeGuideAdapter(Context context, List<BannerBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homepage_jump, parent, false);
        return new HomeGuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeGuideViewHolder) {
            HomeGuideViewHolder viewHolder = (HomeGuideViewHolder) holder;

            // A null bean skips the whole bind for that row, including the title and the click
            // handler.
            if (list != null && list.get(position) != null) {
                BannerBean bannerBean = list.get(position);

                String url = bannerBean.getMediaUrl();
                // An empty or non-http URL skips the image load entirely.
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    PicassoUtil.loadImageCenterCrop(bannerBean.getMediaUrl(), viewHolder.iv_homepage_jump);
                }

                viewHolder.tv_homepage_jump.setText(bannerBean.getTitle());



                // The adapter listener is read at click time, so it may be set after rows are
                // bound. The position passed on is the one the holder's click handler supplies.
                viewHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (iRecyclerItemListener != null) {
                            iRecyclerItemListener.onItemClick(view, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are assigned by the matching ViewBinder; the constructor only hands the view to
     * FatherViewHolder.
     */
    class HomeGuideViewHolder extends FatherViewHolder {

        ImageView iv_homepage_jump;
        TextView tv_homepage_jump;

        public HomeGuideViewHolder(View itemView) {
            super(itemView);
        }
    }

    // listener
    private IRecyclerItemListener iRecyclerItemListener;

    public void setiRecyclerItemListener(IRecyclerItemListener iRecyclerItemListener) {
        this.iRecyclerItemListener = iRecyclerItemListener;
    }
}
