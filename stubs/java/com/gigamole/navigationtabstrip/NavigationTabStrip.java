// Stand-in for NavigationTabStrip (not served by any registry): a row
// of equal-width titles with a strip under (or over) the active one; a tap or setTabIndex selects a
// tab and reports it to the listener.
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NavigationTabStrip extends View {
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] titles = new String[0];
    private int index = -1;
    private int activeColor = Color.WHITE;
    private int inactiveColor = Color.GRAY;
    private StripType stripType = StripType.LINE;
    private StripGravity stripGravity = StripGravity.BOTTOM;
    private float stripWeight = 10f;
    private OnTabStripSelectedIndexListener listener;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        stripPaint.setColor(Color.RED);
    }

    public void setTitles(String... titles) {
        this.titles = titles;
        if (index >= titles.length) {
            index = -1;
        }
        requestLayout();
        invalidate();
    }

    public void setTabIndex(int tabIndex, boolean force) {
        if (tabIndex < 0 || tabIndex >= titles.length || (tabIndex == index && !force)) {
            return;
        }
        index = tabIndex;
        invalidate();
        // Both callbacks fire at once and the strip jumps without animation, unlike the library,
        // which animates the strip to the new tab and reports the end only when that animation
        // finishes.
        if (listener != null) {
            listener.onStartTabSelected(titles[tabIndex], tabIndex);
            listener.onEndTabSelected(titles[tabIndex], tabIndex);
        }
    }

    public void setActiveColor(int color) {
        activeColor = color;
        invalidate();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        invalidate();
    }

    public void setStripType(StripType type) {
        stripType = type;
        invalidate();
    }

    public void setStripGravity(StripGravity gravity) {
        stripGravity = gravity;
        invalidate();
    }

    public void setStripColor(int color) {
        stripPaint.setColor(color);
        invalidate();
    }

    public void setStripWeight(float weight) {
        stripWeight = weight;
        invalidate();
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (titlePaint.getTextSize() * 2.5f + stripWeight);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (titles.length == 0 || getWidth() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int tab = (int) (event.getX() / ((float) getWidth() / titles.length));
            setTabIndex(Math.min(Math.max(tab, 0), titles.length - 1), false);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.length == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / titles.length;
        float baseline = getHeight() / 2f - (titlePaint.descent() + titlePaint.ascent()) / 2f;
        for (int i = 0; i < titles.length; i++) {
            titlePaint.setColor(i == index ? activeColor : inactiveColor);
            canvas.drawText(titles[i], tabWidth * i + tabWidth / 2f, baseline, titlePaint);
        }
        if (index >= 0) {
            float left = tabWidth * index;
            if (stripType == StripType.POINT) {
                float y = stripGravity == StripGravity.TOP ? stripWeight : getHeight() - stripWeight;
                canvas.drawCircle(left + tabWidth / 2f, y, stripWeight / 2f, stripPaint);
            } else {
                float top = stripGravity == StripGravity.TOP ? 0 : getHeight() - stripWeight;
                canvas.drawRect(left, top, left + tabWidth, top + stripWeight, stripPaint);
            }
        }
    }

    public enum StripType {
        LINE, POINT
    }

    public enum StripGravity {
        BOTTOM, TOP
    }

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }
}
