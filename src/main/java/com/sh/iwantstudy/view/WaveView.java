/*
 * Draws two filled sine waves, a white one over a translucent grey one, across a 32 px tall strip.
 * Wavelength, angular step omega and the edges are computed once by startWave, on the first layout
 * or focus gain with a nonzero width. While the window is not GONE, a self-reposting runnable
 * advances both phase offsets, rebuilds both paths with calculatePath and invalidates, aiming at
 * one frame per 16 ms; onDraw only paints the prebuilt paths.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WaveView extends View {
    private Paint mAboveWavePaint = new Paint();
    private Paint mBlowWavePaint = new Paint();

    //alpha
    public final int DEFAULT_ABOVE_WAVE_ALPHA = 255;
    public final int DEFAULT_BLOW_WAVE_ALPHA = 102;

    //color
    private int mAboveWaveColor = Color.rgb(255, 255, 255);
    private int mBlowWaveColor = Color.rgb(140, 140, 140);

    //wave offset
    private float mAboveOffset = 0;
    /**
     * Starts at mWaveHeight * 0.2 = 3.2 rad; both offsets grow by the same step, so the grey wave
     * stays 3.2 rad ahead of the white one.
     */
    private float mBlowOffset;

    //wave max moved
    private float mMaxRight;

    private Path mAboveWavePath = new Path();
    private Path mBlowWavePath = new Path();

    private RefreshProgressRunnable mRefreshProgressRunnable;

    //x space
    private final float X_SPACE = 30.0F;

    private int left, right, bottom;
    private double omega;
    private final double PI2 = 2 * Math.PI;

    //wave height
    private final int WAVE_HEIGHT_LARGE = 16;
    private final int WAVE_HEIGHT_MIDDLE = 16;
    private final int WAVE_HEIGHT_LITTLE = 5;
    //wave hz
    private final float WAVE_HZ_FAST = 0.13F;
    private final float WAVE_HZ_NORMAL = 0.03F;
    private final float WAVE_HZ_SLOW = 0.05F;
    //wave length multiple parent's width
    private final float WAVE_LENGTH_MULTIPLE_LARGE = 1.5F;
    private final float WAVE_LENGTH_MULTIPLE_MIDDLE = 1F;
    private final float WAVE_LENGTH_MULTIPLE_LITTLE = 0.5F;

    private float mWaveHz;
    private int mWaveHeight;
    private float mWaveMultiple;
    private float mWaveLength;

    public WaveView(Context context) {
        super(context);
        init(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initializeWaveSize();
        mAboveWavePaint.setColor(mAboveWaveColor);
        mAboveWavePaint.setAlpha(DEFAULT_ABOVE_WAVE_ALPHA);
        mAboveWavePaint.setStyle(Paint.Style.FILL);
        mAboveWavePaint.setAntiAlias(true);

        mBlowWavePaint.setColor(mBlowWaveColor);
        mBlowWavePaint.setAlpha(DEFAULT_BLOW_WAVE_ALPHA);
        mBlowWavePaint.setStyle(Paint.Style.FILL);
        mBlowWavePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mBlowWavePath, mBlowWavePaint);
        canvas.drawPath(mAboveWavePath, mAboveWavePaint);
    }

    private void calculatePath() {
        mAboveWavePath.reset();
        mBlowWavePath.reset();

        getWaveOffset();

        float y;
        mAboveWavePath.moveTo(left, bottom);
        // Samples x = 0, 30, 60 up to mMaxRight; y = 16 sin(omega x + offset) + 16 ranges from 0
        // to 32, the height set in initializeWaveSize.
        for (float x = 0; x <= mMaxRight; x += X_SPACE) {
            y = (float) (mWaveHeight * Math.sin(omega * x + mAboveOffset) + mWaveHeight);
            mAboveWavePath.lineTo(x, y);
        }
        // Drops to the bottom-right corner so the fill closes along the bottom back to the start
        // point.
        mAboveWavePath.lineTo(right, bottom);

        mBlowWavePath.moveTo(left, bottom);
        for (float x = 0; x <= mMaxRight; x += X_SPACE) {
            y = (float) (mWaveHeight * Math.sin(omega * x + mBlowOffset) + mWaveHeight);
            mBlowWavePath.lineTo(x, y);
        }
        mBlowWavePath.lineTo(right, bottom);
    }

    private void getWaveOffset() {
        if (mBlowOffset > Float.MAX_VALUE) {
            mBlowOffset = 0;
        } else {
            // Each frame adds 0.03 rad; at about 60 frames a second that is 1.8 rad/s, so one full
            // cycle takes about 3.5 s.
            mBlowOffset += mWaveHz;
        }

        if (mAboveOffset > Float.MAX_VALUE) {
            mAboveOffset = 0;
        } else {
            mAboveOffset += mWaveHz;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any other visibility, INVISIBLE included, restarts the loop; removing the old runnable
        // first keeps only one loop reposting.
        if (View.GONE == visibility) {
            removeCallbacks(mRefreshProgressRunnable);
        } else {
            removeCallbacks(mRefreshProgressRunnable);
            mRefreshProgressRunnable = new RefreshProgressRunnable();
            post(mRefreshProgressRunnable);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry is computed once; while the width is still 0 startWave does nothing, and the
        // next layout or focus gain tries again.
        if (mWaveLength == 0) {
            startWave();
        }
    }

    private void startWave() {
        if (getWidth() != 0) {
            mWaveLength = getWidth() * mWaveMultiple;

            left = getLeft();
            right = getRight();
            bottom = getBottom();

            // Lowers the path's baseline 2 px below the bottom edge.
            bottom += 2;
            mMaxRight = right + X_SPACE;

            // With multiple 1 the wavelength equals the width: for 1080 px, omega = 2π/1080 ≈
            // 0.0058 rad per px, so one full wave spans the view.
            omega = PI2 / mWaveLength;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && mWaveLength == 0) {
            startWave();
        }
    }

    private class RefreshProgressRunnable implements Runnable {

        @Override
        public void run() {
            synchronized (WaveView.this) {
                long start = System.currentTimeMillis();

                calculatePath();
                invalidate();
                // Subtracts the build time from 16 ms: if the path took 5 ms, the next run is
                // posted after 11 ms; if it took more than 16 ms, it is posted at once.
                long gap = 16 - (System.currentTimeMillis() - start);
                postDelayed(this, gap < 0 ? 0 : gap);
            }
        }
    }

    /**
     * initialize wave size
     */
    public void initializeWaveSize() {
        // Picks the middle set: wavelength equal to the width, height 16 px, and a phase step of
        // 0.03 rad per frame.
        mWaveMultiple = WAVE_LENGTH_MULTIPLE_MIDDLE;
        mWaveHeight = WAVE_HEIGHT_MIDDLE;
        mWaveHz = WAVE_HZ_NORMAL;
        mBlowOffset = mWaveHeight * 0.2f;
        // Called from every constructor. It sets match-parent width and a height of twice
        // mWaveHeight px, which is 32 here.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mWaveHeight * 2));
    }
}
