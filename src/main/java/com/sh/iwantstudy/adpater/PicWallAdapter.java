/*
 * Feeds a grid of pictures and videos into a RecyclerView from a list of PicWallDetailBean.
 * onCreateViewHolder inflates item_pic_wall, and PicHolder pulls in its image and play button
 * through ButterKnife. onBindViewHolder picks a thumbnail and the play button's visibility from
 * the item's type, then wires the click handlers. Taps start video playback, or a media preview
 * that gets the adapter's whole list and the tapped index, through IntentUtil.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.PicWallDetailBean;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.view.SquareImageView;

import java.util.List;

public class PicWallAdapter extends RecyclerView.Adapter<PicWallAdapter.PicHolder> {
    private Context mContext;
    private List<PicWallDetailBean> mData;

    public PicWallAdapter(Context mContext, List<PicWallDetailBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pic_wall, parent, false);
        return new PicHolder(view);
    }

    @Override
    public void onBindViewHolder(PicHolder holder, final int position) {
        if (mData != null) {
            if ("image".equals(mData.get(position).getType())) {
                // Image items load the URL plus a processing suffix and hide the play button.
                PicassoUtil.loadImageCenterCropDefaultPlaceholder(mData.get(position).getUrl() + "?imageView2/0/w/400", holder.mSivPicWall);
                holder.mIbPicWallPlay.setVisibility(View.GONE);
            } else if ("video".equals(mData.get(position).getType())) {
                // Video items load a still frame, requested through the URL suffix, as the cover
                // and show the play button.
                PicassoUtil.loadImageCenterCropDefaultPlaceholder(mData.get(position).getUrl() + "?vframe/jpg/offset/1/", holder.mSivPicWall);//封面
                holder.mIbPicWallPlay.setVisibility(View.VISIBLE);
            } else {
                // Any other type falls back to a bundled default picture.
                PicassoUtil.loadImageCenterCrop(R.mipmap.icon_videopic_default, holder.mSivPicWall);
            }

            // Both listeners read mData at click time with the bound position, so they act on
            // whatever item sits at that index then.
            holder.mIbPicWallPlay.setOnClickListener(view ->
                    IntentUtil.getInstance().intentToPlayVideo(mContext, mData.get(position).getUrl(), true));
            holder.mSivPicWall.setOnClickListener(v -> {
                //点击图片播放视频或者图片预览
                if ("video".equals(mData.get(position).getType())) {
                    IntentUtil.getInstance().intentToPlayVideo(mContext, mData.get(position).getUrl(), true);
                } else {
                    IntentUtil.getInstance().intentToMediaPreview(mContext, mData, position);
                }

            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mData != null ? mData.size() : 0;
    }

    class PicHolder extends RecyclerView.ViewHolder {

        /**
         * Package-visible so PicWallAdapter$PicHolder$$ViewBinder can assign them.
         */
        SquareImageView mSivPicWall;
        ImageButton mIbPicWallPlay;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
