/*
 * Holds a step count from 10 down to 0 and draws a white bar from the left edge whose width is
 * that share of the view. start() posts a step every interval ms on the main looper; each step
 * lowers the count, redraws, and reposts until the count reaches 0, then calls finish() once.
 * Before start() the count is 0, so nothing is drawn.
 */
package com.sh.iwantstudy.view.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar that empties in ten steps, one step every
 * start(interval) milliseconds; when it is empty, the listener's finish() is called. over() stops
 * it without calling finish().
 */
public class DownloadProgress extends View {

    private static final int STEPS = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Milliseconds between steps; start(300) empties the bar and calls finish() after 3000 ms.
     */
    private long interval;
    private int left;
    private OnLoadingFinishListener onLoadingFinishListener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            left--;
            invalidate();
            if (left <= 0) {
                if (onLoadingFinishListener != null) {
                    onLoadingFinishListener.finish();
                }
            } else {
                handler.postDelayed(this, interval);
            }
        }
    };

    public DownloadProgress(Context context) {
        this(context, null);
    }

    public DownloadProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public void start(long interval) {
        // Dropping a pending step keeps a restart from running two chains at once.
        handler.removeCallbacks(step);
        this.interval = interval;
        left = STEPS;
        invalidate();
        handler.postDelayed(step, interval);
    }

    public void over() {
        handler.removeCallbacks(step);
        // Zero steps empties the bar at once.
        left = 0;
        invalidate();
    }

    public void setOnLoadingFinishListener(OnLoadingFinishListener onLoadingFinishListener) {
        this.onLoadingFinishListener = onLoadingFinishListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops stepping when detached; the bar keeps its last width.
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: 7 steps left on a 200px-wide view draws a bar 140px wide.
        canvas.drawRect(0, 0, getWidth() * left / (float) STEPS, getHeight(), paint);
    }

    public interface OnLoadingFinishListener {
        void finish();
    }
}
