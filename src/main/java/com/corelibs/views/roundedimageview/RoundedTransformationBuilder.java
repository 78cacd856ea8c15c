/*
 * Builds a Picasso Transformation that redraws each loaded bitmap through a shader clipped to an
 * oval or a rounded rectangle. The setters only record values, and build() copies them into the
 * transformation, so later setter calls don't change a transformation that is already built.
 */
package com.corelibs.views.roundedimageview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Builds a Picasso Transformation that draws the loaded bitmap as an oval (a circle for a square
 * image) or with rounded corners. com.sh.iwantstudy.view.roundedimageview has the same builder.
 */
public class RoundedTransformationBuilder {

    private float cornerRadius = 0;
    private boolean oval = false;

    /**
     * @param radius corner radius in px
     */
    public RoundedTransformationBuilder cornerRadius(float radius) {
        cornerRadius = radius;
        return this;
    }

    public RoundedTransformationBuilder oval(boolean oval) {
        this.oval = oval;
        return this;
    }

    public Transformation build() {
        final float radius = cornerRadius;
        final boolean isOval = oval;
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // A bitmap may report no config; ARGB_8888 then gives an alpha channel, so the
                // cut-away corners of the new bitmap stay transparent.
                Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
                Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
                Canvas canvas = new Canvas(output);
                if (isOval) {
                    canvas.drawOval(rect, paint);
                } else {
                    canvas.drawRoundRect(rect, radius, radius, paint);
                }
                // Picasso expects a transformation that returns a new bitmap to recycle the source
                // itself.
                if (output != source) {
                    source.recycle();
                }
                return output;
            }

            @Override
            public String key() {
                // Picasso uses this string in its cache key, so different settings must give
                // different keys; radius 8 with no oval gives "r:8.0o:false".
                return "r:" + radius + "o:" + isOval;
            }
        };
    }
}
