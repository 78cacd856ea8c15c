/*
 * Lists group membership applications, inflating item_group_member_application for each row. For
 * every GroupUserApplyBean it loads the user icon from a URL built from the user's number and
 * shows the name. It then picks buttons by verify state: a passed member shows a flag and a delete
 * button, and anyone else shows confirm and refuse. Each button click hands the bean's verify
 * value and the row position to the matching IActionFinish set through its setter.
 */
package com.sh.iwantstudy.adpater.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.GroupUserApplyBean;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

/**
 * 圈子成员管理
 */
public class GroupRegMemberApplicationAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<T> list;


    private IRecyclerItemListener onRecyclerItemListener;
    /**
     * These three callbacks may each stay null, in which case clicks on that button are ignored.
     */
    private IActionFinish confirmListener;
    private IActionFinish refuseListener;
    private IActionFinish deleteListener;

    public GroupRegMemberApplicationAdapter(Context context, List<T> list) {
        super();
        this.context = context;
        this.list = list;
    }

    /**
     * 数据刷新
     */
    public void refresh(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_group_member_application, parent, false);
        return new GroupRegMemberApplicationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        T object = list.get(position);
        if (holder instanceof GroupRegMemberApplicationViewHolder && object instanceof GroupUserApplyBean) {
            GroupRegMemberApplicationViewHolder h = (GroupRegMemberApplicationViewHolder) holder;
            h.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (onRecyclerItemListener != null)
                        onRecyclerItemListener.onItemClick(view, position);
                }
            });

            final GroupUserApplyBean groupUserApplyBean = (GroupUserApplyBean) object;
            // The number is turned into a string by concatenating it with an empty string before
            // UrlFactory builds the icon URL; the empty second argument is passed to PicassoUtil
            // as is.
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, groupUserApplyBean.getNumber() + ""),"",h.civGroupMemberApplication);

            //设置名字
            h.tvGroupMemberName.setText(groupUserApplyBean.getName());
            //设置按钮显示
            if ("Pass".equals(groupUserApplyBean.getVerify())) {
                // Comparing from the literal side means a null verify value falls to the else
                // branch, which shows confirm and refuse.
                h.tvGroupMemberFlag.setVisibility(View.VISIBLE);
                h.btnGroupMemberDelete.setVisibility(View.VISIBLE);
                h.btnGroupMemberConfirm.setVisibility(View.GONE);
                h.btnGroupMemberRefuse.setVisibility(View.GONE);
            } else {
                // Both branches set all four views, so a recycled row never keeps the other
                // state's flag or buttons.
                h.tvGroupMemberFlag.setVisibility(View.GONE);
                h.btnGroupMemberDelete.setVisibility(View.GONE);
                h.btnGroupMemberConfirm.setVisibility(View.VISIBLE);
                h.btnGroupMemberRefuse.setVisibility(View.VISIBLE);
            }
            //设置按钮事件
            h.btnGroupMemberConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm and refuse are visible only when verify is not "Pass", so they pass
                    // on that other value, possibly null.
                    if (confirmListener != null) confirmListener.doAction(groupUserApplyBean.getVerify(), position);
                }
            });
            h.btnGroupMemberRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refuseListener != null) refuseListener.doAction(groupUserApplyBean.getVerify(), position);
                }
            });
            h.btnGroupMemberDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete is visible only for passed rows, so this normally reports "Pass"
                    // together with the bound position.
                    if (deleteListener != null) deleteListener.doAction(groupUserApplyBean.getVerify(), position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // list must be non-null; refresh may replace it, and it is read again on each layout.
        return list.size();
    }

    /**
     * The handlers read these fields at click time, so the setters can be called before or after
     * rows are bound.
     */
    public void setConfirmListener(IActionFinish confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setRefuseListener(IActionFinish refuseListener) {
        this.refuseListener = refuseListener;
    }

    public void setDeleteListener(IActionFinish deleteListener) {
        this.deleteListener = deleteListener;
    }
}
