/*
 * Drives the first step of a multi-step identity form. It prefills the form from a UserDetailBean
 * passed in the intent, lets the user pick subjects, teaching years and region, and uploads three
 * ID-card photos before submitting. Each photo goes from a picker callback to an
 * IconUploadPresenter token request keyed by a filename template, then through
 * onGetCoverTokenSuccess to upLoadPic on a worker thread, which sets a flag once the image is
 * shown. Those three flags, also set when existing images load from the CDN at start, gate the
 * next-step button, whose ordered checks end in CertificationPresenter; its success in setData
 * opens the second screen. A QR scan feeds ScanLoginPresenter, answered in onScanLogin.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.corelibs.common.AppManager;
import com.corelibs.utils.ToastMgr;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.activity.mine.ColumnActivity;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.ScanCaptureActivity;
import com.sh.iwantstudy.adpater.FindTagAdapter;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.iview.ICertificationView;
import com.sh.iwantstudy.iview.IIconUploadView;
import com.sh.iwantstudy.iview.IScanLoginView;
import com.sh.iwantstudy.presenter.CertificationPresenter;
import com.sh.iwantstudy.presenter.IconUploadPresenter;
import com.sh.iwantstudy.presenter.ScanLoginPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PictureUtil;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.PopupCityPicker;
import com.sh.iwantstudy.view.PopupIconSelectMenu;
import com.sh.iwantstudy.view.PopupNumPicker;
import com.sh.iwantstudy.view.PopupPicker;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CertificationFirstActivity extends BaseActivity implements ICertificationView, IIconUploadView, IScanLoginView {
    private static final String TAG = "CertificationFirst";
    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.et_certification_name)
    EditText mEtCertificationName;
    @Bind(R.id.tv_certification_jiaoling)
    TextView mTvCertificationJiaoling;
    @Bind(R.id.et_certification_detailadress)
    EditText mEtCertificationDetailadress;
    @Bind(R.id.et_certification_id)
    EditText mEtCertificationId;
    @Bind(R.id.tv_certification_address)
    TextView mTvCertificationAddress;
    @Bind(R.id.tv_certification_subject)
    TextView mTvCertificationSubject;
    @Bind(R.id.ftl_certification_subject)
    FlowTagLayout mFtlCertificationSubject;
    @Bind(R.id.iv_idcard_forward)
    RecyclerImageView mIvIdcardForward;
    @Bind(R.id.iv_idcard_back)
    RecyclerImageView mIvIdcardBack;
    @Bind(R.id.iv_with_idcard)
    RecyclerImageView mIvWithIdcard;
    @Bind(R.id.scroll_container)
    ScrollView mScrollContainer;
    private CertificationPresenter mPresenter;
    private UserDetailBean mUserDetail;
    /**
     * Selected subjects: seeded from the passed-in detail, replaced by results from
     * ColumnActivity, and sent back to that screen so it starts from the current choice.
     */
    private List<TagsBean> mTeachingTags;
    private FindTagAdapter<TagsBean> mAdapter;
    /**
     * Teaching years as the raw picker value without the year suffix shown in
     * mTvCertificationJiaoling; this raw value is what gets submitted.
     */
    private String jiaoling;
    /**
     * Region parts are kept apart from the joined label so they can be submitted separately and
     * used to preselect the city picker.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Latest gallery selection, shared by all three photo callbacks; it is read only later, when
     * the upload token arrives.
     */
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();
    /**
     * Created lazily on the upload thread at the first upload.
     */
    private UploadManager mUploadManager;
    private IconUploadPresenter mUploadPresenter;
    /**
     * Each flag turns true when its image is shown, either from the CDN at start or after an
     * upload; the next-step button needs all three.
     */
    private boolean isUploadIdcardForward = false;
    private boolean isUploadIdcardBack = false;
    private boolean isUploadWithIdcard = false;
    /**
     * Created only after a successful scan, so it can still be null in onDestroy.
     */
    private ScanLoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificationfirst;
    }

    @Override
    protected void init() {
        // The starting intent must carry a UserDetailBean under "userDetail"; it is dereferenced
        // on the next line, so launching without it fails here.
        mUserDetail = (UserDetailBean) getIntent().getSerializableExtra("userDetail");
        mTeachingTags = mUserDetail.getTeachingTags();
        mPresenter = new CertificationPresenter(this);
        mPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mNavbar.setTitle("身份认证（1/4）");
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The checks run in a fixed order and stop at the first failure with one toast; only when
        // every check passes, including the three photo flags, is the form posted.
        mNavbar.setRightListener("下一步", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (TextUtils.isEmpty(mEtCertificationName.getText().toString())) {
                        ToastMgr.show("请输入姓名");
                    } else {
                        // Length is counted in GBK bytes, where a Chinese character takes 2 bytes
                        // and a Latin letter 1, so 4 to 8 bytes means 2 to 4 Chinese characters: a
                        // three-character Chinese name is 6 bytes and passes, "Li" is 2 bytes and
                        // is rejected.
                        if (mEtCertificationName.getText().toString().getBytes("GBK").length > 8 || mEtCertificationName.getText().toString().getBytes("GBK").length < 4) {
                            ToastMgr.show("姓名长度为2~4汉字");
                        } else {
                            // The subject hint is hidden once at least one subject exists, so its
                            // visibility stands in for "no subject chosen".
                            if (mTvCertificationSubject.getVisibility() == View.VISIBLE) {
                                ToastMgr.show("请选择科目");
                            } else {
                                // Teaching years and region count as unset while their labels
                                // still hold the placeholder text that loadData writes there.
                                if ("请选择教龄".equals(mTvCertificationJiaoling.getText().toString())) {
                                    ToastMgr.show("请输入教龄");
                                } else {
                                    if ("请选择省市县".equals(mTvCertificationAddress.getText().toString())) {
                                        ToastMgr.show("请输选择地址");
                                    } else {
                                        if (TextUtils.isEmpty(mEtCertificationDetailadress.getText().toString())) {
                                            ToastMgr.show("请输入详细地址");
                                        } else {
                                            // Counts UTF-16 characters, not bytes as the name
                                            // check does.
                                            if (mEtCertificationDetailadress.getText().length() > 100) {
                                                ToastMgr.show("地址不能超过100字");
                                            } else {
                                                if (TextUtils.isEmpty(mEtCertificationId.getText().toString())) {
                                                    ToastMgr.show("请输入身份证号");
                                                } else {
                                                    // Only the length is checked, 15 or 18 characters;
                                                    // the content is not inspected here.
                                                    if (mEtCertificationId.getText().toString().length() != 15 && mEtCertificationId.getText().toString().length() != 18) {
                                                        ToastMgr.show("身份证号错误");
                                                    } else {
                                                        // These flags come from the CDN preload in init or
                                                        // from a finished upload in upLoadPic.
                                                        if (isUploadIdcardForward && isUploadIdcardBack && isUploadWithIdcard) {
                                                            Map<String, String> map = new HashMap<String, String>();
                                                            map.put("realName", mEtCertificationName.getText().toString());
                                                            map.put("jiaoling", jiaoling);
                                                            map.put("addressProvince", mProvince);
                                                            map.put("addressCity", mCity);
                                                            map.put("addressDistrict", mDistrict);
                                                            map.put("addressDetail", mEtCertificationDetailadress.getText().toString());
                                                            map.put("idNumber", mEtCertificationId.getText().toString());
                                                            // On success the presenter's result reaches setData,
                                                            // which opens the next screen; errors arrive in
                                                            // setErrorData.
                                                            mPresenter.setBody(map);
                                                            mPresenter.performAction();
                                                        } else {
                                                            ToastMgr.show("身份证未上传");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    // getBytes with a charset name declares this exception; if it is thrown the
                    // click simply ends with no toast.
                    e.printStackTrace();
                }
            }
        });
        // The adapter has to exist before loadData, which fills it with the passed tags.
        mAdapter = new FindTagAdapter<>(this, FindTagAdapter.Type.TEACH);
        mFtlCertificationSubject.setAdapter(mAdapter);
        loadData();
        // Finishes MineDetailActivity through AppManager once this screen is set up; onScanLogin
        // starts it again later.
        AppManager.getAppManager().finishActivity(MineDetailActivity.class);
        mUploadPresenter = new IconUploadPresenter(this);
        mUploadPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
        // Tries to show this user's three existing ID images from the CDN. Each load that succeeds
        // marks that photo as already uploaded, so a returning user need not pick it again. The
        // timestamp query makes every URL unique, so Picasso fetches afresh instead of reusing an
        // image cached under the same URL.
        Picasso.get()
                .load(
                        "http://cdn.example/pic_id_{userid}_0.jpg"
                                .replace("{userid}", PersonalHelper.getInstance(this).getUserId()) + "?" + System.currentTimeMillis())
                .placeholder(R.mipmap.icon_idcard_forward)
                .error(R.mipmap.icon_idcard_forward)
                .into(mIvIdcardForward, new Callback() {
                    @Override
                    public void onSuccess() {
                        isUploadIdcardForward = true;
                    }

                    @Override
                    public void onError(Exception e) {
                        // A missing image leaves the placeholder in place and keeps the flag
                        // false.
                        isUploadIdcardForward = false;
                    }
                });
        Picasso.get()
                .load(
                        "http://cdn.example/pic_id_{userid}_1.jpg"
                                .replace("{userid}", PersonalHelper.getInstance(this).getUserId()) + "?" + System.currentTimeMillis())
                .placeholder(R.mipmap.icon_idcard_back)
                .error(R.mipmap.icon_idcard_back)
                .into(mIvIdcardBack, new Callback() {
                    @Override
                    public void onSuccess() {
                        isUploadIdcardBack = true;
                    }

                    @Override
                    public void onError(Exception e) {
                        isUploadIdcardBack = false;
                    }
                });
        Picasso.get()
                .load(
                        "http://cdn.example/pic_id_{userid}_2.jpg"
                                .replace("{userid}", PersonalHelper.getInstance(this).getUserId()) + "?" + System.currentTimeMillis())
                .placeholder(R.mipmap.icon_with_idcard)
                .error(R.mipmap.icon_with_idcard)
                .into(mIvWithIdcard, new Callback() {
                    @Override
                    public void onSuccess() {
                        isUploadWithIdcard = true;
                    }

                    @Override
                    public void onError(Exception e) {
                        isUploadWithIdcard = false;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Each presenter that was created is released; the null checks matter mainly for
        // mLoginPresenter, which exists only after a scan.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        if (mUploadPresenter != null) {
            mUploadPresenter.destroy();
        }
        if (mLoginPresenter != null) {
            mLoginPresenter.destroy();
        }
    }

    /**
     * Copies the passed detail into the form. Empty values get placeholder text, and a label turns
     * black only when it shows a real value. Only the province decides the region placeholder:
     * province "A" with empty city and district shows just "A".
     */
    private void loadData() {
        mEtCertificationName.setText(TextUtils.isEmpty(mUserDetail.getRealName()) ? "" : mUserDetail.getRealName());
        jiaoling = mUserDetail.getJiaoling();
        mTvCertificationJiaoling.setText(TextUtils.isEmpty(jiaoling) ? "请选择教龄" : String.format("%s年", jiaoling));
        if (!mTvCertificationJiaoling.getText().toString().equals("请选择教龄")) {
            mTvCertificationJiaoling.setTextColor(Color.BLACK);
        }
        mProvince = mUserDetail.getAddressProvince();
        mCity = mUserDetail.getAddressCity();
        mDistrict = mUserDetail.getAddressDistrict();
        mTvCertificationAddress.setText(
                TextUtils.isEmpty(mProvince) ? "请选择省市县" : String.format("%s%s%s", mProvince, TextUtils.isEmpty(mCity) ? "" : mCity, TextUtils.isEmpty(mDistrict) ? "" : mDistrict));
        if (!mTvCertificationAddress.getText().toString().equals("请选择省市县")) {
            mTvCertificationAddress.setTextColor(Color.BLACK);
        }
        mEtCertificationDetailadress.setText(TextUtils.isEmpty(mUserDetail.getAddressDetail()) ? "" : mUserDetail.getAddressDetail());
        mEtCertificationId.setText(TextUtils.isEmpty(mUserDetail.getIdNumber()) ? "" : mUserDetail.getIdNumber());
        // Hiding the hint marks subjects as chosen for the next-step check.
        if (mTeachingTags != null && mTeachingTags.size() > 0) {
            mTvCertificationSubject.setVisibility(View.GONE);
        }
        if (mTeachingTags != null && mTeachingTags.size() > 0) {
            mAdapter.onlyAddAll(mTeachingTags);
        }
    }

    /**
     * Reached for touches no view consumes; hides the keyboard and reports the event as handled
     * only if a view had focus and the keyboard was actually closed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        View focus = this.getCurrentFocus();
        return focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * One handler for every clickable view, wired by the binder; the view id chooses the action.
     */
    @OnClick({R.id.rl_certificationfirst_subject, R.id.rl_certificationfirst_jiaoling, R.id.rl_certificationfirst_address, R.id.iv_idcard_forward, R.id.iv_idcard_back, R.id.iv_with_idcard,R.id.tv_personalinfo_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_certificationfirst_subject:
                // Request code 1 is matched in onActivityResult to read the chosen tags back; an
                // empty list is sent when none exist, so ColumnActivity always receives a list.
                Intent subjectColumn = new Intent(this, ColumnActivity.class);
                subjectColumn.putExtra("TAG", "teaching");
                if (mTeachingTags != null) {
                    subjectColumn.putExtra("teachingTags", (Serializable) mTeachingTags);
                } else {
                    subjectColumn.putExtra("teachingTags", new ArrayList<TagsBean>());
                }
                startActivityForResult(subjectColumn, 1);
                break;
            case R.id.rl_certificationfirst_jiaoling:
                // The picker preselects the current raw value; the callback stores the choice raw
                // and displays it with the year suffix.
                PopupNumPicker popupNumPicker = new PopupNumPicker(this, new PopupPicker.SinglePickerDataListener() {
                    @Override
                    public void setSinglePickerData(String selectStr) {
                        jiaoling = selectStr;
                        mTvCertificationJiaoling.setText(String.format("%s年", jiaoling));
                        mTvCertificationJiaoling.setTextColor(Color.BLACK);
                    }
                });
                popupNumPicker.setSinglePickerSelected(jiaoling);
                popupNumPicker.showPopPicker(mScrollContainer);
                break;
            case R.id.rl_certificationfirst_address:
                // The picker starts from the current province, city and district; a choice
                // replaces all three and rebuilds the label.
                PopupCityPicker popupCityPicker = new PopupCityPicker(this, new PopupPicker.ThreeLvlPickerDataListener() {
                    @Override
                    public void setThreeLvlPickerData(String firstLvlStr, String secondLvlStr, String thirdLvlStr) {
                        mProvince = firstLvlStr;
                        mCity = secondLvlStr;
                        mDistrict = thirdLvlStr;
                        mTvCertificationAddress.setText(String.format("%s%s%s", mProvince, mCity, mDistrict));
                        mTvCertificationAddress.setTextColor(Color.BLACK);
                    }
                }, mProvince, mCity, mDistrict);
                popupCityPicker.showPopPicker(mScrollContainer);
                break;
            case R.id.iv_idcard_forward:
                // After a photo is chosen it is parked in mPhotoInfos and an upload token is
                // requested. The action passed is the unfilled template, so onGetCoverTokenSuccess
                // can match it to this image, while the body key has the real user id filled in.
                final PopupIconSelectMenu forwardSelectMenu = new PopupIconSelectMenu(this, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        mPhotoInfos.clear();
                        mPhotoInfos.addAll(resultList);
                        Map<String, String> map = new HashMap<>();
                        map.put("key", "pic_id_{userId}_0.jpg".replace("{userId}", PersonalHelper.getInstance(CertificationFirstActivity.this).getUserId()));
                        mUploadPresenter.setBody(map);
                        mUploadPresenter.performAction("pic_id_{userId}_0.jpg");
                    }

                    // A failed or cancelled pick leaves the image and its flag unchanged.
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                forwardSelectMenu.showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.iv_idcard_back:
                // Same flow as the front image, with the _1 template and the back image view.
                final PopupIconSelectMenu backSelectMenu = new PopupIconSelectMenu(this, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        mPhotoInfos.clear();
                        mPhotoInfos.addAll(resultList);
                        Map<String, String> map = new HashMap<>();
                        map.put("key", "pic_id_{userId}_1.jpg".replace("{userId}", PersonalHelper.getInstance(CertificationFirstActivity.this).getUserId()));
                        mUploadPresenter.setBody(map);
                        mUploadPresenter.performAction("pic_id_{userId}_1.jpg");
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                backSelectMenu.showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.iv_with_idcard:
                // Same flow again, with the _2 template and the with-card image view.
                final PopupIconSelectMenu withCardSelectMenu = new PopupIconSelectMenu(this, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        mPhotoInfos.clear();
                        mPhotoInfos.addAll(resultList);
                        Map<String, String> map = new HashMap<>();
                        map.put("key", "pic_id_{userId}_2.jpg".replace("{userId}", PersonalHelper.getInstance(CertificationFirstActivity.this).getUserId()));
                        mUploadPresenter.setBody(map);
                        mUploadPresenter.performAction("pic_id_{userId}_2.jpg");
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                withCardSelectMenu.showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.tv_personalinfo_scan:
                // Starts a ZXing scan in ScanCaptureActivity with no prompt, no beep and rotation
                // allowed; the result comes back through onActivityResult.
                new IntentIntegrator(this)
                        .setCaptureActivity(ScanCaptureActivity.class)
                        .setPrompt("")
                        .setOrientationLocked(false)
                        .setBeepEnabled(false)
                        .initiateScan();
                break;
            default:
                break;
        }
    }

    /**
     * Compresses only the first chosen photo, writes it to a file and uploads it under the key
     * made by filling {userId} in type, using the token from the upload presenter. The work runs
     * on a new thread, and a null token does nothing. On success the local file is shown in
     * imageView, and once it is shown the flag matching type is set. A failed upload only logs and
     * leaves the flag as it was.
     */
    private void upLoadPic(final List<PhotoInfo> mPhotoInfos, final String mUploadToken, final String type, final ImageView imageView) {
        if (mUploadToken != null) {
            new Thread(new Runnable() {//后台线程上传图片
                @Override
                public void run() {
                    if (mUploadManager == null) {
                        mUploadManager = new UploadManager();
                    }
                    try {
                        // An empty selection skips the upload without any message.
                        if (mPhotoInfos != null && mPhotoInfos.size() > 0) {
                            //压缩后的Bitmap
                            Bitmap mBitmap = PictureUtil.getSmallBitmap(mPhotoInfos.get(0).getPhotoPath());
                            final File bitmapfile = PictureUtil.bitmapTofile(mBitmap);

                            // type itself stays the template so the flag match below still works;
                            // only the storage key gets the user id.
                            final String mType = type.replace("{userId}", PersonalHelper.getInstance(CertificationFirstActivity.this).getUserId());
                            Log.d(TAG, "run: iconUrl" + mType);
                            // The trailing null passes no extra upload options.
                            mUploadManager.put(bitmapfile, mType, mUploadToken, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                                            Log.d(TAG, "complete: key" + s);
                                            if (responseInfo.isOK()) {
                                                //图片上传成功
                                                String iconPath = "file://" + mPhotoInfos.get(0).getPhotoPath();
                                                Log.d(TAG, "complete: " + iconPath);
                                                Picasso.get().load(bitmapfile).into(imageView, new Callback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        // Compared against the unfilled template, matching
                                                        // the action strings used in onClick.
                                                        if ("pic_id_{userId}_0.jpg".equals(type)) {
                                                            Log.d(TAG, "handleMessage: 1");
                                                            isUploadIdcardForward = true;
                                                        } else if ("pic_id_{userId}_1.jpg".equals(type)) {
                                                            Log.d(TAG, "handleMessage: 2");
                                                            isUploadIdcardBack = true;
                                                        } else if ("pic_id_{userId}_2.jpg".equals(type)) {
                                                            Log.d(TAG, "handleMessage: 3");
                                                            isUploadWithIdcard = true;
                                                        }
                                                    }

                                                    // A display failure after a successful upload leaves
                                                    // the flag unchanged.
                                                    @Override
                                                    public void onError(Exception e) {

                                                    }
                                                });
                                            } else {
                                                Log.d(TAG, "complete: fail");
                                            }
                                        }
                                    }, null
                            );
                        }
                    } catch (IOException e) {
                        // A compression or file-write failure ends the upload without changing any
                        // flag.
                        e.printStackTrace();
                    }
                }
            }).start();

        }
    }

    @Override
    public void setData(Object data) {
        // Certification success: the ResultBean must wrap a UserDetailBean, which is handed on to
        // CertificationSecondActivity. This screen is not finished, so it stays behind the next
        // one.
        ResultBean bean = (ResultBean) data;
        UserDetailBean detailBean = (UserDetailBean) bean.getData();
        Intent secondIntent = new Intent(this, CertificationSecondActivity.class);
        secondIntent.putExtra("userDetail", detailBean);
        startActivity(secondIntent);
    }

    @Override
    public void setErrorData(Object data) {
        String msg = (String) data;
        // An empty message is ignored; the token-expired text calls showTokenInvalid instead of
        // showing a toast.
        if (!TextUtils.isEmpty(msg)) {
            if ("Token失效".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes other than the scanner's, so a
        // non-null result means a scan came back; everything else, including the subject picker's
        // code 1, falls to the else branch.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            // Null contents mean the scan was cancelled, and nothing is sent.
            if (scanResult.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
            } else {
                Log.d("MainActivity", "Scanned" + scanResult.getContents());
                // A new presenter is made for each scan, replacing any earlier one; the scanned
                // text and the user token form the body, and success arrives in onScanLogin.
                mLoginPresenter = new ScanLoginPresenter(this);
                Map<String, String> map = new HashMap<>();
                map.put("code", scanResult.getContents());
                map.put("token", PersonalHelper.getInstance(this).getUserToken());
                mLoginPresenter.setBody(map);
                mLoginPresenter.performAction();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && requestCode == 1) {
                mTeachingTags = (List<TagsBean>) data.getSerializableExtra("teachingTags");
                // An empty or missing result leaves the views as they were.
                if (mTeachingTags != null && mTeachingTags.size() > 0) {
                    mFtlCertificationSubject.setVisibility(View.VISIBLE);
                    mTvCertificationSubject.setVisibility(View.GONE);
                    mAdapter.clearAndAddAll(mTeachingTags);
                }
            }
        }
    }

    /**
     * This variant does nothing here; uploads go through the two-argument version, which carries
     * the action.
     */
    @Override
    public void onGetCoverTokenSuccess(String data) {

    }

    @Override
    public void onGetCoverTokenSuccess(String data, String action) {
        // The action is the template passed to performAction in onClick and picks the image view;
        // the photo comes from mPhotoInfos as last set by a picker callback.
        if ("pic_id_{userId}_0.jpg".equals(action)) {
            upLoadPic(mPhotoInfos, data, action, mIvIdcardForward);
        } else if ("pic_id_{userId}_1.jpg".equals(action)) {
            upLoadPic(mPhotoInfos, data, action, mIvIdcardBack);
        } else if ("pic_id_{userId}_2.jpg".equals(action)) {
            upLoadPic(mPhotoInfos, data, action, mIvWithIdcard);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, hides the keyboard when the focused view is an EditText and the press lands
        // outside it, then dispatches as usual. Other events go to the window first and fall back
        // to onTouchEvent, the same order Activity follows by default.
        boolean ret = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            ret = super.dispatchTouchEvent(ev);
        } else {
            ret = getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
        }
        return ret;
    }

    /**
     * True only for a focused EditText touched outside its bounds in window coordinates; a null or
     * non-EditText view gives false. Edges count as outside: with left 100 and width 200, x 150
     * keeps the keyboard, but x 300 hides it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScanLogin(ResultBean data) {
        // A successful scan login opens MineDetailActivity with a TAG extra; that activity was
        // finished in init.
        Intent intent = new Intent(this, MineDetailActivity.class);
        intent.putExtra("TAG", "网页编辑");
        startActivity(intent);
    }
}
