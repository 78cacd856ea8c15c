package com.sh.iwantstudy.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.detail.SpecialDetailProActivity;
import com.sh.iwantstudy.activity.find.FindNewFragment;
import com.sh.iwantstudy.activity.game.GameTestActivity;
import com.sh.iwantstudy.activity.homepage.HomePageNewFragment;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.live.LivePlayActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchUploadWorksActivity;
import com.sh.iwantstudy.activity.matchgroup.GroupRegActivity;
import com.sh.iwantstudy.activity.matchgroup.MatchGroupActivity;
import com.sh.iwantstudy.activity.matchnew.NewMatchResultActivity;
import com.sh.iwantstudy.activity.mine.MineFragment;
import com.sh.iwantstudy.activity.newmatch.CommodityOrderActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.activity.news.NewsFragment;
import com.sh.iwantstudy.activity.publish.ReleasePostProActivity;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.ConversationBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.MsgEvent;
import com.sh.iwantstudy.bean.game.GameResultBean;
import com.sh.iwantstudy.bean.game.TimGame2011Bean;
import com.sh.iwantstudy.bean.game.TimLoginInfoBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.conversation.ConversationContract;
import com.sh.iwantstudy.contract.conversation.ConversationModel;
import com.sh.iwantstudy.contract.conversation.ConversationPresenter;
import com.sh.iwantstudy.iview.IBaseView;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.presenter.NewsCountPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.GameInfoHelper;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.LiveHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.game.GamePasswordUtil;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.view.BadgeView;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.OrgReleasePopupView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import immortalz.me.library.TransitionsHeleper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Main tab host. It swaps the four tab fragments, keeps the message badge total, routes deep-link
 * intents in jumpAction, and listens for IM game-invite messages while in the foreground.
 */
