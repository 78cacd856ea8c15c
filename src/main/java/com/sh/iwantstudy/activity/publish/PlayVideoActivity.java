/*
 * Builds its layout in code, one FrameLayout holding a VideoView that fills it, and starts the
 * intent's video as soon as the activity is created.
 */
package com.sh.iwantstudy.activity.publish;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Full-screen player for the video in the "path" extra
 * (a local "file:/" path or a URL), with the system media controls; back closes it.
 */
public class PlayVideoActivity extends AppCompatActivity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mVideoView = new VideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        String path = getIntent().getStringExtra("path");
        // With no "path" extra the screen stays blank: no controller is attached and nothing
        // starts.
        if (path != null) {
            mVideoView.setMediaController(new MediaController(this));
            mVideoView.setVideoURI(Uri.parse(path));
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the activity goes, so the player does not outlive the screen.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
