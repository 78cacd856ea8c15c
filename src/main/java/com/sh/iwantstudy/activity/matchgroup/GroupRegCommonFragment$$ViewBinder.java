/*
 * Wires the views of a GroupRegCommonFragment to its fields through ButterKnife, looking each one
 * up by id in the source and casting it to its field type. bind also attaches a debouncing click
 * listener to the channel value text, which forwards clicks to the fragment's onViewClicked, and
 * unbind nulls the same five fields.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NFRecyclerView;

public class GroupRegCommonFragment$$ViewBinder<T extends GroupRegCommonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a missing view shows up at bind time and not as a later null field.
    view = finder.findRequiredView(source, R.id.tv_group_signup_title, "field 'tvGroupSignupTitle'");
    target.tvGroupSignupTitle = (TextView) finder.castView(view, R.id.tv_group_signup_title, "field 'tvGroupSignupTitle'");
    view = finder.findRequiredView(source, R.id.rv_group_signup, "field 'rvGroupSignup'");
    target.rvGroupSignup = (NFRecyclerView) finder.castView(view, R.id.rv_group_signup, "field 'rvGroupSignup'");
    view = finder.findRequiredView(source, R.id.ll_group_channel, "field 'llGroupChannel'");
    target.llGroupChannel = (LinearLayout) finder.castView(view, R.id.ll_group_channel, "field 'llGroupChannel'");
    view = finder.findRequiredView(source, R.id.tv_group_channel_key, "field 'tvGroupChannelKey'");
    target.tvGroupChannelKey = (TextView) finder.castView(view, R.id.tv_group_channel_key, "field 'tvGroupChannelKey'");
    // This view is both stored in a field and given the click handler, so the description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.tv_group_channel_value, "field 'tvGroupChannelValue' and method 'onViewClicked'");
    target.tvGroupChannelValue = (TextView) finder.castView(view, R.id.tv_group_channel_value, "field 'tvGroupChannelValue'");
    // The listener goes on the view found just above. The debouncing base class drops clicks that
    // come in quick succession, so onViewClicked is not run twice for one fast double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are released here; the click listener set in bind stays attached to the
    // view.
    target.tvGroupSignupTitle = null;
    target.rvGroupSignup = null;
    target.llGroupChannel = null;
    target.tvGroupChannelKey = null;
    target.tvGroupChannelValue = null;
  }
}
