/*
 * Lists the fee options of a match and, in input mode, lets the user pick one of them by tapping.
 * The selection lives in mTag, a map from row position to a selected flag. The constructor marks
 * the first row, refresh marks the rows whose id equals the given charge id, and taps toggle rows
 * through selectItem. onBindViewHolder draws each fee's HTML content or plain description, its
 * price, and a chosen or unchosen icon taken from that map. getSelectedId and getSelectedCharge
 * read the first marked row back for the caller.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.NewMatchFeeBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class NewMatchFeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NewMatchFeeBean> list;

    /**
     * INPUT makes rows selectable by tapping; SHOW only displays the stored choice, with the icon
     * disabled.
     */
    public enum Type {
        INPUT, SHOW
    }

    private Type type = Type.SHOW;
    /**
     * Maps row position to a selected flag. SparseBooleanArray.get returns false for a position
     * never put, so missing entries read as unselected.
     */
    private SparseBooleanArray mTag = new SparseBooleanArray();

    private long chargeId;

    //默认选中第一项
    public NewMatchFeeAdapter(Context context, List<NewMatchFeeBean> list, Type type, long chargeId) {
        this.chargeId = chargeId;
        this.context = context;
        this.list = list;
        this.type = type;

        // The list must be non-null here and in getItemCount. Row 0 starts selected, so
        // getSelectedId returns the first fee's id until the user changes it. For an empty list
        // nothing is marked.
        for(int i=0;i<list.size();i++){
            if(i==0)
                mTag.put(i, true);
            else
                mTag.put(i, false);
        }
    }

    /**
     * 通知数据刷新
     */
    public void refresh(Context context, List<NewMatchFeeBean> list, Type type, long chargeId) {
        this.chargeId = chargeId;
        this.context = context;
        this.list = list;
        // Marks every row whose id equals chargeId. If none match, no row is selected and
        // getSelectedId returns 0. Entries at positions at or beyond the new list's size are left
        // as they were.
        for(int i=0;i<list.size();i++){
            if(chargeId==list.get(i).getId())
                mTag.put(i, true);
            else
                mTag.put(i, false);
        }
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_newmatch_feeinfo, parent, false);
        return new NewMatchFeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewMatchFeeViewHolder) {
            NewMatchFeeViewHolder newMatchFeeViewHolder = (NewMatchFeeViewHolder) holder;

            if (list != null && list.size() > 0) {
                NewMatchFeeBean newMatchFeeBean = list.get(position);

                // HTML content takes precedence over the plain description. When content is
                // non-empty, the WebView renders it with JavaScript enabled and the description is
                // hidden. Otherwise the WebView is hidden, and the description is shown only if it
                // is non-empty.
                if (!TextUtils.isEmpty(newMatchFeeBean.getContent())) {

                    newMatchFeeViewHolder.wvNewMatchHtmlText.setVisibility(View.VISIBLE);

                    newMatchFeeViewHolder.wvNewMatchHtmlText.getSettings().setJavaScriptEnabled(true);//设置WebView属性,运行执行js脚本
                    newMatchFeeViewHolder.wvNewMatchHtmlText.getSettings().setDefaultTextEncodingName("UTF-8");
                    // The base URL is null, and UTF-8 is given both as the load encoding and as
                    // the default encoding, so non-ASCII text in the HTML is decoded as UTF-8.
                    newMatchFeeViewHolder.wvNewMatchHtmlText.loadDataWithBaseURL(null, newMatchFeeBean.getContent(), "text/html", "UTF-8", null);

                    newMatchFeeViewHolder.tvNewMatchDescription.setVisibility(View.GONE);
                } else {

                    newMatchFeeViewHolder.wvNewMatchHtmlText.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(newMatchFeeBean.getDescript())) {
                        newMatchFeeViewHolder.tvNewMatchDescription.setVisibility(View.VISIBLE);
                        if (!"".equals(newMatchFeeBean.getDescript())) {
                            newMatchFeeViewHolder.tvNewMatchDescription.setText(newMatchFeeBean.getDescript());
                        }
                    } else {
                        newMatchFeeViewHolder.tvNewMatchDescription.setVisibility(View.GONE);
                    }

                }

                    // Only the exact string "0.00" counts as free. A charge such as "0" or "0.0"
                    // is shown with the yuan sign, for example "¥0".
                    if ("0.00".equals(newMatchFeeBean.getCharge())) {
                        newMatchFeeViewHolder.etNewmatchFeeprice.setText("免费");
                    } else {
                        newMatchFeeViewHolder.etNewmatchFeeprice.setText("¥" + newMatchFeeBean.getCharge());
                    }

                // In INPUT mode the second price view is hidden and the icon reflects mTag. In
                // SHOW mode the icon is disabled, and the second price view keeps whatever
                // visibility the layout or an earlier bind gave it.
                if(type == Type.INPUT) {
                    newMatchFeeViewHolder.etNewmatchFeeprice.setVisibility(View.VISIBLE);
                    newMatchFeeViewHolder.ivNewmatchFeechoose.setVisibility(View.VISIBLE);
                    newMatchFeeViewHolder.etNewmatchFeeprice2.setVisibility(View.GONE);
                        if (!mTag.get(position)) {
                            newMatchFeeViewHolder.ivNewmatchFeechoose.setBackgroundResource(R.mipmap.item_signup_choose_no);
                        } else {
                            newMatchFeeViewHolder.ivNewmatchFeechoose.setBackgroundResource(R.mipmap.item_signup_choose_yes);
                        }

                }else if (type == Type.SHOW){
                    newMatchFeeViewHolder.etNewmatchFeeprice.setVisibility(View.VISIBLE);
                    newMatchFeeViewHolder.ivNewmatchFeechoose.setVisibility(View.VISIBLE);
                    newMatchFeeViewHolder.ivNewmatchFeechoose.setEnabled(false);
                    if (mTag.get(position)) {
                        newMatchFeeViewHolder.ivNewmatchFeechoose.setBackgroundResource(R.mipmap.item_signup_choose_yes);
                    } else {
                        newMatchFeeViewHolder.ivNewmatchFeechoose.setBackgroundResource(R.mipmap.item_signup_choose_no);
                    }
                }


                // Concatenating with an empty string turns a null title into the text "null".
                newMatchFeeViewHolder.tvNewmatchFeename.setText("" + newMatchFeeBean.getTitle());

            }

        }
    }

    @Override
    public int getItemCount() {
        // Unlike the constructor's default, this needs list to be non-null; with an empty list no
        // rows are bound.
        return list.size();
    }

    class NewMatchFeeViewHolder extends RecyclerView.ViewHolder {

        TextView tvNewmatchFeename;//   名称
        TextView etNewmatchFeeprice;
        ImageView ivNewmatchFeechoose;

        TextView  etNewmatchFeeprice2;


        TextView tvNewMatchDescription;//   说明

        ImageView ivNewMatchDown;//   展开
        LinearLayout llNewMatchExpand;//   展开UI

        WebView wvNewMatchHtmlText;



        /**
         * Tap callback; the constructor sets it to the adapter's selection handler.
         */
        private IRecyclerItemListener mItemClickListener;

        public NewMatchFeeViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // A tap anywhere on the row reports getPosition(), the holder's current position, to
            // the listener. The holder gets a fresh OnNewMatchFeeEvent, which reads the adapter's
            // type at tap time, so a refresh that switches to SHOW stops selection without
            // replacing listeners.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//内建item监听
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getPosition());//回调
                    }
                }
            });

            //注册外部监听
            setOnRecyclerItemClickListener(new OnNewMatchFeeEvent());

        }

        /**
         * set RecyclerView Listener
         *
         * @param mItemClickListener
         */
        public void setOnRecyclerItemClickListener(IRecyclerItemListener mItemClickListener) {
            this.mItemClickListener = mItemClickListener;
        }
    }

    /**
     * Routes row taps into selectItem, but only while the adapter is in INPUT mode; in SHOW mode
     * taps do nothing.
     */
    class OnNewMatchFeeEvent implements IRecyclerItemListener {

        @Override
        public void onItemClick(View view, int position) {
            if (type == Type.INPUT) {
                selectItem(position);
            }
        }
    }

    /**
     * Toggles the tapped row. An unselected row becomes the only selected position in the list; a
     * selected row is cleared, leaving nothing selected. For flags [true, false, false], tapping 2
     * gives [false, false, true], and tapping 2 again gives all false. Every row is then redrawn
     * so all icons update.
     */
    private void selectItem(int position) {

        if (!mTag.get(position)) {
            for(int i=0;i<list.size();i++){
                if(i==position){
                    mTag.put(position, true);
                }else{
                    mTag.put(i, false);
                }

            }
        }else{
            mTag.put(position, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the id of the first selected row in list order, or 0 when none is selected, for
     * example after a second tap clears the choice.
     */
    public long getSelectedId(){
        for(int i=0;i<list.size();i++){
            if(mTag.get(i)) {
                return list.get(i).getId();
            }
        }
        return 0;
    }

    /**
     * Runs the same scan as getSelectedId but returns the fee's charge string, or an empty string
     * when nothing is selected.
     */
    public String getSelectedCharge(){
        for(int i=0;i<list.size();i++){
            if(mTag.get(i)) {
                return list.get(i).getCharge();
            }
        }
        return "";
    }


}
