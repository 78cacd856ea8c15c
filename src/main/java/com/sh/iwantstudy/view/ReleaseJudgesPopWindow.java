/*
 * Shows a full-screen popup where the user types a score out of 100 and confirms it. The
 * constructor inflates the layout, binds the views and configures the window. It then attaches an
 * outside-touch dismiss, a confirm handler that validates the text and passes one tenth of it to
 * the listener from setOnConfirmListener, and a text watcher that cuts back numbers above
 * MAX_MARK. The close area and outside taps both toggle the keyboard through imm before
 * dismissing.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.MathUtils;
import com.sh.iwantstudy.utils.ToastMgr;

/**
 * <p>类的功能：  自定义对于发布页面的评分的popupWindow</p>
 */

public class ReleaseJudgesPopWindow extends PopupWindow {

  LinearLayout llJudegeClose;
  ImageView   ivJudgeClose;
  ImageView   ivJudgeFlower;
  TextView    tvJudgeHint;
  EditText    etJudgeInput;
  View        vJudgeCutter;
  Button      btnJudgeConfirm;

  /**
   * These bounds are read only by the text watcher, and setting either to -1 turns its checks off.
   */
  private int MIN_MARK = 0; //最小值
  private int MAX_MARK = 100; //最大值
  private View mMenuView;
  /**
   * Stays null until setOnConfirmListener is called; until then confirm taps are validated but
   * produce no callback.
   */
  private OnConfrimClickListener onConfrimClickListener;

  private InputMethodManager imm;

  public ReleaseJudgesPopWindow(Context context) {
    super(context);

    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mMenuView = inflater.inflate(R.layout.pop_judgescore, null);
    // Binding must come before the listener setup below, because btnJudgeConfirm and etJudgeInput
    // stay null until this call fills them.
    ButterKnife.bind(this, mMenuView);
    this.setContentView(mMenuView);
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    // Focus lets the EditText inside the popup take keyboard input, and ADJUST_RESIZE below
    // shrinks the window so the input stays above the keyboard.
    this.setFocusable(true);
    this.setAnimationStyle(R.style.AnimBottom);

    ColorDrawable dw = new ColorDrawable(0x7f000000);

    this.setBackgroundDrawable(dw);
    this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    mMenuView.setOnTouchListener(new View.OnTouchListener() {

      public boolean onTouch(View v, MotionEvent event) {
        // Outside means a down press above the top or below the bottom of rl_judge_container.
        // Returning true consumes every touch on the backdrop.
        int height = mMenuView.findViewById(R.id.rl_judge_container).getTop();
        int height1 = mMenuView.findViewById(R.id.rl_judge_container).getBottom();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          if (y < height || y > height1) {
            if (imm != null) {
              imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            dismiss();
          }
        }
        return true;
      }
    });

    btnJudgeConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!TextUtils.isEmpty(etJudgeInput.getText().toString())) {
          //保留一位小数
          double mark = Double.parseDouble(etJudgeInput.getText().toString()) / 10;
          // Zero and anything above 100 are rejected with a toast and never reach the listener.
          if (Double.parseDouble(etJudgeInput.getText().toString()) > 0
              && Double.parseDouble(etJudgeInput.getText().toString()) <= 100) {
            if (onConfrimClickListener != null) {
              onConfrimClickListener.onClick(MathUtils.stay1Doublle(mark));
            }
          } else {
            ToastMgr.show("请输入100以内的整数");
          }
        } else {
          ToastMgr.show("请输入分数");
        }
      }
    });

    etJudgeInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // start > 1 means the edit begins at the third character or later. For example, typing "3"
        // after "12" gives start 2 and mark 123, which resets the field to "100".
        if (start > 1) {
          if (MIN_MARK == -1 || MAX_MARK == -1) {
            return;
          }
          int mark = Integer.parseInt(s.toString());
          if (mark > MAX_MARK) {
            String temp = String.valueOf(MAX_MARK);
            etJudgeInput.setText(temp);
          } else if (mark < MIN_MARK) {
            String temp = String.valueOf(MIN_MARK);
          }
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s != null && !s.equals("")) {
          if (MIN_MARK == -1 || MAX_MARK == -1) {
            return;
          }
          // Text that does not parse leaves process at 0, so it passes through unchanged.
          int process = 0;
          try {
            process = Integer.parseInt(s.toString());
          } catch (NumberFormatException nfe) {
          }
          if (process > MAX_MARK) {
            ToastMgr.show("分数不能超过100");
            // Drops the last digit, for example "123" becomes "12". This setText re-enters the
            // watcher, and since "12" is within range the nested call changes nothing.
            etJudgeInput.setText(String.valueOf(process / 10));
            //将光标设置到最后
            if (!TextUtils.isEmpty(etJudgeInput.getText().toString())) {
              etJudgeInput.setSelection(etJudgeInput.getText().toString().length());
            }
          }
        }
      }
    });

    imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyboard is toggled once while the popup is being built, before it is shown.
    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

  }

  /**
   * Target of the close area's click binding. It toggles the keyboard and then dismisses, the same
   * steps as an outside tap.
   */
  public void onClick() {
    if (imm != null) {
      imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    dismiss();
  }

  public void setOnConfirmListener(OnConfrimClickListener onConfrimListener) {
    this.onConfrimClickListener = onConfrimListener;
  }

  /**
   * Receives the confirmed score as the string built from the input divided by ten.
   */
  public interface OnConfrimClickListener {
    void onClick(String score);
  }

}
