/*
 * Shares app content through the ShareSDK one-key share panel and rewards the user with points
 * after a completed share. Each public share method turns a content bean into a title, text,
 * image, optional video and link, then calls showShare, which either opens the panel through
 * share() or sends the user to UnloginActivity. share() stores the context in the static mContext,
 * configures OnekeyShare, and on a completed share asks AddScorePresenter for the score. The
 * presenter then reports back through onAddScoreSuccess, which shows a score toast on that stored
 * context. One shared instance comes from getInstance(), and destroy() releases it.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.corelibs.utils.ToastMgr;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.iview.IAddScoreView;
import com.sh.iwantstudy.presenter.AddScorePresenter;
import com.sh.iwantstudy.view.ScoreDialog;
import com.sh.iwantstudy.view.ScoreToast;

import java.util.HashMap;

/**
 * 社会化分享的工具类
 */
public class SocialShareHelper implements IAddScoreView {

    private static final String TAG = "SocialShareHelper";
    /**
     * Created anew on each completed share; destroy() releases only the latest one.
     */
    private AddScorePresenter presenter;
    /**
     * Only cleared and dismissed in destroy(); nothing shown here assigns it.
     */
    private ScoreDialog mScoreDialog;
    /**
     * Static, set by each share() call and read later by onAddScoreSuccess, so the toast uses the
     * context of the most recent share.
     */
    private static Context mContext;

    private SocialShareHelper() {
    }

    private static SocialShareHelper helper;

    /**
     * Builds the instance lazily on first call; after destroy() sets helper to null, the next call
     * builds a new one.
     */
    public static SocialShareHelper getInstance() {
        if (helper == null) {
            helper = new SocialShareHelper();
        }
        return helper;
    }

    /**
     * Run only on the path that passes a callback (shareZhuanti), after a completed share that
     * earned points.
     */
    public interface ShareSuccessCallback {
        void onSuccess();
    }

    /**
     * @param shareTitle   分享标题的文案
     * @param shareContent 分享的文案 * 拓展参数少  ，有需要自己再加
     */
    private void showShare(Context context, String shareTitle, String imageUrl, String videoUrl, String shareContent, String
            shareUrl) {
        // A non-empty user token counts as logged in; without one, no share panel opens.
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
            share(context, shareTitle, imageUrl, videoUrl, shareContent, shareUrl, null);
        } else {
            Intent intent = new Intent(context, UnloginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * @param shareTitle   分享标题的文案
     * @param shareContent 分享的文案 * 拓展参数少  ，有需要自己再加
     * @param checkLogin   为 true 时直接分享，否则跳转登录页
     */
    private void showShare(Context context, String shareTitle, String imageUrl, String videoUrl, String shareContent, String
            shareUrl, boolean checkLogin, ShareSuccessCallback callback) {
        // Unlike the other overload, no token is checked here; the caller's flag alone decides.
        if (checkLogin) {
            share(context, shareTitle, imageUrl, videoUrl, shareContent, shareUrl, callback);
        } else {
            Intent intent = new Intent(context, UnloginActivity.class);
            context.startActivity(intent);
        }
    }

    private void share(Context context, String shareTitle, String imageUrl, String videoUrl, String shareContent, String
            shareUrl, ShareSuccessCallback callback) {
        // Initialises the SDK before any OnekeyShare is built, since the panel depends on it.
        ShareSDK.initSDK(context);
        // Kept for onAddScoreSuccess, which runs asynchronously after the presenter responds.
        mContext = context;
        Log.d(TAG, "share: shareTitle " + shareTitle);
        Log.d(TAG, "share: imageUrl " + imageUrl);
        Log.d(TAG, "share: videoUrl " + videoUrl);
        Log.d(TAG, "share: shareContent " + shareContent);
        Log.d(TAG, "share: shareUrl " + shareUrl);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // An empty title falls back to the app name text.
        oks.setTitle(TextUtils.isEmpty(shareTitle) ? "我要学" : shareTitle);  //标题
        oks.setTitleUrl(shareUrl);
        if (TextUtils.isEmpty(shareContent))
            oks.setText("");
        else
            oks.setText(shareContent);
        //微博的坑
        final String url = shareUrl;
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                Log.d(TAG, "onShare: " + platform.getName());
                if (platform.getName().equals(SinaWeibo.NAME)) {
                    paramsToShare.setText((TextUtils.isEmpty(shareTitle) ? "" : shareTitle) + (TextUtils.isEmpty(url) ? "" : url));
                }
            }
        });
        // With a video, imageUrl is expected to be the video URL itself; a fixed suffix is
        // appended to build the preview image URL.
        if (!TextUtils.isEmpty(videoUrl)) {
            oks.setVideoUrl(videoUrl);
            oks.setImageUrl(imageUrl + "?vframe/jpg/offset/2/w/512/h/288");
        } else {
            oks.setImageUrl(TextUtils.isEmpty(imageUrl) ? "" : imageUrl);
        }
        // The link opened from the share is built by ContanctParamsUtil.genWebUrl from shareUrl
        // and the user type. siteUrl and titleUrl keep the plain shareUrl.
        oks.setUrl(TextUtils.isEmpty(shareUrl) ? "" : ContanctParamsUtil.genWebUrl(shareUrl, PersonalHelper.getInstance(context)
                .getUserType()));
        oks.setComment("");
        oks.setSite(context.getString(R.string.app_name));

