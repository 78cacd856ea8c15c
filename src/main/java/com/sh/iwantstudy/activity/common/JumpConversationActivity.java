/*
 * Reads a chat type, chat id, chat name and numeric id from the launching intent and opens the
 * matching RongIM conversation from a short-lived screen. The type "private" starts a one-to-one
 * chat, the four group types ask the presenter for the IM group, and any other type finishes at
 * once. Presenter results come back through the View callbacks: getRongIMToken stores a fresh
 * RongIM token and retries the private chat, and getInIMRoomGroup opens the group conversation.
 * The private path depends on the token kept in PersonalHelper, and the activity finishes itself
 * once a conversation has been launched.
 */
package com.sh.iwantstudy.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.ConversationBean;
import com.sh.iwantstudy.bean.GroupRYBean;
import com.sh.iwantstudy.contract.conversation.CommonConversationContract;
import com.sh.iwantstudy.contract.conversation.CommonConversationModel;
import com.sh.iwantstudy.contract.conversation.CommonConversationPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

/**
 * Desc 跳转ACtivity
 */
public class JumpConversationActivity extends SeniorBaseActivity<CommonConversationPresenter, CommonConversationModel> implements CommonConversationContract.View {

    /**
     * Route selector compared in init; a null value matches none of the constants, so the activity
     * finishes.
     */
    private String mType;
    private String mChatId;
    private String mChatName;
    /**
     * Becomes -1 when the extra is absent; used for the group lookup and forwarded to the group
     * conversation as "evaluateId".
     */
    private long mNumberId;
    private static final String TAG = "JCA";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jump_conversation;
    }

    @Override
    protected void init() {
        mType = getIntent().getStringExtra("type");
        mChatId = getIntent().getStringExtra("chatId");
        mChatName = getIntent().getStringExtra("chatName");
        mNumberId = getIntent().getLongExtra("numberId",-1);
        Log.d(TAG, "init: mChatId ===> "+ mChatId+" | mChatName ===> " +mChatName+" | mType ===>" +mType);
        if ("private".equals(mType)){
            startPrivateChat(mChatId,mChatName);
        } else if("BiSaiGroup".equals(mType) || "BiSaiZuGroup".equals(mType) || "ZQ".equals(mType) || "DLZQ".equals(mType)){
            // A group found by the presenter is handled in getInIMRoomGroup below.
            mPresenter.getInIMRoomGroup(mNumberId,mType,PersonalHelper.getInstance(JumpConversationActivity.this).getUserToken());
        } else {
            finish();
        }
    }

    @Override
    public void setErrorData(int switchCode, Object dataType) {
        // Any presenter error closes this jump page instead of leaving it open and blank.
        AppManager.getAppManager().finishActivity(JumpConversationActivity.this);
    }

    @Override
    public void getRongIMToken(String result) {
        // A null or empty response is ignored and the activity stays open.
        if (!TextUtils.isEmpty(result)) {
            ConversationBean bean = new Gson().fromJson(result,
                    new TypeToken<ConversationBean>() {
                    }.getType());
            if (bean != null) {
                Log.e(TAG, "JumpConversation");
                if (!TextUtils.isEmpty(bean.getToken())) {
                    // The token is saved before the retry, so startPrivateChat now takes its
                    // connect branch instead of requesting a token again.
                    PersonalHelper.getInstance(JumpConversationActivity.this).setRongImToken(bean.getToken());
                    startPrivateChat(mChatId,mChatName);
                } else {
                    ToastMgr.show("");
                }
            }
        }
    }

    @Override
    public void getInIMRoomGroup(GroupRYBean imGroupId) {
        if (imGroupId != null) {
            Uri uri = Uri.parse("rong://" + getApplicationInfo().processName).buildUpon()
                    .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                    .appendQueryParameter("targetId", imGroupId.getGroupId()).appendQueryParameter("title",
                            imGroupId.getGroupName()).build();
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            intent.putExtra("evaluateId",mNumberId);
            intent.putExtra("targetGroupId",imGroupId.getGroupId());
            startActivity(intent);
            // Refreshes the cached group name and avatar; the placeholders are replaced before
            // concatenation, so the avatar URL gets "?imageView2/1/w/240/h/240" appended.
            RongIM.getInstance().refreshGroupInfoCache(new Group(imGroupId.getGroupId(),
                    imGroupId.getGroupName(),Uri.parse(imGroupId.getGroupImg() + "?imageView2/1/w/{width}/h/{height}".replace("{width}", "240")
                    .replace("{height}", "240"))));
            // Finishing after the launch means back from the conversation skips this page.
            AppManager.getAppManager().finishActivity(JumpConversationActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        //腾讯云大数据统计
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These calls pair with the ones in onResume so each analytics session is closed.
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    private void startPrivateChat(String id, String name) {
        // An empty stored token goes to the presenter first; its answer re-enters here through
        // getRongIMToken.
        if (TextUtils.isEmpty(PersonalHelper.getInstance(this).getRongImToken())) {//用户信息数据中的融云token为空
            //获取融云token
            mPresenter.getRongIMToken(PersonalHelper.getInstance(this).getUserId(), PersonalHelper.getInstance(this).getUserToken());
        } else {//用户信息的融云token有效
            // If already connected, this page is finished and the chat is opened directly, with no
            // reconnect.
            if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(RongIM.getInstance().getCurrentConnectionStatus())) {//融云状态是连接成功状态
                Log.d(TAG, "startPrivateChat: Connected");
                dismissDialog();
                AppManager.getAppManager().finishActivity(this);
                RongIM.getInstance().startPrivateChat(this, id, name);
            } else {//融云状态不是连接成功状态 重连融云
                RongIM.connect(PersonalHelper.getInstance(this).getRongImToken(),new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        dismissDialog();
                        Log.d(TAG, "onTokenIncorrect");
                        mPresenter.getRongIMToken(PersonalHelper.getInstance(JumpConversationActivity.this).getUserId(), PersonalHelper.getInstance(JumpConversationActivity.this).getUserToken());
                    }

                    @Override
                    public void onSuccess(String s) {
                        dismissDialog();
                        RongIM.getInstance().startPrivateChat(JumpConversationActivity.this, id, name);
                        AppManager.getAppManager().finishActivity(JumpConversationActivity.this);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        dismissDialog();
                        // Clearing the stored token makes the next attempt fetch a new one instead
                        // of reusing this one.
                        PersonalHelper.getInstance(JumpConversationActivity.this).setRongImToken("");
                        ToastMgr.show("连接失败，请重试");
                    }
                });
            }
        }
    }
}
