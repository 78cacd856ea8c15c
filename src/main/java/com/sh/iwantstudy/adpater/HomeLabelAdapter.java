/*
 * Shows topic labels in a RecyclerView, with one TextView per label filled with the label's name.
 * Each view holder binds its TextView through ButterKnife. It sends taps on its item view to a
 * HomeLabelEvent, which reads the adapter's list and current label at tap time. That handler opens
 * the tapped label's screen by id through IntentUtil, unless the label's name equals the one
 * stored by setCurrentLabel.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.IntentUtil;

import java.util.List;

public class HomeLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TopicLabelCommonBean> mList;
    private String currentLabel;

    public HomeLabelAdapter(Context context, List<TopicLabelCommonBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_homelabels, parent, false);
        RecyclerView.ViewHolder holder = new HomeLabelViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeLabelViewHolder) {
            HomeLabelViewHolder finalHolder = (HomeLabelViewHolder) holder;
            // When the list or the entry is null, the text is left unchanged, so a recycled holder
            // keeps whatever label it showed before.
            if (mList != null && mList.get(position) != null && mList.size() > 0) {
                finalHolder.tvItemLables.setText(mList.get(position).getName());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Reports the position itself as the item id, so an entry's id changes whenever it moves
        // in the list.
        return position;
    }

    class HomeLabelEvent implements IRecyclerItemListener {
        @Override
        public void onItemClick(View view, int position) {
            // Comparing by name means a tap on the label already shown is ignored. While
            // currentLabel is null, equals returns false and every tap navigates.
            if (!mList.get(position).getName().equals(getCurrentLabel())) {
                IntentUtil.getInstance().intentToLabel(context, mList.get(position).getId());
            }
        }
    }

    public class HomeLabelViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemLables;
        private IRecyclerItemListener mItemClickListener;

        public HomeLabelViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The constructor sets the listener right after installing this click handler,
                    // so the null check matters only if setOnRecyclerItemClickListener is later
                    // given null.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });

            // Each holder gets its own HomeLabelEvent. Because it reads mList and currentLabel
            // when tapped, later setCurrentLabel calls take effect without rebinding.
            setOnRecyclerItemClickListener(new HomeLabelEvent());
        }

        public void setOnRecyclerItemClickListener(IRecyclerItemListener listener) {
            mItemClickListener = listener;
        }

    }

    public String getCurrentLabel() {
        return currentLabel;
    }

    public void setCurrentLabel(String currentLabel) {
        this.currentLabel = currentLabel;
    }
}
