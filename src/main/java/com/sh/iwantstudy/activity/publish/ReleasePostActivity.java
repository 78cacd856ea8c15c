/*
 * Screen for composing a post made of text plus either up to nine pictures or one video, before
 * handing it to a follow-up screen. init picks the target URL by user type, wires the navbar and
 * the picture grid, and reads the intent extras. onClick switches URLs between the two tabs and
 * opens the gallery, camera or video picker; their results land in mPhotoList or vpvPostPlay. The
 * next-step listener classifies the content with getInputType and starts PostLabelActivity or
 * PostTypeActivity for a result, and an OK result closes this screen with OK too. The upload
 * methods push media on worker threads, then post to mHandelr, which passes text, media, tags and
 * token to the presenter.
 */
package com.sh.iwantstudy.activity.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.adpater.ChoosePhotoListAdapter;
import com.sh.iwantstudy.adpater.TagAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MsgListEvent;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.iview.IReleasePostView;
import com.sh.iwantstudy.presenter.ReleasePostPresenter;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PictureUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.VideoPlayBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;
import vn.tungdx.mediapicker.utils.MediaUtils;

//发表帖子
public class ReleasePostActivity extends BaseActivity implements IReleasePostView {

    /**
     * Fields without an access modifier are assigned directly by the generated view binder, so
     * they must stay non-private.
     */
    NavigationBar navbar;
    EditText etPostContent;
    ImageView ivReleasepostCamera;
    ImageView ivReleasepostVideo;
    LinearLayout llReleasepostBottom;
    NoScrollingGridView nvPostNinesquare;
    VideoPlayBar vpvPostPlay;
    LinearLayout llPosttitleHeader;
    TextView tvPostDynamic;
    View vPostDynamic;
    TextView tvPostWorks;
    View vPostWorks;
    /**
     * Built over mPhotoList itself, so its getCount is the number of chosen pictures. The
     * nine-picture limit and the picture/video exclusion both rely on that.
     */
    private ChoosePhotoListAdapter mChoosePhotoListAdapter;//图片九宫格适配器
    /**
     * Request codes for GalleryFinal. Their results come back through mOnHanlderResultCallback,
     * not through onActivityResult.
     */
    private final int REQUEST_CODE_CAMERA = 1000;//相机
    private final int REQUEST_CODE_GALLERY = 1001;//相册
    private List<PhotoInfo> mPhotoList = new ArrayList<>();//选择的图片的list
    /**
     * Request code for MediaPickerActivity. onActivityResult handles it and uses only the first
     * selected item.
     */
    private static final int REQUEST_MEDIA = 100;//视频选择
    private static final int REQUEST_VIDEO_CAPTURE = 200;//视频拍摄
    /**
     * Fixed path read back when a REQUEST_VIDEO_CAPTURE result comes back OK.
     */
    private static final String FILE_PATH = "/sdcard/sysvideocamera.3gp";//存放视频的文件路径
    /**
     * Stays null unless the launching intent carries a non-zero TopicId. It is passed on unchanged
     * to the next screen.
     */
    private int[] mTopicId;//补充话题
    private TagAdapter<String> mCateGoryAdapter;//帖子类型
    private List<String> dataSource = new ArrayList<>();//帖子二级类型内容
    private static final int REQUEST_POST_TYPE = 500;//请求进入到选择帖子类型的界面
    /**
     * Set only by a REQUEST_POST_TYPE result, as a one-element array, and handed to the presenter
     * in mHandelr.
     */
    private int[] sencondTags;//二级分类id
    /**
     * Read from the "SecondTags" extra at the end of init. Any non-zero value sends the next step
     * to PostLabelActivity instead of PostTypeActivity.
     */
    private int SecondTags;//二级分类Type,0为默认状态
    private UploadManager uploadManager;//上传管理器
    /**
     * Filled by setUploadTokenData and passed to every upload put call.
     */
    private String QiNiuToken;//七牛token：
    /**
     * Each upload run clears this list, then adds one entry per uploaded item: type 0 for a
     * picture, 2 for a video.
     */
    private List<UploadMedias> uploadMediasList = new ArrayList<>();//上传媒体集合(图片，视频)
    private ReleasePostPresenter releasePostPresenter;
    private static final int REQUEST_STEP2 = 2;
    /**
     * Target URL for the post. It is set in init by user type and in onClick by tab, always
     * together with the presenter's URL, and compared in the text-only check.
     */
    private String mUrl;
    private String mFrom;//来自于那个Activity的标记
    /**
     * Upload outcome per picture, keyed by the picture's position in mPhotoList and written from
     * the upload callbacks.
     */
    private SparseBooleanArray multiPicCall = new SparseBooleanArray();//多图上传回调结果
    private int mOnlyTag;

