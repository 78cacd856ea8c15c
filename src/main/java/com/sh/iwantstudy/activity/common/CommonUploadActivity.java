/*
 * Uploads the pictures or the video named in the launching Intent and hands the resulting media
 * URLs back to the caller. init reads the extras and asks the presenter for an upload token.
 * setUploadTokenData receives it and, depending on the type extra, starts UploadPic or UploadVideo
 * on a new background thread. Each upload drives the round progress dialog and polls the shared
 * volatile isCancelled flag, which the exit dialog sets. A message to mMediaHandler then puts
 * uploadMediasList into the result Intent under "uploadMediasList", sets RESULT_OK and finishes;
 * abandoning sets RESULT_CANCELED instead.
 */
package com.sh.iwantstudy.activity.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.contract.publish.ReleasePostProContract;
import com.sh.iwantstudy.contract.publish.ReleasePostProModel;
import com.sh.iwantstudy.contract.publish.ReleasePostProPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PictureUtil;
import com.sh.iwantstudy.utils.animation.ProgressTransition;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.CustomRoundProgressBar;
import com.tencent.stat.StatService;
import com.transitionseverywhere.TransitionManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import vn.tungdx.mediapicker.utils.MediaUtils;

public class CommonUploadActivity extends SeniorBaseActivity<ReleasePostProPresenter, ReleasePostProModel> implements ReleasePostProContract.View {

