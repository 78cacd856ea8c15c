/*
 * Shows a list of amount strings as selectable rows and reports the chosen string to one
 * registered IPopChooseResultListener. Each row is inflated from item_pop_votecharge.
 * onBindViewHolder writes the amount with the 朵 unit suffix, hides rows whose string is empty and
 * installs a click callback on the holder. The listener may be set at any time, because the click
 * callback reads the field when the tap happens.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.listener.IRecyclerItemListener;

import java.util.List;

public class PopVoteChargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //声明接口
    private IPopChooseResultListener iPopChooseResultListener;
    private Context context;
    private List<String> list;

    public PopVoteChargeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_votecharge, parent, false);
        return new PopVoteChargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PopVoteChargeViewHolder) {
            // Null entries are skipped entirely: no text, visibility or click callback is set for
            // them.
            if (list != null && list.get(position) != null && list.size() > 0) {
                PopVoteChargeViewHolder popHolder = (PopVoteChargeViewHolder) holder;
                //不为空就显示
                if (!TextUtils.isEmpty(list.get(position))) {
                    popHolder.tvPopVotecharge.setVisibility(View.VISIBLE);
                    // For example, "10" is shown as "10朵".
                    popHolder.tvPopVotecharge.setText(list.get(position) + "朵");

                } else {
                    popHolder.tvPopVotecharge.setVisibility(View.GONE);
                }
                //设置选中点击回调
                popHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // With no listener set, taps are ignored.
                        if (iPopChooseResultListener != null) {
                            iPopChooseResultListener.getResult(list.get(position));
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return list.size();
    }

    /**
     * 设置监听
     *
     * @param iPopChooseResultListener
     */
    public void setiPopChooseResultListener(IPopChooseResultListener iPopChooseResultListener) {
        this.iPopChooseResultListener = iPopChooseResultListener;
    }

    class PopVoteChargeViewHolder extends FatherViewHolder {

        TextView tvPopVotecharge;

        public PopVoteChargeViewHolder(View view) {
            super(view);
        }


    }

    /**
     * 接口回调获得选中结果
     */
    public interface IPopChooseResultListener {
        void getResult(String result);
    }


}
