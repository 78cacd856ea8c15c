// Stand-in for SwipeRecyclerView 1.0 (not served by any registry):
// an adapter that builds each holder from onCreateContentView + onCompatCreateViewHolder.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Used bare here; SwipeRecyclerView wraps the content view in a SwipeMenuLayout.
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);
}
