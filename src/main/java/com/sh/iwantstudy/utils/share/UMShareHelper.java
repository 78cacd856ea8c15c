/*
 * Builds and launches social shares through the Umeng ShareAction API for posts, articles,
 * contests, games, invitations and profile pages. Most public methods turn an app bean or plain
 * values into a title, a description, a thumbnail URL and an optional mini-program page path. They
 * pass these to shareWeb, which wraps them in a UMWeb and hands it to share. After storage
 * permissions are granted, share opens a bottom share board. A pick from the board is sent
 * straight to that platform, or as a mini-program card for WeChat when a page path is given.
 * Completed shares by logged-in non-ORG users start an AddScorePresenter "fx" request, whose
 * result returns through onAddScoreSuccess using mContext. The helper is a lazily built singleton
 * that destroy resets.
 */
package com.sh.iwantstudy.utils.share;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.EvaluateBean;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.LaoshidianpingsBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.MatchGroupBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.iview.IAddScoreView;
import com.sh.iwantstudy.presenter.AddScorePresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.game.GamePasswordUtil;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.ScoreToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.List;

/**
 * Implements IAddScoreView so the share listeners can pass this helper as the view of each
 * AddScorePresenter they create, which routes score results back to onAddScoreSuccess.
 */
public class UMShareHelper  implements IAddScoreView {
    private static final String TAG = "UMShareHelper";
    /**
     * Fallback thumbnail. It is used whenever a caller's image is empty, when a bean has no usable
     * media, and as the replacement thumbnail when a share fails and is retried.
     */
    private static final String LOGO_IMG_URL = "http://img.learnhub.example/logo256.png";
    /**
     * Created on the first getInstance call. destroy sets it back to null, so the next getInstance
     * builds a fresh helper with no presenter and no context.
     */
    private static UMShareHelper helper = null;
    /**
     * Reassigned to a new AddScorePresenter on each rewarded share result, so destroy only reaches
     * the most recent one.
     */
    private AddScorePresenter presenter;
    /**
     * Set to the sharing activity by share, shareOnlyPlatform and both shareOnePlatform overloads.
     * It is read later by onAddScoreSuccess for the score toast and by the mini-program path
     * builders. Until one of those methods runs, it is null.
     */
    private Context mContext;
    private UMShareHelper(){

    }

    /**
     * Returns the same instance on every call until destroy clears the static field.
     */
    public static UMShareHelper getInstance(){
        if(helper == null){
            helper = new UMShareHelper();
        }
        return helper;
    }

    /**
     * Maps "QQ" and "WEIXIN" to their SHARE_MEDIA values. Any other string leaves shareType null,
     * and that null is passed to setPlatform unchanged. The text is shared directly with no share
     * board, and the caller's listener receives every Umeng callback.
     */
    public void shareGamePassword(Activity activity, String platform, String path, UMShareListener listener) {
        SHARE_MEDIA shareType = null;
        if("QQ".equals(platform)){
            shareType = SHARE_MEDIA.QQ;
        }else if("WEIXIN".equals(platform)){
            shareType = SHARE_MEDIA.WEIXIN;
        }
        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(shareType)
                .withText(path)
                .setCallback(listener);
        shareAction.share();

    }

    /**
     * Sends a WeChat mini-program card with no board. shareTitle is built with the path included,
     * while title is built with a null path and goes only into the page query. For room id 42 and
     * game type "QB", pagePath gets id=42 and the QB thumbnail is used; every other game type gets
     * the jb thumbnail. userName must be non-null, because String.replace throws
     * NullPointerException on a null replacement.
     */
    public void shareGamePasswordDirectWeChat(Activity activity, String path, GameCreateRoomResultBean bean, String userName, ShareSuccessCallback callback) {
        String shareTitle = GamePasswordUtil.genGameShareTitle(path, bean.getGradeDesc(),bean.getGameType());
        String title = GamePasswordUtil.genGameShareTitle(null, bean.getGradeDesc(),bean.getGameType());
        String pagePath = "pakGame/pages/home?share=true&type=invite&id={id}&title={title}&user={user}"
                .replace("{id}",""+bean.getRoomId())
                .replace("{title}",title)
                .replace("{user}",userName);
        String imgUrl = null;
        if("QB".equals(bean.getGameType())){
            imgUrl = "https://cdn.learnhub.example/wx_icon_share_game_invite_qb.png";
        }else {
            imgUrl = "https://cdn.learnhub.example/wx_icon_share_game_invite_jb.png";
        }
        UMImage thumb = new UMImage(activity, TextUtils.isEmpty(imgUrl)?LOGO_IMG_URL:imgUrl);
        // SCALE tells the library to shrink the thumbnail by scaling its size rather than by
        // lowering quality.
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        // The constructor URL is the card's web page address, and setPath below sets the page
        // opened inside the mini program.
        UMMin umMin = new UMMin(UrlFactory.getShareUrl(activity," "));
        umMin.setThumb(thumb);
        umMin.setTitle(shareTitle);
        umMin.setDescription(shareTitle);
        // The page path goes through UrlFactory.getShareUrl in the same way web URLs do, here with
        // the context held in mContext.
        umMin.setPath(UrlFactory.getShareUrl(mContext,pagePath));
        //替换成开发者自己的原始id
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        //向微信分享
        new ShareAction(activity)
                .withText(shareTitle)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
    }

