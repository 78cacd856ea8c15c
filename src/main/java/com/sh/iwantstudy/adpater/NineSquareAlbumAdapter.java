/*
 * Adds nothing of its own: the constructor passes the activity and list straight to
 * CommonAlbumGridAdapter, so every behaviour comes from that superclass.
 */
package com.sh.iwantstudy.adpater;

import android.app.Activity;

import com.sh.iwantstudy.bean.HomeCommonBean;

import java.util.List;

/**
 * The album thumbnails of the old personal homepage in
 * a nine-square grid; the cells are those of CommonAlbumGridAdapter.
 */
public class NineSquareAlbumAdapter extends CommonAlbumGridAdapter {

    public NineSquareAlbumAdapter(Activity activity, List<HomeCommonBean> list) {
        super(activity, list);
    }
}
