package com.sh.iwantstudy.activity.game;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.RRelativeLayout;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;

/**
 * @desc  对某个回答的输入消息
 */
public class GameInputReplyActivity extends SeniorBaseActivity implements View.OnLayoutChangeListener {

    EditText etGameInputReply;
    Button btnGameInputReplySend;
    RRelativeLayout rlGameInputReplyBottom;
    ImageView ivGameInputReplyBlank;
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹出的高度

    @Override
    protected int getLayoutId() {
    
        return R.layout.activity_game_input_reply;

    }

    @Override
    protected void init() {

        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
        // The threshold is one twentieth of the screen height; on a 1920 px screen, layout changes
        // above 96 px count as the keyboard showing or hiding.
        keyHeight = screenHeight / 20;//软件盘弹起后所占高度阀值
    }

    @Override
    protected void onResume() {
        // The listener is added again on every resume, so repeated resumes register it more than
        // once.
        super.onResume();
        //布局变化的监听
        rlGameInputReplyBottom.addOnLayoutChangeListener(this);
    }

    /**
     * Returns the typed text to the caller as "msg" with RESULT_OK; empty text is returned as an
     * empty string.
     */
    public void onViewClicked() {

        Intent intent = new Intent();
        intent.putExtra("msg",etGameInputReply.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // A zero bottom means no layout has happened yet, so the first pass is ignored; the bottom
        // shrinking means the keyboard appeared.
        if (oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > keyHeight)){

            //显示的时候  底部布局由底部上移
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            //贴父容器底部
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
            // A verb of 0 removes the centering rule, so the bar sticks to the bottom above the
            // keyboard.
            params.addRule(RelativeLayout.CENTER_VERTICAL,0);
            params.setMargins(0, 0, 0, 2);

            rlGameInputReplyBottom.setLayoutParams(params);

        }
        else if (oldBottom != 0 && bottom != 0 &&(bottom - oldBottom > keyHeight)){
            //隐藏的时候 底部布局由中部下移

            RelativeLayout.LayoutParams params = new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            //设置垂直居中
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
            // With both rules set, RelativeLayout lets bottom alignment take priority over
            // vertical centering.
            params.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
            params.setMargins(DensityUtil.dip2px(this, 15f),0,DensityUtil.dip2px(this, 15f),0);
            rlGameInputReplyBottom.setLayoutParams(params);
            // Closing the keyboard closes the whole screen without returning a result.
            finish();
        }
    }
}
