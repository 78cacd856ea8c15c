/*
 * Shows a list of HomeCommonBean posts in a RecyclerView, each row with a day and month, optional
 * text, and either up to three picture thumbnails or one video cover. The Type passed at
 * construction picks the row: DYNAMIC and WORK inflate item_dongtai into a DynamicViewHolder, and
 * PREVIOUS inflates item_previouswork into a PreviousWorkHolder with a check icon. Previous-work
 * rows keep a single selection in mSpArray and currentPosition, set by tapping the icon or
 * preselected from the bean, and read back through getCurrentSelectedBlogId.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.view.ClickRelativeLayout;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.SquareImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @packetName   com.sh.iwantstudy.adpater
 * @usedFor      动态兼作品兼往期作品
 */
public class DynamicRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final String TAG = "DynamicRecyclerAdapter";
    private Context mContext;
    private List<HomeCommonBean> mData;
    /**
     * Checked flag per row position. SparseBooleanArray.get returns false for positions never put,
     * so rows added later read as unchecked.
     */
    private SparseBooleanArray mSpArray=new SparseBooleanArray();
    private Type mType;
    /**
     * Position of the checked row, or -1 when none. Each change to it also sets the old position
     * false in mSpArray, so at most one row is true.
     */
    private int currentPosition = -1;
    /**
     * Lets a bean flagged isCurrentEvaluateApplyWork become checked only the first time such a row
     * is bound. Once spent it stays false, even after clear(), so later rebinds keep the user's
     * choice.
     */
    private boolean enableCurrentWork = true; //作品中本人的作品优先起作用

    public enum Type {
        DYNAMIC,WORK,PREVIOUS
    }

    /**
     * The list is held by reference, so addAll and clear also change the caller's list. data must
     * be non-null because its size seeds one false entry per initial position.
     */
    public DynamicRecyclerAdapter(Context context, List<HomeCommonBean> data,Type type) {
        this.mContext = context;
        this.mData = data;
        this.mType=type;
        for (int i=0;i<data.size();i++){
            //默认全为false选择，存放位置
            mSpArray.put(i,false);
        }
    }

    public interface OnItemClickListener {
        /**
         * For dynamic and work rows, type is the bean's own type; previous-work rows always pass
         * "StudyEvaluate".
         */
        void onItemClick(long id,String type);
    }
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(mType==Type.DYNAMIC||mType==Type.WORK){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_dongtai, parent, false);
            return new DynamicViewHolder(view);
        }else if(mType==Type.PREVIOUS){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_previouswork, parent, false);
            return new PreviousWorkHolder(view);
        }else{
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HomeCommonBean commonBean = mData.get(position);
        if (holder instanceof DynamicViewHolder) {
            DynamicViewHolder h = (DynamicViewHolder) holder;
            // The formatted time is split on "/", the third piece shown as the day and the second
            // as the month with 月 appended. A result with fewer than three pieces throws
            // ArrayIndexOutOfBoundsException.
            String[] fullDate=CalendarUtil.getDateWithTime(commonBean.getCreatedAt()).split("[/]");
            h.mTvDongtaiDate.setText(fullDate[2]);
            h.mTvDongtaiMonth.setText(String.format("%s月",fullDate[1]));
            if (!TextUtils.isEmpty(commonBean.getText())) {
                h.mTvDongtaiText.setVisibility(View.VISIBLE);
                h.mTvDongtaiText.setText(commonBean.getText());
            } else {
                h.mTvDongtaiText.setVisibility(View.GONE);
            }
            List<MediasBean> medias = commonBean.getMedias();
            // getMedias() must not be null. With no media, both the picture and the video blocks
            // are hidden.
            if (medias.size() == 0) {
                h.mLlDongtaiPic.setVisibility(View.GONE); //图片
                h.mLlDongtaiVideo.setVisibility(View.GONE); //视频
            } else {
                // The first media's type decides the layout for all of them: PIC shows thumbnails,
                // VIDEO shows one cover.
                String type = medias.get(0).getType();
                if ("PIC".equals(type)) {
                    h.mLlDongtaiPic.setVisibility(View.VISIBLE); //图片
                    h.mLlDongtaiVideo.setVisibility(View.GONE); //视频
                    List<String> images = new ArrayList<String>();
                    for (int i = 0; i < medias.size(); i++) {
                        images.add(medias.get(i).getUrl());
                    }
                    // At most three thumbnails are shown: with five URLs, only indices 0 to 2 are
                    // passed, as a subList view of images.
                    NineSquareAdapter adapter1 = new NineSquareAdapter(mContext, images.size() > 3 ? images.subList(0, 3) : images);
                    h.mNsgDongtaiPic.setAdapter(adapter1);
                } else if ("VIDEO".equals(type)) {
                    h.mLlDongtaiPic.setVisibility(View.GONE); //图片
                    h.mLlDongtaiVideo.setVisibility(View.VISIBLE); //视频
                    String videoPath = medias.get(0).getUrl();
                    if (!videoPath.contains("_wh")) {
                        // Without a "_wh" marker, the cover is loaded center-cropped from the
                        // video URL plus the frame suffix, with no explicit size.
                        PicassoUtil.loadImageCenterCropDefaultPlaceholder(videoPath+"?vframe/jpg/offset/1/",h.mVpbDongtaiVideo);
                    }else {
                        // 从文件名中的 _wh<宽>x<高> 解析封面尺寸，默认300
                        String[] wh=videoPath.substring(videoPath.lastIndexOf("_wh")+3,videoPath.lastIndexOf(".")>=videoPath.lastIndexOf("_wh")+3?videoPath.lastIndexOf("."):videoPath.length()).split("x");
                        // Example: for ".../clip_wh640x360.mp4", the substring runs from just
                        // after "_wh" to the last ".", giving "640x360" and wh ["640","360"]. With
                        // no dot after the marker, it runs to the end of the URL instead.
                        int[] whresult={300,300};//由于whresult不一定是正方形的，因此这里别的都可以变沉
                        try {
                            // Only an exact pair is parsed, so "_wh640" gives one piece and keeps
                            // 300x300. Values are written in order, so "_wh640xab" fails on the
                            // second number after the first is stored, leaving 640x300.
                            if (videoPath.lastIndexOf("_wh")!=-1&&wh.length==2){
                                whresult[0]=Integer.parseInt(wh[0]);
                                whresult[1]=Integer.parseInt(wh[1]);
                            }
                        }catch (Exception e){
                            Log.d("5151STUDY","Exception: NumberFormatException"+wh[0]+" | "+wh[1]);
                        }
                        Log.e("postdetail wh result",whresult[0]+" "+whresult[1]);
                        PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(videoPath+"?vframe/jpg/offset/1/",whresult[0],whresult[1],h.mVpbDongtaiVideo);
                    }
                }
            }
            // mListener is read at click time, so a listener set after binding still receives
            // taps; with none set, a tap does nothing.
            h.mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        Log.d(TAG, "onClick: "+commonBean.getType());
                        mListener.onItemClick(commonBean.getId(), commonBean.getType());
                    }
                }
            });
        }else if(holder instanceof PreviousWorkHolder){
            //以往作品
            PreviousWorkHolder h = (PreviousWorkHolder) holder;
            String[] fullDate=CalendarUtil.getDateWithTime(commonBean.getCreatedAt()).split("[/]");
            h.mTvDongtaiDate.setText(fullDate[2]);
            h.mTvDongtaiMonth.setText(String.format("%s月",fullDate[1]));
            if (!TextUtils.isEmpty(commonBean.getText())) {
                h.mTvDongtaiText.setVisibility(View.VISIBLE);
                h.mTvDongtaiText.setText(commonBean.getText());
            } else {
                h.mTvDongtaiText.setVisibility(View.GONE);
            }
            List<MediasBean> medias = commonBean.getMedias();
            if (medias.size() == 0) {
                h.mLlDongtaiPic.setVisibility(View.GONE); //图片
                h.mLlDongtaiVideo.setVisibility(View.GONE); //视频
            } else {
                String type = medias.get(0).getType();
                if ("PIC".equals(type)) {
                    h.mLlDongtaiPic.setVisibility(View.VISIBLE); //图片
                    h.mLlDongtaiVideo.setVisibility(View.GONE); //视频
                    List<String> images = new ArrayList<String>();
                    for (int i = 0; i < medias.size(); i++) {
                        images.add(medias.get(i).getUrl());
                    }
                    NineSquareAdapter adapter1 = new NineSquareAdapter(mContext, images.size() > 3 ? images.subList(0, 3) : images);
                    h.mNsgDongtaiPic.setAdapter(adapter1);
                } else if ("VIDEO".equals(type)) {
                    h.mLlDongtaiPic.setVisibility(View.GONE); //图片
                    h.mLlDongtaiVideo.setVisibility(View.VISIBLE); //视频
                    String videoPath = medias.get(0).getUrl();
                    if (!videoPath.contains("_wh")) {
                        PicassoUtil.loadImageCenterCropDefaultPlaceholder(videoPath+"?vframe/jpg/offset/1/",h.mVpbDongtaiVideo);
                    }else {
                        // 从文件名中的 _wh<宽>x<高> 解析封面尺寸，默认300
                        String[] wh=videoPath.substring(videoPath.lastIndexOf("_wh")+3,videoPath.lastIndexOf(".")>=videoPath.lastIndexOf("_wh")+3?videoPath.lastIndexOf("."):videoPath.length()).split("x");
                        int[] whresult={300,300};//由于whresult不一定是正方形的，因此这里别的都可以变沉
                        try {
                            if (videoPath.lastIndexOf("_wh")!=-1&&wh.length==2){
                                whresult[0]=Integer.parseInt(wh[0]);
                                whresult[1]=Integer.parseInt(wh[1]);
                            }
                        }catch (Exception e){
                            Log.d("5151STUDY","Exception: NumberFormatException"+wh[0]+" | "+wh[1]);
                        }
                        Log.e("postdetail wh result",whresult[0]+" "+whresult[1]);
                        PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(videoPath+"?vframe/jpg/offset/1/",whresult[0],whresult[1],h.mVpbDongtaiVideo);
                    }
                }
                h.mLlContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(commonBean.getId(), "StudyEvaluate");
                        }
                    }
                });
            }
            // The icon is redrawn from mSpArray on every bind, because a recycled holder may still
            // show another row's state.
            if (mSpArray.get(position)){
                //如果是true，则把图片改成选中的那一个图片，否则不变
                h.mIvPreviousIfchecked.setImageResource(R.mipmap.icon_previouswork_yes);
            }else{
                h.mIvPreviousIfchecked.setImageResource(R.mipmap.icon_previouswork_no);
            }
            // This listener is set for every previous-work row, with or without media, and reports
            // the bean id with the fixed type "StudyEvaluate".
            h.mLlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(commonBean.getId(), "StudyEvaluate");
                    }
                }
            });
            // Tapping an unchecked icon checks this row, unchecks the previous one and rebinds
            // every row so both icons update. For example, with row 2 checked, tapping row 5 sets
            // 5 true, 2 false and currentPosition to 5. Tapping the checked icon does nothing, so
            // tapping cannot clear the selection.
            h.mIvPreviousIfchecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //更新当前的位置
                    if (!mSpArray.get(position)){
                        //如果原来是未选择的那么
                        mSpArray.put(position,true);
                        if (currentPosition!=-1){
                            mSpArray.put(currentPosition,false);
                        }
                        currentPosition=position;
                        notifyDataSetChanged();
                    }
                }
            });
            // The first row bound whose bean is the current applied work becomes checked and takes
            // over currentPosition. This runs during binding, so it takes effect only once that
            // row is bound, and no rebind of other rows is requested here.
            if(commonBean.isCurrentEvaluateApplyWork()&&enableCurrentWork) {
                //一经判定就立即更改成为true的样子
                h.mIvPreviousIfchecked.setImageResource(R.mipmap.icon_previouswork_yes);
                mSpArray.put(position, true);
                if (currentPosition != -1) {
                    mSpArray.put(currentPosition, false);
                }
                //已经判定了就豁免了
                enableCurrentWork = false;
                currentPosition = position;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * The fields are package-private so the ViewBinder in this package can assign them when
     * ButterKnife.bind runs on the row view.
     */
    public static class DynamicViewHolder extends RecyclerView.ViewHolder {
        ClickRelativeLayout mLlContainer;
        TextView mTvDongtaiDate;
        TextView mTvDongtaiMonth;
        TextView mTvDongtaiText;
        NoScrollingGridView mNsgDongtaiPic;
        LinearLayout mLlDongtaiPic;
        SquareImageView mVpbDongtaiVideo;
        RelativeLayout mLlDongtaiVideo;
        public DynamicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public static class PreviousWorkHolder extends RecyclerView.ViewHolder{
        ClickRelativeLayout mLlContainer;
        TextView mTvDongtaiDate;
        TextView mTvDongtaiMonth;
        TextView mTvDongtaiText;
        NoScrollingGridView mNsgDongtaiPic;
        LinearLayout mLlDongtaiPic;
        SquareImageView mVpbDongtaiVideo;
        RelativeLayout mLlDongtaiVideo;
        RecyclerImageView mIvPreviousIfchecked;
        public PreviousWorkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends and redraws, keeping the current selection; the new positions read as unchecked.
     */
    public void addAll(Collection<HomeCommonBean> value) {
        mData.addAll(value);
        notifyDataSetChanged();
    }
    public void clear() {
        // Drops the checked state together with the rows, so getCurrentSelectedBlogId returns 0
        // until a row of the new list is checked.
        mData.clear();
        mSpArray.clear();
        currentPosition = -1;
        notifyDataSetChanged();
    }
    //再来一个接口，就是拿到选中的这个
    public long getCurrentSelectedBlogId(){
        // Returns the id of the checked bean, or 0 when no row is checked. A bean whose id is 0
        // therefore cannot be told apart from no selection.
        if (currentPosition!=-1) {
            Log.e("currentPosition",""+currentPosition);
            Log.e("BlogId",""+mData.get(currentPosition).getId());
            return mData.get(currentPosition).getId();
        }else{
            return 0;
        }
    }
}
