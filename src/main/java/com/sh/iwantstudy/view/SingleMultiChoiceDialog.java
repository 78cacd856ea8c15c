/*
 * Shows a titled choice dialog in one of three modes: single choice with radio buttons, multiple
 * choice with check boxes, or mixed, which adds a fixed opt-out check box after the multiple list.
 * onCreate inflates the layout, binds the views and reveals the radio group or the check-box
 * column for the chosen mode. The bound fields are null until onCreate has run, which Dialog does
 * on the first show, so the caller must show the dialog before calling addItems (Single) or
 * addMultiItems or addMixItems (Multi, Mix). Selections are read back through getSelectText or
 * getSelectMultiText.
 */
package com.sh.iwantstudy.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.sh.iwantstudy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票选择框Dialog
 */
public class SingleMultiChoiceDialog extends Dialog {


    private Context context;
    private String mTitle;
    private String[] mItems;

    // 视图由 SingleMultiChoiceDialog$$ViewBinder 绑定
    TextView tvDialogTitle;
    Button btnDialogCancel;
    Button btnDialogConfir;
    TextView tvDialogCut;
    RadioGroup rgDialogChoice;
    LinearLayout relayoutAddview;
    ScrollView svDialogchoice;
    LinearLayout llDialogChoiceMulti;


    /**
     * Label of the checked radio button, written by the group listener set in onCreate. It stays
     * null until the user picks one, and it is never set in Multi or Mix mode.
     */
    private String selectText; //单选时数据
    private Category category = SingleMultiChoiceDialog.Category.Single; //选择框类型 默认是单选
    /**
     * Item check boxes in item order, so index i matches mItems[i]; the opt-out box is not in it.
     * Calling an add method twice appends a second set of boxes.
     */
    private List<CheckBox> checkBoxList = new ArrayList<CheckBox>();
    /**
     * Opt-out box created by addMixItems; null in other modes and before that call.
     */
    private CheckBox checkBox_no;

