/*
 * Runs the organisation registration form: the user types names, a mailing address and an operator
 * name, picks subject tags in ColumnActivity, picks and crops an avatar through a popup menu and
 * TakePhoto, and can bind a phone or scan a QR code to continue on a computer. On start the
 * presenter fetches the saved verification state, which getOrgVerifyState uses to prefill the
 * form. Submitting checks the fields in a fixed order, then either posts the data at once or first
 * fetches an upload token, uploads the cropped avatar and posts from that callback. The flags
 * hasIcon and isChooseIcon are shared by the avatar callbacks and the submit handler.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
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
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.ColumnActivity;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.ScanCaptureActivity;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationContract;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationModel;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationPresenter;
import com.sh.iwantstudy.activity.mine.certification.contract.RxOrgVerifyInfoBean;
import com.sh.iwantstudy.activity.mine.setting.BindingPhoneActivity;
import com.sh.iwantstudy.adpater.FindTagAdapter;
import com.sh.iwantstudy.bean.CertificationOrgBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UploadUtil;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.ClickRelativeLayout;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.PopupIconSelectMenu;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：教育机构认证
 */
public class CertificationOrgActivity extends SeniorBaseActivity<CertificationPresenter, CertificationModel> implements CertificationContract.View, TakePhoto.TakeResultListener, InvokeListener {

    // 视图由 CertificationOrgActivity$$ViewBinder 绑定
    NavigationBar mNavbar;
    ColorBar mColorCoaGo;
    EditText mEtCertificationName; // 机构名称
    /**
     * While this placeholder is VISIBLE the submit handler treats the subject as not chosen; it is
     * hidden once tags arrive from ColumnActivity or from the server state.
     */
    TextView mTvCertificationSubject;
    FlowTagLayout mFtlCertificationSubject;
    ClickRelativeLayout mRlCertificationSubject;
    CircleImageView mIvCertificationIcon; // 机构头像
    RelativeLayout mRlCertificationIcon;
    TextView mTvCertificationTel; // 手机号码
    ClickRelativeLayout mRlCertificationTel;
    EditText mEtCertificationFull; // 机构全称
    EditText mEtCertificationDetailadress;  // 邮寄地址
    ScrollView mScrollContainer;
    EditText mEtCertificationIdName; // 经营者姓名
    EditText mEtCertificationRemark; // 备注

    private FindTagAdapter<TagsBean> mAdapter;
    /**
     * Holds the chosen subject tags, whose ids are sent on submit. The ColumnActivity result
     * replaces the whole list, so it can become null.
     */
    private List<TagsBean> mTeachingTags = new ArrayList<>();
    /**
     * Read from the "type" intent extra; only the value "modify" stops postOrgVerify from opening
     * the verify screen.
     */
    private String mType;

