/*
 * Runs the broadcaster's side of a live stream. It reads the stream id, title, push URL, chat
 * group and picture from the launching intent, starts the camera preview and the stream push, and
 * joins the stream's IM chat room so incoming messages fill a list. Chat messages reach the
 * activity as Handler messages registered with LiveKit. Senders not yet known are fetched through
 * the presenter and cached in a local table. Lifecycle callbacks and a phone-state listener pause
 * and resume the pusher. Closing goes through a confirmation dialog, then the presenter,
 * quitIMGroup and closeLive in turn, before the activity finishes.
 */
package com.sh.iwantstudy.activity.live;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.live.contract.LivePushContract;
import com.sh.iwantstudy.activity.live.contract.LivePushModel;
import com.sh.iwantstudy.activity.live.contract.LivePushPresenter;
import com.sh.iwantstudy.bean.ConversationBean;
import com.sh.iwantstudy.bean.RongUserInfo;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.live.LiveKit;
import com.sh.iwantstudy.live.controller.LiveChatAdapter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.LiveHelper;
import com.sh.iwantstudy.utils.NetWorkUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.CommonDialog;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Serves as the presenter's view for the token, user detail, quit and close callbacks, and as the
 * Handler.Callback for chat events, so both paths update the same chat adapter.
 */
public class LivePushActivity extends SeniorBaseActivity<LivePushPresenter, LivePushModel> implements LivePushContract.View, Handler.Callback {

    /**
     * Fields with no access modifier are filled in by the generated view binder, which writes them
     * directly from the same package.
     */
    TXCloudVideoView mTcvvLivePush;
    ImageView mIvLiveHostHead;
    TextView mTvLiveHostName;
    LinearLayout mLlLiveHost;
    ImageButton mIbLiveChat;
    ImageButton mIbLiveSwitchCamera;
    ImageButton mIbLiveVoice;
    ImageButton mIbLiveShare;
    LinearLayout mIbLiveClose;
    RelativeLayout mRlLiveTitleContainer;
    ListView mLvLiveChat;
    LinearLayout mLlLiveChatContainer;
    private TXLivePusher mLivePusher;
    private String mLivePushUrl;
    private long mId;
    private String mTitle;
    private LiveChatAdapter mLiveChatAdapter;
    /**
     * Mirrors the mute state last sent to the pusher; only the voice button toggles it.
     */
    private boolean isVoiceClose = false;
    /**
     * The chat list starts visible, and the chat button flips it.
     */
    private boolean showChat = true;
    /**
     * Built with this activity as its callback on the thread that constructs the activity, so
     * messages LiveKit posts to it run handleMessage on that thread.
     */
    private Handler handler = new Handler(this);

    private PhoneStateListener mPhoneListener = null;
    private String mChatGroup;
    private String mPic;

