/*
 * Bottom-styled dialog that hosts one caller-supplied ad view and closes on the close image or on
 * an outside tap.
 */
package com.sh.iwantstudy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * @ Description: 第三方广告Dialog
 */
public class ThirdAdViewDialog extends Dialog {
    private Context mContext;

    // 视图与点击事件由 ThirdAdViewDialog$$ViewBinder 绑定
    ImageView ivThirdAdClose;
    RelativeLayout rlThirdAdContainer;

    public ThirdAdViewDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_ad);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    public void showDialog(View view) {
        // show() comes first because it triggers onCreate, which binds rlThirdAdContainer; before
        // that the field is null.
        show();

        if (rlThirdAdContainer.getChildCount()>0) {
            rlThirdAdContainer.removeAllViews();
        }
        rlThirdAdContainer.setVisibility(View.VISIBLE);
        // The view must not already have another parent, or addView throws.
        rlThirdAdContainer.addView(view);

    }

    public void onViewClicked() {
        dismiss();
    }
}
