/*
 * Plays a live RTMP stream in a video view, with the stream's chat and host details in two tabbed
 * fragments below it. init hooks the chat list to LiveKit events through a Handler, configures the
 * player, mutes it during phone calls and asks the presenter whether the live is running. The
 * presenter answers through playLiveState, which requests the stream data; playLive then stores it
 * in mData, starts playback and hands it to the fragments. Rotation switches between a 16:9 strip
 * and a full-screen view with a chat overlay. Leaving in portrait goes through the presenter and
 * then quitIMGroup, which removes the group conversation before finishing.
 */
package com.sh.iwantstudy.activity.live;

import android.app.Service;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.live.contract.LivePlayContract;
import com.sh.iwantstudy.activity.live.contract.LivePlayModel;
import com.sh.iwantstudy.activity.live.contract.LivePlayPresenter;
import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.RongUserInfo;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.live.LiveKit;
import com.sh.iwantstudy.live.controller.LiveChatAdapter;
import com.sh.iwantstudy.senior.SeniorBaseCompatActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.LiveHelper;
import com.sh.iwantstudy.utils.NetWorkUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.CommonDialog;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class LivePlayActivity extends SeniorBaseCompatActivity<LivePlayPresenter, LivePlayModel>
        implements LivePlayContract.View, Handler.Callback {

    /**
     * These view fields are written by LivePlayActivity$$ViewBinder and nulled by its unbind, so
     * they stay package-private.
     */
    TXCloudVideoView mTcvvLivePlay;
    TabLayout mTbLiveTab;
    RelativeLayout mActivityLivePlay;
    ListView mLvLiveChat;
    LinearLayout mLlLiveChatContainer;
    LinearLayout mIvLiveBack;

    private TXLivePlayer mLivePlayer;
    /**
     * Maps tab position to fragment: 0 is the chat fragment and 1 the host fragment, both created
     * together on the first changeFragment call.
     */
    private Map<Integer, Fragment> map = new HashMap<>();
    private Fragment currentFragment;
    /**
     * Stays null until playLive arrives; reconnect, share, close and fragment setup all check it
     * first.
     */
    private LiveCommonBean mData;
    private String mNumber;
    /**
     * Starts as portrait to match the initial layout from setPartLive.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Uses this activity as its callback, so LiveKit events registered in init arrive in
     * handleMessage on the thread that built the activity.
     */
    private Handler handler = new Handler(this);
    private PhoneStateListener mPhoneListener = null;
    private LiveChatAdapter mLiveChatAdapter;
    /**
     * Set once the back action starts closing, so onBackPressed stops triggering it again while
     * the quit request is pending.
     */
    private boolean isClosing = false;

    /**
     * Mutes the player while a call is ringing or off-hook and unmutes it when the line goes idle.
     * It holds the player only weakly, so the telephony registration does not keep the player
     * alive.
     */
    static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXLivePlayer> mPlayer;

        public TXPhoneStateListener(TXLivePlayer player) {
            mPlayer = new WeakReference<>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // The reference may already be cleared, which is why every branch checks for null
            // before touching the player.
            TXLivePlayer player = mPlayer.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: // 空闲
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // 摘机
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void init() {
        // LiveKit needs a current user before chat messages flow; its id and name come from the
        // stored profile, with no portrait.
        LiveKit.setCurrentUser(new UserInfo(PersonalHelper.getInstance(this).getUserId(), PersonalHelper.getInstance(this).getUserName(), null));
        // Paired with removeEventHandler in onDestroy; without that removal the Handler would keep
        // receiving events after the screen closes.
        LiveKit.addEventHandler(handler);
        mLiveChatAdapter = new LiveChatAdapter();
        mLvLiveChat.setAdapter(mLiveChatAdapter);
        // The live number identifies the stream in every presenter call; it is null when the
        // intent carries no "number" extra.
        mNumber = getIntent().getStringExtra("number");
        setPartLive();
        //初始化播放器
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mTcvvLivePlay);
        mLivePlayer.enableHardwareDecode(true);
        // The player adjusts its cache automatically, between a minimum of 1 and a maximum of 5.
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        TXLivePlayConfig config = new TXLivePlayConfig();
        config.setAutoAdjustCacheTime(true);
        config.setMinAutoAdjustCacheTime(1);
        config.setMaxAutoAdjustCacheTime(5);
        mLivePlayer.setConfig(config);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                // Only the network-disconnect event is handled. If the network check returns
                // nonzero, the live state is queried again, and that can restart playback through
                // playLiveState and playLive; otherwise the user chooses between reconnecting and
                // closing.
                if (i == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
                    if (NetWorkUtil.isNetworkAvailable(LivePlayActivity.this) != 0) {
                        mPresenter.playLiveState(mNumber);
                    } else {
                        CommonDialog dialog = new CommonDialog(LivePlayActivity.this, "提示", "网络异常，直播断开，是否需要重新连接？");
                        dialog.show();
                        dialog.setOnNativeClickListenr("重新连接", v1 -> {
                            dialog.dismiss();
                            // Reconnecting reuses the URL from the last playLive; before any data
                            // has arrived it only dismisses the dialog.
                            if (mData != null) {
                                mLivePlayer.startPlay(mData.getLivePlayUrl(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                            }
                        });
                        dialog.setOnPositiveClickListr("关闭直播", v12 -> {
                            dialog.dismiss();
                            LivePlayActivity.this.finish();
                        });
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        // Registered here and unregistered with LISTEN_NONE in onDestroy.
        mPhoneListener = new TXPhoneStateListener(mLivePlayer);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        // Tab positions 0 and 1 line up with the keys used in map.
        mTbLiveTab.addTab(mTbLiveTab.newTab().setText("聊天"));
        mTbLiveTab.addTab(mTbLiveTab.newTab().setText("主播"));
        mTbLiveTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Creates both fragments before any stream data exists, so they get their room id and host
        // data later in playLive.
        changeFragment(0);
        // The loading dialog is dismissed by playLive or by the ended branch of playLiveState.
        showLoadingDialog(this, "直播连接中...   ");
        mPresenter.playLiveState(mNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_play;
    }

    /**
     * Sizes the video to full window width and a 16:9 height, hides the chat overlay and switches
     * LiveKit to part mode; for example, a width of 1080 gives 1080*9/16 = 607 after integer
     * division.
     */
    private void setPartLive() {
        ViewGroup.LayoutParams params = mTcvvLivePlay.getLayoutParams();
        params.width = DensityUtil.getWindowWidth(this);
        params.height = DensityUtil.getWindowWidth(this) * 9 / 16;
        mTcvvLivePlay.setLayoutParams(params);
        mLlLiveChatContainer.setVisibility(View.GONE);
        LiveKit.registerPart();
    }

    /**
     * Stretches the video over the whole window and shows the chat overlay, with LiveKit in full
     * mode.
     */
    private void setFullLive() {
        ViewGroup.LayoutParams params = mTcvvLivePlay.getLayoutParams();
        params.width = DensityUtil.getWindowWidth(this);
        params.height = DensityUtil.getWindowHeight(this);
        mTcvvLivePlay.setLayoutParams(params);
        mLlLiveChatContainer.setVisibility(View.VISIBLE);
        LiveKit.registerFull();
    }

    @Override
    public void onDestroy() {
        // The result of leaving the chat group is ignored; both callbacks are empty.
        LiveKit.quitGroup(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        LiveKit.removeEventHandler(handler);
        // Clears the stored live-chat id, as quitIMGroup also does, in case the activity ends by
        // another path.
        LiveHelper.getInstance(this).setLiveChat(0L);
        super.onDestroy();
        mLivePlayer.stopPlay(true); // true 代表清除最后一帧画面
        mTcvvLivePlay.onDestroy();
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Landscape selects the full-screen layout and any other orientation the 16:9 strip.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This stores the Configuration orientation constant. The back button compares it with
        // ORIENTATION_PORTRAIT.
        mOrientation = newConfig.orientation;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullLive();
        } else {
            setPartLive();
        }
    }

    /**
     * The first call finds no fragment, so it creates and adds both fragments, shows chat and
     * hides host; init makes that call with 0. Later calls hide the current fragment and show the
     * requested one. For example, selecting tab 1 hides chat, shows host and makes host current.
     * commitAllowingStateLoss keeps the commit from throwing if state has already been saved.
     */
    public void changeFragment(int position) {
        FragmentManager mFragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (map.get(position) != null) {
            if (currentFragment != null)
                transaction.hide(currentFragment);
            transaction.show(map.get(position));
        } else {
            //聊天
            LivePartChatFragment chatFragment = new LivePartChatFragment();
            if (mData != null)
                chatFragment.setRoomId(mData.getChatGroup(), mData.getId());
            map.put(0, chatFragment);
            transaction.add(R.id.fl_live_chat_container, chatFragment);
            //主播
            LiveHostFragment hostFragment = new LiveHostFragment();
            if (mData != null)
                hostFragment.setHostData(mData);
            map.put(1, hostFragment);
            transaction.add(R.id.fl_live_chat_container, hostFragment);

            transaction.show(map.get(0));
            transaction.hide(map.get(1));
            if (currentFragment != null)
                transaction.hide(currentFragment);
        }
        currentFragment = map.get(position);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Playback starts only when the URL is non-empty, but the data is still stored and passed to
     * any fragments that already exist.
     */
    @Override
    public void playLive(LiveCommonBean liveBean) {
        dismissDialog();
        mData = liveBean;
        if (!TextUtils.isEmpty(liveBean.getLivePlayUrl())) {
            mLivePlayer.startPlay(liveBean.getLivePlayUrl(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        }
        if (map.get(0) != null) {
            LivePartChatFragment partFragmentChat = (LivePartChatFragment) map.get(0);
            partFragmentChat.setRoomId(liveBean.getChatGroup(), liveBean.getId());
        }
        if (map.get(1) != null) {
            LiveHostFragment hostFragment = (LiveHostFragment) map.get(1);
            hostFragment.setHostData(liveBean);
        }
    }

    /**
     * True fetches the stream data with the user's token. False offers to exit, and confirming
     * replays the back button, so in landscape it first rotates to portrait instead of leaving.
     */
    @Override
    public void playLiveState(boolean isPlaying) {
        if (isPlaying) {
            mPresenter.playLive(mNumber, PersonalHelper.getInstance(this).getUserToken());
        } else {
            dismissDialog();
            CommonDialog dialog = new CommonDialog(this, "提示", "当前直播已结束，是否退出？");
            dialog.show();
            dialog.setOnNativeClickListenr("确定", v -> {
                dialog.dismiss();
                mIvLiveBack.performClick();
            });
            dialog.setOnPositiveClickListr("取消", v -> dialog.dismiss());
        }
    }

    /**
     * Reached after the presenter's quit request; it reads mData's chat group, which the back path
     * only sends after checking that mData is set. Success clears the live-chat id and finishes,
     * and an error also finishes the activity.
     */
    @Override
    public void quitIMGroup() {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, mData.getChatGroup(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                dismissDialog();
                LiveHelper.getInstance(LivePlayActivity.this).setLiveChat(0L);
                LivePlayActivity.this.finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LivePlayActivity.this.finish();
                Log.e("errinfo", errorCode.toString());
            }
        });
    }

    /**
     * Back in landscape only forces portrait; back in portrait starts closing. With stream data it
     * waits for the presenter's quit before finishing, and without data it finishes at once.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_live_back:
                Log.d("TAG", "onViewClicked: "+mOrientation);
                if (mOrientation != Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    isClosing = true;
                    Log.d("TAG", "onViewClicked: finish");
                    if (mData != null) {
                        showLoadingDialog(this, "直播断开中...  ");
                        mPresenter.quitIMGroup("ZhiBoGroup", mData.getId(), PersonalHelper.getInstance(this).getUserToken());
                    } else {
                        this.finish();
                    }
                }
                break;
            case R.id.iv_live_play_full:
                // Toggles orientation: landscape requests portrait, and any other value requests
                // landscape. onConfigurationChanged then applies the matching layout.
                setRequestedOrientation(mOrientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.iv_live_play_share:
                if (mData != null) {
                    // Sharing needs stream data for the user number, title and picture, so it does
                    // nothing before playLive.
                    UMShareHelper.getInstance().shareLive(this, String.valueOf(mData.getUserNumber()), mData.getTitle(), "直播分享内容", mData.getPic());
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case LiveKit.MESSAGE_ARRIVED:
                // look up the sender locally and fetch its details if unknown
                io.rong.imlib.model.Message obj = (io.rong.imlib.model.Message) msg.obj;
                List<RongUserInfo> list = DataSupport.where("userId = ?", obj.getSenderUserId()).find(RongUserInfo.class);
                if (list.size() > 0) {
                    mLiveChatAdapter.addMessage(obj);
                } else {
                    mLiveChatAdapter.addMessage(obj);
                    mPresenter.getUserDetail(obj.getSenderUserId());
                }
                break;
            case LiveKit.MESSAGE_SENT:
                obj = (io.rong.imlib.model.Message) msg.obj;
                mLiveChatAdapter.addMessage(obj);
                break;
            case LiveKit.MESSAGE_SEND_ERROR:
                break;
        }
        mLiveChatAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void getUserDetail(UserDetailBean data) {
        RongUserInfo user = new RongUserInfo();
        user.setUserId(String.valueOf(data.getUserNumber()));
        user.setName(data.getShowName());
        user.setType(data.getType());
        user.save();
        mLiveChatAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void getRongIMToken(String token) {
    }

    @Override
    public void setErrorData(int code, Object msg) {
    }

    @Override
    public void onBackPressed() {
        if (!isClosing) {
            mIvLiveBack.performClick();
        }
    }
}
