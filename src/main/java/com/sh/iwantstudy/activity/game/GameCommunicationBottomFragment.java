/*
 * Bottom bar of a game messaging screen with quick-reply, typed-reply, gift and praise buttons,
 * whose views and clicks are wired in by the ViewBinder. The two reply buttons open activities for
 * a result with request codes 3000 and 3001, and onActivityResult passes the returned "msg" extra
 * to the registered OnGameMsgSelectedListener. Gift and praise clicks are only forwarded to
 * View.OnClickListener objects set by the host. The host should call setType before quick reply is
 * clicked, because that value is sent along as the "type" extra.
 */
package com.sh.iwantstudy.activity.game;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.listener.OnGameMsgSelectedListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;

public class GameCommunicationBottomFragment extends SeniorBaseFragment {


    ImageView ivGameCommunicationQuickReply;
    ImageView ivGameCommunicationReply;
    ImageView ivGameCommunicationGift;
    ImageView ivGameCommunicationPraise;
    private OnGameMsgSelectedListener onGameMsgSelectedListener;
    private View.OnClickListener onPraiseClickListener;
    private View.OnClickListener onGiftClickListener;
    private String msg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_communication_bottom;
    }

    @Override
    protected void initData() {

    }

    /**
     * Stays 0 until setType is called, and 0 is then what the quick reply activity receives.
     */
    private int type;

    /**
     * Each case matches one of the four ids bound by the ViewBinder; any other id falls through
     * the switch and does nothing.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_game_communication_quick_reply:
                intent = new Intent(getActivity(), GameQuickReplyActivity.class);
                intent.putExtra("type", getType());
                // Request code 3000 is what lets onActivityResult recognise this quick reply
                // result; 3001 plays the same role for the typed reply.
                startActivityForResult(intent, 3000);
                break;
            case R.id.iv_game_communication_reply:
                intent = new Intent(getActivity(), GameInputReplyActivity.class);
                startActivityForResult(intent, 3001);
                break;
            case R.id.iv_game_communication_gift:
                // A null listener means gift clicks made before the host registers one are
                // silently dropped; praise below works the same way.
                if (onGiftClickListener != null) {
                    onGiftClickListener.onClick(view);
                }
                break;
            case R.id.iv_game_communication_praise:
                if (onPraiseClickListener != null) {
                    onPraiseClickListener.onClick(view);
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with data, one of the two request codes and RESULT_OK is handled, so a
        // cancelled reply screen sends nothing. If the "msg" extra is absent, null is passed to
        // the listener.
        if (data != null
                && (requestCode == 3000 || requestCode == 3001)
                && resultCode == Activity.RESULT_OK) {
            String msg = data.getStringExtra("msg");
            if (onGameMsgSelectedListener != null) {
                onGameMsgSelectedListener.onTransferMsg(msg);
            }
            Log.e("5151STUDY", "onActivityResult:" + msg);
        }
    }

    public void setOnGameMsgSelectedListener(OnGameMsgSelectedListener onGameMsgSelectedListener) {
        this.onGameMsgSelectedListener = onGameMsgSelectedListener;
    }


    public void showGift(int visibility) {
        ivGameCommunicationPraise.setVisibility(visibility);
    }

    public void setOnPraiseClickListener(View.OnClickListener onPraiseClickListener) {
        this.onPraiseClickListener = onPraiseClickListener;
    }

    public void setOnGiftClickListener(View.OnClickListener onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
