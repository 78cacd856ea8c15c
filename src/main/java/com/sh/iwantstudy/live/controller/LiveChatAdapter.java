/*
 * Backs the live-room chat list with an in-memory list of messages in arrival order. For each row,
 * getView looks up the row class that LiveKit registered for the message's content class. It
 * reuses the recycled row only when it is exactly that class, otherwise builds one by reflection,
 * and then hands the message to it.
 */
package com.sh.iwantstudy.live.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sh.iwantstudy.live.LiveKit;
import com.sh.iwantstudy.live.message.BaseMsgView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list of a live room. Each message is drawn by
 * the row view LiveKit has registered for its content type (registerPart / registerFull); a message
 * of another type gets an empty row.
 */
public class LiveChatAdapter extends BaseAdapter {

    /**
     * Positions in this list are the adapter positions and also the item ids.
     */
    private List<Message> msgList = new ArrayList<>();

    /**
     * Only appends; the list shows the new row once notifyDataSetChanged is called on this
     * adapter.
     */
    public void addMessage(Message msg) {
        msgList.add(msg);
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public Object getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message msg = msgList.get(position);
        // A message without content is treated like an unregistered type.
        Class<? extends BaseMsgView> viewClass = msg.getContent() == null ? null : LiveKit.getRegisterMessageView(msg.getContent().getClass());
        if (viewClass == null) {
            return new View(parent.getContext());
        }
        BaseMsgView msgView;
        // 横竖屏切换后注册的行视图可能变了，类型不同就重新创建
        if (convertView != null && convertView.getClass() == viewClass) {
            msgView = (BaseMsgView) convertView;
        } else {
            try {
                // Row classes need a public constructor taking a Context; otherwise the failure
                // surfaces as a RuntimeException naming the class.
                msgView = viewClass.getConstructor(Context.class).newInstance(parent.getContext());
            } catch (Exception e) {
                throw new RuntimeException("message view " + viewClass.getName(), e);
            }
        }
        msgView.setContent(msg);
        return msgView;
    }
}
