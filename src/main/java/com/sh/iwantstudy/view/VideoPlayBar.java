/*
 * Compound view made of a background image, a play button and a close image, inflated into this
 * RelativeLayout by every constructor. Callers set the background from a local file path or a
 * bitmap, attach click handlers for play and delete, and show or hide the close image. The path is
 * stored only so getVideoPath can return it.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sh.iwantstudy.R;

public class VideoPlayBar extends RelativeLayout {
    private Context context;
    private ImageView ivCommonBg;
    private ImageButton ibCommonPlay;
    private ImageView iv_com_close;


    private String videoPath;



    public VideoPlayBar(Context context) {
        super(context);
        init(context);
    }

    public VideoPlayBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoPlayBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this as the root attaches the layout's views as children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.rl_com_play, this);
        ivCommonBg = (ImageView) findViewById(R.id.piv_common_bg);
        ibCommonPlay = (ImageButton) findViewById(R.id.ib_common_play);
        iv_com_close = (ImageView) findViewById(R.id.iv_com_close);

    }

    public void setBackGround(String videoPath) {
        this.videoPath = videoPath;
        // The path is stored, then prefixed with "file:/" and handed to ImageLoader, which loads
        // the image asynchronously. Callers therefore pass the bare path.
        ImageLoader.getInstance().displayImage("file:/"+videoPath, ivCommonBg);
    }

    public void setBackGroundBitmap(Bitmap backGroundBitmap) {
        // Does not change videoPath.
        ivCommonBg.setImageBitmap(backGroundBitmap);
    }

    public ImageView getIvCommonBg(){
        return ivCommonBg;
    }

    public void setDefault() {
        // Changes only the background colour, not any image already shown.
        ivCommonBg.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setPlay(OnClickListener click) {
        ibCommonPlay.setOnClickListener(click);
    }

    public void setDeleteListener(OnClickListener click) {
        iv_com_close.setOnClickListener(click);
    }

    public void setIsShow(boolean isShow) {
        if(isShow){
            iv_com_close.setVisibility(VISIBLE);
        }else {
            // GONE, unlike INVISIBLE, also frees the space the close image took in the layout.
            iv_com_close.setVisibility(GONE);
        }
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
