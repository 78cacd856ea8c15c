/*
 * Binds the sign-up screen's views to the activity's package-visible fields and later releases
 * them. bind looks up each required view by resource id in the source, casts it to the field's
 * declared type and stores it on the target. For the sign-up button and the video-picker icon, it
 * also attaches a click listener that forwards to the target's single onClick. unbind nulls the
 * same nine fields so the activity stops holding the view tree; the activity triggers it from
 * onDestroy through ButterKnife.unbind.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.VideoPlayBar;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup. The description string passed with
        // each id is the text the finder uses when reporting a missing view or a wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
        target.navbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'navbar'");
        view = finder.findRequiredView(source, R.id.rv_signup_content, "field 'rvSignupContent'");
        target.rvSignupContent = (NFRecyclerView) finder.castView(view, R.id.rv_signup_content, "field 'rvSignupContent'");
        view = finder.findRequiredView(source, R.id.btn_postdetail_signup, "field 'btnPostdetailSignup' and method 'onClick'");
        target.btnPostdetailSignup = (Button) finder.castView(view, R.id.btn_postdetail_signup, "field 'btnPostdetailSignup'");
        // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one. A
        // quick double tap on submit therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_signup_info, "field 'tvSignupInfo'");
        target.tvSignupInfo = (TextView) finder.castView(view, R.id.tv_signup_info, "field 'tvSignupInfo'");
        view = finder.findRequiredView(source, R.id.nlv_signup_img, "field 'nlvSignupImg'");
        target.nlvSignupImg = (NoScrollingGridView) finder.castView(view, R.id.nlv_signup_img, "field 'nlvSignupImg'");
        view = finder.findRequiredView(source, R.id.ll_sigup_hasImg, "field 'llSigupHasImg'");
        target.llSigupHasImg = (LinearLayout) finder.castView(view, R.id.ll_sigup_hasImg, "field 'llSigupHasImg'");
        view = finder.findRequiredView(source, R.id.iv_signup_getVideo, "field 'ivSignupGetVideo' and method 'onClick'");
        target.ivSignupGetVideo = (ImageView) finder.castView(view, R.id.iv_signup_getVideo, "field 'ivSignupGetVideo'");
        // The picker icon shares the button's onClick, which tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sigup_hasVideo, "field 'llSigupHasVideo'");
        target.llSigupHasVideo = (LinearLayout) finder.castView(view, R.id.ll_sigup_hasVideo, "field 'llSigupHasVideo'");
        view = finder.findRequiredView(source, R.id.vpv_signup_play, "field 'vpvSignupPlay'");
        target.vpvSignupPlay = (VideoPlayBar) finder.castView(view, R.id.vpv_signup_play, "field 'vpvSignupPlay'");
    }

    @Override
    public void unbind(T target) {
        // These are exactly the fields assigned in bind, so a field added there must also be
        // cleared here.
        target.navbar = null;
        target.rvSignupContent = null;
        target.btnPostdetailSignup = null;
        target.tvSignupInfo = null;
        target.nlvSignupImg = null;
        target.llSigupHasImg = null;
        target.ivSignupGetVideo = null;
        target.llSigupHasVideo = null;
        target.vpvSignupPlay = null;
    }
}
