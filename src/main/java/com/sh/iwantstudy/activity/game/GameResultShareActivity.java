/*
 * Builds an image of a game result that the user can share or save. init reads a GameRoomBean from
 * the intent, shows a loading dialog and asks the presenter for share data. setGameShare fills the
 * views and, one second later, screenshots the activity into bitmap and reveals the bottom bar.
 * The WeChat, QQ and download buttons then share bitmap through the UMeng helper or save it as a
 * PNG after asking for storage permission. bitmap is the shared state: it is null until the
 * screenshot succeeds, and each button does nothing while it is null.
 */
package com.sh.iwantstudy.activity.game;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameRoomBean;
import com.sh.iwantstudy.bean.game.GameShareBean;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.contract.game.GameResultShareContract;
import com.sh.iwantstudy.contract.game.GameResultShareModel;
import com.sh.iwantstudy.contract.game.GameResultSharePresenter;
import com.sh.iwantstudy.senior.SeniorBaseCompatActivity;
import com.sh.iwantstudy.utils.GameInfoHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameResultShareActivity extends SeniorBaseCompatActivity<GameResultSharePresenter, GameResultShareModel>
        implements GameResultShareContract.View {

    ImageView ivGameResultShareTitle;
    CircleImageView civGameResultShareIcon;
    TextView tvGameResultShareName;
    TextView tvGameResultShareRank;
    TextView tvGameResultShareRobCount;
    TextView tvGameResultSharePercent;
    RelativeLayout rlGameResultShareMiddle;
    TextView tvGameResultShareSentence;
    TextView tvGameResultShareAuthorName;
    LinearLayout llGameResultShareContent;
    RelativeLayout rlGameResultShareCode;
    ImageView ivGameResultCodeInfo;
    ImageView tvGameResultShareWechat;
    ImageView tvGameResultShareQq;
    ImageView tvGameResultShareDownload;
    LinearLayout llGameResultShareBottom;
    TextView tvGameResultShareMsg;

    /**
     * Null until the delayed screenshot in setGameShare succeeds; every button action checks it
     * first.
     */
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_result_share;
    }

    @Override
    protected void init() {
        // Without this extra, no request is sent and no dialog is shown, so bitmap stays null and
        // the buttons never act.
        GameRoomBean gameRoomBean = (GameRoomBean) getIntent().getSerializableExtra("GameRoomBean");
        if (gameRoomBean != null) {
            showLoadingDialog(GameResultShareActivity.this, "图片生成中...");
            // The user id comes from GameInfoHelper rather than from the intent; the game id is
            // sent as a string.
            mPresenter.getGameShare(PersonalHelper.getInstance(this).getUserToken(),
                    GameInfoHelper.getInstance(this).getGameUserId(),
                    gameRoomBean.getGameId() + "");
        }

        String gameType = getIntent().getStringExtra("gameType");

        // Artwork is chosen right away, independently of the share request.
        fillData(gameType);
    }

    /**
     * 填充数据
     *
     * @param gameType
     */
    private void fillData(String gameType) {
        // "QB" and "JB" pick matching title and info artwork; any other value, or null, leaves the
        // backgrounds from the layout. Calling equals on the literal keeps null safe.
        if ("QB".equals(gameType)) {
            ivGameResultShareTitle.setBackgroundResource(R.mipmap.game_result_share_title_qb);
            ivGameResultCodeInfo.setBackgroundResource(R.mipmap.game_result_share_info_qb);
        } else if ("JB".equals(gameType)) {
            ivGameResultShareTitle.setBackgroundResource(R.mipmap.game_result_share_title_jb);
            ivGameResultCodeInfo.setBackgroundResource(R.mipmap.game_result_share_info_jb);
        }

        String gameNewHand = getIntent().getStringExtra("gameNewHand");
        // Any non-null value, even an empty one, forces the QB artwork; this overrides the JB
        // choice above, e.g. gameType "JB" plus this extra ends with QB images.
        if (gameNewHand != null) {
            ivGameResultShareTitle.setBackgroundResource(R.mipmap.game_result_share_title_qb);
            ivGameResultCodeInfo.setBackgroundResource(R.mipmap.game_result_share_info_qb);
        }
    }

    /**
     * Called by the binder's listeners for all three buttons; ids outside the three cases are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_game_result_share_wechat:
                // Sharing is possible only once the screenshot exists; before that a tap does
                // nothing.
                if (bitmap != null) {
                    UMShareHelper.getInstance().shareGameResultPictureBitmap(this, "WEIXIN",
                            bitmap, new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // Only success and error show a toast; start and cancel stay
                                    // silent.
                                    ToastMgr.show("分享成功");
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    ToastMgr.show("分享失败");
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            });
                }
                break;
            case R.id.tv_game_result_share_qq:
                // The same flow as the WeChat case, with the platform key "QQ".
                if (bitmap != null) {
                    UMShareHelper.getInstance().shareGameResultPictureBitmap(this, "QQ",
                            bitmap, new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    ToastMgr.show("分享成功");
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    ToastMgr.show("分享失败");
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            });
                }
                break;
            case R.id.tv_game_result_share_download:
                // The lambda runs once the write permission is available; bitmap is checked inside
                // it because the grant can arrive later than the tap.
                PermissionUtil.getInstance().requestPermission(this,
                        () -> {
                            if (bitmap != null) {
                                // ImageUtils.save reports success as a boolean, which decides
                                // between the two toasts.
                                if (ImageUtils.save(bitmap,
                                        Constant.GAME_SNAP_PNG, Bitmap.CompressFormat.PNG)) {
                                    ToastMgr.show("图片已保存到" + Constant.GAME_SNAP_PNG + "路径下", 8000);
                                } else {
                                    ToastMgr.show("图片保存失败");
                                }
                            }
                        }, null, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    public void setGameShare(GameShareBean gameShareBean) {
        // The dialog is dismissed before the null check, so a null bean still clears the spinner
        // but fills nothing and takes no screenshot.
        dismissDialog();

        if (gameShareBean != null) {
            //加载头像
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(this,
                    String.valueOf(gameShareBean.getNumber())), gameShareBean.getGender(), civGameResultShareIcon);

            if (!TextUtils.isEmpty(gameShareBean.getName())) {
                tvGameResultShareName.setText(gameShareBean.getName() + "");
            }

            // Numbers are turned into text by string concatenation; the success rate gets a
            // percent sign, e.g. 85 shows as "85%".
            tvGameResultShareRank.setText(gameShareBean.getRank() + "");
            tvGameResultShareRobCount.setText(gameShareBean.getReciteCount() + "");
            tvGameResultSharePercent.setText(gameShareBean.getSuccessRate() + "%");

            if (!TextUtils.isEmpty(gameShareBean.getPrevText())) {
                // A newline is appended to the sentence text.
                tvGameResultShareSentence.setText(gameShareBean.getPrevText() + "\n");
            }

            // Builds a line of the form title, two spaces, author, then a trailing space, e.g. "A"
            // and "B" give "A  B "; a blank part becomes one space, so both blank give three
            // spaces.
            StringBuffer stringBuffer = new StringBuffer();

            if (!TextUtils.isEmpty(gameShareBean.getTitle())) {
                stringBuffer.append(gameShareBean.getTitle() + "  ");
            } else {
                stringBuffer.append(" ");
            }

            if (!TextUtils.isEmpty(gameShareBean.getAuthor())) {
                stringBuffer.append(gameShareBean.getAuthor());
            } else {
                stringBuffer.append(" ");
            }

            tvGameResultShareAuthorName.setText(stringBuffer.toString() + " ");

            if (!TextUtils.isEmpty(gameShareBean.getMsg())) {
                tvGameResultShareMsg.setText(gameShareBean.getMsg() + "");
            }

            // The capture waits 1000 ms after the views are filled above, on a Handler of the
            // calling thread, so the filled views have time to draw before the screenshot is
            // taken.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延迟生成图片
                    bitmap = ScreenUtils.screenShot(GameResultShareActivity.this);

                    if (bitmap != null) {
                        llGameResultShareBottom.setVisibility(View.VISIBLE);
                    } else {
                        ToastMgr.show("图片生成失败");
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void setErrorData(int code, Object data) {
        dismissDialog();
        ToastMgr.show("图片生成失败");
    }
}
