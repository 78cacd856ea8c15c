/*
 * Shows a voice indicator made of five ripple images, animated together with the YoYo animation
 * library. start fades all five out at once. over stops a fade on each image and sets every image
 * visible again. The images come from GameVoiceRippleView$$ViewBinder.
 */
package com.sh.iwantstudy.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseRelativeLayout;

public class GameVoiceRippleView extends SeniorBaseRelativeLayout {


    ImageView ivGameVoiceRipple1;
    ImageView ivGameVoiceRipple2;
    ImageView ivGameVoiceRipple3;
    ImageView ivGameVoiceRipple4;
    ImageView ivGameVoiceRipple5;


    public GameVoiceRippleView(Context context) {
        super(context);
    }

    public GameVoiceRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameVoiceRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_game_voice_ripple;
    }

    /**
     * 五条波纹同时淡出
     */
    public void start() {
        // Each FadeOut runs for 1000 ms, and all five start in the same call, so they fade in step
        // rather than one after another.
        YoYo.with(Techniques.FadeOut).duration(1000).playOn(ivGameVoiceRipple1);
        YoYo.with(Techniques.FadeOut).duration(1000).playOn(ivGameVoiceRipple2);
        YoYo.with(Techniques.FadeOut).duration(1000).playOn(ivGameVoiceRipple3);
        YoYo.with(Techniques.FadeOut).duration(1000).playOn(ivGameVoiceRipple4);
        YoYo.with(Techniques.FadeOut).duration(1000).playOn(ivGameVoiceRipple5);
        invalidate();
    }

    public void over(){
        // Each line starts a new FadeOut on one ripple and at once calls stop on the handle that
        // playOn returns.
        YoYo.with(Techniques.FadeOut).playOn(ivGameVoiceRipple1).stop();
        YoYo.with(Techniques.FadeOut).playOn(ivGameVoiceRipple2).stop();
        YoYo.with(Techniques.FadeOut).playOn(ivGameVoiceRipple3).stop();
        YoYo.with(Techniques.FadeOut).playOn(ivGameVoiceRipple4).stop();
        YoYo.with(Techniques.FadeOut).playOn(ivGameVoiceRipple5).stop();
        // All five images are then set back to VISIBLE.
        ivGameVoiceRipple1.setVisibility(VISIBLE);
        ivGameVoiceRipple2.setVisibility(VISIBLE);
        ivGameVoiceRipple3.setVisibility(VISIBLE);
        ivGameVoiceRipple4.setVisibility(VISIBLE);
        ivGameVoiceRipple5.setVisibility(VISIBLE);
        invalidate();
    }

}
