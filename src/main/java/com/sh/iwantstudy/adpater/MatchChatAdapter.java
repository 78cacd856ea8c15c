/*
 * Shows a match chat of voice messages in a RecyclerView: the logged-in user's own messages use
 * the right-hand layout and everyone else's use the left. getItemViewType picks the side by
 * comparing the sender's number with the stored user id. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder draws the message through the base adapter's helpers. When a
 * message has no cached duration, binding starts a duration lookup whose callback stores the
 * result on the bean and redraws the list. The tap hooks do nothing here.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.BaseRecyclerAdapter;
import com.sh.iwantstudy.adpater.common.DelegateRecyclerAdapter;
import com.sh.iwantstudy.bean.MatchChatBean;
import com.sh.iwantstudy.utils.PersonalHelper;

import java.util.List;

public class MatchChatAdapter extends DelegateRecyclerAdapter {
    private Context mContext;
    private List<MatchChatBean> mData;
    public static final int CHAT_LEFT = 1;
    public static final int CHAT_RIGHT = 2;

    public MatchChatAdapter(Context context, List<MatchChatBean> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Replaces both the context and the list, then redraws every row.
     */
    public void refresh(Context context, List<MatchChatBean> data) {
        mContext = context;
        mData = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mData != null && mData.size() > 0) {
            // The sender's number is turned into a string before comparing. For example, user id
            // "42" and sender number 42 give "42".equals("42"), so the row is CHAT_RIGHT.
            if (PersonalHelper.getInstance(mContext).getUserId().equals(String.valueOf(mData.get(position).getUser().getNumber()))) {
                return CHAT_RIGHT;
            } else {
                return CHAT_LEFT;
            }
        } else {
            // With no data, the type comes from the base class.
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the two chat codes produce a holder; any other view type leaves holder null.
        switch (viewType) {
            case CHAT_LEFT:
                View v = LayoutInflater.from(mContext).inflate(R.layout.layout_chat_left, parent, false);
                holder = new ChatLeftHolder(v);
                break;
            case CHAT_RIGHT:
                v = LayoutInflater.from(mContext).inflate(R.layout.layout_chat_right, parent, false);
                holder = new ChatRightHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (mData != null && mData.size() > 0) {
            MatchChatBean matchChatBean = mData.get(position);
            if (holder instanceof ChatLeftHolder) {
                ChatLeftHolder finalHolder = (ChatLeftHolder) holder;
                if (matchChatBean != null) {
                    // Only a message with an empty cached duration starts a lookup. Once the
                    // callback stores a value, the rebind finds it non-empty and does not fetch
                    // again.
                    if (TextUtils.isEmpty(mData.get(position).getCustomDuration())) {
                        //获取音频时间
                        getVoiceDuration(mContext, position, mData.get(position).getUrl());
                        // The listener is registered on the adapter, not on the holder. Its
                        // callback writes to the row named by its own position argument: a
                        // duration of 7 is stored as "7″" on that message, and then all rows are
                        // redrawn.
                        setVoiceListener(new BaseRecyclerAdapter.IVoiceListener() {
                            @Override
                            public void getVoiceDuration(int position, int duration) {
                                mData.get(position).setCustomDuration(duration + "″");
                                MatchChatAdapter.this.notifyDataSetChanged();
                            }
                        });
                    }
                    initAndShowChatLeft(mContext, finalHolder, mData.get(position));
                }
            } else if (holder instanceof ChatRightHolder) {
                ChatRightHolder finalHolder = (ChatRightHolder) holder;
                if (matchChatBean != null) {
                    if (TextUtils.isEmpty(mData.get(position).getCustomDuration())) {
                        //获取音频时间
                        getVoiceDuration(mContext, position, mData.get(position).getUrl());
                        setVoiceListener(new BaseRecyclerAdapter.IVoiceListener() {
                            @Override
                            public void getVoiceDuration(int position, int duration) {
                                mData.get(position).setCustomDuration(duration + "″");
                                MatchChatAdapter.this.notifyDataSetChanged();
                            }
                        });
                    }
                    initAndShowChatRight(mContext, finalHolder, mData.get(position));
                }
            }
        }
    }

    /**
     * These delegate hooks are left empty, so taps routed through them do nothing in this adapter.
     */
    @Override
    public void delegateOnRecyclerItemClick(View view, int position) {

    }

    @Override
    public void delegateOnNewsEvent(View view, int position) {

    }

    @Override
    public void delegateOnChatLeftEvent(View view, int position) {

    }

    @Override
    public void delegateOnChatRightEvent(View view, int position) {

    }

    @Override
    public void delegateOnPicWallEvent(View view, int position) {

    }

    @Override
    public void delegateOnZTEvent(View view, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

}