    /**
     * Kept only when a TakePhoto permission check returns WAIT, so onRequestPermissionsResult can
     * resume the held call.
     */
    private InvokeParam invokeParam;
    /**
     * Copy of the last picked photo list; before upload, getCoverUploadToken overwrites the first
     * entry's path with the cropped file.
     */
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();
    /**
     * Becomes true only after a newly cropped image has loaded into the avatar view, and it
     * decides whether submit must upload that image first.
     */
    private boolean isChooseIcon = false; // 是否选择了图像
    private TImage mImage;
    /**
     * Becomes true either for a freshly cropped image or for an avatar loaded from the saved
     * server state; submit requires it.
     */
    private boolean hasIcon = false;
    private TakePhoto takePhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_org;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state from the bundle before the base class's onCreate
        // runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void init() {
        mType = getIntent().getStringExtra("type");
        mNavbar.setTitle("机构注册");
        mNavbar.setOnBackListener(v -> finish());
        mNavbar.setRightListener("提交", v -> {
            // 提交操作 --> 先校验填写内容
            try {
                // The checks run top to bottom and only the first failure shows a toast; the
                // remark field is optional and is never checked.
                if (TextUtils.isEmpty(mEtCertificationName.getText().toString())) {
                    ToastMgr.show("请填写机构名称");
                } else if (mEtCertificationName.getText().toString().getBytes("GBK").length > 255) {
                    ToastMgr.show("机构名称长度过长");
                } else if (mTvCertificationSubject.getVisibility() == View.VISIBLE) {
                    ToastMgr.show("请选择科目");
                } else if (!hasIcon) {
                    ToastMgr.show("请选择机构头像");
                } else if (TextUtils.isEmpty(mEtCertificationFull.getText().toString())) {
                    ToastMgr.show("请填写机构全称");
                } else if (mEtCertificationFull.getText().length() > 255) {
                    ToastMgr.show("机构全称长度过长");
                } else if (TextUtils.isEmpty(mEtCertificationDetailadress.getText().toString())) {
                    ToastMgr.show("请填写机构邮寄地址");
                } else if (mEtCertificationDetailadress.getText().length() > 255) {
                    ToastMgr.show("机构邮寄地址长度过长");
                } else if (TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserPhone())) {
                    ToastMgr.show("请绑定手机号");
                } else if (TextUtils.isEmpty(mEtCertificationIdName.getText().toString())) {
                    ToastMgr.show("请填写经营者姓名");
                } else {
                    //  执行提交操作
                    showLoadingDialog(this, "数据上传中...   ");
                    // 上传头像
                    if (isChooseIcon) {
                        // 上传头像到服务器
                        mPresenter.getCoverUploadToken("pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(this).getUserId()), PersonalHelper.getInstance(this).getUserToken(), "pic_avatar_{userId}.jpg");
                    } else {
                        // 上传实名认证资料
                        int[] tags = new int[mTeachingTags.size()];
                        // This branch runs when no new avatar was cropped, so the avatar address
                        // is built from the user id alone. The loop copies tag ids in order, e.g.
                        // tags with ids 3 and 7 give {3, 7}.
                        for (int i = 0; i < mTeachingTags.size(); i++) {
                            tags[i] = mTeachingTags.get(i).getId();
                        }
                        // The server's answer comes back through postOrgVerify, which also
                        // dismisses the loading dialog shown above.
                        mPresenter.postOrgVerifyInfo(new RxOrgVerifyInfoBean(
                                        mEtCertificationName.getText().toString(), // 机构名称
                                        tags
                                        , "http://cdn.eduapp.example/pic_avatar_{userid}.jpg".replace("{userid}", PersonalHelper.getInstance(this).getUserId()) // 头像地址
                                        , mEtCertificationFull.getText().toString()   // 机构全称
                                        , mEtCertificationDetailadress.getText().toString() // 邮寄地址
                                        , mEtCertificationIdName.getText().toString() // 姓名
                                        , mEtCertificationRemark.getText().toString())
                                , PersonalHelper.getInstance(this).getUserToken());
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // Only getBytes("GBK") can throw here, before any dialog is shown, so the user
                // just sees nothing happen.
                e.printStackTrace();
            }

        });

        mColorCoaGo.showCenterText("或去电脑上进行机构注册");
        // The camera permission is requested first, and only when it is granted does the scan
        // start in ScanCaptureActivity. The scan result comes back through onActivityResult.
        mColorCoaGo.setOnClickListener(v -> PermissionUtil.getInstance().requestPermission(this, () -> new IntentIntegrator(CertificationOrgActivity.this).setCaptureActivity(ScanCaptureActivity.class).setPrompt("")
                .setOrientationLocked(false).setBeepEnabled(false).addExtra("URL", "org.eduapp.example").initiateScan(), null, Manifest.permission.CAMERA));

        // 关闭个人详情页
        AppManager.getAppManager().finishActivity(MineDetailActivity.class);
        // loadData must run before the state request, because getOrgVerifyState fills mAdapter,
        // which loadData creates.
        loadData();

        mPresenter.getOrgVerifyState(PersonalHelper.getInstance(this).getUserToken());
    }

    private void loadData() {
        // 加载手机号
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserPhone())) {
            // Shows the bound phone and switches the text to black; with no phone bound the
            // layout's own text stays.
            mTvCertificationTel.setText(PersonalHelper.getInstance(this).getUserPhone());
            mTvCertificationTel.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        // 初始化Adapter
        mAdapter = new FindTagAdapter<>(this, FindTagAdapter.Type.TEACH);
        mFtlCertificationSubject.setAdapter(mAdapter);
        // On a fresh start mTeachingTags is an empty new list, so these two branches do work only
        // if the list was already filled.
        if (mTeachingTags != null && mTeachingTags.size() > 0) {
            mTvCertificationSubject.setVisibility(View.GONE);
        }
        // 判断一下tag
        if (mTeachingTags != null && mTeachingTags.size() > 0)
            mAdapter.onlyAddAll(mTeachingTags);
    }


