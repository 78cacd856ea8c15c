/*
 * Renders a live-chat text message as a single line: the sender label, a full-width colon, then
 * the message text. The label is the first nickname stored locally for the sender id, or the id
 * itself when the lookup returns nothing. The content view is assigned by the generated binder
 * right after inflation in the constructor.
 */
package com.sh.iwantstudy.live.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.RongUserInfo;
import com.sh.iwantstudy.live.controller.EmojiManager;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.litepal.crud.DataSupport;

import java.util.List;

public class TextMsgView2 extends BaseMsgView {
    TextView mTvLiveChatContent;
    private final Context mContext;

    public TextMsgView2(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_play2, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setContent(Message data) {
        // The cast throws ClassCastException when the content is not a TextMessage.
        final TextMessage textMessage = (TextMessage) data.getContent();

        // 昵称（没有则用户id）加消息内容显示在同一行
        List<RongUserInfo> rongUserInfoList = DataSupport.where("userId = ?", data.getSenderUserId()).find(RongUserInfo.class);
        // With no stored name, sender id 42 and content hi, the line reads 42：hi.
        StringBuilder stringBuilder = new StringBuilder();
        if (rongUserInfoList.size() > 0) {
        stringBuilder.append(rongUserInfoList.get(0).getName());
        } else {
            stringBuilder.append(data.getSenderUserId());
        }
        stringBuilder.append("：");
        // The result is appended as an Object, so the builder takes its toString() text.
        stringBuilder.append((Object) EmojiManager.parse(textMessage.getContent(), mTvLiveChatContent.getTextSize()));
        mTvLiveChatContent.setText(stringBuilder.toString());
    }


}
