/*
 * ListView subclass with no added behavior, offering only the XML-inflation constructor.
 */
package com.sh.iwantstudy.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ChatListView extends ListView {
    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
