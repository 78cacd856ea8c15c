/*
 * Lets a user write a text, choose a post category and attach either up to nine photos or one
 * video, then uploads the media and submits the entry for a match or evaluation application. On
 * setup it asks a SignUpPresenter for an upload token, which arrives in setUploadTokenData and is
 * kept for later uploads. When the hosting activity reports a commit through its media-finish
 * listener, the input is checked and the files are sent on a background thread with Qiniu's
 * UploadManager. The completion handlers pass the resulting URLs to setUploadPicData or
 * setUploadVideoData, which post the entry, and setMatchResult then opens sharing and either asks
 * for profile details or closes the activity. The photo list, the chosen category, the batch
 * counter and the cancel flag are the state these steps share.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.activity.publish.PostTypeActivity;
import com.sh.iwantstudy.activity.publish.VideoRecorderActivity;
import com.sh.iwantstudy.adpater.SignUpPhotoListAdapter;
import com.sh.iwantstudy.adpater.TagAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.newmatch.MatchSignUpContract;
import com.sh.iwantstudy.contract.newmatch.MatchSignUpModel;
import com.sh.iwantstudy.contract.newmatch.MatchSignUpPresenter;
import com.sh.iwantstudy.iview.ISignUpView;
import com.sh.iwantstudy.listener.IMediaFinishListener;
import com.sh.iwantstudy.listener.OnTagClickListener;
import com.sh.iwantstudy.presenter.SignUpPresenter;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.CustomRoundProgressBar;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.VideoPlayBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;
import vn.tungdx.mediapicker.utils.MediaUtils;

/**
 * Serves as the view of the base fragment's MatchSignUpPresenter, which is used here only to
 * request video transcoding. It is also the ISignUpView callback target of a separately created
 * SignUpPresenter, which handles the token request and the final submission. The overrides left
 * empty are callbacks this screen does not act on.
 */
public class MatchSignUpFragment extends SeniorBaseFragment<MatchSignUpPresenter, MatchSignUpModel> implements ISignUpView, MatchSignUpContract.View {
    /**
     * Package-private so the view binder can assign it; the view fields are null between
     * onDestroyView and the next bind.
     */
    EditText etMatchContent;
    NoScrollingGridView nvMatchNinesquare;
    VideoPlayBar vpvMatchPlay;
    FlowTagLayout flMatchFlag;
    RelativeLayout rlMatchAddworks;
    private TagAdapter<String> mCateGoryAdapter;
    /**
     * Labels for the category tag row: one entry before a category is chosen, then two entries,
     * the re-select label followed by the chosen name.
     */
    private List<String> dataSource = new ArrayList<>();
    /**
     * Holds the single chosen category id after the category picker returns; it stays null until
     * then, and both upload paths refuse to start while it is null.
     */
    private int[] sencondTags;
    private SignUpPresenter signUpPresenter;
    /**
     * Set asynchronously by setUploadTokenData and read when an upload starts.
     */
    private String QiNiuToken;
    /**
     * "PIC" or "VIDEO" decides which picker the add-works tile opens; it is first read from the
     * launching intent, then overwritten by each commit notification from the activity.
     */
    private String uploadType;
    private static final int REQUEST_MEDIA = 100;
    private static final int REQUEST_POST_TYPE = 500;
    private SignUpPhotoListAdapter mChoosePhotoListAdapter;
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private CustomProgressDialog loadingDialog;
    /**
     * Read from the launching intent, defaulting to 0, and sent as the content id of the submitted
     * entry.
     */
    private long evaluateApplyId;
    private final int REQUEST_UPDATE_PERSONNALINFO = 200;
    LinearLayout llMatchFirst;
    private String eType;
    /**
     * Backing list of the photo grid. While it holds fewer than nine real photos, its last entry
     * is a placeholder whose path is "local", shown as an add tile.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    /**
     * Receives picked or captured photos from GalleryFinal and merges them into the grid list
     * while keeping the placeholder rule.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                rlMatchAddworks.setVisibility(View.GONE);
                // The placeholder is taken out before the new photos are added, so it ends up last
                // again. Example: two photos plus the placeholder, then three more are picked; the
                // placeholder goes, five photos remain, and since five is under nine a new
                // placeholder is appended, giving six entries.
                for (int i = 0; i < mPhotoList.size(); i++) {
                    if (mPhotoList.get(i).getPhotoPath().equals("local")) {
                        mPhotoList.remove(i);
                    }
                }
                mPhotoList.addAll(resultList);
                // At nine real photos no placeholder is appended, so the grid has no add tile.
                if (mPhotoList.size() < 9) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setPhotoPath("local");
                    mPhotoList.add(photoInfo);
                }
                mChoosePhotoListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int i, String s) {
            // Shows the library's failure text unchanged.
            ToastMgr.show(s);
        }
    };
    /**
     * Number of completion callbacks received so far in the current multi-photo batch.
     */
    private int count = 0;
    private CustomRoundProgressBar customRoundProgressBar;
    /**
     * Set by cancell and polled by Qiniu through the cancellation signals. It is volatile so that
     * a write on the UI thread is seen by the upload threads. Nothing in this fragment resets it;
     * exit finishes the activity right after setting it.
     */
    private volatile boolean isCancelled = false;


