/*
 * Shows the form for signing up to an activity, or a read-only view of an existing sign-up, as
 * chosen by intent extras. init reads extId, hasImg, hasVideo, applyState and currentTag.
 * applyState 0 builds one editable row per tag and fetches an upload token; states 1, 2 and 3
 * request the stored result, which arrives in setSignUpResult. On submit, onClick checks that
 * every tag has an answer in map and then chains presenter calls: pictures upload first
 * (setUploadPicData), then the video (setUploadVideoData), and only the last step calls
 * performAction() with the answers and media URLs. Success ends in setActivitySignUp and errors in
 * setErrorData.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.adpater.NineSquareAdapter;
import com.sh.iwantstudy.adpater.SignUpPhotoListAdapter;
import com.sh.iwantstudy.adpater.SignUpRecyclerAdapter;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.SignUpBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.newmatch.MatchSignUpContract;
import com.sh.iwantstudy.contract.newmatch.MatchSignUpModel;
import com.sh.iwantstudy.contract.newmatch.MatchSignUpPresenter;
import com.sh.iwantstudy.iview.ISignUpView;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.presenter.SignUpPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.VideoPlayBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;
import vn.tungdx.mediapicker.utils.MediaUtils;

/**
 * Two presenters are in play. mPresenter, not declared in this class, is used here only to request
 * video transcoding. signUpPresenter, created in init, handles the token, the uploads, fetching
 * and submission. Callbacks neither flow needs are left empty.
 */
public class SignUpActivity extends SeniorBaseActivity<MatchSignUpPresenter, MatchSignUpModel> implements ISignUpView, MatchSignUpContract.View {

