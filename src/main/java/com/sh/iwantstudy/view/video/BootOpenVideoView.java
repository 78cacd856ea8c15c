/*
 * A layout that plays a video muted, with a button that toggles the sound and a button that closes
 * it. The base class inflates the layout returned by getLayoutId, and the generated binder fills
 * the widget fields and sends both buttons' clicks to onViewClicked. The mute state lives in the
 * switch button's view tag: start sets it to MUTE_ON, and each switch click flips the volume, the
 * icon and the tag together. Close stops playback and then calls the listener set through
 * setFinishClickListener.
 */
package com.sh.iwantstudy.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.pili.pldroid.player.widget.PLVideoView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseRelativeLayout;

public class BootOpenVideoView extends SeniorBaseRelativeLayout {

    /**
     * These values are stored as the switch button's tag to record whether sound is currently off
     * (MUTE_ON) or on (MUTE_OFF).
     */
    private static final int MUTE_ON = -1;
    private static final int MUTE_OFF = 1;


    //============================================widget===================================================
    PLVideoView plOpenVideo;
    /**
     * These fields and plOpenVideo are package-private so the generated binder in the same package
     * can assign them.
     */
    ImageView ivOpenSwitch;
    ImageView ivOpenClose;
    //============================================local===================================================
    private android.view.View.OnClickListener finishClickListener;


    public BootOpenVideoView(Context context) {
        super(context);
    }

    public BootOpenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BootOpenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_open_video;
    }

    /**
     * Playback always starts at zero volume, and the tag is reset to MUTE_ON to match. Clicking
     * the switch after this turns the sound on.
     */
    public void start(String path){
        if (plOpenVideo != null) {
            plOpenVideo.setVideoPath(path);
            plOpenVideo.setVolume(0.0f,0.0f);
            plOpenVideo.start();
        }
        ivOpenSwitch.setTag(MUTE_ON);
    }

    public void stop(){
        if (plOpenVideo != null) {
            plOpenVideo.stopPlayback();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open_switch:
                if (plOpenVideo==null){
                    return;
                }
                // The switch branch reads the tag written by start or by an earlier click, so
                // start must have run first.
                Integer mutTag = (Integer) (ivOpenSwitch.getTag());
                if (mutTag == MUTE_ON){
                    plOpenVideo.setVolume(1.0f,1.0f);
                    ivOpenSwitch.setBackgroundResource(R.mipmap.icon_voice_on);
                    ivOpenSwitch.setTag(MUTE_OFF);
                }else if(mutTag == MUTE_OFF){
                    plOpenVideo.setVolume(0.0f,0.0f);
                    ivOpenSwitch.setBackgroundResource(R.mipmap.icon_voice_off);
                    ivOpenSwitch.setTag(MUTE_ON);
                }
                invalidate();
                break;
            case R.id.iv_open_close:
                if (plOpenVideo != null) {
                    plOpenVideo.stopPlayback();
                }
                if (finishClickListener!=null){
                    finishClickListener.onClick(view);
                }
                break;
        }
    }

    /**
     * Despite its name, this sets a click listener on the video surface itself.
     */
    public void setOnItemClickListener(android.view.View.OnClickListener listener){
        plOpenVideo.setOnClickListener(listener);
    }


    public void setFinishClickListener(android.view.View.OnClickListener finishClickListener) {
        this.finishClickListener = finishClickListener;
    }
}
