/*
 * Draws one small filled dot whose colour stands for a level from 1 to 3. setLevel stores the
 * level and invalidates, and onDraw then picks the matching one of three anti-aliased paints built
 * once in init. The dot is centred at 8dp by 8dp with a 3dp radius, each converted to pixels with
 * Tools.dip2px on every draw. Any level outside 1 to 3 leaves the view empty.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sh.iwantstudy.utils.Tools;

public class GameRoundView extends View {
  private Paint mLevel1Paint;
  private Paint mLevel2Paint;
  private Paint mLevel3Paint;
  private Context context;
  /**
   * Starts at 1, so a new view shows the level-1 dot before setLevel is ever called.
   */
  private int level = 1;

  private static final int TOTAL_COUNT = 9;

  public GameRoundView(Context context) {
    super(context);
    this.context = context;
    init();
  }

  public GameRoundView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init();
  }

  public GameRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    init();
  }

  /**
   * Shared by all three constructors, so onDraw never has to allocate a Paint.
   */
  private void init() {
    mLevel1Paint = new Paint();
    mLevel1Paint.setColor(Color.rgb(35, 178, 11));
    mLevel1Paint.setStyle(Paint.Style.FILL);
    mLevel1Paint.setAntiAlias(true);

    mLevel2Paint = new Paint();
    mLevel2Paint.setStyle(Paint.Style.FILL);
    mLevel2Paint.setColor(Color.rgb(208, 205, 205));
    mLevel2Paint.setAntiAlias(true);

    mLevel3Paint = new Paint();
    mLevel3Paint.setStyle(Paint.Style.FILL);
    mLevel3Paint.setColor(Color.rgb(254, 124, 124));
    mLevel3Paint.setAntiAlias(true);
  }

  /**
   * For example, setLevel(2) leads here to mLevel2Paint, while a level of 0 or 4 matches no branch
   * and draws nothing.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (getLevel()==1){
      canvas.drawCircle(Tools.dip2px(context, 8), Tools.dip2px(context, 8),
          Tools.dip2px(context, 3), mLevel1Paint);
    }else if (getLevel()==2){
      canvas.drawCircle(Tools.dip2px(context, 8), Tools.dip2px(context, 8),
          Tools.dip2px(context, 3), mLevel2Paint);
    }else if (getLevel()==3){
      canvas.drawCircle(Tools.dip2px(context, 8), Tools.dip2px(context, 8),
          Tools.dip2px(context, 3), mLevel3Paint);
    }
  }

  /**
   * 确定View的确切大小
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Default measuring leaves the size to the layout. The dot reaches 8 + 3 = 11dp from the
    // top-left corner, so a smaller view clips it.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
    invalidate();
  }
}
