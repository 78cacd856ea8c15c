/*
 * Lets a user compose a post from text plus either up to nine photos or one video, then hands the
 * content to a follow-up screen. init wires the navigation bar, the share-target radio group and
 * the photo grid adapter, then asks the presenter for a match announcement whose answer arrives in
 * setMatchAnnounce. Photo picks flow through the gallery callback into mPhotoList, while picked or
 * recorded videos return through onActivityResult into the video bar. getInputType reads the text,
 * the list and the video path to classify the draft. The next-step button packs that
 * classification and the content into an intent, and a success reply from that step closes this
 * screen as well.
 */
package com.sh.iwantstudy.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.adpater.ReleasePostProAdapter;
import com.sh.iwantstudy.bean.MatchAnnounceBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.publish.ReleasePostProContract;
import com.sh.iwantstudy.contract.publish.ReleasePostProModel;
import com.sh.iwantstudy.contract.publish.ReleasePostProPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.VideoPlayBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import immortalz.me.library.TransitionsHeleper;
import immortalz.me.library.bean.InfoBean;
import immortalz.me.library.method.ColorShowMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;
import vn.tungdx.mediapicker.utils.MediaUtils;

public class ReleasePostProActivity extends SeniorBaseActivity<ReleasePostProPresenter, ReleasePostProModel> implements ReleasePostProContract.View {

    /**
     * Request code for the follow-up screen started from the next-step button; a RESULT_OK reply
     * under this code finishes this activity as well.
     */
    private static final int REQUEST_STEP2=2;
    @Bind(R.id.navbar)
    NavigationBar navbar;

    @Bind(R.id.et_postpro_content)
    EditText etPostproContent;
    @Bind(R.id.gv_postpro_ninesquare)
    GridView gvPostproNinesquare;
    @Bind(R.id.vpv_postpro_play)
    VideoPlayBar vpvPostproPlay;
    @Bind(R.id.ll_postpro_hint)
    LinearLayout llPostproHint;
    //分享
    @Bind(R.id.rb_postpro_wechat)
    RadioButton rbPostproWechat;
    @Bind(R.id.rb_postpro_weibo)
    RadioButton rbPostproWeibo;
    @Bind(R.id.rb_postpro_qq)
    RadioButton rbPostproQq;
    @Bind(R.id.rb_postpro_qzone)
    RadioButton rbPostproQzone;
    @Bind(R.id.rb_postpro_wechatcircle)
    RadioButton rbPostproWechatcircle;
    @Bind(R.id.rg_postproshare)
    RadioGroup rgPostproshare;
    @Bind(R.id.rl_postpro_share)
    RelativeLayout rlPostproShare;

    @Bind(R.id.iv_releasepost_indicator)
    ImageView ivReleasepostIndicator;

    /**
     * Endpoint passed on to the next screen; init chooses it from the user type.
     */
    private String mUrl;
    /**
     * Grid data given to the adapter in init: the picked photos, followed by one trailing null
     * placeholder while fewer than nine photos are held, with no placeholder once nine are held.
     * getInputType and the add and delete code all depend on this shape, and changes reach the
     * grid through notifyDataSetChanged.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    /**
     * Null unless the launching intent carried a non-zero TopicId, in which case it holds that
     * single id; it is passed on unchanged to the next screen.
     */
    private int[] mTopicId;
    private String mFrom;
    /**
     * String name of the chosen share target; it stays null until the user checks a radio button.
     */
    private String mShareType;
    /**
     * A non-zero value from the launching intent sends the next step to the label screen instead
     * of the type screen.
     */
    private int SecondTags;
    private ReleasePostProAdapter releasePostProAdapter;

