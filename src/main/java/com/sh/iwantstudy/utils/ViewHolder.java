/*
 * Caches child views of a list item in a SparseArray stored as the item view's tag, creating it on
 * first use.
 */
package com.sh.iwantstudy.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Child-view cache for list items: the views found in an item are kept in its tag, so a reused
 * convertView looks each id up only once. com.corelibs.utils.ViewHolder is the same helper.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The item view's tag belongs to this cache; a tag of another type set elsewhere makes
        // this cast fail.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            // A missing id caches null, so it is looked up again on each call; asking for the
            // wrong View subclass fails with ClassCastException at the caller.
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
