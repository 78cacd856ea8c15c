/*
 * Shows a list of media items in a ViewPager, one page each, as a zoomable preview. Video pages
 * also get a play button that starts playback through IntentUtil. instantiateItem inflates each
 * page only once per position and keeps it in cacheView, so later visits add the same view back.
 * destroyItem only detaches the view. Each preview URL is the item URL plus a resize query or a
 * video-frame query, sized from a width and height written into the URL name. Tapping an image
 * page finishes the hosting Activity, and tapping a video page starts playback.
 */
package com.sh.iwantstudy.adpater;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PreviewMediasAdapter extends PagerAdapter {
    private Context context;
    private List<MediasBean> images;
    /**
     * Pages that have already been built, keyed by position. Nothing here removes entries, so
     * every page built stays referenced by the adapter.
     */
    private SparseArray<View> cacheView;
    /**
     * Holds the first container passed to instantiateItem.
     */
    private ViewGroup containerTemp;

    public PreviewMediasAdapter(Context context, List<MediasBean> images) {
        this.context = context;
        this.images = images;
        this.cacheView = new SparseArray<View>(images.size());
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        if (this.containerTemp == null) {
            this.containerTemp = container;
        }
        View view = cacheView.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.vp_item_media, container, false);
            view.setTag(position);
            ImageView iv = (ImageView) view.findViewById(R.id.vp_item_image);
            ImageButton btnplay = (ImageButton) view.findViewById(R.id.ib_item_play);
            final ProgressBar pbLoad = (ProgressBar) view.findViewById(R.id.vp_item_load);
            Button btnpicdown = (Button) view.findViewById(R.id.btn_pic_down);
            // The spinner shows while the image loads. The play and download buttons start hidden,
            // and this adapter never shows the download button.
            pbLoad.setVisibility(View.VISIBLE);
            btnplay.setVisibility(View.GONE);
            btnpicdown.setVisibility(View.GONE);

            PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(iv);

            // 720x720 is the fallback size when the URL has no usable dimensions.
            int height = 720;
            int width = 720;

            // Dimensions are read only when the last "_wh" comes before the last ".". Example: a
            // URL ending in "photo_wh1080x1920.jpg" gives the substring "1080x1920", which splits
            // on "x" into width 1080 and height 1920.
            if(images.get(position).getUrl().contains("_wh") && images.get(position).getUrl().lastIndexOf(".") > images.get(position).getUrl().lastIndexOf("_wh")){
                String[] wh = images.get(position).getUrl().substring(images.get(position).getUrl().lastIndexOf("_wh") + 3, images.get(position).getUrl().lastIndexOf(".")).split("x");

                try {
                    if(images.get(position).getUrl().lastIndexOf("_wh") != -1 && wh.length == 2){
                        // An empty part or the literal text "null" becomes 0. A non-numeric part
                        // throws, and the exception is only logged, so any value already parsed is
                        // kept. For example, "1080xabc" leaves width at 1080 and height at 720.
                        width = Integer.parseInt(TextUtils.isEmpty(wh[0]) || "null".equals(wh[0]) ? "0" : wh[0]);
                        height = Integer.parseInt(TextUtils.isEmpty(wh[1]) || "null".equals(wh[1]) ? "0" : wh[1]);

                    }
                } catch (Exception e) {
                    Log.d("5151STUDY", "Exception: " + "NumberFormatException" + wh[0] + " | " + wh[1]);
                }
                // If either side is zero, as in "0x1920", both are reset to 720x720 so no size
                // request is built with a zero dimension.
                if(width * height == 0){
                    width = 720;
                    height = 720;
                }
            }

            // Items whose type is neither "image" nor "video" keep an empty request URL.
            String reqUrl = "";
            if("image".equals(images.get(position).getType())){
                // DensityUtil.getWidthAndHeight is called twice with the same inputs, once for
                // each placeholder, and gets 4000f as its third argument.
                reqUrl = images.get(position).getUrl() + "?imageView2/3/w/{width}/h/{height}".replace("{width}", String.valueOf(DensityUtil.getWidthAndHeight(width, height, 4000f)[0])).replace("{height}", String.valueOf(DensityUtil.getWidthAndHeight(width, height, 4000f)[1]));
            }else if("video".equals(images.get(position).getType())){
                // For videos, the query asks for a JPEG frame at offset 1, using the same computed
                // size, and that frame becomes the page preview.
                reqUrl = images.get(position).getUrl() + "?vframe/jpg/offset/1/w/{width}/h/{height}".replace("{width}", String.valueOf(DensityUtil.getWidthAndHeight(width, height, 4000f)[0])).replace("{height}", String.valueOf(DensityUtil.getWidthAndHeight(width, height, 4000f)[1]));
            }

            // RGB_565 uses two bytes per pixel instead of four, which halves the bitmap memory for
            // large previews.
            Picasso.get()
                    .load(reqUrl)
                    .config(Bitmap.Config.RGB_565)
                    .into(iv, new Callback() {
                        @Override
                        public void onSuccess() {
                            //完成回调加载中Visibility.GONE
                            pbLoad.setVisibility(View.GONE);
                            if("video".equals(images.get(position).getType())){
                                btnplay.setVisibility(View.VISIBLE);
                            }
                            // update makes the attacher recompute its zoom and scale now that the
                            // image has its real size.
                            photoViewAttacher.update();
                        }

                        // On failure the spinner is still hidden, and video pages still get the
                        // play button, so playback can be reached without a preview frame.
                        @Override
                        public void onError(Exception e) {
                            //异常回调加载中Visibility.GONE
                            pbLoad.setVisibility(View.GONE);
                            if("video".equals(images.get(position).getType())){
                                btnplay.setVisibility(View.VISIBLE);
                            }
                        }
                    });
            btnplay.setOnClickListener(v -> {
                IntentUtil.getInstance().intentToPlayVideo(context, images.get(position).getUrl(), true);
            });
            // The cast in the image branch needs context to be an Activity. A tap on a video page
            // starts the same playback as the play button.
            photoViewAttacher.setOnPhotoTapListener((view1, x, y) -> {
                    if("image".equals(images.get(position).getType())) {
                        ((Activity) context).finish();
                        return;
                    }
                    if("video".equals(images.get(position).getType())) {
                        IntentUtil.getInstance().intentToPlayVideo(context, images.get(position).getUrl(), true);
                        return;
                    }
                });
            cacheView.put(position, view);
        }
        // Runs for both cached and new views. destroyItem removes the view, so it has to be added
        // again each time the page comes back.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. It stays in cacheView and is reused.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough.
        return view == object;
    }
}