    /**
     * Request code passed to the media picker; onActivityResult only reads a picked video when
     * this code comes back.
     */
    private static final int REQUEST_MEDIA = 100;
    /**
     * Set by setUploadTokenData after the QINIU_TOKEN request in init. Every upload action hands
     * it to the presenter, and it stays null until that callback has run.
     */
    private String QiNiuToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signup;
    }

    @Override
    protected void init() {
        // Applies the action-sheet style used by the picture-source sheet that showGallery opens.
        setTheme(R.style.ActionSheetStyleIOS7);
        navbar.setTitle("活动报名");
        navbar.setOnBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Defaults to 0 when the extra is absent. The same id is used both to fetch an existing
        // result and to submit a new one.
        extId = getIntent().getLongExtra("extId", 0);
        signUpPresenter = new SignUpPresenter(this);
        // With pictures enabled, the grid starts with one placeholder whose path is "local". The
        // grid click handler treats that entry as the add-picture cell rather than as a photo.
        if (getIntent().getIntExtra("hasImg", 0) == 1) {
            llSigupHasImg.setVisibility(View.VISIBLE);

            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath("local");
            mPhotoList.add(info);

            mChoosePhotoListAdapter = new SignUpPhotoListAdapter(this, mPhotoList);
            nlvSignupImg.setAdapter(mChoosePhotoListAdapter);
        }
        if (getIntent().getIntExtra("hasVideo", 0) == 1) {
            llSigupHasVideo.setVisibility(View.VISIBLE);
        }
        // State 0 is the editable form. currentTag holds the field names, and each name becomes
        // one input row and, once answered, one key in map.
        if (getIntent().getIntExtra("applyState", 0) == 0) {
            btnPostdetailSignup.setVisibility(View.VISIBLE);
            // Arrays.asList returns a fixed-size view of the array; list is only read after this
            // point.
            list = Arrays.asList(getIntent().getStringArrayExtra("currentTag"));
            Log.e("list", list.size() + "");
            adapter = new SignUpRecyclerAdapter(this, list, SignUpRecyclerAdapter.Type.ACTIVITY_INPUT);
            rvSignupContent.setLayoutManager(new LinearLayoutManager(this));
            rvSignupContent.setAdapter(adapter);
            // Keeps map in step with each row: blank text removes the key and anything else stores
            // it. map.size() therefore equals list.size() only when every row holds non-blank
            // text, which is exactly what submit checks.
            adapter.setiActionFinish(new IActionFinish() {
                @Override
                public void doAction(String data, int position) {
                    if (data.trim().equals("")) {
                        SignUpActivity.this.map.remove(list.get(position));
                    } else {
                        SignUpActivity.this.map.put(list.get(position), data);
                    }
                }
            });
            // 获取七牛token
            signUpPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            // Fetches the upload token up front so it is ready before any upload; the value comes
            // back through setUploadTokenData.
            signUpPresenter.performAction("QINIU_TOKEN");
        } else if (getIntent().getIntExtra("applyState", 0) == 2 || getIntent().getIntExtra
                ("applyState", 0) == 1 || getIntent().getIntExtra
                ("applyState", 0) == 3) {
            // States 1, 2 and 3 all show submitted data read-only. The submit button and the video
            // picker are hidden.
            navbar.setTitle("报名信息");
            btnPostdetailSignup.setVisibility(View.GONE);
            ivSignupGetVideo.setVisibility(View.GONE);
            tvSignupInfo.setText("活动报名人资料");

            // showList and mNineList are still empty at this point. setSignUpResult appends to
            // these same list objects and then refreshes both adapters.
            adapter = new SignUpRecyclerAdapter(this, showList, SignUpRecyclerAdapter
                    .Type.ACTIVITY_SHOW);
            rvSignupContent.setLayoutManager(new LinearLayoutManager(this));
            rvSignupContent.setAdapter(adapter);

            nineSquareAdapter = new NineSquareAdapter(this, mNineList);
            nlvSignupImg.setAdapter(nineSquareAdapter);

            signUpPresenter.setExtId(extId);
            signUpPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            signUpPresenter.performAction("GET_ACTIVITY_RESULT");
        }
        // One handler serves both modes. In view mode, mNineList holds the fetched image URLs and
        // is previewed directly. In edit mode, mPhotoList drives the grid.
        nlvSignupImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long
                    l) {
                Log.e("click", position + "");
                if (mNineList != null && mNineList.size() > 0) {
                    Intent it = new Intent(SignUpActivity.this, CustomPicPreViewActivity.class);
                    it.putStringArrayListExtra("photo_list", (ArrayList<String>) mNineList);
                    it.putExtra("CurPosition", position);
                    startActivity(it);


                } else if (mPhotoList != null) {

                    // The preview list skips placeholders, so its indices match grid positions
                    // only while the placeholder is last. Example: with photos A and B followed by
                    // the placeholder, tapping position 1 previews B at index 1.
                    PhotoInfo info = mPhotoList.get(position);
                    List<String> mPicList = new ArrayList<>();
                    for (PhotoInfo info1 : mPhotoList) {
                        Log.e("photoinfo", info1.getPhotoPath());
                        if (!info1.getPhotoPath().equals("local")) {
                            mPicList.add(info1.getPhotoPath());
                        }
                    }

                    // Tapping the placeholder opens the camera or gallery chooser instead of a
                    // preview.
                    if (info.getPhotoPath().equals("local")) {
                        showGallery();
                    } else {
                        if (mPicList.size() > 0) {
                            Intent it = new Intent(SignUpActivity.this, CustomPicPreViewActivity.class);
                            it.putStringArrayListExtra("photo_list", (ArrayList<String>) mPicList);
                            it.putExtra("CurPosition", position);
                            startActivity(it);
                        }
                    }
                }
            }
        });
    }

    /**
     * Receives clicks from the two views wired in the view binder and dispatches on the view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_postdetail_signup:
                Log.e("map size", "" + map.size());
                // map only holds non-blank answers, so any empty row blocks submission. Example:
                // with three tags and two filled, 2 != 3 and the toast is shown.
                if (map.size() != list.size()) {
                    ToastMgr.show("请在上方所有选项中输入内容");
                } else {
                    // With both pictures and video, only the picture upload starts here.
                    // setUploadPicData then uploads the video, and setUploadVideoData submits. The
                    // return stops the separate picture-only and video-only branches below from
                    // running as well.
                    if (getIntent().getIntExtra("hasImg", 0) == 1 && getIntent().getIntExtra
                            ("hasVideo", 0) == 1) {
                        // 上传图片
                        List<String> list = new ArrayList();
                        for (int i = 0; i < mPhotoList.size(); i++) {
                            if (!mPhotoList.get(i).getPhotoPath().equals("local")) {
                                list.add(mPhotoList.get(i).getPhotoPath());
                            }
                        }
                        if (list.size() > 0) {
                            if (!TextUtils.isEmpty(vpvSignupPlay.getVideoPath())) {
                                // Status 2 marks an upload in progress. If the dialog is dismissed
                                // while still in that status, exit() asks whether to abandon.
                                // setErrorData removes this listener before dismissing, so an
                                // error does not trigger the prompt.
                                loadingDialog.setMessage("正在上传中，请稍候...");
                                loadingDialog.show();
                                loadingDialog.setStatus(2);
                                loadingDialog.setOnDismissListener(new DialogInterface
                                        .OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        if (loadingDialog.getStatus() == 2) {
                                            exit();
                                        }
                                    }
                                });
                                signUpPresenter.setListurl(list);
                                signUpPresenter.setToken(QiNiuToken);
                                signUpPresenter.setUserId(PersonalHelper.getInstance(SignUpActivity.this)
                                        .getUserId());
                                signUpPresenter.setUploadType("ACTIVITY");
                                signUpPresenter.performAction("UPLOAD_MEDIA");
                            } else {
                                ToastMgr.show("请选择要上传的视频");
                            }
                        } else {
                            ToastMgr.show("请至少选择一张图片");
                        }
                        return;
                    } else if (getIntent().getIntExtra("hasImg", 0) == 0 && getIntent()
                            .getIntExtra("hasVideo", 0) == 0) {
                        // 只提交参数
                        loadingDialog.show();
                        loadingDialog.setMessage("正在上传中，请稍候...");
                        // With neither media type, the answers are copied in tag order into a new
                        // map and submitted at once with null picture and video URLs.
                        LinkedHashMap map1 = new LinkedHashMap();
                        for (int i = 0; i < list.size(); i++) {
                            Log.e("map i:", map.get(list.get(i)));
                            map1.put(list.get(i), map.get(list.get(i)));
                        }
                        signUpPresenter.setExtId(extId);
                        signUpPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                        signUpPresenter.setActivityparams(map1);
                        signUpPresenter.setVideourl(null);
                        signUpPresenter.setListurl(null);
                        // 提交数据给后台
                        signUpPresenter.performAction();
                    }
                    // Pictures-only path: once the upload finishes, setUploadPicData submits the
                    // answers together with the returned URLs.
                    if (getIntent().getIntExtra("hasImg", 0) == 1) {
                        List<String> list = new ArrayList();
                        for (int i = 0; i < mPhotoList.size(); i++) {
                            if (!mPhotoList.get(i).getPhotoPath().equals("local")) {
                                list.add(mPhotoList.get(i).getPhotoPath());
                            }
                        }
                        if (list.size() > 0) {
                            loadingDialog.setMessage("正在上传中，请稍候...");
                            loadingDialog.show();
                            signUpPresenter.setListurl(list);
                            signUpPresenter.setToken(QiNiuToken);
                            signUpPresenter.setUserId(PersonalHelper.getInstance(SignUpActivity.this)
                                    .getUserId());
                            signUpPresenter.setUploadType("ACTIVITY");
                            signUpPresenter.performAction("UPLOAD_MEDIA");
                        } else {
                            ToastMgr.show("请至少选择一张图片");
                        }
                    }
                    // Video-only path: the width and height read from the file go along with the
                    // upload, and setUploadVideoData then submits.
                    if (getIntent().getIntExtra("hasVideo", 0) == 1) {
                        if (!TextUtils.isEmpty(vpvSignupPlay.getVideoPath())) {
                            loadingDialog.setMessage("正在上传中，请稍候...");
                            loadingDialog.show();
                            loadingDialog.setStatus(2);
                            loadingDialog.setOnDismissListener(new DialogInterface
                                    .OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    if (loadingDialog.getStatus() == 2) {
                                        exit();
                                    }
                                }
                            });
                            signUpPresenter.setVideourl(vpvSignupPlay.getVideoPath());
                            signUpPresenter.setToken(QiNiuToken);
                            signUpPresenter.setUserId(PersonalHelper.getInstance(SignUpActivity.this)
                                    .getUserId());
                            signUpPresenter.setWidthAndHeight(MediaUtils.getVideoWH(vpvSignupPlay
                                    .getVideoPath()));
                            signUpPresenter.performAction("UPLOAD_VIDEO");
                        } else {
                            ToastMgr.show("请选择要上传的视频");
                        }
                    }
                }
                break;
            case R.id.iv_signup_getVideo:
                // The picker opens only after the video permission request succeeds. It allows one
                // video and receives a duration cap of 10 * 60 * 1000.
                PermissionUtil.getInstance().requestPermission(this, () -> {
                    MediaPickerActivity.open(SignUpActivity.this, REQUEST_MEDIA, new
                            MediaOptions.Builder()
                            .selectVideo()
                            .setMaxVideoDuration(10 * 60 * 1000)
                            .setShowWarningBeforeRecordVideo(true)
                            .canSelectMultiVideo(false)
                            .build());
                }, null, Config.PERMISSION_VIDEO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only the first selected item is used, in line with canSelectMultiVideo(false). Its path
        // becomes the bar's video path, which onClick and setUploadPicData check to decide whether
        // a video was chosen.
        if (requestCode == REQUEST_MEDIA && resultCode == RESULT_OK) {
            List<MediaItem> mediaItemSelecteds = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItemSelecteds != null) {

                MediaItem mediaItem = mediaItemSelecteds.get(0);

                String thumbnailPath = mediaItem.getPathOrigin(SignUpActivity.this);
                mediaItem.getUriOrigin();

                ivSignupGetVideo.setVisibility(View.GONE);
                vpvSignupPlay.setVisibility(View.VISIBLE);
                vpvSignupPlay.setVideoPath(thumbnailPath);
                vpvSignupPlay.setBackGround(thumbnailPath);
                vpvSignupPlay.setPlay(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SignUpActivity.this, PlayVideoActivity.class);
                        intent.putExtra("Uri", mediaItem.getUriOrigin());
                        intent.putExtra("path", mediaItem.getPathOrigin(SignUpActivity.this));
                        startActivity(intent);
                    }
                });

                // Deleting resets the video path to null, so the submit checks find no video; the
                // picker icon is shown again.
                vpvSignupPlay.setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ivSignupGetVideo.setVisibility(View.VISIBLE);
                        vpvSignupPlay.setVideoPath(null);
                        vpvSignupPlay.setDefault();
                        vpvSignupPlay.setVisibility(View.GONE);
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setActivitySignUp(Object result) {
        loadingDialog.dismiss();
        ToastMgr.show("报名已提交");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setUploadTokenData(Object result) {
        QiNiuToken = (String) result;
        Log.e("QiNiuToken", QiNiuToken == null ? "null" : "received");
    }

    @Override
    public void setUploadPicData(Object result) {
        List<String> medias = (List<String>) result;
        Log.e("pic medias", medias.size() + "");
        if (getIntent().getIntExtra("hasImg", 0) == 1 && getIntent().getIntExtra("hasVideo",
                0) == 1) {
            mPicList.clear();
            mPicList.addAll(medias);
            if (vpvSignupPlay != null) {
                if (!TextUtils.isEmpty(vpvSignupPlay.getVideoPath())) {
                    signUpPresenter.setVideourl(vpvSignupPlay.getVideoPath());
                    signUpPresenter.setToken(QiNiuToken);
                    signUpPresenter.setUserId(PersonalHelper.getInstance(SignUpActivity.this).getUserId());
                    signUpPresenter.setWidthAndHeight(MediaUtils.getVideoWH(vpvSignupPlay.getVideoPath()));
                    // 图片上传完成后继续上传视频
                    signUpPresenter.performAction("UPLOAD_VIDEO");
                } else {
                    ToastMgr.show("请选择要上传的视频");
                }
            }
        } else {
            if (medias != null) {
                signUpPresenter.setExtId(extId);
                signUpPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                signUpPresenter.setActivityparams(map);
                signUpPresenter.setListurl(medias);
                signUpPresenter.setVideourl(null);
                // 提交数据给后台
                signUpPresenter.performAction();
            }
        }
    }

    @Override
    public void setUploadVideoData(Object result) {
        List<String> medias = (List<String>) result;
        //  上传成功之后调用转码接口
        if (medias.get(0).startsWith("http")) {
            String key = medias.get(0).replace("http://cdn.media-host.example/", "");
            mPresenter.getVideoTransCode(key);
        }

        // The picture-and-video submission pairs mPicList, filled by the earlier picture upload,
        // with this video URL.
        if (vpvSignupPlay != null) {
            if (getIntent().getIntExtra("hasImg", 0) == 1 && getIntent().getIntExtra("hasVideo",
                    0) == 1) {
                Log.e("pic&video medias", medias.get(0) + "");
                signUpPresenter.setExtId(extId);
                signUpPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                signUpPresenter.setActivityparams(map);
                signUpPresenter.setListurl(mPicList);
                signUpPresenter.setVideourl(medias.get(0));
                // 提交图片+视频给后台
                signUpPresenter.performAction();
            } else {
                if (medias != null) {
                    Log.e("video medias", medias.get(0) + "");
                    signUpPresenter.setExtId(extId);
                    signUpPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                    signUpPresenter.setActivityparams(map);
                    signUpPresenter.setListurl(null);
                    signUpPresenter.setVideourl(medias.get(0));
                    // 提交视频给后台
                    signUpPresenter.performAction();
                }
            }
        }
    }

    @Override
    public void setSignUpResult(Object result) {
        MapData data = (MapData) result;
        if (data != null) {
            Log.e("mapData", data.toString());
            Map<String, String> textJson = data.textJson;
            for (Map.Entry<String, String> entry : textJson.entrySet()) {
                String value = entry.getValue();
                showList.add(new SignUpBean(entry.getKey(), entry.getValue()));
                Log.e("value", value);
            }
            adapter.refresh(this, showList, SignUpRecyclerAdapter.Type.ACTIVITY_SHOW);

            List<String> imgJson = data.imgJson;
            if (imgJson != null) {
                mNineList.addAll(imgJson);
                nineSquareAdapter.notifyDataSetChanged();
            }

            String path = data.video;
            if (!TextUtils.isEmpty(path)) {
                llSigupHasVideo.setVisibility(View.VISIBLE);
                vpvSignupPlay.setVisibility(View.VISIBLE);
                PicassoUtil.loadImage(path + "?vframe/jpg/offset/1/", vpvSignupPlay
                        .getIvCommonBg());
                vpvSignupPlay.setIsShow(false);
                vpvSignupPlay.setPlay(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SignUpActivity.this, PlayVideoActivity.class);
                        intent.putExtra("path", path);
                        startActivity(intent);
                    }
                });
            } else {
                llSigupHasVideo.setVisibility(View.GONE);
            }
            Log.e("map result", textJson.size() + "");

            // Marks the sign-up as complete and disables the button; in view mode init has already
            // hidden it.
            btnPostdetailSignup.setText("报名成功");
            btnPostdetailSignup.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported to both analytics agents so their session tracking follows
        // the activity lifecycle.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields through the view binder, then the sign-up presenter is
        // released. The abandon dialog exists only if exit() ran, hence the null check.
        ButterKnife.unbind(this);
        signUpPresenter.destroy();
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
    }

    @Override
    public void setData(Object result) {

    }

    @Override
    public void setErrorData(int state, Object result) {

    }

    @Override
    public void setErrorData(Object result) {
        String error = (String) result;
        loadingDialog.setOnDismissListener(null);
        loadingDialog.dismiss();
        if ("用户Session已过期，请您重新登录".equals(error)) {
            showTokenInvalid();
        } else {
            ToastMgr.show(error);
        }
    }

    @Override
    public void setVideoTransCode(Object result) {

    }

    @Override
    public void setMatchResult(Object result) {

    }

    @Override
    public void setPostHistoryMatch(Object result) {

    }

    private void showGallery() {
        // Index 0 opens the multi-select gallery and index 1 the camera, each after its permission
        // request; both report to mOnHanlderResultCallback. The gallery limit is 9 - getCount() +
        // 1. When the adapter count is 4 (three photos plus the placeholder), that allows 9 - 4 +
        // 1 = 6 more.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册(Open Gallery)", "拍照(Camera)")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                PermissionUtil.getInstance().requestPermission(SignUpActivity.this, () -> {
                                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new
                                            FunctionConfig.Builder().setMutiSelectMaxSize(9 -
                                            mChoosePhotoListAdapter.getCount() + 1).build(),
                                            mOnHanlderResultCallback);

                                }, null, Config.PERMISSION_GALLERY);
                                break;
                            case 1:
                                PermissionUtil.getInstance().requestPermission(SignUpActivity.this, () -> {
                                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, new
                                            FunctionConfig.Builder()
                                            .build(), mOnHanlderResultCallback);

                                }, null, Config.PERMISSION_TAKE_PHOTO);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * View fields are package-visible so the generated view binder can assign and clear them.
     */
    NavigationBar navbar;
    NFRecyclerView rvSignupContent;
    Button btnPostdetailSignup;

    private SignUpRecyclerAdapter adapter;
    /**
     * Tag names from the intent, in display order. It stays empty in view mode.
     */
    private List<String> list = new ArrayList<>();
    private List<SignUpBean> showList = new ArrayList<>();
    private SignUpPresenter signUpPresenter;
    /**
     * Non-blank answers keyed by tag name. A LinkedHashMap keeps insertion order.
     */
    private LinkedHashMap<String, String> map = new LinkedHashMap<>();
    TextView tvSignupInfo;
    NoScrollingGridView nlvSignupImg;
    LinearLayout llSigupHasImg;
    ImageView ivSignupGetVideo;
    LinearLayout llSigupHasVideo;
    VideoPlayBar vpvSignupPlay;

    private long extId;
    private int hasImg;
    private int hasVideo;
    /**
     * Request codes handed to GalleryFinal for gallery and camera; results arrive through
     * mOnHanlderResultCallback rather than onActivityResult.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Picked photos, followed by the "local" placeholder while there are fewer than nine.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    private SignUpPhotoListAdapter mChoosePhotoListAdapter;
    private NineSquareAdapter nineSquareAdapter;
    /**
     * Image URLs from a fetched result, filled only in view mode.
     */
    private List<String> mNineList = new ArrayList<>();
    /**
     * Picture URLs returned by the upload in the picture-and-video flow, held until the video URL
     * arrives.
     */
    private List<String> mPicList = new ArrayList<>();

    /**
     * Removes the placeholder, appends the new photos and, if fewer than nine entries remain,
     * re-adds the placeholder at the end so the add cell stays last. Example: two photos plus the
     * placeholder, then three picked, gives five photos and a placeholder. At nine photos no add
     * cell remains.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal
            .OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            //支持批量
            if (resultList != null) {
                for (int i = 0; i < mPhotoList.size(); i++) {
                    if (mPhotoList.get(i).getPhotoPath().equals("local")) {
                        mPhotoList.remove(i);
                    }
                }

                mPhotoList.addAll(resultList);
                Log.e("mPhotoList", mPhotoList.size() + "");

                if (mPhotoList.size() < 9) {   //最多只有9张图
                    PhotoInfo info = new PhotoInfo();
                    info.setPhotoPath("local");
                    mPhotoList.add(info);
                }
                mChoosePhotoListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastMgr.show(errorMsg);
        }
    };

    private CommonDialog commonDialog;

    /**
     * Confirmation shown when the progress dialog is dismissed during an upload. Abandoning closes
     * the screen with RESULT_OK. Continuing shows the progress dialog again only if its status is
     * still 2.
     */
    private void exit() {
        commonDialog = new CommonDialog(this, "提示", "确认放弃本次上传？");
        commonDialog.show();
        commonDialog.setOnNativeClickListenr("放弃上传", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
        commonDialog.setOnPositiveClickListr("继续上传", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadingDialog.getStatus() == 2) {
                    loadingDialog.setMessage("正在上传中，请稍候...");
                    loadingDialog.setStatus(2);
                    loadingDialog.show();
                }
                commonDialog.dismiss();
            }
        });
    }
}
