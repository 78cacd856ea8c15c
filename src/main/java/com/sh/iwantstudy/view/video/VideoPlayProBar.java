/*
 * A video preview tile made of a background image, a play button and a close button. Every
 * constructor inflates the same layout into this view and keeps references to those three
 * children. setBackGround both records the video path and loads a thumbnail for it through the
 * shared ImageLoader. setVideoPath only records the path. The play and close actions are left to
 * listeners supplied by the host, and setIsShow controls whether the close button appears.
 */
package com.sh.iwantstudy.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sh.iwantstudy.R;

public class VideoPlayProBar extends RelativeLayout {

    private ImageView ivCommonBg;
    private ImageButton ibCommonPlay;
    private ImageView iv_com_close;
    private Context context;
    private String videoPath;

    public VideoPlayProBar(Context context) {
        super(context);
        init(context);
    }

    public VideoPlayProBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoPlayProBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_video_play_pro_bar, this);
        ivCommonBg = (ImageView) findViewById(R.id.piv_common_bg);
        ibCommonPlay = (ImageButton) findViewById(R.id.ib_common_play);
        iv_com_close = (ImageView) findViewById(R.id.iv_com_close);
    }

    public void setBackGround(String videoPath) {
        this.videoPath = videoPath;
        // The path is prefixed with "file:/" to form the URI passed to the shared ImageLoader,
        // which loads the image into the background view.
        ImageLoader.getInstance().displayImage("file:/" + videoPath, ivCommonBg);
    }

    public void setBackGroundBitmap(Bitmap bitmap) {
        ivCommonBg.setImageBitmap(bitmap);
    }

    public ImageView getIvCommonBg() {
        return ivCommonBg;
    }

    public void setDefault() {
        // This changes only the background colour. Any image already set on ivCommonBg stays in
        // place.
        ivCommonBg.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setPlay(OnClickListener listener) {
        ibCommonPlay.setOnClickListener(listener);
    }

    public void setDeleteListener(OnClickListener listener) {
        iv_com_close.setOnClickListener(listener);
    }


    /**
     * GONE, rather than INVISIBLE, also removes the close button from the layout.
     */
    public void setIsShow(boolean isShow) {
        if (isShow) {
            iv_com_close.setVisibility(View.VISIBLE);
        } else {
            iv_com_close.setVisibility(View.GONE);
        }
    }

    /**
     * This stores the path without loading a thumbnail, unlike setBackGround.
     */
    public void setVideoPath(String videoPath){
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
