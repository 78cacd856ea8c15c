// Stand-in for NestedXRecyclerView (not served by any registry): the
// XRecyclerView stand-in (refresh header, added headers, load-more footer) under this name.
package com.tat.nestedxrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NestedXRecyclerView extends XRecyclerView {
    public NestedXRecyclerView(Context context) {
        super(context);
    }

    public NestedXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface LoadingListener extends XRecyclerView.LoadingListener {
    }
}
