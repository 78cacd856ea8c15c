/*
 * Builds each page on first request and keeps it in a SparseArray keyed by position, so returning
 * to a page re-adds the same view with its already-loaded bitmap instead of loading again. A new
 * page hides the play and download buttons, wraps the image in a PhotoViewAttacher for zoom, and
 * starts a Picasso load whose callbacks hide the spinner. destroyItem only detaches the view, and
 * the cache keeps every page it has built until the adapter itself is dropped.
 */
package com.sh.iwantstudy.adpater;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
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
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pager of the picture preview for a plain list
 * of picture URLs. Same page layout as PreviewMediasAdapter (zoomable picture, loading spinner);
 * a tap on the picture closes the preview.
 */
public class PreViewPagerAdapter extends PagerAdapter {
    private Activity context;
    private List<String> images;
    private SparseArray<View> cacheView;

    public PreViewPagerAdapter(Activity context, List<String> images) {
        this.context = context;
        this.images = images;
        // The images list must be non-null here because its size is read at once; that size only
        // sets the cache's initial capacity.
        this.cacheView = new SparseArray<View>(images.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached page is re-added as it is, and none of the setup below runs again for it.
        View view = cacheView.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.vp_item_media, container, false);
            view.setTag(position);
            ImageView iv = (ImageView) view.findViewById(R.id.vp_item_image);
            ImageButton btnplay = (ImageButton) view.findViewById(R.id.ib_item_play);
            final ProgressBar pbLoad = (ProgressBar) view.findViewById(R.id.vp_item_load);
            Button btnpicdown = (Button) view.findViewById(R.id.btn_pic_down);
            btnplay.setVisibility(View.GONE);
            btnpicdown.setVisibility(View.GONE);

            // The attacher is created before the load starts so that the success callback can call
            // update, which fits the zoom bounds to the new bitmap.
            final PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(iv);
            String url = images.get(position);
            if (TextUtils.isEmpty(url)) {
                // nothing to load (a list may hold an empty cell)
                pbLoad.setVisibility(View.GONE);
            } else {
                pbLoad.setVisibility(View.VISIBLE);
                // RGB_565 uses two bytes per pixel instead of four, halving the memory of large
                // previews at the cost of any alpha channel.
                Picasso.get()
                        .load(url)
                        .config(Bitmap.Config.RGB_565)
                        .into(iv, new Callback() {
                            @Override
                            public void onSuccess() {
                                pbLoad.setVisibility(View.GONE);
                                photoViewAttacher.update();
                            }

                            @Override
                            public void onError(Exception e) {
                                // On failure only the spinner is hidden; no error image or retry
                                // is shown.
                                pbLoad.setVisibility(View.GONE);
                            }
                        });
            }
            photoViewAttacher.setOnPhotoTapListener((view1, x, y) -> context.finish());
            cacheView.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching leaves the cached view without a parent, which instantiateItem needs before it
        // can call addView on the same view again.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
