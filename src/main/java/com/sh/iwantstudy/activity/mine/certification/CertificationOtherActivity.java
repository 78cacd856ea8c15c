/*
 * Lets a teacher pick one certificate photo and submit it for one of three certification types,
 * chosen by the "TAG" title extra. A picked photo is stored in mPhotoInfos and previewed. Tapping
 * confirm asks IconUploadPresenter for an upload token, and its callback hands the token and key
 * to upLoadPic. That method compresses the first photo on a background thread and puts it with
 * UploadManager. On success VerifyPresenter posts the certification type, and postVerifyState
 * closes the screen with RESULT_OK. Errors from either presenter go to setErrorData, which also
 * dismisses the loading dialog.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.iview.IIconUploadView;
import com.sh.iwantstudy.iview.IVerifyView;
import com.sh.iwantstudy.presenter.IconUploadPresenter;
import com.sh.iwantstudy.presenter.VerifyPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.PictureUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.PopupIconSelectMenu;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CertificationOtherActivity extends BaseActivity implements IIconUploadView, GalleryFinal.OnHanlderResultCallback, IVerifyView {
    private static final String TAG = "CertificationOther";
    NavigationBar mNavbar;
    TextView mTvCoTitle;
    TextView mTvCoCondition;
    RecyclerImageView mIvCoIcon;
    TextView mTvCoAddition;
    LinearLayout mLlContainer;
    private String mTitle;
    /**
     * Filled by the photo picker callback and read by the upload thread; only its first entry is
     * ever previewed or uploaded.
     */
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();
    private IconUploadPresenter mUploadPresenter;
    /**
     * Created lazily on the first upload and reused for later ones.
     */
    private UploadManager mUploadManager;
    /**
     * Object key template with a {userId} placeholder. It stays null when the title matches none
     * of the three types, and then confirm sends nothing.
     */
    private String action;
    /**
     * Certification type sent as the "type" field of the verify request once the photo is stored.
     */
    private String mContent;
    private VerifyPresenter mVerifyPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificationohter;
    }

    @Override
    protected void init() {
        mTitle = getIntent().getStringExtra("TAG");
        mNavbar.setTitle(mTitle);
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each known title sets the three prompt texts, the key template and the certification
        // type. Any other title keeps the layout's default texts.
        if (mTitle != null) {
            if (mTitle.equals("学历认证")) {
                mTvCoTitle.setText("请上传能够证明您学历水平的证件照片");
                mTvCoCondition.setText("(如毕业证、学历证等)");
                mTvCoAddition.setText("(需包含姓名、学校、照片、公章等有效信息)");
                action = "pic_edu_{userId}.jpg";
                mContent = "TeacherEducation";

            } else if (mTitle.equals("教师认证")) {
                mTvCoTitle.setText("请上传在有效期内的教师照片,需保证照片清晰可见");
                mTvCoCondition.setText("(如有效期以内的教师资格证等)");
                mTvCoAddition.setText("(所填信息必须是本人的真实信息)");
                action = "pic_teacher_{userId}.jpg";
                mContent = "TeacherTitle";

            } else if (mTitle.equals("资质认证")) {
                mTvCoTitle.setText("请上传能够证明您专业水平的证件照片");
                mTvCoCondition.setText("(如资质证书、等级证书、荣誉证书等)");
                mTvCoAddition.setText("(如资质证书、等级证书、荣誉证书等)");
                action = "pic_qualify_{userId}.jpg";
                mContent = "TeacherQualification";
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The upload presenter stays null until confirm is tapped, and the verify presenter stays
        // null until an upload succeeds.
        if (mUploadPresenter != null) {
            mUploadPresenter.destroy();
        }
        if (mVerifyPresenter != null) {
            mVerifyPresenter.destroy();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_co_icon:
                new PopupIconSelectMenu(this, this).showPopupIconSelectMenu(mLlContainer);
                break;
            case R.id.btn_co_conirm:
                // A new presenter is built on every confirm tap and replaces any earlier one. It
                // is created even when no photo has been picked yet.
                mUploadPresenter = new IconUploadPresenter(this);
                mUploadPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                if (!TextUtils.isEmpty(action)) {
                    Map<String, String> body = new HashMap<>();
                    // For user id 42, the template pic_edu_{userId}.jpg becomes the key
                    // pic_edu_42.jpg.
                    body.put("key", action.replace("{userId}", PersonalHelper.getInstance(this).getUserId()));
                    mUploadPresenter.setBody(body);
                    // Nothing is sent until a photo has been picked.
                    if (mPhotoInfos.isEmpty()) {
                        ToastMgr.show("请先选择照片");
                        break;
                    }
                    showLoadingDialog(CertificationOtherActivity.this, "照片上传中...   ");
                    // The loading dialog shown here is closed by postVerifyState, by setErrorData
                    // or by the failed-upload branch.
                    mUploadPresenter.performAction(action);
                }
                break;
        }
    }

    @Override
    public void onGetCoverTokenSuccess(String token) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onGetCoverTokenSuccess(String token, String key) {
        upLoadPic(mPhotoInfos, token, key);
    }

    @Override
    public void setErrorData(Object error) {
        // The dialog is dismissed even when the message is empty and nothing else is shown.
        dismissDialog();
        String msg = (String) error;
        if (!TextUtils.isEmpty(msg)) {
            if ("用户Session已过期，请您重新登录".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }

    private void upLoadPic(final List<PhotoInfo> mPhotoInfos, final String mUploadToken, final String action) {
        // Without a token, no upload thread is started.
        if (mUploadToken != null) {
            // Decoding, shrinking and writing the bitmap to a file are blocking work, so they run
            // off the calling thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mUploadManager == null) {
                        mUploadManager = new UploadManager();
                    }
                    try {
                        if (mPhotoInfos != null && mPhotoInfos.size() > 0) {
                            Bitmap smallBitmap = PictureUtil.getSmallBitmap(mPhotoInfos.get(0).getPhotoPath());
                            File file = PictureUtil.bitmapTofile(smallBitmap);
                            // Any {userId} left in the key is replaced by the current user's id
                            // before the put.
                            String iconUrl = action.replace("{userId}", PersonalHelper.getInstance(CertificationOtherActivity.this).getUserId());
                            Log.d(TAG, "run: iconUrl" + iconUrl);
                            mUploadManager.put(file, iconUrl, mUploadToken, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    Log.d(TAG, "complete: key" + key);
                                    // On failure the loading dialog is closed, a toast is shown
                                    // and no verify request is posted.
                                    if (info.isOK()) {
                                        String url = "file://" + mPhotoInfos.get(0).getPhotoPath();
                                        Log.d(TAG, "complete: " + url);

                                        // The verify presenter is created only after the photo is
                                        // stored, and it sends the type chosen in init.
                                        mVerifyPresenter = new VerifyPresenter(CertificationOtherActivity.this);
                                        mVerifyPresenter.setToken(PersonalHelper.getInstance(CertificationOtherActivity.this).getUserToken());

                                        Map<String, String> body = new HashMap<>();
                                        body.put("type", mContent);
                                        mVerifyPresenter.setBody(body);
                                        mVerifyPresenter.performAction("actionPost");

                                    } else {
                                        Log.d(TAG, "complete: fail");
                                        dismissDialog();
                                        ToastMgr.show("照片上传失败");
                                    }
                                }
                            }, null);

                        }
                    } catch (IOException ioe) {
                        // A failed compression is only logged, and the upload is skipped.
                        ioe.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // The previous selection is replaced, not added to.
        mPhotoInfos.clear();
        mPhotoInfos.addAll(resultList);
        try {
            if (mPhotoInfos != null && mPhotoInfos.size() > 0) {
                // The preview is loaded from a shrunken copy written by PictureUtil, prepared the
                // same way as the upload file.
                Bitmap bitmap = PictureUtil.getSmallBitmap(mPhotoInfos.get(0).getPhotoPath());
                File file = PictureUtil.bitmapTofile(bitmap);
                PicassoUtil.loadImage(file, mIvCoIcon);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    @Override
    public void setVerifyState(List<VerifyBean> verifyBean) {

    }

    @Override
    public void postVerifyState(Object state) {
        // Success ends the flow: the dialog is closed and the caller receives RESULT_OK.
        dismissDialog();
        ResultBean resultBean = (ResultBean) state;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics sessions started here are paired with the pause calls in onPause.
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
