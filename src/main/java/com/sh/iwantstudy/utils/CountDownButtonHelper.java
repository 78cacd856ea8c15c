/*
 * Runs a verification-code button through a countdown. start disables the button and swaps its
 * style, then Android's CountDownTimer rewrites the label on each tick with the seconds left.
 * onFinish, or an explicit stop, restores the enabled state, text, color and background; only
 * onFinish also notifies the optional listener. destroy cancels the timer and nulls both
 * references, so start and stop must not be called after it.
 */
package com.sh.iwantstudy.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

import com.sh.iwantstudy.R;

/**
 * 验证码按钮倒计时辅助类
 */

public class CountDownButtonHelper {

    private Button button;
    private CountDownTimer countDownTimer;
    private String textAfter = "秒后重新获取";
    private String textBefore = "获取验证码";
    private OnFinishListener listener;


    public CountDownButtonHelper(final Button button, final int time, final int countDownInterval) {
        this.button = button;
        // time and countDownInterval are in seconds and are converted to milliseconds; each tick
        // is 10 ms shorter than the given interval. For example, 60 and 1 give a 60000 ms
        // countdown with 990 ms ticks.
        this.countDownTimer = new CountDownTimer(time * 1000, countDownInterval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before the integer division keeps the shown number from dropping
                // early when slightly less than a whole second remains: 59990 ms gives 60005 /
                // 1000 = 60.
                button.setText(String.format("%d%s", ((millisUntilFinished + 15) / 1000), textAfter));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(textBefore);
                button.setTextColor(Color.WHITE);
                button.setBackgroundResource(R.drawable.btn_verify_bg_normal);
                // The listener is read only when the countdown ends, so it can be set at any point
                // before then.
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }


    /**
     * 开始计时
     */
    public void start() {
        button.setEnabled(false);
        button.setBackgroundResource(R.drawable.btn_verify_bg_count);
        button.setTextColor(Color.BLACK);
        countDownTimer.start();
    }


    /**
     * 停止计时
     */
    public void stop() {
        button.setEnabled(true);
        button.setText(textBefore);
        button.setTextColor(Color.WHITE);
        button.setBackgroundResource(R.drawable.btn_verify_bg_normal);
        // A cancelled CountDownTimer does not call onFinish, so stopping never notifies the
        // listener.
        countDownTimer.cancel();
    }

    /**
     * 销毁
     */
    public void destroy() {
        if (button != null) {
            button = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * 计时完成
     */
    public interface OnFinishListener {
        void finish();
    }

    /**
     * 设置监听
     */
    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

}
