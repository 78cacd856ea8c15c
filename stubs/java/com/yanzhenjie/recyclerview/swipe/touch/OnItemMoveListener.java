// Stand-in for SwipeRecyclerView 1.0 (not served by any registry):
// drag and dismiss callback.
package com.yanzhenjie.recyclerview.swipe.touch;

public interface OnItemMoveListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