    /**
     * Kind of content computed by getInputType. Its name is sent to the next screen as the "Type"
     * extra.
     */
    private enum InputType {
        FONT, PIC, FONTANDPIC, VIDEO, FONTANDVIDEO
    }

    /**
     * Created on the main thread during construction, so messages posted from the upload threads
     * are handled on the main thread. The etPostContent check skips the send once onDestroy has
     * cleared the bound fields.
     */
    private Handler mHandelr = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (etPostContent != null) {
                releasePostPresenter.setText(etPostContent.getText().toString());//发表的内容
                releasePostPresenter.setMedias(uploadMediasList);//媒体图片或者视频
                releasePostPresenter.setSecondTagIds(sencondTags);//新创建的帖子的二级分类Id
                releasePostPresenter.setToken(PersonalHelper.getInstance(ReleasePostActivity.this).getUserToken());//获取用户Token
                // The setters above run first so that the action uses this post's text, media,
                // tags and token.
                releasePostPresenter.performAction("SENDTIEZI");
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Closes the loading dialog before reporting the error. An exact match on the session-expired
     * message calls showTokenInvalid; any other non-null message is shown as a toast. data must be
     * a String or the cast throws.
     */
    @Override
    public void setErrorData(Object data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setStatus(1);
            loadingDialog.dismiss();
        }
        String deletMessage = (String) data;
        if (deletMessage != null) {
            if ("用户Session已过期，请您重新登录".equals(deletMessage)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(deletMessage);
            }
        }
    }

