/*
 * Click callback for a list item, giving the clicked view and its position.
 */
package com.sh.iwantstudy.listener;

import android.view.View;

public interface IRecyclerItemListener {
    void onItemClick(View view, int position);
}
