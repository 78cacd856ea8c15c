/*
 * Connects the activity's view fields to the views of its inflated layout, and detaches them
 * again. bind looks up each of the six ids as a required view and casts it to the field's declared
 * type. A missing id or a view of the wrong class therefore fails here, naming the quoted field,
 * rather than later in the activity as a null or a bad cast. unbind sets the same six fields back
 * to null.
 */
package com.sh.iwantstudy.activity.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.RoundView;

public class PostTypeActivity$$ViewBinder<T extends PostTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.navbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'navbar'"), R.id.navbar, "field 'navbar'");
        target.rvPosttypeOffen = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_posttype_offen, "field 'rvPosttypeOffen'"), R.id.rv_posttype_offen, "field 'rvPosttypeOffen'");
        target.rvPosttypeLevel1Part1 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_posttype_level1_part1, "field 'rvPosttypeLevel1Part1'"), R.id.rv_posttype_level1_part1, "field 'rvPosttypeLevel1Part1'");
        // This field is bound to the id nv_posttype_level2 and cast to XRecyclerView. The activity
        // needs that type for its addFootView and its refresh and load-more switches.
        target.ngvPosttypeLevel2 = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.nv_posttype_level2, "field 'ngvPosttypeLevel2'"), R.id.nv_posttype_level2, "field 'ngvPosttypeLevel2'");
        target.rvPosttypeIcon0 = (RoundView) finder.castView((View) finder.findRequiredView(source, R.id.rv_posttype_icon0, "field 'rvPosttypeIcon0'"), R.id.rv_posttype_icon0, "field 'rvPosttypeIcon0'");
        target.rvPosttypeIcon2 = (RoundView) finder.castView((View) finder.findRequiredView(source, R.id.rv_posttype_icon2, "field 'rvPosttypeIcon2'"), R.id.rv_posttype_icon2, "field 'rvPosttypeIcon2'");
    }

    @Override
    public void unbind(T target) {
        target.navbar = null;
        target.rvPosttypeOffen = null;
        target.rvPosttypeLevel1Part1 = null;
        target.ngvPosttypeLevel2 = null;
        target.rvPosttypeIcon0 = null;
        target.rvPosttypeIcon2 = null;
    }
}
