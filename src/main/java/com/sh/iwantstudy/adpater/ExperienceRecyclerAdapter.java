/*
 * Lists experience entries, each showing a begin~end time range, a description and an edit button
 * that reports the tapped index and bean. Callers change the backing list through addFirst,
 * addAll, remove and change, and each of these refreshes the whole list with notifyDataSetChanged.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.ExperienceBean;

import java.util.Collection;
import java.util.List;

public class ExperienceRecyclerAdapter extends RecyclerView.Adapter<ExperienceRecyclerAdapter.ExperienceViewHolder> {

    private Context mContext;
    private List<ExperienceBean> mData;

    public interface OnItemEditClickListener {
        void onEditClick(int index, ExperienceBean bean);
    }

    private OnItemEditClickListener mOnItemEditClickListener;

    public void setOnItemEditClickListener(OnItemEditClickListener listener) {
        this.mOnItemEditClickListener = listener;
    }

    public ExperienceRecyclerAdapter(Context mContext, List<ExperienceBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public ExperienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_experience,parent,false);
        ExperienceViewHolder holder = new ExperienceViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ExperienceViewHolder holder, final int position) {
        final ExperienceBean bean = mData.get(position);
        // Joins the two ends with a tilde, so a begin of A and an end of B show as A~B.
        holder.mTvExperienceTime.setText(bean.getBegin() +
                "~" +
                bean.getEnd());
        // mOnItemEditClickListener is called without a null check, so setOnItemEditClickListener
        // must be called before any edit button can be tapped.
        holder.mTvExperienceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time.
                mOnItemEditClickListener.onEditClick(position,bean);
            }
        });
        holder.mTvExperienceContent.setText(bean.getDesc());
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters here, this one needs mData to be non-null.
        return mData.size();
    }

    /**
     * Appends the bean at the end of the list.
     */
    public void addFirst(ExperienceBean bean) {
        mData.add(bean);
        notifyDataSetChanged();
    }

    public void addAll(Collection<ExperienceBean> beanCollection) {
        mData.addAll(beanCollection);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Replaces the entry at index: removing and then inserting at the same index keeps the other
     * entries in place. index must be below the list size.
     */
    public void change(ExperienceBean bean,int index) {
        mData.remove(index);
        notifyDataSetChanged();
        mData.add(index,bean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it show up only after a notify call.
     */
    public List<ExperienceBean> getData() {
        return mData;
    }

    public static class ExperienceViewHolder extends RecyclerView.ViewHolder{

        public TextView mTvExperienceTime;
        public TextView mTvExperienceEdit;
        public TextView mTvExperienceContent;

        public ExperienceViewHolder(View view) {
            super(view);
            mTvExperienceTime = (TextView) view.findViewById(R.id.tv_experience_time);
            mTvExperienceEdit = (TextView) view.findViewById(R.id.tv_experience_edit);
            mTvExperienceContent = (TextView) view.findViewById(R.id.tv_experience_content);
        }
    }
}
