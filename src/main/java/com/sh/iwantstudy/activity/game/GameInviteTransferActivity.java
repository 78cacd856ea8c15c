/*
 * Shows the QQ room-password prompt: a paste button that shares the password through
 * UMShareHelper, and a close icon. init reads the password, room result and platform from the
 * intent. When the paste button is tapped, only the "QQ" platform starts a share. A finished share
 * closes the screen, while a failed one puts the password on the clipboard and reports it in a
 * toast.
 */
package com.sh.iwantstudy.activity.game;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ruffian.library.widget.RTextView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.game.GamePasswordUtil;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *  GameInviteTransferActivity
 *
 *  @description  游戏QQ口令
 */

public class GameInviteTransferActivity extends SeniorBaseActivity {
    RTextView rtvGameInviteTransferPaste;
    ImageView ivGameInviteClose;
    private String gamePassword;

    private String platform;
    private GameCreateRoomResultBean gameCreateRoomResultBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_invite_transfer;
    }


    @Override
    protected void init() {
        gamePassword = getIntent().getStringExtra("gamePassword");
        gameCreateRoomResultBean = (GameCreateRoomResultBean) getIntent().getSerializableExtra("gameCreateRoomResultBean");
        // GameInviteFriendsActivity sets this to "QQ"; only that value makes the paste button
        // start a share.
        platform = getIntent().getStringExtra("platform");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_game_invite_transfer_paste:
                if ("WEIXIN".equals(platform)) {
                } else if ("QQ".equals(platform)) {
                    // The screen stays open until onResult calls finish. A cancelled share does
                    // nothing, so the user can tap paste again.
                    UMShareHelper.getInstance().shareGamePassword(this, "QQ", gamePassword, new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            Log.e("5151STUDY", "platform" + platform);
                            finish();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            Log.e("5151STUDY", "Throwable ---> " + t.getMessage());
                            //分享失败邀请口令则放入复制板中
                            GamePasswordUtil.shareQQ(GameInviteTransferActivity.this,gamePassword);
                            // After the shareQQ fallback, the password is also written to the
                            // system clipboard, and the toast reads the clipboard back to show
                            // what was copied.
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(gamePassword);
                            ToastMgr.show("口令已经复制到剪贴板" + cmb.getText().toString());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }
                    });
                }
                break;
            case R.id.iv_game_invite_close:
                finish();
                break;

        }
    }
}