    @Override
    public void setUploadTokenData(Object data) {
        QiNiuToken = (String) data;
        Log.e("QiNiuToken", QiNiuToken);
    }

    /**
     * Called from the picture completion handler once every file in the batch succeeded, with
     * their CDN URLs. It closes both progress dialogs, resets the batch counter and forwards the
     * URLs as media for the submission.
     */
    @Override
    public void setUploadPicData(Object data) {
        loadingDialog.setStatus(1);
        loadingDialog.dismiss();
        customRoundProgressBar.dismiss();
        // Resetting here leaves count at zero for a later batch, such as a retry after a failed
        // submission.
        count = 0;
        List<String> medialist = (List<String>) data;
        // A null or empty list posts nothing, leaving the screen open with its dialogs closed.
        if (null != medialist && medialist.size() > 0) {
            List<UploadMedias> uploadMediasList = new ArrayList<>();
            UploadMedias uploadMedias;
            Log.e("pic medias", medialist.size() + "");
            for (String media : medialist) {
                // Media type 0 marks each entry as a picture; the video path uses 2.
                uploadMedias = new UploadMedias(0, media);
                uploadMediasList.add(uploadMedias);
            }
            // Every setter runs before performAction starts the submission, so the request carries
            // this entry's id, media, text, category and user token.
            signUpPresenter.setContentId(evaluateApplyId + "");
            signUpPresenter.setMedias(uploadMediasList);
            signUpPresenter.setText(etMatchContent.getText().toString());
            signUpPresenter.setSecondTagIds(sencondTags);
            signUpPresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
            signUpPresenter.performAction("POST_MATCH_RESULT");
        }

    }


    /**
     * Video counterpart of setUploadPicData, called from the video completion handler with a
     * one-element list. Unlike the picture path it does not close the round progress bar here; the
     * progress handler closes it at 100 percent.
     */
    @Override
    public void setUploadVideoData(Object data) {
        loadingDialog.setStatus(1);
        loadingDialog.dismiss();
        List<String> medialist = (List<String>) data;
        if (null != medialist && medialist.size() > 0) {
            List<UploadMedias> uploadMediasList = new ArrayList<>();
            UploadMedias uploadMedias;
            Log.e("video medias", medialist.size() + "");
            for (String media : medialist) {
                // Media type 2 marks a video.
                uploadMedias = new UploadMedias(2, media);
                uploadMediasList.add(uploadMedias);
            }
            // The submission is skipped once the view has been unbound, because the text is read
            // from the edit field.
            if (etMatchContent != null) {
                signUpPresenter.setContentId(evaluateApplyId + "");
                signUpPresenter.setMedias(uploadMediasList);
                signUpPresenter.setText(etMatchContent.getText().toString());
                signUpPresenter.setSecondTagIds(sencondTags);
                signUpPresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
                signUpPresenter.performAction("POST_MATCH_RESULT");
            }
        }

    }