    //输入类型
    private enum InputType {
        FONT,//文字
        PIC,//图片
        FONTANDPIC,//图文
        VIDEO,//视频
        FONTANDVIDEO//视频和文字
    }
    @Override
    protected void init() {
        // Plays the entry transition into the indicator image, loading it with center crop. The
        // indicator is made invisible once the placeholder is shown and removed from layout once
        // the target view is loaded; TransitionsHeleper.unbind in onDestroy releases this binding.
        TransitionsHeleper.build(this).setShowMethod(new ColorShowMethod(R.color.white, R.color.color_F7F7F7) {
            @Override
            public void loadPlaceholder(InfoBean bean, ImageView v) {
                Glide.with(ReleasePostProActivity.this).load(bean.getLoad()).apply(new RequestOptions().centerCrop()).into(v);
                ivReleasepostIndicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void loadTargetView(InfoBean bean, View v) {
                Glide.with(ReleasePostProActivity.this).load(bean.getLoad()).apply(new RequestOptions().centerCrop()).into((ImageView) v);
                ivReleasepostIndicator.setVisibility(View.GONE);
            }
        }).setExposeColor(getResources().getColor(R.color.color_F7F7F7)).setTransitionDuration(200).intoTargetView(ivReleasepostIndicator).show();
        setTheme(R.style.ActionSheetStyleIOS7);
        // A TopicId of 0 counts as none given, which leaves mTopicId null.
        int topic_id = getIntent().getIntExtra("TopicId", 0);
        if (topic_id != 0) {
            mTopicId = new int[1];
            mTopicId[0] = topic_id;
        }
        SecondTags = getIntent().getIntExtra("SecondTags", 0);
        mFrom = getIntent().getStringExtra("FROM");
        String textHint = getIntent().getStringExtra("TextHint");
        if(!TextUtils.isEmpty(textHint))
        {
            etPostproContent.setHint(textHint);
        }

        // Study-type users get the first endpoint and every other user type gets the second.
        if (PersonalHelper.getInstance(this).getUserType().equals("STUDY")) {
            mUrl = "https://api.campus.example/tiezis";
        } else {
            mUrl = "https://api.campus.example/dongtais";
        }
        // Maps the checked button to its share target's string name; because the group keeps a
        // single button checked, the latest choice overwrites mShareType.
        rgPostproshare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton mRadioButton = findViewById(group.getCheckedRadioButtonId());
                if (mRadioButton.getId() == R.id.rb_postpro_wechat) {
                    mShareType = SHARE_MEDIA.WEIXIN.toString();
                } else if (mRadioButton.getId() == R.id.rb_postpro_qq) {
                    mShareType = SHARE_MEDIA.QQ.toString();
                } else if (mRadioButton.getId() == R.id.rb_postpro_qzone) {
                    mShareType = SHARE_MEDIA.QZONE.toString();
                } else if (mRadioButton.getId() == R.id.rb_postpro_wechatcircle) {
                    mShareType = SHARE_MEDIA.WEIXIN_CIRCLE.toString();
                } else if (mRadioButton.getId() == R.id.rb_postpro_weibo) {
                    mShareType = SHARE_MEDIA.SINA.toString();
                }
            }
        });
        navbar.setTitle("发帖");
        navbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Rejects an empty draft with a toast. Otherwise it builds the intent for the follow-up
        // screen, adds the content that matches the draft kind plus the shared fields, and waits
        // for the reply under REQUEST_STEP2.
        navbar.setOnStep1Listener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getInputType() != null) {
                    Intent intent;
                    // With a second-level tag, the label screen also receives the label list,
                    // label id and label name copied from the launching intent; otherwise the type
                    // screen is used.
                    if (SecondTags != 0) {
                        intent = new Intent(ReleasePostProActivity.this, PostLabelActivity.class);
                        List mOnlyLabel = (List) getIntent().getSerializableExtra("mOnlyLabel");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mOnlyLabel", (Serializable) mOnlyLabel);
                        intent.putExtras(bundle);
                        intent.putExtra("SecondTags", SecondTags);
                        intent.putExtra("LabelId",getIntent().getIntExtra("LabelId",0));
                        intent.putExtra("LabelName",getIntent().getStringExtra("LabelName"));
                    } else {
                        intent = new Intent(ReleasePostProActivity.this, PostTypeActivity.class);
                    }
                    intent.putExtra("FROM",mFrom);
                    if (getInputType() == InputType.FONT) {
                        if (mUrl.equals("https://api.campus.example/zuopinjis")) {
                            ToastMgr.show("请输入作品内容");
                            return;
                        }
                        intent.putExtra("Text", etPostproContent.getText().toString());
                    } else if (getInputType() == InputType.PIC || getInputType() == InputType.FONTANDPIC) {
                        intent.putExtra("Text", etPostproContent.getText().toString());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("PicList", (Serializable) mPhotoList);
                        intent.putExtras(bundle);
                    } else if (getInputType() == InputType.VIDEO || getInputType() == InputType.FONTANDVIDEO) {
                        // The duration is divided by 1000 before being compared with 60 * 5 = 300,
                        // so a value of 301000 is refused here while 300000 passes.
                        if (MediaUtils.getDuration(ReleasePostProActivity.this, vpvPostproPlay.getVideoPath()) / 1000 > 60 * 5) {
                            ToastMgr.show("请选择时长小于120秒的视频");
                            return;
                        }
                        intent.putExtra("Text", etPostproContent.getText().toString());
                        intent.putExtra("Video", vpvPostproPlay.getVideoPath());
                    } else {
                        return;
                    }
                    // Type carries the constant's name, for example FONTANDPIC.
                    intent.putExtra("Type", String.valueOf(getInputType()));
                    Log.e("getInputType", String.valueOf(getInputType()));
                    intent.putExtra("Url", mUrl);
                    intent.putExtra("TopicId", mTopicId);
                    intent.putExtra("ShareType", mShareType);
                    startActivityForResult(intent,REQUEST_STEP2);
                } else {
                    ToastMgr.show("当前内容为空，请输入内容");
                }
            }
        });

        // Seeds the grid with the placeholder, so an empty draft is the one-element list [null],
        // which getInputType treats as having no photos.
        mPhotoList.add(null);
        releasePostProAdapter = new ReleasePostProAdapter(this, mPhotoList);
        gvPostproNinesquare.setAdapter(releasePostProAdapter);
        releasePostProAdapter.setPhotoActionListener(new ReleasePostProAdapter.IPhotoActionListener() {
            @Override
            public void chooseMedia(String type) {
                if (type.equals("ALL")) {
                    showGalleryAndVideo();
                } else if (type.equals("GALLERY")) {
                    showGallery();
                } else if (type.equals("VIDEO")) {
                    showVideo();
                }
            }

            @Override
            public void preViewMedia(int position, String type) {
                // Only photo previews are handled. Null placeholders are skipped so the preview
                // gets only real paths, and position is passed on unchanged as the starting index.
                if (type.equals("GALLERY")) {
                    List<String> photoList = new ArrayList<>();
                    for (PhotoInfo mPhotoInfo : mPhotoList) {
                        if (mPhotoInfo != null) {
                            Log.e("photoinfo", mPhotoInfo.getPhotoPath());
                            photoList.add(mPhotoInfo.getPhotoPath());
                        }
                    }
                    if (photoList.size() > 0) {
                        Intent intent = new Intent(ReleasePostProActivity.this, CustomPicPreViewActivity.class);
                        intent.putStringArrayListExtra("photo_list", (ArrayList<String>) photoList);
                        intent.putExtra("CurPosition", position);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void deleteMedia(int position) {
                // A non-null last item means the grid is full at nine photos with no placeholder.
                // After one is removed, a placeholder is appended so the add slot comes back: nine
                // photos minus one leaves eight plus null.
                if (mPhotoList.get(mPhotoList.size() - 1) != null) {
                    mPhotoList.remove(position);
                    mPhotoList.add(null);
                    releasePostProAdapter.notifyDataSetChanged();
                } else {
                    // Otherwise the placeholder is already last. If the removal leaves only the
                    // placeholder, for example [a, null] becoming [null], the adapter returns to
                    // ALL so a video can be chosen again.
                    mPhotoList.remove(position);
                    if(mPhotoList.size() ==1)
                    {
                        releasePostProAdapter.setmType("ALL");
                    }
                    releasePostProAdapter.notifyDataSetChanged();
                }
            }

        });
        // The presenter's answer is handled in setMatchAnnounce.
        mPresenter.getMatchAnnounce(PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    public void setErrorData(int type, Object data) {

    }

    @Override
    public void setVideoTransCode(Object data) {

    }

    @Override
    public void setMatchAnnounce(Object data) {
        // Shows the hint row only when an announcement exists; tapping the row opens the my-match
        // screen through IntentUtil.
        MatchAnnounceBean mMatchAnnounceBean = (MatchAnnounceBean) data;
        if (mMatchAnnounceBean != null) {
            if (mMatchAnnounceBean.isIfHasAnnounce()) {
                llPostproHint.setVisibility(View.VISIBLE);
                llPostproHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.getInstance().intentToMyMatch(ReleasePostProActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void setTieziData(Object data) {

    }

    @Override
    public void setUploadTokenData(Object data) {

    }

    /**
     * Classifies the draft from three inputs: whether the text is empty, mPhotoList, and the video
     * path. A one-element list counts as a video draft when a path is set, because the grid stays
     * at [null] while a video is shown; otherwise it counts as empty when that element is the
     * placeholder. Any other list of 1 to 9 entries counts as photos. Examples: empty text, [null]
     * and no video give null; text with [a, null] gives FONTANDPIC; empty text with a video gives
     * VIDEO.
     */
    private InputType getInputType() {
        if (TextUtils.isEmpty(etPostproContent.getText().toString())) {
            if (mPhotoList.size() > 0 && mPhotoList.size() <= 9) {
                if (mPhotoList.size() == 1) {
                    if (!TextUtils.isEmpty(vpvPostproPlay.getVideoPath())) {
                        return InputType.VIDEO;
                    }
                    if (mPhotoList.get(0) == null) {
                        return null;
                    }
                }
                return InputType.PIC;
            } else {
                if (!TextUtils.isEmpty(vpvPostproPlay.getVideoPath())) {
                    return InputType.VIDEO;
                }
                return null;
            }
        } else {
            if (mPhotoList.size() > 0 && mPhotoList.size() <= 9) {
                if (mPhotoList.size() == 1) {
                    if (!TextUtils.isEmpty(vpvPostproPlay.getVideoPath())) {
                        return InputType.FONTANDVIDEO;
                    }
                    if (mPhotoList.get(0) == null) {
                        return InputType.FONT;
                    }
                }
                return InputType.FONTANDPIC;
            } else {
                if (!TextUtils.isEmpty(vpvPostproPlay.getVideoPath())) {
                    return InputType.FONTANDVIDEO;
                }
                return InputType.FONT;
            }
        }
    }
    /**
     * Codes 100 and 200 come back through onActivityResult, while the two GalleryFinal codes go to
     * GalleryFinal calls whose results arrive in mOnHanlderResultCallback.
     */
    private static final int REQUEST_MEDIA = 100;
    private static final int REQUEST_VIDEO_CAPTURE = 200;
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Switches the adapter to GALLERY mode, then merges newly picked or shot photos into
     * mPhotoList, keeping the trailing placeholder only while fewer than nine photos are held. A
     * null result list changes nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                releasePostProAdapter.setmType("GALLERY");
                releasePostProAdapter.notifyDataSetChanged();
                // A null first element means the list was just [null]. Nine picks fill it with no
                // placeholder, while fewer picks get a new one: three picks give [p1, p2, p3,
                // null].
                if (mPhotoList.get(0) == null) {
                    if (resultList.size() == 9) {
                        mPhotoList.remove(0);
                        mPhotoList.addAll(resultList);
                    } else {
                        mPhotoList.remove(0);
                        mPhotoList.addAll(resultList);
                        mPhotoList.add(null);

                    }
                } else {
                    Log.e("mPhotoList", "" + (mPhotoList.size() - 1));
                    // Eight photos plus the placeholder: either picker can add only one photo here
                    // (the gallery cap is 10 - 9 = 1, and the camera takes one shot), so the
                    // placeholder is replaced and the list ends at nine.
                    if (mPhotoList.size() == 9 && mPhotoList.get(8) == null) {
                        mPhotoList.remove(mPhotoList.size() - 1);
                        mPhotoList.addAll(resultList);
                    } else {
                        // Otherwise the placeholder is dropped, the results are appended, and a
                        // placeholder is added back only while the list is under nine: [a, b,
                        // null] plus two picks gives [a, b, c, d, null].
                        mPhotoList.remove(mPhotoList.size() - 1);
                        mPhotoList.addAll(resultList);
                        if (mPhotoList.size() < 9) {
                            mPhotoList.add(null);
                        }
                    }
                }
                releasePostProAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The picker's failure message is shown to the user as it is.
            ToastMgr.show(errorMsg);
        }
    };

    /**
     * Action sheet indices follow the order of the button titles: 0 album, 1 camera, 2 video
     * library, 3 record video. Each choice hands PermissionUtil its picker call as the action,
     * together with the matching Config permission constant.
     */
    private void showGalleryAndVideo() {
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
                            case 0:
                                // The cap is computed when the action runs, as 10 minus the list
                                // size including the placeholder, which leaves exactly enough room
                                // to reach nine: [null] allows 9, and [a, b, c, null] allows 6.
                                PermissionUtil.getInstance().requestPermission(ReleasePostProActivity.this, () -> GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder().setMutiSelectMaxSize(10-mPhotoList.size()).build(), mOnHanlderResultCallback), null, Config.PERMISSION_GALLERY);
                                break;
                            case 1:
                                PermissionUtil.getInstance().requestPermission(ReleasePostProActivity.this, () -> GalleryFinal.openCamera(REQUEST_CODE_CAMERA, new FunctionConfig.Builder().build(), mOnHanlderResultCallback), null, Config.PERMISSION_TAKE_PHOTO);
                                break;
                            case 2:
                                PermissionUtil.getInstance().requestPermission(ReleasePostProActivity.this, () -> selectVideo(), null, Config.PERMISSION_VIDEO);
                                break;
                            case 3:
                                PermissionUtil.getInstance().requestPermission(ReleasePostProActivity.this, () -> takeVideo(), null, Config.PERMISSION_VIDEO);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Photo-only version of showGalleryAndVideo, used when the adapter asks for GALLERY.
     */
    private void showGallery() {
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
                                PermissionUtil.getInstance().requestPermission(ReleasePostProActivity.this, () -> GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, new FunctionConfig.Builder().setMutiSelectMaxSize(10-mPhotoList.size()).build(), mOnHanlderResultCallback), null, Config.PERMISSION_GALLERY);
                                break;
                            case 1:
                                PermissionUtil.getInstance().requestPermission(ReleasePostProActivity.this, () -> GalleryFinal.openCamera(REQUEST_CODE_CAMERA, new FunctionConfig.Builder().build(), mOnHanlderResultCallback), null, Config.PERMISSION_TAKE_PHOTO);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Video-only version, with index 0 opening the library and index 1 starting a recording.
     */
    private void showVideo() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开视频库", "拍视频")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                PermissionUtil.getInstance().requestPermission(ReleasePostProActivity.this, () -> selectVideo(), null, Config.PERMISSION_VIDEO);
                                break;
                            case 1:
                                PermissionUtil.getInstance().requestPermission(ReleasePostProActivity.this, () -> takeVideo(), null, Config.PERMISSION_VIDEO);
                                break;
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked video replaces the photo grid: the adapter goes to VIDEO mode, the grid is
        // hidden, and the first item's original path is loaded into the video bar. getInputType
        // reports a video from this path only while mPhotoList has a single element, which is the
        // [null] left when no photo has been picked.
        if (requestCode == REQUEST_MEDIA) {
            if (resultCode == RESULT_OK) {
                List<MediaItem> mediaItemList = MediaPickerActivity.getMediaItemSelected(data);
                if (mediaItemList != null) {
                    releasePostProAdapter.setmType("VIDEO");
                    releasePostProAdapter.notifyDataSetChanged();
                    gvPostproNinesquare.setVisibility(View.GONE);
                    // selectVideo turns off multiple selection, so only the first item is used.
                    String mVideoPath = mediaItemList.get(0).getPathOrigin(this);
                    vpvPostproPlay.setVisibility(View.VISIBLE);
                    vpvPostproPlay.setVideoPath(mVideoPath);
                    vpvPostproPlay.setBackGround(mVideoPath);
                    vpvPostproPlay.setPlay(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ReleasePostProActivity.this, PlayVideoActivity.class);
                            // The player receives the path prefixed with file:/.
                            intent.putExtra("path", "file:/" + mVideoPath);
                            startActivity(intent);
                        }
                    });
                    // Deleting resets the bar, hides it, and brings back the grid in ALL mode so
                    // photos or another video can be chosen.
                    vpvPostproPlay.setDeleteListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vpvPostproPlay.setDefault();
                            vpvPostproPlay.setVisibility(View.GONE);
                            releasePostProAdapter.setmType("ALL");
                            releasePostProAdapter.notifyDataSetChanged();
                            gvPostproNinesquare.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        } else if (requestCode == REQUEST_VIDEO_CAPTURE) {
            // A recording reads its path from the videoPath extra, then follows the same steps as
            // the picker branch; its play intent also carries the raw path as Uri.
            if (resultCode == RESULT_OK) {
                releasePostProAdapter.setmType("VIDEO");
                releasePostProAdapter.notifyDataSetChanged();
                gvPostproNinesquare.setVisibility(View.GONE);
                String mVideoPath = data.getStringExtra("videoPath");
                vpvPostproPlay.setVisibility(View.VISIBLE);
                vpvPostproPlay.setVideoPath(mVideoPath);
                vpvPostproPlay.setBackGround(mVideoPath);
                vpvPostproPlay.setPlay(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ReleasePostProActivity.this, PlayVideoActivity.class);
                        intent.putExtra("Uri", mVideoPath);
                        intent.putExtra("path", "file:/" + mVideoPath);
                        startActivity(intent);
                    }
                });
                vpvPostproPlay.setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpvPostproPlay.setDefault();
                        vpvPostproPlay.setVisibility(View.GONE);
                        releasePostProAdapter.setmType("ALL");
                        releasePostProAdapter.notifyDataSetChanged();
                        gvPostproNinesquare.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else if (requestCode == REQUEST_STEP2) {
            // A success reply from the follow-up screen is passed up to the caller of this
            // activity and this screen closes; any other result code leaves the draft open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
        // Called for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择视频
     */
    private void selectVideo() {
        // Allows a single video only, with a picker limit of 5 * 60 * 1000 = 300000, the same
        // figure takeVideo sends and the same 300 the next-step check compares against after
        // dividing by 1000.
        MediaPickerActivity.open(this, REQUEST_MEDIA, new MediaOptions.Builder().selectVideo().setMaxVideoDuration(5 * 60 * 1000).setShowWarningBeforeRecordVideo(true).canSelectMultiVideo(false).build());
    }

    /**
     * 录制视频
     */
    private void takeVideo() {
        // The recorder gets the same 300000 as max and replies under REQUEST_VIDEO_CAPTURE;
        // onActivityResult reads the file path from its videoPath extra.
        Intent intent = new Intent(ReleasePostProActivity.this, VideoRecorderActivity.class);
        intent.putExtra("max", 5 * 60 * 1000);
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports session timing to both analytics agents; each call here is matched by the
        // corresponding call in onPause.
        MobclickAgent.onResume(this);        //统计时长
        StatService.onResume(this);//统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);//统计时长
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the transition that was set up at the start of init.
        TransitionsHeleper.unbind(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_releasepost_pro;
    }
}
