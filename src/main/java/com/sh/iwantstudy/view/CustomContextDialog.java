/*
 * Dialog showing a one-item list for saving a picture to the phone; the list and its adapter are
 * set up in onCreate, and the click handler is passed straight to the list.
 */
package com.sh.iwantstudy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * 点击图片的时候弹出的包含保存到手机提示框
 */
public class CustomContextDialog extends Dialog {

    private Context context;
    private String[] itemNames = {"将图片保存到手机"};
    ListView lvContextList;

    public CustomContextDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_contextlist);
        // Dialog不能被点击屏幕消失
        this.setCanceledOnTouchOutside(false);
        // Must come after setContentView, because binding looks the list up in the content just
        // set.
        ButterKnife.bind(this);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, itemNames);
        lvContextList.setAdapter(arrayAdapter);
    }
    /**
     * lvContextList is only set once onCreate has run, which happens when the dialog is first
     * shown, so call this after show.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        lvContextList.setOnItemClickListener(onItemClickListener);
    }
}
