/*
 * Shows a student's profile and lets the user edit it row by row. initData fills the views from
 * the UserDetailBean and icon URL in the fragment arguments, showing a placeholder text in a muted
 * color for empty values. onClick sends text fields, tags and phone binding to other activities,
 * and onActivityResult writes their results back. Gender, birthday and grade are chosen in popups,
 * sent through SetUserDetailPresenter and shown by setData once it succeeds. The avatar goes from
 * PopupIconSelectMenu to onHanlderSuccess, a TakePhoto crop, takeSuccess, an upload token request
 * and onGetCoverTokenSuccess, ending with the score reward in onAddScoreSuccess. TakePhoto needs
 * onCreate, onSaveInstanceState, activity results and permission results forwarded to it.
 */
package com.sh.iwantstudy.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.activity.mine.setting.BindingPhoneActivity;
import com.sh.iwantstudy.adpater.FindTagAdapter;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.iview.IAddScoreView;
import com.sh.iwantstudy.iview.IIconUploadView;
import com.sh.iwantstudy.iview.ISetUserDetailView;
import com.sh.iwantstudy.presenter.AddScorePresenter;
import com.sh.iwantstudy.presenter.IconUploadPresenter;
import com.sh.iwantstudy.presenter.SetUserDetailPresenter;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UploadUtil;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.PopupDataPicker;
import com.sh.iwantstudy.view.PopupIconSelectMenu;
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
 * 学生个人信息页面
 */
