/*
 * Backs a photo grid with a list of PhotoInfo entries. An entry whose path is the string local
 * stands for the add tile, and every other path is read as a file on the device. getView shows
 * each file center-cropped with a close button, and shows the add icon without a close button for
 * the local entry. Tapping close removes that entry from the shared list and redraws the grid.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ViewHolder;
import com.sh.iwantstudy.view.SquareImageView;

import java.io.File;
import java.util.List;

/**
 * @ Description:    界面展示view的适配器
 */
public class SignUpPhotoListAdapter extends BaseAdapter {
    private List<PhotoInfo> mList;
    private Context context;

    public SignUpPhotoListAdapter(Context context, List<PhotoInfo> list) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_photo_list_item, null);
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_gf_default_photo)
                .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                .showImageOnLoading(R.drawable.ic_gf_default_photo)
                .build();
        SquareImageView ivPhoto = ViewHolder.get(convertView, R.id.iv_com_photo);
        ImageView ivClose = ViewHolder.get(convertView, R.id.iv_com_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nine entries that end in a local tile, eight photos plus the tile become
                // seven photos plus the tile. When the ninth entry is a real photo, a new local
                // entry is appended after the removal, so nine photos become eight photos plus the
                // add tile and the size stays nine.
                if (mList.size() == 9) {
                    if (mList.get(8).getPhotoPath().equals("local")) {
                        mList.remove(position);
                    } else {
                        mList.remove(position);
                        PhotoInfo photoinfo = new PhotoInfo();
                        photoinfo.setPhotoPath("local");
                        mList.add(photoinfo);
                    }
                } else {
                    mList.remove(position);
                }
                notifyDataSetChanged();
            }
        });
        PhotoInfo photoinfo = mList.get(position);

        String path = photoinfo.getPhotoPath();
        // The close button's visibility is set in both branches because convertView may have last
        // shown either an add tile or a photo.
        if (!path.equals("local")) {
            ivClose.setVisibility(View.VISIBLE);
            PicassoUtil.loadImageCenterCropDefaultPlaceholder(new File(photoinfo.getPhotoPath()),ivPhoto);
        } else {
            ivClose.setVisibility(View.GONE);
            PicassoUtil.loadImageCenterCrop(R.mipmap.icon_img_add,ivPhoto);
        }
        return convertView;
    }


}