    /**
     * 上传视频
     */
    private void UploadVideo() {
        // Runs on a new thread. The result reaches the activity only through mHandelr.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (uploadManager == null) {
                    uploadManager = new UploadManager();
                }
                // Cleared first, so the list holds only this video.
                uploadMediasList.clear();
                File photoInfo = new File(vpvPostPlay.getVideoPath());
                Log.e("viedeoInfo",photoInfo.getName());
                // The storage key is built from the user id and the video's width and height. The
                // same key with the CDN prefix becomes the media address.
                String url = FileUtil.genVideoUrl(PersonalHelper.getInstance(ReleasePostActivity.this).getUserId(), MediaUtils.getVideoWH(vpvPostPlay.getVideoPath()));
                Log.e("url",url);
                uploadManager.put(photoInfo, url, QiNiuToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            // Only a successful upload adds the entry and triggers the send. A
                            // failure is only logged and no message is posted.
                            uploadMediasList.add(new UploadMedias(2, "http://cdn.sample-host.example/" + url));
                            mHandelr.sendMessage(mHandelr.obtainMessage());
                        } else {
                            Log.e("error", info.toString());
                        }
                    }
                }, null);
            }
        }).start();
    }

    /**
     * 上传图片(多图)
     */
    private void UploadPic() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mPhotoList != null) {
                    if (uploadManager == null) {
                        uploadManager = new UploadManager();
                    }
                    // Starting empty keeps addresses from an earlier run out of this post.
                    uploadMediasList.clear();//清空之前的上传记录
                    try {
                        // For each picture: shrink it, write it to a file, then upload it under a
                        // key built from the user id and the original's width and height.
                        for (int i = 0; i < mPhotoList.size(); i++) {
                            Bitmap bitmap = PictureUtil.getSmallBitmap(mPhotoList.get(i).getPhotoPath());
                            File photoInfo = PictureUtil.bitmapTofile(bitmap);
                            Log.e("photoInfo",photoInfo.getName());

                            final String url = FileUtil.genPicUrl(PersonalHelper.getInstance(ReleasePostActivity.this).getUserId(), FileUtil.getImageWidthHeight(mPhotoList.get(i).getPhotoPath()));
                            Log.e("url",url);
                            // Copied into a final local so each callback records the index it was
                            // started for.
                            final int position = i;
                            uploadManager.put(photoInfo, url, QiNiuToken, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    multiPicCall.put(position, true);
                                    Log.e("success", "success" + position);
                                } else {
                                    multiPicCall.put(position, false);
                                    Log.e("fail", "fail" + position);
                                }
                            }
                        }, null);
                            // Recycled after put is called; the file written from the bitmap is
                            // what gets uploaded.
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                            // Added inside the loop, so entries follow mPhotoList order. For
                            // example, pictures 0, 1 and 2 give three type-0 entries in that
                            // order.
                            uploadMediasList.add(new UploadMedias(0, "http://cdn.sample-host.example/" + url));//只是把地址存在在里面
                        }

                        // One message for the whole batch, sent after the loop has queued every
                        // picture.
                        mHandelr.sendMessage(mHandelr.obtainMessage());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    protected void init() {
        setTheme(R.style.ActionSheetStyleIOS7);
        // Marks the launching screen. It is forwarded to the next step and checked in
        // setTieziData.
        mFrom = getIntent().getStringExtra("FROM");
        navbar.setTitle("发帖");
        navbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        navbar.setOnStep1Listener(new View.OnClickListener() {//下一步接口
            @Override
            public void onClick(View view) {
                // A null result means there is no text, no picture and no video, so nothing is
                // started.
                if (getInputType() != null) {//判断有没有值或者内容
                    Intent toIntent;
                    if (SecondTags != 0) {//如果不为空，说明是补充话题过去的,跳转到标签界面
                        toIntent = new Intent(ReleasePostActivity.this, PostLabelActivity.class);
                        // Topic extras from the launching intent are copied through unchanged,
                        // with 0 as the default for LabelId.
                        List mOnlyLabel = (List) getIntent().getSerializableExtra("mOnlyLabel");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mOnlyLabel", (Serializable) mOnlyLabel);
                        toIntent.putExtras(bundle);//补充话题传递过去的两个值
                        toIntent.putExtra("SecondTags", SecondTags);
                        toIntent.putExtra("LabelId",getIntent().getIntExtra("LabelId",0));//补充话题过来的id
                        toIntent.putExtra("LabelName",getIntent().getStringExtra("LabelName"));//补充话题过来的Name
                    } else {//不是跳转到标签界面
                        toIntent = new Intent(ReleasePostActivity.this, PostTypeActivity.class);
                    }
                    toIntent.putExtra("FROM", mFrom);
                    // A text-only post is refused while the works tab's URL is selected, so a work
                    // needs a picture or a video.
                    if (getInputType() == InputType.FONT) {//如果是文字
                        if (mUrl.equals("https://api.sample-host.example/zuopinjis")) {//判断一下url是①作品的②动态
                            ToastMgr.show("请输入作品内容");
                            return;
                        }
                        toIntent.putExtra("Text", etPostContent.getText().toString());
                    } else if (getInputType() == InputType.PIC || getInputType() == InputType.FONTANDPIC) {
                        toIntent.putExtra("Text", etPostContent.getText().toString());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("PicList", (Serializable) mPhotoList);
                        toIntent.putExtras(bundle);
                    } else if (getInputType() == InputType.VIDEO || getInputType() == InputType.FONTANDVIDEO) {
                        // getDuration is in milliseconds, so dividing by 1000 gives seconds. For
                        // example, 301000 ms gives 301, which is over 300, so a toast is shown and
                        // the step stops.
                        if (MediaUtils.getDuration(ReleasePostActivity.this, vpvPostPlay.getVideoPath()) / 1000 > 300L) {//判断视频时长
                            ToastMgr.show("请选择时长小于120秒的视频");
                            return;
                        }
                        toIntent.putExtra("Text", etPostContent.getText().toString());
                        toIntent.putExtra("Video", vpvPostPlay.getVideoPath());
                    }
                    // Concatenating with "" gives the enum's name, for example "FONTANDPIC".
                    toIntent.putExtra("Type", "" + getInputType());
                    toIntent.putExtra("Url",mUrl);
                    toIntent.putExtra("TopicId",mTopicId);
                    // The REQUEST_STEP2 result is handled in onActivityResult, where OK closes
                    // this screen as well.
                    startActivityForResult(toIntent,REQUEST_STEP2);
                } else {
                    ToastMgr.show("当前内容为空，请输入内容");
                }
            }
        });
        releasePostPresenter = new ReleasePostPresenter(this);
        // STUDY users get the tab header hidden, so their URL cannot be switched. All other users
        // start on the same URL that the dynamic tab sets.
        if (PersonalHelper.getInstance(this).getUserType().equals("STUDY")) {//如果是学习模式
            llPosttitleHeader.setVisibility(View.GONE);
            mUrl = "https://api.sample-host.example/tiezis";
            releasePostPresenter.setUrl("https://api.sample-host.example/tiezis");
        } else {//其他用户类型
            mUrl = "https://api.sample-host.example/dongtais";
            releasePostPresenter.setUrl("https://api.sample-host.example/dongtais");
            llPosttitleHeader.setVisibility(View.VISIBLE);
        }
        mChoosePhotoListAdapter = new ChoosePhotoListAdapter(ReleasePostActivity.this, mPhotoList);//多张图片上传的九宫格
        nvPostNinesquare.setAdapter(mChoosePhotoListAdapter);
        // A tap opens the preview over all chosen picture paths, starting at the tapped cell's
        // index. With no pictures, nothing opens.
        nvPostNinesquare.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击图片放大
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<String> photoList = new ArrayList<>();
                for (PhotoInfo url : mPhotoList) {
                    Log.e("photoinfo",url.getPhotoPath());
                    photoList.add(url.getPhotoPath());
                }
                if (photoList.size() > 0) {
                    Intent intent = new Intent(ReleasePostActivity.this, CustomPicPreViewActivity.class);
                    intent.putStringArrayListExtra("photo_list", (ArrayList<String>)photoList);
                    intent.putExtra("CurPosition", i);
                    startActivity(intent);
                }
            }
        });
        mCateGoryAdapter = new TagAdapter<>(this, TagAdapter.TXColor.ORANGE);
        initColorData();//初始化数据
        // 0 is the default and means no topic, so mTopicId stays null.
        int TopicId = getIntent().getIntExtra("TopicId",0);
        if (TopicId != 0){
            mTopicId = new int[1];
            mTopicId[0] = TopicId;
        }
        SecondTags = getIntent().getIntExtra("SecondTags",0);
    }

    /**
     * Reached from all four views wired by the view binder: both tabs, the camera icon and the
     * video icon.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_post_dynamic://发表动态

                mUrl = "https://api.sample-host.example/dongtais";
                releasePostPresenter.setUrl("https://api.sample-host.example/dongtais");
                // mUrl and the presenter URL change first, then changeStatus updates the tab
                // highlight.
                changeStatus(view.getId());
                break;
            case R.id.ll_post_works://发表作品

                mUrl = "https://api.sample-host.example/zuopinjis";
                releasePostPresenter.setUrl("https://api.sample-host.example/zuopinjis");
                changeStatus(view.getId());
                break;
            case R.id.iv_releasepost_camera://相册或拍照

                // Pictures may only be added while the video player is hidden; its visibility
                // marks whether a video is chosen.
                if (vpvPostPlay.getVisibility() == View.GONE) {
                    // The remaining room is passed on to the gallery. For example, with 6 pictures
                    // chosen, 9 - 6 = 3 more can be picked.
                    if (mChoosePhotoListAdapter.getCount() < 9) {//不足9张可继续添加
                        ActionSheet.createBuilder(this, getSupportFragmentManager())
                                .setCancelButtonTitle("取消")
                                .setOtherButtonTitles("打开相册", "拍照")
                                .setCancelableOnTouchOutside(true)
                                .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }
                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                switch (index) {
                                    case 0:
                                        PermissionUtil.getInstance()//权限判断
                                                .requestPermission(ReleasePostActivity.this,
                                                () -> GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder().setMutiSelectMaxSize(9-mChoosePhotoListAdapter.getCount()).build(), mOnHanlderResultCallback),//设置最大的选取个数
                                                null,
                                                Config.PERMISSION_GALLERY);
                                        break;
                                    case 1:
                                        PermissionUtil.getInstance()
                                                .requestPermission(ReleasePostActivity.this,
                                                () -> GalleryFinal.openCamera(REQUEST_CODE_CAMERA, new FunctionConfig.Builder().build(), mOnHanlderResultCallback),
                                                null,
                                                Config.PERMISSION_TAKE_PHOTO);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
                    } else {//如果选的个数已经满了，就不能再添加了
                        ToastMgr.show("所选图片已达到9张，无法增加");
                    }
                } else {
                    ToastMgr.show("图片和视频不能同时发表，只允许一种影像格式");
                }
                break;
            case R.id.iv_releasepost_video://选择视频

                // A video can be picked only while no picture is chosen, which mirrors the camera
                // check.
                if (mChoosePhotoListAdapter.getCount() == 0) {
                    PermissionUtil.getInstance().requestPermission(this,
                            ()->MediaPickerActivity.open(this, REQUEST_MEDIA,
                                    new MediaOptions.Builder().selectVideo().setMaxVideoDuration(300000).setShowWarningBeforeRecordVideo(true).canSelectMultiVideo(false).build()),
                            null,Config.PERMISSION_VIDEO);
                } else {
                    ToastMgr.show("图片和视频不能同时发表，只允许一种影像格式");
                }
                break;
        }
    }

    /**
     * Appends to the existing list, so repeated picks add up, then refreshes the grid. A null
     * result list is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                mPhotoList.addAll(resultList);
                mChoosePhotoListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastMgr.show(errorMsg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Dispatches on request code. Every branch acts only on RESULT_OK, and super is called at
        // the end in all cases.
        if (requestCode == REQUEST_MEDIA) {//视频选择页面的回调
            if (resultCode == RESULT_OK) {
                final List<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
                if (mediaItemSelected != null) {//有选择视频
                    // Only the first item is used, which matches the single-video picker options.
                    MediaItem mediaItem = mediaItemSelected.get(0);
                    String path = mediaItem.getPathOrigin(this);
                    mediaItem.getUriOrigin();
                    vpvPostPlay.setVisibility(View.VISIBLE);
                    vpvPostPlay.setVideoPath(path);
                    vpvPostPlay.setBackGround(path);
                    // The play button opens PlayVideoActivity with both the URI and the path of
                    // the chosen item.
                    vpvPostPlay.setPlay(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ReleasePostActivity.this,PlayVideoActivity.class);
                            intent.putExtra("Uri",mediaItem.getUriOrigin());
                            intent.putExtra("path",mediaItem.getPathOrigin(ReleasePostActivity.this));
                            startActivity(intent);
                        }
                    });
                    vpvPostPlay.setDeleteListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Resets the player and hides it, which lets the camera icon add
                            // pictures again.
                            vpvPostPlay.setDefault();
                            vpvPostPlay.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } else if (requestCode == REQUEST_VIDEO_CAPTURE) {//录制拍摄
            if (resultCode == RESULT_OK) {
                vpvPostPlay.setVisibility(View.VISIBLE);
                //文件路径和文件名
                vpvPostPlay.setBackGround(FILE_PATH);
                vpvPostPlay.setPlay(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ReleasePostActivity.this,PlayVideoActivity.class);
                        intent.putExtra("path",FILE_PATH);
                        startActivity(intent);
                    }
                });
                vpvPostPlay.setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpvPostPlay.setDefault();
                        vpvPostPlay.setVisibility(View.GONE);
                    }
                });
            }
        } else if (requestCode == REQUEST_POST_TYPE){//帖子类型
            if (resultCode == RESULT_OK){
                // The tag adapter is reset to two entries, a reselect label followed by the chosen
                // type's name. sencondTags becomes a one-element array holding typeId, or 0 if
                // that extra is absent.
                String result = data.getStringExtra("typeResult");
                int TypeId = data.getIntExtra("typeId",0);
                sencondTags = new int[1];
                sencondTags[0] = TypeId;
                dataSource.clear();
                dataSource.add("重新选择");
                dataSource.add(result);
                mCateGoryAdapter.clearAndAddAll(dataSource);
            }
        }else if(requestCode == REQUEST_STEP2){//从确认发表的页面回来
            // The follow-up screen reported success, so this screen passes OK back and closes.
            if (resultCode == RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initColorData() {//初始化数据
        // Seeds the tag adapter with a single placeholder entry before any type is chosen.
        dataSource.add("帖子类型");
        mCateGoryAdapter.onlyAddAll(dataSource);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_releasepost;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setUploadTokenData(Object responseData) {//七牛token
        // Kept as the upload token; responseData must be a String.
        QiNiuToken = (String) responseData;
    }

    @Override
    public void setTieziData(Object o) {
        Log.e("finish","发送成功");
        // Closes the loading dialog, then posts UPLOAD_FINISH with the returned bean. Any mFrom
        // other than "fromTopicLabel", including null, is tagged "fromHomepage".
        loadingDialog.setStatus(1);
        loadingDialog.dismiss();
        Log.d("TAG", "setTieziData: " + Arrays.toString(mTopicId));
        if (!"fromTopicLabel".equals(mFrom)){//如果不是来自话题标签
            EventBus.getDefault().post(new MsgListEvent(MsgListEvent.UPLOAD_FINISH, (HomeCommonBean) o,"fromHomepage"));
        }else{
            EventBus.getDefault().post(new MsgListEvent(MsgListEvent.UPLOAD_FINISH, (HomeCommonBean) o,"fromTopicLabel"));
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 判断发表的内容
     */
    private InputType getInputType() {
        // Empty text gives PIC, VIDEO or null; otherwise FONTANDPIC, FONTANDVIDEO or FONT.
        // Pictures are checked before the video. For example, text plus 3 pictures gives
        // FONTANDPIC, and empty text with nothing chosen gives null.
        if (TextUtils.isEmpty(etPostContent.getText().toString())) {
            if (mPhotoList.size() > 0 && mPhotoList.size() <= 9) {
                return InputType.PIC;
            } else if (!TextUtils.isEmpty(vpvPostPlay.getVideoPath())) {
                return InputType.VIDEO;
            } else {
                return null;
            }
        } else {
            if (mPhotoList.size() > 0 && mPhotoList.size() <= 9) {
                return InputType.FONTANDPIC;
            } else if (!TextUtils.isEmpty(vpvPostPlay.getVideoPath())) {
                return InputType.FONTANDVIDEO;
            } else {
                return InputType.FONT;
            }
        }
    }

    /**
     * 切换发表动态/作品的显示状态
     */
    private void changeStatus(int viewId) {

        // Highlights the chosen tab's label and indicator, dims the other tab, and swaps the input
        // hint to match.
        switch (viewId) {
            case R.id.ll_post_dynamic:
                //设置文字
                tvPostDynamic.setTextColor(getResources().getColor(R.color.main_selected));
                //设置指示线
                vPostDynamic.setVisibility(View.VISIBLE);
                tvPostWorks.setTextColor(getResources().getColor(R.color.block_font_bg));
                vPostWorks.setVisibility(View.GONE);
                etPostContent.setHint("发帖内容不超过1000字");
                break;
            case R.id.ll_post_works:
                //设置文字
                tvPostDynamic.setTextColor(getResources().getColor(R.color.block_font_bg));
                vPostDynamic.setVisibility(View.GONE);
                tvPostWorks.setTextColor(getResources().getColor(R.color.main_selected));
                vPostWorks.setVisibility(View.VISIBLE);
                etPostContent.setHint("请输入作品描述，不超过三百字");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields. mHandelr's null check on etPostContent covers a message that
        // arrives after this point.
        ButterKnife.unbind(this);
        if (releasePostPresenter != null) {
            // The null check covers the case where init never created the presenter.
            releasePostPresenter.destroy();
        }
    }

    private void exit() {
        // Asks whether to give up. Giving up finishes the screen; continuing shows the loading
        // dialog again only when its status is 2.
        final CommonDialog commonDialog = new CommonDialog(this, "提示", "确认放弃本次上传？");
        commonDialog.show();
        commonDialog.setOnNativeClickListenr("放弃上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                finish();
            }
        });

        commonDialog.setOnPositiveClickListr("继续上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadingDialog.getStatus() == 2) {
                    loadingDialog.show();
                    loadingDialog.setMessage("正在上传中，请稍候...   ");
                    loadingDialog.setStatus(2);
                }
                commonDialog.dismiss();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics sessions are resumed here and paused in onPause, so the two calls stay paired.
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
