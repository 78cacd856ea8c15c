/*
 * Inflates the same list layout as MatchContentAllFragment but loads nothing, because initData is
 * empty.
 */
package com.sh.iwantstudy.activity.newmatch;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseFragment;

public class MatchContentNoticeFragment extends SeniorBaseFragment {

    XRecyclerView xlvMatchcontentAll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matchcontentall;
    }

    @Override
    protected void initData() {
    }
}