public class StudentInfoFragment extends BaseFragment implements ISetUserDetailView,
        GalleryFinal.OnHanlderResultCallback, IIconUploadView, IAddScoreView, TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = "StudentInfoFragment";

    /**
     * One of these is stored in tag when a picker opens, so setData knows which pending value to
     * show. Only their distinctness matters to this class.
     */
    public static final int TAG_GENDER = 10001; //性别
    public static final int TAG_BIRTHDAY = 10002; //生日
    public static final int TAG_GRADE = 10003; //年级

    /**
     * These view fields are filled by StudentInfoFragment$$ViewBinder and nulled again on unbind.
     * They therefore stay package-private and are valid only between bind and onDestroyView.
     */
    CircleImageView mIvStudentinfoIcon;
    TextView mTvStudentinfoNickname;
    TextView mTvStudentinfoSign;
    TextView mTvStudentinfoStudy;
    TextView mTvStudentinfoName;
    TextView mTvStudentinfoSex;
    TextView mTvStudentinfoBirthday;
    TextView mTvStudentinfoSchool;
    TextView mTvStudentinfoTel;
    TextView mTvStudentinfoTag2;
    TextView mTvStudentinfoTag3;
    TextView mTvStudentinfoTag5;
    TextView mTvStudentinfoTag6;
    TextView mTvStudentinfoTag7;
    TextView mTvStudentinfoTag8;
    TextView mTvStudentinfoTag9;
    TextView mTvStudentinfoTag11;
    ScrollView mScrollContainer;
    FlowTagLayout mFtlStudentinfoStudy;
    TextView mTvStudentinfiGrade;
    TextView mTvStudentinfoTese;
    FlowTagLayout mFtlTeacherinfoTese;

    /**
     * mAdapter feeds the study tags into mFtlStudentinfoStudy. mStudyingTags is the same list: it
     * is sent to ColumnActivity and replaced by its result.
     */
    private FindTagAdapter<TagsBean> mAdapter;
    private List<TagsBean> mStudyingTags;

    private FindTagAdapter<String> mTeseAdapter;
    /**
     * tese holds the feature tags as one comma-separated string. It is split for display and
     * passed unsplit to TeseTagActivity.
     */
    private String tese;

    private SetUserDetailPresenter mPresenter;
    private IconUploadPresenter mUploadPresenter;
    private AddScorePresenter presenter;

    /**
     * bean and mIconUrl come only from the arguments in initData, and the study row stays inactive
     * while bean is null.
     */
    private UserDetailBean bean;

    private String mIconUrl;

    /**
     * tag, birthday, gender and grade hold the last picker's kind and chosen value between the
     * picker callback and setData. The text views change only after the presenter reports success.
     */
    private int tag;
    private String birthday;
    private String gender;
    private String grade;
    private TakePhoto takePhoto;

    /**
     * A non-empty mPhotoInfos means the photo came through request code 1003. takeSuccess clears
     * it, so onGetCoverTokenSuccess then uploads mImage instead.
     */
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();

    /**
     * invokeParam is kept only when a permission check answers WAIT, so that
     * onRequestPermissionsResult can resume that TakePhoto call.
     */
    private InvokeParam invokeParam;
    private TImage mImage;

    /**
     * Creates the detail presenter first, with the user token, because every picker callback sends
     * through it. The rest runs only when both bean and mIconUrl are present; otherwise the views
     * keep their layout contents and neither tag adapter is created.
     */
    @Override
    protected void initData() {
        mPresenter = new SetUserDetailPresenter(this);
        mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());

        Bundle bundle = getArguments();

        if (bundle != null) {
            bean = (UserDetailBean) bundle.getSerializable("userDetail");
            mIconUrl = bundle.getString("iconUrl");
        }
        if (bean != null && mIconUrl != null) {
            Log.d(TAG, "iconUrl: " + mIconUrl);
            PicassoUtil.loadUserIcon("" + mIconUrl + "&imageView2/3/w/500/h/500", "", mIvStudentinfoIcon);
            // Each row gets either its value or a placeholder. getColorWithContent then compares
            // the text with that same placeholder to pick the color, so the two strings passed for
            // a row must be identical.
            mTvStudentinfoNickname.setText(TextUtils.isEmpty(bean.getNickName()) ? "请输入昵称" : bean.getNickName());
            getColorWithContent("请输入昵称", mTvStudentinfoNickname);

            mTvStudentinfoName.setText(TextUtils.isEmpty(bean.getRealName()) ? "请输入姓名" : bean.getRealName());
            getColorWithContent("请输入姓名", mTvStudentinfoName);

            mTvStudentinfoSign.setText(TextUtils.isEmpty(bean.getAutograph()) ? "请输入签名" : bean.getAutograph());
            getColorWithContent("请输入签名", mTvStudentinfoSign);

            mTvStudentinfoSex.setText(TextUtils.isEmpty(bean.getGender()) ? "请选择性别" : bean.getGender());
            getColorWithContent("请选择性别", mTvStudentinfoSex);

            // The year decides: with no year the placeholder shows even if month or day exist.
            // Month and day are appended with '-' only when present, so year 2005, month 3 and no
            // day gives "2005-3".
            mTvStudentinfoBirthday.setText(TextUtils.isEmpty(bean.getBirthYear()) ? "请选择生日" : String.format("%s%s%s",
                    bean.getBirthYear(),
                    TextUtils.isEmpty(bean.getBirthMonth()) ? "" : "-" + bean.getBirthMonth(),
                    TextUtils.isEmpty(bean.getBirthDay()) ? "" : "-" + bean.getBirthDay()));
            getColorWithContent("请选择生日", mTvStudentinfoBirthday);

            mTvStudentinfoSchool.setText(TextUtils.isEmpty(bean.getSchool()) ? "请填写你的学校名" : bean.getSchool());
            getColorWithContent("请填写你的学校名", mTvStudentinfoSchool);

            mTvStudentinfiGrade.setText(TextUtils.isEmpty(bean.getGrade()) ? "请选择年级" : bean.getGrade());
            getColorWithContent("请选择年级", mTvStudentinfiGrade);

            String phone = PersonalHelper.getInstance(getContext()).getUserPhone();
            if (!TextUtils.isEmpty(phone)) {
                // The stored phone is masked by keeping its first three characters and everything
                // from index 7 on. An 11-digit number such as 12345678901 shows as 123****8901.
                mTvStudentinfoTel.setText(String.format("%s****%s", phone.substring(0, 3), phone.substring(7, phone.length())));
            } else {
                mTvStudentinfoTel.setText("未绑定");
            }

            mAdapter = new FindTagAdapter<>(getContext(), FindTagAdapter.Type.STUDY);
            mFtlStudentinfoStudy.setAdapter(mAdapter);

            mStudyingTags = bean.getStudyingTags();

            // With tags, the prompt label turns INVISIBLE, keeping its space, while the flow
            // layout lists them. Without tags the flow layout is GONE and the label shows the
            // prompt.
            if (mStudyingTags != null && mStudyingTags.size() > 0) {
                mTvStudentinfoStudy.setVisibility(View.INVISIBLE);
                mAdapter.onlyAddAll(mStudyingTags);
            } else {
                mFtlStudentinfoStudy.setVisibility(View.GONE);
                mTvStudentinfoStudy.setText("请选择学习内容");
                mTvStudentinfoStudy.setVisibility(View.VISIBLE);
            }

            // The feature-tag adapter reuses the STUDY type but holds plain strings.
            mTeseAdapter = new FindTagAdapter<>(getContext(), FindTagAdapter.Type.STUDY);
            mFtlTeacherinfoTese.setAdapter(mTeseAdapter);
            tese = bean.getTese();

            if (!TextUtils.isEmpty(tese)) {
                mTvStudentinfoTese.setVisibility(View.GONE);
                mFtlTeacherinfoTese.setVisibility(View.VISIBLE);

                // split takes a regex, and "[,]" matches a single comma. Trailing empty parts are
                // dropped, so "a,b," gives two tags. A string made only of commas gives an empty
                // list, which the size check skips.
                List<String> teseList = Arrays.asList(tese.split("[,]"));
                if (teseList.size() > 0) {
                    mTeseAdapter.onlyAddAll(teseList);
                }
            } else {
                mTvStudentinfoTese.setText("请编辑特色标签");
                getColorWithContent("请编辑特色标签", mTvStudentinfoTese);
                mTvStudentinfoTese.setVisibility(View.VISIBLE);
                mFtlTeacherinfoTese.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces this instance's arguments with an empty Bundle. After that, initData finds no
     * "userDetail" and fills no views.
     */
    public void newInstance() {
        Bundle args = new Bundle();
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personalinfo_student;
    }

    /**
     * TakePhoto restores its saved state before super.onCreate. getTakePhoto creates the instance
     * on first use, so it already exists here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Presenters are destroyed before the views are unbound. ButterKnife.unbind nulls the view
     * fields, so callbacks that reach this fragment after this point find those fields null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null)
            mPresenter.destroy();
        if (mUploadPresenter != null)
            mUploadPresenter.destroy();

        if (presenter != null)
            presenter.destroy();

        ButterKnife.unbind(this);
    }

    //通过内容设置颜色
    private void getColorWithContent(String context, TextView tv) {
        if (context.equals(tv.getText().toString())) {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_tag_text));
        } else {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_item_text));
        }
    }

    /**
     * One Intent for PersonalInfoDetailActivity is built on every click and used by the nickname,
     * sign, name and school rows; other rows replace it or ignore it. Those rows pass three
     * extras: the text of a label view as "TAG", the current value (or "" when the placeholder
     * shows) as "originContent", and the placeholder as "hint".
     */
    public void onClick(View view) {
        Intent i = new Intent(getContext(), PersonalInfoDetailActivity.class);

        switch (view.getId()) {

            case R.id.rl_studentinfo_icon:

                // The menu receives this fragment as its GalleryFinal callback, so a chosen photo
                // comes back through onHanlderSuccess.
                PopupIconSelectMenu menu = new PopupIconSelectMenu(getActivity(), this);
                menu.showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.rl_studentinfo_nickname:
                i.putExtra("TAG", mTvStudentinfoTag2.getText().toString());
                i.putExtra("originContent", "请输入昵称".equals(mTvStudentinfoNickname.getText().toString()) ? "" : mTvStudentinfoNickname.getText().toString());
                i.putExtra("hint", "请输入昵称");
                startActivityForResult(i, Config.REQUEST_NICKNAME);
                break;
            case R.id.rl_studentinfo_sign:
                i.putExtra("TAG", mTvStudentinfoTag3.getText().toString());
                i.putExtra("originContent", "请输入签名".equals(mTvStudentinfoSign.getText().toString()) ? "" : mTvStudentinfoSign.getText().toString());
                i.putExtra("hint", "请输入签名");
                startActivityForResult(i, Config.REQUEST_SIGN);
                break;
            case R.id.rl_studentinfo_name:
                i.putExtra("TAG", mTvStudentinfoTag6.getText().toString());
                i.putExtra("originContent", "请输入姓名".equals(mTvStudentinfoName.getText().toString()) ? "" : mTvStudentinfoName.getText().toString());
                i.putExtra("hint", "请输入姓名");
                startActivityForResult(i, Config.REQUEST_NAME);
                break;
            case R.id.rl_studentinfo_sex:
                // tag is set before the popup opens. If the popup is dismissed nothing is sent,
                // and tag simply keeps this value.
                tag = TAG_GENDER;

                PopupSinglePicker singlePicker = new PopupSinglePicker(getActivity(), Config.DATA_SEX, new PopupSinglePicker.SinglePickerDataListener() {
                    @Override
                    public void setSinglePickerData(String selected) {
                        gender = selected;
                        Map<String, String> map = new HashMap<>();
                        map.put("gender", gender);
                        mPresenter.setBody(map);
                        mPresenter.performAction();
                    }
                });

                // A set value is preselected. With no value yet, a fixed default is preselected
                // and cancel is disabled, so the user has to confirm a gender.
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
                        // birthday keeps the joined text for setData, while the server gets the
                        // three parts as separate keys.
                        birthday = year + "-" + month + "-" + day;
                        Map<String, String> map = new HashMap<>();
                        map.put("birthYear", year);
                        map.put("birthMonth", month);
                        map.put("birthDay", day);
                        mPresenter.setBody(map);
                        mPresenter.performAction();
                    }
                });
                if (!"请选择生日".equals(mTvStudentinfoBirthday.getText().toString())) {

                    String content = mTvStudentinfoBirthday.getText().toString();
                    // The shown text is split on '-'. "2005-3-8" preselects all three parts, while
                    // a partial value such as "2005-3" keeps only the year and uses 1 for month
                    // and day. With no birthday the picker starts at 2000-1-1.
                    String[] strs = content.split("[-]");

                    if (strs.length == 3) {
                        dataPicker.setThreeLvlPickerSelected(strs[0], strs[1], strs[2]);
                    } else {
                        dataPicker.setThreeLvlPickerSelected(strs[0], "1", "1");
                    }
                } else {
                    dataPicker.setThreeLvlPickerSelected("2000", "1", "1");
                }
                dataPicker.showPopPicker(mScrollContainer);
                break;
            case R.id.rl_studentinfo_tel:
                String phone = PersonalHelper.getInstance(getContext()).getUserPhone();
                // Only an unbound phone opens the binding screen; with a stored number the tap
                // does nothing.
                if (TextUtils.isEmpty(phone)) {
                    i = new Intent(getContext(), BindingPhoneActivity.class);
                    startActivityForResult(i, Config.REQUEST_TEL);
                }
                break;
            case R.id.rl_studentinfo_school:
                i.putExtra("TAG", mTvStudentinfoTag9.getText().toString());
                i.putExtra("originContent", "请填写你的学校名".equals(mTvStudentinfoSchool.getText().toString()) ? "" : mTvStudentinfoSchool.getText().toString());
                i.putExtra("hint", "请填写你的学校名");
                startActivityForResult(i, Config.REQUEST_SCHOOL);
                break;
            case R.id.rl_studentinfo_grade:
                tag = TAG_GRADE;

                PopupSinglePicker gradePicker = new PopupSinglePicker(getActivity(), Config.DATA_GRADE, new PopupSinglePicker.SinglePickerDataListener() {
                    @Override
                    public void setSinglePickerData(String selected) {
                        grade = selected;
                        Map<String, String> map = new HashMap<>();
                        map.put("grade", grade);
                        mPresenter.setBody(map);
                        mPresenter.performAction();
                    }
                });

                if (!"请选择年级".equals(mTvStudentinfiGrade.getText().toString())) {
                    gradePicker.setSinglePickerSelected(mTvStudentinfiGrade.getText().toString());
                } else {
                    // An unset grade preselects the first entry of Config.DATA_GRADE. Unlike the
                    // gender picker, cancel stays enabled.
                    gradePicker.setSinglePickerSelected(Config.DATA_GRADE.get(0));
                }
                gradePicker.showPopPicker(mScrollContainer);
                break;
            case R.id.rl_studentinfo_tese:
                // The feature tag screen gets the current comma-separated string, which may be
                // null, and returns the edited one under REQUEST_TESE.
                i = new Intent(getContext(), TeseTagActivity.class);
                i.putExtra("tese", tese);
                startActivityForResult(i, Config.REQUEST_TESE);
                break;
            case R.id.rl_studentinfo_study:
                // The study row works only once bean has been loaded. A null tag list is replaced
                // by an empty ArrayList, so ColumnActivity always receives a list.
                if (bean != null) {
                    i = new Intent(getContext(), ColumnActivity.class);
                    i.putExtra("TAG", "studying");
                    if (mStudyingTags != null) {
                        i.putExtra("studyingTags", (Serializable) mStudyingTags);
                    } else {
                        i.putExtra("studyingTags", new ArrayList<TagsBean>());
                    }
                    startActivityForResult(i, Config.REQUEST_STUDY);
                }
                break;
        }
    }

    /**
     * Results count only when RESULT_OK comes with data. Request codes not listed here go to
     * TakePhoto with any result, so new codes for this fragment must be added to that check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != Config.REQUEST_STUDY && requestCode != Config.REQUEST_TESE && requestCode != Config.REQUEST_NICKNAME && requestCode != Config.REQUEST_SIGN
                && requestCode != Config.REQUEST_NAME && requestCode != Config.REQUEST_SCHOOL && requestCode != Config.REQUEST_TEL) {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // mStudyingTags takes whatever comes back, but the views change only for a
                // non-empty list. An empty result leaves the previous tags on screen.
                if (requestCode == Config.REQUEST_STUDY) { //学习内容
                    mStudyingTags = (List<TagsBean>) data.getSerializableExtra("studyingTags");

                    if (mStudyingTags != null && mStudyingTags.size() > 0) {
                        mFtlStudentinfoStudy.setVisibility(View.VISIBLE);
                        mTvStudentinfoStudy.setVisibility(View.GONE);
                        mAdapter.clearAndAddAll(mStudyingTags);
                    }

                } else if (requestCode == Config.REQUEST_TESE) { //特色标签
                    tese = data.getStringExtra("tese");

                    // An empty result clears the adapter and brings the prompt back, reversing the
                    // non-empty branch.
                    if (!TextUtils.isEmpty(tese)) {
                        mTvStudentinfoTese.setVisibility(View.GONE);
                        mFtlTeacherinfoTese.setVisibility(View.VISIBLE);
                        List<String> teseList = Arrays.asList(tese.split("[,]"));

                        if (teseList.size() > 0) {
                            mTeseAdapter.clearAndAddAll(teseList);
                        }
                    } else {
                        mTeseAdapter.clear();

                        mTvStudentinfoTese.setText("请编辑特色标签");
                        getColorWithContent("请编辑特色标签", mTvStudentinfoTese);
                        mTvStudentinfoTese.setVisibility(View.VISIBLE);
                        mFtlTeacherinfoTese.setVisibility(View.GONE);
                    }
                } else if (requestCode == Config.REQUEST_NICKNAME) {
                    // Returned content is shown as is. The color check then treats an empty value,
                    // or any value other than the placeholder, as a real value.
                    mTvStudentinfoNickname.setText(data.getStringExtra("content"));
                    getColorWithContent("请输入昵称", mTvStudentinfoNickname);
                } else if (requestCode == Config.REQUEST_SIGN) {
                    mTvStudentinfoSign.setText(data.getStringExtra("content"));
                    getColorWithContent("请输入签名", mTvStudentinfoSign);
                } else if (requestCode == Config.REQUEST_NAME) {
                    mTvStudentinfoName.setText(data.getStringExtra("content"));
                    getColorWithContent("请输入姓名", mTvStudentinfoName);
                } else if (requestCode == Config.REQUEST_SCHOOL) {
                    mTvStudentinfoSchool.setText(data.getStringExtra("content"));
                    getColorWithContent("请填写你的学校名", mTvStudentinfoSchool);
                } else if (requestCode == Config.REQUEST_TEL) {
                    // Nothing from the tel result's extras is used here. The number is read again
                    // from PersonalHelper and masked as in initData.
                    String phone = PersonalHelper.getInstance(getContext()).getUserPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        mTvStudentinfoTel.setText(String.format("%s****%s", phone.substring(0, 3), phone.substring(7, phone.length())));
                    } else {
                        mTvStudentinfoTel.setText("未绑定");
                    }
                }
            }
        }
        // super runs for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state into the same Bundle it reads back in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Called when the SetUserDetailPresenter request succeeds. Only the picker rows are updated
     * here, chosen by tag; text rows are updated in onActivityResult instead.
     */
    @Override
    public void setData(Object data) {
        ResultBean resultBean = (ResultBean) data;

        if (tag == TAG_BIRTHDAY) {
            mTvStudentinfoBirthday.setText(birthday);
            getColorWithContent("请选择生日", mTvStudentinfoBirthday);
        } else if (tag == TAG_GENDER) {
            mTvStudentinfoSex.setText(gender);
            getColorWithContent("请选择性别", mTvStudentinfoSex);
        } else if (tag == TAG_GRADE) {
            mTvStudentinfiGrade.setText(grade);
            getColorWithContent("请选择年级", mTvStudentinfiGrade);
        }
    }

    @Override
    public void setErrorData(Object data) {
        String msg = (String) data;

        if (!TextUtils.isEmpty(msg)) {
            // A session-expired message that matches exactly triggers showTokenInvalid. Other
            // non-empty messages become a toast, and empty ones are dropped.
            if ("用户Session已过期，请您重新登录".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }

    @Override
    public void onGetCoverTokenSuccess(String token, String resultPath) {

    }

    /**
     * Camera and gallery picks are not uploaded directly. The first photo is cropped square into a
     * new file named by the current millis in the crop folder, and the crop result comes back
     * through TakePhoto to takeSuccess, which starts the upload.
     */
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (reqeustCode == PopupIconSelectMenu.REQUEST_CODE_CAMERA
                || reqeustCode == PopupIconSelectMenu.REQUEST_CODE_GALLERY) {
            Log.d(TAG, "onHanlderSuccess: " + resultList.get(0).getPhotoPath());
            String dir = Environment.getExternalStorageDirectory() + "/5151study/crop/";
            // An aspect of 500 by 500 is a 1:1 ratio, and setWithOwnCrop(true) makes TakePhoto use
            // its own crop screen.
            CropOptions options = new CropOptions.Builder().setAspectX(500).setAspectY(500).setWithOwnCrop(true).create();

            // The crop runs only when both FileUtil checks return true. Otherwise, or when onCrop
            // throws a TException, nothing else happens and the user gets no message.
            if (FileUtil.isDirectoryExists(dir)) {
                String path = dir + System.currentTimeMillis() + ".jpg";
                if (FileUtil.isFileExists(path)) {
                    Uri input = Uri.fromFile(new File(resultList.get(0).getPhotoPath()));
                    Uri output = Uri.fromFile(new File(path));

                    try {
                        getTakePhoto().onCrop(input, output, options);
                    } catch (TException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (reqeustCode == 1003) { //修改图片
            mPhotoInfos.clear();
            mPhotoInfos.addAll(resultList);

            mUploadPresenter = new IconUploadPresenter(this);
            mUploadPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());

            Map<String, String> map = new HashMap<>();
            // The key is fixed per user, so user id 42 gives pic_avatar_42.jpg and every new
            // avatar upload uses the same key.
            map.put("key", "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(getContext()).getUserId()));

            mUploadPresenter.setBody(map);
            mUploadPresenter.performAction();
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    /**
     * Runs after the upload token request. With a token, the photo picked with code 1003, else
     * the image from takeSuccess, is uploaded and the icon view is updated. The score presenter is
     * passed along for the points reward.
     */
    @Override
    public void onGetCoverTokenSuccess(String token) {
        // An empty token ends the flow silently. A new AddScorePresenter is made for each upload
        // and handed to UploadUtil, along with the icon view to update.
        if (!TextUtils.isEmpty(token)) {
            presenter = new AddScorePresenter(this);
            if (!mPhotoInfos.isEmpty()) {
                UploadUtil.uploadIcon(getContext(), mPhotoInfos, token, mIvStudentinfoIcon, presenter);
            } else {
                UploadUtil.uploadIcon(getContext(), mImage, token, mIvStudentinfoIcon, presenter);
            }
        }
    }

    @Override
    public void onAddScoreSuccess(AddScoreBean bean) {
        // A null bean shows nothing. Otherwise the score toast gets the application context and
        // four values from the bean.
        if (bean != null) {
            ScoreToast scoreToast = new ScoreToast();
            scoreToast.showScoreToast(getContext().getApplicationContext(), bean.getKide(), bean.getDetail(), bean.getType(),
                    bean.getOperatePoint());
        }
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // The TakePhotoImpl is wrapped by TakePhotoInvocationHandler with this fragment as
        // InvokeListener, so calls on the returned TakePhoto pass through invoke for a permission
        // check first. The instance is created once and reused.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // A result counts only if it has an image with a non-empty original path. Clearing
        // mPhotoInfos makes onGetCoverTokenSuccess take the mImage branch, even if an earlier 1003
        // pick left photos there.
        if (result.getImage() != null && !TextUtils.isEmpty(result.getImage().getOriginalPath())) {
            mImage = result.getImage();

            //上传图片
            mPhotoInfos.clear();

            mUploadPresenter = new IconUploadPresenter(this);
            mUploadPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());

            Map<String, String> map = new HashMap<>();
            map.put("key", "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(getContext()).getUserId()));

            mUploadPresenter.setBody(map);
            mUploadPresenter.performAction();
        }
    }

    /**
     * Failed captures are ignored and no message is shown; takeCancel below does the same for
     * cancelled ones.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager matches the result to its request, and the invokeParam saved in invoke
        // lets it resume the call that was waiting on that permission.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending. Only then is invokeParam stored, replacing
        // any earlier one, and the type is returned to the caller inside TakePhoto.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
