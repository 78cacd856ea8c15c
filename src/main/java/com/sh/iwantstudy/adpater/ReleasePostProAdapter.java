/*
 * Backs a grid of media picked for a post. Each cell shows either a placeholder for choosing
 * media, or a picked photo with a close button. Taps on a cell are forwarded to an
 * IPhotoActionListener. The mode read by getView is set through setmType, and the list of
 * PhotoInfo passed to the constructor is kept as the same object, so its size decides the number
 * of cells. In GALLERY mode, a null entry in that list is drawn as the add-media cell.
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

public class ReleasePostProAdapter extends BaseAdapter {
    public final static String VIDEO = "VIDEO";
    public final static String GALLERY = "GALLERY";
    public final static String ALL = "ALL";

    /**
     * Callbacks for the cell actions; index is the cell position, and type is the adapter mode at
     * the moment of the tap.
     */
    public interface IPhotoActionListener{
        public void chooseMedia(String mType);
        public void preViewMedia(int index,String type);
        public void deleteMedia(int index);
    }
    private IPhotoActionListener photoActionListener;
    private List<PhotoInfo> mList;
    private Context context;
    /**
     * Starts as ALL. In that mode every cell shows the choose-media placeholder, and the photos in
     * mList are not drawn.
     */
    private String mType=ALL;
    public ReleasePostProAdapter(Context pContext, List<PhotoInfo> pallpic) {
        mList = pallpic;
        context = pContext;
    }

    @Override
    public int getCount() {
        // mList must not be null; the count is its full size, including any null entries.
        return mList.size();
    }

    @Override
    public Object getItem(int pI) {
        // Returns the position itself, boxed, and not the PhotoInfo stored at that position.
        return pI;
    }

    @Override
    public long getItemId(int pI) {
        return pI;
    }

    @Override
    public View getView(final int pPosition, View pView, ViewGroup pViewGroup) {
        if (pView == null) {
            // Inflated with no parent, so the layout params of the layout's root are not applied;
            // a convertView that is passed in is reused as it is.
            pView= LayoutInflater.from(context).inflate(R.layout.adapter_photo_list_item, null);
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_gf_default_photo)
                .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                .showImageOnLoading(R.drawable.ic_gf_default_photo)
                .build();
        SquareImageView photoImage = ViewHolder.get(pView, R.id.iv_com_photo);
        final ImageView iv_com_close = ViewHolder.get(pView, R.id.iv_com_close);
        // A new listener is set on every getView call and replaces the one left from the view's
        // earlier position, so a delete reports the position this cell shows now.
        iv_com_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if(photoActionListener!=null)
                photoActionListener.deleteMedia(pPosition);
            }
        });
        // In ALL mode every cell, whatever its list entry, becomes a chooser that passes the
        // current mode to chooseMedia, and its close button is hidden.
        if (mType.equals(ALL) ){
            PicassoUtil.loadImageCenterInside(R.mipmap.choosemedia_default,photoImage);
            photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(photoActionListener!=null)
                        photoActionListener.chooseMedia(mType);
                }
            });
            iv_com_close.setVisibility(View.GONE);

        }
        if (mType.equals(GALLERY)){
            PhotoInfo mPhotoInfo=mList.get(pPosition);
            // Cells are filled only when the list holds one to nine entries; for example, eight
            // photos plus one null slot give a count of 9, so every cell is drawn.
            if (getCount()>0&&getCount()<=9){
                // A null entry is the add-media slot: it shows the placeholder, opens the chooser
                // on tap and hides the close button.
                if (mPhotoInfo==null){
                    PicassoUtil.loadImageCenterInside(R.mipmap.choosemedia_default,photoImage);
                    photoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(photoActionListener!=null)
                                photoActionListener.chooseMedia(mType);
                        }
                    });
                    iv_com_close.setVisibility(View.GONE);
                }else{
                    // A real photo is loaded from its local file path; tapping it asks for a
                    // preview of this index, and the close button is shown so the photo can be
                    // deleted.
                    PicassoUtil.loadImageCenterInside(new File(mPhotoInfo.getPhotoPath()),photoImage);
                    photoImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(photoActionListener!=null)
                                photoActionListener.preViewMedia(pPosition,mType);
                        }
                    });
                    iv_com_close.setVisibility(View.VISIBLE);
                }
            }


        }
        return pView;
    }

    public void setPhotoActionListener(IPhotoActionListener photoActionListener) {
        this.photoActionListener = photoActionListener;
    }

    public String getmType() {
        return mType;
    }

    /**
     * getView reads the mode each time it draws a cell, so cells already on screen keep their old
     * look until they are redrawn, for example after notifyDataSetChanged.
     */
    public void setmType(String mType) {
        this.mType = mType;
    }


}
