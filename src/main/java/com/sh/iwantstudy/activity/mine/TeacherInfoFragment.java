/*
 * Shows a teacher's profile and lets the user edit it in place. initData fills each label from the
 * UserDetailBean in the arguments, shows a muted placeholder prompt wherever a value is empty, and
 * requests the first four album items. Picker edits are saved at once through
 * SetUserDetailPresenter, and the tag field records which label setData must update when the save
 * succeeds; text and list edits go to child activities, and onActivityResult writes their results
 * back. An avatar change goes from a picked photo, possibly cropped by TakePhoto, to an
 * upload-token request and then to UploadUtil, while a QR scan started from the colour bar is
 * passed to ScanLoginPresenter.
 */
package com.sh.iwantstudy.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.common.CommonAlbumActivity;
import com.sh.iwantstudy.activity.mine.certification.CertificationThirdActivity;
import com.sh.iwantstudy.activity.mine.setting.BindingPhoneActivity;
import com.sh.iwantstudy.adpater.CommonAlbumAdapter;
import com.sh.iwantstudy.adpater.FindTagAdapter;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.iview.IAddScoreView;
import com.sh.iwantstudy.iview.IGetAlbumView;
import com.sh.iwantstudy.iview.IIconUploadView;
import com.sh.iwantstudy.iview.IScanLoginView;
import com.sh.iwantstudy.iview.ISetUserDetailView;
import com.sh.iwantstudy.presenter.AddScorePresenter;
import com.sh.iwantstudy.presenter.GetAlbumPresenter;
import com.sh.iwantstudy.presenter.IconUploadPresenter;
import com.sh.iwantstudy.presenter.ScanLoginPresenter;
import com.sh.iwantstudy.presenter.SetUserDetailPresenter;
import com.sh.iwantstudy.utils.DataTransform;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UploadUtil;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.GridItemDecoration;
import com.sh.iwantstudy.view.PopupDataPicker;
import com.sh.iwantstudy.view.PopupIconSelectMenu;
import com.sh.iwantstudy.view.PopupNumPicker;
import com.sh.iwantstudy.view.PopupPicker;
import com.sh.iwantstudy.view.PopupSinglePicker;
import com.sh.iwantstudy.view.ScoreToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback for five presenters and two photo libraries; fields such as tag,
 * mPhotoInfos and mImage carry state from one callback to the next.
 */
