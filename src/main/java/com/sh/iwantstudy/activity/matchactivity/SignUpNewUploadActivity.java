/*
 * Screen for submitting a work to an evaluation team: the user picks a category, adds up to nine
 * photos or a video preview, writes text, then confirms. init requests an upload token and wires
 * the tag row and the photo grid, and the presenter answers through setQiNiuUploadToken,
 * setBlogSave and setErrorData. On confirm, the real photo paths are uploaded to Qiniu from a
 * background thread, and each completion callback collects public URLs. Once every callback has
 * fired, setUploadPicData passes the URLs, text, team id and category id to the presenter. The
 * photo list keeps a trailing entry whose path is "local", which the grid shows as the add tile.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.sh.iwantstudy.activity.publish.PostTypeNewActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.adpater.SignUpPhotoListAdapter;
import com.sh.iwantstudy.adpater.TagAdapter;
import com.sh.iwantstudy.bean.originapp.QiNiuResultBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.publish.SignUpNewUploadContract;
import com.sh.iwantstudy.contract.publish.SignUpNewUploadModel;
import com.sh.iwantstudy.contract.publish.SignUpNewUploadPresenter;
import com.sh.iwantstudy.listener.OnTagClickListener;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.CustomRoundProgressBar;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.VideoPlayBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * The presenter and model types go to the base class, which supplies the mPresenter and
 * loadingDialog used below.
 */
public class SignUpNewUploadActivity extends SeniorBaseActivity<SignUpNewUploadPresenter, SignUpNewUploadModel> implements SignUpNewUploadContract.View {
    /**
     * These fields are package-private so the generated binder can assign them, and they stay null
     * until binding has run.
     */
    NavigationBar navbar;


    EditText etSignupUploadContent;
    RelativeLayout rlSignupUploadAddworks;
    NoScrollingGridView nvSignupUploadNinesquare;
    VideoPlayBar vpvSignupUploadPlay;
    FlowTagLayout flSignupUploadFlag;
    LinearLayout llSignupUploadFirst;
    Button btnSignupUploadConfirm;
    LinearLayout llSignupUploadConfirm;

