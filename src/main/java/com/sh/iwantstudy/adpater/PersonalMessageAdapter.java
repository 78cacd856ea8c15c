/*
 * Reuses HomePageRecyclerAdapter unchanged, passing the context, list and status through and
 * always giving true as the fourth constructor argument.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.constant.Constant;

import java.util.List;

public class PersonalMessageAdapter extends HomePageRecyclerAdapter {
    public PersonalMessageAdapter(Context context, List<HomeCommonBean> list, Constant.HomeStatus curStatus) {
        super(context, list, curStatus, true);
    }
}
