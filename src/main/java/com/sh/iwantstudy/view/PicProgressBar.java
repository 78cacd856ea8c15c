/*
 * Draws a horizontal progress bar: a rounded track with an outline in the fill color, a filled
 * part proportional to progress over max, and a bitmap that rides at the fill's right end. The
 * constructor reads colors, bar heights, max and progress from styled attributes, then builds the
 * paints and decodes the default bitmap. onDraw recomputes both rectangles from the current size
 * and padding on every frame. The progress setters ignore out-of-range values, and each change
 * redraws.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.sh.iwantstudy.R;

/**
 * 图片进度条
 */
public class PicProgressBar extends View {
    //variables
    private int mMaxProgress = 100;
    /**
     * Kept within 0 to mMaxProgress by setProgress.
     */
    private int mCurrentProgress = 0;

    //colors
    private final int default_reached_color = Color.rgb(0xfd, 0xe0, 0x02);//进度条颜色
    /**
     * Track fill color, used when the attribute is absent.
     */
    private final int default_unreached_color = Color.rgb(0xff, 0xff, 0xff);

    /**
     * These flags gate the track, outline and bitmap, and the fill, in onDraw.
     */
    private boolean mDrawUnreachedBar = true;
    private boolean mDrawReachedBar = true;

    private Paint mReachedBarPaint;
    private Paint mUnreachedBarPaint;
    private Paint mFrameBarPaint;

    /**
     * Both rectangles are reused and rewritten on every draw instead of being allocated in onDraw.
     */
    private RectF mUnreachedRectF = new RectF(0, 0, 0, 0);
    private RectF mReachedRectF = new RectF(0, 0, 0, 0);


    private final float default_text_size = sp2px(10);
    /**
     * dp2px reads resources in a field initializer, which works because initializers run after the
     * View superconstructor.
     */
    private float default_reached_bar_height = dp2px(1.5f);
    private float default_unreached_bar_height = dp2px(1.0f);

    private int mReachedBarColor;
    private int mUnreachedBarColor;

    private float mReachedBarHeight;
    private float mUnreachedBarHeight;
    private float mTextSize;

    private Bitmap progressBitmap;

    public PicProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attribute lookups go by index into the PicProgressBar styleable; the second argument of
        // each call is the fallback.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PicProgressBar, defStyleAttr, 0);
        // 已达部分颜色
        mReachedBarColor = attributes.getColor(3, default_reached_color);
        // 未达部分颜色
        mUnreachedBarColor = attributes.getColor(5, default_unreached_color);


        // The bar heights fall back to 1.5dp for the fill and 1dp for the track.
        mReachedBarHeight = attributes.getDimension(2, default_reached_bar_height);
        mUnreachedBarHeight = attributes.getDimension(4, default_unreached_bar_height);

        // 初始进度与最大值
        // The max comes first, because setProgress checks the progress against it.
        setMax(attributes.getInt(1, 100));
        // A progress attribute outside 0 to max is ignored, leaving progress at 0.
        setProgress(attributes.getInt(0, 0));

