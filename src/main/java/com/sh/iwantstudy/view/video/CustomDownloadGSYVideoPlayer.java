/*
 * A GSY standard video player that swaps in its own layout through getLayoutId and adds a download
 * button plus a way to hide the playback controls. init calls the base setup first and then looks
 * up the extra views, so the lookups see whatever views the base setup has already put in place.
 * The download button is shown only when setDownloadClickListener is called. hideAll hides the
 * bottom bar, the bottom progress bar and the play button.
 */
package com.sh.iwantstudy.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sh.iwantstudy.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import moe.codeest.enviews.ENPlayView;

public class CustomDownloadGSYVideoPlayer extends StandardGSYVideoPlayer {
    private ImageView mIvDownload;
    private LinearLayout layoutBottom;
    private ProgressBar bottomProgressbar;
    private ENPlayView enPlayView;
    public CustomDownloadGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomDownloadGSYVideoPlayer(Context context) {
        super(context);
    }

    public CustomDownloadGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The base init runs first so the view hierarchy exists before initView's findViewById
        // calls.
        super.init(context);
        initView();
    }

    private void initView(){
        mIvDownload = (ImageView)findViewById(R.id.download_video);
        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        bottomProgressbar = (ProgressBar) findViewById(R.id.bottom_progressbar);
        enPlayView = (ENPlayView) findViewById(R.id.start);
    }

    /**
     * The download button becomes visible only here, so players without a listener keep the
     * layout's default visibility for it.
     */
    public void setDownloadClickListener(OnClickListener listener){
        mIvDownload.setVisibility(VISIBLE);
        mIvDownload.setOnClickListener(listener);
    }

    public void hideAll(){
        layoutBottom.setVisibility(GONE);
        bottomProgressbar.setVisibility(GONE);
        enPlayView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_customdownload;
    }

}