        oks.setSiteUrl(TextUtils.isEmpty(shareUrl) ? "" : shareUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d(TAG, "onComplete: " + platform.getName());
                //加积分
                if (!platform.getName().equals(WechatFavorite.NAME)) {
                    // The token is checked again at completion time, so a user logged out in the
                    // meantime gets neither points nor the callback.
                    if (!TextUtils.isEmpty(PersonalHelper.getInstance(context).getUserToken())) {
                        // Replaces the field each time; the score result comes back through this
                        // object's IAddScoreView methods.
                        presenter = new AddScorePresenter(SocialShareHelper.this);
                        presenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                        presenter.performAction("fx");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d(TAG, "onError: " + i + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d(TAG, "onCancel: " + i);
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 贴子的分享
     * {type:StudyNomal：独立贴分享   }
     */
    public void shareTiezi(Context context, String type, HomeCommonBean data) {
        // A null bean only shows a loading toast; nothing is shared.
        if (data != null) {
            String shareTitle = null, shareContent = null;
            // The app logo is used unless the first media item is a video or picture.
            String imageUrl = "http://cdn.example/logo256.png", videoUrl = null;
            if (data.getMedias() != null && data.getMedias().size() > 0) {
                // Only the first media item is looked at. For a video, both URLs are the video
                // address, and share() derives the preview frame from it.
                if (data.getMedias().get(0).getType().equals("VIDEO")) {
                    videoUrl = data.getMedias().get(0).getUrl();
                    imageUrl = data.getMedias().get(0).getUrl();
                } else if (data.getMedias().get(0).getType().equals("PIC")) {
                    // Pictures get a fixed thumbnail query suffix appended to their URL.
                    imageUrl = data.getMedias().get(0).getUrl() + "?imageView2/3/w/220/h/100";
                }
            } else {
                imageUrl = "http://cdn.example/logo256.png";
            }
            Log.d(TAG, "onOtherButtonClick: " + type);
            // Types not matched below leave the title and content null. That ends up as the
            // app-name title and empty text.
            switch (type) {
                case "StudyNomal":
                    // Three or more teacher reviews pick the review-focused title; fewer, or a
                    // null list, pick the upload title.
                    if (data.getLaoshidianpings() != null && data.getLaoshidianpings().size() >= 3) {
                        shareTitle = "{userName}在@我要学 得到了好多名师点评，邀请你也来看看！";
                    } else {
                        shareTitle = "{userName}在@我要学 刚上传了作品，快来瞧瞧吧！";
                    }
                    shareContent = "上传你的大作，全国万千名师为你解惑评学！【艺术兴趣学习神器】";

                    break;
                case "StudyEvaluate":
                    // A StudyEvaluate post with a missing evaluate, an empty type, or a type other
                    // than BiSai or PingJi gets no title or text.
                    if (data.getEvaluateApply() != null && data.getEvaluateApply().evaluate != null) {
                        if (!TextUtils.isEmpty(data.getEvaluateApply().evaluate.getType())) {
                            if (data.getEvaluateApply().evaluate.getType().equals("BiSai")) {
                                shareTitle = "{userName}在@我要学 参加了比赛，邀请你来帮他打气！";
                                shareContent = "{title}！【艺术兴趣学习神器】".replace("{title}", TextUtils.isEmpty(data.getEvaluateApply().evaluate
                                        .getTitle()) ? "" : data.getEvaluateApply().evaluate.getTitle());
                            } else if (data.getEvaluateApply().evaluate.getType().equals("PingJi")) {
                                shareTitle = "{userName}在@我要学 参加了“艺术考级模拟考”，邀请你也来看看！";
                                shareContent = "艺术考级模拟考由我要学邀请全国各领域知名的艺术考级评委老师、面试老师等名师为大家考级前点拨！【艺术兴趣学习神器】";
                            }
                        }

                    }
                    break;
                case "TeacherDongTai":
                case "TeacherZuoPinJi":
                    shareTitle = "{userName}在@我要学 刚发布了动态，邀请您也来看看！";
                    shareContent = "琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】";
                    break;
                default:
                    break;
            }
            // The {userName} placeholder in any chosen title is replaced with the post author's
            // name.
            showShare(context, TextUtils.isEmpty(shareTitle) ? "我要学" : shareTitle.replace("{userName}", data.getUser().getName
                            ()),
                    imageUrl, videoUrl, shareContent, data.getAppShareUrl());
        } else {
            ToastMgr.show("内容加载中...稍后再试...");
        }
    }


    /**
     * 专题分享
     */
    public void shareZhuanti(Context context, HomeCommonBean data, ShareSuccessCallback callback) {
        // Always passes true as checkLogin, so this share opens without a token check and reports
        // success through the callback.
        if (data != null) {
            String imageUrl = "http://cdn.example/logo256.png", videoUrl = null;
            if (data.getMedias() != null && data.getMedias().size() > 0) {
                if (data.getMedias().get(0).getType().equals("VIDEO")) {
                    videoUrl = data.getMedias().get(0).getUrl();
                    imageUrl = data.getMedias().get(0).getUrl();
                } else if (data.getMedias().get(0).getType().equals("PIC")) {
                    imageUrl = data.getMedias().get(0).getUrl() + "?imageView2/3/w/220/h/100";
                }
            } else {
                imageUrl = "http://cdn.example/logo256.png";
            }
            showShare(context, "{title}".replace("{title}", TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle()), imageUrl, videoUrl, "琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】", data
                    .getAppShareUrl(), true, callback);
        } else {
            ToastMgr.show("内容加载中...稍后再试...");
        }
    }


    /**
     * 比赛的分享
     */
    public void shareEvaluate(Context context, MapData mapData) {
        // Uses a single media object rather than a list. A media type other than VIDEO or PIC
        // leaves imageUrl null, which share() sends as an empty image.
        if (mapData != null) {
            String imageUrl = null, videoUrl = null;
            if (mapData.getMedia() != null) {
                if (mapData.getMedia().getType().equals("VIDEO")) {
                    videoUrl = mapData.getMedia().getUrl();
                    imageUrl = mapData.getMedia().getUrl();
                } else if (mapData.getMedia().getType().equals("PIC")) {
                    imageUrl = mapData.getMedia().getUrl() + "?imageView2/3/w/220/h/100";
                }
            } else {
                imageUrl = "http://cdn.example/logo256.png";
            }
            // Text comes straight from the description; a null description becomes empty text in
            // share().
            showShare(context, "{title}".replace("{title}", TextUtils.isEmpty(mapData.getTitle()) ? "" : mapData.getTitle()), imageUrl,
                    videoUrl,
                    mapData.getDescription(), mapData.getAppShareUrl());
        } else {
            ToastMgr.show("数据加载中...稍后再试...");
        }
    }

    /**
     * 活动的分享
     * 正文：展聚赛演玩趣小事，每天实时搜罗为你烫手开炉！
     * 标题：活动名称
     */
    public void shareActivity(Context context, HomeCommonBean homeCommonBean, MapData mapData) {
        // Needs both beans: media comes from homeCommonBean, while title and link come from
        // mapData.
        if (homeCommonBean != null && mapData != null) {
            String imageUrl = null, videoUrl = null;
            if (homeCommonBean.getMedias() != null && homeCommonBean.getMedias().size() > 0) {
                if (homeCommonBean.getMedias().get(0).getType().equals("VIDEO")) {
                    videoUrl = homeCommonBean.getMedias().get(0).getUrl();
                    imageUrl = homeCommonBean.getMedias().get(0).getUrl();
                } else if (homeCommonBean.getMedias().get(0).getType().equals("PIC")) {
                    imageUrl = homeCommonBean.getMedias().get(0).getUrl() + "?imageView2/3/w/220/h/100";
                }
            } else {
                imageUrl = "http://cdn.example/logo256.png";
            }
            getInstance().showShare(context, "{title}".replace("{title}", TextUtils.isEmpty(mapData.getTitle()) ? "" : mapData.getTitle()), imageUrl, videoUrl, "展聚赛演玩趣小事，每天实时搜罗为你烫手开炉！【艺术兴趣学习神器】", mapData.getAppShareUrl());
        } else {
            ToastMgr.show("数据加载中...稍后再试...");
        }
    }

    /**
     * 个人变首页的分享 老师个人点评页面分享
     */
    public void shareHomepage(Context context, String iconPath, UserDetailBean data) {
        // data is not null-checked, unlike the other share methods. iconPath is shared as the
        // image.
        showShare(context, "{userName}老师入驻@我要学 啦！上传你的作品，老师就会给你点评~".replace("{userName}", data.getRealName()),
                iconPath, null, data.getDescription(), data.getAppShareUrl());
    }

    /**
     * 邀请码分享
     */
    public void shareInvite(Context context, String inviteCode, String shareUrl) {
        // A fixed logo image is used; the caller supplies the link.
        showShare(context, "推荐你一个艺术学习神器@我要学 好多艺术名师在这里", "http://cdn.example/logo256.png", null,
                "注册我要学APP，积分好礼等你拿！【艺术兴趣学习神器】".replace("{inviteCode}", inviteCode), shareUrl);
    }


    /**
     * @desc onDestroy 销毁
     */
    public void destroy() {
        // Clearing the singleton makes the next getInstance() start fresh. The presenter and any
        // open dialog are released as well.
        helper = null;
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (mScoreDialog != null) {
            if (mScoreDialog.isShowing())
                mScoreDialog.dismiss();
            mScoreDialog = null;
        }
        System.gc();
    }

    /**
     * Left empty; only onAddScoreSuccess is used from the view callbacks.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object data) {

    }

    @Override
    public void onAddScoreSuccess(AddScoreBean data) {
        // Shown on the context from the latest share() call, with the values the score response
        // returns.
        if (data != null) {
            ScoreToast toast = new ScoreToast();
            toast.showScoreToast(mContext, data.getKide(), data.getType(), data.getOperatePoint());
        }
    }
}
