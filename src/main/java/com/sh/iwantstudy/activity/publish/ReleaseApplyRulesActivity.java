/*
 * Shows the publishing rules page for the title passed in the intent, and for the live-stream
 * title also acts as the form that starts a broadcast. For the live case, init asks the presenter
 * whether broadcasting is allowed; if so, the form is shown and a tapped cover opens a photo menu
 * whose result is cropped through TakePhoto, and takeSuccess stores the picked image. The action
 * button then checks the title and image, requests an upload token, uploads the cover, and asks
 * the presenter to start the live session. The presenter answers through the view callbacks
 * getApplyRules, checkReleaseState, getUploadToken and beginLive(LiveCommonBean).
 */
package com.sh.iwantstudy.activity.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TException;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.publish.contract.LiveInfoBean;
import com.sh.iwantstudy.activity.publish.contract.ReleaseApplyContract;
import com.sh.iwantstudy.activity.publish.contract.ReleaseApplyModel;
import com.sh.iwantstudy.activity.publish.contract.ReleaseApplyPresenter;
import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.LiveUseStateBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.LiveHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.PictureUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UploadUtil;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.PopupIconSelectMenu;
import com.squareup.picasso.Picasso;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布申请规则
 */
public class ReleaseApplyRulesActivity extends SeniorBaseActivity<ReleaseApplyPresenter, ReleaseApplyModel>
        implements ReleaseApplyContract.View, GalleryFinal.OnHanlderResultCallback ,TakePhoto.TakeResultListener, InvokeListener {


    NavigationBar mNavbar;
    WebView mWvReleaseContent;
    TextView mTvReleaseApply;

    EditText mEtLiveTitle;
    ImageView mIvLiveCover;
    LinearLayout mLlLiveContainer;

    private String mTitle;
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();
    /**
     * Stays null until checkReleaseState reports broadcasting as allowed; the null check on the
     * button keeps other titles and the apply-only case on the rules path.
     */
    private Boolean mLiveBroadcast;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_apply_rules;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto gets the saved state before the base class runs its own setup, so a crop in
        // progress when the activity was recreated can still deliver its result.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The exact title string picks the branch; any other title only sets the navigation bar
        // and loads nothing.
        mTitle = getIntent().getStringExtra("Title");
        mNavbar.setTitle(mTitle);
        mNavbar.setOnBackListener(view -> finish());
        if ("发布比赛".equals(mTitle)) {
            mTvReleaseApply.setText("申请发布比赛");
            mPresenter.getApplyRules("FBBSGZ");
        } else if ("发布活动".equals(mTitle)) {
            mTvReleaseApply.setText("申请发布活动");
            // For this title the apply button is hidden, so the page only shows the rules.
            mTvReleaseApply.setVisibility(View.GONE);
            mPresenter.getApplyRules("FBHDGZ");
        } else if("发布直播".equals(mTitle)) {
            // For the live title no rules are loaded yet; checkReleaseState decides between the
            // broadcast form and the rules page.
            mPresenter.checkReleaseState(PersonalHelper.getInstance(this).getUserToken());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding every result lets TakePhoto finish a crop and call takeSuccess; the result is
        // still passed to the base class afterwards.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for request code 1 closes this screen as well.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void getApplyRules(String rules) {
        if (mWvReleaseContent != null) {
            mWvReleaseContent.getSettings().setDefaultTextEncodingName("UTF-8") ;
            // A null base URL with explicit html type and utf-8 encoding shows the rules text as
            // HTML without a page address.
            mWvReleaseContent.loadDataWithBaseURL(null, rules, "text/html", "utf-8", null);
        }

    }

    @Override
    public void checkReleaseState(LiveUseStateBean data) {
        // Unboxes the flag, so a null value from the server throws here.
        if (data.getLiveBroadcast()) {
            //开启直播
            mLiveBroadcast = data.getLiveBroadcast();
            mWvReleaseContent.setVisibility(View.GONE);
            mLlLiveContainer.setVisibility(View.VISIBLE);
            mTvReleaseApply.setText("开始直播");

            ViewGroup.LayoutParams layoutParams = mIvLiveCover.getLayoutParams();
            // Fits the cover to the window width less 24dp and keeps a 720:224 shape to match the
            // crop aspect; for example a 1080px window at density 3 gives 1080 - 72 = 1008 wide
            // and 1008 * 224 / 720 = 313 high with integer division.
            layoutParams.width = DensityUtil.getWindowWidth(this) - DensityUtil.dip2px(this, 24);
            layoutParams.height = (DensityUtil.getWindowWidth(this) - DensityUtil.dip2px(this, 24)) * 224 / 720;
            mIvLiveCover.setLayoutParams(layoutParams);

        } else {
            //申请直播
            mNavbar.setTitle(mTitle);
            mWvReleaseContent.setVisibility(View.VISIBLE);
            mLlLiveContainer.setVisibility(View.GONE);
            mTvReleaseApply.setText("申请发布直播");
            mPresenter.getApplyRules("FBZBGZ");
        }
    }

    @Override
    public void beginLive(LiveCommonBean bean) {
        LiveHelper.getInstance(ReleaseApplyRulesActivity.this).setStartLive(bean.getId());
        IntentUtil.getInstance().intentToBeginLive(ReleaseApplyRulesActivity.this, bean.getId(), bean.getTitle(), bean.getLivePushUrl(), bean.getChatGroup(), bean.getPic());
        finish();
    }


    /**
     * Starts the session with the uploaded cover URL and the typed title; the loading dialog is
     * made non-cancelable so it stays until a presenter callback closes the screen or setErrorData
     * dismisses it.
     */
    private void beginLive(String fileUrl) {
        showLoadingDialog(this,"直播开启中...   ");
        loadingDialog.setCancelable(false);
        LiveInfoBean liveInfoBean = new LiveInfoBean();
        liveInfoBean.setWidth(String.valueOf(DensityUtil.getWindowHeight(ReleaseApplyRulesActivity.this)));
        liveInfoBean.setHeight(String.valueOf(DensityUtil.getWindowWidth(ReleaseApplyRulesActivity.this)));
        liveInfoBean.setTitle(mEtLiveTitle.getText().toString());
        liveInfoBean.setPic(fileUrl);


        mPresenter.beginLive(liveInfoBean, PersonalHelper.getInstance(ReleaseApplyRulesActivity.this).getUserToken());
    }

    @Override
    public void getUploadToken(String token) {
        // An empty token stops the flow silently, leaving no upload and no live session.
        if (!TextUtils.isEmpty(token)) {
            // Builds a unique object name, for example user 42 becomes pic_live_cover_42_<current
            // millis>_wh<image size>.jpg, where the size part is whatever FileUtil returns for the
            // original cropped file.
            String filePrefix = "pic_live_cover_{userId}_{time}_{size}";
            filePrefix = filePrefix.replace("{userId}", String.valueOf(PersonalHelper.getInstance(this).getUserId()));
            filePrefix = filePrefix.replace("{time}", String.valueOf(System.currentTimeMillis()));
            filePrefix = filePrefix.replace("{size}", "wh" + FileUtil.getImageWidthHeight(mImage.getOriginalPath()));
            String fileName = filePrefix + ".jpg";

            // mImage is non-null here because the button only requests a token after checking it.
            UploadUtil.uploadPic(ReleaseApplyRulesActivity.this, mImage, token, fileName, () -> {
                //上传成功后开启直播
                dismissDialog();
                // The public picture URL is the storage domain plus the same file name used for
                // the upload, so both must stay in step.
                beginLive("http://cdn.lessonhub.example/" + fileName);
            });
        }
    }

    @Override
    public void setErrorData(int requestCode, Object errorObj) {
        // Any presenter error just closes the loading dialog; the form keeps its input, so the
        // user can retry.
        dismissDialog();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_live_cover:
                // Taking focus from the title field and hiding the keyboard before the popup keeps
                // the menu from being covered by the soft keyboard.
                mEtLiveTitle.clearFocus();
                mIvLiveCover.setFocusable(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                new PopupIconSelectMenu(this, this).showPopupIconSelectMenu(mTvReleaseApply);
                break;
            case R.id.tv_release_apply:
                // The upload path runs only for the live title once broadcasting is allowed; every
                // other case opens the apply screen with the current title.
                if (mLiveBroadcast != null && mLiveBroadcast && "发布直播".equals(mTitle)) {
                    //直播
                    if (!TextUtils.isEmpty(mEtLiveTitle.getText().toString()) && mImage != null) {
                        mPresenter.getUploadToken(PersonalHelper.getInstance(this).getUserToken());
                    } else {
                        ToastMgr.show("请完善信息");
                    }
                } else {
                    IntentUtil.getInstance().intentToReleaseApply(ReleaseApplyRulesActivity.this, mTitle);
                }
                break;
        }
    }
    @Override
    public void postReleaseApply() {

    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        // Photos picked from the camera or gallery menu are not used directly; the first one is
        // sent to TakePhoto's own cropper with a 720:224 aspect, and its output returns through
        // onActivityResult to takeSuccess.
        if (requestCode ==PopupIconSelectMenu.REQUEST_CODE_CAMERA || requestCode == PopupIconSelectMenu.REQUEST_CODE_GALLERY) {
            String filePath  = Environment.getExternalStorageDirectory() + "/lessonhub/crop/";
            CropOptions cropOptions = new CropOptions.Builder().setAspectX(720).setAspectY(224).setWithOwnCrop(true).create();
            // The crop runs only when the crop directory and the generated output file both pass
            // the FileUtil checks; otherwise the pick is dropped without feedback.
            if (FileUtil.isDirectoryExists(filePath)) {
                String newPicFile = filePath + System.currentTimeMillis() + ".jpg";
                if (FileUtil.isFileExists(newPicFile)) {
                    Uri imageUri = Uri.fromFile(new File(resultList.get(0).getPhotoPath()));
                    Uri outputUri = Uri.fromFile(new File(newPicFile));
                    try {
                        getTakePhoto().onCrop(imageUri, outputUri,cropOptions);
                    } catch (TException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == 1003) {
            mPhotoInfos.clear();
            mPhotoInfos.addAll(resultList);
            try {
                if (resultList.size() > 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(resultList.get(0).getPhotoPath());
                    File file = PictureUtil.bitmapTofile(bitmap);
                    Picasso.get().load(file).config(Bitmap.Config.RGB_565).into(mIvLiveCover);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 统计打开页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    /**
     * 统计离开页面
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
    /**
     * Holds the call that was paused while a permission prompt was open, so the call can resume
     * once the user answers.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily and wrapped in a proxy that checks permissions through invoke before each
     * TakePhoto call; onCreate and onActivityResult go through here, so the same instance is used
     * throughout.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private TakePhoto takePhoto;
    private TImage mImage;
    @Override
    public void takeSuccess(TResult result) {
        // This stored image is the one later uploaded as the cover; it is replaced on each new
        // crop.
        mImage = result.getImage();
        // Shows the cropped file at up to 1440x448, the same 720:224 shape, with the default
        // placeholder while loading.
        PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(new File(result.getImage().getOriginalPath()), 1440, 448, mIvLiveCover);
    }
    @Override
    public void takeFail(TResult result, String msg) {

    }
    @Override
    public void takeCancel() {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the user's answer to a permission type and, together with the stored invokeParam,
        // lets TakePhoto continue or drop the paused call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result, where a prompt is being shown, keeps the param for
        // onRequestPermissionsResult; granted or denied calls need nothing stored.
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
