/*
 * Holds the avatar, name, passed-member flag and the confirm, refuse and delete buttons of one
 * application row; the adapter toggles their visibility by verify state.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sh.iwantstudy.view.RecyclerImageView;

/**
 * 圈子成员管理
 */
public class GroupRegMemberApplicationViewHolder extends FatherViewHolder {

    public GroupRegMemberApplicationViewHolder(View itemView) {
        super(itemView);
    }

    RecyclerImageView civGroupMemberApplication;
    TextView tvGroupMemberName;
    TextView tvGroupMemberFlag;
    Button btnGroupMemberConfirm;
    Button btnGroupMemberRefuse;
    Button btnGroupMemberDelete;
}
