// Stand-in for SwipeRecyclerView 1.0 (not served by any registry):
// a RecyclerView whose items can be dragged after a long press (ItemTouchHelper); moves are
// reported to the OnItemMoveListener. No swipe menus.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

public class SwipeMenuRecyclerView extends RecyclerView {
    private boolean longPressDragEnabled;
    private OnItemMoveListener onItemMoveListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Swipe directions are always 0, so onSwiped and onItemDismiss never fire;
                // SwipeRecyclerView turns swiping on through setItemViewSwipeEnabled.
                return makeMovementFlags(drag, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
                return onItemMoveListener != null
                        && onItemMoveListener.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
                if (onItemMoveListener != null) {
                    onItemMoveListener.onItemDismiss(viewHolder.getAdapterPosition());
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return longPressDragEnabled;
            }
        }).attachToRecyclerView(this);
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        onItemMoveListener = listener;
    }
}