public class TeacherInfoFragment extends BaseFragment implements GalleryFinal.OnHanlderResultCallback, ISetUserDetailView, IGetAlbumView, IIconUploadView, IScanLoginView, IAddScoreView, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Package-private view fields are filled by the generated ViewBinder and nulled by
     * ButterKnife.unbind in onDestroyView, so they hold views only between binding and
     * onDestroyView.
     */
    CircleImageView mIvStudentinfoIcon;
    TextView mTvStudentinfoName;
    TextView mTvStudentinfoSex;
    TextView mTvStudentinfoBirthday;
    TextView mTvStudentinfoTime;
    TextView mTvStudentinfoAddress;
    TextView mTvStudentinfoSign;
    TextView mTvStudentinfoTel;
    FlowTagLayout mFtlStudentinfoStudy;
    TextView mTvStudentinfoStudy;
    TextView mTvStudentinfoIntro;
    TextView mTvStudentinfoExperience;
    TextView mTvStudentinfoAchievement;
    TextView mTvStudentinfoSchool;
    TextView mTvStudentinfoTese;
    RecyclerView mFtlStudentinfoAlbum;
    TextView mTvStudentinfoAlbum;
    /**
     * The tag labels appear only to supply their text as the TAG extra for the detail editor.
     */
    TextView mTvStudentinfoTag6;
    TextView mTvStudentinfoTag7;
    TextView mTvStudentinfoTag8;
    TextView mTvStudentinfoTag12;
    TextView mTvStudentinfoTag10;
    TextView mTvStudentinfoTag3;
    TextView mTvStudentinfoTag11;
    TextView mTvStudentinfoTag5;
    TextView mTvStudentinfoTag4;
    TextView mTvStudentinfoTag13;
    TextView mTvStudentinfoTag14;
    TextView mTvStudentinfoTag9;
    TextView mTvStudentinfoTag15;
    TextView mTvStudentinfoTag16;

    private static final String TAG = "TeacherInfoFragment";
    /**
     * Non-empty only after a gallery result with request code 1003; takeSuccess clears it, and
     * onGetCoverTokenSuccess uploads from it when it is non-empty and from mImage otherwise.
     */
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();

    ScrollView mScrollContainer;
    private String mIconUrl;
    private SetUserDetailPresenter mPresenter;
    private IconUploadPresenter mUploadPresenter;
    /**
     * Values held between a picker choice and setData: birthday is year-month-day joined by
     * dashes, and jiaoling already carries the year suffix shown in the label.
     */
    private String gender;
    private String birthday;
    private String jiaoling;
    /**
     * Holds a single value, so when two picker saves overlap, setData updates whichever label the
     * most recent picker chose.
     */
    private int tag;
    /**
     * The profile as received in the arguments; it is replaced when the experience editor returns,
     * and while it is null the teaching and experience rows do nothing.
     */
    private UserDetailBean bean;
    private FindTagAdapter<TagsBean> mAdapter;
    private GetAlbumPresenter presenter;
    private CommonAlbumAdapter adapter;
    private List<MediasBean> albumList = new ArrayList<>();
    private ScanLoginPresenter mLoginPresenter;
    private TakePhoto takePhoto;
    /**
     * Last image delivered by TakePhoto; it is uploaded when mPhotoInfos is empty.
     */
    private TImage mImage;
    private AddScorePresenter mAddScorePresenter;
    FlowTagLayout mFtlTeacherinfoTese;
    private List<String> mTeseTags;
    private FindTagAdapter<String> mTeseAdapter;
    /**
     * Feature tags as one comma-separated string; sent to and returned by TeseTagActivity.
     */
    private String tese;
    private List<TagsBean> mTeachingTags;
    ColorBar mColorbar;
    /**
     * Values for tag, one for each picker that saves through mPresenter.
     */
    public static final int TAG_GENDER = 1;
    public static final int TAG_BIRTHDAY = 2;
    public static final int TAG_JIAOLING = 3;

    /**
     * Sets an empty argument bundle on this instance; with no userDetail or iconUrl entry,
     * initData leaves bean and mIconUrl null and skips the label fill.
     */
    public void newInstance() {
        Bundle args = new Bundle();
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getTakePhoto creates the helper on first use so that it can restore its own saved state
        // from the bundle before super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personalinfo_teacher;
    }


    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        // mPresenter and its token are set up here, and every picker callback in onClick depends
        // on them.
        mColorbar.showCenterText(true);
        mPresenter = new SetUserDetailPresenter(this);
        mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());

        // With no arguments, both bean and mIconUrl stay null and the labels keep their layout
        // text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bean = (UserDetailBean) bundle.getSerializable("userDetail");
            mIconUrl = bundle.getString("iconUrl");
        }
        if (mIconUrl != null) {
            Log.d(TAG, "iconUrl: " + mIconUrl);
            // A fixed query suffix is appended to the stored URL before loading, and the bean's
            // gender is passed along with it.
            PicassoUtil.loadUserIcon(mIconUrl + "&imageView2/3/w/500/h/500", bean.getGender(), mIvStudentinfoIcon);
        }
        if (bean != null) {
            // Each label pairs a setText with getColorWithContent on the same prompt; the colour
            // check reads back the text just set, so the two calls must stay in this order and use
            // identical strings.
            mTvStudentinfoName.setText(TextUtils.isEmpty(bean.getRealName()) ? "请输入姓名" : bean.getRealName());
            getColorWithContent("请输入姓名", mTvStudentinfoName);
            mTvStudentinfoSex.setText(TextUtils.isEmpty(bean.getGender()) ? "请选择性别" : bean.getGender());
            getColorWithContent("请选择性别", mTvStudentinfoSex);

            // Month and day are appended only when present: year 1990, month 5 and an empty day
            // give "1990-5"; an empty year shows the prompt whatever the month and day are.
            mTvStudentinfoBirthday.setText(TextUtils.isEmpty(bean.getBirthYear()) ? "请选择生日" : String.format("%s%s%s", bean.getBirthYear(), TextUtils.isEmpty(bean.getBirthMonth()) ? "" : "-" + bean.getBirthMonth(), TextUtils.isEmpty(bean.getBirthDay()) ? "" : "-" + bean.getBirthDay()));
            getColorWithContent("请选择生日", mTvStudentinfoBirthday);
            // A teaching age of "3" shows as "3年"; onClick later removes that last character to
            // preselect the number picker.
            mTvStudentinfoTime.setText(TextUtils.isEmpty(bean.getJiaoling()) ? "请选择教龄" : String.format("%s年", bean.getJiaoling()));
            getColorWithContent("请选择教龄", mTvStudentinfoTime);
            // Address parts are joined with no separator and empty ones are skipped; if the
            // province is empty the prompt appears even when the city or detail is set.
            mTvStudentinfoAddress.setText(TextUtils.isEmpty(bean.getAddressProvince()) ? "请编辑地址" : String.format("%s%s%s%s", bean.getAddressProvince(), TextUtils.isEmpty(bean.getAddressCity()) ? "" : bean.getAddressCity(), TextUtils.isEmpty(bean.getAddressDistrict()) ? "" : bean.getAddressDistrict(), TextUtils.isEmpty(bean.getAddressDetail()) ? "" : bean.getAddressDetail()));
            getColorWithContent("请编辑地址", mTvStudentinfoAddress);
            mTvStudentinfoSign.setText(TextUtils.isEmpty(bean.getAutograph()) ? "请输入签名" : bean.getAutograph());
            getColorWithContent("请输入签名", mTvStudentinfoSign);
            String userPhone = PersonalHelper.getInstance(getContext()).getUserPhone();
            if (!TextUtils.isEmpty(userPhone)) {
                // The phone number is masked by keeping the first three characters and everything
                // from index 7 on: "12345678901" shows as "123****8901".
                mTvStudentinfoTel.setText(String.format("%s****%s", userPhone.substring(0, 3), userPhone.substring(7, userPhone.length())));
            } else {
                mTvStudentinfoTel.setText("未绑定");
            }
            mTvStudentinfoIntro.setText(TextUtils.isEmpty(bean.getDescription()) ? "请输入个人介绍" : bean.getDescription());
            getColorWithContent("请输入个人介绍", mTvStudentinfoIntro);
            if (bean.getExperienceList() != null) {
                // Only the first experience is shown, with dashes in its dates turned into
                // slashes: begin "2010-09", end "2014-06" and desc "Math" give
                // "2010/09—2014/06Math".
                mTvStudentinfoExperience.setText(bean.getExperienceList().size() == 0 ? "请添加经历" : String.format("%s—%s%s", TextUtils.isEmpty(bean.getExperienceList().get(0).getBegin()) ? "" : bean.getExperienceList().get(0).getBegin().replace("-", "/"), TextUtils.isEmpty(bean.getExperienceList().get(0).getEnd()) ? "" : bean.getExperienceList().get(0).getEnd().replace("-", "/"), TextUtils.isEmpty(bean.getExperienceList().get(0).getDesc()) ? "" : bean.getExperienceList().get(0).getDesc()));
            } else {
                mTvStudentinfoExperience.setText("请添加经历");
            }
            getColorWithContent("请添加经历", mTvStudentinfoExperience);
            mTvStudentinfoAchievement.setText(TextUtils.isEmpty(bean.getAchievement()) ? "请编辑个人成就" : bean.getAchievement());
            getColorWithContent("请编辑个人成就", mTvStudentinfoAchievement);
            mTvStudentinfoSchool.setText(TextUtils.isEmpty(bean.getSchool()) ? "请填写你的学校名" : bean.getSchool());
            getColorWithContent("请填写你的学校名", mTvStudentinfoSchool);

            mAdapter = new FindTagAdapter<>(getContext(), FindTagAdapter.Type.TEACH);
            mFtlStudentinfoStudy.setAdapter(mAdapter);
            mTeachingTags = bean.getTeachingTags();
            // With tags, the prompt label becomes INVISIBLE and keeps its space; without tags, the
            // flow layout becomes GONE and the prompt shows.
            if (mTeachingTags != null && mTeachingTags.size() > 0) {
                mTvStudentinfoStudy.setVisibility(View.INVISIBLE);
                mAdapter.onlyAddAll(mTeachingTags);
            } else {
                mFtlStudentinfoStudy.setVisibility(View.GONE);
                mTvStudentinfoStudy.setText("请选择教学内容");
                mTvStudentinfoStudy.setVisibility(View.VISIBLE);
            }

            mTeseAdapter = new FindTagAdapter<>(getContext(), FindTagAdapter.Type.STUDY);
            mFtlTeacherinfoTese.setAdapter(mTeseAdapter);
            tese = bean.getTese();
            if (!TextUtils.isEmpty(tese)) {
                mTvStudentinfoTese.setVisibility(View.GONE);
                mFtlTeacherinfoTese.setVisibility(View.VISIBLE);
                // split drops trailing empty strings, so "a,b" gives two tags and ",," gives an
                // empty array; that is why size is checked even though tese is not empty.
                List<String> mTeseStringTags = Arrays.asList(tese.split("[,]"));
                if (mTeseStringTags.size() > 0) {
                    mTeseAdapter.onlyAddAll(mTeseStringTags);
                }
            } else {
                mTvStudentinfoTese.setText("请编辑特色标签");
                getColorWithContent("请编辑特色标签", mTvStudentinfoTese);
                mTvStudentinfoTese.setVisibility(View.VISIBLE);
                mFtlTeacherinfoTese.setVisibility(View.GONE);
            }
        }
        adapter = new CommonAlbumAdapter(getActivity(), albumList);
        // Four columns with vertical scrolling turned off, so the grid lays out fully inside the
        // ScrollView and does not scroll by itself.
        mFtlStudentinfoAlbum.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mFtlStudentinfoAlbum.setAdapter(adapter);
        // Items are separated by a 2 dp white gap converted to pixels for this screen.
        mFtlStudentinfoAlbum.addItemDecoration(new GridItemDecoration(getContext(), DensityUtil.dip2px(getContext(), 2), ContextCompat.getColor(getContext(), R.color.white)));

        presenter = new GetAlbumPresenter(this);
        presenter.setUserId(PersonalHelper.getInstance(getActivity()).getUserId());
        presenter.setPage(0);
        // Page 0 with size 4 fills exactly one row of the four-column grid; the reply arrives in
        // setGetAlbumListData.
        presenter.setSize(4);
        presenter.performAction("GET_ALBUMLIST");
        mLoginPresenter = new ScanLoginPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // The view is torn down first, and then each presenter that was created is destroyed.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        if (presenter != null) {
            presenter.destroy();
        }
        if (mLoginPresenter != null) {
            mLoginPresenter.destroy();
        }
        // The upload and score presenters exist only after an avatar upload has started, so they
        // are null-checked like the others.
        if (mUploadPresenter != null) {
            mUploadPresenter.destroy();
        }
        if (mAddScorePresenter != null) {
            mAddScorePresenter.destroy();
        }
        // Runs the generated unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
    }

    /**
     * Applies the muted tag colour while the label still shows the given prompt, and the normal
     * item colour once real content replaces it.
     */
    private void getColorWithContent(String content, TextView textView) {
        if (content.equals(textView.getText().toString())) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_tag_text));
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_item_text));
        }
    }

    public void onClick(View view) {
        // Built for the rows edited in PersonalInfoDetailActivity; the rows that open other
        // screens create their own intents.
        Intent intent = new Intent(getContext(), PersonalInfoDetailActivity.class);
        switch (view.getId()) {
            // The scan starts only after camera permission is granted; forSupportFragment sends
            // the scanner's result to this fragment's onActivityResult, where parseActivityResult
            // picks it out.
            case R.id.colorbar:
                //二维码识别
                PermissionUtil.getInstance().requestPermission(getActivity(), () -> IntentIntegrator.forSupportFragment(this).setCaptureActivity(ScanCaptureActivity.class).setPrompt("").setOrientationLocked(false).setBeepEnabled(false).addExtra("URL","scan-login.example").initiateScan(), null, Manifest.permission.CAMERA);
                break;
            case R.id.rl_studentinfo_icon:
                // The icon menu is anchored to the scroll container and given this fragment as the
                // callback for its results.
                new PopupIconSelectMenu(getActivity(), this).showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.rl_studentinfo_name:
                // The name is read-only here; tapping its row only shows a toast.
                ToastMgr.show("您已成为老师身份,不能修改姓名!");
                break;
            case R.id.rl_studentinfo_sex:
                // tag is set before the picker opens so that setData updates the sex label when
                // the save returns.
                tag = TAG_GENDER;
                // The body carries only gender; the label changes later, in setData, and only
                // after the presenter reports success.
                PopupSinglePicker singlePicker = new PopupSinglePicker(getActivity(), Config.DATA_SEX, content -> {
                    gender = content;
                    Map<String, String> body = new HashMap<>();
                    body.put("gender", content);
                    mPresenter.setBody(body);
                    mPresenter.performAction();
                });
                // The current value is preselected; while the label still shows the prompt,
                // cancelling is disabled and a fixed default option is preselected.
                if (!"请选择性别".equals(mTvStudentinfoSex.getText().toString())) {
                    singlePicker.setSinglePickerSelected(mTvStudentinfoSex.getText().toString());
                } else {
                    singlePicker.setCancelClickable(false);
                    singlePicker.setSinglePickerSelected("男");
                }
                singlePicker.showPopPicker(mScrollContainer);
                break;
            case R.id.rl_studentinfo_birthday:
                tag = TAG_BIRTHDAY;
                PopupDataPicker dataPicker = new PopupDataPicker(getActivity(), new PopupPicker.ThreeLvlPickerDataListener() {
                    @Override
                    public void setThreeLvlPickerData(String year, String month, String day) {
                        // The birthday kept for setData joins the three picker values with dashes;
                        // the body sends them as three separate fields.
                        birthday = year + "-" + month + "-" + day;
                        Map<String, String> body = new HashMap<>();
                        body.put("birthYear", year);
                        body.put("birthMonth", month);
                        body.put("birthDay", day);
                        mPresenter.setBody(body);
                        mPresenter.performAction();
                    }
                });
                if (!"请选择生日".equals(mTvStudentinfoBirthday.getText().toString())) {
                    // The label is split on dashes: "1990-5-12" preselects all three parts, while
                    // "1990" preselects that year with month and day set to "1".
                    String[] split = mTvStudentinfoBirthday.getText().toString().split("[-]");
                    if (split.length == 3) {
                        dataPicker.setThreeLvlPickerSelected(split[0], split[1], split[2]);
                    } else {
                        dataPicker.setThreeLvlPickerSelected(split[0], "1", "1");
                    }
                } else {
                    // With no birthday yet the picker opens at 2000-1-1.
                    dataPicker.setThreeLvlPickerSelected("2000", "1", "1");
                }
                dataPicker.showPopPicker(mScrollContainer);
                break;
            case R.id.rl_studentinfo_time:
                tag = TAG_JIAOLING;
                PopupNumPicker numPicker = new PopupNumPicker(getActivity(), new PopupPicker.SinglePickerDataListener() {
                    @Override
                    public void setSinglePickerData(String data) {
                        // The label text keeps the year suffix, while the body sends only the
                        // number the user picked.
                        jiaoling = String.format("%s年", data);
                        Map<String, String> body = new HashMap<>();
                        body.put("jiaoling", data);
                        mPresenter.setBody(body);
                        mPresenter.performAction();
                    }
                });
                if (!TextUtils.isEmpty(mTvStudentinfoTime.getText().toString()) && !"请选择教龄".equals(mTvStudentinfoTime.getText().toString())) {
                    // This local hides the jiaoling field; a label of "12年" loses its last
                    // character and preselects "12".
                    String jiaoling = mTvStudentinfoTime.getText().toString();
                    numPicker.setSinglePickerSelected(jiaoling.substring(0, jiaoling.length() - 1));
                } else {
                    numPicker.setSinglePickerSelected("1");
                }
                numPicker.showPopPicker(mScrollContainer);

                break;
            case R.id.rl_studentinfo_address:
                // TAG is the text of a label in the layout; any missing address part is sent as an
                // empty string so the editor starts with it blank.
                intent.putExtra("TAG", mTvStudentinfoTag10.getText().toString());
                intent.putExtra("province", bean == null || TextUtils.isEmpty(bean.getAddressProvince()) ? "" : bean.getAddressProvince());
                intent.putExtra("city", bean == null || TextUtils.isEmpty(bean.getAddressCity()) ? "" : bean.getAddressCity());
                intent.putExtra("district", bean == null || TextUtils.isEmpty(bean.getAddressDistrict()) ? "" : bean.getAddressDistrict());
                intent.putExtra("detail", bean != null && !TextUtils.isEmpty(bean.getAddressDetail()) ? bean.getAddressDetail() : "");
                intent.putExtra("hint", "请输入详细地址");
                startActivityForResult(intent, Config.REQUEST_ADDRESS);
                break;
            case R.id.rl_studentinfo_sign:
                intent.putExtra("TAG", mTvStudentinfoTag3.getText().toString());
                intent.putExtra("originContent", "请输入签名".equals(mTvStudentinfoSign.getText().toString()) ? "" : mTvStudentinfoSign.getText().toString());
                intent.putExtra("hint", "请输入签名");
                startActivityForResult(intent, Config.REQUEST_SIGN);
                break;
            case R.id.rl_studentinfo_tel:
                // The binding screen opens only when no phone is stored; once a phone is bound the
                // row ignores taps.
                if (TextUtils.isEmpty(PersonalHelper.getInstance(getContext()).getUserPhone())) {
                    startActivityForResult(new Intent(getContext(), BindingPhoneActivity.class), Config.REQUEST_TEL);
                }
                break;
            case R.id.rl_studentinfo_teach:
                // Without a bean the row does nothing; otherwise the current tags, or an empty
                // ArrayList when there are none, go out as a Serializable extra.
                if (bean != null) {
                    Intent teachIntent = new Intent(getContext(), ColumnActivity.class);
                    teachIntent.putExtra("TAG", "teaching");
                    if (mTeachingTags != null) {
                        teachIntent.putExtra("teachingTags", (Serializable) mTeachingTags);
                    } else {
                        teachIntent.putExtra("teachingTags", new ArrayList<TagsBean>());
                    }
                    startActivityForResult(teachIntent, Config.REQUEST_STUDY);
                }
                break;
            case R.id.rl_studentinfo_intro:
                intent.putExtra("TAG", mTvStudentinfoTag4.getText().toString());
                intent.putExtra("originContent", "请输入个人介绍".equals(mTvStudentinfoIntro.getText().toString()) ? "" : mTvStudentinfoIntro.getText().toString());
                intent.putExtra("hint", "请输入个人介绍");
                startActivityForResult(intent, Config.REQUEST_INTRO);
                break;
            case R.id.rl_studentinfo_experience:
                if (bean != null) {
                    // The whole profile goes to the editor, and the edited one comes back under
                    // the same key in onActivityResult.
                    Intent intent1 = new Intent(getContext(), CertificationThirdActivity.class);
                    intent1.putExtra("TAG", "EDIT");
                    intent1.putExtra("userDetail", bean);
                    startActivityForResult(intent1, Config.REQUEST_EXPERIENCE);
                }
                break;
            case R.id.rl_studentinfo_achievement:
                intent.putExtra("TAG", mTvStudentinfoTag14.getText().toString());
                intent.putExtra("originContent", "请编辑个人成就".equals(mTvStudentinfoAchievement.getText().toString()) ? "" : mTvStudentinfoAchievement.getText().toString());
                intent.putExtra("hint", "请编辑个人成就");
                startActivityForResult(intent, Config.REQUEST_ACHIEVEMENT);
                break;
            case R.id.rl_studentinfo_school:
                intent.putExtra("TAG", mTvStudentinfoTag9.getText().toString());
                intent.putExtra("originContent", "请填写你的学校名".equals(mTvStudentinfoSchool.getText().toString()) ? "" : mTvStudentinfoSchool.getText().toString());
                intent.putExtra("hint", "请填写你的学校名");
                startActivityForResult(intent, Config.REQUEST_SCHOOL);
                break;
            case R.id.rl_studentinfo_tese:
                Intent teseIntent = new Intent(getContext(), TeseTagActivity.class);
                // tese may be null here when the profile had no feature tags.
                teseIntent.putExtra("tese", tese);
                startActivityForResult(teseIntent, Config.REQUEST_TESE);
                break;
            case R.id.rl_studentinfo_album:
                Log.e("userId", PersonalHelper.getInstance(getActivity()).getUserId());
                Intent intent1 = new Intent(getActivity(), CommonAlbumActivity.class);
                // The album screen receives the stored user id; when it returns with
                // RESULT_CANCELED, onActivityResult reloads the album preview.
                intent1.putExtra("userId", PersonalHelper.getInstance(getContext()).getUserId());
                startActivityForResult(intent1, Config.REQUEST_ALBUM);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns non-null only for the scanner's request code, so scan
        // results skip both the dispatch below and super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
            } else {
                Log.d("MainActivity", "Scanned");
                Map<String, String> map = new HashMap<>();
                // The scanned text is sent together with the user token; a successful login calls
                // onScanLogin.
                map.put("code", result.getContents());
                map.put("token", PersonalHelper.getInstance(getContext()).getUserToken());
                mLoginPresenter.setBody(map);
                mLoginPresenter.performAction();
            }

        } else {
            // Codes from 1002 to 1012 inclusive count as this fragment's own requests, and only
            // those with RESULT_OK and non-null data reach the dispatch below.
            if (requestCode < 1002 || requestCode > 1012) {
                // Any other code, such as a crop result, goes to TakePhoto with any result.
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
            } else if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (requestCode == Config.REQUEST_STUDY) {
                        // This is an unchecked cast; a missing or empty list leaves the flow
                        // layout and the adapter as they were.
                        mTeachingTags = (List<TagsBean>) data.getSerializableExtra("teachingTags");
                        if (mTeachingTags != null && mTeachingTags.size() > 0) {
                            mFtlStudentinfoStudy.setVisibility(View.VISIBLE);
                            mTvStudentinfoStudy.setVisibility(View.GONE);
                            mAdapter.clearAndAddAll(mTeachingTags);
                        }
                    } else if (requestCode == Config.REQUEST_TESE) {
                        // Returned tags replace the old ones; an empty or missing string clears
                        // the adapter and shows the prompt again.
                        tese = data.getStringExtra("tese");
                        if (!TextUtils.isEmpty(tese)) {
                            mTvStudentinfoTese.setVisibility(View.GONE);
                            mFtlTeacherinfoTese.setVisibility(View.VISIBLE);
                            String[] tagArray = tese.split("[,]");
                            if (tagArray.length > 0) {
                                mTeseAdapter.clearAndAddAll(Arrays.asList(tagArray));
                            }
                        } else {
                            mTeseAdapter.clear();
                            mTvStudentinfoTese.setText("请编辑特色标签");
                            getColorWithContent("请编辑特色标签", mTvStudentinfoTese);
                            mTvStudentinfoTese.setVisibility(View.VISIBLE);
                            mFtlTeacherinfoTese.setVisibility(View.GONE);
                        }
                    } else if (requestCode == Config.REQUEST_SIGN) {
                        // The returned content is shown exactly as given, and the colour follows
                        // whether it still equals the prompt.
                        mTvStudentinfoSign.setText(data.getStringExtra("content"));
                        getColorWithContent("请输入签名", mTvStudentinfoSign);
                    } else if (requestCode == Config.REQUEST_INTRO) {
                        mTvStudentinfoIntro.setText(data.getStringExtra("content"));
                        getColorWithContent("请输入个人介绍", mTvStudentinfoIntro);
                    } else if (requestCode == Config.REQUEST_NAME) {
                        mTvStudentinfoName.setText(data.getStringExtra("content"));
                        getColorWithContent("请输入姓名", mTvStudentinfoName);
                    } else if (requestCode == Config.REQUEST_SCHOOL) {
                        mTvStudentinfoSchool.setText(data.getStringExtra("content"));
                        getColorWithContent("请填写你的学校名", mTvStudentinfoSchool);
                    } else if (requestCode == Config.REQUEST_TEL) {
                        // The intent carries no number, so the stored phone is read again and
                        // masked the same way as in initData.
                        String userPhone = PersonalHelper.getInstance(getContext()).getUserPhone();
                        if (!TextUtils.isEmpty(userPhone)) {
                            mTvStudentinfoTel.setText(String.format("%s****%s", userPhone.substring(0, 3), userPhone.substring(7, userPhone.length())));
                        } else {
                            mTvStudentinfoTel.setText("未绑定");
                        }
                    } else if (requestCode == Config.REQUEST_ADDRESS) {
                        mTvStudentinfoAddress.setText(data.getStringExtra("content"));
                        getColorWithContent("请编辑地址", mTvStudentinfoAddress);
                    } else if (requestCode == Config.REQUEST_EXPERIENCE) {
                        // The returned profile replaces bean; here the first experience's dates
                        // are shown as returned, without the dash-to-slash change made in
                        // initData.
                        UserDetailBean userDetailBean = (UserDetailBean) data.getSerializableExtra("userDetail");
                        bean = userDetailBean;
                        mTvStudentinfoExperience.setText(userDetailBean.getExperienceList().size() == 0 ? "" : String.format("%s—%s%s", TextUtils.isEmpty(userDetailBean.getExperienceList().get(0).getBegin()) ? "" : userDetailBean.getExperienceList().get(0).getBegin(), TextUtils.isEmpty(userDetailBean.getExperienceList().get(0).getEnd()) ? "" : userDetailBean.getExperienceList().get(0).getEnd(), TextUtils.isEmpty(userDetailBean.getExperienceList().get(0).getDesc()) ? "" : userDetailBean.getExperienceList().get(0).getDesc()));
                        getColorWithContent("请添加经历", mTvStudentinfoExperience);
                    } else if (requestCode == Config.REQUEST_ACHIEVEMENT) {
                        mTvStudentinfoAchievement.setText(data.getStringExtra("content"));
                        getColorWithContent("请编辑个人成就", mTvStudentinfoAchievement);
                    }
                }
            }else if(resultCode == Activity.RESULT_CANCELED){
                //刷新相册
                presenter.performAction("GET_ALBUMLIST");
            }
            // Reached for every result except scans, whether the code is in the fragment's range
            // or not.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto stores its pending state in the bundle so that onCreate can restore it after
        // the fragment is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Camera and gallery picks go to cropping; only the first photo in the list is used.
        if (reqeustCode == PopupIconSelectMenu.REQUEST_CODE_CAMERA || reqeustCode == PopupIconSelectMenu.REQUEST_CODE_GALLERY) {
            Log.d(TAG, "onHanlderSuccess: "+resultList.get(0).getPhotoPath());
            // Cropping starts only when this external-storage folder exists and the target path
            // passes FileUtil's existence check.
            String saveCropPath = Environment.getExternalStorageDirectory() + "/5151study/crop/";
            // Equal aspect values of 500 give a square crop, done with the library's own crop
            // screen.
            CropOptions options = new CropOptions.Builder().setAspectX(500).setAspectY(500).setWithOwnCrop(true).create();
            if (FileUtil.isDirectoryExists(saveCropPath)) {
                // The target file is named after the current time in milliseconds, such as
                // 1700000000000.jpg, in the crop folder.
                String destPath = saveCropPath + System.currentTimeMillis() + ".jpg";
                if (FileUtil.isFileExists(destPath)) {
                    Uri pictureKitUri = Uri.fromFile(new File(resultList.get(0).getPhotoPath()));
                    Uri pictureKitCropUri = Uri.fromFile(new File(destPath));
                    try {
                        // The cropped result comes back through onActivityResult to TakePhoto and
                        // then to takeSuccess, which starts the upload.
                        getTakePhoto().onCrop(pictureKitUri, pictureKitCropUri, options);
                    } catch (TException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (reqeustCode == 1003) {
            // Request code 1003 skips cropping: the whole list is kept for the upload, and an
            // upload token is requested at once.
            mPhotoInfos.clear();
            mPhotoInfos.addAll(resultList);
            mUploadPresenter = new IconUploadPresenter(this);
            mUploadPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
            Map<String, String> map = new HashMap<>();
            // The storage key puts the user id into a fixed template: user id "42" gives
            // "pic_avatar_42.jpg".
            map.put("key", "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(getContext()).getUserId()));
            mUploadPresenter.setBody(map);
            mUploadPresenter.performAction();
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    @Override
    public void setData(Object data) {
        ResultBean bean = (ResultBean) data;
        // One success callback serves all three pickers, so tag decides which label receives its
        // pending value.
        if (tag == TAG_BIRTHDAY) {
            mTvStudentinfoBirthday.setText(birthday);
            getColorWithContent("请选择生日", mTvStudentinfoBirthday);
        } else if (tag == TAG_GENDER) {
            mTvStudentinfoSex.setText(gender);
            getColorWithContent("请选择性别", mTvStudentinfoSex);
        } else if (tag == TAG_JIAOLING) {
            mTvStudentinfoTime.setText(jiaoling);
            getColorWithContent("请选择教龄", mTvStudentinfoTime);
        }
    }

    @Override
    public void setErrorData(Object data) {
        // An empty or null message is ignored; an exact match on the session-expired text calls
        // showTokenInvalid instead of showing a toast.
        String error = (String) data;
        if (!TextUtils.isEmpty(error)) {
            if ("用户Session已过期，请您重新登录".equals(error)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }

    }

    @Override
    public void setUploadData(Object data) {

    }

    @Override
    public void setUploadTokenData(Object data) {
    }

    @Override
    public void setGetAlbumListData(Object data) {
        // A null reply or null content leaves the current preview unchanged; otherwise the list is
        // replaced in place, since the adapter holds this same list object.
        if (data != null) {
            MineDataBean baseData = (MineDataBean) data;
            if (baseData.getContent() != null) {
                List<MediasBean> mediasBeanList = DataTransform.transformMedias(baseData.getContent());
                albumList.clear();
                albumList.addAll(mediasBeanList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setPostAlbum(Object data) {

    }

    @Override
    public void setPostAlbumDelete(Object data) {

    }

    @Override
    public void onGetCoverTokenSuccess(String token, String result) {

    }

    /**
     * The token arrives after IconUploadPresenter succeeds. Only then is the photo picked with
     * code 1003, else mImage, uploaded, and the score presenter is passed along for the reward.
     */
    @Override
    public void onGetCoverTokenSuccess(String token) {
        // With an empty token nothing is uploaded; each token creates a fresh score presenter,
        // which onDestroyView later destroys.
        if (!TextUtils.isEmpty(token)) {
            mAddScorePresenter = new AddScorePresenter(this);
            if (!mPhotoInfos.isEmpty()) {
                UploadUtil.uploadIcon(getContext(), mPhotoInfos, token, mIvStudentinfoIcon, mAddScorePresenter);
            } else {
                UploadUtil.uploadIcon(getContext(), mImage, token, mIvStudentinfoIcon, mAddScorePresenter);
            }
        }

    }

    @Override
    public void onScanLogin(ResultBean data) {
        // The reply is not read; any successful scan login opens the detail screen with a fixed
        // TAG.
        Intent scanIntent = new Intent(getContext(), MineDetailActivity.class);
        scanIntent.putExtra("TAG", "网页编辑");
        startActivity(scanIntent);
    }

    @Override
    public void onAddScoreSuccess(AddScoreBean data) {
        if (data != null) {
            // The application context is used, so the score toast does not depend on this
            // fragment's context.
            new ScoreToast().showScoreToast(getContext().getApplicationContext(), data.getKide(), data.getDetail(), data.getType(), data.getOperatePoint());
        }
    }

    public TakePhoto getTakePhoto() {
        // Created on first use and wrapped by TakePhotoInvocationHandler, so calls on the returned
        // object first pass through invoke for a permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // mImage is kept even when its path is empty, but only an image with an original path
        // starts an upload.
        mImage = result.getImage();
        if (mImage != null && !TextUtils.isEmpty(mImage.getOriginalPath())) {
            // Clearing the gallery list makes onGetCoverTokenSuccess upload mImage instead of an
            // older gallery pick.
            mPhotoInfos.clear();
            mUploadPresenter = new IconUploadPresenter(this);
            mUploadPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
            Map<String, String> map = new HashMap<>();
            // Uses the same key template as the gallery path, so both kinds of upload write to the
            // same per-user name.
            map.put("key", "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(getContext()).getUserId()));
            mUploadPresenter.setBody(map);
            mUploadPresenter.performAction();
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
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the call saved in invoke back to PermissionManager so that it can be resumed once
        // the permission is granted; invokeParam is null when no call is waiting.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    private InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The permission needed by the TakePhoto method is checked first; only a WAIT result
        // stores the call so that onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
