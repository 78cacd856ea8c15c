/*
 * Connects the seven view fields of a SignUpViewHolder to the ids in its row layout through
 * ButterKnife's ViewBinder. unbind then nulls all seven fields so the holder lets go of the row's
 * views.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SignUpNewRecyclerAdapter$SignUpViewHolder$$ViewBinder<T extends SignUpNewRecyclerAdapter.SignUpViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_signupnew_key, "field 'tvSignupNewKey'");
    target.tvSignupNewKey = finder.castView(view, R.id.tv_signupnew_key, "field 'tvSignupNewKey'");
    view = finder.findRequiredView(source, R.id.tv_signupnew_name, "field 'tvSignupNewName'");
    target.tvSignupNewName = finder.castView(view, R.id.tv_signupnew_name, "field 'tvSignupNewName'");
    view = finder.findRequiredView(source, R.id.rl_signupnew_pic, "field 'rlSignupNewPic'");
    target.rlSignupNewPic = finder.castView(view, R.id.rl_signupnew_pic, "field 'rlSignupNewPic'");
    view = finder.findRequiredView(source, R.id.iv_signupnew_pic, "field 'ivSignupNewPic'");
    target.ivSignupNewPic = finder.castView(view, R.id.iv_signupnew_pic, "field 'ivSignupNewPic'");
    view = finder.findRequiredView(source, R.id.v_signupnew_divider, "field 'vSignupNewDivider'");
    // The divider is stored as the plain View that findRequiredView returns, because its field is
    // typed View and needs no cast. Each of the other fields goes through castView to reach its
    // concrete widget type.
    target.vSignupNewDivider = view;
    view = finder.findRequiredView(source, R.id.ll_signupnew_addition, "field 'llSignupNewAddition'");
    target.llSignupNewAddition = finder.castView(view, R.id.ll_signupnew_addition, "field 'llSignupNewAddition'");
    view = finder.findRequiredView(source, R.id.tv_signupnew_description, "field 'tvSignupNewDescription'");
    target.tvSignupNewDescription = finder.castView(view, R.id.tv_signupnew_description, "field 'tvSignupNewDescription'");
  }

  @Override
  public void unbind(T target) {
    target.tvSignupNewKey = null;
    target.tvSignupNewName = null;
    target.rlSignupNewPic = null;
    target.ivSignupNewPic = null;
    target.vSignupNewDivider = null;
    target.llSignupNewAddition = null;
    target.tvSignupNewDescription = null;
  }
}
