/*
 * Runs the profile-completion screen. If no token is stored, it first signs the user in with the
 * phone and password extras; it then lets the user set nickname, sex, birth date, study interests
 * and avatar, and posts them to the server. A successful login stores the session in
 * PersonalHelper and queues MSG_SET_ALIAS, so that mHandler registers a JPush alias tagged with
 * the user type. An avatar goes from PopupIconSelectMenu into onHanlderSuccess, optionally through
 * a TakePhoto crop into takeSuccess, then through getUploadToken to getUploadTokenSuccess, which
 * uploads it. Interests come back from ColumnActivity in onActivityResult, and btn_complete posts
 * the whole form, ending in setUserInforSuccess.
 */
package com.sh.iwantstudy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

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
import com.sh.iwantstudy.App;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.ColumnActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.adpater.InterestHLAdapter;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.completeinformation.CompleteInforModel;
import com.sh.iwantstudy.contract.completeinformation.CompleteInforPresenter;
import com.sh.iwantstudy.contract.completeinformation.CompleteInformationContract;
import com.sh.iwantstudy.iview.IAddScoreView;
import com.sh.iwantstudy.presenter.AddScorePresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PhoneInfoUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UploadUtil;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.DateYmdPicker;
import com.sh.iwantstudy.view.HorizontalListView;
import com.sh.iwantstudy.view.PopupIconSelectMenu;
import com.sh.iwantstudy.view.ScoreToast;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the view for CompleteInforPresenter, the GalleryFinal result callback, the add-score
 * view, the TakePhoto result listener and the permission InvokeListener. mPresenter and
 * loadingDialog are not declared here; they come from the superclass chain.
 */
