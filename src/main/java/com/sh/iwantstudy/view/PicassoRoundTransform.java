/*
 * Draws the source bitmap through a clamped BitmapShader into a new ARGB_8888 bitmap of the same
 * size. It fills a rounded rectangle, so only the area inside the corners is painted and the
 * corners stay transparent.
 */
package com.sh.iwantstudy.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * A Picasso transformation that rounds the picture's
 * corners by the given radius in px.
 */
public class PicassoRoundTransform implements Transformation {

    /**
     * Corner radius in pixels, used as both the x and y radius and as part of the cache key.
     */
    private final int radius;

    public PicassoRoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso's Transformation contract requires the input to be recycled when a different
        // bitmap is returned.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // Picasso caches transformed results by this key, so transforms with an equal radius share
        // cached entries; a radius of 12 gives "round12".
        return "round" + radius;
    }
}
