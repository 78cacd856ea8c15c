/*
 * Shows an organisation's profile and lets the user edit it. The header, text rows and album grid
 * are filled from the UserDetailBean and icon URL passed as arguments, and the presenter is asked
 * for one page of album items. Tapping a row either opens an editor activity, whose text comes
 * back through onActivityResult, or opens an icon picker. A picked icon goes through
 * onHanlderSuccess, a TakePhoto crop, takeSuccess, a cover-upload token from the presenter and
 * then UploadUtil. mPhotoInfos and mImage carry the chosen image between these callbacks.
 * TakePhoto calls go through a permission proxy, and invokeParam carries the pending call from
 * invoke to onRequestPermissionsResult.
 */
package com.sh.iwantstudy.activity.mine.org;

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
import android.widget.ImageView;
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
import com.sh.iwantstudy.activity.common.CommonAlbumActivity;
import com.sh.iwantstudy.activity.mine.PersonalInfoDetailActivity;
import com.sh.iwantstudy.activity.mine.org.contract.OrgInfoContract;
import com.sh.iwantstudy.activity.mine.org.contract.OrgInfoModel;
import com.sh.iwantstudy.activity.mine.org.contract.OrgInfoPresenter;
import com.sh.iwantstudy.adpater.CommonAlbumAdapter;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.SimpleUrlBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.DataTransform;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UploadUtil;
import com.sh.iwantstudy.view.GridItemDecoration;
import com.sh.iwantstudy.view.PopupIconSelectMenu;
import com.sh.iwantstudy.view.ScoreToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrgInfoFragment extends SeniorBaseFragment<OrgInfoPresenter, OrgInfoModel>
        implements OrgInfoContract.View, GalleryFinal.OnHanlderResultCallback, TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = "OrgInfoFragment";
    /**
     * currentType holds one of these two values and decides what onHanlderSuccess does with a
     * picked photo. TYPE_ICON sends it to cropping; any other value uploads the whole list
     * directly.
     */
    public static final int TYPE_ICON = 1;
    public static final int TYPE_INTRO = 2;
    ScrollView mScrollContainer;
    CircleImageView mIvAinfoIcon;
    TextView mTvAinfoNickname;
    TextView mTvAinfoAutograph;
    TextView mTvAinfoIntro;
    TextView mTvAinfoAddress;
    TextView mTvAinfoTel;
    TextView mTvAinfoTag2;
    TextView mTvAinfoTag3;
    TextView mTvAinfoTag4;
    TextView mTvAinfoTag6;
    RecyclerView mFtlAinfoAlbum;
    TextView mTvAinfoPicIntro;
    ImageView mIvOrgPic;
    private UserDetailBean bean;
    private String mIconUrl;
    private CommonAlbumAdapter adapter;
    /**
     * page stays 0 and size stays 4 throughout this class, so every album request asks for the
     * same first page of four items, one row of the four-column grid.
     */
    private int page = 0;
    private int size = 4;
    /**
     * These are the photos waiting for a cover upload. getCoverUploadToken uploads this list when
     * it is non-empty, and otherwise uploads mImage.
     */
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();
    private List<MediasBean> albumList = new ArrayList<>();
    private int currentType = TYPE_ICON;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates TakePhoto through the lazy getter and lets it restore the state it wrote in
        // onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bean = (UserDetailBean) bundle.getSerializable("userDetail");
            mIconUrl = bundle.getString("iconUrl");
        }
        if (bean != null && mIconUrl != null) {
            // A fixed query suffix is appended with "&", so mIconUrl is expected to already carry
            // a query string.
            PicassoUtil.loadUserIcon(mIconUrl + "&imageView2/3/w/500/h/500", bean.getGender(), mIvAinfoIcon);
            // Each text row shows its placeholder when the field is empty. getColorWithContent
            // must run after setText, because it compares the text now on screen with that
            // placeholder.
            mTvAinfoNickname.setText(TextUtils.isEmpty(bean.getNickName()) ? "请输入名称" : bean.getNickName());
            getColorWithContent("请输入名称", mTvAinfoNickname);
            mTvAinfoAutograph.setText(TextUtils.isEmpty(bean.getAutograph()) ? "请输入签名" : bean.getAutograph());
            getColorWithContent("请输入签名", mTvAinfoAutograph);
            mTvAinfoIntro.setText(TextUtils.isEmpty(bean.getDescription()) ? "请输入机构介绍" : bean.getDescription());
            getColorWithContent("请输入机构介绍", mTvAinfoIntro);
            mTvAinfoPicIntro.setText("请编辑机构图片介绍");
            mTvAinfoPicIntro.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_tag_text));
            mTvAinfoPicIntro.setVisibility(View.VISIBLE);
            // The four address parts are joined with no separator, and empty or null parts become
            // "". For example, parts "A", null, "C", "D" give "ACD". If all four are empty the
            // result is "", and the placeholder is shown instead.
            String address = String.format("%s%s%s%s", TextUtils.isEmpty(bean.getAddressProvince()) ? "" : bean.getAddressProvince(),
                    TextUtils.isEmpty(bean.getAddressCity()) ? "" : bean.getAddressCity(),
                    TextUtils.isEmpty(bean.getAddressDistrict()) ? "" : bean.getAddressDistrict(),
                    TextUtils.isEmpty(bean.getAddressDetail()) ? "" : bean.getAddressDetail());
            mTvAinfoAddress.setText(TextUtils.isEmpty(address) ? "请编辑地址" : address);
            getColorWithContent("请编辑地址", mTvAinfoAddress);
            String phone = PersonalHelper.getInstance(getContext()).getUserPhone();
            if (!TextUtils.isEmpty(phone)) {
                // Keeps the first three characters and everything from index 7 onward, with four
                // stars in between. For example, "13812345678" becomes "138****5678".
                mTvAinfoTel.setText(String.format("%s****%s", phone.substring(0, 3), phone.substring(7, phone.length())));
            } else {
                mTvAinfoTel.setText("未绑定");
            }
            adapter = new CommonAlbumAdapter(getActivity(), albumList);
            mFtlAinfoAlbum.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mFtlAinfoAlbum.setAdapter(adapter);
            mFtlAinfoAlbum.addItemDecoration(new GridItemDecoration(getContext(),
                    DensityUtil.dip2px(getContext(), 2.0F), ContextCompat.getColor(getContext(), R.color.white)));
        }
        // The album request is sent even when the arguments were missing. In that case the reply
        // is ignored because adapter is still null.
        mPresenter.getOrgAlbum(PersonalHelper.getInstance(getContext()).getUserId(), page, size);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and reaches the binder's unbind, which nulls the view
        // fields.
        ButterKnife.unbind(this);
    }

    /**
     * The intent is built up front but used only by the signature, intro and address cases. Each
     * of those passes the row's tag label as "TAG" and a hint. For original content, the on-screen
     * text is passed, with the placeholder turned into "" so the editor opens empty. The address
     * case instead passes the four address parts from the bean. The picture-intro screen is
     * started without a request code, so nothing comes back from it.
     */
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), PersonalInfoDetailActivity.class);
        switch (v.getId()) {
            case R.id.rl_ainfo_icon:
                currentType = TYPE_ICON;
                // The menu is shown anchored on the scroll container and receives this fragment as
                // its result callback, so a pick returns through onHanlderSuccess, where
                // currentType is read.
                new PopupIconSelectMenu(getActivity(), this).showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.rl_ainfo_autograph:
                intent.putExtra("TAG", mTvAinfoTag3.getText().toString());
                intent.putExtra("originContent", "请输入签名".equals(mTvAinfoAutograph.getText().toString()) ? "" : mTvAinfoAutograph.getText().toString());
                intent.putExtra("hint", "请输入签名");
                startActivityForResult(intent, Config.REQUEST_SIGN);
                break;
            case R.id.rl_ainfo_intro:
                intent.putExtra("TAG", mTvAinfoTag4.getText().toString());
                intent.putExtra("originContent", "请输入机构介绍".equals(mTvAinfoIntro.getText().toString()) ? "" : mTvAinfoIntro.getText().toString());
                intent.putExtra("hint", "请输入机构介绍");
                startActivityForResult(intent, Config.REQUEST_INTRO);
                break;
            case R.id.rl_ainfo_address:
                intent.putExtra("TAG", mTvAinfoTag6.getText().toString());
                intent.putExtra("province", TextUtils.isEmpty(bean.getAddressProvince()) ? "" : bean.getAddressProvince());
                intent.putExtra("city", TextUtils.isEmpty(bean.getAddressCity()) ? "" : bean.getAddressCity());
                intent.putExtra("district", TextUtils.isEmpty(bean.getAddressDistrict()) ? "" : bean.getAddressDistrict());
                intent.putExtra("detail", TextUtils.isEmpty(bean.getAddressDetail()) ? "" : bean.getAddressDetail());
                intent.putExtra("hint", "请输入详细地址");
                startActivityForResult(intent, Config.REQUEST_ADDRESS);
                break;
            case R.id.rl_ainfo_album:
                Intent albumIntent = new Intent(getActivity(), CommonAlbumActivity.class);
                albumIntent.putExtra("userId", PersonalHelper.getInstance(getContext()).getUserId());
                startActivityForResult(albumIntent, Config.REQUEST_ALBUM);
                break;
            case R.id.rl_ainfo_pic_intro:
                startActivity(new Intent(getActivity(), OrgPicIntroActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the text editors come back only with RESULT_OK and non-null data. Any
        // request code not listed here (camera, crop) goes to TakePhoto with any result.
        if (requestCode != Config.REQUEST_SIGN && requestCode != Config.REQUEST_INTRO && requestCode != Config.REQUEST_NAME && requestCode != Config.REQUEST_ADDRESS
                && requestCode != Config.REQUEST_ALBUM) {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Each editor returns its text under "content". The matching row is replaced and
                // then recoloured, so a returned placeholder still shows the placeholder colour.
                if (requestCode == Config.REQUEST_SIGN) {
                    mTvAinfoAutograph.setText(data.getStringExtra("content"));
                    getColorWithContent("请输入签名", mTvAinfoAutograph);
                } else if (requestCode == Config.REQUEST_INTRO) {
                    mTvAinfoIntro.setText(data.getStringExtra("content"));
                    getColorWithContent("请输入机构介绍", mTvAinfoIntro);
                } else if (requestCode == Config.REQUEST_NAME) {
                    mTvAinfoNickname.setText(data.getStringExtra("content"));
                    getColorWithContent("请输入名称", mTvAinfoNickname);
                } else if (requestCode == Config.REQUEST_ADDRESS) {
                    mTvAinfoAddress.setText(data.getStringExtra("content"));
                    getColorWithContent("请编辑地址", mTvAinfoAddress);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            //刷新相册
            mPresenter.getOrgAlbum(PersonalHelper.getInstance(getContext()).getUserId(), page, size);
        }
        // Just above, a RESULT_CANCELED from any listed request, such as backing out of the album
        // screen, reloads the album page. super then runs last, for every request.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores TakePhoto's state in the same bundle that onCreate later hands back to it.
        this.getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (reqeustCode == PopupIconSelectMenu.REQUEST_CODE_CAMERA || reqeustCode == PopupIconSelectMenu.REQUEST_CODE_GALLERY) {
            Log.d(TAG, "onHanlderSuccess: " + resultList.get(0).getPhotoPath());
            if (currentType == TYPE_ICON) {
                //进行裁剪，上传
                String photoPath = Environment.getExternalStorageDirectory() + "/5151study/crop/";
                // Equal X and Y aspects give a square crop, and setWithOwnCrop selects TakePhoto's
                // own crop screen. The cropped file is reported back through takeSuccess.
                CropOptions options = new CropOptions.Builder().setAspectX(500).setAspectY(500).setWithOwnCrop(true).create();
                // If the directory check fails, the pick is dropped with no message to the user.
                if (FileUtil.isDirectoryExists(photoPath)) {
                    String savePath = photoPath + System.currentTimeMillis() + ".jpg";
                    // isFileExists creates the empty target file at the timestamped path and is
                    // true once it exists, so cropping starts whenever the file could be made.
                    if (FileUtil.isFileExists(savePath)) {
                        Uri oldUri = Uri.fromFile(new File(resultList.get(0).getPhotoPath()));
                        Uri cropUri = Uri.fromFile(new File(savePath));
                        try {
                            // TakePhoto is the permission proxy, so this call can wait on a
                            // permission request through invoke. A TException is only printed, so
                            // the user sees nothing.
                            getTakePhoto().onCrop(oldUri, cropUri, options);
                        } catch (TException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                mPhotoInfos.clear();
                mPhotoInfos.addAll(resultList);
                showLoadingDialog(getContext(), "上传中...   ");
                // The loading dialog can be cancelled so the user is not held on screen while the
                // token request runs.
                loadingDialog.setCancelable(true);
                mPresenter.getUploadToken(PersonalHelper.getInstance(getContext()).getUserToken());
            }
        } else if (reqeustCode == 1003) {
            mPhotoInfos.clear();
            mPhotoInfos.addAll(resultList);
            // The list stays filled, which makes getCoverUploadToken upload these photos instead
            // of mImage.
            mPresenter.getCoverUploadToken(PersonalHelper.getInstance(getContext()).getUserToken(), PersonalHelper.getInstance(getContext()).getUserId());
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    /**
     * Compares with exact string equality. Text equal to the placeholder gets the tag colour;
     * anything else, including "", gets the item colour.
     */
    private void getColorWithContent(String content, TextView textView) {
        if (content.equals(textView.getText().toString())) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_tag_text));
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.mine_item_text));
        }
    }

    @Override
    public void getOrgAlbum(List<HomeCommonBean> entityList) {
        if (entityList != null && adapter != null) {
            List<MediasBean> currentList = DataTransform.transformMedias(entityList);
            albumList.clear();
            adapter.notifyDataSetChanged();
            albumList.addAll(currentList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserDetail() {
        //图片上传成功后隐藏机构图片介绍提示
        mTvAinfoPicIntro.setVisibility(View.GONE);
        ToastMgr.show("图片上传成功");
        dismissDialog();
    }

    @Override
    public void setErrorData(int code, Object object) {
        String errorMsg = (String) object;
        if (!TextUtils.isEmpty(errorMsg)) {
            if (Config.CODE_TOKEN_INVALID == code) { //登录信息过期
                showTokenInvalid();
            } else {
                ToastMgr.show((String) object);
            }
        }
    }

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private TImage mImage;

    /**
     * Built once and reused, so onCreate, onSaveInstanceState, onActivityResult and onCrop all act
     * on the same instance. The proxy routes each call through invoke for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        mImage = result.getImage();
        if (mImage != null && !TextUtils.isEmpty(mImage.getOriginalPath())) {
            mPhotoInfos.clear();
            mPresenter.getCoverUploadToken(PersonalHelper.getInstance(getContext()).getUserToken(), PersonalHelper.getInstance(getContext()).getUserId());
        }
    }

    @Override
    public void getCoverUploadToken(String token) {
        // An empty token skips the upload silently. The photo picked with code 1003 is uploaded,
        // else mImage, which must still hold the image from takeSuccess at this point.
        if (!TextUtils.isEmpty(token)) {
            if (!mPhotoInfos.isEmpty()) {
                UploadUtil.uploadIcon(getContext(), mPhotoInfos, token, mIvAinfoIcon, (UploadUtil.OnUploadSuccessListener) null);
            } else {
                UploadUtil.uploadIcon(getContext(), mImage, token, mIvAinfoIcon, null);
            }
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
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void getUploadToken(String token) {

    }

    @Override
    public void postOrgPics() {

    }

    @Override
    public void getOrgPics(SimpleUrlBean tempBean) {

    }

    @Override
    public void addScore(AddScoreBean bean) {
        if (bean != null) {
            new ScoreToast().showScoreToast(getContext().getApplicationContext(), bean.getKide(), bean.getDetail(),bean.getType(),
                    bean.getOperatePoint());
        }
    }
}
