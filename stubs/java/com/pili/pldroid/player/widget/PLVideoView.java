// Stand-in for PLDroidPlayer (not served by any registry): the video view; a
// FrameLayout that keeps the path but plays nothing.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PLVideoView extends FrameLayout {
    private String videoPath;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public void setVolume(float left, float right) {
    }

    public void start() {
    }

    public void stopPlayback() {
    }
}
