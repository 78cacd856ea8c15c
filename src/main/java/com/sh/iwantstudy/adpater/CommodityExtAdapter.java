/*
 * Drives a RecyclerView of extension fields for a commodity form, with one row per
 * MultiMatchInfoBean; the bean's type string selects an input, choice or picture row. Each bind
 * records the row's value in a shared map keyed by the bean's name: typed text through a
 * TextWatcher, a selected name for choice rows, and an online picture path for picture rows.
 * Choice and picture rows do not edit values themselves; taps go to the IActionFinish callbacks
 * set by the caller, along with the bean's text and position. isAllOk and getData read the map
 * back, so the map holds values only for rows that have been bound or typed into.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.bean.MultiMatchInfoBean;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//发布商品界面的动态扩展视图的Adapter

public class CommodityExtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the row view types. getItemViewType maps the bean type strings "0" to "3" onto
     * them, and onCreateViewHolder uses them to pick a layout.
     */
    public static final int INPUT = 0;
    public static final int SINGLE_CHOICE = 1;
    public static final int MULTI_CHOICE = 2;
    public static final int UPLOAD_PIC = 3;
    private Context mContext;
    /**
     * The list is kept as passed in, not copied. Positions index into it directly, and its size is
     * the entry count that isAllOk expects.
     */
    private List<MultiMatchInfoBean> mData;

    //定义输入框监听的监听viewholder
    class CommodityExtHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.et_commodity_ext_tag)
        TextView mEtCommodityExtTag;
        @Bind(R.id.et_commodity_ext_content)
        EditText mEtCommodityExtContent;

        public CommodityExtHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //定义选择弹窗的监听
    class CommodityChooseViewHolder extends FatherViewHolder{

        TextView tvCommodityChooseTitle;
        TextView tvCommodityChooseResult;

        public CommodityChooseViewHolder(View view) {
            super(view);

        }
    }

    //定义图片上传监听器
    class CommodityPicViewHolder extends FatherViewHolder{

        TextView tvCommodityPictitle;
        TextView tvCommodityPicresult;
        RelativeLayout rlCommodityPic;
        ImageView ivCommodityPic;

        public CommodityPicViewHolder(View view) {
            super(view);

        }
    }



    /**
     * Keys are bean names, so two beans with the same name share one entry and fill only one slot
     * of isAllOk's count.
     */
    private Map<String,String> map = new HashMap<>();//存放各扩展项名称与填写的值


    public CommodityExtAdapter(Context context, List<MultiMatchInfoBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == INPUT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_ext, parent, false);
            CommodityExtHolder holder = new CommodityExtHolder(view);
            return holder;
        } else if (viewType == SINGLE_CHOICE || viewType == MULTI_CHOICE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_choose, parent, false);
            CommodityChooseViewHolder holder = new CommodityChooseViewHolder(view);
            return holder;
        } else if (viewType == UPLOAD_PIC) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_pic, parent, false);
            CommodityPicViewHolder holder = new CommodityPicViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_ext, parent, false);
            CommodityExtHolder holder = new CommodityExtHolder(view);
            return holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, type "2" gives MULTI_CHOICE, and a null or unlisted type such as "5" falls
        // through to INPUT. Calling equals on the constant keeps a null type from throwing.
        if ("0".equals(mData.get(position).getType())) {
            return INPUT;
        } else if ("1".equals(mData.get(position).getType())) {
            return SINGLE_CHOICE;
        } else if ("2".equals(mData.get(position).getType())) {
            return MULTI_CHOICE;
        } else if ("3".equals(mData.get(position).getType())) {

            return UPLOAD_PIC;
        }

        return INPUT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommodityExtHolder) {
            final CommodityExtHolder viewholder = (CommodityExtHolder) holder;
            if (mData != null && mData.get(position) != null) {
                viewholder.mEtCommodityExtTag.setText(mData.get(position).getName());
                viewholder.mEtCommodityExtContent.setHint(mData.get(position).getName());
                // The previous bind's watcher is removed before setText. Otherwise restoring this
                // row's saved text would fire the old watcher and write the text under the name of
                // the row that holder showed before.
                if (viewholder.mEtCommodityExtContent.getTag() instanceof TextWatcher) {
                    viewholder.mEtCommodityExtContent.removeTextChangedListener((TextWatcher) viewholder.mEtCommodityExtContent.getTag());
                }
                // Restores the text saved for this name. A name with no entry yields null, which
                // leaves the field empty.
                viewholder.mEtCommodityExtContent.setText(map.get(mData.get(position).getName()));
                // The watcher is kept in the field's tag and replaced on every bind, so a recycled
                // holder writes only under the name of the position it is currently bound for.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Empty text removes the key instead of storing an empty string, so a
                        // cleared field stops counting toward isAllOk.
                        if (TextUtils.isEmpty(viewholder.mEtCommodityExtContent.getText().toString())) {
                            if(map.containsKey(mData.get(position).getName())){
                                map.remove(mData.get(position).getName());
                            }

                        } else {
                            map.put(mData.get(position).getName(), viewholder.mEtCommodityExtContent.getText().toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                viewholder.mEtCommodityExtContent.addTextChangedListener(watcher);
                viewholder.mEtCommodityExtContent.setTag(watcher);
            }
        } else if (holder instanceof CommodityChooseViewHolder) {
            final CommodityChooseViewHolder chooseHolder = (CommodityChooseViewHolder) holder;
            if (mData != null && mData.get(position) != null) {
                chooseHolder.tvCommodityChooseTitle.setText(mData.get(position).getName());
                // A stored selection is shown and also copied into the map on every bind. A row
                // with no selection gets no map entry and stays missing from isAllOk's count.
                if(!TextUtils.isEmpty(mData.get(position).getSelectName())){
                    chooseHolder.tvCommodityChooseResult.setText(mData.get(position).getSelectName());
                    map.put(mData.get(position).getName(),mData.get(position).getSelectName());
                }
                // The tap passes the bean's text and the bound position to the callback. Nothing
                // happens until the matching setter has supplied a callback.
                if (getItemViewType(position)== SINGLE_CHOICE){

                    chooseHolder.tvCommodityChooseResult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(iSingleChoiceFinish!=null){
                                iSingleChoiceFinish.doAction(mData.get(position).getText(),position);
                            }
                        }
                    });
                }else if(getItemViewType(position)==MULTI_CHOICE){
                    chooseHolder.tvCommodityChooseResult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(iMultiChoiceFinish!=null){
                                iMultiChoiceFinish.doAction(mData.get(position).getText(),position);
                            }
                        }
                    });
                }

            }
        }else if(holder instanceof CommodityPicViewHolder){
            final CommodityPicViewHolder picHolder = (CommodityPicViewHolder)holder;
            if (mData != null && mData.get(position) != null) {
                picHolder.tvCommodityPictitle.setText(mData.get(position).getName());

                // A null path hides the picture container. Any other path shows the container and
                // loads the picture center-cropped.
                if(mData.get(position).getPicPath()==null){
                    picHolder.rlCommodityPic.setVisibility(View.GONE);
                }else {
                    picHolder.rlCommodityPic.setVisibility(View.VISIBLE);
                    // A path starting with "http" is loaded as a URL and recorded in the map. Any
                    // other path is read as a local file and adds no map entry here.
                    if(mData.get(position).getPicPath().startsWith("http")){//在线图片
                        PicassoUtil.loadImageCenterCrop(mData.get(position).getPicPath(),picHolder.ivCommodityPic);
                        map.put(mData.get(position).getName(),mData.get(position).getPicPath());
                    }else {//本地图片
                        PicassoUtil.loadImageCenterCrop(new File(mData.get(position).getPicPath()),picHolder.ivCommodityPic);
                    }


                }

                // The result view forwards taps to iPicFinish with the bean's text and position,
                // even when the row has no picture yet.
                picHolder.tvCommodityPicresult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(iPicFinish!=null){
                            iPicFinish.doAction(mData.get(position).getText(),position);
                        }
                    }
                });
            }
        }
    }

    //校验数据是否完整
    public boolean isAllOk(){
        // The form counts as complete when the map holds one key per row; for example, 4 beans
        // with 3 filled rows gives 3 == 4, which is false. Keys are added only by binds and
        // typing, and mData must be non-null here, unlike in getItemCount.
        return map.keySet().size() == mData.size();
    }

    public  Map<String,String> getData(){

        // Returns the live map, not a copy, so later edits and binds keep changing what the caller
        // holds.
        return map;
    }


    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }





    /**
     * Each of the three callbacks is optional. While one is unset, taps on the matching rows do
     * nothing.
     */
    private IActionFinish iSingleChoiceFinish;
    public void setiSingleChoiceFinish(IActionFinish iSingleChoiceFinish) {
        this.iSingleChoiceFinish = iSingleChoiceFinish;
    }

    private IActionFinish iMultiChoiceFinish;
    public void setiMultiChoiceFinish(IActionFinish iMultiChoiceFinish) {
        this.iMultiChoiceFinish = iMultiChoiceFinish;
    }

    private IActionFinish iPicFinish;
    public void setiPicFinish(IActionFinish iPicFinish) {
        this.iPicFinish = iPicFinish;
    }
}
