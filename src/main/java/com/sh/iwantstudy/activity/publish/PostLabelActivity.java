/*
 * init copies the draft post from the intent into fields, fills the grid whose taps set labelIds,
 * and wires the bar's right button to doSend. doSend either calls the presenter's postTieziContent
 * directly or first round-trips through CommonUploadActivity, after which onActivityResult posts
 * the returned media list. The presenter answers through setTieziData or setErrorData, which close
 * the loading dialog and then finish, possibly after sharing, or show the error. The fields filled
 * in init are the only state these steps share, so they must be read before the first send.
 */
package com.sh.iwantstudy.activity.publish;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.common.CommonUploadActivity;
import com.sh.iwantstudy.adpater.PostLabelAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MsgListEvent;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.publish.ReleasePostProContract;
import com.sh.iwantstudy.contract.publish.ReleasePostProModel;
import com.sh.iwantstudy.contract.publish.ReleasePostProPresenter;
import com.sh.iwantstudy.listener.ITagFinish;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.NavigationBar;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发帖选择标签 (the last step of publishing when the chosen category has
 * labels). Gets the post (Type, Text, PicList / Video, Url, SecondTags, TopicId, FROM, ShareType)
 * and the labels ("Labels", or "mOnlyLabel" with a preset LabelId/LabelName from a label page),
 * lets the user pick one label or none and publishes like PostTypeActivity: text at once, media
 * after CommonUploadActivity. RESULT_OK when the post is sent.
 */
public class PostLabelActivity extends SeniorBaseActivity<ReleasePostProPresenter, ReleasePostProModel> implements ReleasePostProContract.View {

    /**
     * Request code that ties CommonUploadActivity's result back to onActivityResult; results with
     * any other code only reach super.
     */
    private static final int REQUEST_UPLOAD = 500;

    NavigationBar navbar;
    TextView tvPostlabelChosen;
    GridView gvPostlabel;