    /**
     * Holds the labels shown in the tag row: either the single prompt label, or the reselect label
     * followed by the chosen category name.
     */
    private List<String> dataSource = new ArrayList<>();// 标签列表
    private TagAdapter<String> mCateGoryAdapter;
    /**
     * Holds the selected photos plus, while there are fewer than nine, a trailing entry with path
     * "local" that acts as the add tile; every reader filters that entry out by its path.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    private SignUpPhotoListAdapter mChoosePhotoListAdapter;
    /**
     * This and mQiniuUrl stay null until the presenter answers the token request sent from init or
     * after re-login.
     */
    private String mQiniuToken;
    private String mQiniuUrl;
    private Long mEvaluateTeamIdL;
    /**
     * Category id returned by the category picker; 0 means none has been chosen, and confirm
     * refuses to submit while it is 0.
     */
    private int mTagId = 0;
    private CustomRoundProgressBar customRoundProgressBar;//转盘加载

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signup_new_upload;
    }

    @Override
    protected void init() {
        // The action sheets take their styling from the activity theme, so the theme is set before
        // any sheet can be shown.
        setTheme(R.style.ActionSheetStyleiOS7);
        // The token request goes out first, and its answer arrives later in setQiNiuUploadToken.
        mPresenter.getQiNiuUploadToken(PersonalHelper.getInstance(this).getUserToken());
        // Falls back to 58 when the caller passed no team id.
        mEvaluateTeamIdL = getIntent().getLongExtra("evaluateTeamId", 58);
        navbar.setTitle("上传作品");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCateGoryAdapter = new TagAdapter<>(this, TagAdapter.TXColor.ORANGE);
        flSignupUploadFlag.setAdapter(mCateGoryAdapter);
        flSignupUploadFlag.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Only the prompt and reselect labels open the category picker; tapping the chosen
                // category name does nothing. The picker's result comes back in onActivityResult
                // under request code 500.
                if (parent.getAdapter().getItem(position).equals("帖子分类") || parent.getAdapter().getItem(position).equals("重新选择")) {
                    Intent intent = new Intent();
                    intent.putExtra("cateGory", "Match");
                    intent.setClass(SignUpNewUploadActivity.this, PostTypeNewActivity.class);
                    SignUpNewUploadActivity.this.startActivityForResult(intent, 500);
                }
            }
        });
        initColorData();
        // The adapter is given mPhotoList itself, and the gallery callback edits that list and
        // then calls notifyDataSetChanged.
        mChoosePhotoListAdapter = new SignUpPhotoListAdapter(this, mPhotoList);
        nvSignupUploadNinesquare.setAdapter(mChoosePhotoListAdapter);
        nvSignupUploadNinesquare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the add tile opens the source chooser, and tapping a photo opens the
                // previewer with all real paths. Example: the grid [a, b, local], tapped at
                // position 1, gives the preview list [a, b] with CurPosition 1. This works because
                // the add tile is always last, so a photo's grid position equals its index in the
                // preview list.
                if (mPhotoList != null) {
                    PhotoInfo clickInfo = mPhotoList.get(position);
                    List<String> list = new ArrayList<String>();
                    for (PhotoInfo info : mPhotoList) {
                        Log.e("photoinfo", info.getPhotoPath());
                        if (!info.getPhotoPath().equals("local"))
                            list.add(info.getPhotoPath());
                    }
                    if (clickInfo.getPhotoPath().equals("local")) {
                        showGallery();
                    } else {
                        if (list.size() > 0) {
                            Intent intent = new Intent(SignUpNewUploadActivity.this, CustomPicPreViewActivity.class);
                            intent.putStringArrayListExtra("photo_list", (ArrayList<String>) list);
                            intent.putExtra("CurPosition", position);
                            startActivity(intent);
                        }
                    }

                }
            }
        });
        customRoundProgressBar = new CustomRoundProgressBar(this);
    }

    /**
     * Offers album or camera; both branches go through a permission request before opening
     * GalleryFinal, and both deliver their result to mOnHanlderResultCallback.
     */
    private void showGallery() {
        ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0://打开相册
                                PermissionUtil.getInstance().requestPermission(SignUpNewUploadActivity.this, () -> {
                                    // When photos exist, the count includes the add tile, so one
                                    // is added back. Example: 3 photos make 4 grid items, giving 9
                                    // - 4 + 1 = 6 more; an empty grid gives a limit of 9.
                                    int maxSize = mChoosePhotoListAdapter.getCount() == 0 ? 9 - mChoosePhotoListAdapter.getCount() : 9 - mChoosePhotoListAdapter.getCount() + 1;
                                    GalleryFinal.openGalleryMuti(1001, new FunctionConfig.Builder().setMutiSelectMaxSize(maxSize).build(), mOnHanlderResultCallback);
                                }, null, Config.PERMISSION_GALLERY);
                                break;
                            case 1://拍照
                                PermissionUtil.getInstance().requestPermission(SignUpNewUploadActivity.this, () -> {
                                    // A camera capture returns one photo through the same
                                    // callback.
                                    GalleryFinal.openCamera(1000, new FunctionConfig.Builder().build(), mOnHanlderResultCallback);
                                }, null, Config.PERMISSION_TAKE_PHOTO);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Seeds the tag row with the single prompt label that opens the category picker.
     */
    private void initColorData() {
        dataSource.add("帖子分类");
        mCateGoryAdapter.onlyAddAll(dataSource);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On a category result, the id is stored and the row becomes the reselect label plus the
        // chosen name, so tapping the first tag reopens the picker.
        if (requestCode == 500) {
            if (resultCode == RESULT_OK) {
                String subtypeName = data.getStringExtra("typeResult");
                mTagId = data.getIntExtra("typeId", 0);
                dataSource.clear();
                dataSource.add("重新选择");
                dataSource.add(subtypeName);
                mCateGoryAdapter.clearAndAddAll(dataSource);
            }
        } else if (requestCode == 400) {
            if (resultCode == RESULT_OK) {
                // A video result hides the add-works area, and the delete listeners below show it
                // again.
                rlSignupUploadAddworks.setVisibility(View.GONE);
                List<MediaItem> mSelected = MediaPickerActivity.getMediaItemSelected(data);
                // A media picker selection uses only its first item; otherwise the path is read
                // from the videoPath extra.
                if (mSelected != null) {
                    MediaItem item = mSelected.get(0);
                    String localPath = item.getPathOrigin(SignUpNewUploadActivity.this);
                    vpvSignupUploadPlay.setVisibility(View.VISIBLE);
                    vpvSignupUploadPlay.setVideoPath(localPath);
                    vpvSignupUploadPlay.setBackGround(localPath);
                    vpvSignupUploadPlay.setPlay(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SignUpNewUploadActivity.this, PlayVideoActivity.class);
                            intent.putExtra("Uri", item.getUriOrigin());
                            // path is the local path prefixed with "file:/" for the player screen,
                            // while Uri carries the picker's original URI.
                            intent.putExtra("path", "file:/" + item.getPathOrigin(SignUpNewUploadActivity.this));
                            startActivity(intent);
                        }
                    });
                    vpvSignupUploadPlay.setDeleteListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rlSignupUploadAddworks.setVisibility(View.VISIBLE);
                            vpvSignupUploadPlay.setVideoPath(null);
                            vpvSignupUploadPlay.setDefault();
                            vpvSignupUploadPlay.setVisibility(View.GONE);
                        }
                    });
                } else {
                    String mVideoPath = data.getStringExtra("videoPath");
                    vpvSignupUploadPlay.setVisibility(View.VISIBLE);
                    vpvSignupUploadPlay.setVideoPath(mVideoPath);
                    vpvSignupUploadPlay.setBackGround(mVideoPath);
                    vpvSignupUploadPlay.setPlay(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SignUpNewUploadActivity.this, PlayVideoActivity.class);
                            intent.putExtra("Uri", mVideoPath);
                            intent.putExtra("path", "file:/" + mVideoPath);
                            startActivity(intent);
                        }
                    });
                    vpvSignupUploadPlay.setDeleteListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rlSignupUploadAddworks.setVisibility(View.VISIBLE);
                            vpvSignupUploadPlay.setVideoPath(null);
                            vpvSignupUploadPlay.setDefault();
                            vpvSignupUploadPlay.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                mPresenter.getQiNiuUploadToken(PersonalHelper.getInstance(this).getUserToken());
            }
        }
        // The result is passed on after local handling, so the base class also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_signup_upload_addworks://从相机或者本地选择
                showGallery();
                break;
            case R.id.btn_signup_upload_confirm://提交
                // Skips the add tile so that only real file paths are uploaded.
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < mPhotoList.size(); i++) {
                    if (!mPhotoList.get(i).getPhotoPath().equals("local"))
                        list.add(mPhotoList.get(i).getPhotoPath());
                }
                //圆形滚动条
                customRoundProgressBar.show();
                customRoundProgressBar.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // An empty list with a category set goes straight to setUploadPicData, because
                // uploadMultiPic would fire no callback for it.
                if (mTagId != 0) {
                    if (list.isEmpty()) {
                        setUploadPicData(list);
                    } else {
                        // The upload runs on its own thread, and the last completion callback
                        // calls setUploadPicData.
                        uploadMultiPic(list, PersonalHelper.getInstance(this).getUserId(), mQiniuToken);
                    }
                } else {
                    // Without a category nothing is uploaded, and the spinner shown above is
                    // closed again.
                    customRoundProgressBar.dismiss();
                    ToastMgr.show("请选择当前标签");
                }
                break;
        }
    }

    @Override
    public void setQiNiuUploadToken(QiNiuResultBean tk) {
        Log.e("5151STUDY", tk + " ");
        // Each uploaded file's public address is this prefix followed by its upload key.
        mQiniuUrl = tk.getQiniuUrl();
        mQiniuToken = tk.getToken();
    }

    @Override
    public void setBlogSave(String shareBlogBackBean) {
        // The presenter reports the post as saved, so the screen shows a confirmation and closes.
        ToastMgr.show("上传作品成功");
        finish();
    }

    @Override
    public void setErrorData(int type, Object msg) {
        // Only the invalid-user-token code is handled: its message is shown and the login screen
        // opens with request code 100. A successful return from that screen re-requests the upload
        // token.
        if (type == Config.CODE_TOKEN_INVALID) {
            ToastMgr.show((String) msg);
            startActivityForResult(new Intent(this, UserInterfaceActivity.class), 100);
        }
    }

    /**
     * Read by each upload's cancellation signal; setting it through cancell makes the upload
     * manager abort uploads that are still running.
     */
    private volatile boolean isCancelled = false;

    private void cancell() {
        isCancelled = true;
    }

    /**
     * Holds the upload keys that have reached 100 percent; its size divided by the number of files
     * drives the multi-photo progress.
     */
    private Map<String, Integer> progress_map = new HashMap<>();

    /**
     * One put is started per path from a background thread, each with its own UploadManager and
     * token. Completions can arrive in any order, so the shared count decides when all are done.
     */
    private void uploadMultiPic(final List<String> listurl, final String id, final String token) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> uploadMediasList = new ArrayList<>();
                for (int i = 0; i < listurl.size(); i++) {
                    UploadManager uploadManager = new UploadManager();
                    File file = new File(listurl.get(i));
                    // The key is built from the user id and the image's width and height, and the
                    // public URL later stored is mQiniuUrl followed by this key.
                    final String picurl = FileUtil.genPicUrl(id, FileUtil.getImageWidthHeight(listurl.get(i)));
                    Log.e("picInfo", file.getName());
                    Log.e("picurl", picurl);
                    uploadManager.put(file, picurl, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // The callback fires for failed uploads too, so count also counts
                            // failures, but only URLs of successful uploads are added.
                            count++;
                            if (info != null && info.isOK()) {
                                uploadMediasList.add(mQiniuUrl + picurl);
                            }
                            //不一定是次序上传的
                            if (count == listurl.size()) {
                                Log.e("uploadMediasList", uploadMediasList.size() + "");
                                setUploadPicData(uploadMediasList);
                            }
                        }
                    }, new UploadOptions(null, null, false, new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            Log.e("pic", key + ": " + percent);
                            // Example with 3 files and 2 finished: 2 / 3 * 100 = 66.67, cast to
                            // 66. When all three finish the value reaches 100 and the spinner
                            // closes. Partial progress of a single file doesn't move the bar in
                            // this mode.
                            if (listurl.size() > 1) {//如果是多图
                                int multiPicPercent = (int) (percent * 100);
                                if (multiPicPercent == 100) {
                                    progress_map.put(key, multiPicPercent);
                                }
                                double s = progress_map.size();
                                double allsize = listurl.size();
                                double p = s / allsize * 100;
                                int pInt = (int) p;
                                customRoundProgressBar.setProgress(pInt);
                                if (pInt == 100) {
                                    customRoundProgressBar.dismiss();
                                }
                            } else {
                                // A single photo shows its own fraction directly, for example
                                // 0.425 becomes 42.
                                int pInt = (int) (percent * 100);
                                customRoundProgressBar.setProgress(pInt);
                                if (pInt == 100) {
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
     * Completion counter shared by all callbacks of one submission; setUploadPicData resets it to
     * zero so the next submission counts afresh.
     */
    private int count = 0;

    private void setUploadPicData(List<String> listurl) {
        // Closes both the inherited loading dialog and the spinner before posting.
        loadingDialog.setStatus(1);
        loadingDialog.dismiss();
        customRoundProgressBar.dismiss();
        count = 0;
        // Nothing is posted when the list is empty, which happens when no photo was chosen or
        // every upload failed; the spinner is already closed in either case.
        if (listurl != null && listurl.size() > 0) {
            for (String s : listurl) {
                Log.e("5151STUDY", s + "1");
            }
            String content = etSignupUploadContent.getText().toString();
            mPresenter.postBlogSave(PersonalHelper.getInstance(this).getUserToken(), mEvaluateTeamIdL, mTagId, content, listurl);
        }
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Rebuilds the list around the add tile. Entries with path "local" are removed, the
            // new photos appended, and one add tile re-appended only while there are fewer than
            // nine items. Example: [a, local] plus 3 picked gives [a, b, c, d, local]. With 8
            // photos plus 1 picked, the 9 items get no add tile.
            if (resultList != null) {
                // Once photos exist, the grid's add tile takes over from the add-works area.
                rlSignupUploadAddworks.setVisibility(View.GONE);
                for (int i = 0; i < mPhotoList.size(); i++) {
                    if (mPhotoList.get(i).getPhotoPath().equals("local")) {
                        mPhotoList.remove(i);
                    }
                }
                mPhotoList.addAll(resultList);
                if (mPhotoList.size() < 9) {
                    PhotoInfo info = new PhotoInfo();
                    info.setPhotoPath("local");
                    mPhotoList.add(info);
                }
                mChoosePhotoListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // GalleryFinal's error message is shown as it is, and the photo list stays unchanged.
            ToastMgr.show(errorMsg);
        }
    };

}
