/*
 * Shows a yes/no choice with a progress bar over the layout_game_jb_rob_action layout. Its four
 * fields are filled by the matching binder. Callers attach click listeners to the yes and no
 * images and register a finish listener on the progress view. They then call start and later over
 * to drive it.
 */
package com.sh.iwantstudy.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseRelativeLayout;

public class GameJBRobActionView extends SeniorBaseRelativeLayout {
    @Bind(R.id.iv_game_jb_action_no)
    ImageView ivGameJbActionNo;
    @Bind(R.id.iv_game_jb_action_yes)
    ImageView ivGameJbActionYes;
    @Bind(R.id.rl_game_jb_action_root)
    RelativeLayout rlGameJbActionRoot;
    @Bind(R.id.dp_game_jb_progress)
    DownloadProgress dpGameJbProgress;

    public GameJBRobActionView(Context context) {
        super(context);
    }

    public GameJBRobActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameJBRobActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Names the layout that must hold all four ids the binder requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_game_jb_rob_action;
    }

    /**
     * Like every public method here, this dereferences a bound field, so it needs binding to have
     * run first.
     */
    public void setOnJBClickYesListener(OnClickListener onClickListener){
        ivGameJbActionYes.setOnClickListener(onClickListener);
    }

    public void setOnJBClickNoListener(OnClickListener onClickListener){
        ivGameJbActionNo.setOnClickListener(onClickListener);
    }

    public void start(){
        // The duration argument is fixed at 1000L, so callers cannot change it from this class.
        dpGameJbProgress.start(1000L);
    }

    public void over(){
        dpGameJbProgress.over();
    }

    public void setLoadingListener(DownloadProgress.OnLoadingFinishListener listener){
        dpGameJbProgress.setOnLoadingFinishListener(listener);
    }
}