        // The TypedArray is returned to the pool once every value has been read.
        attributes.recycle();
        // The paints are built after the colors are read, because each paint copies its color when
        // created.
        initializePainters();
    }

    public PicProgressBar(Context context) {
        // Passes null attributes on but keeps the default style, so theme values still apply.
        this(context, null);
    }

    public PicProgressBar(Context context, AttributeSet attrs) {
        // Uses the picProgressBarStyle theme attribute as the default style.
        this(context, attrs, R.attr.picProgressBarStyle);
    }


    //init paints
    private void initializePainters() {
        Log.e("Color", "" + mReachedBarColor);
        mReachedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mReachedBarPaint.setColor(mReachedBarColor);

        mUnreachedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnreachedBarPaint.setColor(mUnreachedBarColor);

        mFrameBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The outline uses the fill color, which is why setFillColor updates this paint as well.
        mFrameBarPaint.setColor(mReachedBarColor);
        mFrameBarPaint.setStyle(Paint.Style.STROKE);
        mFrameBarPaint.setStrokeWidth(2);

        // Loads the default progress image; setPic replaces it later.
        progressBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_deer);
    }

    /**
     * 将dp转换成像素
     */
    public float dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 for rounding when the result is truncated; at density 2, 1.5dp gives 3.5, which
        // an int cast turns into 3.
        return dp * scale + 0.5f;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height share one helper, which treats them differently under AT_MOST.
        setMeasuredDimension(measure(widthMeasureSpec, true), measure(heightMeasureSpec, false));
    }


    /**
     * EXACTLY uses the given size. Otherwise the size is the suggested minimum plus padding, and
     * under AT_MOST the width grows to the offered size while the height is capped by it. For
     * example, with AT_MOST 300 for both, a minimum of 40 and 20 padding gives a width of 300 and
     * a height of 60.
     */
    private int measure(int measureSpec, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
            result += padding;
            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) {
                    result = Math.max(result, size);
                } else {
                    result = Math.min(result, size);
                }
            }
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangles depend on the current width, height and padding, so they are recomputed
        // before every draw.
        calculateDrawRectFWithoutProgressText();

        if (mDrawUnreachedBar) {
            // The track is filled first and then stroked with the frame paint over the same
            // rectangle, which gives the outline.
            canvas.drawRoundRect(mUnreachedRectF, 10, 10, mUnreachedBarPaint);
            canvas.drawRoundRect(mUnreachedRectF, 10, 10, mFrameBarPaint);
            // The bitmap's right edge sits at the fill's end once the fill is at least as wide as
            // the bitmap; otherwise it is pinned at the left padding. For example, with a fill end
            // of 150 and a 40px bitmap it is drawn at x 110, but with a fill end of 30 it is drawn
            // at the left padding. Its top is always at y 0.
            if ((mReachedRectF.right - getPaddingLeft() - progressBitmap.getWidth()) >= 0) {
                Log.e("mReachedRectF", "mReachedRectF.right:" + mReachedRectF.right + " progressBitmap.getWidth()" + progressBitmap.getWidth());
                canvas.drawBitmap(progressBitmap, mReachedRectF.right - progressBitmap.getWidth(), 0, mUnreachedBarPaint);
            } else {
                canvas.drawBitmap(progressBitmap, getPaddingLeft(), 0, mUnreachedBarPaint);
            }
        }


        // The fill is drawn after the bitmap, so it paints over the part of the bitmap it
        // overlaps.
        if (mDrawReachedBar) {
            canvas.drawRoundRect(mReachedRectF, 10, 10, mReachedBarPaint);

        }
    }

    private void calculateDrawRectFWithoutProgressText() {
        mReachedRectF.left = getPaddingLeft();
        mReachedRectF.top = (getHeight() / 2.0f) - (mReachedBarHeight / 2.0f);
        // The fill end is the content width scaled by progress over max, offset by the left
        // padding. For example, width 320, 10 padding on each side, max 100 and progress 25 give
        // 300/100*25+10 = 85.
        mReachedRectF.right = ((getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f)) * getProgress() + getPaddingLeft();
        mReachedRectF.bottom = (getHeight() / 2.0f) + (mReachedBarHeight / 2.0f);
        mUnreachedRectF.left = getPaddingLeft();
        mUnreachedRectF.right = getWidth() - getPaddingRight();
        // Both bars are centered vertically, each spanning half its height above and below the
        // middle.
        mUnreachedRectF.top = (getHeight() / 2.0f) + (-mUnreachedBarHeight / 2.0f);
        mUnreachedRectF.bottom = (getHeight() / 2.0f) + (mUnreachedBarHeight / 2.0f);
    }


    public int getProgress() {
        return mCurrentProgress;
    }

    public int getMax() {
        return mMaxProgress;
    }

    public void setMax(int maxProgress) {
        // A max of zero or less is ignored, which also keeps the division in the fill width from
        // dividing by zero. Lowering max does not change the current progress.
        if (maxProgress > 0) {
            this.mMaxProgress = maxProgress;
            invalidate();
        }
    }

    /**
     * 最小高度由图片高度与进度条高度决定
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        // The minimum is the bitmap height less the fill height, but never less than the taller
        // bar. A 60px bitmap with a 4px fill gives 56.
        int min = progressBitmap.getHeight() - (int) mReachedBarHeight;
        return Math.max(min, Math.max((int) mReachedBarHeight, (int) mUnreachedBarHeight));
    }

    //sp to px
    public float sp2px(float sp) {
        // Unlike dp2px, this adds no rounding offset.
        final float scale = this.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    /**
     * 设置当前进度
     * 0~max
     */
    public void setProgress(int progress) {
        // Values outside 0 to max are dropped without effect; with max 100, a call with 120 keeps
        // the old progress.
        if (progress <= getMax() && progress >= 0) {
            this.mCurrentProgress = progress;
            invalidate();
        }
    }

    /**
     * The paints hold their own color copies, so both are updated here before the redraw.
     */
    public void setFillColor(int color) {
        this.mReachedBarColor = color;
        mReachedBarPaint.setColor(color);
        mFrameBarPaint.setColor(color);
        invalidate();
    }

    public int getFillColor() {
        return mReachedBarColor;
    }

    /**
     * 重新加载进度图片
     *
     * @param resId
     */
    public void setPic(int resId) {
        // This only redraws; the minimum height derived from the bitmap is applied at the next
        // layout pass.
        this.progressBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }
}