    /**
     * Shares whatever image is stored at Constant.GAME_SNAP_PNG when the call is made, so the
     * snapshot must be written before this runs. Platform mapping and the null result for unknown
     * strings are the same as in shareGamePassword.
     */
    public void shareGameResultPicture(Activity activity, String platform, UMShareListener listener) {
        SHARE_MEDIA shareType = null;
        if("QQ".equals(platform)){
            shareType = SHARE_MEDIA.QQ;
        }else if("WEIXIN".equals(platform)){
            shareType = SHARE_MEDIA.WEIXIN;
        }
        File file = new File(Constant.GAME_SNAP_PNG);
        UMImage umImage = new UMImage(activity, file);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(shareType)
                .withMedia(umImage)
                .setCallback(listener);
        shareAction.share();
    }

    /**
     * Same as shareGameResultPicture, except the image comes from an in-memory Bitmap instead of
     * the snapshot file.
     */
    public void shareGameResultPictureBitmap(Activity activity, String platform, Bitmap bitmap, UMShareListener listener) {
        SHARE_MEDIA shareType = null;
        if("QQ".equals(platform)){
            shareType = SHARE_MEDIA.QQ;
        }else if("WEIXIN".equals(platform)){
            shareType = SHARE_MEDIA.WEIXIN;
        }
        UMImage umImage = new UMImage(activity, bitmap);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(shareType)
                .withMedia(umImage)
                .setCallback(listener);
        shareAction.share();
    }

