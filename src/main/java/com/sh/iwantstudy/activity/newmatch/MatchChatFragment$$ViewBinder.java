/*
 * Looks up R.id.xrv_match_chat in the source view, failing if it is missing, casts it and stores
 * it in mXrvMatchChat; unbind sets that field back to null so the fragment drops the view.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class MatchChatFragment$$ViewBinder<T extends MatchChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_match_chat, "field 'mXrvMatchChat'");
    target.mXrvMatchChat = finder.castView(view, R.id.xrv_match_chat, "field 'mXrvMatchChat'");
  }

  @Override
  public void unbind(T target) {
    target.mXrvMatchChat = null;
  }
}
