/*
 * Builds a full-width popup from layout_org_release_popup and handles all four rows in one
 * onClick. The three publish rows call IntentUtil with the title of what is being published. Every
 * row, cancel included, then closes the popup.
 */
package com.sh.iwantstudy.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.IntentUtil;

/**
 * What the publish tab shows to ORG users instead of
 * the post editor: 发布比赛 / 发布活动 / 发布直播, each opening the release rules screen with
 * that title, and a cancel row.
 */
public class OrgReleasePopupView extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;

    public OrgReleasePopupView(Activity activity) {
        this.mActivity = activity;
        // Inflated without a parent, so the root's own layout params are not used; the popup size
        // is set below instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_org_release_popup, null);
        view.findViewById(R.id.tv_org_release_match).setOnClickListener(this);
        view.findViewById(R.id.tv_org_release_activity).setOnClickListener(this);
        view.findViewById(R.id.tv_org_release_live).setOnClickListener(this);
        view.findViewById(R.id.tv_org_release_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key events, so Back closes it. A background set
        // together with outside touch lets a tap outside close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // The background is fully transparent, so the popup's look comes from the layout alone.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_org_release_match:
                IntentUtil.getInstance().intentToReleaseApplyRules(mActivity, "发布比赛");
                break;
            case R.id.tv_org_release_activity:
                IntentUtil.getInstance().intentToReleaseApplyRules(mActivity, "发布活动");
                break;
            case R.id.tv_org_release_live:
                IntentUtil.getInstance().intentToReleaseApplyRules(mActivity, "发布直播");
                break;
            // The cancel row lands here and only closes the popup.
            default:
                break;
        }
        // The popup is dismissed after every click, once the new screen has been requested.
        dismiss();
    }
}
