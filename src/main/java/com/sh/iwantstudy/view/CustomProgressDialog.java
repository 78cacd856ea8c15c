/*
 * A themed dialog whose message view is looked up once, in the constructor. The status is a plain
 * int that stays 0 until setStatus is called.
 */
package com.sh.iwantstudy.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.sh.iwantstudy.R;

/**
 * 加载中对话框, a spinner with a message. The
 * message may be set before or after show(). The status is a number the callers keep on it
 * (1 = finished or failed, 2 = upload in progress).
 */
public class CustomProgressDialog extends Dialog {

    private TextView mTvMessage;
    private int mStatus;

    public CustomProgressDialog(Context context) {
        this(context, R.style.CustomProgressDialog);
    }

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Setting the content here rather than in onCreate is what lets setMessage work before
        // show() is called.
        setContentView(R.layout.dialog_custom_progress);
        mTvMessage = (TextView) findViewById(R.id.tv_custom_progress_message);
    }

    public void setMessage(String message) {
        // The layout must contain tv_custom_progress_message; otherwise mTvMessage is null here.
        mTvMessage.setText(message);
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