    /**
     * Reached through the binder's debounced listeners and tells the three clickable rows apart by
     * id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_certification_icon:
                // 获取圆角头像
                new PopupIconSelectMenu(this, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        mPhotoInfos.clear();
                        mPhotoInfos.addAll(resultList);
                        // 拍照或相册选择的结果
                        if (reqeustCode == PopupIconSelectMenu.REQUEST_CODE_CAMERA || reqeustCode == PopupIconSelectMenu.REQUEST_CODE_GALLERY) {
                            // 裁剪输出目录
                            String crop = Environment.getExternalStorageDirectory() + "/eduapp/crop/";
                            // A 500 by 500 aspect gives a square crop, done by TakePhoto's own
                            // cropper.
                            CropOptions cropOptions = new CropOptions.Builder().setAspectX(500).setAspectY(500).setWithOwnCrop(true).create();
                            // Cropping starts only when both FileUtil checks return true;
                            // otherwise the picked photo is dropped with no message.
                            if (FileUtil.isDirectoryExists(crop)) {
                                // The millisecond timestamp gives each crop output a distinct file
                                // name.
                                String output = crop + System.currentTimeMillis() + ".jpg";
                                if (FileUtil.isFileExists(output)) {
                                    // Only the first picked photo is cropped.
                                    Uri imageUri = Uri.fromFile(new File(resultList.get(0).getPhotoPath())); //图片路径
                                    Uri outputUri = Uri.fromFile(new File(output));
                                    try {
                                        // The crop result arrives later in takeSuccess, takeFail
                                        // or takeCancel.
                                        getTakePhoto().onCrop(imageUri, outputUri, cropOptions); // 剪裁
                                    } catch (TException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                    }
                }).showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.rl_certification_subject:
                // 选择科目
                Intent intent = new Intent(this, ColumnActivity.class);
                intent.putExtra("TAG", "teaching"); // 擅长
                // 把选择好的科目传过去
                if (mTeachingTags != null) {
                    // The current selection is passed along; the else branch covers a null list
                    // left by an earlier ColumnActivity result.
                    intent.putExtra("teachingTags", (Serializable) mTeachingTags);
                } else {
                    intent.putExtra("teachingTags", new ArrayList<TagsBean>());
                }
                // Request code 1 is matched in onActivityResult as the subject result.
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_certification_tel:
                // The binding screen opens only when no phone is bound; otherwise tapping the row
                // does nothing.
                if (TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserPhone()))
                    startActivityForResult(new Intent(this, BindingPhoneActivity.class), Config.REQUEST_TEL);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state alongside the activity's.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult gives null for request codes that are not the scanner's, which
        // routes every other result to the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents mean the user backed out of the scanner.
            if (result.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
            } else {
                Log.d("MainActivity", "Scanned" + result.getContents());
                // The scanned contents go to the presenter, which reports back through
                // scanLogin().
                mPresenter.scanLogin(result.getContents(), PersonalHelper.getInstance(this).getUserToken());
            }
        } else {
            // Because && binds tighter than ||, this reads as: any other request code, or a
            // successful result with data. So a subject pick cancelled with request code 1 is
            // skipped, while TakePhoto codes are always forwarded.
            if (requestCode != 1 && requestCode != Config.REQUEST_TEL || resultCode == RESULT_OK && data != null) {
                // 科目结果回调
                if (requestCode == 1) {
                    // The returned list replaces the field even when it is null or empty; in those
                    // cases the views below keep their old state.
                    mTeachingTags = (List<TagsBean>) data.getSerializableExtra("teachingTags");
                    if (mTeachingTags != null && mTeachingTags.size() > 0) {
                        mFtlCertificationSubject.setVisibility(View.VISIBLE);
                        mTvCertificationSubject.setVisibility(View.GONE);
                        mAdapter.clearAndAddAll(mTeachingTags);
                    }
                } else if (requestCode == Config.REQUEST_TEL) {
                    // The phone is reread after binding and shown in black.
                    mTvCertificationTel.setText(PersonalHelper.getInstance(this).getUserPhone());
                    mTvCertificationTel.setTextColor(ContextCompat.getColor(this, R.color.black));
                } else {
                    // 交给TakePhoto处理
                    getTakePhoto().onActivityResult(requestCode, resultCode, data);
                }
            }
            // super is called only on this path; scanner results never reach it.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns true only when a view has focus and the keyboard was actually hidden.
        return getCurrentFocus() != null && inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    // 触摸屏幕隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN runs the keyboard check, and it still passes the event on so taps reach
        // their targets.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();

            // view may be null, which isShouldHideInput handles by returning false.
            if (isShouldHideInput(view, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }

            return super.dispatchTouchEvent(event);
        }
        // Every other action goes to the window first and falls back to onTouchEvent if the window
        // does not consume it.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 判断是否应该隐藏虚拟键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; anything else returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // The field's window position is compared with the event's coordinates, which are
            // taken in the same window.
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict. For a field at left 40, top 300, width 600, height 100, a
            // touch at (50, 350) keeps the keyboard, while one at (40, 350) on the edge hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                // Focus moves to the scroll container so the EditText loses focus together with
                // the keyboard.
                mScrollContainer.setFocusable(true);
                mScrollContainer.setFocusableInTouchMode(true);
                mScrollContainer.requestFocus();

                return true;
            }

        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both analytics SDKs get matching resume and pause calls.
        MobclickAgent.onResume(this);
        StatService.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping TakePhotoImpl in the invocation-handler proxy sends its calls through
            // invoke() for permission checks first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // getOriginalPath is loaded here; in the flow above this is the crop output.
        mImage = result.getImage();
        Picasso.get().load(new File(mImage.getOriginalPath())).resize(Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR).into(mIvCertificationIcon, new Callback() {
            @Override
            public void onSuccess() {
                // The flags change only after the image has actually been shown, so a failed load
                // leaves submit still asking for an avatar.
                isChooseIcon = true;
                hasIcon = true;
            }

            @Override
            public void onError(Exception e) {
                ToastMgr.show("头像选择失败，请重新选择");
            }
        });
    }


    @Override
    public void takeFail(TResult result, String msg) {
        // 获取失败
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 交给TakePhoto处理动态权限结果
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the TakePhoto call saved by invoke when its permission check returned WAIT.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is remembered; a granted or denied result needs nothing resumed.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void getUploadToken(String uploadToken) {

    }

    @Override
    public void getCoverUploadToken(String key, String uploadToken) {
        // 获取到uploadToken
        mPhotoInfos.get(0).setPhotoPath(mImage.getOriginalPath());
        // 上传头像
        UploadUtil.uploadIcon(this, mPhotoInfos, uploadToken, mIvCertificationIcon, () -> {
            // 上传头像成功
            // 上传实名认证资料
            int[] tags = new int[mTeachingTags.size()];
            // Tag ids are copied at upload time, so they reflect any selection changes made while
            // the upload ran.
            for (int i = 0; i < mTeachingTags.size(); i++) {
                tags[i] = mTeachingTags.get(i).getId();
            }
            mPresenter.postOrgVerifyInfo(new RxOrgVerifyInfoBean(
                            mEtCertificationName.getText().toString(), tags // 机构名称
                            , "http://cdn.eduapp.example/pic_avatar_{userid}.jpg".replace("{userid}", PersonalHelper.getInstance(this).getUserId()) // 头像地址
                            , mEtCertificationFull.getText().toString()   // 机构全称
                            , mEtCertificationDetailadress.getText().toString() // 邮寄地址
                            , mEtCertificationIdName.getText().toString() // 姓名
                            , mEtCertificationRemark.getText().toString())
                    , PersonalHelper.getInstance(this).getUserToken());
        });
    }

    @Override
    public void scanLogin() {
        Intent intent = new Intent(this, MineDetailActivity.class);
        // Opens the detail screen with the "网页编辑" tag after a successful scan login.
        intent.putExtra("TAG", "网页编辑");
        startActivity(intent);
    }

    @Override
    public void setErrorData(int code, Object message) {

    }

    @Override
    public void postCertification() {

    }


    @Override
    public void postVerify() {
        // 上传成功
    }

    @Override
    public void postOrgVerify() {
        // The loading dialog closes, and unless mType is "modify" (a null type counts as not
        // modify) the verify screen opens; the activity finishes in both cases.
        dismissDialog();
        // 开始认证
        if (!"modify".equals(mType))
            startActivity(new Intent(CertificationOrgActivity.this, CertificationOrgVerifyActivity.class));
        finish();
    }

    @Override
    public void getOrgVerifyState(CertificationOrgBean bean) {
        // Null or empty server values become empty strings, so a missing value clears the field.
        mEtCertificationName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        mEtCertificationIdName.setText(TextUtils.isEmpty(bean.getIdName()) ? "" : bean.getIdName());
        mEtCertificationFull.setText(TextUtils.isEmpty(bean.getFullName()) ? "" : bean.getFullName());
        mEtCertificationRemark.setText(TextUtils.isEmpty(bean.getRemarks()) ? "" : bean.getRemarks());
        mEtCertificationDetailadress.setText(!TextUtils.isEmpty(bean.getMailAddress()) ? bean.getMailAddress() : "");
        // A server avatar sets only hasIcon and leaves isChooseIcon false, so a submit without a
        // new pick skips the upload.
        if (!TextUtils.isEmpty(bean.getIdImg4())) {
            Picasso.get().load(bean.getIdImg4()).resize(Config.RESIZE_PIC_AVATAR,Config.RESIZE_PIC_AVATAR).into(mIvCertificationIcon, new Callback() {
                @Override
                public void onSuccess() {
                    hasIcon = true;
                }

                @Override
                public void onError(Exception e) {
                    ToastMgr.show("头像选择失败，请重新选择");
                }
            });
        }
        // Saved tags fill the same list that submit reads, and the placeholder is hidden so the
        // subject check passes.
        if (bean.getTagsName() != null && bean.getTagsName().size() > 0) {
            mTvCertificationSubject.setVisibility(View.GONE);
            mTeachingTags.clear();
            mTeachingTags.addAll(bean.getTagsName());
            mAdapter.onlyAddAll(mTeachingTags);
        }
    }
}
