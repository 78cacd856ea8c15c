/*
 * Binds the phone label and the three password fields of the change-password screen. It also
 * routes the complete button to the fragment's onClick through a debouncing listener that drops
 * taps arriving in quick succession. Unbind clears only the four fields; the button keeps its
 * listener and is not held by any field.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class ChangePwdFragment$$ViewBinder<T extends ChangePwdFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_changepwd_tel, "field 'mEtChangepwdTel'");
        // The cast target is the field's declared type, TextView, even though the id names an edit
        // text.
        target.mEtChangepwdTel = finder.castView(view, R.id.et_changepwd_tel, "field 'mEtChangepwdTel'");
        view = finder.findRequiredView(source, R.id.et_changepwd_origin, "field 'mEtChangepwdOrigin'");
        target.mEtChangepwdOrigin = finder.castView(view, R.id.et_changepwd_origin, "field 'mEtChangepwdOrigin'");
        view = finder.findRequiredView(source, R.id.et_changepwd_new, "field 'mEtChangepwdNew'");
        target.mEtChangepwdNew = finder.castView(view, R.id.et_changepwd_new, "field 'mEtChangepwdNew'");
        view = finder.findRequiredView(source, R.id.et_changepwd_confirm, "field 'mEtChangepwdConfirm'");
        target.mEtChangepwdConfirm = finder.castView(view, R.id.et_changepwd_confirm, "field 'mEtChangepwdConfirm'");
        // The description names the method, so a layout without the button fails with a message
        // pointing at onClick.
        view = finder.findRequiredView(source, R.id.btn_changepwd_complete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtChangepwdTel = null;
        target.mEtChangepwdOrigin = null;
        target.mEtChangepwdNew = null;
        target.mEtChangepwdConfirm = null;
    }
}
