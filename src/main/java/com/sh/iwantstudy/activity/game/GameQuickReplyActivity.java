/*
 * Shows a fixed list of quick-reply phrases and returns the one the user picks to the calling
 * activity. init fills the phrase list according to the intent's type, then builds the adapter
 * over that same list and gives it a callback. Picking a row sets an OK result that carries the
 * phrase under "msg" and closes the screen. The close and down controls finish without setting a
 * result.
 */
package com.sh.iwantstudy.activity.game;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.game.GameQuickReplyAdapter;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.view.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

public class GameQuickReplyActivity extends SeniorBaseActivity {
    ImageView ivGameQuickReplyBlank;
    RecyclerView rvGameQuickReplyInfo;
    RelativeLayout rlGameQuickReplyInfo;
    ImageView ivGameQuickReplyDown;
    RelativeLayout rlGameQuickReplyBottom;
    private int mType;
    /**
     * The list is filled before the adapter is created and passed to it, and a type other than 10
     * or 20 leaves it empty, so no rows appear.
     */
    private List<String> gameQuickReplyList = new ArrayList<>();
    private GameQuickReplyAdapter gameQuickReplyAdapter;
    private String selectedMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_quick_reply;
    }

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", 0); //10房间快捷回复 20游戏快捷回复
        if (type == 10) {
            initRoomData();
        } else if (type == 20) {
            initGameData();
        }
        gameQuickReplyAdapter = new GameQuickReplyAdapter(this, gameQuickReplyList);
        rvGameQuickReplyInfo.setLayoutManager(new LinearLayoutManager(this));
        // Rows get a white CommonDecoration, and its 10 is passed through DensityUtil.dip2px for
        // the screen's density.
        rvGameQuickReplyInfo.addItemDecoration(new CommonDecoration(this, 1,
                DensityUtil.dip2px(this, 10), ContextCompat.getColor(this, R.color.white)));
        rvGameQuickReplyInfo.setAdapter(gameQuickReplyAdapter);
        gameQuickReplyAdapter.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String msg, int position) {
                // The chosen phrase is returned with RESULT_OK under the "msg" extra. finish only
                // schedules the close, so the log line after it still runs.
                selectedMsg = msg;
                Intent data=new Intent();
                data.putExtra("msg",selectedMsg);
                setResult(RESULT_OK,data);
                finish();
                Log.e("5151STUDY", "selectedMsg:" + selectedMsg);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Neither close path calls setResult, so the caller receives RESULT_CANCELED and no
            // data.
            case R.id.iv_game_quick_reply_blank:
                finish();
                break;
            case R.id.iv_game_quick_reply_down:
                finish();
                break;
        }
    }

    /**
     * Appends six fixed phrases for type 10, in the order the adapter receives them.
     */
    private void initRoomData() {
        gameQuickReplyList.add("准备！马上开局啦！");
        gameQuickReplyList.add("房主快开始吧，大家都到位了！");
        gameQuickReplyList.add("我去邀请个朋友，稍等片刻~");
        gameQuickReplyList.add("求扩列~");
        gameQuickReplyList.add("敢不敢再战一局！");
        gameQuickReplyList.add("有事先走一步！");
    }

    /**
     * Appends eight fixed phrases for type 20 in the same way, so the list grows only once per
     * init.
     */
    private void initGameData() {
        gameQuickReplyList.add("这波操作给满分！");
        gameQuickReplyList.add("糟糕，心自己动了一下！");
        gameQuickReplyList.add("学霸就是学霸，某甘拜下风！");
        gameQuickReplyList.add("都是什么手速啊~ ");
        gameQuickReplyList.add("扩列吧！我的好友列表就缺你一个！");
        gameQuickReplyList.add("谢谢你的礼物，回赠你一下聊表敬意。");
        gameQuickReplyList.add("有来有往，礼尚往来~~");
        gameQuickReplyList.add("大家互相关注一下，下一局开黑呀！");
    }
}
