/*
 * Shows a list of RongIM conversations as rows with nickname, avatar, last-message preview and
 * received time. When a row has no nickname, the adapter asks the listener to look it up by target
 * id and position. A row click is passed to the listener to start a private chat, but only for
 * rows whose nickname is known. The header mode passed to the constructor shifts the clicked
 * position back before the list is indexed. The adapter keeps the caller's list reference rather
 * than a copy of its own.
 */
package com.sh.iwantstudy.activity.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.CustomRongYunConversation;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.PicassoUtil;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;

import java.util.List;

public class RongYunRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CustomRongYunConversation> list;
    /**
     * With no listener set, missing nicknames are not requested and row clicks do nothing.
     */
    public IRongYunGetUserInfoListener iRongYunGetUserInfoListener;
    public static final int WITH_NOHEADVIEW = 0;
    public static final int WITH_HEADVIEW = 1;
    public static final int WITH_HEAD_CUSTOMVIEW = 2;
    /**
     * Number of header rows ahead of the list as clicks report it: none, one for WITH_HEADVIEW,
     * two for WITH_HEAD_CUSTOMVIEW.
     */
    private int mHasHeaderView = WITH_NOHEADVIEW;

    public RongYunRecyclerAdapter(Context context, List<CustomRongYunConversation> list, int mHasHeaderView) {
        this.context = context;
        this.list = list;
        this.mHasHeaderView = mHasHeaderView;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_news, parent, false);
        RongYunViewHolder viewHolder = new RongYunViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RongYunViewHolder) {
            // A null entry is skipped, so its recycled row keeps its previous content.
            if (list != null && list.get(position) != null && list.size() > 0) {
                RongYunViewHolder mHolder = (RongYunViewHolder) holder;
                if (!TextUtils.isEmpty(list.get(position).getPortraitName())) {
                    mHolder.tvRyNickname.setText(list.get(position).getPortraitName());
                } else {
                    if (iRongYunGetUserInfoListener != null) {
                       // The returned string is not used here.
                       iRongYunGetUserInfoListener.getUserName(list.get(position).getTargetId(),position);
                    }
                }

                // An empty URL loads the default head, which also replaces a load still pending
                // for the recycled row.
                PicassoUtil.loadUserIcon(list.get(position).getPortraitIconUrl(),"",mHolder.rcLeft);

                // Preview text depends on the RongIM object name; any other type shows an
                // empty preview.
                if ("RC:TxtMsg".equals(list.get(position).getObjectName())){
                    // The cast relies on the object name matching the message class; the same
                    // holds for the file message below.
                    TextMessage mTextMessage = (TextMessage) list.get(position).getLatestMessage();
                    mHolder.tvRyContent.setText(mTextMessage.getContent());
                } else if ("RC:VcMsg".equals(list.get(position).getObjectName())){
                    mHolder.tvRyContent.setText("[语音]");
                } else if ("RC:ImgMsg".equals(list.get(position).getObjectName())){
                    mHolder.tvRyContent.setText("[图片]");
                } else if ("RC:FileMsg".equals(list.get(position).getObjectName())){
                    FileMessage fileMessage = (FileMessage) list.get(position).getLatestMessage();
                    mHolder.tvRyContent.setText("[文件]"+fileMessage.getName());
                } else {
                    mHolder.tvRyContent.setText("");
                }
                // The received time is formatted by RongDateUtils in its conversation-list style.
                String formatDate = RongDateUtils.getConversationListFormatDate(list.get(position).getReceivedTime(), context);
                mHolder.tvRyTime.setText(formatDate);
                mHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // This position is the click listener's parameter, not the bound one; for
                        // example, with WITH_HEAD_CUSTOMVIEW a click reported at 5 reads list
                        // entry 3.
                        if (iRongYunGetUserInfoListener != null) {
                            if (mHasHeaderView == WITH_HEADVIEW) {
                                position --;
                            }else if (mHasHeaderView == WITH_HEAD_CUSTOMVIEW){
                                position = position - 2 ;
                            }
                            // A row whose nickname has not arrived yet does not start a chat.
                            if (!TextUtils.isEmpty(list.get(position).getPortraitName())) {
                                iRongYunGetUserInfoListener.startPrivateChat(list.get(position).getTargetId(),list.get(position).getPortraitName(), position);
                            }
                        }
                    }
                });

            }
        }


    }

    @Override
    public int getItemCount() {
        // Counts list entries only; header rows are not included here.
        return list.size();
    }


    public void setiRongYunGetUserInfoListener(IRongYunGetUserInfoListener iRongYunGetUserInfoListener) {
        this.iRongYunGetUserInfoListener = iRongYunGetUserInfoListener;
    }

    /**
     * Callbacks for nickname lookup and chat start; both receive the list index of the row.
     */
    public interface IRongYunGetUserInfoListener{
        String getUserName(String targetId, int position);

        String startPrivateChat(String targetId,String name,int position);
    }

    class RongYunViewHolder extends FatherViewHolder {
        AsyncImageView rcLeft;
        ImageView rcUnreadMessageIcon;
        TextView rcUnreadMessage;
        FrameLayout rcItem1;
        TextView tvRyNickname;
        TextView tvRyContent;
        TextView tvRyTime;
        FrameLayout rcItem2;

        public RongYunViewHolder(View view) {
            super(view);
        }
    }

}
