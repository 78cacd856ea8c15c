/*
 * Binds the judge popup's views from its inflated layout to the window's fields, and detaches them
 * again. bind looks up each required id in source, casts the view to the field's type and stores
 * it. It also routes clicks on the close container to target.onClick(). unbind nulls the same
 * seven fields, so it must change together with bind whenever a field is added or renamed.
 */
package com.sh.iwantstudy.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class ReleaseJudgesPopWindow$$ViewBinder<T extends ReleaseJudgesPopWindow>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the layout lacks this id, so
    // renaming an id in pop_judgescore must be matched here.
    view = finder.findRequiredView(source, R.id.ll_judge_close,
        "field 'llJudegeClose' and method 'onClick'");
    target.llJudegeClose = finder.castView(view, R.id.ll_judge_close, "field 'llJudegeClose'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivJudgeClose =
        finder.castView(finder.<View>findRequiredView(source, R.id.iv_judge_close,
            "field 'ivJudgeClose'"), R.id.iv_judge_close, "field 'ivJudgeClose'");
    target.ivJudgeFlower =
        finder.castView(finder.<View>findRequiredView(source, R.id.iv_judge_flower,
            "field 'ivJudgeFlower'"), R.id.iv_judge_flower, "field 'ivJudgeFlower'");
    target.tvJudgeHint = finder.castView(
        finder.<View>findRequiredView(source, R.id.tv_judge_hint, "field 'tvJudgeHint'"),
        R.id.tv_judge_hint, "field 'tvJudgeHint'");
    target.etJudgeInput = finder.castView(
        finder.<View>findRequiredView(source, R.id.et_judge_input, "field 'etJudgeInput'"),
        R.id.et_judge_input, "field 'etJudgeInput'");
    // Kept as a plain View, so no cast to a widget type is needed.
    target.vJudgeCutter = finder.findRequiredView(source, R.id.v_judge_cutter, "field 'vJudgeCutter'");
    target.btnJudgeConfirm = finder.castView(
        finder.<View>findRequiredView(source, R.id.btn_judge_confirm, "field 'btnJudgeConfirm'"),
        R.id.btn_judge_confirm, "field 'btnJudgeConfirm'");
  }

  @Override public void unbind(T target) {
    target.llJudegeClose = null;
    target.ivJudgeClose = null;
    target.ivJudgeFlower = null;
    target.tvJudgeHint = null;
    target.etJudgeInput = null;
    target.vJudgeCutter = null;
    target.btnJudgeConfirm = null;
  }
}
