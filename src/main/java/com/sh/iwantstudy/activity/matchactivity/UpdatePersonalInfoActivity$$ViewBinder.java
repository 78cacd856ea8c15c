/*
 * Connects the views of UpdatePersonalInfoActivity's layout to its fields by resource id, and
 * sends clicks on six of them to the activity's single onViewClicked handler. bind must run after
 * the layout exists, because findRequiredView fails with the quoted field description when an id
 * is not found. unbind clears the same eleven fields again. It does not remove the click
 * listeners.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class UpdatePersonalInfoActivity$$ViewBinder<T extends UpdatePersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Plain fields are found and cast in one expression. The quoted text names the field in
        // the error raised when the view is missing or cannot be cast to the field's type.
        target.tvUplNicktitle = finder.castView(finder.findRequiredView(source, R.id.tv_upl_nicktitle, "field 'tvUplNicktitle'"), R.id.tv_upl_nicktitle, "field 'tvUplNicktitle'");
        target.tvUplNickname = finder.castView(finder.findRequiredView(source, R.id.tv_upl_nickname, "field 'tvUplNickname'"), R.id.tv_upl_nickname, "field 'tvUplNickname'");
        // One local is reused for every clickable view, because the listener must be attached to
        // the found view after its cast result is stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_upl_nickedit, "field 'tvUplNickedit' and method 'onViewClicked'");
        target.tvUplNickedit = finder.castView(view, R.id.tv_upl_nickedit, "field 'tvUplNickedit'");
        // DebouncingOnClickListener ignores further taps until the current click has been handled,
        // so a quick double tap on a confirm button reaches onViewClicked once. All six listeners
        // forward the same way, and the activity tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_upl_nickno, "field 'btnUplNickno' and method 'onViewClicked'");
        target.btnUplNickno = finder.castView(view, R.id.btn_upl_nickno, "field 'btnUplNickno'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_upl_nickyes, "field 'btnUplNickyes' and method 'onViewClicked'");
        target.btnUplNickyes = finder.castView(view, R.id.btn_upl_nickyes, "field 'btnUplNickyes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two LinearLayout roots carry no listener and only exist so the activity can swap
        // their visibility between the nickname and avatar steps.
        target.llUplNickroot = finder.castView(finder.findRequiredView(source, R.id.ll_upl_nickroot, "field 'llUplNickroot'"), R.id.ll_upl_nickroot, "field 'llUplNickroot'");
        target.tvUplPictitle = finder.castView(finder.findRequiredView(source, R.id.tv_upl_pictitle, "field 'tvUplPictitle'"), R.id.tv_upl_pictitle, "field 'tvUplPictitle'");
        view = finder.findRequiredView(source, R.id.iv_upl_pichead, "field 'ivUplPichead' and method 'onViewClicked'");
        target.ivUplPichead = finder.castView(view, R.id.iv_upl_pichead, "field 'ivUplPichead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_upl_picno, "field 'btnUplPicno' and method 'onViewClicked'");
        target.btnUplPicno = finder.castView(view, R.id.btn_upl_picno, "field 'btnUplPicno'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_upl_picyes, "field 'btnUplPicyes' and method 'onViewClicked'");
        target.btnUplPicyes = finder.castView(view, R.id.btn_upl_picyes, "field 'btnUplPicyes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llUplPicroot = finder.castView(finder.findRequiredView(source, R.id.ll_upl_picroot, "field 'llUplPicroot'"), R.id.ll_upl_picroot, "field 'llUplPicroot'");
    }

    /**
     * Only drops the activity's references to the eleven views. After this, any use of those
     * fields by the activity sees null.
     */
    @Override
    public void unbind(T target) {
        target.tvUplNicktitle = null;
        target.tvUplNickname = null;
        target.tvUplNickedit = null;
        target.btnUplNickno = null;
        target.btnUplNickyes = null;
        target.llUplNickroot = null;
        target.tvUplPictitle = null;
        target.ivUplPichead = null;
        target.btnUplPicno = null;
        target.btnUplPicyes = null;
        target.llUplPicroot = null;
    }
}
