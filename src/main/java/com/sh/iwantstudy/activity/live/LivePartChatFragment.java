/*
 * Runs the chat panel of a live session on RongIM. initData caches the current user as a
 * RongUserInfo row, calls LiveKit.registerPart, adds a Handler as LiveKit's event handler, and
 * either connects with the stored IM token or asks the presenter for one. setRoomId and the
 * getRongIMToken callback each reach joinChatRoom once a connection exists, and the input box
 * stays unfocusable until a room id is known. Sent and arrived messages come back through
 * handleMessage into LiveChatAdapter; senders with no cached row are fetched through getUserDetail
 * and stored. onDestroy removes the handler and deletes every cached RongUserInfo row.
 */
package com.sh.iwantstudy.activity.live;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.live.contract.LiveChatContract;
import com.sh.iwantstudy.activity.live.contract.LiveChatModel;
import com.sh.iwantstudy.activity.live.contract.LiveChatPresenter;
import com.sh.iwantstudy.bean.ConversationBean;
import com.sh.iwantstudy.bean.RongUserInfo;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.live.LiveKit;
import com.sh.iwantstudy.live.controller.LiveChatAdapter;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.LiveHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import org.litepal.crud.DataSupport;

import java.util.List;

public class LivePartChatFragment extends SeniorBaseFragment<LiveChatPresenter, LiveChatModel> implements Handler.Callback, LiveChatContract.View {


    LinearLayout mLlLiveChatInput;
    ListView mLvLiveChat;
    EditText mEtLiveChatInput;

    private LiveChatAdapter mLiveChatAdapter;

    /**
     * Built with this fragment as its Callback, so messages LiveKit posts to it reach
     * handleMessage on the looper of the thread that constructed the fragment.
     */
    private Handler handler = new Handler(this);

    /**
     * Chat room id and live id from setRoomId; an empty mRoomId means no room is known yet, and it
     * gates both typing and joining.
     */
    private String mRoomId;
    private long mGroupId;

