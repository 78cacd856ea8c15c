/*
 * Lists form fields in a RecyclerView in one of two modes chosen by Type. In INPUT mode the list
 * holds String keys, and each row shows a key beside an empty editable field whose edits go to the
 * IActionFinish callback together with the row position. In SHOW mode the list holds SignUpBean
 * entries. Each value is shown as text, or, when it is an http or https link, loaded as a picture
 * that opens a preview when tapped. refresh swaps the context, list and mode together and redraws
 * every row.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.bean.SignUpBean;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class SignUpNewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Wildcard-typed because the element type depends on the mode: String for INPUT and SignUpBean
     * for SHOW. onBindViewHolder casts each element to match, so a list that does not fit the
     * current mode throws ClassCastException when a row is bound.
     */
    private List<?> list;
    private Context context;
    /**
     * Receives each edited value and its position in INPUT mode. It may stay null, in which case
     * edits are not reported.
     */
    private IActionFinish iActionFinish;


    //默认为输入类型
    private Type type = Type.INPUT;

    public enum Type {
        INPUT, SHOW
    }

    public SignUpNewRecyclerAdapter(Context context, List<?> list, Type type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    /**
     * The mode and the list change together before notifyDataSetChanged, so rows rebound
     * afterwards never read old-type elements under the new mode.
     */
    public void refresh(Context context, List<?> list, Type type) {
        this.context = context;
        this.list = list;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_signup_new, parent, false);
        RecyclerView.ViewHolder viewHolder = new SignUpViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SignUpViewHolder) {
            SignUpViewHolder signUpViewHolder = (SignUpViewHolder) holder;
            if (type == Type.INPUT) {
                // type为INPUT 带有输入框的模式 list为string列表
                if (list != null && list.size() > 0) {
                    // string
                    String key = (String) list.get(position);
                    signUpViewHolder.tvSignupNewKey.setText(key);
                    // A recycled holder still carries the watcher from the row it showed before.
                    // Removing it first stops the clearing below, and any later typing, from being
                    // reported under that old position.
                    if (signUpViewHolder.textWatcher != null) {
                        signUpViewHolder.tvSignupNewName.removeTextChangedListener(signUpViewHolder.textWatcher);
                    }
                    signUpViewHolder.tvSignupNewName.setEnabled(true);
                    signUpViewHolder.tvSignupNewName.setVisibility(View.VISIBLE);
                    // Clearing happens while no watcher is attached, so it makes no doAction call.
                    // It also drops text that was typed into this view for its previous row.
                    signUpViewHolder.tvSignupNewName.setText("");
                    signUpViewHolder.rlSignupNewPic.setVisibility(View.GONE);
                    signUpViewHolder.llSignupNewAddition.setVisibility(View.GONE);
                    // add listener
                    signUpViewHolder.textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        // Fires after every change, so typing abc calls doAction three times, with
                        // a, ab and abc in turn.
                        @Override
                        public void afterTextChanged(Editable s) {
                            Log.e("input finish", s.toString());
                            if (iActionFinish != null) {
                                iActionFinish.doAction(s.toString(), position);
                            }
                        }
                    };
                    // The new watcher captures this bind's final position, and each rebind
                    // replaces it, so edits report the position the row shows now.
                    signUpViewHolder.tvSignupNewName.addTextChangedListener(signUpViewHolder.textWatcher);
                }
            } else if (type == Type.SHOW) {
                // type为SHOW 展示输入的信息
                if (list != null && list.size() > 0) {
                    // signupbean
                    final SignUpBean signUpBean = (SignUpBean) list.get(position);
                    signUpViewHolder.tvSignupNewKey.setText(signUpBean.key);
                    // Show mode disables the field; input mode enables it again when bound.
                    signUpViewHolder.tvSignupNewName.setEnabled(false);
                    if (signUpBean.value.startsWith("http://") || signUpBean.value.startsWith("https://")) {
                        //Value是一个网络链接，加载成图片
                        signUpViewHolder.rlSignupNewPic.setVisibility(View.VISIBLE);
                        signUpViewHolder.tvSignupNewName.setVisibility(View.INVISIBLE);

                        PicassoUtil.loadImageCenterCropDefaultPlaceholder(signUpBean.value,signUpViewHolder.ivSignupNewPic);

                        signUpViewHolder.rlSignupNewPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The preview receives a one-element list holding only this value;
                                // this local list hides the adapter's own list field.
                                ArrayList<String> list = new ArrayList<>();
                                list.add(signUpBean.value);
                                Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                                intent.putStringArrayListExtra("photo_list",list);
                                intent.putExtra("CurPosition",1);
                                context.startActivity(intent);
                            }
                        });

                    } else {
                        //Value是文字，则显示文字
                        signUpViewHolder.rlSignupNewPic.setVisibility(View.GONE);
                        signUpViewHolder.tvSignupNewName.setVisibility(View.VISIBLE);
                        signUpViewHolder.tvSignupNewName.setText(signUpBean.value);
                    }
                    // The description row shows only for non-empty text; TextUtils.isEmpty hides
                    // it for both null and an empty string.
                    if (!TextUtils.isEmpty(signUpBean.descript)) {
                        signUpViewHolder.llSignupNewAddition.setVisibility(View.VISIBLE);
                        signUpViewHolder.tvSignupNewDescription.setText(signUpBean.descript);
                    } else {
                        signUpViewHolder.llSignupNewAddition.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SignUpViewHolder extends RecyclerView.ViewHolder {

        TextView tvSignupNewKey;
        TextView tvSignupNewName;
        RelativeLayout rlSignupNewPic;
        ImageView ivSignupNewPic;
        View vSignupNewDivider;
        LinearLayout llSignupNewAddition;
        TextView tvSignupNewDescription;
        TextWatcher textWatcher;

        public SignUpViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Watchers read this field at each edit, so a listener set after the rows are bound still
     * receives later edits.
     */
    public void setiActionFinish(IActionFinish iActionFinish) {
        this.iActionFinish = iActionFinish;
    }
}