    @Override
    protected void init() {
        // A missing id extra leaves mId at -1, and that value is still passed on to joinChatRoom
        // and closeLive.
        mId = getIntent().getLongExtra("id", -1);
        mTitle = getIntent().getStringExtra("title");
        mLivePushUrl = getIntent().getStringExtra("livePushUrl");
        mChatGroup = getIntent().getStringExtra("chatGroup");
        mPic = getIntent().getStringExtra("pic");
        // Registers the handler with LiveKit before any connect or join call below, so it is in
        // place once the room is joined. onDestroy removes it.
        LiveKit.registerFull();
        LiveKit.addEventHandler(handler);
        mLiveChatAdapter = new LiveChatAdapter();
        mLvLiveChat.setAdapter(mLiveChatAdapter);
        //连接融云
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getRongImToken())) {
            // With a stored token this connects with no follow-up. Otherwise it asks the presenter
            // for a token, and getRongIMToken then stores it, connects and joins the room.
            connectRongIM(null);
        } else {
            mPresenter.getRongIMToken(PersonalHelper.getInstance(this).getUserId(), PersonalHelper.getInstance(this).getUserToken());
        }
        // If the connection is already up, the room is joined at once. Otherwise a connect is
        // issued whose success callback joins the room, so on this path the join waits for the
        // connection.
        if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus())) {
            if (!TextUtils.isEmpty(mChatGroup)) {
                joinChatRoom(mChatGroup, mId);
            }
        } else {
            connectRongIM(() -> {
                joinChatRoom(mChatGroup, mId);
            });
        }
        PicassoUtil.loadUserIconDefaultM(UrlFactory.getUserIcon(this, PersonalHelper.getInstance(this).getUserId()), "", mIvLiveHostHead);
        mTvLiveHostName.setText(PersonalHelper.getInstance(this).getUserName());
        // The configuration is built and set before anything starts. It begins on the rear camera
        // with touch focus off. The camera preview starts in the bound video view, and only
        // afterwards does pushing to mLivePushUrl begin.
        mLivePusher = new TXLivePusher(this);
        TXLivePushConfig mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setFrontCamera(false);
        mLivePushConfig.setTouchFocus(false);
        mLivePushConfig.enableHighResolutionCaptureMode(true);
        mLivePushConfig.enableNearestIP(false);
        mLivePushConfig.setHomeOrientation(TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT);
        mLivePushConfig.setPauseImg(300, 5);
        mLivePushConfig.setPauseImg(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_live_pause_publish));
        mLivePushConfig.setPauseFlag(3);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_STANDARD_DEFINITION, false, true);
        mLivePusher.setBeautyFilter(TXLiveConstants.BEAUTY_STYLE_SMOOTH, 5, 5, 5);
        mLivePusher.startCameraPreview(mTcvvLivePush);
        mTcvvLivePush.setVisibility(View.VISIBLE);
        // onPushEvent handles two codes. A busy network only shows a toast. A disconnect offers a
        // dialog that either restarts pushing to the same URL or closes the stream through the
        // close button's own flow.
        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int i, Bundle bundle) {
                switch (i) {
                    case TXLiveConstants.PUSH_WARNING_NET_BUSY: //网络繁忙
                        ToastMgr.show("当前网络不给力！请调整网络！");
                        break;
                    case TXLiveConstants.PUSH_ERR_NET_DISCONNECT: //网络断开，推流失败
                        CommonDialog mDialog = new CommonDialog(LivePushActivity.this, "提示", "网络异常，推流失败！");
                        mDialog.show();
                        mDialog.setOnNativeClickListenr("重新推流", (view) -> {
                            mLivePusher.startPusher(mLivePushUrl);
                        });
                        mDialog.setOnPositiveClickListr("关闭直播", (view) -> {
                            mDialog.dismiss();
                            // performClick reuses the close button's confirmation dialog instead
                            // of closing directly.
                            mIbLiveClose.performClick();
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
        mLivePusher.startPusher(mLivePushUrl);
        // The listener holds the pusher only through a weak reference and, being static, holds no
        // reference to the activity. onDestroy unregisters it with LISTEN_NONE.
        mPhoneListener = new TXPhoneStateListener(mLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(android.content.Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_push;
    }


    @Override
    public void setErrorData(int type, Object error) {

    }

    @Override
    public void onResume() {
        // Resumes the preview and push that onStop paused. The null checks skip this while the
        // view or the pusher is not yet set.
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        if (mTcvvLivePush != null) {
            mTcvvLivePush.onResume();
        }
        if (mLivePusher != null) {
            mLivePusher.resumePusher();
            mLivePusher.resumeBGM();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    public void onStop() {
        // Pausing happens in onStop rather than onPause, so the push keeps running while the
        // activity is only partly covered and pauses once it is fully off screen.
        super.onStop();
        if (mTcvvLivePush != null) {
            mTcvvLivePush.onPause();
        }
        if (mLivePusher != null) {
            mLivePusher.pausePusher();
            mLivePusher.pauseBGM();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the chat handler first so no more chat messages arrive here. It then resets the
        // stored live chat id to 0 and deletes every cached RongUserInfo row, so the next stream
        // looks its senders up afresh.
        LiveKit.removeEventHandler(handler);
        LiveHelper.getInstance(this).setLiveChat(0L);
        DataSupport.deleteAll(RongUserInfo.class);
        super.onDestroy();
        // Tears down the preview and the push, then hides and releases the video view. This runs
        // after super.onDestroy.
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopScreenCapture();
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mLivePusher.setPushListener(null);
        if (mTcvvLivePush != null) {
            mTcvvLivePush.setVisibility(View.GONE);
            mTcvvLivePush.onDestroy();
        }
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(android.content.Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Does nothing when already connected, and in that case the callback is not run. Callers that
     * need the join while connected call joinChatRoom themselves, as init does.
     */
    private void connectRongIM(LivePartChatFragment.ConnectCallback callback) {
        if (!RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus())) {
            LiveKit.connect(PersonalHelper.getInstance(LivePushActivity.this).getRongImToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token triggers the same presenter token request that init makes
                    // when no token is stored.
                    mPresenter.getRongIMToken(PersonalHelper.getInstance(LivePushActivity.this).getUserId(), PersonalHelper.getInstance(LivePushActivity.this).getUserToken());
                }

                @Override
                public void onSuccess(String userId) {
                    if (callback != null) {
                        callback.connect();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    // Clearing the stored token makes the next init ask the presenter for a new
                    // one instead of reusing this one.
                    PersonalHelper.getInstance(LivePushActivity.this).setRongImToken("");
                    ToastMgr.show("连接失败，请重试");
                }
            });
        }
    }

    /**
     * 加入聊天室
     */
    private void joinChatRoom(String chatGroup, long liveId) {
        // Records the live id as the current chat before the join result is known, so it stays set
        // even when joining fails. onDestroy and quitIMGroup reset it to 0.
        LiveHelper.getInstance(this).setLiveChat(liveId);
        LiveKit.joinGroup(chatGroup, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastMgr.show("聊天室加入失败! errorCode = " + errorCode);
            }
        });
    }

    @Override
    public void getRongIMToken(String s) {
        // Parses the token response into a ConversationBean. A null parse result is ignored
        // silently.
        Gson gson = new Gson();
        ConversationBean data = gson.fromJson(s, new TypeToken<ConversationBean>() {
        }.getType());
        if (data != null) {
            Log.e("IMToken", "" + data.getToken());
            if (!TextUtils.isEmpty(data.getToken())) {
                PersonalHelper.getInstance(LivePushActivity.this).setRongImToken(data.getToken());
                // After storing the token, it connects and joins the room only when a chat group
                // came with the intent.
                connectRongIM(() -> {
                    if (!TextUtils.isEmpty(mChatGroup)) {
                        joinChatRoom(mChatGroup, mId);
                    }
                });
            } else {
                ToastMgr.show("");
            }
        }
    }

    @Override
    public void closeLive() {
        // The last step of the close flow: it resets the stored start-live value to 0, then
        // finishes.
        LiveHelper.getInstance(this).setStartLive(0L);
        finish();
    }

    @Override
    public void quitIMGroup() {
        // Removes the group conversation, then asks the presenter to close the stream whether
        // removal succeeds or fails, so an IM error does not stop the close. Only success resets
        // the live chat id.
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, mChatGroup, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LiveHelper.getInstance(LivePushActivity.this).setLiveChat(0L);
                //IM退群成功
                mPresenter.closeLive(mId, PersonalHelper.getInstance(LivePushActivity.this).getUserToken());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mPresenter.closeLive(mId, PersonalHelper.getInstance(LivePushActivity.this).getUserToken());
            }
        });
    }

    /**
     * A ringing or active call pauses the push, and a return to idle resumes it. Each branch skips
     * the call once the weakly held pusher has been collected.
     */
    static class TXPhoneStateListener extends PhoneStateListener {

        WeakReference<TXLivePusher> mPusher;

        public TXPhoneStateListener(TXLivePusher pusher) {
            super();
            mPusher = new WeakReference<>(pusher);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = mPusher.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: //空闲状态
                    if (pusher != null)
                        pusher.resumePusher();
                    break;
                case TelephonyManager.CALL_STATE_RINGING: //来电
                    if (pusher != null)
                        pusher.pausePusher();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (pusher != null)
                        pusher.pausePusher();
                    break;

            }
        }
    }

    /**
     * Single click target for all bound buttons, told apart by id. The host row has no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_live_host:
                break;
            case R.id.ib_live_chat:
                // The chat toggle hides or shows the whole chat container and swaps the icon to
                // match the new state.
                showChat = !showChat;
                mLlLiveChatContainer.setVisibility(showChat ? View.VISIBLE : View.GONE);
                mIbLiveChat.setBackgroundResource(showChat ? R.mipmap.icon_live_chat_open : R.mipmap.icon_live_chat_close);
                break;
            case R.id.ib_live_switch_camera:
                mLivePusher.switchCamera();
                break;
            case R.id.ib_live_voice:
                // Flips the mute flag, sends it to the pusher, then swaps the icon, so the icon
                // follows isVoiceClose.
                isVoiceClose = !isVoiceClose;
                mLivePusher.setMute(isVoiceClose);
                mIbLiveVoice.setBackgroundResource(isVoiceClose ? R.mipmap.icon_live_voice_close : R.mipmap.icon_live_voice_open);
                break;
            case R.id.ib_live_share:
                UMShareHelper.getInstance().shareLive(this, PersonalHelper.getInstance(this).getUserId(), mTitle, "直播分享内容", mPic);
                break;
            case R.id.ib_live_close:
                // Close asks for confirmation first. Confirming while isNetworkAvailable returns
                // nonzero waits 500 ms, shows a loading dialog and asks the presenter to quit the
                // IM group. Confirming otherwise just finishes, with no server request.
                CommonDialog mDialog = new CommonDialog(this, "提示", "您确定关闭直播么？");
                mDialog.show();
                mDialog.setOnNativeClickListenr("关闭", (v) -> {
                    isClosing = false;
                    mDialog.dismiss();
                    if (NetWorkUtil.isNetworkAvailable(LivePushActivity.this) != 0) {
                        new Handler().postDelayed(() -> {
                            showLoadingDialog(this, "直播关闭中...   ");
                            mPresenter.quitIMGroup("ZhiBoGroup", mId, PersonalHelper.getInstance(this).getUserToken());
                        }, 500);
                    } else {
                        finish();
                    }
                });
                mDialog.setOnPositiveClickListr("取消", (view1) -> {
                    isClosing = false;
                    mDialog.dismiss();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Both dialog buttons reset this to false. onBackPressed reopens the close dialog only while
     * it is true.
     */
    private boolean isClosing = false;

    @Override
    public boolean handleMessage(Message msg) {
        // Case 0 adds the message and, when the sender has no cached RongUserInfo row, also asks
        // the presenter for the sender's details. Case 1 adds the message with no lookup. The
        // adapter is refreshed after every message, including unknown codes.
        switch (msg.what) {
            case 0:
                io.rong.imlib.model.Message mChat = (io.rong.imlib.model.Message) msg.obj;
                // Queries by userId the local table that getUserDetail fills.
                List<RongUserInfo> rongUserInfos = DataSupport.where("userId = ?", mChat.getSenderUserId()).find(RongUserInfo.class);
                if (rongUserInfos.size() > 0) {
                    mLiveChatAdapter.addMessage(mChat);
                } else {
                    mLiveChatAdapter.addMessage(mChat);
                    mPresenter.getUserDetail(mChat.getSenderUserId());
                }
                break;
            case 1:
                io.rong.imlib.model.Message mRecive = (io.rong.imlib.model.Message) msg.obj;
                mLiveChatAdapter.addMessage(mRecive);
                break;
            default:
                break;
        }
        mLiveChatAdapter.notifyDataSetChanged();
        // Returning false lets the Handler's own handleMessage run as well, and on this plain
        // Handler that does nothing.
        return false;
    }

    @Override
    public void getUserDetail(UserDetailBean bean) {
        // Caches the sender under the user number as a string, the same key handleMessage queries.
        // It then refreshes the list so rows added before the row was saved are redrawn.
        RongUserInfo rongUserInfo = new RongUserInfo();
        rongUserInfo.setUserId(String.valueOf(bean.getUserNumber()));
        rongUserInfo.setName(bean.getShowName());
        rongUserInfo.setType(bean.getType());
        rongUserInfo.save();
        mLiveChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Skips super, so Back never finishes the activity directly; it reopens the close dialog
        // only while isClosing is true.
        if (isClosing) {
            mIbLiveClose.performClick();
        }
    }
}
