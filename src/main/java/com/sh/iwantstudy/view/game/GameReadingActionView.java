/*
 * Acts as the control strip for a read-aloud step, switching two buttons and three images among
 * three visibility states. The fields are filled by GameReadingActionView$$ViewBinder. Callers
 * move the strip from the start state to the reading state to the finished state, and attach a
 * click listener to each control through the setters. Each state method sets all five
 * visibilities, so the result never depends on the previous state.
 */
package com.sh.iwantstudy.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseRelativeLayout;

public class GameReadingActionView extends SeniorBaseRelativeLayout {

    Button btnReadingListenAction;
    Button btnReadingSubmitAction;
    ImageView ivReadingStart;
    ImageView ivReadingOver;
    ImageView ivReadingRetry;


    public GameReadingActionView(Context context) {
        super(context);
    }

    public GameReadingActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameReadingActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource supplied to SeniorBaseRelativeLayout; its ids must match the ones the
        // binder looks up.
        return R.layout.layout_game_reading_action;
    }

    /**
     * 朗读开始之前
     */
    public void onReadingStartLogic() {
        // Only the start image stays visible, so beginning to read is the user's sole option.
        btnReadingListenAction.setVisibility(View.GONE);
        btnReadingSubmitAction.setVisibility(View.GONE);
        ivReadingStart.setVisibility(View.VISIBLE);
        ivReadingOver.setVisibility(View.GONE);
        ivReadingRetry.setVisibility(View.GONE);
        invalidate();
    }

    /**
     * 朗读开始时
     */
    public void onReadingLogic() {
        btnReadingListenAction.setVisibility(View.GONE);
        btnReadingSubmitAction.setVisibility(View.GONE);
        ivReadingStart.setVisibility(View.GONE);
        // While reading is in progress, the over image is the only visible control.
        ivReadingOver.setVisibility(View.VISIBLE);
        ivReadingRetry.setVisibility(View.GONE);
        invalidate();
    }

    /**
     * Each setter uses its field directly, so it must be called after binding, and a later call
     * replaces the earlier listener on that view.
     */
    public void setOnReadingStartClickListener(View.OnClickListener onReadingStartClickListener) {
        this.ivReadingStart.setOnClickListener(onReadingStartClickListener);
    }

    public void setOnReadingOverClickListener(View.OnClickListener onReadingOverClickListener) {
        this.ivReadingOver.setOnClickListener(onReadingOverClickListener);
    }

    public void setOnReadingRetryClickListener(View.OnClickListener onReadingRetryClickListener) {
        this.ivReadingRetry.setOnClickListener(onReadingRetryClickListener);
    }

    public void setOnListeningClickListener(View.OnClickListener onListeningClickListener) {
        this.btnReadingListenAction.setOnClickListener(onListeningClickListener);
    }

    public void setOnSubmitClickListener(View.OnClickListener onSubmitClickListener) {
        this.btnReadingSubmitAction.setOnClickListener(onSubmitClickListener);
    }

    /**
     * 点击重读的逻辑
     */
    public void onReadingRetryLogic(View.OnClickListener onReadingRetryClickListener){
        // Produces the same visibility as onReadingLogic, putting the strip back into the
        // in-progress state with only the over image showing.
        btnReadingListenAction.setVisibility(View.GONE);
        btnReadingSubmitAction.setVisibility(View.GONE);
        ivReadingStart.setVisibility(View.GONE);
        ivReadingOver.setVisibility(View.VISIBLE);
        ivReadingRetry.setVisibility(View.GONE);
        invalidate();
    }

    /**
     * 朗读结束时
     */
    public void onReadingFinishLogic(){
        // The finished state is the only one with several controls: listen, submit and retry
        // appear together, while start and over are hidden.
        btnReadingListenAction.setVisibility(View.VISIBLE);
        btnReadingSubmitAction.setVisibility(View.VISIBLE);
        ivReadingStart.setVisibility(View.GONE);
        ivReadingOver.setVisibility(View.GONE);
        ivReadingRetry.setVisibility(View.VISIBLE);
        invalidate();
    }
}
