/*
 * Shared header logic for homepage screens. It reads the viewed user's id from the intent, finds
 * the header views and decides whether follow and chat apply. Subclasses supply the network calls
 * through three abstract request methods and must call initHeader from their own setup before
 * touching any header field, since all of them are null until then. The public callbacks
 * postIfFollow, postFollow, deleteFollow, getRongIMToken and setErrorData update the follow label
 * or open the private chat. mIsFollowed is the only follow state, and only those callbacks change
 * it.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.view.NavigationBar;

import org.json.JSONObject;

import java.util.List;

/**
 * The header the personal and the organisation homepage share (written with them): avatar, name,
 * signature, visits, follow and chat, for the user of the extra "userId". The screen's presenter
 * is reached through requestIfFollow, requestFollow and requestRongIMToken.
 */
public abstract class HomepageHeaderActivity<P extends SeniorBasePresenter, M extends SeniorOkHttpBaseModel>
        extends SeniorBaseActivity<P, M> {

    protected NavigationBar mNavbar;
    protected ImageView mIvHpIcon;
    protected TextView mTvHpName;
    protected TextView mTvHpAutograph;
    protected TextView mTvHpLooked;
    protected View mLlHpAction;
    protected TextView mTvHpFollow;
    protected TextView mTvHpChat;

    /**
     * Null when the intent carries no userId; isMe then returns false.
     */
    protected String mUserId;
    /** the name the chat is opened with */
    protected String mUserName;
    /**
     * Starts false and changes only when a follow callback arrives, so a tap before the initial
     * check returns sends a follow request.
     */
    private boolean mIsFollowed;

    /**
     * Subclasses route these three hooks to their presenter. Each receives a non-empty token,
     * because every caller checks for one first.
     */
    protected abstract void requestIfFollow(String token);

    protected abstract void requestFollow(boolean follow, String token);

    protected abstract void requestRongIMToken(String userId, String token);

    /**
     * Finds the header views, loads the avatar and, on someone else's page, the follow state.
     */
    protected void initHeader(String title) {
        mNavbar = (NavigationBar) findViewById(R.id.navbar);
        mIvHpIcon = (ImageView) findViewById(R.id.iv_hp_icon);
        mTvHpName = (TextView) findViewById(R.id.tv_hp_name);
        mTvHpAutograph = (TextView) findViewById(R.id.tv_hp_autograph);
        mTvHpLooked = (TextView) findViewById(R.id.tv_hp_looked);
        mLlHpAction = findViewById(R.id.ll_hp_action);
        mTvHpFollow = (TextView) findViewById(R.id.tv_hp_follow);
        mTvHpChat = (TextView) findViewById(R.id.tv_hp_chat);

        mUserId = getIntent().getStringExtra("userId");
        mNavbar.setTitle(title);
        mNavbar.setOnBackListener(v -> finish());

        // The avatar is loaded from the id alone, before any user detail arrives.
        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(this, mUserId), "", mIvHpIcon);
        String token = PersonalHelper.getInstance(this).getUserToken();
        if (isMe()) {
            // one cannot follow or write to oneself
            mLlHpAction.setVisibility(View.GONE);
        } else {
            mLlHpAction.setVisibility(View.VISIBLE);
            // Without a token the follow state is not requested, and the label keeps its layout
            // text until a follow callback sets it.
            if (!TextUtils.isEmpty(token)) {
                requestIfFollow(token);
            }
            mTvHpFollow.setOnClickListener(v -> onFollowClick());
            mTvHpChat.setOnClickListener(v -> onChatClick());
        }
    }

    protected boolean isMe() {
        // Compares with the logged-in user's id; a null mUserId never counts as self.
        return mUserId != null && mUserId.equals(PersonalHelper.getInstance(this).getUserId());
    }

    /**
     * Shows name (also as title), signature and visits of the loaded user.
     */
    protected void showUser(UserDetailBean bean, String name) {
        mUserName = name;
        mTvHpName.setText(mUserName);
        mNavbar.setTitle(mUserName);
        // An empty signature shows the placeholder instead of blank text.
        mTvHpAutograph.setText(TextUtils.isEmpty(bean.getAutograph()) ? "未设置签名" : bean.getAutograph());
        mTvHpLooked.setText("访客 " + bean.getLooked());
    }

    private boolean checkLogin() {
        // No token means not logged in. The login prompt screen opens and the action is dropped,
        // not resumed after login.
        if (TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken())) {
            startActivity(new Intent(this, UnloginActivity.class));
            return false;
        }
        return true;
    }

    private void onFollowClick() {
        if (!checkLogin()) {
            return;
        }
        // Asks for the opposite of the current state: follow when not followed, unfollow when
        // followed.
        requestFollow(!mIsFollowed, PersonalHelper.getInstance(this).getUserToken());
    }

    private void onChatClick() {
        if (!checkLogin()) {
            return;
        }
        // The chat needs a stored IM token. Without one, the token is fetched first and
        // getRongIMToken opens the chat once it arrives; otherwise the chat opens at once. Either
        // way it uses the name from showUser, which is null until the detail has loaded.
        if (TextUtils.isEmpty(PersonalHelper.getInstance(this).getRongImToken())) {
            requestRongIMToken(PersonalHelper.getInstance(this).getUserId(),
                    PersonalHelper.getInstance(this).getUserToken());
        } else {
            IntentUtil.getInstance().intentToChatPrivate(this, mUserId, mUserName);
        }
    }

    private void setFollowed(boolean followed) {
        mIsFollowed = followed;
        mTvHpFollow.setText(followed ? "已关注" : "关注");
    }

    public void postIfFollow(Boolean bean) {
        // A null result counts as not followed.
        setFollowed(bean != null && bean);
    }

    /**
     * The reply content is not inspected; reaching this callback counts as success.
     */
    public void postFollow(List<RelationshipBean> bean) {
        setFollowed(true);
        ToastMgr.show("关注成功");
    }

    public void deleteFollow(RelationshipBean bean) {
        setFollowed(false);
        ToastMgr.show("已取消关注");
    }

    public void getRongIMToken(String data) {
        // data is a JSON text holding the IM token
        String imToken = null;
        // For {"token":"abc"} the token becomes abc. Unparsable text, a missing key or an empty
        // value all end in the unavailable toast without opening the chat.
        if (!TextUtils.isEmpty(data)) {
            try {
                imToken = new JSONObject(data).optString("token", null);
            } catch (Exception e) {
                imToken = null;
            }
        }
        if (TextUtils.isEmpty(imToken)) {
            ToastMgr.show("聊天暂不可用");
            return;
        }
        // The token is stored before the chat opens, so later chat taps skip the request.
        PersonalHelper.getInstance(this).setRongImToken(imToken);
        IntentUtil.getInstance().intentToChatPrivate(this, mUserId, mUserName);
    }

    public void setErrorData(int code, Object e) {
        // An expired token goes to the shared expired-login handling. Any other non-null error is
        // shown through String.valueOf, so non-string errors still produce text.
        if (code == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else if (e != null) {
            ToastMgr.show(String.valueOf(e));
        }
    }
}
