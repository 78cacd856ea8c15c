/*
 * Shows a grid of media items as square thumbnails and picks the cover source from each item's
 * type. An image uses its URL with a thumbnail suffix, a video uses its URL with a frame-grab
 * suffix plus a visible play button, and any other type uses a bundled default picture. Taps on
 * the thumbnail or the play button go to an optional OnItemClickListener. Without a listener, the
 * adapter opens the video player or the media preview through IntentUtil.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.view.SquareImageView;

import java.util.List;

//通用的Album适配器
public class CommonAlbumAdapter extends RecyclerView.Adapter<CommonAlbumAdapter.AlbumViewHolder> {

    private Context mContext;
    /**
     * The list is kept as passed in, not copied. Click handlers read it by position when the tap
     * happens, not when the row was bound.
     */
    private List<MediasBean> mData;

    private boolean isMe;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public CommonAlbumAdapter(Context context, List<MediasBean> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public CommonAlbumAdapter.AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_common_album, null);
        AlbumViewHolder albumViewHolder = new AlbumViewHolder(view);
        return albumViewHolder;
    }

    @Override
    public void onBindViewHolder(CommonAlbumAdapter.AlbumViewHolder holder, final int position) {
        if (mData != null) {
            if ("image".equals(mData.get(position).getType())) {
                //图片缩略图
                PicassoUtil.loadImageCenterCropDefaultPlaceholder(mData.get(position).getUrl() + "?imageView2/0/w/400", holder.mIvCommonAlbum);
                holder.mIbCommonPlay.setVisibility(View.GONE);
            } else if ("video".equals(mData.get(position).getType())) {
                //视频截帧作为封面
                PicassoUtil.loadImageCenterCropDefaultPlaceholder(mData.get(position).getUrl() + "?vframe/jpg/offset/1/", holder.mIvCommonAlbum);
                holder.mIbCommonPlay.setVisibility(View.VISIBLE);
            } else {
                // Any other type, including a null type, shows the bundled default picture,
                // center-cropped.
                PicassoUtil.loadImageCenterCrop(R.mipmap.icon_videopic_default, holder.mIvCommonAlbum);
            }


            // With no listener set, the play button always starts the video player whatever the
            // item's type. The button is only made visible for videos.
            holder.mIbCommonPlay.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(position);
                } else {
                    IntentUtil.getInstance().intentToPlayVideo(mContext, mData.get(position).getUrl(), true);
                }
            });
            holder.mIvCommonAlbum.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(position);

                } else {
                    // With no listener, a video thumbnail plays its URL. Any other type opens the
                    // media preview with the whole list and this position.
                    if ("video".equals(mData.get(position).getType())) {
                        IntentUtil.getInstance().intentToPlayVideo(mContext, mData.get(position).getUrl(), true);
                    } else {
                        IntentUtil.getInstance().intentToMediaPreview(mContext, position, mData);
                    }


                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_common_album)
        SquareImageView mIvCommonAlbum;
        @Bind(R.id.ib_common_play)
        ImageButton mIbCommonPlay;

        public AlbumViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The play button is sized to a tenth of the window width on both axes; for example, a
            // 1080 px wide window gives a 108 x 108 button. The holder can read mContext because
            // it is an inner class of the adapter.
            ViewGroup.LayoutParams layoutParams = mIbCommonPlay.getLayoutParams();
            layoutParams.width = DensityUtil.getWindowWidth(mContext) / 10;
            layoutParams.height = DensityUtil.getWindowWidth(mContext) / 10;
            mIbCommonPlay.setLayoutParams(layoutParams);
        }
    }

    //给外界提供 事件监听接口 外界可自由选择是否实现
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped thumbnail or play button.
         */
        void OnItemClick(int position);
    }

}
