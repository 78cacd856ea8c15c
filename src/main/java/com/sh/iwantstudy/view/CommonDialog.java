/*
 * A dialog with a title, a message and up to two buttons, using either the default layout or one
 * passed in. Fields stay null until onCreate sets the content view and binds them. The setters
 * therefore work only once the dialog has been created, for example after show(), and throw
 * NullPointerException before that. onCreate applies the constructor's title and message, and the
 * click setters replace the binder's handlers on the buttons.
 */
package com.sh.iwantstudy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sh.iwantstudy.R;

public class CommonDialog extends Dialog{

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_dialong_content)
    TextView tvDialongContent;
    @Bind(R.id.btn_dialog_cancel)
    Button btnDialogCancel;
    @Bind(R.id.btn_dialog_confir)
    Button btnDialogConfir;
    @Bind(R.id.tv_dialog_cut)
    TextView tvDialogCut;

    public static final int DIALOG_OK=1;
    public static final int DIALOG_OK_CANCEL=2;

    private Context context;
    /**
     * Default layout; the five-argument constructor overrides it, and any replacement must hold
     * every id bound in onCreate.
     */
    private int resId = R.layout.dialog_common;
    private int status;
    private String title;
    private String msg;

    public CommonDialog(Context context, int theme, int layoutId, String title, String msg) {
        super(context, theme);
        this.resId = layoutId;
        this.context=context;
        this.title = title;
        this.msg = msg;
    }

    /**
     * Uses the default layout and the MyDialog style.
     */
    public CommonDialog(Context context, String title, String msg) {
        super(context, R.style.MyDialog);
        this.context=context;
        this.title = title;
        this.msg = msg;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resId);

        // Outside taps do not close the dialog; Back still cancels it by default.
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, since before it the window holds none of the views to find.
        ButterKnife.bind(this);

        tvDialogTitle.setText(title);
        tvDialongContent.setText(msg);

    }

    /**
     * A String argument resolves to this overload rather than Dialog.setTitle(CharSequence), so it
     * needs the views bound and leaves the window title untouched.
     */
    public void setTitle(String title){
        tvDialogTitle.setText(title);
    }

    public void setMessage(String msg){
        tvDialongContent.setText(msg);
    }

    /**
     * Sets text and listener on btnDialogConfir and leaves the cancel button and tvDialogCut
     * showing.
     */
    public void setOnNativeClickListenr(String btnText, View.OnClickListener listener){
        btnDialogConfir.setText(btnText);
        btnDialogConfir.setOnClickListener(listener);
    }



    /**
     * Targets btnDialogCancel and replaces its dismiss handler, so that button closes the dialog
     * only if the listener dismisses it.
     */
    public void setOnPositiveClickListr(String btnText, View.OnClickListener listener){
        btnDialogCancel.setText(btnText);
        btnDialogCancel.setOnClickListener(listener);
    }

    /**
     * Makes a single-button dialog by hiding the cancel button and tvDialogCut; they stay hidden
     * for later calls.
     */
    public void setOnConfirmClickListener(String btnText, View.OnClickListener listener){
        btnDialogConfir.setText(btnText);
        btnDialogConfir.setOnClickListener(listener);
        tvDialogCut.setVisibility(View.GONE);
        btnDialogCancel.setVisibility(View.GONE);
    }

    /**
     * Keeps the button's current text.
     */
    public void setOnNativeClickListenr(View.OnClickListener listener){
        btnDialogConfir.setOnClickListener(listener);
    }

    /**
     * Only the cancel id matches a case; the confirm button also reaches here through the binder
     * but falls through.
     */
    @OnClick({R.id.btn_dialog_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                dismiss();
                break;
        }
    }
}