    /**
     * Core board method behind both shareWeb overloads. All the work runs inside the
     * permission-granted callback, and the denied callback is empty, so a refused permission shows
     * nothing. url is the raw address used for the copy button, and web is the already built link.
     * Only the first element of path is used, and only as the WeChat mini-program page.
     */
    private void share(Activity activity, String title,String url, UMWeb web,ShareSuccessCallback callback, String... path){
        PermissionUtil.getInstance().requestPermission(activity, () -> {
                 // Stores the activity so onAddScoreSuccess and the mini-program path below have a
                 // context.
                 mContext = activity;

                // Places the board at the bottom, with no item background shape, title, indicator
                // or cancel button, and colours it with R.color.block_bg.
                ShareBoardConfig co = new ShareBoardConfig();
                co.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM)
                        .setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE)
                        .setTitleVisibility(false)
                        .setTitleVisibility(false)
                        .setIndicatorVisibility(false)
                        .setCancelButtonVisibility(false)
                        .setShareboardBackgroundColor(ContextCompat.getColor(activity, R.color.block_bg));
                // Lists six platforms and adds one custom button. A tap on that button reaches the
                // click callback with a null share_media.
                ShareAction shareAction = new ShareAction(activity)
                        .withText(title)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_FAVORITE)
                        .addButton("复制链接", "复制链接", "umeng_socialize_share_copy", "umeng_socialize_share_copy")
                        .setShareboardclickCallback((snsPlatform, share_media) -> {
                            // A null share_media means the custom button was tapped, because
                            // built-in platforms arrive with their own SHARE_MEDIA. The keyword
                            // check compares against the label given to addButton.
                            if (share_media == null) {
                                //自定义按钮的点击事件
                                if (snsPlatform.mKeyword.equals("复制链接")) {

                                    // Copies the processed share URL, built from the raw url
                                    // again. If the caller supplied a callback, onCopySuccess
                                    // replaces the default toast. If the clipboard service is
                                    // null, nothing happens and no toast appears.
                                    ClipboardManager c = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    if (c != null) {
                                        c.setText(UrlFactory.getShareUrl(activity, url));
                                        if (callback != null) {
                                            callback.onCopySuccess();
                                        } else {
                                            ToastMgr.show("复制链接成功");
                                        }
                                    }
                                }
                            } else {
                                // Only WeChat friends with a non-empty path get a mini-program
                                // card, which reuses the UMWeb's thumbnail, title and description.
                                // For example, shareArticle passes
                                // "pages/article/detail?share=true&id=7": WeChat opens that page,
                                // while Moments, QQ, QZone, Sina and favourites get the plain web
                                // link.
                                if (share_media == SHARE_MEDIA.WEIXIN&&path!=null&&path.length>0) {
                                    Log.d(TAG, "share: "+path[0]);
                                    UMMin umMin = new UMMin(UrlFactory.getShareUrl(activity, url));
                                    umMin.setThumb(web.getThumbImage());
                                    umMin.setTitle(web.getTitle());
                                    umMin.setDescription(web.getDescription());
                                    umMin.setPath(UrlFactory.getShareUrl(mContext,path[0]));
                                    //替换成开发者自己的原始id
                                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                                    //向微信分享
                                    new ShareAction(activity)
                                            .withText(title)
                                            .withMedia(umMin)
                                            .setPlatform(share_media)
                                            .setCallback(new ShareListener(activity,title,web,callback))
                                            .share();
                                } else {
                                    // Every other platform gets the web link. Each share gets a
                                    // fresh ShareListener holding the same title, web and
                                    // callback, so a failure can be retried with the logo
                                    // thumbnail.
                                    new ShareAction(activity)
                                            .withText(title)
                                            .withMedia(web)
                                            .setPlatform(share_media)
                                            .setCallback(new ShareListener(activity,title,web,callback))
                                            .share();
                                }

                            }

                        })
                        .setCallback(new ShareListener(activity,title,web,callback))
                        .open(co);
        }, () -> {}, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Shares to one platform with no board; only sharePostWithOnePlatform calls it. ShareCallBack
     * fires at start for WeChat and Moments, and at result or cancel for other platforms. On
     * error, the callback's static type picks the ShareCallBack overload of shareOnePlatform for a
     * single retry.
     */
    private void shareOnlyPlatform(Activity activity, String title, UMWeb web,SHARE_MEDIA media,ShareCallBack callback){
        mContext = activity;
        new ShareAction(activity)
                .withText(title)
                .withMedia(web)
                .setPlatform(media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // The result and cancel handlers below exclude these two platforms, so for
                        // them the callback fires only here.
                        if ((share_media==SHARE_MEDIA.WEIXIN||share_media==SHARE_MEDIA.WEIXIN_CIRCLE)&&callback != null) {
                            callback.shareCallback();
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.d("plat", "platform" + share_media);
                        // A favourites result does nothing at all: no toast, no score request and
                        // no callback.
                        if (share_media.equals(SHARE_MEDIA.WEIXIN_FAVORITE)) {
                        } else {
                            // With no token, or for an ORG user, only a success toast is shown.
                            // Otherwise a new presenter sends the "fx" score action with the
                            // user's token, and its answer arrives at onAddScoreSuccess.
                            if (TextUtils.isEmpty(PersonalHelper.getInstance(activity).getUserToken())||"ORG".equals(PersonalHelper.getInstance(activity).getUserType())) {
                                ToastMgr.show("分享成功啦");
                            } else {
                                // Overwrites the field so that destroy can reach this latest
                                // presenter.
                                presenter = new AddScorePresenter(UMShareHelper.this);
                                presenter.setToken(PersonalHelper.getInstance(activity).getUserToken());
                                presenter.performAction("fx");
                            }
                               if (share_media!=SHARE_MEDIA.WEIXIN&&share_media!=SHARE_MEDIA.WEIXIN_CIRCLE&&callback != null) {
                                callback.shareCallback();
                            }

                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Changes the shared UMWeb's thumbnail to the logo and retries once
                        // through the ShareCallBack overload. That overload's onError only shows a
                        // toast, so retries cannot repeat in a loop.
                        web.setThumb(new UMImage(activity,LOGO_IMG_URL));
                        shareOnePlatform(activity,title,web,share_media,callback);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (share_media!=SHARE_MEDIA.WEIXIN&&share_media!=SHARE_MEDIA.WEIXIN_CIRCLE&&callback != null) {
                            callback.shareCallback();
                        }
                    }
                })
                .share();
    }

    /**
     * 单独分享某个平台
     */
    private void shareOnePlatform(Activity activity, String title, UMWeb web,SHARE_MEDIA media, final ShareSuccessCallback callback){
        // Retry target for ShareListener.onError. onSuccess runs only when the user has a token
        // and is not ORG. Unlike the first attempt, an error here only shows a toast and does not
        // retry.
        mContext = activity;
        new ShareAction(activity)
                .withText(title)
                .withMedia(web)
                .setPlatform(media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.d("plat", "platform" + share_media);
                        if (share_media.equals(SHARE_MEDIA.WEIXIN_FAVORITE)) {
                        } else {
                            if (TextUtils.isEmpty(PersonalHelper.getInstance(activity).getUserToken())||"ORG".equals(PersonalHelper.getInstance(activity).getUserType())) {
                                ToastMgr.show("分享成功啦");
                            } else {
                                presenter = new AddScorePresenter(UMShareHelper.this);
                                presenter.setToken(PersonalHelper.getInstance(activity).getUserToken());
                                presenter.performAction("fx");
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.d("platform", "Throwable ---> " + throwable.getMessage());
                        ToastMgr.show("分享失败啦");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }

                })
                .share();
    }

    /**
     * Retry target for shareOnlyPlatform. Its callback timing matches that method. On error it
     * shows a toast and fires ShareCallBack for platforms other than WeChat and Moments, instead
     * of retrying again.
     */
    private void shareOnePlatform(Activity activity, String title, UMWeb web,SHARE_MEDIA media, final ShareCallBack callback){
        mContext = activity;
        new ShareAction(activity)
                .withText(title)
                .withMedia(web)
                .setPlatform(media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if ((share_media==SHARE_MEDIA.WEIXIN||share_media==SHARE_MEDIA.WEIXIN_CIRCLE)&&callback != null) {
                            callback.shareCallback();
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.d("plat", "platform" + share_media);
                        if (share_media.equals(SHARE_MEDIA.WEIXIN_FAVORITE)) {
                        } else {
                            if (TextUtils.isEmpty(PersonalHelper.getInstance(activity).getUserToken())||"ORG".equals(PersonalHelper.getInstance(activity).getUserType())) {
                                ToastMgr.show("分享成功啦");
                            } else {
                                presenter = new AddScorePresenter(UMShareHelper.this);
                                presenter.setToken(PersonalHelper.getInstance(activity).getUserToken());
                                presenter.performAction("fx");
                            }
                            if (share_media!=SHARE_MEDIA.WEIXIN&&share_media!=SHARE_MEDIA.WEIXIN_CIRCLE&&callback != null) {
                                callback.shareCallback();
                            }
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.d("platform", "Throwable ---> " + throwable.getMessage());
                        ToastMgr.show("分享失败啦");
                        if (share_media!=SHARE_MEDIA.WEIXIN&&share_media!=SHARE_MEDIA.WEIXIN_CIRCLE&&callback != null) {
                            callback.shareCallback();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (share_media!=SHARE_MEDIA.WEIXIN&&share_media!=SHARE_MEDIA.WEIXIN_CIRCLE&&callback != null) {
                            callback.shareCallback();

                        }
                    }

                })
                .share();
    }
    /**
     * Login-gated overload, chosen when no ShareSuccessCallback is passed. With no trailing
     * arguments, path is an empty array, so share sends the plain web link even to WeChat. Without
     * a token it opens UnloginActivity instead of sharing.
     */
    private void shareWeb(Activity activity, String url, String title, String image, String description, String... path){
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(activity).getUserToken())) {
            UMWeb web = new UMWeb(UrlFactory.getShareUrl(activity,url));
            web.setTitle(title);
            // An empty image falls back to the logo, and SCALE compression applies to this
            // overload only.
            UMImage thumb = new UMImage(activity, TextUtils.isEmpty(image)?LOGO_IMG_URL:image);
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(thumb);
            // A default description replaces an empty or null one, so the card always has text.
            web.setDescription(TextUtils.isEmpty(description)?"琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】":description);
            share(activity,title,url, web,null,path);
        } else {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when DeviceConfig.context is not
            // an Activity.
            Intent intent = new Intent(DeviceConfig.context, UnloginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DeviceConfig.context.startActivity(intent);
        }
    }

    /**
     * Overload chosen when a ShareSuccessCallback is passed. It has no login check, so logged-out
     * users still get the board. The thumbnail is set without a compression style.
     */
    private void shareWeb(Activity activity, String url, String title, String image, String description, final ShareSuccessCallback callback, String... path){
            UMWeb web = new UMWeb(UrlFactory.getShareUrl(activity,url));
            web.setTitle(title);
            web.setThumb(new UMImage(activity, TextUtils.isEmpty(image)?LOGO_IMG_URL:image));
            web.setDescription(TextUtils.isEmpty(description)?"琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】":description);
            share(activity,title,url, web,callback,path);

    }


    /**
     * Keeps the share inputs so that onError can rebuild the same share for one platform with a
     * fallback thumbnail.
     */
    private class ShareListener implements UMShareListener {
        private Activity activity ;
        private String title;
        private UMWeb web ;
        private ShareSuccessCallback callback;

        public ShareListener(Activity activity, String title, UMWeb web,ShareSuccessCallback callback){
            this.activity = activity;
            this.title = title;
            this.web = web;
            this.callback = callback;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * Applies the same favourites, toast and score rules as the one-platform listeners.
         * onSuccess is then gated on the token alone. An ORG user with a token gets both the toast
         * and onSuccess, while a user with no token gets only the toast.
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);
            if (share_media.equals(SHARE_MEDIA.WEIXIN_FAVORITE)) {
            } else {
                if (TextUtils.isEmpty(PersonalHelper.getInstance(activity).getUserToken())||"ORG".equals(PersonalHelper.getInstance(activity).getUserType())) {
                    ToastMgr.show("分享成功啦");
                } else {
                    presenter = new AddScorePresenter(UMShareHelper.this);
                    presenter.setToken(PersonalHelper.getInstance(activity).getUserToken());
                    presenter.performAction("fx");
                }
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(activity).getUserToken())) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Changes the UMWeb in place, so the retry and any later share of this object use the
            // logo.
            web.setThumb(new UMImage(activity,LOGO_IMG_URL));
            // Resolves to the ShareSuccessCallback overload, whose error handler does not retry
            // again.
            shareOnePlatform(activity,title,web,share_media,callback);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }


    /**
     * The title template is chosen by the current user's type, not by the profile being shared:
     * TEACHER gets the teacher wording and anyone else the general one. {userName} becomes the
     * bean's show name, and the user number goes into the mini-program path.
     */
    public void shareHomepage(Activity activity, String image, UserDetailBean bean){

        shareWeb(activity,bean.getAppShareUrl(), "TEACHER".equals(PersonalHelper.getInstance(activity).getUserType())?"{userName}老师入驻@我要学 啦！上传你的作品，老师就会给你点评~".replace("{userName}",bean.getShowName()):"{userName}入驻@我要学 啦！上传你的作品，老师就会给你点评~".replace("{userName}",bean.getShowName()), image, bean.getDescription(),"pages/mine/detail?share=true&id="+bean.getUserNumber());
    }

    /**
     * Uses the fixed logo image and passes no page path, so WeChat receives the web link.
     */
    public void shareInvite(Activity activity, String invitLink, String inviteCode){
        shareWeb(activity,invitLink,"推荐你一个艺术学习神器@我要学 好多艺术名师在这里",LOGO_IMG_URL,"注册我要学APP，积分好礼等你拿！【艺术兴趣学习神器】".replace("{inviteCode}",inviteCode));
    }

    /**
     * Builds the topic page URL from the id. The empty-image check here repeats the fallback that
     * shareWeb applies.
     */
    public void shareTopic(Activity activity, long id,String topicName,String imageUrl){
        shareWeb(activity,"https://h5.learnhub.example/topic/list/"+String.valueOf(id),topicName,TextUtils.isEmpty(imageUrl)?LOGO_IMG_URL:imageUrl,"琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】");
    }

    /**
     * Same as shareTopic, but for the label list page.
     */
    public void shareLabel(Activity activity, long id, String labelName, String imageUrl){
        shareWeb(activity,"https://h5.learnhub.example/label/list/"+String.valueOf(id),labelName,TextUtils.isEmpty(imageUrl)?LOGO_IMG_URL:imageUrl,"琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】");
    }

    /**
     * Passes the caller's URL, name and picture through with a fixed description.
     */
    public void shareCommodity(Activity activity, String url, String name, String pictureUrl){
        shareWeb(activity,url,name,pictureUrl,"更多艺术学习商品，尽在我要学APP！【艺术兴趣学习神器】");
    }

    /**
     * The shown title is built from userName, while the caller's title becomes the description.
     * Because a callback is passed, there is no login check.
     */
    public void shareGiveDetail(Activity activity, long id, String userName, String title, String image, final ShareSuccessCallback callback){
        shareWeb(activity,"https://h5.learnhub.example/blogs/column-receive-detail/"+String.valueOf(id),userName+"买了一份付费课程送给你", image, title,callback,"pages/mine/gift/detail?share=true&id="+String.valueOf(id));
    }

    /**
     * The argument named path fills shareWeb's description slot, and pagePath becomes the
     * mini-program path.
     */
    public void shareGameRecite(Activity activity, String url, String title, String image, String path, String pagePath, final ShareSuccessCallback callback){

        shareWeb(activity,url,title,image,path,callback,pagePath);
    }
    /**
     * The thumbnail comes from the first media item: VIDEO gets a frame-grab query, PIC gets a
     * resize query, and anything else keeps the logo. type then chooses the title and description.
     * An unmatched type leaves both null, so the fallback title and the default description are
     * used. A null bean only shows a loading toast.
     */
    public void sharePost(Activity activity,String type,HomeCommonBean bean){
        if (bean != null) {
            String imageUrl = LOGO_IMG_URL;
            if (bean.getMedias() != null && bean.getMedias().size() > 0) {
                if (bean.getMedias().get(0).getType().equals("VIDEO")) {
                    imageUrl = bean.getMedias().get(0).getUrl() + "?vframe/jpg/offset/1/";
                } else if (bean.getMedias().get(0).getType().equals("PIC")) {
                    imageUrl = bean.getMedias().get(0).getUrl() + "?imageView2/0/w/500";
                }
            }
            String title = null;
            String path = null;
            switch (type) {
                case "StudyNomal":
                    List<LaoshidianpingsBean> list = bean.getLaoshidianpings();
                    path = "{userName}在@我要学 发的帖子一枚，请你看看！";
                    // Three or more teacher reviews switch to the alternate title. For example,
                    // two reviews keep the posting title, while three use the review title.
                    if (list != null && bean.getLaoshidianpings().size() >= 3) {
                        title = "{userName}在@我要学 得到了好多名师点评，邀请你也来看看！";
                    } else {
                        title = "{userName}在@我要学 发的帖子一枚，请你看看！";
                    }
                    // Non-empty post text replaces the default description.
                    if (!TextUtils.isEmpty(bean.getText())) {
                        path = bean.getText();
                    }
                    break;
                case "TeacherDongTai":
                case "TeacherZuoPinJi":
                    title = "{userName}在@我要学 刚发布了动态，邀请您也来看看！";
                    path = "琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】";
                    break;
                case "StudyEvaluate":
                    // Needs an evaluate with a non-empty type. "BiSai" inserts the evaluate title,
                    // or an empty string, into the description template. "PingJi" uses fixed
                    // texts. Any other type leaves title and path null.
                    if (bean.getEvaluateApply() != null && bean.getEvaluateApply().evaluate != null && !TextUtils.isEmpty(bean.getEvaluateApply().evaluate.getType())) {
                        if (bean.getEvaluateApply().evaluate.getType().equals("BiSai")) {
                            title = "{userName}在@我要学 参加了比赛，邀请你来帮他打气！";
                            path = "{title}！【艺术兴趣学习神器】".replace("{title}", TextUtils.isEmpty(bean.getEvaluateApply().evaluate.getTitle()) ? "" : bean.getEvaluateApply().evaluate.getTitle());
                        } else if (bean.getEvaluateApply().evaluate.getType().equals("PingJi")) {
                            title = "{userName}在@我要学 参加了“艺术考级模拟考”，邀请你也来看看！";
                            path = "艺术考级模拟考由我要学邀请全国各领域知名的艺术考级评委老师、面试老师等名师为大家考级前点拨！【艺术兴趣学习神器】";
                        }
                    }
                    break;
            }

            Log.d(TAG, "imageUrl: " + imageUrl);
            // {userName} is filled from bean.getUser().getName(), and the blog id becomes the
            // WeChat mini-program path.
            shareWeb(activity, bean.getAppShareUrl(), TextUtils.isEmpty(title) ? "我要学" : title.replace("{userName}", bean.getUser().getName()), imageUrl, path, "pages/blog/detail?share=true&blogId="+bean.getId());
        } else {
            ToastMgr.show("内容加载中...稍后再试...");
        }
    }

    /**
     * Uses the same first-media thumbnail rule as sharePost. The title is the article title, or an
     * empty string. Passing the callback selects the overload without a login check.
     */
    public void shareArticle(Activity activity,HomeCommonBean bean,final ShareSuccessCallback callback){
        if (bean != null) {
            String imageUrl = LOGO_IMG_URL;
            if (bean.getMedias() != null && bean.getMedias().size() > 0) {
                if (bean.getMedias().get(0).getType().equals("VIDEO")) {
                    imageUrl = bean.getMedias().get(0).getUrl() + "?vframe/jpg/offset/1/";
                } else if (bean.getMedias().get(0).getType().equals("PIC")) {
                    imageUrl = bean.getMedias().get(0).getUrl() + "?imageView2/0/w/500";
                }
            }
            shareWeb(activity, "https://h5.learnhub.example/blogs/special/"+String.valueOf(bean.getId()), "{title}".replace("{title}", TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle()), imageUrl, "琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】",callback,"pages/article/detail?share=true&id="+bean.getId());
        } else {
            ToastMgr.show("内容加载中...稍后再试...");
        }
    }

    /**
     * Same share as the bean version, built from plain values.
     */
    public void shareArticle(Activity activity,long id,String title,String imgUrl,final ShareSuccessCallback callback){
        shareWeb(activity, "https://h5.learnhub.example/blogs/special/"+String.valueOf(id), title, imgUrl, "琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】",callback,"pages/article/detail?share=true&id="+String.valueOf(id));
    }

    /**
     * VIDEO media uses the raw URL with no frame query. A media type that is neither VIDEO nor PIC
     * leaves imageUrl null, which shareWeb turns into the logo. An empty description falls back to
     * the title. No page path is given.
     */
    public void shareEvaluate(Activity activity, MapData data){
        if (data != null) {
            String imageUrl = null;
            if (data.getMedia() != null) {
                if (data.getMedia().getType().equals("VIDEO")) {
                    imageUrl = data.getMedia().getUrl();
                } else if (data.getMedia().getType().equals("PIC")) {
                    imageUrl = data.getMedia().getUrl() + "?imageView2/0/w/500";
                }
            } else {
                imageUrl = LOGO_IMG_URL;
            }
            shareWeb(activity, data.getAppShareUrl(), "{title}".replace("{title}", TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle()), imageUrl, TextUtils.isEmpty(data.getDescription()) ? data.getTitle() : data.getDescription());
        } else {
            ToastMgr.show("数据加载中...稍后再试...");
        }
    }

    /**
     * A null or empty cover URL becomes the logo, and a null description becomes the default text,
     * both inside shareWeb.
     */
    public void shareEvaluateVersion2(Activity activity, long id,EvaluateNewBean bean,final ShareSuccessCallback callback){
        if (bean != null) {
            String imageUrl = bean.getCoverUrl();
            shareWeb(activity, "https://h5.learnhub.example/contests/new-contest-class/"+String.valueOf(id), "{title}".replace("{title}", TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle()), imageUrl, bean.getDescription(),callback,"pages/evaluate/detail?share=true&id="+String.valueOf(id));
        } else {
            ToastMgr.show("数据加载中...稍后再试...");
        }
    }

    /**
     * Unlike the MapData overload, VIDEO media gets the frame-grab query here.
     */
    public void shareEvaluate(Activity activity, long id,EvaluateBean bean,final ShareSuccessCallback callback){
        if (bean != null) {
            String imageUrl = null;
            if (bean.getMedia() != null) {
                if (bean.getMedia().getType().equals("VIDEO")) {
                    imageUrl = bean.getMedia().getUrl() + "?vframe/jpg/offset/1/";
                } else if (bean.getMedia().getType().equals("PIC")) {
                    imageUrl = bean.getMedia().getUrl() + "?imageView2/0/w/500";
                }
            } else {
                imageUrl = LOGO_IMG_URL;
            }
            shareWeb(activity, "https://h5.learnhub.example/contests/contest-class/"+String.valueOf(id), "{title}".replace("{title}", TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle()), imageUrl, bean.getDescription(),callback,"pages/evaluate/detail?share=true&id="+String.valueOf(id));
        } else {
            ToastMgr.show("数据加载中...稍后再试...");
        }
    }

    /**
     * An empty title becomes a fixed contest label. The description falls back to the title, then
     * to that same label. This share is login-gated and has no page path.
     */
    public void shareEvaluateGroup(Activity activity, long id,MatchGroupBean bean){
        if (bean != null) {
            String imageUrl = null;
            if (bean.getMedia() != null) {
                if (bean.getMedia().getType().equals("VIDEO")) {
                    imageUrl = bean.getMedia().getUrl() + "?vframe/jpg/offset/1/";
                } else if (bean.getMedia().getType().equals("PIC")) {
                    imageUrl = bean.getMedia().getUrl() + "?imageView2/0/w/500";
                }
            } else {
                imageUrl = LOGO_IMG_URL;
            }
            shareWeb(activity, "https://h5.learnhub.example/contests/contest-group/"+String.valueOf(id), "{title}".replace("{title}", !TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "精彩比赛"), imageUrl, !TextUtils.isEmpty(bean.getDescription())?bean.getDescription():(!TextUtils.isEmpty(bean.getTitle())?bean.getTitle():"精彩比赛"));
        } else {
            ToastMgr.show("数据加载中...稍后再试...");
        }
    }

    /**
     * The image comes from bean, which may be null, and the text comes from data. Only a missing
     * data object stops the share. Media of an unlisted type leaves imageUrl null, which shareWeb
     * then replaces with the logo.
     */
    public void shareActivity(Activity activity, HomeCommonBean bean, MapData data){
        if (data != null) {
            String imageUrl = null;
            if (bean != null && bean.getMedias() != null && bean.getMedias().size() > 0) {
                if (bean.getMedias().get(0).getType().equals("VIDEO")) {
                    imageUrl = bean.getMedias().get(0).getUrl() + "?vframe/jpg/offset/1/";
                } else if (bean.getMedias().get(0).getType().equals("PIC")) {
                    imageUrl = bean.getMedias().get(0).getUrl() + "?imageView2/0/w/500";
                }
            } else {
                imageUrl = LOGO_IMG_URL;
            }
            shareWeb(activity, data.getAppShareUrl(), "{title}".replace("{title}", TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle()), imageUrl, "展聚赛演玩趣小事，每天实时搜罗为你烫手开炉！【艺术兴趣学习神器】");
        } else {
            ToastMgr.show("数据加载中...稍后再试...");
        }
    }

    /**
     * Runs inside the storage-permission grant. A null shareUrl does nothing, and an unrecognised
     * platform builds the UMWeb but never shares it or fires the callback. The user type must be
     * non-null, because switching on a null String throws NullPointerException.
     */
    public void sharePostWithOnePlatform(
            Activity activity
            , String type
            , String url
            , String shareUrl
            , String platform
            , ShareCallBack callback
    ){
        PermissionUtil.getInstance().requestPermission(activity, () -> {

                if (shareUrl != null) {
                    String imageUrl = LOGO_IMG_URL;
                    // The "Font" type and an empty url keep the logo. The picture types get the
                    // resize query, and the video types get the frame-grab query.
                    if (!TextUtils.isEmpty(url) && !"Font".equals(type)) {
                        if ("PIC".equals(type) || "FONTANDPIC".equals(type)) {
                            imageUrl = url + "?imageView2/0/w/500";
                        } else if ("VIDEO".equals(type) || "FONTANDVIDEO".equals(type)) {
                            imageUrl = url + "?vframe/jpg/offset/1/";
                        }
                    }

                    SHARE_MEDIA shareMedia = null;

                    if ("SINA".equals(platform)) {
                        shareMedia = SHARE_MEDIA.SINA;
                    } else if ("WEIXIN".equals(platform)) {
                        shareMedia = SHARE_MEDIA.WEIXIN;
                    } else if ("WEIXIN_CIRCLE".equals(platform)) {
                        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                    } else if ("QQ".equals(platform)) {
                        shareMedia = SHARE_MEDIA.QQ;
                    } else if ("QZONE".equals(platform)) {
                        shareMedia = SHARE_MEDIA.QZONE;
                    }

                    String path = null;
                    String title = null;
                    // The title depends on the logged-in user's type. A type other than STUDY or
                    // TEACHER leaves title and path null, so the fallback title and a null
                    // description are used.
                    switch (PersonalHelper.getInstance(activity).getUserType()) {
                        case "STUDY":
                            title = "{userName}在@我要学 发的帖子一枚，请你看看！";
                            path = "上传你的大作，全国万千名师为你解惑评学！【艺术兴趣学习神器】";
                            break;
                        case "TEACHER":
                            title = "{userName}在@我要学 刚发布了动态，邀请您也来看看！";
                            path = "琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】";
                            break;
                    }
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(TextUtils.isEmpty(title) ? "我要学" : title.replace("{userName}", PersonalHelper.getInstance(activity).getUserName()));
                    web.setThumb(new UMImage(activity, imageUrl));
                    web.setDescription(path);
                    if (shareMedia != null) {
                        shareOnlyPlatform(activity, TextUtils.isEmpty(title) ? "我要学" : title.replace("{userName}", PersonalHelper.getInstance(activity).getUserName()), web, shareMedia, callback);
                    }
                }
        }, () -> {}, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Builds the photo-wall URL from the event id. The caller's path becomes the description.
     */
    public void sharePicWall(Activity activity, long eventId, String title, String path, String imageUrl){
        shareWeb(activity,"https://h5.learnhub.example/photos/photoWall/"+String.valueOf(eventId),title,TextUtils.isEmpty(imageUrl)?LOGO_IMG_URL:imageUrl,path);
    }

    /**
     * Puts the stream id directly into the live page URL. The caller's path becomes the
     * description.
     */
    public void shareLive(Activity activity,String liveStreamId,String title,String path,String imageUrl){
        shareWeb(activity,"https://h5.learnhub.example/onlive/watchlive/"+liveStreamId,title,TextUtils.isEmpty(imageUrl)?LOGO_IMG_URL:imageUrl,path);
    }
    /**
     * Uses a fixed title and description, falling back to the logo when the image is empty.
     */
    public void shareScoreDraw(Activity activity, String pageUrl, String imageUrl){
        shareWeb(activity,pageUrl,"我要学积分抽奖",TextUtils.isEmpty(imageUrl)?LOGO_IMG_URL:imageUrl,"我要学年终积分大回馈，拆福袋送好礼，抓紧时间来兑换吧！");
    }
    /**
     * Passes all values unchanged to the login-gated shareWeb.
     */
    public void shareYouZan(Activity activity,String url,String title,String imageUrl,String description){
        shareWeb(activity,url,title,imageUrl,description);
    }

    /**
     * Adds the team id as the ownerID query on the contest URL.
     */
    public void shareTeamApply(Activity activity,long contestId,String teamId,String title,String imageUrl,String description){
        shareWeb(activity,"https://h5.learnhub.example/contests/contest-class/"+String.valueOf(contestId)+"?ownerID="+teamId,title,imageUrl,TextUtils.isEmpty(description)?"琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】":description);
    }

    /**
     * matchId takes priority over sectionId. For matchId 5 with isFree true, the URL ends in
     * "5?satype=web" and the path carries isArea=true&id=5. For matchId 0 and sectionId 9, the URL
     * ends in "9?satype=separate" and the path uses specialAreaId=9. When both are 0, the URL and
     * path are empty strings. A null isFree counts as false.
     */
    public void shareMatchSection(Activity activity,long matchId,long sectionId,String title,String desc,String imageUrl,Boolean isFree){
        String url = "";
        if(matchId!=0l){
             url = "https://h5.learnhub.example/contests/special-area/"+String.valueOf(matchId)+(isFree==null||!isFree?"":"?satype=web");
        }else if(sectionId!=0l){
            url = "https://h5.learnhub.example/contests/special-area/"+String.valueOf(sectionId)+"?satype=separate";
        }

        shareWeb(activity,url,title,TextUtils.isEmpty(imageUrl)?LOGO_IMG_URL:imageUrl,TextUtils.isEmpty(desc)?"琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】":desc,matchId!=0l?"pages/evaluate/detail?share=true&isArea=true&id="+matchId:(sectionId!=0l?"pages/evaluate/detail?share=true&specialAreaId="+sectionId:""));
    }

    /**
     * Clears the singleton, destroys the latest presenter, and releases UMShareAPI for this
     * activity.
     */
    public void destroy(Activity activity) {
        helper = null;
        if(presenter!=null){
            presenter.destroy();
            presenter = null;
        }
        UMShareAPI.get(activity).release();
        System.gc();
    }


    @Override
    public void onAddScoreSuccess(AddScoreBean scoreBean) {
        if (scoreBean != null) {
            new ScoreToast().showScoreToast(mContext, scoreBean.getKide(),scoreBean.getDetail(),scoreBean.getType(),scoreBean.getOperatePoint());
        } else {
            ToastMgr.show("分享成功啦");
        }
    }

    /**
     * Left empty, so the presenter's data is ignored.
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * Left empty, so a failed score request shows nothing.
     */
    @Override
    public void setErrorData(Object errorData) {

    }

    /**
     * Fired by the one-platform shares according to the platform-dependent timing described in
     * shareOnlyPlatform.
     */
    public interface ShareCallBack{
        void shareCallback();
    }
    /**
     * onSuccess comes from ShareListener and the ShareSuccessCallback overload of
     * shareOnePlatform. onCopySuccess replaces the default toast after a link is copied.
     */
    public interface ShareSuccessCallback {
        void onSuccess();
        
        void onCopySuccess();
    }

}