    /**
     * Set by setUploadTokenData and passed to every put call; no upload starts while it is null or
     * empty.
     */
    private String QiNiuToken;
    private String mVideo;
    /**
     * "PIC" or "FONTANDPIC" selects the picture upload and "VIDEO" or "FONTANDVIDEO" the video
     * upload; any other value starts nothing.
     */
    private String mType;
    private CustomRoundProgressBar customRoundProgressBar;
    private UploadManager uploadManager;
    /**
     * Entries returned to the caller: media type 2 for the video, 0 for each picture. Each upload
     * method clears it before adding.
     */
    private List<UploadMedias> uploadMediasList = new ArrayList<>();
    /**
     * Picture completion results keyed by the index in the filtered upload list: true on success,
     * false on failure.
     */
    private SparseBooleanArray multiPicCall = new SparseBooleanArray();
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    /**
     * Written by cancell and read from the upload cancellation signals; volatile makes the write
     * visible across threads.
     */
    private volatile boolean isCancelled = false;
    /**
     * Keys of pictures whose progress has reached 100; its size over the picture count gives the
     * combined percentage.
     */
    private Map<String, Integer> progress_map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_upload;
    }

    @Override
    protected void init() {
        mType = getIntent().getStringExtra("Type");
        mVideo = getIntent().getStringExtra("Video");
        // Unchecked cast; the list is null when the extra is absent, and UploadPic checks for
        // that.
        mPhotoList= (List<PhotoInfo>) getIntent().getSerializableExtra("PicList");
        // Nothing uploads yet: the presenter answers through setUploadTokenData, which picks and
        // starts the upload.
        mPresenter.getQiNiuUploadToken(PersonalHelper.getInstance(this).getUserToken());
        customRoundProgressBar = new CustomRoundProgressBar(this);
        customRoundProgressBar.show();
        // Cancel does not stop the upload at once; it opens the confirmation dialog in exit.
        customRoundProgressBar.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
    }

    /**
     * @Description : 发布视频帖子
     */
    private void UploadVideo() {
        // Runs the file handling and put call on a new thread; uploadManager is created lazily and
        // shared by both upload methods.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (uploadManager == null)
                    uploadManager = new UploadManager();
                uploadMediasList.clear();
                final File file = new File(mVideo);
                Log.e("viedeoInfo", "viedeoInfo ===> " + file.getName());
                // The key is built from the user id and the video's width and height; the same key
                // is the upload key, the transcode argument and the path of the returned URL.
                final String videourl = FileUtil.genVideoUrl(PersonalHelper.getInstance(CommonUploadActivity.this)
                        .getUserId(), MediaUtils.getVideoWH(mVideo));
                Log.e("url", "videourl ===>" + videourl);
                uploadManager.put(file, videourl, QiNiuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Only success adds the entry, requests transcoding and posts the result
                        // message; a failure is just logged, so this path sends no result.
                        if (info.isOK()) {
                            //上传视频成功
                            uploadMediasList.add(new UploadMedias(2, "http://cdn.upload.example/" + videourl));
                            //转码
                            mPresenter.getVideoTransCode(videourl);
                            mMediaHandler.sendMessage(mMediaHandler.obtainMessage());
                        } else {
                            Log.e("error", "error ===> " + info.toString());
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        Log.e("video", key + ": " + percent);
                        // percent runs from 0.0 to 1.0 and is truncated to a whole percentage,
                        // e.g. 0.456 gives 45.
                        int progress = (int) (percent * 100);
                        TransitionManager.beginDelayedTransition(customRoundProgressBar.getRlRoundpbRoot(), new ProgressTransition());
                        customRoundProgressBar.setProgress(progress);
                        // The dialog closes when the bytes reach 100, which can be before the
                        // completion callback runs.
                        if (progress == 100) {
                            customRoundProgressBar.dismiss();
                        }

                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        // Polled by the upload manager; true stops the transfer after cancell.
                        return isCancelled;
                    }
                }));
            }
        }).start();

    }

    /**
     * @Description : 发布图文
     */

    private void UploadPic() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no picture list the thread ends without uploading and no result is sent.
                if (mPhotoList != null) {
                    if (uploadManager == null)
                        uploadManager = new UploadManager();
                    uploadMediasList.clear();

                    final List<String> uploadList = new ArrayList<>();
                    for (int index = 0; index < mPhotoList.size(); index++) {
                        // Null entries and null paths are skipped, so indexes below count only the
                        // usable pictures.
                        if (mPhotoList.get(index) != null && mPhotoList.get(index).getPhotoPath() != null)
                            uploadList.add(mPhotoList.get(index).getPhotoPath());
                    }

                    // 图片批量上传
                    try {
                        for (int index = 0; index < uploadList.size(); index++) {
                            if (uploadList.get(index) != null) {
                                // Each picture is scaled down and written to a new file before
                                // upload, while the key uses the original picture's width and
                                // height.
                                Bitmap bm = PictureUtil.getSmallBitmap(uploadList.get(index));
                                final File photoInfo = PictureUtil.bitmapTofile(bm);
                                Log.e("photoInfo", "photoInfo ===> " + photoInfo.getName());
                                final String picurl = FileUtil.genPicUrl(PersonalHelper.getInstance(CommonUploadActivity.this).getUserId(), FileUtil.getImageWidthHeight(uploadList.get(index)));
                                Log.e("url", "picurl ===> " + picurl);
                                // Final copy of the loop index so the completion callback records
                                // the right slot.
                                final int position = index;
                                uploadManager.put(photoInfo, picurl, QiNiuToken, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.isOK()) {
                                            multiPicCall.put(position, true);
                                            Log.e("success", "success" + position);
                                        } else {
                                            multiPicCall.put(position, false);
                                            Log.e("fail", "fail" + position);
                                        }
                                        // Sends the result only when every picture has reported
                                        // and none failed. For example, 3 pictures all true gives
                                        // size 3 and indexOfValue(false) -1, so the message goes
                                        // out; one false result means no message.
                                        if (multiPicCall.size() == uploadList.size() && multiPicCall.indexOfValue(false) < 0)
                                            mMediaHandler.sendMessage(mMediaHandler.obtainMessage());
                                    }
                                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                                    @Override
                                    public void progress(String key, double percent) {
                                        Log.e("pic", key + ": " + percent);
                                        // With several pictures, one counts only once it reaches
                                        // 100. For example, 2 of 4 done gives 2 / 4 * 100 = 50, so
                                        // partial progress of a single picture is not shown.
                                        if (uploadList.size() > 1) {
                                            int progress = (int) (percent * 100);
                                            if (progress == 100)
                                                progress_map.put(key, progress);
                                            progress = (int) ((double) progress_map.size() / (double) uploadList.size() * 100);
                                            customRoundProgressBar.setProgress(progress);
                                            if (progress == 100) {
                                                // The result is sent by the completion handlers once
                                                // every picture reports success.
                                                customRoundProgressBar.dismiss();
                                            }
                                        } else {
                                            // A single picture shows its own percentage directly.
                                            int progress = (int) (percent * 100);
                                            customRoundProgressBar.setProgress(progress);
                                            if (progress == 100) {
                                                customRoundProgressBar.dismiss();
                                            }


                                        }

                                    }
                                }, new UpCancellationSignal() {
                                    @Override
                                    public boolean isCancelled() {
                                        return isCancelled;
                                    }
                                }));
                                // The bitmap is recycled once bitmapTofile has written its file
                                // and put has been called with that file.
                                if (bm != null)
                                    bm.recycle();
                                // The entry is added right after put returns, whatever that
                                // picture's outcome later is.
                                uploadMediasList.add(new UploadMedias(0, "http://cdn.upload.example/" + picurl));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Created on the main thread when the activity is constructed, so handleMessage, setResult and
     * finish run there. An empty list sends nothing back.
     */
    private Handler mMediaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (uploadMediasList != null && uploadMediasList.size() > 0) {
                if (customRoundProgressBar != null)
                    customRoundProgressBar.dismiss();
                Intent intent = new Intent();
                // The cast works because the field holds an ArrayList.
                intent.putExtra("uploadMediasList", (Serializable) uploadMediasList);
                setResult(RESULT_OK, intent);
                finish();
            }
            super.handleMessage(msg);
        }
    };



    /**
     * The next callbacks are empty; this screen only reacts to the token.
     */
    @Override
    public void setMatchAnnounce(Object o) {

    }

    @Override
    public void setVideoTransCode(Object o) {

    }

    @Override
    public void setTieziData(Object o) {

    }

    @Override
    public void setUploadTokenData(Object o) {
        QiNiuToken = (String) o;
        if (!TextUtils.isEmpty(QiNiuToken)) {
            // Picture types need no extra check here because UploadPic handles a null list.
            if (mType.equals("PIC") || mType.equals("FONTANDPIC")) {
                UploadPic();
            } else if (mType.equals("VIDEO") || mType.equals("FONTANDVIDEO")) {
                // The video path also needs a non-empty file path, or nothing starts.
                if (!TextUtils.isEmpty(mVideo)) {
                    UploadVideo();
                }
            }
        }
    }

    @Override
    public void setErrorData(int i, Object o) {

    }

    /**
     * @Description : 取消帖子上传
     */
    private void cancell() {
        // Only sets the flag; each transfer stops the next time the upload manager polls its
        // cancellation signal.
        isCancelled = true;
    }

    /**
     * @Description : 退出发布弹窗
     */
    private void exit() {
        // "放弃上传" abandons the upload and "继续上传" only closes the dialog.
        final CommonDialog commonDialog = new CommonDialog(this, "提示", "确认放弃本次上传？");
        commonDialog.show();
        commonDialog.setOnNativeClickListenr("放弃上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before finishing so that running transfers stop instead of
                // completing in the background.
                cancell();
                commonDialog.dismiss();
                customRoundProgressBar.dismiss();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        commonDialog.setOnPositiveClickListr("继续上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics lifecycle calls, paired with the ones in onPause.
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
