/*
 * Shows a list of preset reply strings, one text row each. On a row click it passes that string
 * and the clicked position to an optional IActionFinish callback. The list is set only in the
 * constructor.
 */
package com.sh.iwantstudy.adpater.game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.listener.IRecyclerItemListener;

import java.util.List;

/**
 * 快捷回复消息的适配
 */
public class GameQuickReplyAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Each string is both the row text and the value handed to the callback.
     */
    private List<String> list;

    public GameQuickReplyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_quick_reply, null);
        return new GameQuickReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameQuickReplyViewHolder) {
            GameQuickReplyViewHolder gameQuickReplyViewHolder = (GameQuickReplyViewHolder) holder;
            // Captured as final so the click listener reports the text this row was bound with.
            final String reply = list.get(position);
            gameQuickReplyViewHolder.tvGameQuickReplyMsg.setText(reply);

            // position here is the value the holder reports at click time, which shadows the
            // bind-time parameter.
            gameQuickReplyViewHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Clicks are ignored until setiActionFinish provides a callback.
                    if (iActionFinish != null) {
                        iActionFinish.doAction(reply, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    private IActionFinish iActionFinish;

    public void setiActionFinish(IActionFinish iActionFinish) {
        this.iActionFinish = iActionFinish;
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its enclosing adapter; its
     * binder fills the text field.
     */
    class GameQuickReplyViewHolder extends FatherViewHolder {

        TextView tvGameQuickReplyMsg;

        public GameQuickReplyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
