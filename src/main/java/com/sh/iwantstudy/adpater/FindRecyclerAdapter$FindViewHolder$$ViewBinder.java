/*
 * Binds the ten views of a FindRecyclerAdapter.FindViewHolder. bind looks up each id inside
 * source, which for this holder is the row's item view, and casts it to the field's declared type:
 * the circle avatar image, the text views, the linear and relative layouts and the flow tag
 * layout. It then stores each one on the holder, and unbind returns every one of those fields to
 * null. FindViewHolder's constructor reaches this code through ButterKnife.bind, so the fields are
 * ready before onBindViewHolder fills them.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.FlowTagLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindRecyclerAdapter$FindViewHolder$$ViewBinder<T extends FindRecyclerAdapter.FindViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a row layout missing one of these ids makes binding fail
        // with the quoted field name before any later id is tried.
        view =  finder.findRequiredView(source, R.id.civ_find_usericon, "field 'civFindUsericon'");
        // castView casts to the target field's type, so an id that points at a view of another
        // class fails here rather than at first use.
        target.civFindUsericon = finder.castView(view, R.id.civ_find_usericon, "field 'civFindUsericon'");
        view =  finder.findRequiredView(source, R.id.tv_find_name, "field 'tvFindName'");
        target.tvFindName = finder.castView(view, R.id.tv_find_name, "field 'tvFindName'");
        view =  finder.findRequiredView(source, R.id.ll_find_line1, "field 'llFindLine1'");
        target.llFindLine1 = finder.castView(view, R.id.ll_find_line1, "field 'llFindLine1'");
        view =  finder.findRequiredView(source, R.id.tv_find_content, "field 'tvFindContent'");
        target.tvFindContent = finder.castView(view, R.id.tv_find_content, "field 'tvFindContent'");
        view =  finder.findRequiredView(source, R.id.fl_find_flag, "field 'flFindFlag'");
        target.flFindFlag = finder.castView(view, R.id.fl_find_flag, "field 'flFindFlag'");
        view =  finder.findRequiredView(source, R.id.tv_find_location, "field 'tvFindLocation'");
        target.tvFindLocation = finder.castView(view, R.id.tv_find_location, "field 'tvFindLocation'");
        view =  finder.findRequiredView(source, R.id.tv_find_views, "field 'tvFindViews'");
        target.tvFindViews = finder.castView(view, R.id.tv_find_views, "field 'tvFindViews'");
        view =  finder.findRequiredView(source, R.id.tv_find_fans, "field 'tvFindFans'");
        target.tvFindFans = finder.castView(view, R.id.tv_find_fans, "field 'tvFindFans'");
        view =  finder.findRequiredView(source, R.id.rl_find_line2, "field 'rlFindLine2'");
        target.rlFindLine2 = finder.castView(view, R.id.rl_find_line2, "field 'rlFindLine2'");
        view =  finder.findRequiredView(source, R.id.tv_find_more, "field 'tvFindMore'");
        target.tvFindMore = finder.castView(view, R.id.tv_find_more, "field 'tvFindMore'");
    }

    @Override
    public void unbind(final T target) {
        // Clears the same fields that bind set, in the same order.
        target.civFindUsericon = null;
        target.tvFindName = null;
        target.llFindLine1 = null;
        target.tvFindContent = null;
        target.flFindFlag = null;
        target.tvFindLocation = null;
        target.tvFindViews = null;
        target.tvFindFans = null;
        target.rlFindLine2 = null;
        target.tvFindMore = null;
    }
}