    private PostLabelAdapter mAdapter;
    private List<TopicLabelCommonBean> mLabels = new ArrayList<>();
    /**
     * The chosen label as a one-element array, or null for no label; it is sent exactly as held,
     * so null posts without a label.
     */
    private int[] labelIds;
    /**
     * Always one element; holds 0 when the "SecondTags" extra is missing.
     */
    private int[] secondTags;
    private int[] topicIds;
    private String mType;
    private String mText;
    private String mVideo;
    private String mUrl;
    private String mFrom;
    private String mShareType;
    /**
     * URL of the first uploaded media, set only after an upload and read only when sharing; stays
     * null for text posts.
     */
    private String mShareMediaUrl;
    private List<PhotoInfo> mPhotoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_label;
    }

    @Override
    protected void init() {
        navbar = (NavigationBar) findViewById(R.id.navbar);
        tvPostlabelChosen = (TextView) findViewById(R.id.tv_postlabel_chosen);
        gvPostlabel = (GridView) findViewById(R.id.gv_postlabel);

        mFrom = getIntent().getStringExtra("FROM");
        mShareType = getIntent().getStringExtra("ShareType");
        mType = getIntent().getStringExtra("Type");
        mText = getIntent().getStringExtra("Text");
        mVideo = getIntent().getStringExtra("Video");
        mUrl = getIntent().getStringExtra("Url");
        topicIds = getIntent().getIntArrayExtra("TopicId");
        // Wraps the single int in an array, e.g. SecondTags 7 gives {7} and no extra gives {0}.
        secondTags = new int[]{getIntent().getIntExtra("SecondTags", 0)};
        List<PhotoInfo> photoInfoList = (List<PhotoInfo>) getIntent().getSerializableExtra("PicList");
        if (photoInfoList != null) {
            mPhotoList.addAll(photoInfoList);
        }
        List<TopicLabelCommonBean> labels = (List<TopicLabelCommonBean>) getIntent().getSerializableExtra("Labels");
        // "Labels" wins when both extras are present; "mOnlyLabel" is read only when it is
        // missing, and with neither the grid stays empty.
        if (labels == null) {
            labels = (List<TopicLabelCommonBean>) getIntent().getSerializableExtra("mOnlyLabel");
        }
        if (labels != null) {
            mLabels.addAll(labels);
        }
        //标签页发帖：标签已选
        int labelId = getIntent().getIntExtra("LabelId", 0);
        // A nonzero LabelId arrives already chosen, so publishing without touching the grid still
        // sends it; 0 means nothing is preset.
        if (labelId != 0) {
            labelIds = new int[]{labelId};
            tvPostlabelChosen.setText(getIntent().getStringExtra("LabelName"));
        }

        navbar.setTitle("选择标签");
        navbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navbar.setRightListener("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSend();
            }
        });

        mAdapter = new PostLabelAdapter(this, mLabels);
        gvPostlabel.setAdapter(mAdapter);
        // The callback's levelIndex is taken as the label id and pos as the grid position; tapping
        // the position already selected clears both the selection and labelIds.
        mAdapter.setiTagFinish(new ITagFinish() {
            @Override
            public void doAction(int levelIndex, String tagName, int pos) {
                //再点一次取消
                if (mAdapter.getSelectedItem() == pos) {
                    mAdapter.setSelectedItem(-1);
                    labelIds = null;
                    tvPostlabelChosen.setText("");
                } else {
                    mAdapter.setSelectedItem(pos);
                    labelIds = new int[]{levelIndex};
                    tvPostlabelChosen.setText(tagName);
                }
            }
        });
    }

    private void doSend() {
        // Without a Type nothing is sent, and a Type outside the five handled values also falls
        // through doing nothing.
        if (mType == null) {
            return;
        }
        if (mType.equals("FONT")) { //文字
            loadingDialog.show();
            loadingDialog.setMessage("正在上传中，请稍候...   ");
            // The media argument is null because a text post uploads nothing.
            mPresenter.postTieziContent(mUrl, PersonalHelper.getInstance(this).getUserToken(), mText, null, secondTags, labelIds, topicIds);
        } else if (mType.equals("PIC") || mType.equals("FONTANDPIC") || mType.equals("VIDEO") || mType.equals("FONTANDVIDEO")) {
            // Media posts are not sent here: the upload screen gets the type and files, and
            // posting resumes in onActivityResult.
            Intent intent = new Intent(this, CommonUploadActivity.class);
            intent.putExtra("Type", mType);
            intent.putExtra("Video", mVideo);
            intent.putExtra("PicList", (Serializable) mPhotoList);
            startActivityForResult(intent, REQUEST_UPLOAD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_UPLOAD) {
            if (resultCode == RESULT_OK) {
                // An empty or missing list leaves mShareMediaUrl as it was, but the list is still
                // handed to postTieziContent.
                List<UploadMedias> uploadMediasList = (List<UploadMedias>) data.getSerializableExtra("uploadMediasList");
                if ((uploadMediasList != null) && (uploadMediasList.size() > 0)) {
                    mShareMediaUrl = uploadMediasList.get(0).url;
                }
                mPresenter.postTieziContent(mUrl, PersonalHelper.getInstance(this).getUserToken(), mText, uploadMediasList, secondTags, labelIds, topicIds);
            } else if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_OK);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setTieziData(Object tiezi) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setStatus(1);
            loadingDialog.dismiss();
        }
        // Without a share type the new post is broadcast as UPLOAD_FINISH, tagged "fromTopicLabel"
        // only when FROM equals exactly that and "fromHomepage" for anything else, null included.
        if (mShareType == null) {
            EventBus.getDefault().post(new MsgListEvent(MsgListEvent.UPLOAD_FINISH, (HomeCommonBean) tiezi,
                    "fromTopicLabel".equals(mFrom) ? "fromTopicLabel" : "fromHomepage"));
            setResult(RESULT_OK);
            finish();
        } else {
            // With a share type the screen closes only when the share callback runs, so it stays
            // open until that callback fires.
            UMShareHelper.getInstance().sharePostWithOnePlatform(this, mType, mShareMediaUrl, ((HomeCommonBean) tiezi).getShareUrl(), mShareType, () -> {
                setResult(RESULT_OK);
                finish();
            });
        }
    }

    @Override
    public void setErrorData(int type, Object data) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setStatus(1);
            loadingDialog.dismiss();
        }
        String msg = (String) data;
        // A session counts as expired either by the token-invalid code or by that exact server
        // message, whatever code came with it; other messages are toasted and a null message is
        // dropped.
        if (type == Config.CODE_TOKEN_INVALID || "用户Session已过期，请您重新登录".equals(msg)) {
            showTokenInvalid();
        } else if (msg != null) {
            ToastMgr.show(msg);
        }
    }

    /**
     * Empty: this screen ignores upload-token, match-announce and transcode answers.
     */
    @Override
    public void setUploadTokenData(Object data) {

    }

    @Override
    public void setMatchAnnounce(Object data) {

    }

    @Override
    public void setVideoTransCode(Object data) {

    }
}
