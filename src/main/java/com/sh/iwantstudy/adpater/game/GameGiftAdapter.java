/*
 * Shows gift items in a RecyclerView, each with a picture, a description and a point value, and
 * keeps an on/off flag for each position in mCountArray. A tap on a row flips that row's flag and
 * passes the position and the row's gift id to the OnSelectedListener, if one is set. It then
 * rebinds every row. refresh swaps in a new list and context and redraws, but keeps the flag array
 * as it is.
 */
package com.sh.iwantstudy.adpater.game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.LayoutUtils;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class GameGiftAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GameGoodBean> list;
    private OnSelectedListener onSelectedListener;
    /**
     * Keyed by adapter position; SparseBooleanArray returns false for any key that was never put,
     * so positions past the initial list also read as unselected.
     */
    private SparseBooleanArray mCountArray = new SparseBooleanArray(); // 记录点击状态

    /**
     * Seeds a false flag for each index of the initial list; the list must not be null because
     * size() is called on it here and in getItemCount.
     */
    public GameGiftAdapter(Context context, List<GameGoodBean> list) {
        this.list = list;
        this.context = context;
        for (int i = 0; i < list.size(); i++) {
            mCountArray.put(i, false);
        }
    }

    public void refresh(Context context, List<GameGoodBean> list) {
        this.context = context;
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the adapter's stored context rather than the parent's.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_game_gift, null);
        return new GameGiftViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GameGiftViewHolder) {
            final GameGiftViewHolder gameGiftViewHolder = (GameGiftViewHolder) holder;
            final GameGoodBean customGameGiftItemBean = list.get(position);
            // Index 0 of the returned array is used as the target width and index 1 as the target
            // height for the resize below.
            int[] picWidthAndHeight = LayoutUtils.getPicWidthAndHeight(customGameGiftItemBean.getPic());
            Log.e("bannerinfo", position + " |" + customGameGiftItemBean.getPic() + " |" + picWidthAndHeight[0] + " |" + picWidthAndHeight[1]);
            PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(customGameGiftItemBean.getPic(), picWidthAndHeight[0], picWidthAndHeight[1], gameGiftViewHolder.ivGameGiftItemIcon);
            gameGiftViewHolder.tvGameGiftItemName.setText("" + customGameGiftItemBean.getDescription());
            gameGiftViewHolder.tvGameGiftItemScore.setText("" + customGameGiftItemBean.getPoint());

            mCountArray.get(position);
            // A new listener is set on every bind, so a recycled holder always reports for the row
            // it currently shows. The bean is captured at bind time, and onItemClick's own
            // position argument, supplied by the holder, shadows the bound position.
            gameGiftViewHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Flips the stored flag: for example, tapping position 2 once makes it true,
                    // and tapping it again makes it false.
                    if (!mCountArray.get(position)) {
                        mCountArray.put(position, true);
                    } else {
                        mCountArray.put(position, false);
                    }
                    if (onSelectedListener != null) {
                        onSelectedListener.onViewSelected(position, customGameGiftItemBean.getId());
                    }
                    // The listener runs first and sees the new flag; then the whole list is
                    // rebound.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onViewSelected(int position, long giftId);
    }
}