    @Override
    protected void initData() {
        // Stores the current user locally, so a lookup by this user id in handleMessage finds a
        // row.
        RongUserInfo rongUserInfo = new RongUserInfo();
        rongUserInfo.setUserId(PersonalHelper.getInstance(getContext()).getUserId());
        rongUserInfo.setName(PersonalHelper.getInstance(getContext()).getUserName());
        rongUserInfo.setType(PersonalHelper.getInstance(getContext()).getUserType());
        rongUserInfo.save();

        LiveKit.registerPart();
        LiveKit.addEventHandler(handler);

        mLiveChatAdapter = new LiveChatAdapter();
        mLvLiveChat.setAdapter(mLiveChatAdapter);

        // With no stored token the presenter fetches one and getRongIMToken connects; otherwise
        // this connects at once with no follow-up step, because joining is left to setRoomId.
        if (TextUtils.isEmpty(PersonalHelper.getInstance(getContext()).getRongImToken())) {
            mPresenter.getRongIMToken(PersonalHelper.getInstance(getContext()).getUserId(), PersonalHelper.getInstance(getContext()).getUserToken());
        } else {
            connectRongIM(null);
        }
        if (TextUtils.isEmpty(mRoomId)) {
            mEtLiveChatInput.setFocusable(false);
        }
        // Returning false leaves the touch to the EditText's default handling after focus is
        // granted or refused.
        mEtLiveChatInput.setOnTouchListener((v, event) -> {
            if (TextUtils.isEmpty(mRoomId)) {
                ToastMgr.show("连接中，请稍后再试...   ");
            } else {
                mEtLiveChatInput.setFocusable(true);
                mEtLiveChatInput.setFocusableInTouchMode(true);
                mEtLiveChatInput.requestFocus();
            }
            return false;
        });
        mEtLiveChatInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Only the key-down of Enter sends, so one press does not send again on the key-up event.
        mEtLiveChatInput.setOnKeyListener((v, keyCode, event) -> {
            if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                LiveKit.sendMessage(TextMessage.obtain(mEtLiveChatInput.getText().toString()));
                mEtLiveChatInput.setText("");
                switchInput();
                return true;
            } else {
                return false;
            }

        });
    }


    @Override
    public void setErrorData(int e, Object o) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_part_chat;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        LiveKit.removeEventHandler(handler);
        // Deletes every cached user row, including the current user saved in initData, so the next
        // instance starts from an empty cache.
        DataSupport.deleteAll(RongUserInfo.class);
        super.onDestroy();
    }

    /**
     * Does nothing when already connected, so the callback is not run in that case; setRoomId
     * checks the status itself for this reason.
     */
    private void connectRongIM(ConnectCallback connectCallback) {
        if (!RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus())) {
            RongIM.connect(PersonalHelper.getInstance(getContext()).getRongImToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token starts a fresh token request, and its getRongIMToken
                    // callback reconnects and joins the room if one is set.
                    mPresenter.getRongIMToken(PersonalHelper.getInstance(getContext()).getUserId(), PersonalHelper.getInstance(getContext()).getUserToken());
                }

                @Override
                public void onSuccess(String s) {
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(PersonalHelper.getInstance(getContext()).getUserId(), PersonalHelper.getInstance(getContext()).getUserName(), Uri.parse(UrlFactory.getUserIcon(getContext(), PersonalHelper.getInstance(getContext()).getUserId()))));
                    if (connectCallback != null) {
                        connectCallback.connect();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Clearing the stored token makes the next initData request a new one instead
                    // of reusing this one.
                    PersonalHelper.getInstance(getContext()).setRongImToken("");
                    ToastMgr.show("连接失败，请重试");
                }
            });
        }
    }

    /**
     * Records liveId with LiveHelper before the join attempt, so it is set whether or not the join
     * succeeds; a failure only shows a toast with the error code.
     */
    private void joinChatRoom(String id, long liveId) {
        LiveHelper.getInstance(getContext()).setLiveChat(liveId);
        LiveKit.joinGroup(id, new RongIMClient.OperationCallback() {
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
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case LiveKit.MESSAGE_SENT:
                io.rong.imlib.model.Message message1 = (io.rong.imlib.model.Message) message.obj;
                mLiveChatAdapter.addMessage(message1);
                break;
            case LiveKit.MESSAGE_ARRIVED:
                // sender may be unknown locally; fetch their details if not cached
                io.rong.imlib.model.Message message2 = (io.rong.imlib.model.Message) message.obj;
                // Both branches add the message at once; an unknown sender also triggers
                // getUserDetail, which saves the row and refreshes the list when it returns.
                List<RongUserInfo> userInfoList = DataSupport.where("userId = ?", message2.getSenderUserId()).find(RongUserInfo.class);
                if (userInfoList.size() > 0) {
                    mLiveChatAdapter.addMessage(message2);
                } else {
                    mLiveChatAdapter.addMessage(message2);
                    mPresenter.getUserDetail(message2.getSenderUserId());
                }
                break;
        }
        // Runs after any what code, including ones neither case handles; returning false passes
        // the message on to the Handler's own handleMessage.
        mLiveChatAdapter.notifyDataSetChanged();
        return false;
    }


    /**
     * Saves the ids first, so the getRongIMToken callback can still join if the token arrives
     * later. When already connected it joins at once, but only for a non-empty id; otherwise it
     * connects and joins from the success callback.
     */
    public void setRoomId(String id, long liveId) {
        mRoomId = id;
        mGroupId = liveId;

        if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus())) {
            if (!TextUtils.isEmpty(id)) {
                joinChatRoom(id, liveId);
                mEtLiveChatInput.setFocusable(true);
            }
        } else {
            connectRongIM(() -> {
                joinChatRoom(id, liveId);
                mEtLiveChatInput.setFocusable(true);
            });
        }
    }

    /**
     * data is a JSON body parsed into ConversationBean; a null parse result does nothing.
     */
    @Override
    public void getRongIMToken(String data) {
        Gson gson = new Gson();
        ConversationBean conversationBean = gson.fromJson(data, new TypeToken<ConversationBean>() {
        }.getType());
        if (null != conversationBean) {
            if (!TextUtils.isEmpty(conversationBean.getToken())) {
                PersonalHelper.getInstance(getContext()).setRongImToken(conversationBean.getToken());
                // Reads mRoomId when the connection succeeds, not now, so a room id set by
                // setRoomId while connecting is still joined.
                connectRongIM(() -> {
                    if (!TextUtils.isEmpty(mRoomId)) {
                        joinChatRoom(mRoomId, mGroupId);
                        mEtLiveChatInput.setFocusable(true);
                    }
                });

            } else {
                ToastMgr.show("");
            }
        }
    }

    /**
     * Saves the sender looked up for an arrived message, so later messages from the same userId
     * find the row, then refreshes the list.
     */
    @Override
    public void getUserDetail(UserDetailBean data) {
        RongUserInfo rongUserInfo = new RongUserInfo();
        rongUserInfo.setUserId(String.valueOf(data.getUserNumber()));
        rongUserInfo.setName(data.getShowName());
        rongUserInfo.setType(data.getType());
        rongUserInfo.save();
        mLiveChatAdapter.notifyDataSetChanged();
    }

    /**
     * One-shot hook that connectRongIM runs only after a successful connect.
     */
    interface ConnectCallback {
        void connect();
    }
}
