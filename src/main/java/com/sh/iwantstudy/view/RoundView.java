/*
 * Draws a single small filled circle whose colour is picked from nine fixed paints by the level
 * value. Each constructor stores the context and calls init, which builds all nine anti-aliased
 * paints up front so that onDraw only has to select one. onDraw takes level modulo nine, so levels
 * wrap: 0, 9 and 18 share the first colour. The circle is centred at 8dp by 8dp with a 2dp radius,
 * converted to pixels through Tools.dip2px using the stored context. onMeasure keeps the default
 * View measuring.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sh.iwantstudy.utils.Tools;

public class RoundView extends View {
    /**
     * Kept because onDraw needs it for every dp-to-pixel conversion.
     */
    private Context context;
    public RoundView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }



    /**
     * Paint for remainder 0. The paints that follow cover remainders 1 through 8 in order.
     */
    private Paint mLevel1Paint;

    private Paint mLevel2Paint;

    private Paint mLevel3Paint;

    private Paint mLevel4Paint;

    private Paint mLevel5Paint;

    private Paint mLevel6Paint;

    private Paint mLevel7Paint;

    private Paint mLevel8Paint;

    private Paint mLevel9Paint;

    /**
     * Any int is accepted. Only its remainder modulo TOTAL_COUNT matters when drawing.
     */
    private int level = 0;

    /**
     * Number of colour slots. It must match the number of paints and branches in onDraw.
     */
    private static final int TOTAL_COUNT = 9;


    /**
     * Colours are fixed RGB values set once here, and nothing changes them after construction.
     */
    private void init(){
        mLevel1Paint = new Paint();
        mLevel1Paint.setColor(Color.rgb(255, 128, 126));
        mLevel1Paint.setAntiAlias(true);

        mLevel2Paint = new Paint();
        mLevel2Paint.setColor(Color.rgb(85, 163, 255));
        mLevel2Paint.setAntiAlias(true);

        mLevel3Paint = new Paint();
        mLevel3Paint.setColor(Color.rgb(242, 85, 214));
        mLevel3Paint.setAntiAlias(true);

        mLevel4Paint = new Paint();
        mLevel4Paint.setColor(Color.rgb(114, 189, 11));
        mLevel4Paint.setAntiAlias(true);

        mLevel5Paint = new Paint();
        mLevel5Paint.setColor(Color.rgb(248, 231, 28));
        mLevel5Paint.setAntiAlias(true);

        mLevel6Paint = new Paint();
        mLevel6Paint.setColor(Color.rgb(80,227,194));
        mLevel6Paint.setAntiAlias(true);

        mLevel7Paint = new Paint();
        mLevel7Paint.setColor(Color.rgb(245, 166, 35));
        mLevel7Paint.setAntiAlias(true);

        mLevel8Paint = new Paint();
        mLevel8Paint.setColor(Color.rgb(161, 217, 104));
        mLevel8Paint.setAntiAlias(true);

        mLevel9Paint = new Paint();
        mLevel9Paint.setColor(Color.rgb(144, 19, 254));
        mLevel9Paint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: level 11 gives 11 % 9 = 2, so the third paint is used. A negative level gives a
        // negative remainder in Java, which matches no branch, so nothing is drawn.
        if (getLevel() % TOTAL_COUNT == 0){
            // The 8dp centre and 2dp radius are converted again on every draw rather than cached.
            canvas.drawCircle(Tools.dip2px(context,8),Tools.dip2px(context,8),Tools.dip2px(context,2),mLevel1Paint);
        }else if ( getLevel() % TOTAL_COUNT == 1){
            canvas.drawCircle(Tools.dip2px(context,8),Tools.dip2px(context,8),Tools.dip2px(context,2),mLevel2Paint);
        }else if ( getLevel() % TOTAL_COUNT == 2){
            canvas.drawCircle(Tools.dip2px(context,8),Tools.dip2px(context,8),Tools.dip2px(context,2),mLevel3Paint);
        }else if ( getLevel() % TOTAL_COUNT == 3){
            canvas.drawCircle(Tools.dip2px(context,8),Tools.dip2px(context,8),Tools.dip2px(context,2),mLevel4Paint);
        }else if (getLevel() % TOTAL_COUNT == 4){
            canvas.drawCircle(Tools.dip2px(context,8),Tools.dip2px(context,8),Tools.dip2px(context,2),mLevel5Paint);
        }else if (getLevel() % TOTAL_COUNT == 5){
            canvas.drawCircle(Tools.dip2px(context,8),Tools.dip2px(context,8),Tools.dip2px(context,2),mLevel6Paint);
        }else if (getLevel() % TOTAL_COUNT == 6){
            canvas.drawCircle(Tools.dip2px(context,8),Tools.dip2px(context,8),Tools.dip2px(context,2),mLevel7Paint);
        }else if (getLevel() % TOTAL_COUNT == 7){
            canvas.drawCircle(Tools.dip2px(context,8),Tools.dip2px(context,8),Tools.dip2px(context,2),mLevel8Paint);
        }else if (getLevel() % TOTAL_COUNT == 8){
            canvas.drawCircle(Tools.dip2px(context,8),Tools.dip2px(context,8),Tools.dip2px(context,2),mLevel9Paint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Read by onDraw on each draw.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
