/*
 * Shows a popup that hosts a score-picking view across the screen width and lets callers receive
 * its item clicks. The constructor inflates pop_score, binds jsvScoreview, sizes the window to its
 * content, and dismisses it on any press outside rl_popscore.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ReleasePopWindow extends PopupWindow {

  JudgesScoreView jsvScoreview;

  private View mMenuView;
  private Context context;

  public ReleasePopWindow(Context context) {
    super(context);

    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mMenuView = inflater.inflate(R.layout.pop_score, null);
    // Must run before setItemOnClickListener can be used, since this call is what fills
    // jsvScoreview.
    ButterKnife.bind(this, mMenuView);

    this.setContentView(mMenuView);
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    this.setFocusable(true);

    ColorDrawable dw = new ColorDrawable(0x7fffffff);

    this.setBackgroundDrawable(dw);
    this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    mMenuView.setOnTouchListener(new View.OnTouchListener() {

      public boolean onTouch(View v, MotionEvent event) {

        // A down press above the container's top or below its bottom dismisses the popup.
        // Returning true consumes every touch.
        int height = mMenuView.findViewById(R.id.rl_popscore).getTop();
        int height1 = mMenuView.findViewById(R.id.rl_popscore).getBottom();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          if (y < height|| y > height1) {
            dismiss();
          }
        }
        return true;
      }
    });

  }

  /**
   * Hands the listener to the bound score view, which handles the item clicks itself.
   */
  public void setItemOnClickListener(JudgesScoreView.ItemOnClickListener itemOnClickListener){
    jsvScoreview.setItemOnClickListener(itemOnClickListener);
  }

}
