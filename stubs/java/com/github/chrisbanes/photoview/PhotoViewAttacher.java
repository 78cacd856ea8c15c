// Stand-in for PhotoView (not served by any registry): attaches to an
// ImageView and reports a tap (a click) with its place as fractions of the view; no zooming.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;
    private float tapX = 0.5f;
    private float tapY = 0.5f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getWidth() > 0 && v.getHeight() > 0) {
                tapX = event.getX() / v.getWidth();
                tapY = event.getY() / v.getHeight();
            }
            return false;
        });
    }

    /**
     * This does nothing here, unlike the library, which resets its zoom matrix to fit the current
     * drawable.
     */
    public void update() {
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        imageView.setOnClickListener(listener == null ? null : v -> listener.onPhotoTap(imageView, tapX, tapY));
    }
}
