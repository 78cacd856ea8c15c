/*
 * Shows an information notification in the live chat as the sender's name and the notification
 * text. The two text views are found once in the constructor and are refilled on every setContent
 * call.
 */
package com.sh.iwantstudy.live.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.sh.iwantstudy.R;

import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

public class InfoMsgView extends BaseMsgView {

    private TextView infoText;
    private TextView username;

    public InfoMsgView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.msg_info_play, this);
        username = (TextView) findViewById(R.id.tv_live_info_name);
        infoText = (TextView) findViewById(R.id.tv_live_info_text);
    }


    @Override
    public void setContent(Message message) {
        // The cast throws ClassCastException for any other content type, so only information
        // notifications may be routed to this view.
        InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) message.getContent();

        // If the message carries no user info, getUserInfo() returns null and this line throws
        // NullPointerException.
        username.setText(informationNotificationMessage.getUserInfo().getName() + " ");
        infoText.setText(informationNotificationMessage.getMessage());
    }
}
