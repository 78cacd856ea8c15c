/*
 * Adapter that turns a list of picked PhotoInfo items into square image cells. It inflates a cell
 * layout only when no recycled view is offered, then loads each photo's local file through
 * PicassoUtil. The list is held by reference, so a caller that edits it must call
 * notifyDataSetChanged itself, because this adapter has no refresh method.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ViewHolder;
import com.sh.iwantstudy.view.SquareImageView;

import java.io.File;
import java.util.List;

/**
 * The nine-square grid of the photos chosen for a post,
 * one cell per photo of the shared list.
 */
public class ChoosePhotoListAdapter extends BaseAdapter {

    private Context context;
    private List<PhotoInfo> list;

    public ChoosePhotoListAdapter(Context context, List<PhotoInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_photo_list_item, null);
        }
        SquareImageView photoImage = ViewHolder.get(convertView, R.id.iv_com_photo);
        // The photo path is read as a local file, not as a URL.
        PicassoUtil.loadImageCenterInside(new File(list.get(position).getPhotoPath()), photoImage);
        return convertView;
    }
}
