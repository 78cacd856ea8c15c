/*
 * Runs a two-step screen: the user first keeps or changes a nickname, then keeps or replaces an
 * avatar that is uploaded before the screen finishes with RESULT_OK. Clicks arrive through
 * onViewClicked, which swaps panel visibility, calls the presenter or opens the gallery. The
 * presenter answers through setUserInforSuccess and getUploadTokenSuccess. uploadToken,
 * mPhotoInfos and confirmPending are shared by the click handler, the gallery callback and the
 * token callback, and together decide whether a confirm uploads at once or waits for a token.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.contract.completeinformation.CompleteInforModel;
import com.sh.iwantstudy.contract.completeinformation.CompleteInforPresenter;
import com.sh.iwantstudy.contract.completeinformation.CompleteInformationContract;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UploadUtil;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdatePersonalInfoActivity extends SeniorBaseActivity<CompleteInforPresenter,CompleteInforModel> implements CompleteInformationContract.View {

    /**
     * Assigned by the view binder during bind and set to null again on unbind.
     */
    TextView tvUplNicktitle;
    EditText tvUplNickname;
    TextView tvUplNickedit;
    Button btnUplNickno;
    Button btnUplNickyes;
    LinearLayout llUplNickroot;
    TextView tvUplPictitle;
    CircleImageView ivUplPichead;
    Button btnUplPicno;
    Button btnUplPicyes;
    LinearLayout llUplPicroot;

    /**
     * Holds the photos from the latest gallery pick, replacing any earlier pick. While it is
     * empty, uploads fall back to the drawable shown in ivUplPichead.
     */
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();
    /**
     * Null until the presenter delivers a token. Each later token overwrites it, and a non-empty
     * value lets confirm upload straight away.
     */
    private String uploadToken;
    /**
     * Avatar address taken from the intent, or built in init when the intent has none, so after
     * init it is not empty.
     */
    private String isHeadPicUrl;
    private String fullName;
    /**
     * Set when confirm is pressed before a token exists, so getUploadTokenSuccess can replay that
     * confirm for a picked photo.
     */
    private boolean confirmPending;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_updatepersonalinfo;
    }

    @Override
    protected void init() {
        setTheme(R.style.ActionSheetStyleIOS7);
        fullName = getIntent().getStringExtra("fullName");
        tvUplNicktitle.setText("您当前的昵称为“"+PersonalHelper.getInstance(this).getUserName()+"”,参赛选手建议使用真实姓名为昵称");
        tvUplNickname.setText(""+fullName);
        isHeadPicUrl = getIntent().getStringExtra("isHeadPicUrl");
        if (!TextUtils.isEmpty(isHeadPicUrl)){
            PicassoUtil.loadUserIcon(isHeadPicUrl,"",ivUplPichead);
        }else {
            // The {userid} placeholder becomes the user id. Then "?" plus the user's random value
            // and a fixed image-size suffix are appended.
            String url = "http://cdn.avatar-host.example/pic_avatar_{userid}.jpg";
            url = url.replace("{userid}",PersonalHelper.getInstance(this).getUserId());
            url = url +"?"+ PersonalHelper.getInstance(this).getUserRandom();
            isHeadPicUrl = url + "&imageView2/3/w/500/h/500";
            PicassoUtil.loadUserIcon(isHeadPicUrl,"",ivUplPichead);
        }
    }

    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; only the six ids bound with listeners can reach
        // here.
        switch (view.getId()) {
            case R.id.tv_upl_nickedit:
                // Moves the cursor to the end of the existing text before editing is enabled; this
                // is skipped when the field is empty.
                if (!TextUtils.isEmpty(tvUplNickname.getText().toString())){
                    tvUplNickname.setSelection(tvUplNickname.getText().toString().length());
                }
                tvUplNickname.setEnabled(true);
                break;
            case R.id.btn_upl_nickno:
                llUplNickroot.setVisibility(View.GONE);
                llUplPicroot.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_upl_nickyes:
                // Calls the server only when the text differs from the stored user name. On that
                // path the panel switch waits for setUserInforSuccess, so the nickname panel stays
                // visible until the server confirms.
                if (!PersonalHelper.getInstance(this).getUserName().equals(tvUplNickname.getText().toString())){
                    Map<String,Object> map = new HashMap<>();
                    map.put("nickName",tvUplNickname.getText().toString());
                    mPresenter.postUserInfor(PersonalHelper.getInstance(this).getUserToken(),map);
                }else {
                    Log.e("upl","相同不去调用接口");
                    llUplNickroot.setVisibility(View.GONE);
                    llUplPicroot.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_upl_pichead:
                showGallery(mHanlderResultCallback);
                break;
            case R.id.btn_upl_picno:
                // Skipping the avatar still reports RESULT_OK to the caller.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_upl_picyes:

                // The first tap with no token only requests one; getUploadTokenSuccess then
                // uploads the picked photo or the current drawable, so a second tap is not needed.
                if (!TextUtils.isEmpty(uploadToken)) {
                    showLoadingDialog(UpdatePersonalInfoActivity.this, "数据加载中...   ");
                    UploadUtil.uploadIcon(UpdatePersonalInfoActivity.this,mPhotoInfos,uploadToken,ivUplPichead,new UploadUtil.OnUploadSuccessListener() {
                        @Override
                        public void onUploadSuccess() {
                            dismissDialog();
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }else {
                    confirmPending = true;
                    Map<String, String> map = new HashMap<>();
                    // The key names the avatar file by user id; for example, id 42 gives
                    // pic_avatar_42.jpg.
                    map.put("key", "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(this).getUserId()));
                    mPresenter.getUploadToken(PersonalHelper.getInstance(this).getUserToken(), map);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void loginSuccess(LoginBean info) {

    }

    private GalleryFinal.OnHanlderResultCallback mHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // The whole pick is kept for the upload, while only its first photo is shown as the
            // preview.
            mPhotoInfos.clear();
            mPhotoInfos.addAll(resultList);

            PicassoUtil.loadUserIcon(new File(resultList.get(0).getPhotoPath()),"",ivUplPichead);

            // A new token is requested after every pick; the picked photo is uploaded only
            // once confirm is pressed.
            Map<String, String> map = new HashMap<>();
            map.put("key", "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(UpdatePersonalInfoActivity.this).getUserId()));
            mPresenter.getUploadToken(PersonalHelper.getInstance(UpdatePersonalInfoActivity.this).getUserToken(), map);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    @Override
    public void getUploadTokenSuccess(String str) {
        // With a picked photo, this only uploads when confirm is already pending, by replaying
        // onViewClicked on btnUplPicyes, which now finds a token. Without a picked photo, the
        // token's arrival uploads the shown drawable and finishes.
        uploadToken = str;
        if (!mPhotoInfos.isEmpty()) {
            if (confirmPending) {
                onViewClicked(btnUplPicyes);
            }
            return;
        }
        if (!TextUtils.isEmpty(isHeadPicUrl)){
            Log.e("success","in");
            // Uploads the loaded avatar the image view shows;
            // nothing is uploaded if no image has loaded yet.
            if (ivUplPichead.getDrawable()!=null){
                showLoadingDialog(UpdatePersonalInfoActivity.this, "数据加载中...   ");
                UploadUtil.uploadIcon(UpdatePersonalInfoActivity.this,ivUplPichead.getDrawable(),uploadToken, new UploadUtil.OnUploadSuccessListener() {
                    @Override
                    public void onUploadSuccess() {
                        dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void setUserInforSuccess() {
        // The new nickname is stored locally only after the server accepts it, and then the avatar
        // panel replaces the nickname panel.
        PersonalHelper.getInstance(this).setUserName(tvUplNickname.getText().toString());
        llUplNickroot.setVisibility(View.GONE);
        llUplPicroot.setVisibility(View.VISIBLE);
    }

    @Override
    public void setErrorData(int code, Object errorMsg) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both analytics agents get a resume here and a matching pause in onPause, so these two
        // overrides must change together.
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
