/*
 * Dialog holding a circle progress bar with a title and a cancel button. onCreate sets the layout,
 * centers the window, blocks dismissal by outside touches and binds the views; the setters below
 * only work after that, which means after the dialog has first been shown.
 */
package com.sh.iwantstudy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.sh.iwantstudy.R;

/*
 * 圆形的进度条
 */
public class CustomRoundProgressBar extends Dialog {

    TextView tvRoundpbTitle;
    CircleProgressBar cpbRoundpb;
    Button btnRoundpbCancel;
    RelativeLayout rlRoundpbRoot;

    public CustomRoundProgressBar(Context context) {
        // Without a theme the dialog uses the CustomProgressDialog style.
        this(context, R.style.CustomProgressDialog);
    }

    public CustomRoundProgressBar(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_roundprogressbar);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // ProgressDialog不能被点击屏幕消失
        this.setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    /**
     * 设置圆形进度条的进度
     */
    public void setProgress(int progress) {
        // The background colour is set again on every call, not only the first.
        cpbRoundpb.setProgress(progress);
        // 设置圆形进度条的背景颜色
        cpbRoundpb.setBackgroundColor(getContext().getResources().getColor(R.color.transparent_round));
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        btnRoundpbCancel.setOnClickListener(onCancelClickListener);
    }

    public void setTitle(String str) {
        tvRoundpbTitle.setText(str);
    }

    /**
     * Takes any View visibility constant, so passing VISIBLE shows the button again.
     */
    public void setCancelBtnNotVisible(int cancelBtnNotVisible) {
        btnRoundpbCancel.setVisibility(cancelBtnNotVisible);
    }

    /**
     * Exposes the root layout so callers can change it directly.
     */
    public RelativeLayout getRlRoundpbRoot() {
        return rlRoundpbRoot;
    }
}
