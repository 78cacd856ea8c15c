/*
 * Final step of making a post: reads the post type, text and media from the launching intent, and
 * when the navigation bar's send button is tapped either posts text at once or first uploads
 * pictures or a video to Qiniu storage on a worker thread. The upload token is requested in init
 * and arrives through setUploadTokenData. Upload callbacks hand off to the main-thread handler,
 * which submits the post through the presenter. setTieziData or setErrorData then closes the
 * loading dialog, whose status 2 marks an upload in progress.
 */
package com.sh.iwantstudy.activity.publish;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MsgListEvent;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.contract.publish.ReleasePostProContract;
import com.sh.iwantstudy.contract.publish.ReleasePostProModel;
import com.sh.iwantstudy.contract.publish.ReleasePostProPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PictureUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import vn.tungdx.mediapicker.utils.MediaUtils;

/**
 * 发帖页
 */
public class ReleasePostFinishActivity extends SeniorBaseActivity<ReleasePostProPresenter, ReleasePostProModel>
        implements ReleasePostProContract.View {

    /**
     * Media entries for the post, in photo order, with type 0 for pictures and 2 for video; the
     * handler submits this list.
     */
    private List<UploadMedias> uploadMediasList = new ArrayList<>();

    /*七牛云token*/
    private String QiNiuToken;

    RelativeLayout rlReleasePostCategory;
    RelativeLayout rlReleasePostChooseTag;

    NavigationBar navbar;
    private String mType;
    private String mText;
    private String mUrl;
    /**
     * mShareUrl comes from the server's reply; mMediaFirstUrl is the first uploaded media URL, set
     * just before submitting.
     */
    private String mVideo, mShareUrl, mMediaFirstUrl;
    private static final int REQUEST_POST_TYPE = 500;
    /**
     * Per-photo upload results keyed by list position, locked because completion callbacks may
     * arrive concurrently; its size shows how many photos have reported.
     */
    private SparseBooleanArray multiPicCall = new SparseBooleanArray();
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    private UploadManager uploadManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_releasepost_finish;
    }

    /**
     * The send listener reads mType and the media fields only when tapped, after this method has
     * stored them below.
     */
    @Override
    protected void init() {
        navbar.setTitle("选择");
        navbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Endpoint chosen by user type, but the assignment at the end of init replaces it with the
        // intent's Url extra.
        if (PersonalHelper.getInstance(this).getUserType().equals("STUDY")) {
            mUrl = "https://api.postapp.example/tiezis";
        } else {
            mUrl = "https://api.postapp.example/dongtais";
        }
        navbar.setRightListener("发送", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every post carries this one-element category array with the same fixed value,
                // here and in the handler.
                int[] category = new int[1];
                category[0] = 0x0000000f;
                //判断类型
                if (mType.equals("FONT")) {//文字
                    // Text-only posts need no upload, so the presenter is called at once with no
                    // media.
                    loadingDialog.show();
                    loadingDialog.setMessage("正在上传中，请稍候...   ");
                    mPresenter.postTieziContent(mUrl, PersonalHelper.getInstance(ReleasePostFinishActivity.this).getUserToken(), mText, null, category, null, null);
                } else if (mType.equals("PIC") || mType.equals(("FONTANDPIC"))) {//图片or文字+图片
                    loadingDialog.show();
                    loadingDialog.setMessage("正在上传中，请稍候...   ");
                    // setTieziData and setErrorData set status 1 before dismissing, so only a
                    // dismissal during the upload reaches exit().
                    loadingDialog.setStatus(2);
                    loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (loadingDialog.getStatus() == 2) //点击dialog外需提示
                                exit();
                        }
                    });
                    UploadPic();
                } else if (mType.equals("VIDEO") || mType.equals(("FONTANDVIDEO"))) {//视频or文字+视频
                    loadingDialog.show();
                    loadingDialog.setMessage("正在上传中，请稍候...   ");
                    loadingDialog.setStatus(2);
                    loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (loadingDialog.getStatus() == 2) //点击dialog外需提示
                                exit();
                        }
                    });
                    UploadVideo();
                }
            }
        });

        mPresenter.getQiNiuUploadToken(PersonalHelper.getInstance(this).getUserToken());

        //获取类型
        mType = getIntent().getStringExtra("Type");
        if (mType != null) {
            if (mType.equals("FONT")) {//文字
                mText = getIntent().getStringExtra("Text");
            } else if (mType.equals("PIC") || mType.equals(("FONTANDPIC"))) {//图片or文字+图片
                mText = getIntent().getStringExtra("Text");

                // If the extra is absent, mPhotoList stays empty and UploadPic posts with no
                // media.
                List<PhotoInfo> photoInfoList = (List<PhotoInfo>) getIntent().getSerializableExtra("PicList");

                if (photoInfoList != null) {
                    mPhotoList.clear();
                    mPhotoList.addAll(photoInfoList);
                    Log.e("photoInfoList", "" + mPhotoList.size());
                }
            } else if (mType.equals("VIDEO") || mType.equals(("FONTANDVIDEO"))) {//视频or文字+视频
                mText = getIntent().getStringExtra("Text");
                mVideo = getIntent().getStringExtra("Video");
            }
        }
        // Because this runs last, the post goes to the intent's Url extra.
        mUrl = getIntent().getStringExtra("Url");
    }

    /**
     * Both bound rows call this, but only the category row acts, opening PostTypeActivity with
     * request code 500.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_releasePost_category:
                Intent intent = new Intent();
                intent.setClass(this, PostTypeActivity.class);
                startActivityForResult(intent, REQUEST_POST_TYPE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void setUploadTokenData(Object moudle) {
        QiNiuToken = (String) moudle;
    }

    /**
     * Success path: status 1 stops the abandon prompt; the post, even a null bean, is broadcast as
     * UPLOAD_FINISH before returning RESULT_OK.
     */
    @Override
    public void setTieziData(Object moudle) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setStatus(1);
            loadingDialog.dismiss();
        }
        HomeCommonBean homeCommonBean = (HomeCommonBean) moudle;
        if (homeCommonBean != null) {
            mShareUrl = homeCommonBean.getShareUrl();
        }
        EventBus.getDefault().post(new MsgListEvent(MsgListEvent.UPLOAD_FINISH, homeCommonBean, "ReleasePostActivity"));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setMatchAnnounce(Object moudle) {
    }

    /**
     * Created with the activity on the main thread, so it runs there; each upload path sends it
     * one empty message once media are ready.
     */
    private Handler mHandelr = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int[] category = new int[1];
            category[0] = 0x0000000f;
            // For example, with three pictures this keeps the first picture's CDN URL.
            if (uploadMediasList != null && uploadMediasList.size() > 0) {
                mMediaFirstUrl = uploadMediasList.get(0).url;
            }
            mPresenter.postTieziContent(mUrl, PersonalHelper.getInstance(ReleasePostFinishActivity.this).getUserToken(), mText, uploadMediasList, category, null, null);
            super.handleMessage(msg);
        }
    };

    @Override
    public void setVideoTransCode(Object moudle) {

    }


    /**
     * 上传图片
     */
    private void UploadPic() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mPhotoList != null) {
                    if (uploadManager == null) {
                        uploadManager = new UploadManager();
                    }
                    // Reset so a retry starts without leftover URLs or results from an earlier
                    // attempt.
                    uploadMediasList.clear();
                    synchronized (multiPicCall) {
                        multiPicCall.clear();
                    }
                    try {
                        for (int i = 0; i < mPhotoList.size(); i++) {
                            // Each photo is shrunk and written to a file, which is uploaded under
                            // a key built from the user id and image size.
                            Bitmap bitmap = PictureUtil.getSmallBitmap(mPhotoList.get(i).getPhotoPath());
                            File file = PictureUtil.bitmapTofile(bitmap);
                            final int position = i;
                            Log.e("photoInfo", file.getName());
                            String url = FileUtil.genPicUrl(PersonalHelper.getInstance(ReleasePostFinishActivity.this).getUserId(), FileUtil.getImageWidthHeight(mPhotoList.get(i).getPhotoPath()));
                            Log.e("url", url);
                            // URLs are added in loop order before uploads finish, so the list
                            // keeps photo order even when uploads complete out of order.
                            uploadMediasList.add(new UploadMedias(0, "http://cdn.postapp.example/" + url));
                            uploadManager.put(file, url, QiNiuToken, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    synchronized (multiPicCall) {
                                        if (info.isOK()) {
                                            multiPicCall.put(position, true);
                                            Log.e("success", "success" + position);
                                        } else {
                                            multiPicCall.put(position, false);
                                            Log.e("fail", "fail" + position);
                                        }
                                        // Each position is put once, so the size reaches the photo
                                        // count only on the last callback: with 3 photos, results
                                        // for 0 and 2 give size 2; when 1 reports, the outcome is
                                        // decided once.
                                        if (multiPicCall.size() == mPhotoList.size()) {
                                            // Negative only if all succeeded; one failure fails
                                            // the whole post, and the message is shown on the main
                                            // thread.
                                            if (multiPicCall.indexOfValue(false) < 0) {
                                                mHandelr.sendMessage(mHandelr.obtainMessage());
                                            } else {
                                                mHandelr.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        setErrorData(0, "图片上传失败，请重试");
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                                @Override
                                public void progress(String key, double percent) {
                                    Log.e("q percent", key + ": " + percent);
                                }
                            }, null));
                            // Already written to the file, so the bitmap is released before the
                            // next photo loads.
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                        }
                        // With photos, the message is sent by the last completion callback once
                        // every upload succeeded; with none, it is sent here.
                        if (mPhotoList.isEmpty()) {
                            mHandelr.sendMessage(mHandelr.obtainMessage());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();


    }

    /**
     * 上传视频
     */
    private void UploadVideo() {
        // Uploads the single file at mVideo under a key built from the user id and the video's
        // dimensions.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (uploadManager == null) {
                    uploadManager = new UploadManager();
                }
                uploadMediasList.clear();
                File file = new File(mVideo);
                Log.e("viedeoInfo", file.getName());
                final String videourl = FileUtil.genVideoUrl(PersonalHelper.getInstance(ReleasePostFinishActivity.this).getUserId(), MediaUtils.getVideoWH(mVideo));
                Log.e("url", videourl);
                uploadManager.put(file, videourl, QiNiuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Only on success is the URL added with type 2; transcoding is requested,
                        // and its reply is ignored by setVideoTransCode.
                        if (info.isOK()) {
                            uploadMediasList.add(new UploadMedias(2, "http://cdn.postapp.example/" + videourl));
                            mPresenter.getVideoTransCode(videourl);
                            mHandelr.sendMessage(mHandelr.obtainMessage());
                        } else {
                            Log.e("error", info.toString());
                            // setErrorData touches dialogs, so it runs through the main-thread
                            // handler.
                            mHandelr.post(new Runnable() {
                                @Override
                                public void run() {
                                    setErrorData(0, "视频上传失败，请重试");
                                }
                            });
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        Log.e("q percent", key + ": " + percent);
                    }
                }, null));
            }
        }).start();
    }

    /**
     * Shared failure path: status 1 before dismissing stops the abandon prompt; a null message
     * shows nothing.
     */
    @Override
    public void setErrorData(int errorCode, Object msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setStatus(1);
            loadingDialog.dismiss();
        }
        String message = (String) msg;
        if (message != null) {
            // Only this exact session-expired message leads to showTokenInvalid instead of a
            // toast.
            if ("用户Session已过期，请您重新登录".equals(message)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(message);
            }
        }
    }

    /**
     * Abandoning finishes the activity; nothing here stops the running upload thread.
     */
    private void exit() {
        final CommonDialog commonDialog = new CommonDialog(ReleasePostFinishActivity.this, "提示", "确认放弃本次上传？");
        commonDialog.show();
        commonDialog.setOnNativeClickListenr("放弃上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                ReleasePostFinishActivity.this.finish();
            }
        });
        commonDialog.setOnPositiveClickListr("继续上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Still 2 only if the upload has not finished meanwhile; otherwise the loading
                // dialog stays closed.
                if (loadingDialog.getStatus() == 2) {
                    loadingDialog.show();
                    loadingDialog.setMessage("正在上传中，请稍候...   ");
                    loadingDialog.setStatus(2);
                }
                commonDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so Umeng and Tencent analytics can time this screen.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);// 统计时长
    }

}