public class CompleteInformationActivity extends SeniorBaseActivity<CompleteInforPresenter, CompleteInforModel>
        implements CompleteInformationContract.View, GalleryFinal.OnHanlderResultCallback, IAddScoreView, TakePhoto.TakeResultListener, InvokeListener
{

    private static final String TAG = "CIA";
    CircleImageView mIvUploadHead;
    RadioGroup mRgSexChoose;
    DateYmdPicker mDypPicker;
    TextView mTvName;
    ScrollView mScrollContainer;


    /**
     * Holds the photos picked under request code 1003; when it is non-empty they are uploaded in
     * place of mImage. takeSuccess empties it so that a cropped image takes over.
     */
    private List <PhotoInfo> mPhotoInfos = new ArrayList <>();
    private AddScorePresenter addScorePresenter;
    /**
     * Last image returned by TakePhoto; getUploadTokenSuccess uploads it only when mPhotoInfos is
     * empty.
     */
    private TImage mImage;

    TextView mTvInterest;
    HorizontalListView mHlInterest;
    private InterestHLAdapter mAdapter;
    /**
     * Interests chosen in ColumnActivity; the list is shown through mAdapter and passed back as
     * the studyingTags extra each time ColumnActivity is opened.
     */
    private List <TagsBean> mStudyingTags = new ArrayList <>();
    /**
     * Ids sent as studyingTagIds in the profile post; null until ColumnActivity returns a result,
     * in which case the key is left out.
     */
    private int[] mStudyingTagIds;

    /*Handler*/
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Created lazily by getTakePhoto; callers go through that method rather than reading the
     * field.
     */
    private TakePhoto takePhoto;
    /**
     * Set only while a TakePhoto call waits for a permission answer, so that
     * onRequestPermissionsResult can hand it back to PermissionManager.
     */
    private InvokeParam invokeParam;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // TakePhoto gets the saved bundle to restore its own state; onSaveInstanceState writes
        // that state into the same bundle.
        getTakePhoto().onCreate(savedInstanceState); //必须
        super.onCreate(savedInstanceState);

    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_completeinformation;
    }

    @Override
    protected void init()
    {
        // With no stored token the screen logs in from the phone and password extras. With a
        // token, it fills the form from the name and sex extras and loads the avatar for the
        // stored user id.
        if (TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken()))//判断是否已经登录过
        {
            if (getIntent() != null)
            {
                String phone = getIntent().getStringExtra("phone");
                String password = getIntent().getStringExtra("password");
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password))
                {
                    Map <String, String> map = new HashMap <>();
                    map.put("phone", phone);
                    map.put("password", password);
                    map.put("info", PhoneInfoUtil.getInfo(getApplicationContext()));
                    // showLoadingDialog reuses loadingDialog if one exists; mHandler calls
                    // dismissDialog once loginSuccess has queued the alias message.
                    showLoadingDialog();
                    mPresenter.login(map);
                } else
                {
                    // Without both credentials there is no way to log in, so the user is sent to
                    // UserInterfaceActivity and every activity tracked by AppManager is finished.
                    startActivity(new Intent(this, UserInterfaceActivity.class));
                    AppManager.getAppManager().finishAllActivity();
                }
            }
        } else
        {
            if (getIntent() != null)
            {
                String name = getIntent().getStringExtra("name");
                String sex = getIntent().getStringExtra("sex");
                mTvName.setText(name);
                if (TextUtils.isEmpty(name))
                {
                    // An empty name is drawn in the light hint colour and a real name in black;
                    // loginSuccess applies the same rule.
                    mTvName.setTextColor(ContextCompat.getColor( CompleteInformationActivity.this , R.color.color_cbcbcb));
                } else
                {
                    mTvName.setTextColor(ContextCompat.getColor( CompleteInformationActivity.this , R.color.black));
                }
                // Any sex value other than "女", including null, selects the male button.
                mRgSexChoose.check("女".equals(sex) ? R.id.rb_sex_female : R.id.rb_sex_male);
                PicassoUtil.loadImageResizeCircleCenterCrop(UrlFactory.getUserIcon(this, PersonalHelper.getInstance(this)
                        .getUserId()), R.mipmap.icon_ci_upload, R.mipmap.icon_ci_upload, Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR, mIvUploadHead);
            }
        }

        // The listener only logs; the sex that is sent is read from the checked button when
        // btn_complete is pressed.
        mRgSexChoose.setOnCheckedChangeListener(( group, checkedId ) -> {
            Log.d(TAG, "onCheckedChanged: " + ((RadioButton) findViewById(mRgSexChoose.getCheckedRadioButtonId())).getText()
                                                                                                                  .toString());
        });
        mAdapter = new InterestHLAdapter(this, mStudyingTags);
        // Tapping any interest opens ColumnActivity the same way tv_interest does, and the answer
        // comes back to onActivityResult under Config.REQUEST_STUDY.
        mHlInterest.setOnItemClickListener(( parent, view, position, id ) -> {
            Intent intent = new Intent(this, ColumnActivity.class);
            intent.putExtra("TAG", "completeInformation");
            if (mStudyingTags != null)
            {
                intent.putExtra("studyingTags", (Serializable) mStudyingTags);
            } else
            {
                mStudyingTags = new ArrayList <>();
                intent.putExtra("studyingTags", (Serializable) mStudyingTags);
            }
            startActivityForResult(intent, Config.REQUEST_STUDY);
        });
        mHlInterest.setAdapter(mAdapter);
        Calendar calendar = Calendar.getInstance();
        // Years run from 1900 to the current year and the picker starts on today. Calendar.MONTH
        // counts from 0, so the +1 turns March (2) into 3.
        mDypPicker.setRange(1900, calendar.get(Calendar.YEAR));
        mDypPicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // addScorePresenter exists only after an upload token has arrived, hence the null check.
        if (addScorePresenter != null) addScorePresenter.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // For request code 1004, cancelled results and results without data are ignored here.
        // Every other result, with or without data, is passed to the photo helper.
        if (requestCode != Config.REQUEST_STUDY || resultCode == RESULT_OK && data != null)
        {
            // A tag result replaces the contents of mStudyingTags in place and stores the ids. The
            // list is shown and the text prompt hidden only when the returned list has entries; an
            // empty result leaves the visibility as it was.
            if(requestCode == Config.REQUEST_STUDY){
                mStudyingTags.clear();
                mStudyingTags.addAll((List <TagsBean>) data.getSerializableExtra("studyingTags"));
                mStudyingTagIds = data.getIntArrayExtra("studyingTagIds");
                if (mStudyingTags != null&&mStudyingTags.size()>0){
                    mHlInterest.setVisibility(View.VISIBLE);
                    mTvInterest.setVisibility(View.GONE);
                    mAdapter.refresh(this, mStudyingTags);
                }
            } else{
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
            }
        }
        // super is called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // TakePhoto saves its state into the same bundle that onCreate passes back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
        // Back opens MainActivity and finishes this screen, so the profile can be skipped.
        // Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;

        } else
            return super.onKeyDown(keyCode, event);
    }


    @Override
    public void setData( Object data )
    {

    }

    /**
     * Creates the progress dialog on first use and shows it if it is hidden; the message is set
     * again on every call.
     */
    private void showLoadingDialog()
    {
        if (loadingDialog == null)
        {
            loadingDialog = new CustomProgressDialog(this, R.style.CustomProgressDialog);
        }
        if (!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
        loadingDialog.setMessage("登录中...   ");
    }

    @Override
    public void loginSuccess( LoginBean loginBean )
    {
        // Mirrors the logged-in branch of init, then saves the token, user id (from getNumber),
        // type and name in PersonalHelper. A null or empty token, type or name is stored as an
        // empty string.
        mTvName.setText(loginBean.getName());
        if (TextUtils.isEmpty(loginBean.getName()))
        {
            mTvName.setTextColor(ContextCompat.getColor( CompleteInformationActivity.this , R.color.color_cbcbcb));
        } else
        {
            mTvName.setTextColor(ContextCompat.getColor( CompleteInformationActivity.this , R.color.black));
        }
        mRgSexChoose.check("女".equals(loginBean.getGender()) ? R.id.rb_sex_female : R.id.rb_sex_male);

        PersonalHelper mUserInfor = PersonalHelper.getInstance(CompleteInformationActivity.this);

        mUserInfor.setUserToken(TextUtils.isEmpty(loginBean.getToken()) ? "" : loginBean.getToken());
        mUserInfor.setUserId(String.valueOf(loginBean.getNumber()));
        mUserInfor.setUserType(TextUtils.isEmpty(loginBean.getType()) ? "" : loginBean.getType());
        mUserInfor.setUserName(!TextUtils.isEmpty(loginBean.getName()) ? loginBean.getName() : "");

        // The Umeng profile sign-in and the push alias both use the user number as a string.
        MobclickAgent.onProfileSignIn(String.valueOf(loginBean.getNumber()));

        // Alias registration goes through mHandler so that the callback below can post the same
        // message again.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, String.valueOf(loginBean.getNumber())));

    }

    /**
     * 别名
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback()
    {
        // Code 0 is success and 6002 is a timeout. On 6002 the same alias is posted to mHandler
        // again, so each timeout starts another attempt.
        @Override
        public void gotResult( int code, String alias, Set <String> tags )
        {
            switch (code)
            {
                case 0:
                    Log.e(TAG, "Set tag and alias success");
                    break;

                case 6002:
                    Log.e(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟 1 秒后通过 Handler 重新设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }

        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the JPush call and dismissDialog run there.
     */
    private final Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage( Message msg )
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case MSG_SET_ALIAS:
                    Log.e(TAG, "Set alias in handler.");
                    // 主动调用极光推送方法,设置别名,集合(注意，极光平台设置别名会覆盖以前的别名和分组)
                    String obj = (String) msg.obj;
                    Log.e("msgss", obj + " " + PersonalHelper.getInstance(CompleteInformationActivity.this).getUserType());
                    Set <String> set = new HashSet <>();
                    // The tag set has one entry: the user type that loginSuccess stored just
                    // before posting the message.
                    set.add(PersonalHelper.getInstance(CompleteInformationActivity.this).getUserType());
                    JPushInterface.setAliasAndTags(App.getAppContext(), obj, set, mAliasCallback);
                    // dismissDialog is called on every attempt, retries included.
                    dismissDialog();
                    break;
                default:
                    Log.e(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    public void getUploadTokenSuccess( String token )
    {
        // An empty upload token stops the upload silently. A new AddScorePresenter is made for
        // each upload and destroyed in onDestroy. The photo picked with code 1003 is uploaded,
        // else mImage.
        if (TextUtils.isEmpty(token)) return;
        addScorePresenter = new AddScorePresenter(this);
        if (!mPhotoInfos.isEmpty())
        {
            UploadUtil.uploadIcon(CompleteInformationActivity.this, mPhotoInfos, token, mIvUploadHead, addScorePresenter);
        } else
        {
            UploadUtil.uploadIcon(CompleteInformationActivity.this, mImage, token, mIvUploadHead, addScorePresenter);
        }

    }

    @Override
    public void setUserInforSuccess()
    {
        // The name shown on screen is saved locally only after the server accepts the post. The
        // dialog is then closed and released, so a later post creates a fresh one.
        PersonalHelper.getInstance(CompleteInformationActivity.this).setUserName(mTvName.getText().toString());
        if (loadingDialog != null)
        {
            if (loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void setErrorData( int code, Object obj )
    {
        // obj is cast to String in both branches; for a token-invalid code only showTokenInvalid
        // runs.
        String errorCode = (String) obj;
        if (code == Config.CODE_TOKEN_INVALID)
        {
            showTokenInvalid();
        } else
        {
            ToastMgr.show(errorCode);
        }
    }

    @Override
    public void setErrorData( Object data )
    {

    }

    /**
     * Single handler for the five views wired by the view binder; it chooses the action by view
     * id.
     */
    public void onClick( View view )
    {
        switch (view.getId())
        {
            case R.id.iv_upload_head:
                new PopupIconSelectMenu(this, this).showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.tv_edit:
                View mNameEdit = LayoutInflater.from(this).inflate(R.layout.layout_add_tags, null);
                Dialog dialog = new Dialog(this, R.style.MyDialog);
                dialog.setContentView(mNameEdit);
                dialog.setCanceledOnTouchOutside(false); //点击边缘不消失
                dialog.show();
                EditText mEtDialogContent = (EditText) mNameEdit.findViewById(R.id.et_dialog_content);
                Button cancelBtn = (Button) mNameEdit.findViewById(R.id.btn_dialog_cancel);
                Button okBtn = (Button) mNameEdit.findViewById(R.id.btn_dialog_confirm);
                TextView tvDialogTitle = (TextView) mNameEdit.findViewById(R.id.tv_dialog_title);
                tvDialogTitle.setText("取个好听的名字吧");
                // The placeholder text is not copied into the field, so the editor starts empty
                // when no name has been set.
                if (!"取个好听的名字吧".equals(mTvName.getText().toString())) mEtDialogContent.setText(mTvName.getText());

                okBtn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick( View view )
                    {
                        // Accepts 2 to 8 characters as counted by String.length. For example, a
                        // two-character name passes and a nine-character name is refused; after a
                        // refusal the dialog stays open.
                        if (TextUtils.isEmpty(mEtDialogContent.getText().toString()))
                        {
                            ToastMgr.show("请输入内容");
                        } else if (mEtDialogContent.getText().toString().length() > 8 || mEtDialogContent.getText()
                                                                                                        .toString()
                                                                                                        .length() < 2)
                        {
                            ToastMgr.show("昵称长度2~8个汉字");
                        } else
                        {
                            mTvName.setText(mEtDialogContent.getText().toString());
                            // An accepted name switches to the normal text colour.
                            mTvName.setTextColor(ContextCompat.getColor( CompleteInformationActivity.this , R.color.color_323232));
                            dialog.dismiss();
                        }
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick( View view )
                    {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.btn_complete:
                // Only fields that have values are sent. The nickname is skipped when empty or
                // still the placeholder, gender is the checked button's label, and the birth-date
                // parts are sent as strings.
                Map <String, Object> hashMap = new HashMap <>();
                if (!TextUtils.isEmpty(mTvName.getText().toString()) && !mTvName.getText()
                                                                                .toString()
                                                                                .equals("取个好听的名字吧"))
                {
                    Log.d(TAG, "onClick: " + mTvName.getText().toString());
                    hashMap.put("nickName", mTvName.getText().toString());
                }
                if (mRgSexChoose.getCheckedRadioButtonId() != -1)
                {
                    Log.d(TAG, "onClick: " + mRgSexChoose.getCheckedRadioButtonId());
                    hashMap.put("gender", ((RadioButton) findViewById(mRgSexChoose.getCheckedRadioButtonId())).getText().toString());
                }
                if (mDypPicker != null)
                {
                    Log.d(TAG, "onClick: " + mDypPicker.getSelectedYear() + "-" + mDypPicker
                            .getSelectedMonth() + "-" + mDypPicker.getSelectedDay());
                    hashMap.put("birthYear", String.valueOf(mDypPicker.getSelectedYear()));
                    hashMap.put("birthMonth", String.valueOf(mDypPicker.getSelectedMonth()));
                    hashMap.put("birthDay", String.valueOf(mDypPicker.getSelectedDay()));
                }
                if (mStudyingTagIds != null && mStudyingTagIds.length > 0)hashMap.put("studyingTagIds", mStudyingTagIds);
                // With an empty map nothing is posted and no dialog appears. Otherwise a new
                // dialog replaces loadingDialog before the post.
                if (hashMap.size() > 0)
                {
                    loadingDialog = new CustomProgressDialog(this);
                    loadingDialog.setMessage("资料上传中...   ");
                    loadingDialog.show();
                    mPresenter.postUserInfor(PersonalHelper.getInstance(CompleteInformationActivity.this)
                                                           .getUserToken(), hashMap);
                }
                break;
            case R.id.btn_cancel:
                // Unlike back, this opens MainActivity without finishing this screen.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_interest:
                Intent intent = new Intent(this, ColumnActivity.class);
                intent.putExtra("TAG", "completeInformation");
                // A null list is replaced by an empty one, so the studyingTags extra is never
                // null.
                if (mStudyingTags != null)
                {
                    intent.putExtra("studyingTags", (Serializable) mStudyingTags);
                } else
                {
                    mStudyingTags = new ArrayList <>();
                    intent.putExtra("studyingTags", (Serializable) mStudyingTags);
                }
                startActivityForResult(intent, Config.REQUEST_STUDY);
                break;
        }
    }

    /*照片选择回调*/
    @Override
    public void onHanlderFailure( int requestCode, String errorMsg )
    {
    }

    @Override
    public void onHanlderSuccess( int reqeustCode, List <PhotoInfo> resultList )
    {
        // Camera and gallery results go to a square crop (500 by 500 aspect) into a timestamped
        // file under the crop folder on external storage. Result code 1003 instead uploads the
        // picked photos directly.
        switch (reqeustCode)
        {
            case PopupIconSelectMenu.REQUEST_CODE_CAMERA:
            case PopupIconSelectMenu.REQUEST_CODE_GALLERY:
                Log.d(TAG, "onHanlderSuccess: " + resultList.get(0).getPhotoPath());
                String cropDir = Environment.getExternalStorageDirectory() + "/5151study/crop/";
                CropOptions options = new CropOptions.Builder().setAspectX(500).setAspectY(500).setWithOwnCrop(true)
                                                               .create();
                // The crop starts only when FileUtil reports both the folder and the new file path
                // as existing; otherwise the pick is dropped. A TException is only printed.
                if (FileUtil.isDirectoryExists(cropDir))
                {
                    String cropPath = cropDir + System.currentTimeMillis() + ".jpg";
                    if (FileUtil.isFileExists(cropPath))
                    {
                        Uri imageUri = Uri.fromFile(new File(resultList.get(0).getPhotoPath()));
                        Uri cropUri = Uri.fromFile(new File(cropPath));
                        try
                        {
                            // A finished crop comes back through TakePhoto to takeSuccess.
                            getTakePhoto().onCrop(imageUri, cropUri, options);
                        } catch (TException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 1003:
                mPhotoInfos.clear();
                mPhotoInfos.addAll(resultList);
                Map <String, String> map = new HashMap <>();
                // The storage key is the fixed name pic_avatar_<userId>.jpg; for example, user 42
                // gets pic_avatar_42.jpg.
                map.put("key", "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(CompleteInformationActivity.this)
                                                                                           .getUserId()));
                mPresenter.getUploadToken(PersonalHelper.getInstance(CompleteInformationActivity.this).getUserToken(), map);
                break;
        }
    }

    /*加分成功*/
    @Override
    public void onAddScoreSuccess( AddScoreBean addScoreBean )
    {
        // Shows the points toast that AddScorePresenter reports; a null bean shows nothing.
        if (addScoreBean != null)
        {
            ScoreToast scoreToast = new ScoreToast();
            scoreToast.showScoreToast(getApplicationContext(), addScoreBean.getKide(), addScoreBean.getDetail(), addScoreBean.getType(), addScoreBean.getOperatePoint());
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Umeng and Tencent analytics are resumed here and paused in onPause, keeping both session
        // counts in step.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    public void takeSuccess( TResult result )
    {
        mImage = result.getImage();
        // A result with no image or no original path is ignored. Otherwise mPhotoInfos is cleared
        // so that getUploadTokenSuccess uploads mImage.
        if (mImage != null && !TextUtils.isEmpty(mImage.getOriginalPath()))
        {
            mPhotoInfos.clear();
            Map <String, String> map = new HashMap <>();
            map.put("key", "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(CompleteInformationActivity.this)
                                                                                       .getUserId()));
            mPresenter.getUploadToken(PersonalHelper.getInstance(CompleteInformationActivity.this).getUserToken(), map);
        }
    }

    @Override
    public void takeFail( TResult result, String msg )
    {
    }

    @Override
    public void takeCancel()
    {

    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission answer is turned into a type and passed, with the stored invokeParam, to
        // PermissionManager.handlePermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto()
    {
        if (takePhoto == null)
        {
            // The TakePhotoImpl is wrapped by TakePhotoInvocationHandler, bound to this activity,
            // so calls through takePhoto pass through invoke first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke( InvokeParam invokeParam )
    {
        // Checks the permission needed by the method being called. WAIT means a request is
        // pending, so the call's parameters are kept in invokeParam for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type))
        {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
