/*
 * Builds the update dialog from a layout, fills the version and notes, and hides the later button
 * by default. One of the two listener setters then picks forced or optional mode.
 */
package com.sh.iwantstudy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sh.iwantstudy.R;

/**
 * 版本更新弹窗 (used by VersionManager): shows the new version and its notes;
 * "立即更新" and, for an optional update, "稍后再说".
 */
public class ApkUpdateDialog extends Dialog {

    private TextView mTvVersion;
    private TextView mTvContent;
    private Button mBtnUpdateNow;
    private Button mBtnUpdateAfter;

    public ApkUpdateDialog(Context context, String versionName, String content) {
        // setContentView must come before the findViewById calls, which search this layout.
        super(context, R.style.ApkUpdateDialog);
        setContentView(R.layout.dialog_apk_update);
        // Neither back nor a touch outside closes the dialog, so the buttons are the only way out
        // and their listeners must dismiss it themselves.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mTvVersion = (TextView) findViewById(R.id.tv_update_version);
        mTvContent = (TextView) findViewById(R.id.tv_update_content);
        mBtnUpdateNow = (Button) findViewById(R.id.btn_update_now);
        mBtnUpdateAfter = (Button) findViewById(R.id.btn_update_after);
        mTvVersion.setText("发现新版本 " + (versionName == null ? "" : versionName));
        mTvContent.setText(content == null ? "" : content);
        // Hidden by default, so a dialog given no listener mode shows only the update-now button.
        mBtnUpdateAfter.setVisibility(View.GONE);
    }

    /**
     * 可选更新: 稍后再说 + 立即更新
     */
    public void setUpdateAfterListener(View.OnClickListener afterListener, View.OnClickListener nowListener) {
        // Each mode sets the later button's visibility itself, so the last setter called wins.
        mBtnUpdateAfter.setVisibility(View.VISIBLE);
        mBtnUpdateAfter.setOnClickListener(afterListener);
        mBtnUpdateNow.setOnClickListener(nowListener);
    }

    /**
     * 强制更新: 只有立即更新
     */
    public void setUpdateNowListener(View.OnClickListener nowListener) {
        mBtnUpdateAfter.setVisibility(View.GONE);
        mBtnUpdateNow.setOnClickListener(nowListener);
    }
}
