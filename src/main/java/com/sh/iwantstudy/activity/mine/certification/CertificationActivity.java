/*
 * Lets a teacher fill in and submit an identity certification form. It prefills the form from a
 * UserDetailBean in the launching intent and collects subjects, teaching years, address and phone
 * through other screens and pickers. Two ID card photos and an avatar must be uploaded before
 * submitting. Each image upload is a chain: a tap opens a photo menu, the pick is stored in
 * mPhotoInfos, the presenter is asked for a token, and its getCoverUploadToken callback hands that
 * token to upLoadPic, which sends the file and sets the matching isUpload flag once the image is
 * shown. A successful submit leads to postVerify, whose callback opens the verification state
 * screen and closes this one.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.ColumnActivity;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.ScanCaptureActivity;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationContract;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationModel;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationPresenter;
import com.sh.iwantstudy.activity.mine.certification.contract.RxCertificationBean;
import com.sh.iwantstudy.activity.mine.setting.BindingPhoneActivity;
import com.sh.iwantstudy.adpater.FindTagAdapter;
import com.sh.iwantstudy.bean.CertificationOrgBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.presenter.IconUploadPresenter;
import com.sh.iwantstudy.presenter.ScanLoginPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.ClickRelativeLayout;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.PopupCityPicker;
import com.sh.iwantstudy.view.PopupIconSelectMenu;
import com.sh.iwantstudy.view.PopupNumPicker;
import com.sh.iwantstudy.view.PopupPicker;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.roundedimageview.RoundedTransformationBuilder;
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
 * Plays three roles. It is the contract's view for the presenter and model supplied through
 * SeniorBaseActivity, TakePhoto's result listener for avatar crops, and the InvokeListener that
 * TakePhoto's permission proxy calls before each operation.
 */