public class MainActivity extends SeniorBaseActivity<ConversationPresenter, ConversationModel> implements IBaseView,
        MineFragment.TransCompleteListener, ConversationContract.View, TIMMessageListener {

    private static final String TAG = "MainActivity";
    private int NewSysInfoNumber;//系统通知
    private int NewCommentNumber;//系统评论
    private int NewLikeNumber;//点赞
    private int NewVisitorNumber;//访客
    private int NewsCommentReply = 0;//评论回复
    private int totalCount;
    private FragmentController mFragmentController;
    FrameLayout realtabcontent;
    ImageView ivMenuHomepage;
    LinearLayout llMenuHomepage;
    ImageView ivMenuFind;
    LinearLayout llMenuFind;
    ImageView ivMenuTongji;
    LinearLayout llMenuTongji;
    ImageView ivMenuNews;
    LinearLayout llMenuNews;
    ImageView ivMenuMine;
    LinearLayout llMenuMine;
    LinearLayout layoutMenu;
    ImageView ivFindGuide;
    ImageView ivMineGuide;
    TextView tvMenuNews;
    //接口回调，用来重新设置一些操作。
    private IActionFinish actionFinish;
    private IActionFinish homeFinish;
    private IActionFinish findFinish;
    private IActionFinish mineFinish;
    private IActionFinish releaseFinish;
    private boolean isExit = false;

    private NewsCountPresenter newsCountPresenter;
    private int NewsPersonalNumber = 0;//私信信息
    private BadgeView mTotalBadge;
    private OrgReleasePopupView mOrgReleasePopupView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        //在一开始就直接随机生成一个字符串
        PersonalHelper.getInstance(this).setUserRandom(System.currentTimeMillis() + "");
        // A nonzero stored live-room id means the last session's live room was never closed, so it
        // is closed now. liveClose() later resets the stored id to 0.
        if (LiveHelper.getInstance(this).getStartLive() != null && LiveHelper.getInstance(this).getStartLive() != 0) {
            mPresenter.closeLive(LiveHelper.getInstance(this).getStartLive(),
                    PersonalHelper.getInstance(this).getUserToken());//停止上次直播间
        }
        // A nonzero stored chat group is left here. quitIMGroup() then removes the conversation
        // and resets the stored id to 0 on success.
        if (LiveHelper.getInstance(this).getLiveChat() != null && LiveHelper.getInstance(this).getLiveChat() != 0) {
            mPresenter.quitIMGroup("ZhiBoGroup", LiveHelper.getInstance(this).getLiveChat(),
                    PersonalHelper.getInstance(this).getUserToken());//退出上次直播间的聊天群
        }
        // The homepage fragment is added before jumpAction. This way a deep link opens its target
        // on top of a populated home tab.
        mFragmentController = new FragmentController(getSupportFragmentManager(), R.id.realtabcontent);
        mFragmentController.add(HomePageNewFragment.class, "homepage", null);
        // The true here allows the login prompt for a userid mismatch. The retry after login
        // (request 13) passes false, so it does not loop.
        jumpAction(true);
        Log.e("token", "id:" + PersonalHelper.getInstance(this).getUserId());
        EventBus.getDefault().register(this);
        StatService.trackCustomEvent(this, "event_entermain");
        // With no token, the Rong IM connection is skipped. transComplete() requests it again
        // after an identity switch.
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
            mPresenter.getRongIMToken(PersonalHelper.getInstance(this).getUserId(), PersonalHelper.getInstance(this).getUserToken());
        }
        // Long-pressing the publish tab opens GameTestActivity. Returning false lets the normal
        // click still fire as well.
        llMenuTongji.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(MainActivity.this, GameTestActivity.class);
                startActivity(intent);

                return false;
            }
        });

        /** 获取登录腾讯IM信息 */
        mPresenter.getTIMLoginInfo(PersonalHelper.getInstance(this).getUserToken());
        // The TIM listener is added here and again in onResume, and removed in onPause. Game
        // invites are therefore only handled while this screen is in front.
        TIMManager.getInstance().addMessageListener(this);//设置消息监听器，收到新消息时，通过此监听器回调
    }


    @Override
    protected void onStart() {
        // READ_PHONE_STATE appears twice in the list. The grant callback is empty, so denial does
        // not change behaviour here.
        super.onStart();
        //请求权限
        PermissionUtil.getInstance().requestPermission(this, () -> {
                },
                null, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The index i is ignored. Only the class, tag and bundle reach the controller.
     */
    private void changeCurrentClickState(int i, Class<? extends Fragment> fragmentClass, String tag, Bundle bundle) {
        mFragmentController.add(fragmentClass, tag, bundle);
    }


    /**
     * Dispatches the bottom tabs and the guide images. This is bound through
     * MainActivity$$ViewBinder, not declared in the layout.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_menu_homepage:  //首页
                YoYo.with(Techniques.Pulse).duration(800).playOn(llMenuHomepage);
                // The homepage click is only tracked when a user type is set. The tab itself opens
                // without login.
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserType())) {
                    Log.d(TAG, "onClick: homepage");
                    MobclickAgent.onEvent(MainActivity.this, "homepage");
                    StatService.trackCustomEvent(this, "main_homepage", "homepage");
                }
                changeCurrentClickState(0, HomePageNewFragment.class, "homepage", null);
                setCurrentChange(view.getId());
                if (homeFinish != null) {
                    homeFinish.doAction("", view.getId());
                }
                break;
            case R.id.ll_menu_find:  //发现
                YoYo.with(Techniques.Pulse).duration(800).playOn(llMenuFind);
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                    Log.d(TAG, "onClick: find");
                    MobclickAgent.onEvent(MainActivity.this, "find");
                    StatService.trackCustomEvent(this, "main_find", "find");
                }
                //是否第一次使用
                if (IsFirstUseHelper.getInstance(this).getFirstInFind().equals("true")) {
                    ivFindGuide.setVisibility(View.GONE);
                } else {
                    ivFindGuide.setVisibility(View.GONE);
                }
                changeCurrentClickState(1, FindNewFragment.class, "find", null);
                setCurrentChange(view.getId());
                if (findFinish != null) {
                    findFinish.doAction("", view.getId());
                }
                break;
            case R.id.ll_menu_tongji:  //同记
                //此处需要进行判断
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                    Log.d(TAG, "onClick: publish");
                    MobclickAgent.onEvent(MainActivity.this, "publish");
                    StatService.trackCustomEvent(this, "main_publish", "publish");
                    // equals is called on getUserType(). This branch assumes a logged-in user has
                    // a non-null type.
                    if (PersonalHelper.getInstance(this).getUserType().equals("ORG")) {
                        // ORG users get a popup instead of the post editor. onKeyUp dismisses it
                        // before the back key can trigger exit.
                        mOrgReleasePopupView = new OrgReleasePopupView(this);
                        mOrgReleasePopupView.showAtLocation(layoutMenu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        if (releaseFinish != null) {
                            releaseFinish.doAction("", view.getId());
                        }
                        Intent intent = new Intent(MainActivity.this, ReleasePostProActivity.class);
                        intent.putExtra("FROM", "fromHomepage");
                        // Request code 10 is handled in onActivityResult. On RESULT_OK it switches
                        // to the homepage tab.
                        TransitionsHeleper.startActivityForResult(MainActivity.this, intent, 10, null, llMenuTongji);
                    }
                } else {
                    startActivity(new Intent(this, UnloginActivity.class));
                }

                break;
            case R.id.ll_menu_news:  //消息
                YoYo.with(Techniques.Pulse).duration(800).playOn(llMenuNews);
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                    Log.d(TAG, "onClick: message");
                    MobclickAgent.onEvent(MainActivity.this, "message");
                    StatService.trackCustomEvent(this, "main_message", "message");
                    //消息
                    changeCurrentClickState(2, NewsFragment.class, "news", null);
                    setCurrentChange(view.getId());
                    if (actionFinish != null) {
                        actionFinish.doAction("", view.getId());
                    }
                    // newsCountPresenter is only created in onResume when a token exists. Reaching
                    // this branch also requires a token.
                    newsCountPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                    newsCountPresenter.performAction();
                } else {
                    startActivity(new Intent(this, UnloginActivity.class));
                }
                break;
            case R.id.ll_menu_mine:  //我的
                YoYo.with(Techniques.Pulse).duration(800).playOn(llMenuMine);
                if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                    Log.d(TAG, "onClick: mine");
                    MobclickAgent.onEvent(MainActivity.this, "mine");
                    StatService.trackCustomEvent(this, "main_mine", "mine");
                    // As with the find guide, every path hides the mine guide.
                    if (PersonalHelper.getInstance(this).getUserType().equals("STUDY")) {
                        if (IsFirstUseHelper.getInstance(this).getFirstInMine().equals("true")) {
                            ivMineGuide.setVisibility(View.GONE);
                        } else {
                            ivMineGuide.setVisibility(View.GONE);
                        }
                    } else {
                        ivMineGuide.setVisibility(View.GONE);
                    }
                    changeCurrentClickState(3, MineFragment.class, "mine", null);
                    setCurrentChange(view.getId());
                    if (mineFinish != null) {
                        mineFinish.doAction("", view.getId());
                    }

                } else {
                    startActivity(new Intent(this, UnloginActivity.class));
                }
                break;
            case R.id.iv_find_guide: //发现咨询界面到图标
                IsFirstUseHelper.getInstance(this).setFirstInFind("true");
                ivFindGuide.setVisibility(View.GONE);
                break;
            case R.id.iv_mine_guide: //我的界面指南图标
                IsFirstUseHelper.getInstance(this).setFirstInMine("true");
                ivMineGuide.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    //设置当前点击的颜色
    private void setCurrentChange(int id) {
        // Only the four fragment tabs swap icons. The publish tab has no selected state.
        switch (id) {
            case R.id.ll_menu_homepage:

                ivMenuHomepage.setBackgroundResource(R.mipmap.icon_homepage_yes);
                ivMenuFind.setBackgroundResource(R.mipmap.icon_find_no);
                ivMenuNews.setBackgroundResource(R.mipmap.icon_news_no);
                ivMenuMine.setBackgroundResource(R.mipmap.icon_mine_no);
                break;
            case R.id.ll_menu_find:
                ivMenuHomepage.setBackgroundResource(R.mipmap.icon_homepage_no);
                ivMenuFind.setBackgroundResource(R.mipmap.icon_find_yes);
                ivMenuNews.setBackgroundResource(R.mipmap.icon_news_no);
                ivMenuMine.setBackgroundResource(R.mipmap.icon_mine_no);
                break;
            case R.id.ll_menu_news:
                ivMenuHomepage.setBackgroundResource(R.mipmap.icon_homepage_no);
                ivMenuFind.setBackgroundResource(R.mipmap.icon_find_no);
                ivMenuNews.setBackgroundResource(R.mipmap.icon_news_yes);
                ivMenuMine.setBackgroundResource(R.mipmap.icon_mine_no);
                break;
            case R.id.ll_menu_mine:
                ivMenuHomepage.setBackgroundResource(R.mipmap.icon_homepage_no);
                ivMenuFind.setBackgroundResource(R.mipmap.icon_find_no);
                ivMenuNews.setBackgroundResource(R.mipmap.icon_news_no);
                ivMenuMine.setBackgroundResource(R.mipmap.icon_mine_yes);
                break;
            default:
                break;
        }
    }

    /**
     * Double-back exit. The first press arms isExit and shows a toast. A second press within 2000
     * ms exits the app. Every call posts its own reset after 2000 ms.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastMgr.show("2秒内再次点击退出系统");
        } else {
            AppManager.getAppManager().appExit();
            MobclickAgent.onProfileSignOff();
            MobclickAgent.onKillProcess(this);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isExit = false;
            }
        }, 2000);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // An open org popup takes the key-up first, so back closes the popup instead of starting
        // the exit countdown.
        if (mOrgReleasePopupView != null && mOrgReleasePopupView.isShowing()) {
            mOrgReleasePopupView.dismiss();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                exit();
                return true;
            }
            return super.onKeyUp(keyCode, event);
        }
    }

    public void setActionFinish(IActionFinish actionFinish) {
        this.actionFinish = actionFinish;
    }

    public void setHomeFinish(IActionFinish homeFinish) {
        this.homeFinish = homeFinish;
    }

    public void setFindFinish(IActionFinish findFinish) {
        this.findFinish = findFinish;
    }

    public void setMineFinish(IActionFinish mineFinish) {
        this.mineFinish = mineFinish;
    }

    public void setReleaseFinish(IActionFinish releaseFinish) {
        this.releaseFinish = releaseFinish;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("5151STUDY", "MainActivity:" + requestCode + " resultCode|" + resultCode);
        // Request codes: 10 = post editor, 12 = deep-link target, 13 = login prompted by
        // jumpAction, 14 = topic search.
        if (requestCode == 10) {//同记
            if (resultCode == RESULT_OK) {
                llMenuHomepage.performClick();
            }
        } else if (requestCode == 12) {//外部跳转打开的页面返回
            if (resultCode == Config.RESULT_REFRESH_OK || resultCode == RESULT_OK) {
                mFragmentController.add(HomePageNewFragment.class, "homepage", null);
            }
        } else if (requestCode == Config.CODE_APP_JUMP) {
            //立即登录，或者跳过登录直接
            mFragmentController.add(HomePageNewFragment.class, "homepage", null);
            jumpAction(false);
        } else if (requestCode == Config.CODE_TOPIC_REFRESH) {//专题/话题检索
            if (findFinish != null) {
                findFinish.doAction("topic", requestCode);
            }
            if (homeFinish != null) {
                homeFinish.doAction("topic", requestCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void setErrorData(int errCode, Object error) {

    }

    @Override
    public void setErrorData(Object error) {

    }

    /**
     * Receives NewsCountPresenter counts. The cast assumes data is a MapData, and a null value
     * leaves the badge unchanged.
     */
    @Override
    public void setData(Object data) {
        MapData mapData = (MapData) data;
        if (mapData != null) {
            NewSysInfoNumber = mapData.NewSysInfoNumber;
            NewCommentNumber = mapData.NewCommentNumber;
            NewLikeNumber = mapData.NewLikeNumber;
            NewVisitorNumber = mapData.NewVisitorNumber;
            NewsCommentReply = mapData.NewCommentCommentNumber;
            // Example: counts 1, 2, 0, 3, 1 with 4 private messages give a badge of 11.
            totalCount = NewSysInfoNumber + NewCommentNumber + NewLikeNumber + NewVisitorNumber + NewsCommentReply + NewsPersonalNumber;
            mTotalBadge.setBadgeCount(totalCount);
        }
    }

    @Override
    public void setUserDetail(Object data, int position) {

    }

    /**
     * EventBus callback. Only "NewsFragment" events clear a counter, picked by the row id in
     * getWhat(). An unknown id still recomputes the badge.
     */
    public void onEvent(MsgEvent msgevent) {
        if (msgevent.getMsg() != null && msgevent.getMsg().equals("NewsFragment")) {
            switch (msgevent.getWhat()) {
                case R.id.ll_news_sysbroad://重置小红点数据
                    NewSysInfoNumber = 0;
                    break;
                case R.id.ll_news_syscomment:
                    NewCommentNumber = 0;
                    break;
                case R.id.ll_news_isgood:
                    NewLikeNumber = 0;
                    break;
                case R.id.ll_news_visitor:
                    NewVisitorNumber = 0;
                    break;
                case R.id.ll_news_reply:
                    NewsCommentReply = 0;
                    break;
            }
            totalCount = NewSysInfoNumber + NewCommentNumber + NewLikeNumber + NewVisitorNumber + NewsCommentReply + NewsPersonalNumber;
            mTotalBadge.setBadgeCount(totalCount);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
            // A new presenter and badge are built on every resume. The badge exists only when a
            // token was present at that resume.
            newsCountPresenter = new NewsCountPresenter(this);
            newsCountPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            newsCountPresenter.performAction();
            mTotalBadge = new BadgeView(this);
            mTotalBadge.setTargetView(tvMenuNews);
        }
        if (!TextUtils.isEmpty(GamePasswordUtil.getClipboard(this))) {
            long values[] = GamePasswordUtil.splitPassword(GamePasswordUtil.getClipboard(this));
            // splitPassword's two values must both be nonzero to count as an invite code.
            // Otherwise the clipboard is ignored.
            if (values[0] != 0 && values[1] != 0) {//剪切板中存在有效邀请码
                IntentUtil.getInstance().intentToGameInviteEntrance(this, values[0], values[1], 0);
            }
        }

        TIMManager.getInstance().addMessageListener(this);//设置消息监听器，收到新消息时，通过此监听器回调

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);

        // The listener is removed on pause, so other screens handle TIM messages while this one is
        // hidden.
        TIMManager.getInstance().removeMessageListener(this);//当前切换到其他的Activity，就把信息监听断掉（收信息在页面显示处理）
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (newsCountPresenter != null)
            newsCountPresenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by MineFragment after an identity switch. It reconnects Rong IM and shows or hides
     * the publish tab, which is hidden for ORG.
     */
    @Override
    public void transComplete() {
        //转换身份完成  再去聊天室获取聊天token
        mPresenter.getRongIMToken(PersonalHelper.getInstance(this).getUserId(), PersonalHelper.getInstance(this).getUserToken());
        onStatusState();
    }

    private void onStatusState() {
        if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())) {
            llMenuTongji.setVisibility(View.GONE);
        } else {
            llMenuTongji.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRongIMToken(Object data) {
        String s = (String) data;
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new Gson();
            ConversationBean oVeri = gson.fromJson(s, new TypeToken<ConversationBean>() {
            }.getType());
            if (oVeri != null) {
                Log.e("IMToken", "token received: " + !TextUtils.isEmpty(oVeri.getToken()));
                PersonalHelper.getInstance(this).setRongImToken(oVeri.getToken());

                RongIM.connect(PersonalHelper.getInstance(this).getRongImToken(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {

                    }

                    @Override
                    public void onSuccess(String userId) {
                        Log.e("tokenStatus", "融云连接成功" + userId);
                        // The user-random value is appended as a query string. It is set freshly
                        // in init, so the avatar URL changes every launch.
                        String url = "http://cdn.app.example/pic_avatar_{userid}.jpg".replace("{userid}", PersonalHelper.getInstance(MainActivity.this).getUserId()) + "?" + PersonalHelper.getInstance(MainActivity.this).getUserRandom();
                        if (RongIM.getInstance() != null) {
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, PersonalHelper.getInstance(MainActivity.this).getUserName(), Uri.parse(url)));
                        }
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(
                                new RongIM.OnReceiveUnreadCountChangedListener() {
                                    @Override
                                    public void onMessageIncreased(int i) {
                                        Log.e("未读数量 Main", "=====:" + i);
                                        // The listener passes the private and group unread count,
                                        // which replaces NewsPersonalNumber rather than adding to
                                        // it.
                                        NewsPersonalNumber = i;
                                        totalCount = NewSysInfoNumber + NewCommentNumber + NewLikeNumber + NewVisitorNumber + NewsCommentReply + NewsPersonalNumber;
                                        mTotalBadge.setBadgeCount(totalCount);
                                    }
                                }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }


    }

    @Override
    public void liveClose() {
        LiveHelper.getInstance(this).setStartLive(0l);
    }

    @Override
    public void setDeleteOutIMRoomGroup(Object data) {

    }

    @Override
    public void quitIMGroup() {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,
                "ZhiBoGroup:" + LiveHelper.getInstance(this).getLiveChat(), new RongIMClient.ResultCallback<Boolean>() {

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        LiveHelper.getInstance(MainActivity.this).setLiveChat(0L);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    @Override
    public void setTIMLoginInfo(TimLoginInfoBean data) {

        if (data != null) {
            GameInfoHelper.getInstance(this).setGameUserId(data.getUserId() + "");
            GameInfoHelper.getInstance(this).setGameUserPoint(data.getPoint() + "");
            // The TIM login uses the numeric user id as a string and the server-issued signature.
            // A failure is only logged.
            TIMManager.getInstance().login("" + data.getUserId(), data.getImSign(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    Log.d("5151STUDY", "login failed. code: " + i +
                            " errmsg: " + s);
                }

                @Override
                public void onSuccess() {
                    Log.d("5151STUDY", "login succ");
                }
            });
        }

    }


    /**
     * Handles ACTION_VIEW links with scheme wyx5151 or WYX5151. The target is packed as
     * &-separated key=value pairs in the URI host. isplan true means a userid mismatch asks the
     * user to re-login, and false skips those checks.
     */
    private void jumpAction(boolean isplan) {//外部途径进行跳转
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            mPresenter.getVersion();
            // With no login, a re-login dialog is shown and the link is dropped. The dialog's
            // confirm button goes to login with request 13.
            if (TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
                CommonDialog com = new CommonDialog(MainActivity.this, "提示", "当前操作账号与登录账号不符，是否重新登录？");
                com.show();
                com.setOnNativeClickListenr("确认", v -> {
                    Intent i = new Intent(MainActivity.this, UserInterfaceActivity.class);
                    i.putExtra("justLogin", true);
                    startActivityForResult(i, Config.CODE_APP_JUMP_NO_TOKEN);
                    com.dismiss();
                });
                com.setOnPositiveClickListr("取消", v -> {
                    com.dismiss();
                });
                return;
            }
            Uri uri = intent.getData();
            Intent jumpIntent = null;
            if (uri != null) {
                // getScheme() is assumed to be non-null whenever a URI is present.
                if (uri.getScheme().equals("wyx5151") || uri.getScheme().equals("WYX5151")) {
                    String jump = uri.getHost();
                    if (!TextUtils.isEmpty(jump)) {
                        Log.d(TAG, "jumpAction: " + jump);
                        if (jump.contains("evaluate_id=")) {//到达赛事报名页面
                            String names[] = jump.split("[&]");
                            long evaluateId = 0;
                            for (String s : names) {
                                if (s.contains("userid=")) {
                                    // substring(7) strips "userid=". This assumes the pair starts
                                    // with that key, and the same holds for every fixed offset
                                    // below. With a matching id and isplan true, login is still
                                    // forced through request 13.
                                    if (!s.substring(7).equals(PersonalHelper.getInstance(this).getUserId()) && isplan) {
                                        CommonDialog com = new CommonDialog(MainActivity.this, "提示", "当前操作账号与登录账号不符，是否重新登录？");
                                        com.show();
                                        com.setOnNativeClickListenr("确认", v -> {
                                            Intent i = new Intent(MainActivity.this, UserInterfaceActivity.class);
                                            i.putExtra("justLogin", true);
                                            startActivityForResult(i, Config.CODE_APP_JUMP);
                                            com.dismiss();
                                        });
                                        com.setOnPositiveClickListr("取消", v -> {
                                            com.dismiss();
                                        });
                                        return;
                                    } else if (isplan) {
                                        Intent i = new Intent(MainActivity.this, UserInterfaceActivity.class);
                                        i.putExtra("justLogin", true);
                                        startActivityForResult(i, Config.CODE_APP_JUMP);
                                        return;
                                    }
                                } else if (s.contains("evaluate_id=")) {
                                    // The offset 12 is the length of "evaluate_id=". A non-numeric
                                    // value becomes 0, so nothing opens.
                                    evaluateId = parseId(s.substring(12));
                                }
                            }
                            if (evaluateId != 0) {
                                jumpIntent = new Intent(MainActivity.this, MatchDetailVersion2Activity.class);
                                jumpIntent.putExtra("evaluateId", evaluateId);
                            }
                        } else if (jump.contains("evaluate_group=")) {//到达赛事分组页面
                            String names[] = jump.split("[&]");
                            long evaluateGroupId = 0;
                            for (String s : names) {
                                if (s.contains("userid=")) {
                                    if (!s.substring(7).equals(PersonalHelper.getInstance(this).getUserId()) && isplan) {
                                        CommonDialog com = new CommonDialog(MainActivity.this, "提示", "当前操作账号与登录账号不符，是否重新登录？");
                                        com.show();
                                        com.setOnNativeClickListenr("确认", v -> {
                                            Intent i = new Intent(MainActivity.this, UserInterfaceActivity.class);
                                            i.putExtra("justLogin", true);
                                            startActivityForResult(i, Config.CODE_APP_JUMP);
                                            com.dismiss();
                                        });
                                        com.setOnPositiveClickListr("取消", v -> {
                                            com.dismiss();
                                        });
                                        return;
                                    } else if (isplan) {
                                        Intent i = new Intent(MainActivity.this, UserInterfaceActivity.class);
                                        i.putExtra("justLogin", true);
                                        startActivityForResult(i, Config.CODE_APP_JUMP);
                                        return;
                                    }
                                } else if (s.contains("evaluate_group=")) {
                                    evaluateGroupId = parseId(s.substring(15));
                                }
                            }
                            if (evaluateGroupId != 0) {
                                jumpIntent = new Intent(MainActivity.this, MatchGroupActivity.class);
                                jumpIntent.putExtra("evaluateGroupId", evaluateGroupId);
                            }
                        } else if (jump.contains("tabBar_msg")) {//直接打开消息界面
                            // The click is posted so it runs after init finishes and the tab views
                            // are ready.
                            new Handler().post(() -> llMenuNews.performClick());
                        } else if (jump.contains("tabBar_post")) {//打开动态界面
                            new Handler().post(() -> llMenuTongji.performClick());
                        } else if (jump.contains("msg_chat_id=") && jump.contains("msg_chat_name=")) {//直接打开聊天界面
                            String names[] = jump.split("[&]");
                            String chat_id = null;
                            String chat_name = null;
                            for (String s : names) {
                                if (s.contains("msg_chat_id=")) {
                                    chat_id = s.substring(12);
                                } else if (s.contains("msg_chat_name=")) {
                                    try {
                                        chat_name = URLDecoder.decode(s.substring(14), "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(chat_id) && !TextUtils.isEmpty(chat_name)
                                    && !"null".equals(chat_id) && !"null".equals(chat_name)) {
                                IntentUtil.getInstance().intentToChatPrivate(this, chat_id, chat_name);
                            }
                        } else if (jump.contains("tabBar_paymentId=") && jump.contains("userid=")) {//到达用户发布的组队数据页面(GroupRegActivity)
                            String names[] = jump.split("[&]");
                            long evaluateId = 0;
                            for (String s : names) {
                                if (s.contains("userid=")) {
                                    if (!s.substring(7).equals(PersonalHelper.getInstance(this).getUserId()) && isplan) {
                                        CommonDialog com = new CommonDialog(MainActivity.this, "提示", "当前操作账号与登录账号不符，是否重新登录？");
                                        com.show();
                                        com.setOnNativeClickListenr("确认", v -> {
                                            Intent i = new Intent(MainActivity.this, UserInterfaceActivity.class);
                                            i.putExtra("justLogin", true);
                                            startActivityForResult(i, Config.CODE_APP_JUMP);
                                            com.dismiss();
                                        });
                                        com.setOnPositiveClickListr("取消", v -> {
                                            com.dismiss();
                                        });
                                        return;
                                    } else if (isplan) {
                                        Intent i = new Intent(MainActivity.this, UserInterfaceActivity.class);
                                        i.putExtra("justLogin", true);
                                        startActivityForResult(i, Config.CODE_APP_JUMP);
                                        return;
                                    }
                                } else if (s.contains("tabBar_paymentId=")) {
                                    evaluateId = parseId(s.substring(17));
                                }
                            }
                            if (evaluateId != 0) {
                                jumpIntent = new Intent(MainActivity.this, GroupRegActivity.class);
                                // The tabBar_paymentId value is passed as evaluateId.
                                jumpIntent.putExtra("type", "USER");//用户发起组队 -赛事，id是paymentId
                                jumpIntent.putExtra("evaluateId", evaluateId);
                            }
                        } else if (jump.contains("tabBar_applyid=") && jump.contains("userid=")) {//作品上传（MatchUploadWorksActivity）
                            // This repeats the outer userid check and is always true at this
                            // point.
                            if (jump.contains("userid=")) {
                                String names[] = jump.split("[&]");
                                long evaluateApplyId = 0;
                                String mediatype = null;
                                String adpath = null;
                                for (String s : names) {
                                    if (s.contains("userid=")) {
                                        if (!s.substring(7).equals(PersonalHelper.getInstance(this).getUserId()) && isplan) {
                                            CommonDialog com = new CommonDialog(MainActivity.this, "提示", "当前操作账号与登录账号不符，是否重新登录？");
                                            com.show();
                                            com.setOnNativeClickListenr("确认", v -> {
                                                Intent i = new Intent(MainActivity.this, UserInterfaceActivity.class);
                                                i.putExtra("justLogin", true);
                                                startActivityForResult(i, Config.CODE_APP_JUMP);
                                                com.dismiss();
                                            });
                                            com.setOnPositiveClickListr("取消", v -> {
                                                com.dismiss();
                                            });
                                            return;
                                        } else if (isplan) {
                                            Intent i = new Intent(MainActivity.this, UserInterfaceActivity.class);
                                            i.putExtra("justLogin", true);
                                            startActivityForResult(i, Config.CODE_APP_JUMP);
                                            return;
                                        }
                                    } else if (s.contains("tabBar_applyid=")) {
                                        evaluateApplyId = parseId(s.substring(15));
                                    } else if (s.contains("mediaTpye=")) {
                                        mediatype = s.substring(10);
                                    } else if (s.contains("bigNotice=")) {
                                        try {
                                            adpath = URLDecoder.decode(s.substring(10), "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                if (evaluateApplyId != 0 && !TextUtils.isEmpty(mediatype) && !TextUtils.isEmpty(adpath)) {
                                    // Only STUDY users get the upload screen. Other users fall
                                    // through with no jump.
                                    if ("STUDY".equals(PersonalHelper.getInstance(this).getUserType())) {
                                        jumpIntent = new Intent(MainActivity.this, MatchUploadWorksActivity.class);
                                        jumpIntent.putExtra("uploadType", mediatype);
                                        jumpIntent.putExtra("evaluateApplyId", evaluateApplyId);
                                        jumpIntent.putExtra("bigNotice", adpath);
                                    }
                                }
                            }
                        } else if (jump.contains("activity_id=")) {//进入活动详情页面
                            String names[] = jump.split("[&]");
                            long activity_id = 0;
                            for (String s : names) {
                                if (s.contains("activity_id=")) {
                                    activity_id = parseId(s.substring(12));
                                }
                            }
                            if (activity_id != 0) {
                                jumpIntent = new Intent(MainActivity.this, PostDetailActivity.class);
                                jumpIntent.putExtra("type", "adminactivity");
                                jumpIntent.putExtra("id", activity_id);
                            }
                        } else if (jump.contains("zhuanti_id=")) {//展示专题
                            String names[] = jump.split("[&]");
                            long index_number = 0;
                            for (String s : names) {
                                if (s.contains("zhuanti_id=")) {
                                    index_number = parseId(s.substring(11));
                                }
                            }
                            if (index_number != 0) {
                                jumpIntent = new Intent(MainActivity.this, SpecialDetailProActivity.class);
                                jumpIntent.putExtra("extId", 1l);
                                jumpIntent.putExtra("contentId", index_number);
                            }
                        } else if (jump.contains("goods_id=")) {//进入商品详情
                            String names[] = jump.split("[&]");
                            long commodity_id = 0;
                            for (String s : names) {
                                if (s.contains("goods_id=")) {
                                    commodity_id = parseId(s.substring(9));
                                }
                            }
                            if (commodity_id != 0) {
                                jumpIntent = new Intent(MainActivity.this, CommodityOrderActivity.class);
                                jumpIntent.putExtra("commodityId", commodity_id);
                            }
                        } else if (jump.contains("watchlive_id=")) {//进入直播界面观看
                            String names[] = jump.split("[&]");
                            String liveCode = "";
                            for (String s : names) {
                                if (s.contains("watchlive_id=")) {
                                    liveCode = s.substring(13);
                                }
                            }
                            if (!TextUtils.isEmpty(liveCode)) {
                                jumpIntent = new Intent(MainActivity.this, LivePlayActivity.class);
                                jumpIntent.putExtra("number", liveCode);
                            }
                        } else if (jump.contains("successsignup_id=")) {//报名成功后进入结果页面
                            String names[] = jump.split("[&]");
                            long evaluateId = 0;
                            for (String s : names) {
                                if (s.contains("successsignup_id=")) {
                                    // This branch catches a parse error. A bad id becomes 0
                                    // and nothing opens.
                                    try {
                                        evaluateId = Long.parseLong(s.substring(17));
                                    } catch (Exception e) {
                                        evaluateId = 0;
                                    }
                                }
                            }
                            if (evaluateId != 0) {
                                jumpIntent = new Intent(MainActivity.this, NewMatchResultActivity.class);
                                jumpIntent.putExtra("evaluateId", evaluateId);
                            }
                        }
                    }
                }
            }
            if (null != jumpIntent) {//判断是否存在
                ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                startActivityForResult(jumpIntent, 12);
            }
        }
    }

    private long parseId(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Handles TIM messages. Custom elements are parsed as JSON, and code 2011 opens the game
     * invite entry with mode 1. Returning false lets other listeners also receive the messages.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        //消息的内容解析请参考消息收发文档中的消息解析说明
        for (int i = 0; i < list.size(); ++i) {
            TIMMessage msg = list.get(i);
            for (int j = 0; j < msg.getElementCount(); ++j) {
                TIMElem elem = msg.getElement(j);
                TIMElemType elemType = elem.getType();//获取元素类型
                Log.e("5151STUDY", "elem type: " + elemType.name());
                if (elemType == TIMElemType.Custom) {
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    Log.e("5151STUDY", "customElem getData: " + new String(customElem.getData()));//获取自定义数据信息
                    GameResultBean<TimGame2011Bean> gameResultBean;
                    try {
                        gameResultBean= new Gson().fromJson(new String(customElem.getData()),
                                new TypeToken<GameResultBean<TimGame2011Bean>>(){}.getType());
                    } catch (JsonParseException e) {
                        continue;
                    }
                    // Custom elements with empty or non-JSON data are skipped.
                    if(gameResultBean!=null && gameResultBean.getCode()==2011){
                        TimGame2011Bean timGame2011Bean = gameResultBean.getData();
                        if(timGame2011Bean!=null){
                            IntentUtil.getInstance().intentToGameInviteEntrance(this,timGame2011Bean.getRoomId(),timGame2011Bean.getId(),1);
                        }

                    }
                }
            }
        }

        return false;
    }
}
