/*
 * Counts loadingTime seconds down in 100 ms steps posted to a main-thread Handler. Each step
 * lowers leftMillis and redraws, then either reposts itself or, at zero, clears running and calls
 * finish() once. onDraw draws the remaining share of time as a clockwise arc from the top, with
 * the seconds left, rounded up, in the middle; nothing is drawn while not running.
 */
package com.sh.iwantstudy.view.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that empties over the loading time (seconds)
 * and shows the seconds left; when it runs out, the listener's finish() is called. over() stops
 * it without calling finish().
 */
public class CountDownView extends View {

    private static final long TICK = 100L;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Uses the main looper, so ticks, redraws and finish() all run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Seconds, 5 unless set; read by start() and again by every onDraw.
     */
    private int loadingTime = 5;
    private long leftMillis;
    private boolean running;
    private OnLoadingFinishListener onLoadingFinishListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            leftMillis -= TICK;
            invalidate();
            if (leftMillis <= 0) {
                running = false;
                if (onLoadingFinishListener != null) {
                    onLoadingFinishListener.finish();
                }
            } else {
                handler.postDelayed(this, TICK);
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLoadingTime(int loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void start() {
        // Dropping a pending tick first keeps a restart from running two tick chains at double
        // speed.
        handler.removeCallbacks(tick);
        leftMillis = loadingTime * 1000L;
        running = true;
        invalidate();
        // The first tick comes after 100 ms; a 5 second run takes 50 ticks.
        handler.postDelayed(tick, TICK);
    }

    public void over() {
        handler.removeCallbacks(tick);
        running = false;
        leftMillis = 0;
        invalidate();
    }

    public void setOnLoadingFinishListener(OnLoadingFinishListener onLoadingFinishListener) {
        this.onLoadingFinishListener = onLoadingFinishListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking when detached; running stays set, and counting does not resume by itself.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also skips a zero or negative loading time, which the sweep divides by.
        if (!running || loadingTime <= 0) {
            return;
        }
        // Example: a 120px square gets a 10px stroke and an oval inset 10px on each side.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        ringPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // The sweep is the remaining share of 360°; 2500 of 5000 ms gives 180°.
        canvas.drawArc(oval, -90, 360f * leftMillis / (loadingTime * 1000f), false, ringPaint);
        textPaint.setTextSize(getHeight() / 3f);
        // Adding 999 rounds up: 4100 ms shows 5 and 100 ms shows 1, so 0 is never drawn while
        // running. The text is a third of the height, centered by its ascent and descent.
        canvas.drawText(String.valueOf((leftMillis + 999) / 1000), getWidth() / 2f,
                getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }

    public interface OnLoadingFinishListener {
        void finish();
    }
}
