/*
 * Common base for live-chat message rows: a RelativeLayout whose subclasses inflate their own
 * layout and fill it from an instant-messaging Message through setContent.
 */
package com.sh.iwantstudy.live.message;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.Message;

public abstract class BaseMsgView extends RelativeLayout{

    public BaseMsgView(Context context) {
        super(context);
    }
    public abstract void setContent(Message message);
}
