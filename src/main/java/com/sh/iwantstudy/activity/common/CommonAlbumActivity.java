/*
 * Shows one user's album as a four-column paged grid and lets the signed-in owner add photos or
 * videos and delete chosen items. init wires the bar, grid and tap handler, then asks the
 * presenter for an upload token and page 0. The presenter answers through the AlbumContract.View
 * callbacks here. In the owner's album, albumList keeps a blank entry at index 0 that acts as the
 * add tile, so positions there are offset by one. Uploads call back into uploadAlbum or
 * uploadVideo, which post the URLs to the album, and postAlbum then reloads from page 0.
 */
package com.sh.iwantstudy.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.publish.VideoRecorderActivity;
import com.sh.iwantstudy.adpater.GetAlbumListAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.album.AlbumContract;
import com.sh.iwantstudy.contract.album.AlbumModel;
import com.sh.iwantstudy.contract.album.AlbumPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DataTransform;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;
import vn.tungdx.mediapicker.activities.MediaPickerErrorDialog;
import vn.tungdx.mediapicker.utils.MediaUtils;
import vn.tungdx.mediapicker.utils.MessageUtils;

public class CommonAlbumActivity extends SeniorBaseActivity<AlbumPresenter, AlbumModel> implements AlbumContract.View {

    NavigationBar navbar;
    XRecyclerView xrvCommonAlbum;

    /**
     * True when the userId extra equals the stored user id. It decides the placeholder, the edit
     * button, the token request and the index offsets.
     */
    private boolean isMe;
    private String mUserId;
    /**
     * Passed to the adapter at construction and again on each refresh.
     */
    private List<HomeCommonBean> albumList = new ArrayList<>();
    private GetAlbumListAdapter adapter;

