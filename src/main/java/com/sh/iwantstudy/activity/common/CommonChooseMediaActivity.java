/*
 * Opens a four-choice media action sheet as soon as the screen initializes. Only the first choice
 * is wired: once the gallery permission is granted, it opens PictureSelector for images with the
 * camera tile hidden. The other three indexes fall through to default and do nothing. onResume and
 * onPause report the screen session to the two analytics SDKs.
 */
package com.sh.iwantstudy.activity.common;

import com.baoyz.actionsheet.ActionSheet;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseCompatActivity;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class CommonChooseMediaActivity extends SeniorBaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_choose_media;
    }

    @Override
    protected void init() {
        showGalleryAndVideo();
    }

    private void showGalleryAndVideo() {
        // The sheet can be dismissed by touching outside it. onDismiss is empty, so nothing here
        // closes the activity after a cancel.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照", "打开视频库", "拍视频")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0://打开相册
                                // Request code 188 marks this image pick in the result sent back
                                // to this activity.
                                PermissionUtil.getInstance().requestPermission(CommonChooseMediaActivity.this,
                                        () -> PictureSelector.create(CommonChooseMediaActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .isCamera(false)
                                                .forResult(188), null, Config.PERMISSION_GALLERY);
                                break;
                            default:
                        }
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