public class CertificationActivity extends SeniorBaseActivity<CertificationPresenter, CertificationModel> implements
        CertificationContract.View, TakePhoto.TakeResultListener, InvokeListener {


    private static final String TAG = "CA";
    /**
     * The fields from mNavbar to mIvCertificationArrow1 are assigned by
     * CertificationActivity$$ViewBinder. They must stay package-private and keep names matching
     * that binder.
     */
    NavigationBar mNavbar;
    ColorBar mColorBar;
    CircleImageView mIvStudentinfoIcon;
    RelativeLayout mRlCertificationIcon;
    TextView mTvCertificationTag1;
    EditText mEtCertificationName;
    TextView mTvCertificationTag2;
    RecyclerImageView mIvCertificationArrow2;
    TextView mTvCertificationSubject;
    FlowTagLayout mFtlCertificationSubject;
    ClickRelativeLayout mRlCertificationSubject;
    TextView mTvCertificationTag3;
    RecyclerImageView mIvCertificationArrow3;
    TextView mTvCertificationJiaoling;
    ClickRelativeLayout mRlCertificationJiaoling;
    TextView mTvCertificationTag4;
    RecyclerImageView mIvCertificationArrow4;
    TextView mTvCertificationAddress;
    ClickRelativeLayout mRlCertificationAddress;
    TextView mTvCertificationTag5;
    EditText mEtCertificationDetailadress;
    TextView mTvCertificationTag7;
    RecyclerImageView mIvCertificationArrow7;
    TextView mTvCertificationTel;
    ClickRelativeLayout mRlCertificationTel;
    TextView mTvCertificationTag6;
    EditText mEtCertificationId;
    RecyclerImageView mIvIdcardForward;
    RecyclerImageView mIvIdcardBack;
    EditText mEtCertificationInfo;
    ScrollView mScrollContainer;
    EditText mEtCertificationRemark;
    TextView mTvCertificationTag9;
    RecyclerImageView mIvCertificationArrow1;

    /**
     * Holds the photos from the latest photo menu pick. upLoadPic sends only the first entry, and
     * for the avatar that entry's path may be swapped for the crop result first.
     */
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();
    private ScanLoginPresenter mLoginPresenter;
    /**
     * Address parts and teaching years as plain values. These values go into the submitted bean,
     * while the submit checks compare the displayed texts against their placeholders.
     */
    private String mProvince, mCity, mDistrict, jiaoling;
    private UserDetailBean mUserDetail;
    private FindTagAdapter<TagsBean> mAdapter;
    private List<TagsBean> mTeachingTags;
    private TakePhoto takePhoto;
    /**
     * The crop result set by takeSuccess. While it is set, getCoverUploadToken puts its original
     * path into the avatar photo entry before uploading.
     */
    private TImage mImage;
    /**
     * Kept while TakePhoto's permission check is waiting for the user, so
     * onRequestPermissionsResult can resume the pending call.
     */
    private InvokeParam invokeParam;
    private IconUploadPresenter mUploadPresenter;
    /**
     * Created on the first upload thread and reused for every later upload.
     */
    private UploadManager mUploadManager;

    /**
     * TakePhoto gets the saved state through getTakePhoto before super.onCreate runs, so the
     * instance and its restored state exist before any later setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Uses the bound view fields directly. The launching intent must carry a UserDetailBean under
     * "userDetail", because its teaching tags and gender are read without a null check.
     */
    @Override
    protected void init() {
        mColorBar.showCenterText("或去电脑上进行教师认证");
        mColorBar.setOnClickListener(view -> {//跳转教师网页端编辑页面
            // The scan starts only after the camera permission is granted. It uses
            // ScanCaptureActivity with an empty prompt, orientation unlocked and the beep off, and
            // its result comes back through onActivityResult.
            PermissionUtil.getInstance().requestPermission(this, () -> new IntentIntegrator(this).
                    setCaptureActivity(ScanCaptureActivity.class).setPrompt("").setOrientationLocked(false).setBeepEnabled(false).
                    addExtra("URL", "sao.learnhub.example").initiateScan(), null, Manifest.permission.CAMERA);
        });
        mUserDetail = (UserDetailBean) getIntent().getSerializableExtra("userDetail");
        mTeachingTags = mUserDetail.getTeachingTags();
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mNavbar.setTitle("身份认证");
        mNavbar.setOnBackListener(view -> {
            finish();
        });
        mNavbar.setRightListener("提交", view -> {//提交教师认证
            // The checks run in order, and the first failing one shows a toast and stops. Only a
            // form that passes all of them builds the bean and posts it with the user's token.
            try {
                if (TextUtils.isEmpty(mEtCertificationName.getText().toString())) {
                    ToastMgr.show("请输入姓名");
                } else if ((mEtCertificationName.getText().toString().getBytes("GBK").length > 20)
                        || (mEtCertificationName.getText().toString().getBytes("GBK").length < 4)) {
                    // Name length is measured in GBK bytes and must be 4 to 20. A Chinese
                    // character takes two bytes and an ASCII letter one, so two Chinese characters
                    // give 4 and pass, ten give 20 and pass, and a three-letter Latin name gives 3
                    // and fails.
                    ToastMgr.show("姓名长度为2~10汉字");
                } else if (mTvCertificationSubject.getVisibility() == View.VISIBLE) {
                    // The subject prompt stays visible until a non-empty tag list has been loaded
                    // or returned, so its visibility means no subject has been chosen.
                    ToastMgr.show("请选择科目");
                } else if ("请选择教龄".equals(mTvCertificationJiaoling.getText().toString())) {
                    // Teaching years and address count as unset while their texts still equal the
                    // placeholders that loadData writes.
                    ToastMgr.show("请输入教龄");
                } else if ("请选择省市县".equals(mTvCertificationAddress.getText().toString())) {
                    ToastMgr.show("请输选择地址");
                } else if (TextUtils.isEmpty(mEtCertificationDetailadress.getText().toString())) {
                    ToastMgr.show("请输入详细地址");
                } else if (mEtCertificationDetailadress.getText().length() > 100) {
                    // This length counts characters, not bytes, so up to 100 Chinese characters
                    // are accepted.
                    ToastMgr.show("地址不能超过100字");
                } else if ("绑定手机号".equals(mTvCertificationTel.getText().toString())) {
                    // The phone text keeps its placeholder until loadData or the REQUEST_TEL
                    // result writes a stored number into it.
                    ToastMgr.show("请绑定手机号");
                } else if (TextUtils.isEmpty(mEtCertificationId.getText().toString())) {
                    ToastMgr.show("请输入身份证号");
                } else if (mEtCertificationId.getText().toString().length() != 15
                        && mEtCertificationId.getText().toString().length() != 18) {
                    // Only the length of the ID number is checked. Any 15 or 18 characters pass.
                    ToastMgr.show("身份证号错误");
                } else if (!(isUploadIdcardForward && isUploadIdcardBack)) {
                    // Each ID card flag is set either by the first Picasso load of an already
                    // stored image or by a finished upload in upLoadPic.
                    ToastMgr.show("身份证未上传");
                } else if (TextUtils.isEmpty(mEtCertificationInfo.getText().toString())) {
                    ToastMgr.show("请输入个人简介");
                } else if (!isUploadIcon) {
                    ToastMgr.show("请上传头像");
                } else {
                    RxCertificationBean bean = new RxCertificationBean(mEtCertificationName.getText().toString(), jiaoling,
                            mProvince, mCity, mDistrict, mEtCertificationDetailadress.getText().toString(),
                            mEtCertificationId.getText().toString(), mEtCertificationInfo.getText().toString(),
                            mEtCertificationRemark.getText().toString());
                    // The presenter reports success through postCertification below, which then
                    // requests postVerify.
                    mPresenter.postCertification(bean, PersonalHelper.getInstance(this).getUserToken());
                }
            } catch (UnsupportedEncodingException e) {
                // Reached only if GBK is not available. The tap then has no effect beyond the
                // stack trace.
                e.printStackTrace();
            }

        });

        // The adapter is created before loadData, because loadData adds the existing teaching tags
        // to it.
        mAdapter = new FindTagAdapter<TagsBean>(this, FindTagAdapter.Type.TEACH);
        mFtlCertificationSubject.setAdapter(mAdapter);
        loadData();
        AppManager.getAppManager().finishActivity(MineDetailActivity.class);
        ViewGroup.LayoutParams layoutParams = mIvIdcardForward.getLayoutParams();
        // Each ID image takes half the window width minus 48dp, with height scaled by 204/372 in
        // integer steps from left to right. At width 1080 and density 3: 1080-144=936, /2=468,
        // *204=95472, /372=256 px.
        layoutParams.height = (DensityUtil.getWindowWidth(this) - DensityUtil.dip2px(this, 48)) / 2 * 204 / 372;
        mIvIdcardForward.setLayoutParams(layoutParams);
        // Both ID images get the same LayoutParams object, so they share the computed height.
        mIvIdcardBack.setLayoutParams(layoutParams);

        // The current time is appended as a query, so the URL differs on each visit and no cached
        // copy is reused. A successful load means the image already exists on the server and
        // counts as uploaded; a failed load leaves the flag false.
        Picasso.get().load("http://cdn.learnhub.example/pic_id_{userid}_0.jpg".
                replace("{userid}", PersonalHelper.getInstance(this).getUserId()) +
                "?" + System.currentTimeMillis()).placeholder(R.mipmap.icon_idcard_forward).error(R.mipmap.icon_idcard_forward).
                fit().centerInside().into(mIvIdcardForward, new Callback() {
            @Override
            public void onSuccess() {
                isUploadIdcardForward = true;
            }

            @Override
            public void onError(Exception e) {
                isUploadIdcardForward = false;
            }
        });

        Picasso.get().load("http://cdn.learnhub.example/pic_id_{userid}_1.jpg".
                replace("{userid}", PersonalHelper.getInstance(this).getUserId()) +
                "?" + System.currentTimeMillis()).placeholder(R.mipmap.icon_idcard_back).error(R.mipmap.icon_idcard_back).
                fit().centerInside().into(mIvIdcardBack, new Callback() {
            @Override
            public void onSuccess() {
                isUploadIdcardBack = true;
            }

            @Override
            public void onError(Exception e) {
                isUploadIdcardBack = false;
            }
        });

        // Placeholder and error both pick the male default only when gender equals the male
        // string; any other value, including null, gives the female default. A successful avatar
        // load sets isUploadIcon, so a user with a stored avatar need not upload again.
        Picasso.get().load(UrlFactory.getUserIcon(this, PersonalHelper.getInstance(this).getUserId())).placeholder("男".equals(mUserDetail.getGender()) ? R.mipmap.icon_defaulthead_m : R.mipmap.icon_defaulthead_f).
                error(!"男".equals(mUserDetail.getGender()) ? R.mipmap.icon_defaulthead_f : R.mipmap.icon_defaulthead_m).resize(Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR).centerCrop().
                transform(new RoundedTransformationBuilder().oval(true).build()).into(mIvStudentinfoIcon, new Callback() {
            @Override
            public void onSuccess() {
                isUploadIcon = true;
            }

            @Override
            public void onError(Exception e) {
                isUploadIcon = false;
            }
        });
    }

    /**
     * IntentIntegrator returns a result only for its own scan request, so a non-null result means
     * a scan came back. Null contents mean the user cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null) {
            if (result.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");

            } else {
                Log.d("MainActivity", "Scanned" + result.getContents());
                // The scanned contents and the user's token go to the presenter, whose scanLogin
                // callback opens MineDetailActivity.
                mPresenter.scanLogin(result.getContents(), PersonalHelper.getInstance(this).getUserToken());
            }
        } else {
            // Java precedence reads this as (code is neither 1 nor REQUEST_TEL) or (RESULT_OK and
            // data present). Subject and phone results count only when successful with data, while
            // every other code, such as a TakePhoto crop, passes through.
            if (requestCode != 1 && requestCode != Config.REQUEST_TEL || resultCode == Activity.RESULT_OK && data != null) {
                if (requestCode == 1) {
                    // ColumnActivity's list replaces mTeachingTags even when it is null or empty.
                    // The views switch to the tag layout only when the list has entries.
                    mTeachingTags = (List<TagsBean>) data.getSerializableExtra("teachingTags");
                    if (mTeachingTags != null && mTeachingTags.size() > 0) {
                        mFtlCertificationSubject.setVisibility(View.VISIBLE);
                        mTvCertificationSubject.setVisibility(View.GONE);
                        mAdapter.clearAndAddAll(mTeachingTags);
                    }
                } else if (requestCode == Config.REQUEST_TEL) {
                    // The number is read again from PersonalHelper, not from the returned intent.
                    mTvCertificationTel.setText(PersonalHelper.getInstance(this).getUserPhone());
                    mTvCertificationTel.setTextColor(ContextCompat.getColor(this, R.color.black));
                } else {
                    getTakePhoto().onActivityResult(requestCode, resultCode, data);
                }
            }
            // super runs for every result except a parsed scan, whose branch never reaches this
            // call.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        getTakePhoto().onSaveInstanceState(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Reached for touches no view consumed. It hides the keyboard when some view has focus, and
     * reports the touch as handled only if the keyboard was actually hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        return focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * These three flags gate the submit. Each starts false and is set by a Picasso callback on an
     * existing image or by upLoadPic after an upload has been shown.
     */
    boolean isUploadIdcardForward = false, isUploadIdcardBack = false, isUploadIcon = false;

    /**
     * Shared handler for the seven views the binder wires with debounced listeners, chosen by view
     * id. Any other id falls to the empty default.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_certification_tel:
                // Binding is offered only while no phone is stored. With a number already on file
                // the tap does nothing.
                if (TextUtils.isEmpty(PersonalHelper.getInstance(CertificationActivity.this).getUserPhone()))
                    startActivityForResult(new Intent(this, BindingPhoneActivity.class), Config.REQUEST_TEL);
                break;
            case R.id.rl_certification_address:
                // The picker opens at the current province, city and district, which may be null
                // on first use. A choice stores the three parts and shows them joined without
                // separators.
                new PopupCityPicker(this, (prov, city, dist) -> {
                    mProvince = prov;
                    mCity = city;
                    mDistrict = dist;
                    mTvCertificationAddress.setText(String.format("%s%s%s", mProvince, mCity, mDistrict));
                    mTvCertificationAddress.setTextColor(Color.BLACK);
                }, mProvince, mCity, mDistrict).showPopPicker(mScrollContainer);
                break;
            case R.id.rl_certification_jiaoling:
                PopupNumPicker picker = new PopupNumPicker(this, new PopupPicker.SinglePickerDataListener() {
                    @Override
                    public void setSinglePickerData(String data) {
                        jiaoling = data;
                        mTvCertificationJiaoling.setText(String.format("%s年", jiaoling));
                        mTvCertificationJiaoling.setTextColor(Color.BLACK);
                    }
                });
                // Preselects the current years. The callback stores the raw value in jiaoling and
                // shows it with the year suffix.
                picker.setSinglePickerSelected(jiaoling);
                picker.showPopPicker(mScrollContainer);
                break;
            case R.id.iv_idcard_forward:
                new PopupIconSelectMenu(this, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int code, List<PhotoInfo> photoInfos) {
                        mPhotoInfos.clear();
                        mPhotoInfos.addAll(photoInfos);
                        // The first argument carries the key with the user id filled in. The last
                        // argument is the raw template, which comes back in getCoverUploadToken
                        // and is matched there against the same literal to pick the target image.
                        mPresenter.getCoverUploadToken("pic_id_{userId}_0.jpg".
                                replace("{userId}", PersonalHelper.getInstance(CertificationActivity.this).getUserId()),
                                PersonalHelper.getInstance(CertificationActivity.this).getUserToken(), "pic_id_{userId}_0.jpg");
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                }).showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.iv_idcard_back:
                new PopupIconSelectMenu(this, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int code, List<PhotoInfo> photoInfos) {
                        mPhotoInfos.clear();
                        mPhotoInfos.addAll(photoInfos);
                        mPresenter.getCoverUploadToken("pic_id_{userId}_1.jpg".
                                replace("{userId}", PersonalHelper.getInstance(CertificationActivity.this).getUserId()),
                                PersonalHelper.getInstance(CertificationActivity.this).getUserToken(), "pic_id_{userId}_1.jpg");
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                }).showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.rl_certification_icon:
                new PopupIconSelectMenu(this, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int code, List<PhotoInfo> photoInfos) {
                        mPhotoInfos.clear();
                        mPhotoInfos.addAll(photoInfos);
                        // Camera and gallery picks go through a crop first, and their upload is
                        // started later from takeSuccess. Code 1003 uploads the picked file
                        // directly.
                        if (code == PopupIconSelectMenu.REQUEST_CODE_CAMERA || code == PopupIconSelectMenu.REQUEST_CODE_GALLERY) {
                            Log.d(TAG, "onHanlderSuccess: " + photoInfos.get(0).getPhotoPath());
                            String saveCropPath = Environment.getExternalStorageDirectory() + "/learnhub/crop/";

                            // A 500 by 500 aspect gives a square crop done by TakePhoto's own
                            // cropper.
                            CropOptions options = new CropOptions.Builder().setAspectX(500).setAspectY(500).setWithOwnCrop(true).create();

                            if (FileUtil.isDirectoryExists(saveCropPath)) {
                                saveCropPath += System.currentTimeMillis() + ".jpg";
                                if (FileUtil.isFileExists(saveCropPath)) {
                                    Uri intputUri = Uri.fromFile(new File(photoInfos.get(0).getPhotoPath()));
                                    Uri outputUri = Uri.fromFile(new File(saveCropPath));
                                    try {
                                        getTakePhoto().onCrop(intputUri, outputUri, options);
                                    } catch (TException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if (code == 1003) {
                            // Clearing mImage stops an earlier crop result from replacing this
                            // pick's path in getCoverUploadToken.
                            mImage = null;
                            mPhotoInfos.clear();
                            mPhotoInfos.addAll(photoInfos);
                            mPresenter.getCoverUploadToken("pic_avatar_{userId}.jpg".
                                    replace("{userId}", PersonalHelper.getInstance(CertificationActivity.this).getUserId()),
                                    PersonalHelper.getInstance(CertificationActivity.this).getUserToken(), "pic_avatar_{userId}.jpg");
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                }).showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.rl_certification_subject:
                // ColumnActivity gets the current tags, or an empty list when there are none, and
                // returns its choice under request code 1.
                Intent intent = new Intent(this, ColumnActivity.class);
                intent.putExtra("TAG", "teaching");
                if (mTeachingTags != null)
                    intent.putExtra("teachingTags", (Serializable) mTeachingTags);
                else intent.putExtra("teachingTags", new ArrayList<TagsBean>());
                startActivityForResult(intent, 1);
                break;
            default:
        }
    }

    /**
     * Fills the form from mUserDetail. Missing values become empty text or a placeholder, and a
     * placeholder text keeps its default color, turning black only for a real value.
     */
    private void loadData() {
        mEtCertificationName.setText(TextUtils.isEmpty(mUserDetail.getRealName()) ? "" : mUserDetail.getRealName());
        jiaoling = mUserDetail.getJiaoling();
        mTvCertificationJiaoling.setText(TextUtils.isEmpty(jiaoling) ? "请选择教龄" : String.format("%s年", jiaoling));
        if (!mTvCertificationJiaoling.getText().toString().equals("请选择教龄"))
            mTvCertificationJiaoling.setTextColor(Color.BLACK);

        mProvince = mUserDetail.getAddressProvince();
        mCity = mUserDetail.getAddressCity();
        mDistrict = mUserDetail.getAddressDistrict();
        // The address is built only when the province is set, and a missing city or district is
        // left out. A province with no city or district shows the province alone.
        mTvCertificationAddress.setText(TextUtils.isEmpty(mProvince) ? "请选择省市县" : String.format("%s%s%s", mProvince, TextUtils.isEmpty(mCity) ? "" : mCity,
                TextUtils.isEmpty(mDistrict) ? "" : mDistrict));
        if (!mTvCertificationAddress.getText().toString().equals("请选择省市县"))
            mTvCertificationAddress.setTextColor(Color.BLACK);

        mEtCertificationInfo.setText(TextUtils.isEmpty(mUserDetail.getDescription()) ? "" : mUserDetail.getDescription());
        mEtCertificationDetailadress.setText(TextUtils.isEmpty(mUserDetail.getAddressDetail()) ? "" : mUserDetail.getAddressDetail());
        mEtCertificationId.setText(TextUtils.isEmpty(mUserDetail.getIdNumber()) ? "" : mUserDetail.getIdNumber());
        mEtCertificationRemark.setText(TextUtils.isEmpty(mUserDetail.getRemarks()) ? "" : mUserDetail.getRemarks());

        // The phone comes from PersonalHelper, not mUserDetail. If none is stored, the placeholder
        // stays and blocks the submit.
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserPhone())) {
            mTvCertificationTel.setText(PersonalHelper.getInstance(this).getUserPhone());
            mTvCertificationTel.setTextColor(ContextCompat.getColor(this, R.color.black));
        }


        // A non-empty tag list hides the subject prompt and is appended to the adapter without
        // clearing, since the adapter was just created in init.
        if (mTeachingTags != null && mTeachingTags.size() > 0)
            mTvCertificationSubject.setVisibility(View.GONE);
        if (mTeachingTags != null && mTeachingTags.size() > 0) {
            mAdapter.onlyAddAll(mTeachingTags);
        }
    }


    /**
     * Uploads the first photo in files on a new thread under fileName with the user id filled in.
     * A null token returns at once, and an empty list does nothing. After a successful upload the
     * local file is shown in imageView, and only once Picasso reports success is the flag matching
     * the template set. A failure only logs.
     */
    private void upLoadPic(List<PhotoInfo> files, String token, String fileName, ImageView imageView) {
        if (token == null) return;
        new Thread(() -> {
            if (mUploadManager == null)
                mUploadManager = new UploadManager();
            if (files != null && files.size() > 0) {
                File file = new File(files.get(0).getPhotoPath());
                final String key = fileName.replace("{userId}", PersonalHelper.getInstance(this).getUserId());
                mUploadManager.put(file, key, token, (key1, info, response) -> {
                    if (info.isOK()) {
                        Picasso.get().load(file).
                                fit().centerInside().into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                // fileName is still the raw template, so it matches these
                                // literals. Only the upload key has the user id filled in.
                                if ("pic_id_{userId}_0.jpg".equals(fileName)) {
                                    Log.d(TAG, "handleMessage: 1");
                                    isUploadIdcardForward = true;
                                } else if ("pic_id_{userId}_1.jpg".equals(fileName)) {
                                    Log.d(TAG, "handleMessage: 2");
                                    isUploadIdcardBack = true;
                                } else if ("pic_avatar_{userId}.jpg".equals(fileName)) {
                                    isUploadIcon = true;
                                }
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                    } else {
                        // A failed upload leaves the flag unchanged, so an image loaded
                        // successfully earlier still counts.
                        Log.d(TAG, "complete: fail");
                    }
                }, null);
            }
        }).start();
    }

    @Override
    public void setErrorData(int vId, Object data) {

    }

    @Override
    public void postOrgVerify() {
    }

    /**
     * Success callback of the submit. It goes on to request verification for the teacher type.
     */
    @Override
    public void postCertification() {
        mPresenter.postVerify("TeacherPersonID", PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    public void getOrgVerifyState(CertificationOrgBean orgBean) {

    }

    @Override
    public void getUploadToken(String token) {

    }

    /**
     * Sends the token to upLoadPic with the image view that matches the template. Any other file
     * name is ignored.
     */
    @Override
    public void getCoverUploadToken(String fileName, String token) {
        if ("pic_id_{userId}_0.jpg".equals(fileName)) {
            upLoadPic(mPhotoInfos, token, fileName, mIvIdcardForward);
        } else if ("pic_id_{userId}_1.jpg".equals(fileName)) {
            upLoadPic(mPhotoInfos, token, fileName, mIvIdcardBack);
        } else if ("pic_avatar_{userId}.jpg".equals(fileName)) {
            // With a crop result present, the first entry's path is replaced by the crop's
            // original path, so mPhotoInfos must hold at least one photo here.
            if (mImage != null)
                mPhotoInfos.get(0).setPhotoPath(mImage.getOriginalPath());
            upLoadPic(mPhotoInfos, token, fileName, mIvStudentinfoIcon);
        }
    }

    /**
     * Callback after a successful scan login. It opens MineDetailActivity with a tag naming the
     * web-edit entry.
     */
    @Override
    public void scanLogin() {
        Intent intent = new Intent(this, MineDetailActivity.class);
        intent.putExtra("TAG", "网页编辑");
        startActivity(intent);
    }

    /**
     * Opens the state screen with a locally built bean in the Waiting state, then finishes, so
     * back does not return to the filled form.
     */
    @Override
    public void postVerify() {
        VerifyBean bean = new VerifyBean();
        bean.setState("Waiting");
        bean.setType("TeacherPersonID");
        Intent intent = new Intent(this, CertificationVerifyStateActivity.class);
        intent.putExtra("TITLE", "老师认证");
        intent.putExtra("verifyData", bean);
        startActivity(intent);
        finish();
    }


    /**
     * On each press it hides the keyboard when the touch falls outside the focused EditText, then
     * dispatches as usual. Other actions go to the window first and fall back to onTouchEvent when
     * no view takes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Edges are exclusive, so a touch exactly on an edge counts as outside. An EditText at left 40
     * and top 300, 600 wide and 120 high, keeps the keyboard only for 40 < x < 640 and 300 < y <
     * 420. A non-EditText focus always returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                // Focus moves to the scroll container, so no EditText stays focused after the
                // keyboard is hidden.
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
        // Both analytics agents are told about resume here and pause in onPause, so each visible
        // period is paired.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    /**
     * Creates TakePhoto once, wrapped in a proxy that calls invoke before each operation so the
     * permission check comes first. onCreate and onSaveInstanceState also go through this getter,
     * so the instance exists from the start.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Stores the crop result and asks for an avatar token only if the result has an original path.
     * getCoverUploadToken then uploads from that path.
     */
    @Override
    public void takeSuccess(TResult result) {
        mImage = result.getImage();
        if (mImage != null && !TextUtils.isEmpty(mImage.getOriginalPath())) {
            mPresenter.getCoverUploadToken("pic_avatar_{userId}.jpg".
                            replace("{userId}", PersonalHelper.getInstance(CertificationActivity.this).getUserId()),
                    PersonalHelper.getInstance(CertificationActivity.this).getUserToken(), "pic_avatar_{userId}.jpg");
        }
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
        // The permission result is matched with the pending invokeParam stored by invoke, so
        // TakePhoto can go on or report the denial.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is still open, so the call is kept in invokeParam for
        // onRequestPermissionsResult. Every state is returned to the proxy as it is.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
