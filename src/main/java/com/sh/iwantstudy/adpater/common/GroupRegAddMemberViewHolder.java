/*
 * Row holder for the add-member list whose only view, tvGroupAddInfo, is filled by its binder.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.TextView;

/**
 * 圈子添加成员信息的ViewHolder
 */
public class GroupRegAddMemberViewHolder extends FatherViewHolder {

    public GroupRegAddMemberViewHolder(View itemView) {
        super(itemView);
    }

    TextView tvGroupAddInfo;

}
