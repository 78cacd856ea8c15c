/*
 * Runs the organization certification form, which a radio group switches between a personal-studio
 * layout and a company layout; the user picks ID or license photos, the input is validated and the
 * presenter submits it. Picked photos and any earlier submission passed in as "oldData" share a
 * set of choose and upload flags: choose flags say a photo is shown, upload flags say it already
 * has a remote URL. On confirm, if a required photo still lacks a URL the presenter is asked for
 * an upload token, and its getUploadToken callback uploads the photos and then posts; otherwise
 * the form is posted at once. The presenter's postOrgVerify callback then opens the result screen.
 * The color bar starts a QR scan, and its result goes to the presenter for a scan login.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.jpush.android.api.JPushInterface;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sh.iwantstudy.App;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.ScanCaptureActivity;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationContract;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationModel;
import com.sh.iwantstudy.activity.mine.certification.contract.CertificationPresenter;
import com.sh.iwantstudy.activity.mine.certification.contract.RxOrgVerifyCompanyBean;
import com.sh.iwantstudy.activity.mine.certification.contract.RxOrgVerifyPersonalBean;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.CertificationOrgBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UploadUtil;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.PopupIconSelectMenu;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CertificationOrgVerifyActivity extends SeniorBaseActivity<CertificationPresenter, CertificationModel> implements CertificationContract.View {

    /**
     * Values of curType. The same numbers, 0 and 1, are passed as the last argument of the
     * personal and company request beans.
     */
    public static final int TYPE_PERSONAL_STUDIO = 0;
    public static final int TYPE_COMPANY = 1;
    NavigationBar mNavbar;
    ColorBar mColorCov;
    RadioButton mRbCovPerson;
    RadioButton mRbCovCompany;
    TextView mTvCovTag1;
    EditText mEtCovItem1;
    TextView mTvCovTag2;
    EditText mEtCovItem2;
    TextView mTvCovDelay;
    TextView mTvCovConfirm;
    RadioGroup mRgCovItem;
    ImageView mIvCovUpload1;
    ImageView mIvCovUpload1Example;
    ImageView mIvCovUpload2;
    ImageView mIvCovUpload2Example;
    LinearLayout mLlUpload2Container;
    TextView mTvUpload1Tag;
    TextView mTvUpload2Tag;
    ScrollView mScrollContainer;
    /**
     * Current form type, starting at TYPE_PERSONAL_STUDIO. The radio group listener sets it before
     * either init method runs, and loadOldData and the photo callbacks read it to decide which
     * slot flags to touch.
     */
    private int curType = 0;
    /**
     * Photos picked for the first and second upload slots. Only the first entry is shown, but the
     * whole list goes to the uploader. The first slot serves both form types, so its list holds
     * either the ID front or the license.
     */
    private List<PhotoInfo> mPhotoInfos1 = new ArrayList<>();
    private List<PhotoInfo> mPhotoInfos2 = new ArrayList<>();
    /**
     * Choose flags: 1 and 2 for the two personal slots, 3 for the company license, which uses the
     * same first image view. Confirm refuses to submit until the required ones are true.
     */
    private boolean ifPicChoose1 = false;
    private boolean ifPicChoose2 = false;
    private boolean ifPicChoose3 = false;
    /**
     * Upload flags: true when the matching photo already sits at a remote URL, either from old
     * data or after its upload finished. Picking a new photo resets them, so confirm uploads
     * again.
     */
    private boolean ifPicUpload1 = false;
    private boolean ifPicUpload2 = false;
    private boolean ifPicUpload3 = false;
    /**
     * Remote URLs of the two personal photos once known. getUploadToken uses them instead of a
     * fresh key when that photo needs no upload.
     */
    private String mPicUrl1;
    private String mPicUrl2;
    /**
     * Earlier submission from the "oldData" intent extra, or null when there is none; loadOldData
     * fills the form from it.
     */
    private CertificationOrgBean mOldData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_org_verify;
    }

    @Override
    protected void init() {
        // Read before initView, because initView checks the radio button, and that runs
        // loadOldData through the listener.
        mOldData = (CertificationOrgBean) getIntent().getSerializableExtra("oldData");
        initView();
    }

    private void initView() {
        mNavbar.setTitle("机构认证");
        // The navigation bar's back action only runs the user-type check; unlike onBackPressed it
        // does not close the screen itself.
        mNavbar.setOnBackListener(v -> {
            actionDelay();
        });
        mColorCov.showCenterText("或去电脑上进行机构认证");
        mColorCov.setOnClickListener(v -> {
            // The scan starts only after the camera permission is granted, and its result comes
            // back through onActivityResult.
            PermissionUtil.getInstance().requestPermission(CertificationOrgVerifyActivity.this, () -> {
                IntentIntegrator integrator = new IntentIntegrator(CertificationOrgVerifyActivity.this);
                integrator.setCaptureActivity(ScanCaptureActivity.class);
                integrator.setPrompt(""); //底部的提示文字，设为""可以置空
                integrator.setOrientationLocked(false); //是否固定横屏
                integrator.setBeepEnabled(false);//声音
                integrator.addExtra("URL", "org.eduplatform.example");
                integrator.initiateScan();  //初始化扫描
            }, null, Manifest.permission.CAMERA);
        });
        // One LayoutParams object, with only its height changed, is set on both upload views, so
        // they keep their width from the layout. The height is half of the screen width minus
        // 78dp, scaled by 204/372. If the screen is 1080 px and 78dp comes to 234 px, then 846 / 2
        // = 423 and 423 * 204 / 372 = 231 after integer division. Multiplying first keeps
        // precision: 423 / 372 * 204 would give 204.
        ViewGroup.LayoutParams params = mIvCovUpload1.getLayoutParams();
        int screenWidth = DensityUtil.getWindowWidth(this);
        int realWidth = screenWidth - DensityUtil.dip2px(CertificationOrgVerifyActivity.this, 78);
        int imgWidth = realWidth / 2;
        int imgHeight = imgWidth * 204 / 372;

        params.height = imgHeight;
        mIvCovUpload1.setLayoutParams(params);
        mIvCovUpload2.setLayoutParams(params);

        // The listener is registered before the setChecked call below, so the first check already
        // fills the personal form. Each later switch resets the form and reloads old data for the
        // new type.
        mRgCovItem.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_cov_person:
                    curType = CertificationOrgVerifyActivity.TYPE_PERSONAL_STUDIO;
                    initPersonalStudio();
                    break;
                case R.id.rb_cov_company:
                    curType = CertificationOrgVerifyActivity.TYPE_COMPANY;
                    initCompany();
                    break;
            }
        });
        mRbCovPerson.setChecked(true);
    }

    /**
     * 个体工作室
     */
    private void initPersonalStudio() {
        // Clears both text fields, the choose flags and both photo lists before loadOldData, so
        // nothing typed or picked under the company form carries over. The upload flags are left
        // as they are.
        mTvCovTag1.setText("经营者姓名");
        mEtCovItem1.setHint("请填写经营者姓名");
        mEtCovItem1.setText("");
        mTvCovTag2.setText("身份证号码");
        mEtCovItem2.setHint("请填写身份证号码");
        mEtCovItem2.setText("");
        mLlUpload2Container.setVisibility(View.VISIBLE);
        mTvUpload2Tag.setVisibility(View.VISIBLE);
        mTvUpload1Tag.setText("*请上传身份证正面照");
        mIvCovUpload1Example.setBackgroundResource(R.mipmap.example_idcard_forward);
        mIvCovUpload1.setBackgroundResource(R.mipmap.icon_idcard_forward);
        mIvCovUpload1.setImageDrawable(null);
        ifPicChoose1 = false;
        ifPicChoose2 = false;
        ifPicChoose3 = false;
        mPhotoInfos1.clear();
        mPhotoInfos2.clear();
        loadOldData();
    }

    /**
     * 企业单位
     */
    private void initCompany() {
        // Hides the second upload slot because the company form needs only the license image. The
        // second image view is cleared too, so switching back shows an empty slot unless old data
        // reloads it.
        mTvCovTag1.setText("机构全称");
        mEtCovItem1.setHint("请填写营业执照上的企业全称");
        mEtCovItem1.setText("");
        mTvCovTag2.setText("营业执照注册号");
        mEtCovItem2.setHint("请填写营业执照注册号");
        mEtCovItem2.setText("");
        mLlUpload2Container.setVisibility(View.GONE);
        mTvUpload2Tag.setVisibility(View.GONE);
        mTvUpload1Tag.setText("*请上传营业执照扫描件");
        mIvCovUpload1Example.setBackgroundResource(R.mipmap.example_license_copy);
        mIvCovUpload1.setBackgroundResource(R.mipmap.icon_license_add);
        mIvCovUpload1.setImageDrawable(null);
        mIvCovUpload2.setImageDrawable(null);
        ifPicChoose1 = false;
        ifPicChoose2 = false;
        ifPicChoose3 = false;
        mPhotoInfos1.clear();
        mPhotoInfos2.clear();
        loadOldData();
    }

    private void loadOldData() {
        // Without earlier data the form stays empty after the reset.
        if (mOldData == null) {
            return;
        }
        switch (curType) {
            case TYPE_PERSONAL_STUDIO:
                mEtCovItem1.setText(mOldData.getIdName());
                mEtCovItem2.setText(mOldData.getIdNumber());
                // Picasso loads asynchronously, so the flags and mPicUrl1 are set only once the
                // image has actually loaded. A failed load leaves the slot counted as not chosen,
                // and confirm will ask for a photo.
                Picasso.get().load(mOldData.getIdImg1()).fit().centerInside().into(mIvCovUpload1, new Callback() {
                    @Override
                    public void onSuccess() {
                        ifPicChoose1 = true;
                        ifPicUpload1 = true;
                        mPicUrl1 = mOldData.getIdImg1();
                    }

                    @Override
                    public void onError(Exception e) {
                        ifPicChoose1 = false;
                        ifPicUpload1 = false;
                    }
                });
                Picasso.get().load(mOldData.getIdImg2()).fit().centerInside().into(mIvCovUpload2, new Callback() {
                    @Override
                    public void onSuccess() {
                        ifPicChoose2 = true;
                        ifPicUpload2 = true;
                        mPicUrl2 = mOldData.getIdImg2();
                    }

                    @Override
                    public void onError(Exception e) {
                        ifPicChoose2 = false;
                        ifPicUpload2 = false;
                    }
                });
                break;
            case TYPE_COMPANY:
                mEtCovItem1.setText(mOldData.getFullName());
                mEtCovItem2.setText(mOldData.getLicenseNumber());
                // The company branch sets only flag 3. For a direct post, confirm reads the
                // license URL again from mOldData instead of from a stored field.
                Picasso.get().load(mOldData.getLicenseImg()).fit().centerInside().into(mIvCovUpload1, new Callback() {
                    @Override
                    public void onSuccess() {
                        ifPicChoose3 = true;
                        ifPicUpload3 = true;
                    }

                    @Override
                    public void onError(Exception e) {
                        ifPicChoose3 = false;
                        ifPicUpload3 = false;
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // go to the superclass. A non-null result with null contents means the user cancelled the
        // scan.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
            } else {
                Log.d("MainActivity", "Scanned");
                mPresenter.scanLogin(result.getContents(), PersonalHelper.getInstance(this).getUserToken());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the user-type check, then lets the default back handling close the activity.
        actionDelay();
        super.onBackPressed();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A successful pick replaces the slot's photo list and clears upload flags 1 and 3,
            // since a new local photo has to be uploaded whatever the type. The choose flag for
            // the current type is set only once Picasso has shown the first photo. A picker
            // failure leaves all flags unchanged.
            case R.id.iv_cov_upload1:
                PopupIconSelectMenu popupIconSelectMenu1 = new PopupIconSelectMenu(this, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        mPhotoInfos1.clear();
                        mPhotoInfos1.addAll(resultList);
                        ifPicUpload1 = false;
                        ifPicUpload3 = false;
                        Picasso.get()
                                .load(new File(mPhotoInfos1.get(0).getPhotoPath()))
                                .fit().centerInside()
                                .into(mIvCovUpload1, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        if (curType == CertificationOrgVerifyActivity.TYPE_PERSONAL_STUDIO) {
                                            ifPicChoose1 = true;
                                        } else if (curType == CertificationOrgVerifyActivity.TYPE_COMPANY) {
                                            ifPicChoose3 = true;
                                        }
                                        mIvCovUpload1.setBackgroundResource(R.drawable.iv_upload_bg);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        if (curType == CertificationOrgVerifyActivity.TYPE_PERSONAL_STUDIO) {
                                            ifPicChoose1 = false;
                                        } else if (curType == CertificationOrgVerifyActivity.TYPE_COMPANY) {
                                            ifPicChoose3 = false;
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                    }
                });
                popupIconSelectMenu1.showPopupIconSelectMenu(mScrollContainer);
                break;
            // Same flow for the second slot, which only the personal form shows. Here a picker
            // failure also clears ifPicChoose2.
            case R.id.iv_cov_upload2:
                PopupIconSelectMenu popupIconSelectMenu2 = new PopupIconSelectMenu(this, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        mPhotoInfos2.clear();
                        mPhotoInfos2.addAll(resultList);
                        ifPicUpload2 = false;
                        Picasso.get()
                                .load(new File(mPhotoInfos2.get(0).getPhotoPath()))
                                .fit().centerInside()
                                .into(mIvCovUpload2, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        ifPicChoose2 = true;
                                        mIvCovUpload2.setBackgroundResource(R.drawable.iv_upload_bg);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        ifPicChoose2 = false;
                                    }
                                });
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                        ifPicChoose2 = false;
                    }
                });
                popupIconSelectMenu2.showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.tv_cov_confirm:
                // Checks run in order and stop at the first failure with a toast: name, ID number,
                // photos, then encoded length.
                if (curType == TYPE_PERSONAL_STUDIO) {
                    try {
                        if (TextUtils.isEmpty(mEtCovItem1.getText().toString())) {
                            ToastMgr.show("请填写经营者姓名");
                            return;
                        }
                        // The ID number must be exactly 15 or 18 characters long. A 17-character
                        // entry, for example, is rejected; no other format check is made.
                        if (TextUtils.isEmpty(mEtCovItem2.getText().toString())) {
                            ToastMgr.show("请填写身份证号码");
                            return;
                        } else if (mEtCovItem2.getText().toString().length() != 15
                                && mEtCovItem2.getText().toString().length() != 18) {
                            ToastMgr.show("请填写正确身份证号码");
                            return;
                        }
                        if (!ifPicChoose1) {
                            ToastMgr.show("请上传身份证正面照");
                            return;
                        }
                        if (!ifPicChoose2) {
                            ToastMgr.show("请上传身份证反面照");
                            return;
                        }
                        // Length is measured in GBK bytes, where a Chinese character takes two
                        // bytes and an ASCII character one. So 128 Chinese characters (256 bytes)
                        // are rejected, while 255 ASCII characters pass. If GBK is unavailable,
                        // the catch below only prints the stack trace and nothing is submitted.
                        if (mEtCovItem1.getText().toString().getBytes("GBK").length > 255
                                || mEtCovItem2.getText().toString().getBytes("GBK").length > 255) {
                            ToastMgr.show("输入内容长度过长");
                            return;
                        }
                        // The loading dialog stays up until the postOrgVerify callback dismisses
                        // it after a successful submission.
                        showLoadingDialog(this, "数据上传中...   ");
                        // If either photo still has no remote URL, the token request leads to
                        // getUploadToken, which uploads what is missing and then posts. Otherwise
                        // the old image URLs are sent as they are.
                        if (!ifPicUpload1 || !ifPicUpload2) {
                            mPresenter.getUploadToken(PersonalHelper.getInstance(this).getUserToken());
                        } else {
                            mPresenter.postOrgVerify(new RxOrgVerifyPersonalBean(
                                    mEtCovItem1.getText().toString(),
                                    mEtCovItem2.getText().toString(),
                                    mOldData.getIdImg1(),
                                    mOldData.getIdImg2(),
                                    0), PersonalHelper.getInstance(this).getUserToken());
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (curType == TYPE_COMPANY) {
                    try {
                        if (TextUtils.isEmpty(mEtCovItem1.getText().toString())) {
                            ToastMgr.show("请填写营业执照上的企业全称");
                            return;
                        }
                        if (TextUtils.isEmpty(mEtCovItem2.getText().toString())) {
                            ToastMgr.show("请填写营业执照注册号");
                            return;
                        }
                        if (!ifPicChoose3) {
                            ToastMgr.show("请上传营业执照扫描件");
                            return;
                        }
                        if (mEtCovItem1.getText().toString().getBytes("GBK").length > 255
                                || mEtCovItem2.getText().toString().getBytes("GBK").length > 255) {
                            ToastMgr.show("输入内容长度过长");
                            return;
                        }
                        showLoadingDialog(CertificationOrgVerifyActivity.this, "数据上传中...   ");
                        // Company counterpart: one photo, flag 3, and the license URL from
                        // mOldData when no upload is needed.
                        if (!ifPicUpload3) {
                            mPresenter.getUploadToken(PersonalHelper.getInstance(this).getUserToken());
                        } else {
                            mPresenter.postOrgVerify(new RxOrgVerifyCompanyBean(
                                    mEtCovItem1.getText().toString(),
                                    mEtCovItem2.getText().toString(),
                                    mOldData.getLicenseImg(),
                                    1), PersonalHelper.getInstance(this).getUserToken());
                        }

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // curType is only ever set to the two constants, so this branch does nothing.
                    return;
                }
                break;
            case R.id.tv_cov_delay:
                // Opens the certification page in modify mode; this screen stays open underneath.
                Intent intent = new Intent(this, CertificationOrgActivity.class);
                intent.putExtra("type", "modify");
                startActivity(intent);
                break;
        }
    }

    private void actionDelay() {
        // Any user type other than "ORG" leads to the sign-out dialog. The dialog cannot be
        // cancelled, so its confirm button is the only way on.
        if (!"ORG".equals(PersonalHelper.getInstance(CertificationOrgVerifyActivity.this).getUserType())) {
            CommonDialog commonDialog = new CommonDialog(CertificationOrgVerifyActivity.this, "提示", "用户身份改变，需重新登录");
            commonDialog.setCancelable(false);
            commonDialog.show();
            commonDialog.setOnConfirmClickListener("前往登录", v -> {
                commonDialog.dismiss();
                // The random value is read before clear and written back after it, so it survives
                // the logout while the rest of the stored personal data is wiped.
                String userRandom = PersonalHelper.getInstance(CertificationOrgVerifyActivity.this).getUserRandom();
                PersonalHelper.getInstance(CertificationOrgVerifyActivity.this).clear();
                PersonalHelper.getInstance(CertificationOrgVerifyActivity.this).setUserRandom(userRandom);
                Intent i = new Intent(CertificationOrgVerifyActivity.this, UserInterfaceActivity.class);
                // The RongIM session is disconnected only when it is connected. After that, local
                // match progress rows are deleted, the analytics profile is signed off, every
                // activity is finished and the login screen is started.
                if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus())) {
                    RongIM.getInstance().disconnect();
                }
                DataSupport.deleteAll(MatchProgressBean.class);
                MobclickAgent.onProfileSignOff();
                AppManager.getAppManager().finishAllActivity();
                startActivity(i);
                // Replaces the JPush alias and tags with empty values after the login screen has
                // been started.
                JPushInterface.setAliasAndTags(App.getAppContext(), "", new HashSet<>(), null);
            });
        }
    }

    /**
     * This and the other callbacks below with empty bodies may be reported by the presenter, but
     * this screen does nothing in response.
     */
    @Override
    public void setErrorData(int type, Object errorData) {

    }

    @Override
    public void postCertification() {

    }

    @Override
    public void getCoverUploadToken(String token, String key) {

    }

    @Override
    public void postVerify() {

    }

    @Override
    public void scanLogin() {
        // Called after the presenter accepts the scanned code. Opens the detail screen with its
        // TAG extra set to the web-editing label.
        Intent intent = new Intent(this, MineDetailActivity.class);
        intent.putExtra("TAG", "网页编辑");
        startActivity(intent);
    }

    @Override
    public void getOrgVerifyState(CertificationOrgBean bean) {

    }

    @Override
    public void postOrgVerify() {
        dismissDialog();
        Intent intent = new Intent(CertificationOrgVerifyActivity.this, CertificationVerifyStateActivity.class);
        intent.putExtra("TITLE", "机构认证");
        startActivity(intent);
        finish();
    }

    @Override
    public void getUploadToken(String token) {
        if (curType == CertificationOrgVerifyActivity.TYPE_PERSONAL_STUDIO) {
            String key1 = "pic_license_1_{user_id}_{random}.jpg"
                    .replace("{user_id}", PersonalHelper.getInstance(this).getUserId())
                    .replace("{random}", String.valueOf(System.currentTimeMillis()));
            String key2 = "pic_license_2_{user_id}_{random}.jpg"
                    .replace("{user_id}", PersonalHelper.getInstance(this).getUserId())
                    .replace("{random}", String.valueOf(System.currentTimeMillis()));
            final String url1 = ifPicUpload1 ? mPicUrl1 : "http://cdn.eduplatform.example/" + key1;
            final String url2 = ifPicUpload2 ? mPicUrl2 : "http://cdn.eduplatform.example/" + key2;
            // The two uploads run independently, and the one that finishes last posts. A finished
            // upload posts if the other photo's flag is already true; otherwise it only records
            // its URL and sets its own flag. If one photo was already uploaded, its partner's
            // callback posts straight away. If neither was, the first to finish sets its flag and
            // the second posts.
            if (!ifPicUpload1) {
                UploadUtil.uploadPic(this, mPhotoInfos1, token, key1, () -> {
                    if (ifPicUpload2) {
                        mPresenter.postOrgVerify(new RxOrgVerifyPersonalBean(
                                mEtCovItem1.getText().toString(),
                                mEtCovItem2.getText().toString(),
                                url1,
                                url2,
                                0), PersonalHelper.getInstance(this).getUserToken());
                    } else {
                        mPicUrl1 = url1;
                        ifPicUpload1 = true;
                    }
                });
            }
            if (!ifPicUpload2) {
                UploadUtil.uploadPic(this, mPhotoInfos2, token, key2, () -> {
                    if (ifPicUpload1) {
                        mPresenter.postOrgVerify(new RxOrgVerifyPersonalBean(
                                mEtCovItem1.getText().toString(),
                                mEtCovItem2.getText().toString(),
                                url1,
                                url2,
                                0), PersonalHelper.getInstance(this).getUserToken());
                    } else {
                        mPicUrl2 = url2;
                        ifPicUpload2 = true;
                    }
                });
            }
        } else if (curType == CertificationOrgVerifyActivity.TYPE_COMPANY) {
            // The company form uploads the first-slot photo unconditionally and posts as soon as
            // the upload finishes. Confirm only leads here when ifPicUpload3 is false.
            String key = "pic_license_3_{user_id}_{random}.jpg"
                    .replace("{user_id}", PersonalHelper.getInstance(this).getUserId())
                    .replace("{random}", String.valueOf(System.currentTimeMillis()));
            UploadUtil.uploadPic(this, mPhotoInfos1, token, key, () -> {
                mPresenter.postOrgVerify(new RxOrgVerifyCompanyBean(
                        mEtCovItem1.getText().toString(),
                        mEtCovItem2.getText().toString(),
                        "http://cdn.eduplatform.example/" + key, 1), PersonalHelper.getInstance(this).getUserToken());
            });
        }
    }

    @Override
    protected void onResume() {
        // Session tracking for both analytics libraries is started here and paired with the calls
        // in onPause.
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