    /**
     * Last step after the entry is posted: the returned blog id opens the share screen. The
     * activity then either waits for the profile update or finishes with RESULT_OK.
     */
    @Override
    public void setMatchResult(Object data) {
        ToastMgr.show("发布成功", 3000);
        HomeCommonBean homeCommonBean = (HomeCommonBean) data;
        if (homeCommonBean != null) {
            IntentUtil.getInstance().intentToPostWithShare(getActivity(), homeCommonBean.getBlog().getId(), "StudyEvaluate", true);
        }
        // updateNickNameAndPic both decides and, on a first submission, launches the profile
        // screen. In that case the finish happens in onActivityResult when that screen returns
        // RESULT_OK.
        if (!updateNickNameAndPic()) {//不需要修改个人信息就返回
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    /**
     * Error sink shared by the presenter and both upload paths. It always closes the loading
     * dialog first.
     */
    @Override
    public void setErrorData(Object data) {
        loadingDialog.setStatus(1);
        loadingDialog.dismiss();
        String errorResponse = (String) data;
        // Compared by exact text against the session-expired message, which leads to the re-login
        // flow; any other text is shown as a toast.
        if ("用户Session已过期，请您重新登录".equals(errorResponse)) {
            showTokenInvalid();
        } else {
            ToastMgr.show(errorResponse);
        }
    }

    /**
     * Runs once the views are bound. It wires the category tag row and the photo grid, requests
     * the upload token, reads the launch extras and registers the commit handler with the hosting
     * activity.
     */
    @Override
    protected void initData() {
        loadingDialog = new CustomProgressDialog(getActivity());
        mCateGoryAdapter = new TagAdapter<>(getActivity(), TagAdapter.TXColor.ORANGE);
        flMatchFlag.setAdapter(mCateGoryAdapter);
        flMatchFlag.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view,
                                    int position) {
                // Tags labelled with the initial text or the re-select text open the category
                // picker; the tag showing the chosen category does nothing.
                if (parent.getAdapter().getItem(position).equals("帖子分类")
                        || parent.getAdapter().getItem(position).equals("重新选择")) {
                    Intent intent = new Intent();
                    intent.putExtra("cateGory", "Match");//判断加入什么分类
                    intent.setClass(getActivity(), PostTypeActivity.class);
                    startActivityForResult(intent, REQUEST_POST_TYPE);
                }
            }
        });
        // Seeds the row with the initial label; dataSource starts empty, so the row shows a single
        // tag.
        initColorData();
        mChoosePhotoListAdapter = new SignUpPhotoListAdapter(getActivity(), mPhotoList);
        nvMatchNinesquare.setAdapter(mChoosePhotoListAdapter);
        nvMatchNinesquare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview receives only real photo paths but the grid position as CurPosition.
                // Because the placeholder sits last, the two indexes match for any real photo.
                if (mPhotoList != null) {
                    PhotoInfo photo = mPhotoList.get(position);
                    List<String> photoList = new ArrayList<String>();
                    for (PhotoInfo photoInfo : mPhotoList) {
                        Log.e("photoinfo", photoInfo.getPhotoPath());
                        if (!photoInfo.getPhotoPath().equals("local")) {
                            photoList.add(photoInfo.getPhotoPath());
                        }
                    }
                    // The placeholder tile opens the photo source sheet instead of a preview.
                    if (photo.getPhotoPath().equals("local")) {
                        showGallery();
                    } else {
                        if (photoList.size() > 0) {
                            Intent intent = new Intent(getActivity(), CustomPicPreViewActivity.class);
                            intent.putStringArrayListExtra("photo_list", (ArrayList<String>) photoList);
                            intent.putExtra("CurPosition", position);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // The user token is set before the "QINIU_TOKEN" action, so the token request is made with
        // it.
        signUpPresenter = new SignUpPresenter(this);
        signUpPresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
        signUpPresenter.performAction("QINIU_TOKEN");
        // A missing extra leaves uploadType null, and the add-works tile then shows a toast
        // instead of a picker.
        uploadType = getActivity().getIntent().getStringExtra("uploadType");
        evaluateApplyId = getActivity().getIntent().getLongExtra("evaluateApplyId", 0);
        eType = getActivity().getIntent().getStringExtra("eType");
        // Only "BiSai" and "PingJi" change the hint; any other value keeps the layout's hint.
        if (null != eType) {//动态设置
            if (eType.equals("BiSai")) {
                etMatchContent.setHint("介绍下你的参赛作品吧…");
            } else if (eType.equals("PingJi")) {
                etMatchContent.setHint("向评委大师怎么问？这个事情很考究…");
            }
        }
        // The cast below requires the host to be a MatchUploadWorksActivity. The commit handler
        // registered there is where both upload methods are started.
        customRoundProgressBar = new CustomRoundProgressBar(getActivity());
        ((MatchUploadWorksActivity) getActivity()).setMediaFinishListener(new IMediaFinishListener() {
            @Override
            public void onMediaCommitResult(String uploadPostType, String s) {
                // The second argument replaces uploadType; uploadPostType is not used.
                MatchSignUpFragment.this.uploadType = s;
                // getInputType returns null for empty text, which leads to the toast asking for
                // both text and works.
                if (getInputType() != null) {
                    if (getInputType() == InputType.FONTANDPIC) {
                        if (sencondTags == null) {
                            ToastMgr.show("请选择帖子分类");
                            return;
                        }
                        // Placeholder entries are dropped so that only real files are uploaded.
                        List<String> list = new ArrayList<String>();
                        for (int i = 0; i < mPhotoList.size(); i++) {
                            if (!mPhotoList.get(i).getPhotoPath().equals("local")) {
                                list.add(mPhotoList.get(i).getPhotoPath());
                            }
                        }
                        customRoundProgressBar.show();
                        customRoundProgressBar.setOnCancelClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exit();
                            }
                        });
                        // "MATCH" is not "ACTIVITY", so each storage key is built with
                        // FileUtil.genPicUrl.
                        uploadMultiPic(list, PersonalHelper.getInstance(getActivity()).getUserId(), "MATCH", QiNiuToken);
                    } else if (getInputType() == InputType.FONTANDVIDEO) {
                        if (sencondTags == null) {
                            ToastMgr.show("请选择帖子分类");
                            return;
                        }
                        Log.e("getVideoPath()", vpvMatchPlay.getVideoPath());
                        // The duration is divided by 1000 and compared with 600 seconds, the same
                        // ten minutes given to the picker and the recorder.
                        long duration = MediaUtils.getDuration(getActivity(), vpvMatchPlay.getVideoPath()) / 1000;
                        if (duration <= 600) {
                            customRoundProgressBar.show();
                            customRoundProgressBar.setOnCancelClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    exit();
                                }
                            });
                            uploadVideoMedias(vpvMatchPlay.getVideoPath(), MediaUtils.getVideoWH(vpvMatchPlay.getVideoPath()), PersonalHelper.getInstance(getActivity()).getUserId(), QiNiuToken);
                        } else {
                            ToastMgr.show("请选择时长小于600秒的视频");
                        }
                    } else {
                        // Reached for FONT, that is text with neither photos nor a video.
                        ToastMgr.show("请上传参赛作品");
                    }
                } else {
                    ToastMgr.show("请输入想说的话并添加作品");
                }
            }
        });
    }

    /**
     * Returns whether the launch intent marks this as the user's first submission. If it does, it
     * also starts the profile update screen, passing the name and head picture extras through.
     */
    private boolean updateNickNameAndPic() {
        boolean isFirst = getActivity().getIntent().getBooleanExtra("isFirst", false);
        if (isFirst) {
            Intent intent = new Intent(getActivity(), UpdatePersonalInfoActivity.class);
            intent.putExtra("fullName", getActivity().getIntent().getStringExtra("fullName"));
            intent.putExtra("isHeadPicUrl", getActivity().getIntent().getStringExtra("isHeadPicUrl"));
            startActivityForResult(intent, REQUEST_UPDATE_PERSONNALINFO);
        }
        return isFirst;
    }

    /**
     * Called once, from initData.
     */
    private void initColorData() {
        dataSource.add("帖子分类");
        mCateGoryAdapter.onlyAddAll(dataSource);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Category picker result: the chosen id becomes the only second-level tag, and the row is
        // rebuilt as the re-select label followed by the chosen name.
        if (requestCode == REQUEST_POST_TYPE && resultCode == Activity.RESULT_OK) {
            String typeResult = data.getStringExtra("typeResult");
            int typeId = data.getIntExtra("typeId", 0);
            sencondTags = new int[]{typeId};
            dataSource.clear();
            dataSource.add("重新选择");
            dataSource.add(typeResult);
            mCateGoryAdapter.clearAndAddAll(dataSource);
        } else if (requestCode == REQUEST_MEDIA) {
            Log.e("REQUEST_MEDIA", requestCode + "");
            if (resultCode == Activity.RESULT_OK) {
                Log.e("REQUEST_MEDIA", requestCode + "RESULT_OK");
                // Any successful video hides the add tile; the delete button shows it again.
                rlMatchAddworks.setVisibility(View.GONE);
                List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                if (mediaItems != null) {//选择的视频
                    // The picker is opened with multi-select off, so the first item is the chosen
                    // video.
                    MediaItem videoPath = mediaItems.get(0);
                    final String path = videoPath.getPathOrigin(getActivity());
                    vpvMatchPlay.setVisibility(View.VISIBLE);
                    vpvMatchPlay.setVideoPath(path);
                    vpvMatchPlay.setBackGround(path);
                    vpvMatchPlay.setPlay(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                            intent.putExtra("Uri", videoPath.getUriOrigin());
                            // The play screen gets both the original Uri and the path with a
                            // "file:/" prefix.
                            intent.putExtra("path", "file:/" + videoPath.getPathOrigin(getActivity()));
                            startActivity(intent);
                        }
                    });
                    vpvMatchPlay.setDeleteListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rlMatchAddworks.setVisibility(View.VISIBLE);
                            vpvMatchPlay.setVideoPath(null);
                            vpvMatchPlay.setDefault();
                            vpvMatchPlay.setVisibility(View.GONE);
                        }
                    });
                } else {//是录制的视频
                    // The recorder returns its file under the "videoPath" extra.
                    final String path = data.getStringExtra("videoPath");
                    vpvMatchPlay.setVisibility(View.VISIBLE);
                    vpvMatchPlay.setVideoPath(path);
                    vpvMatchPlay.setBackGround(path);
                    vpvMatchPlay.setPlay(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                            intent.putExtra("Uri", path);
                            intent.putExtra("path", "file:/" + path);
                            startActivity(intent);
                        }
                    });
                    vpvMatchPlay.setDeleteListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rlMatchAddworks.setVisibility(View.VISIBLE);
                            vpvMatchPlay.setVideoPath(null);
                            vpvMatchPlay.setDefault();
                            vpvMatchPlay.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } else if (requestCode == REQUEST_UPDATE_PERSONNALINFO && resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        // Called for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 获取当前输入
     */
    private MatchSignUpFragment.InputType getInputType() {
        // Classifies the current input; null means the text is empty, whatever media is attached.
        if (!TextUtils.isEmpty(etMatchContent.getText().toString())) {
            // A non-empty photo list takes priority, so a video is considered only when the list
            // is empty. Example: text with the list holding only the placeholder gives FONT; text,
            // an empty list and a video path gives FONTANDVIDEO.
            if (mPhotoList.size() > 0 && mPhotoList.size() <= 9) {
                if (mPhotoList.size() == 1 && mPhotoList.get(0).getPhotoPath().equals("local")) {
                    return MatchSignUpFragment.InputType.FONT;
                }
                return MatchSignUpFragment.InputType.FONTANDPIC;
            } else {
                if (!TextUtils.isEmpty(vpvMatchPlay.getVideoPath())) {
                    return MatchSignUpFragment.InputType.FONTANDVIDEO;
                } else
                    return MatchSignUpFragment.InputType.FONT;
            }
        } else {
            return null;
        }
    }

    /**
     * getInputType returns only FONT, FONTANDPIC and FONTANDVIDEO; PIC and VIDEO are not produced
     * in this file.
     */
    private enum InputType {
        FONT,
        PIC,
        FONTANDPIC,
        VIDEO,
        FONTANDVIDEO
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_signup;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(int errorCode, Object data) {

    }

    @Override
    public void setSignUpResult(Object data) {

    }

    @Override
    public void setActivitySignUp(Object data) {

    }

    @Override
    public void setPostHistoryMatch(Object data) {

    }

    @Override
    public void setVideoTransCode(Object data) {

    }

    /**
     * Unbinding after super nulls the view fields set by the binder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Wired by the view binder to the add-works tile; the upload type chooses between the photo
     * and video sources.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_match_addworks:
                if (uploadType != null) {
                    if (uploadType.equals("PIC")) {
                        showGallery();
                    } else if (uploadType.equals("VIDEO")) {
                        showVideo();
                    }
                } else {
                    ToastMgr.show("未获取到上传类型");
                }
                break;
        }
    }

    /**
     * Opens the picker for a single video of at most ten minutes (10 * 60 * 1000 = 600000 ms),
     * with a warning shown before recording. The result arrives in onActivityResult under
     * REQUEST_MEDIA.
     */
    private void selectVideo() {
        PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
            MediaPickerActivity.open(this, REQUEST_MEDIA, new MediaOptions.Builder().selectVideo().setMaxVideoDuration((10 * 60) * 1000).setShowWarningBeforeRecordVideo(true).canSelectMultiVideo(false).build());
        }, null, Config.PERMISSION_VIDEO);


    }

    /**
     * Starts the recorder with the same 600000 ms maximum under the key "max"; it also reports
     * back under REQUEST_MEDIA.
     */
    private void takeVideo() {
        final Intent i = new Intent(getActivity(), VideoRecorderActivity.class);
        i.putExtra("max", ((10 * 60) * 1000));
        startActivityForResult(i, REQUEST_MEDIA);
    }

    /**
     * Index 0 opens the video library and index 1 records a new video; each runs after the video
     * permission is granted.
     */
    private void showVideo() {
        ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager()).setCancelButtonTitle("取消").setOtherButtonTitles("打开视频库", "拍视频").setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                    case 0:
                        PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
                            selectVideo();
                        }, null, Config.PERMISSION_VIDEO);
                        break;
                    case 1:
                        PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
                            takeVideo();
                        }, null, Config.PERMISSION_VIDEO);
                        break;
                }

            }
        }).show();
    }

    /**
     * Index 0 opens the multi-select gallery and index 1 the camera; both report to
     * mOnHanlderResultCallback.
     */
    private void showGallery() {
        ActionSheet.createBuilder(getActivity(), getFragmentManager()).setCancelButtonTitle("取消").setOtherButtonTitles("打开相册", "拍照").setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                    case 0:
                        PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
                            // The adapter count includes the placeholder tile, so one is added
                            // back. Example: two photos plus the placeholder give a count of 3 and
                            // a limit of 9 - 3 + 1 = 7; an empty grid allows 9.
                            int maxSize = mChoosePhotoListAdapter.getCount() == 0 ? 9 - mChoosePhotoListAdapter.getCount() : 9 - mChoosePhotoListAdapter.getCount() + 1;
                            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder().setMutiSelectMaxSize(maxSize).build(), mOnHanlderResultCallback);
                        }, null, Config.PERMISSION_GALLERY);
                        break;
                    case 1:
                        PermissionUtil.getInstance().requestPermission(getActivity(), () -> {
                            // The camera has no count limit here; the photo joins the list through
                            // the same callback.
                            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, new FunctionConfig.Builder().build(), mOnHanlderResultCallback);
                        }, null, Config.PERMISSION_TAKE_PHOTO);
                        break;
                }
            }
        }).show();
    }

    /**
     * Shown from the cancel button of the round progress bar. Giving up sets the cancel flag,
     * closes the dialogs and finishes the activity with RESULT_OK; continuing only closes the
     * prompt.
     */
    private void exit() {
        CommonDialog commonDialog = new CommonDialog(getActivity(), "提示", "确认放弃本次上传？");
        commonDialog.show();
        commonDialog.setOnNativeClickListenr("放弃上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancell();
                commonDialog.dismiss();
                customRoundProgressBar.dismiss();
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
        commonDialog.setOnPositiveClickListr("继续上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Keys of picture uploads that have reached 100 percent; the size of this map drives the batch
     * progress.
     */
    private Map<String, Integer> progress_map = new HashMap<String, Integer>();

    private void cancell() {
        isCancelled = true;
    }

    /**
     * Starts one UploadManager put per file from a loop on a single background thread. The results
     * arrive through the completion handlers, which collect the CDN URLs in a list shared by the
     * batch.
     */
    private void uploadMultiPic(final List<String> urls, final String id, final String type, final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> uploadMediasList = new ArrayList<>();
                for (int i = 0; i < urls.size(); i++) {
                    UploadManager uploadManager = new UploadManager();
                    File picinfo = new File(urls.get(i));
                    // The key builder depends on the type: "ACTIVITY" uses the activity variant
                    // and anything else the general one; both take the user id and the image size.
                    final String picurl = type.equals("ACTIVITY") ? FileUtil.genActivityPicUrl(id, FileUtil.getImageWidthHeight(urls.get(i))) : FileUtil.genPicUrl(id, FileUtil.getImageWidthHeight(urls.get(i)));
                    Log.e("picInfo", picinfo.getName());
                    Log.e("picurl", picurl);
                    Log.e("QiNiuToken", "" + token);
                    uploadManager.put(picinfo, picurl, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // count is a field shared by all uploads in the batch and is reset to
                            // 0 in setUploadPicData; the batch finishes when the callback count
                            // reaches the number of files, and is posted only if every upload succeeded.
                            count++;
                            // Only successful uploads add a URL, so a single failure leaves the
                            // list shorter than the batch.
                            if (info.isOK()) {
                                String url = "http://cdn.learnhub.example/" + picurl;
                                uploadMediasList.add(url);
                            }
                            if (count == urls.size()) {
                                Log.e("uploadMediasList", "" + uploadMediasList.size());
                                // Example with three files where one fails: count reaches 3 but
                                // the list holds 2, so the batch reports an error instead of
                                // posting.
                                if (uploadMediasList.size() == urls.size()) {
                                    setUploadPicData(uploadMediasList);
                                } else {
                                    count = 0;
                                    // After a user cancel the failure is expected, so no error is
                                    // shown.
                                    if (!isCancelled) {
                                        customRoundProgressBar.dismiss();
                                        setErrorData("上传失败，请重试");
                                    }
                                }
                            }
                        }
                    }, new UploadOptions(null, null, false, new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            Log.e("pic", key + ": " + percent);
                            // With several files the progress is the share of finished files, not
                            // of bytes. Example: four files, two of them at 100 percent, gives 2 /
                            // 4 = 0.5, shown as 50.
                            if (urls.size() > 1) {
                                int prog = (int) (percent * 100);
                                if (prog == 100) {
                                    progress_map.put(key, prog);
                                }
                                // This local count shadows the batch counter field and holds only
                                // the number of finished keys.
                                int count = progress_map.size();
                                int total = urls.size();
                                double ratio = (double) count / (double) total;
                                int result = (int) (ratio * 100);
                                customRoundProgressBar.setProgress(result);
                                if (result == 100) {
                                    customRoundProgressBar.dismiss();
                                }
                            } else {
                                int prog = (int) (percent * 100);
                                customRoundProgressBar.setProgress(prog);
                                if (prog == 100) {
                                    customRoundProgressBar.dismiss();
                                }
                            }
                        }
                    }, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            return isCancelled;
                        }
                    }));
                }
            }
        }).start();
    }

    /**
     * Uploads one video under a key built from the user id and its size string. On success it asks
     * the base presenter to transcode that key and submits the CDN URL; on failure it reports
     * through setErrorData.
     */
    private void uploadVideoMedias(final String videourl, final String wh, final String id, final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> uploadMediasList = new ArrayList<>();
                UploadManager uploadManager = new UploadManager();
                File videoInfo = new File(videourl);
                final String videoUrl = FileUtil.genVideoUrl(id, wh);
                Log.e("viedeoInfo", "videoInfo=" + videoInfo.getName());
                Log.e("url", "videoUrl=" + videoUrl);
                Log.e("QiNiuToken", "token=" + token);
                uploadManager.put(videoInfo, videoUrl, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        Log.e("video", "视频上传成功");
                        if (info.isOK()) {
                            String url = "http://cdn.learnhub.example/" + videoUrl;
                            uploadMediasList.add(url);
                            // The transcode request uses the storage key, not the full URL.
                            mPresenter.getVideoTransCode(videoUrl);
                            setUploadVideoData(uploadMediasList);
                        } else {
                            Log.d("LEARNHUB", "complete: " + info.error);
                            // An error text starting with "cancelled by user" comes from the
                            // cancel signal and is reported as a cancelled upload rather than as a
                            // failure.
                            if (!TextUtils.isEmpty(info.error) && info.error.startsWith("cancelled by user")) {
                                setErrorData("已取消上传操作");
                            } else {
                                customRoundProgressBar.dismiss();
                                setErrorData("上传失败，请重试");
                            }
                        }
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        Log.e("video", key + ": " + percent);
                        // The library reports progress as a fraction from 0 to 1, scaled here to a
                        // percentage.
                        int prog = (int) (percent * 100);
                        customRoundProgressBar.setProgress(prog);
                        if (prog == 100) {
                            customRoundProgressBar.dismiss();
                        }
                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return isCancelled;
                    }
                }));
            }
        }).start();
    }
}