    /**
     * Request codes given to GalleryFinal; mOnHandlerResultCallback receives them but does not
     * branch on them.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    /**
     * Next page index to request, reset to 0 on every full reload; mAlbumSize is the page size
     * sent with it.
     */
    private int mAlbumPage = 0;
    private int mAlbumSize = 50;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commonalbum;
    }

    /**
     * Request codes matched in onActivityResult for the media picker and the in-app recorder.
     */
    private static final int REQUEST_MEDIA = 100;
    private static final int REQUEST_VIDEO_CAPTURE = 200;

    /**
     * Stays null until getQNUploadToken runs; every upload call passes its current value.
     */
    private
    String QiNiuToken;

    //获取七牛上传token回调
    @Override
    public void getQNUploadToken(String s) {
        QiNiuToken = s;
    }

    //获取相册回调
    @Override
    public void getAlbum(List<HomeCommonBean> albumBeans) {
        dismissDialog();
        // The counter advances even on an empty page: page 0 arrives and it becomes 1, then a
        // load-more asks for 1 and it becomes 2. New items are transformed, then appended after
        // the placeholder.
        mAlbumPage++;
        if (albumBeans.size() > 0) {
            DataTransform.transformMedias(albumBeans);
            albumList.addAll(albumBeans);
            adapter.refresh(this, albumList, GetAlbumListAdapter.PicType.NORMAL, isMe);
        }
        // The field can be null once unbind has run, so the spinners are stopped only while the
        // view is still bound.
        if (xrvCommonAlbum != null) {
            xrvCommonAlbum.refreshComplete();
            xrvCommonAlbum.loadMoreComplete();
        }
    }

    //上传相册回调
    @Override
    public void uploadAlbum(List<String> strings) {
        // Receives the URLs of uploaded images and posts them to the album with the user token;
        // the postAlbum callback then reloads.
        mPresenter.postAlbum(PersonalHelper.getInstance(this).getUserToken(), strings);
    }

    //上传视频回调
    @Override
    public void uploadVideo(List<String> strings) {
        // Reads the first URL, so the list needs at least one entry. If it is an http URL, a fixed
        // host prefix is removed to get the video id for transcoding. The whole list is posted to
        // the album either way.
        if (strings.get(0).startsWith("http")) {
            String videoId = strings.get(0).replace("http://cdn.app.example/", "");
            mPresenter.getVideoTransCode(videoId);
        }
        mPresenter.postAlbum(PersonalHelper.getInstance(this).getUserToken(), strings);
    }

    @Override
    public void setVideoTransCode(Object videoTransCode) {
    }

    //上传相册到个人中心回调
    @Override
    public void postAlbum() {
        // Waits one second on this thread's looper, then resets the list to just the placeholder
        // and restarts paging at 0.
        new Handler().postDelayed(() -> {
            albumList.clear();
            albumList.add(new HomeCommonBean());
            adapter.refresh(this, albumList, GetAlbumListAdapter.PicType.NORMAL, isMe);
            mAlbumPage = 0;
            mPresenter.getAlbum(mUserId, mAlbumPage, mAlbumSize);
        }, 1000);
    }

    @Override
    public void postAlbumDelete() {
        // Restores the edit label so the next tap enters selection mode again, then reloads from
        // page 0 with only the placeholder.
        navbar.setRightText("编辑");
        albumList.clear();
        albumList.add(new HomeCommonBean());
        adapter.refresh(this, albumList, GetAlbumListAdapter.PicType.NORMAL, isMe);
        mAlbumPage = 0;
        mPresenter.getAlbum(mUserId, mAlbumPage, mAlbumSize);
    }

    @Override
    public void setErrorData(int code, Object errorMessage) {
        // Ends the dialog and both spinners on any failure; the message is shown through
        // String.valueOf, so any object prints its toString.
        dismissDialog();
        if (xrvCommonAlbum != null) {
            xrvCommonAlbum.refreshComplete();
            xrvCommonAlbum.loadMoreComplete();
        }
        if (errorMessage != null) ToastMgr.show(String.valueOf(errorMessage));
    }

    @Override
    protected void init() {
        // Back returns RESULT_CANCELED to the caller.
        navbar.setOnBackListener(v -> {
            this.setResult(RESULT_CANCELED);
            finish();
        });
        navbar.setTitle("相册");
        mUserId = getIntent().getStringExtra("userId");
        // Requires the userId extra; without it mUserId is null and equals throws here.
        isMe = mUserId.equals(PersonalHelper.getInstance(this).getUserId());
        setTheme(R.style.ActionSheetStyleIOS7);

        if (isMe) {
            // The right label also holds the mode. 编辑 switches the adapter into selection mode and
            // relabels to 删除. 删除 collects the checked items and sends them for deletion.
            navbar.setRightListener("编辑", v -> {
                if (navbar.getRightText().equals("编辑")) {
                    navbar.setRightText("删除");
                    adapter.refresh(this, albumList, GetAlbumListAdapter.PicType.NOT_SELECTED, isMe);
                } else if (navbar.getRightText().equals("删除")) {
                    List<Long> albumIds = new ArrayList<>();
                    // Selection flags are indexed by list position, so checking positions 2 and 5
                    // sends the ids of albumList entries 2 and 5.
                    for (int i = 0; i < albumList.size(); i++) {
                        if (adapter.getSp_selected().get(i))
                            albumIds.add(albumList.get(i).getId());
                    }
                    if (albumIds.size() > 0) { //若被选中的图片（视频）不为空
                        showLoadingDialog(this, "删除数据中...   ");
                        // Unboxes the ids into the primitive array the presenter takes.
                        long[] ids = new long[albumIds.size()];
                        for (int i = 0; i < albumIds.size(); i++)
                            ids[i] = albumIds.get(i);
                        //调用图片删除接口
                        mPresenter.postAlbumDelete(PersonalHelper.getInstance(this).getUserToken(), ids);
                    } else {
                        ToastMgr.show("请至少选择一项进行删除");
                    }
                }
            });
            // Added before the adapter is built, so index 0 is the add tile from the first draw.
            albumList.add(new HomeCommonBean());
        }

        adapter = new GetAlbumListAdapter(this, albumList, isMe);
        // Four items per row.
        xrvCommonAlbum.setLayoutManager(new GridLayoutManager(this, 4));
        xrvCommonAlbum.setRefreshProgressStyle(22);
        xrvCommonAlbum.setLoadingMoreProgressStyle(7);
        xrvCommonAlbum.setArrowImageView(R.drawable.iconfont_downgrey);
        xrvCommonAlbum.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the list but keeps the placeholder in the user's own album, and resets
                // paging to page 0.
                albumList.clear();
                if (isMe) albumList.add(new HomeCommonBean());
                adapter.notifyDataSetChanged();
                mAlbumPage = 0;
                mPresenter.getAlbum(mUserId, mAlbumPage, mAlbumSize);
            }

            @Override
            public void onLoadMore() {
                // Sends the current page; the counter moves forward when the page arrives. After
                // init's page 0 arrives, the first load-more asks for page 1.
                mPresenter.getAlbum(mUserId, mAlbumPage, mAlbumSize);
            }
        });
        xrvCommonAlbum.setAdapter(adapter);
        // tag is not read; only position and isMe choose between the add sheet and the preview.
        adapter.setiActionFinish((tag, position) -> {
            // 自己的相册中第 0 项是添加按钮
            if (position == 0 && isMe) {
                // Button indexes 0 to 3 map in order to the four titles. Each action runs only
                // after PermissionUtil grants its permission group.
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("打开相册", "拍照", "打开视频库", "拍视频")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                switch (index) {
                                    case 0://打开相册
                                        // Multi-select of up to 9 images; results go to
                                        // mOnHandlerResultCallback.
                                        PermissionUtil.getInstance().requestPermission(CommonAlbumActivity.this,
                                                () -> GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder().setMutiSelectMaxSize(9).build(), mOnHandlerResultCallback), null, Config.PERMISSION_GALLERY);
                                        break;
                                    case 1://拍照
                                        PermissionUtil.getInstance().requestPermission(CommonAlbumActivity.this,
                                                () -> GalleryFinal.openCamera(REQUEST_CODE_CAMERA, new FunctionConfig.Builder().build(), mOnHandlerResultCallback), null, Config.PERMISSION_TAKE_PHOTO);
                                        break;
                                    case 2://打开视频库
                                        PermissionUtil.getInstance().requestPermission(CommonAlbumActivity.this,
                                                CommonAlbumActivity.this::selectVideo, null, Config.PERMISSION_VIDEO);
                                        break;
                                    case 3://拍视频
                                        PermissionUtil.getInstance().requestPermission(CommonAlbumActivity.this,
                                                CommonAlbumActivity.this::takeVideo, null, Config.PERMISSION_VIDEO);
                                        break;
                                    default:
                                }
                            }
                        }).show();
            } else {
                // Builds the preview list from albumList. It skips the placeholder in the owner's
                // album and any entry without a URL. A URL ending in mp4 is typed video, anything
                // else image.
                List<MediasBean> mediasBeans = new ArrayList<>();
                if (isMe) {
                    for (int i = 1; i < albumList.size(); i++) {
                        if (albumList.get(i).getUrl() != null) {
                            MediasBean mediasBean = new MediasBean();
                            mediasBean.setUrl(albumList.get(i).getUrl());
                            if (albumList.get(i).getUrl().endsWith("mp4")) mediasBean.setType("video");
                            else mediasBean.setType("image");
                            mediasBeans.add(mediasBean);
                        }
                    }
                } else {
                    for (int i = 0; i < albumList.size(); i++) {
                        if (albumList.get(i).getUrl() != null) {
                            MediasBean mediasBean = new MediasBean();
                            mediasBean.setUrl(albumList.get(i).getUrl());
                            if (albumList.get(i).getUrl().endsWith("mp4")) mediasBean.setType("video");
                            else mediasBean.setType("image");
                            mediasBeans.add(mediasBean);
                        }
                    }
                }

                if (albumList != null && albumList.size() > 0) {
                    Intent intent = new Intent(this, CustomPicPreViewActivity.class);
                    intent.putExtra("medias_list", (Serializable) mediasBeans);
                    // Shifts the start index back by one in the owner's album to drop the
                    // placeholder, so tapping position 3 opens the preview at 2.
                    if (isMe) intent.putExtra("CurPosition", position - 1);
                    else intent.putExtra("CurPosition", position);
                    startActivity(intent);
                }
            }
        });

        // The token is fetched only for the owner, the only case where the add sheet can start an
        // upload.
        if (isMe) mPresenter.getQNUploadToken(PersonalHelper.getInstance(this).getUserToken());
        // Requests page 0; the counter moves to 1 when that page arrives.
        mPresenter.getAlbum(mUserId, mAlbumPage, mAlbumSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause to report the screen session to both analytics SDKs.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    //相册选图、拍照结果回调
    GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Collects the local paths of the picked or shot photos and uploads them in one call
            // under a loading dialog. A null or empty result does nothing.
            if (resultList != null && resultList.size() > 0) {
                List<String> resultPics = new ArrayList<>();
                for (PhotoInfo bean : resultList) {
                    resultPics.add(bean.getPhotoPath());
                }
                showLoadingDialog(CommonAlbumActivity.this, "数据上传中...   ");
                mPresenter.uploadAlbum(mUserId, QiNiuToken, resultPics);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // GalleryFinal's error text is shown as it is.
            ToastMgr.show(errorMsg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_MEDIA) {
            if (resultCode == RESULT_OK) {
                // Only the first item is uploaded; the picker is opened with multi-select off.
                List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                if (mediaItems != null) {
                    //录制或者选择的短视频路径
                    //此处可传给上传接口
                    showLoadingDialog(this, "数据上传中...   ");
                    String path = mediaItems.get(0).getPathOrigin(this);
                    //上传
                    mPresenter.uploadVideo(mUserId, QiNiuToken, path);
                }
            }
        } else if (requestCode == REQUEST_VIDEO_CAPTURE) {
            if (resultCode == RESULT_OK) {
                // The recorder returns its file path in the videoPath extra.
                String mCurrentPhotoPath = data.getStringExtra("videoPath");
                showLoadingDialog(this, "数据上传中...   ");
                mPresenter.uploadVideo(mUserId, QiNiuToken, mCurrentPhotoPath);
            }
        }

        // Every result is passed on to the superclass, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //打开视频库
    final void selectVideo() {
        // 60 * 1000 * 5 is 300000 ms, so selectable videos are limited to five minutes; only one
        // video can be chosen.
        MediaPickerActivity.open(this, REQUEST_MEDIA, new MediaOptions.Builder().selectVideo()
                .setMaxVideoDuration(60 * 1000 * 5)//限制选择最大视频长度
                .setShowWarningBeforeRecordVideo(true)//录制视频前弹出警告
                .canSelectMultiVideo(false).build());
    }

    //拍视频
    final void takeVideo() {
        Intent intent = new Intent(this, VideoRecorderActivity.class);
        // The same 300000 ms maximum is passed to the recorder.
        intent.putExtra("max", 60 * 1000 * 5);
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    //拍视频检验
    private
    String returnVideo(Uri uri) {
        // Only an outcome of 1 returns a path. 0 and -1 show the matching error dialog, and -2
        // returns null without a message.
        int checkResult = checkValidVideo(uri);
        switch (checkResult) {
            case 1:
                MediaItem mediaItem = new MediaItem(2, uri);
                //使用MediaItem.getPathOrigin(context)获取文件的真实路径
                return mediaItem.getPathOrigin(this);
            case 0:
                showVideoInvalid(MessageUtils.getInvalidMessageMaxVideoDuration(getApplicationContext(), 300));
                return null;
            case -1:
                showVideoInvalid(MessageUtils.getInvalidMessageMinVideoDuration(getApplicationContext(), 300));
                return null;
            default:
                return null;
        }
    }

    //检验视频时长：-2 无效，0 过长，-1 过短，1 有效
    private
    int checkValidVideo(Uri uri) {
        if (uri == null) return -2;
        // Tries the duration of the resolved file path first, and falls back to the Uri itself
        // when that gives 0.
        long duration =
                MediaUtils.getDuration(getApplicationContext(), MediaUtils.getRealVideoPathFromURI(getContentResolver(), uri));
        if (duration == 0) {
            duration = MediaUtils.getDuration(getApplicationContext(), uri);
        }
        // The limit is 300000 ms plus one second of slack, so 300500 ms passes and 301000 ms is
        // too long. Anything under 1000 ms, including a duration still at 0, is too short.
        if (duration >= 60 * 1000 * 5 + 1000) return 0;
        if (duration == 0 || duration < 1000) return -1;
        return 1;
    }

    //拍视频不符合要求提示
    private void showVideoInvalid(String message) {
        MediaPickerErrorDialog.newInstance(message).show(getSupportFragmentManager(), null);
    }
}