    /**
     * items must be non-null, because each add method reads items.length. category replaces the
     * Single default.
     */
    public SingleMultiChoiceDialog(Context context, String title, String[] items,SingleMultiChoiceDialog.Category category) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.mTitle = title;
        this.mItems = items;
        this.category = category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // A tap outside does not dismiss the dialog, so it closes only through the buttons'
        // handlers or the back key.
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, because the binder looks up ids in the inflated layout.
        ButterKnife.bind(this);
        tvDialogTitle.setText(mTitle);
        relayoutAddview.setVisibility(View.GONE);
        svDialogchoice.setVisibility(View.VISIBLE);
        if(category == SingleMultiChoiceDialog.Category.Single){//单选
            rgDialogChoice.setVisibility(View.VISIBLE);

            rgDialogChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int i) {
                    // RadioGroup gives an id to each added child that lacks one, so the checked id
                    // resolves to the inflated button; the lookup searches the whole dialog.
                    RadioButton timelength = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                    selectText =  timelength.getText().toString();
                }
            });

        }else if(category == SingleMultiChoiceDialog.Category.Multi || category == SingleMultiChoiceDialog.Category.Mix){//多选
            llDialogChoiceMulti.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 用户自定义添加item集合
     */
    public void addItems() {

        if (mItems.length > 0) {
            if(mItems.length > 10){
                // More than ten items caps the scroll view at 600 pixels (not dp) so the list
                // scrolls; ten or fewer keep the layout's own height. The cast requires the scroll
                // view's parent to be a LinearLayout.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) svDialogchoice.getLayoutParams(); //取控件当前的布局参数
                linearParams.height = 600;
                svDialogchoice.setLayoutParams(linearParams);
            }
            for (int i = 0; i < mItems.length; i++) {

                RadioButton tv = (RadioButton) LayoutInflater.from(context).inflate(
                        R.layout.radio_singlechoice, null);
                // setCompoundDrawables draws with the drawable's bounds, so they are set to its
                // intrinsic size first; with unset bounds the icon would have zero size.
                Drawable drawable = context.getResources().getDrawable(R.drawable.radio_vote);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Only items after the first get a 10dp top margin, so there is no gap above item
                // 0. For example, three items get two gaps.
                if(i != 0) {
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DensityUtil.dp2px(context, 10), 0, 0);
                    tv.setLayoutParams(params);
                }
                tv.setCompoundDrawables(drawable, null, null, null);
                tv.setText(mItems[i]);
                rgDialogChoice.addView(tv);
            }
        }
    }

    /**
     * 添加多选
     */
    public void addMultiItems() {
        if (mItems.length > 0) {
            if(mItems.length > 10){
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) svDialogchoice.getLayoutParams(); //取控件当前的布局参数
                linearParams.height = 600;
                svDialogchoice.setLayoutParams(linearParams);
            }

            for (int i = 0; i < mItems.length; i++) {
                CheckBox tv = (CheckBox) LayoutInflater.from(context).inflate(
                        R.layout.radio_multichoice, null);
                if(i != 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DensityUtil.dp2px(context, 10), 0, 0);
                    tv.setLayoutParams(params);
                }
                // The listener keeps this box's index into checkBoxList, which is filled in the
                // same order two lines below.
                tv.setOnCheckedChangeListener(new MultiOnCheckedChangeListener(i));
                tv.setText(mItems[i]);
                checkBoxList.add(tv);
                llDialogChoiceMulti.addView(tv);
            }
        }
    }
    /**
     * 添加混合
     */
    public void addMixItems() {
        if (mItems.length > 0) {
            if(mItems.length > 10){
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) svDialogchoice.getLayoutParams(); //取控件当前的布局参数
                linearParams.height = 600;
                svDialogchoice.setLayoutParams(linearParams);
            }
            for (int i = 0; i < mItems.length; i++) {
                CheckBox tv = (CheckBox) LayoutInflater.from(context).inflate(
                        R.layout.radio_mixchoice, null);
                if(i != 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DensityUtil.dp2px(context, 10), 0, 0);
                    tv.setLayoutParams(params);
                }
                tv.setOnCheckedChangeListener(new MultiOnCheckedChangeListener(i));
                tv.setText(mItems[i]);
                checkBoxList.add(tv);
                llDialogChoiceMulti.addView(tv);
            }

            // Built after the loop so it sits last and stays outside checkBoxList. It always gets
            // the 10dp top margin because it follows at least one item.
            checkBox_no = (CheckBox) LayoutInflater.from(context).inflate(
                    R.layout.radio_mixchoice, null);

            checkBox_no.setText("放弃领取");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DensityUtil.dp2px(context, 10), 0, 0);
            checkBox_no.setLayoutParams(params);
            checkBox_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking the opt-out box clears every item box; unchecking it changes
                    // nothing.
                    if(checkBoxList != null && isChecked){
                        for (int i = 0; i < checkBoxList.size(); i++) {
                            checkBoxList.get(i).setChecked(false);
                        }
                    }
                }
            });
            llDialogChoiceMulti.addView(checkBox_no);
        }
    }

    /**
     * Listener for the item box at a fixed index. Setting a box to the state it already has does
     * nothing in CompoundButton, so the call back into the same box does not loop. In Mix mode,
     * checking any item clears the opt-out box, which is the reverse of the rule in addMixItems.
     */
    class MultiOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private int position;

        public MultiOnCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(checkBoxList != null){
                checkBoxList.get(position).setChecked(isChecked);
            }
            if(category == Category.Mix && isChecked){
                checkBox_no.setChecked(false);
            }
        }
    }

    public String getSelectText() {
        return selectText;
    }

    public String[] getmItems() {
        return mItems;
    }

    /**
     * 确定按钮事件
     */
    public void setOnConfirmClickListener(String text, View.OnClickListener listener) {
        // Sets both the label and the handler. The button does not dismiss the dialog by itself,
        // so the listener must call dismiss if the dialog should close.
        btnDialogConfir.setText(text);
        btnDialogConfir.setOnClickListener(listener);
    }

    /**
     * 确定按钮事件
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        btnDialogConfir.setOnClickListener(listener);
    }

    /**
     * 取消按钮事件
     */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        btnDialogCancel.setOnClickListener(listener);
    }

    /**
     * Returns null before onCreate has run.
     */
    public RadioGroup getRgDialogChoice() {
        return rgDialogChoice;
    }


    /**
     * 选择框分类
     */
    public enum Category {
        Single, Multi, Mix
    }

    /**
     * 获取多选数据
     * @return
     */
    public String getSelectMultiText() {
        // Joins the labels of checked item boxes with commas in item order and trims the final
        // comma. For example, checked A and C build "A,C," and return "A,C", and nothing checked
        // returns null. In Mix mode a checked opt-out box appends ",放弃领取" when the joined text
        // contains a comma; otherwise it replaces the text with "放弃领取", so a single checked item
        // such as "A" yields just "放弃领取".
        StringBuffer text = new StringBuffer();
        for(int i=0;i<checkBoxList.size();i++){
            if(checkBoxList.get(i).isChecked()){
                text.append(checkBoxList.get(i).getText().toString()+",");
            }
        }
        String content = null;
        if(text.toString().length() > 1){
            content = text.toString().substring(0, text.toString().length() - 1);
        }

        if(category == Category.Mix && checkBox_no != null && checkBox_no.isChecked()){
            if(content != null && content.contains(",")){
                content +=",放弃领取";
            }else{
                content = "放弃领取";
            }
        }
        return content;
    }
}
