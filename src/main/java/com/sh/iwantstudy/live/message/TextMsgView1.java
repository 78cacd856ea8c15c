/*
 * Renders a live-chat text message as a row: the sender's avatar, a display name and the message
 * text with emoji. setContent loads the avatar from a URL built from the sender id. It looks up a
 * nickname stored locally for that id through LitePal and falls back to the raw id when none is
 * stored. The view fields come from the generated binder in the constructor.
 */
package com.sh.iwantstudy.live.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.RongUserInfo;
import com.sh.iwantstudy.live.controller.EmojiManager;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.litepal.crud.DataSupport;

import java.util.List;

public class TextMsgView1 extends BaseMsgView {
    /**
     * The generated binder assigns these three fields directly, so they must stay non-private.
     */
    ImageView mIvLiveUserIcon;
    TextView mTvLiveUserName;
    TextView mTvLiveChatContent;
    private final Context mContext;

    public TextMsgView1(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_play, this);
        // Binding has to come after inflation, because the binder looks the views up in the
        // inflated hierarchy.
        ButterKnife.bind(this, view);

    }

    @Override
    public void setContent(Message data) {
        // The cast throws ClassCastException when the content is not a TextMessage.
        final TextMessage textMessage = (TextMessage) data.getContent();
        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(mContext, data.getSenderUserId()), "", mIvLiveUserIcon);
        // 优先显示本地缓存的昵称，没有则显示用户id
        List<RongUserInfo> rongUserInfoList = DataSupport.where("userId = ?", data.getSenderUserId()).find(RongUserInfo.class);
        // Only the first matching row is used; an empty result shows the sender id instead.
        if (rongUserInfoList.size() > 0) {
        mTvLiveUserName.setText(rongUserInfoList.get(0).getName());
        } else {
            mTvLiveUserName.setText(data.getSenderUserId());
        }
        // Emoji are sized from the content view's current text size.
        mTvLiveChatContent.setText(EmojiManager.parse(textMessage.getContent(), mTvLiveChatContent.getTextSize()));
    }


}
