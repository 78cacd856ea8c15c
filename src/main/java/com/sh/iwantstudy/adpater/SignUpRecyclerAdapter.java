/*
 * Binds each entry of a sign-up form into one shared row layout whose key label, editable field,
 * choice text and picture frame are shown or hidden per entry. The adapter's Type decides how list
 * elements are read: Strings for INPUT and ACTIVITY_INPUT, SignUpBean for SHOW and ACTIVITY_SHOW,
 * and MultiMatchInfoBean for MULTI_SHOW and MULTIMODIFY, where the bean's type code picks a
 * choice, mixed choice, input, multi choice or picture row. Edits and taps go out with the row
 * position through six IActionFinish callbacks set from outside. A partial rebind with a String
 * payload can hide or show a row and refresh its choice text.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.bean.MultiMatchInfoBean;
import com.sh.iwantstudy.bean.SignUpBean;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignUpRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives each text change of INPUT and ACTIVITY_INPUT rows as (text, position).
     */
    private IActionFinish iActionFinish;
    /**
     * Receives taps on type "1" choice rows in MULTIMODIFY, with the bean's text and the row
     * position.
     */
    private IActionFinish iSingleChoiceFinish;
    /**
     * Receives taps on type "2" choice rows in MULTIMODIFY.
     */
    private IActionFinish iMultiChoiceFinish;
    /**
     * Receives taps on type "10" mixed-choice rows in MULTIMODIFY.
     */
    private IActionFinish iMixChoiceFinish;
    /**
     * Receives each text change of type "0" input rows in both multi modes.
     */
    private IActionFinish iInputFinish;
    /**
     * Receives taps on the prompt of type "3" picture rows in MULTIMODIFY.
     */
    private IActionFinish iPicFinish;

    /**
     * The element class must match type, or the cast in onBindViewHolder throws
     * ClassCastException. getItemCount calls size on it directly, so it must not be null.
     */
    private List<?> list;
    /**
     * Only a default, because both the constructor and refresh overwrite it.
     */
    private Type type = Type.SHOW;
    private Context context;

    public SignUpRecyclerAdapter(Context context, List<?> list, Type type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    /**
     * Replaces context, list and type together, then rebinds every row. Type decides how elements
     * are cast, so changing the list and the type in one call keeps them matched.
     */
    public void refresh(Context context, List<?> list, Type type) {
        this.context = context;
        this.list = list;
        this.type = type;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is, so each bind has to set the
        // visibility of every part it uses.
        View view = LayoutInflater.from(context).inflate(R.layout.item_signup, parent, false);
        SignUpViewHolder viewHolder = new SignUpViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof SignUpViewHolder) {
            final SignUpViewHolder holder = (SignUpViewHolder) viewHolder;
            // This must run before any branch. A recycled EditText still carries the watcher of
            // its previous row, and without removing it each edit would be reported a second time
            // under the old position.
            removeOldWatcher(holder.etSignupName);
            if (type == Type.INPUT || type == Type.ACTIVITY_INPUT) {
                if (list != null && list.size() > 0) {

                    // In input modes each element is the field label. For example, label "X" gives
                    // key text "X" and hint "请填写X".
                    String temp = (String) list.get(position);
                    holder.tvSignupKey.setText(temp);
                    if (type == Type.INPUT) {
                        holder.etSignupName.setHint("请填写" + temp);
                    } else if (type == Type.ACTIVITY_INPUT) {
                        holder.etSignupName.setHint("请填写" + temp);

                    }

                    // The watcher from the previous bind was removed above, so only this one
                    // reports edits, with the position of the current bind.
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            Log.e("input finish", s.toString());
                            if (iActionFinish != null)
                                iActionFinish.doAction(s.toString(), position);
                        }
                    };
                    holder.etSignupName.addTextChangedListener(watcher);
                    // The watcher is kept in the tag so removeOldWatcher can find and detach it on
                    // the next bind of this view.
                    holder.etSignupName.setTag(watcher);
                }

            } else if (type == Type.SHOW || type == Type.ACTIVITY_SHOW) {
                if (list != null && list.size() > 0) {
                    // This is a read-only display. The value goes into the disabled EditText and
                    // the choice text is hidden.
                    SignUpBean bean = (SignUpBean) list.get(position);
                    holder.tvSignupKey.setText(bean.key);
                    holder.etSignupName.setEnabled(false);
                    holder.etSignupName.setVisibility(View.VISIBLE);
                    holder.etSignupName.setText(bean.value);
                    holder.tvSignupChoice.setVisibility(View.GONE);
                }

            } else if (type == Type.MULTI_SHOW || type == Type.MULTIMODIFY) {
                // The bean's type code string decides which parts of the row are visible and which
                // callback a tap or edit goes to.
                final MultiMatchInfoBean bean = (MultiMatchInfoBean) list.get(position);
                holder.tvSignupKey.setText(bean.getName());

                // With code "1" the row is a single choice shown in tvSignupChoice. A non-empty
                // desc replaces the default prompt as the hint.
                if ("1".equals(bean.getType())) {//选择
                    holder.etSignupName.setVisibility(View.GONE);
                    holder.rlSignUpPic.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(bean.getDesc())) {
                        holder.tvSignupChoice.setHint(bean.getDesc() + "");
                    } else {
                        holder.tvSignupChoice.setHint("请点击选择");
                    }

                    holder.tvSignupChoice.setVisibility(View.VISIBLE);

                    // MULTI_SHOW is read-only, so the listener is cleared. Clearing it also drops
                    // a listener left on this recycled view by an earlier MULTIMODIFY bind.
                    if (type == Type.MULTI_SHOW) {
                        holder.tvSignupChoice.setOnClickListener(null);
                    } else {
                        holder.tvSignupChoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (iSingleChoiceFinish != null)
                                    iSingleChoiceFinish.doAction(bean.getText(), position);
                            }
                        });
                    }
                    // selectName holds the chosen value shown as text. When it is empty in
                    // MULTI_SHOW the hint is blanked too, so an unanswered field shows nothing
                    // rather than a prompt.
                    if (!TextUtils.isEmpty(bean.getSelectName())) {
                        holder.tvSignupChoice.setText(bean.getSelectName());
                    } else {
                        holder.tvSignupChoice.setText("");
                        if (type == Type.MULTI_SHOW) {
                            holder.tvSignupChoice.setHint("");
                        }
                    }

                } else if ("10".equals(bean.getType())) {//选择混合标签
                    // This is the same display as code "1", but taps go to iMixChoiceFinish
                    // instead.
                    holder.etSignupName.setVisibility(View.GONE);
                    holder.rlSignUpPic.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(bean.getDesc())) {
                        holder.tvSignupChoice.setHint(bean.getDesc() + "");
                    } else {
                        holder.tvSignupChoice.setHint("请点击选择");
                    }

                    holder.tvSignupChoice.setVisibility(View.VISIBLE);

                    if (type == Type.MULTI_SHOW) {
                        holder.tvSignupChoice.setOnClickListener(null);
                    } else {
                        holder.tvSignupChoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (iMixChoiceFinish != null)
                                    iMixChoiceFinish.doAction(bean.getText(), position);
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(bean.getSelectName())) {
                        holder.tvSignupChoice.setText(bean.getSelectName());
                    } else {
                        holder.tvSignupChoice.setText("");
                        if (type == Type.MULTI_SHOW) {
                            holder.tvSignupChoice.setHint("");
                        }
                    }

                } else if ("0".equals(bean.getType())) {//输入
                    // With code "0" the row is free text in the EditText. The watcher added below
                    // is created after setText, so filling in the stored value does not report an
                    // edit.
                    holder.rlSignUpPic.setVisibility(View.GONE);

                    // The field is editable only in MULTIMODIFY, and in MULTI_SHOW it just
                    // displays the stored input.
                    if (type == Type.MULTI_SHOW) {
                        holder.etSignupName.setEnabled(false);
                    } else {
                        holder.etSignupName.setEnabled(true);
                    }

                    holder.etSignupName.setVisibility(View.VISIBLE);
                    holder.tvSignupChoice.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(bean.getDesc())) {
                        holder.etSignupName.setHint(bean.getDesc() + "");
                    } else {
                        holder.etSignupName.setHint("请输入" + bean.getName());
                    }

                    // An empty inputName clears the text, so a recycled row does not show
                    // another item's input.
                    if (!TextUtils.isEmpty(bean.getInputName())) {
                        holder.etSignupName.setText(bean.getInputName() + "");
                    } else {
                        holder.etSignupName.setText("");
                        if (type == Type.MULTI_SHOW) {
                            holder.etSignupName.setHint("");
                        }
                    }
                    // The watcher is replaced on rebind in the same way as in the INPUT branch. It
                    // reports through iInputFinish, not iActionFinish.
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (iInputFinish != null)
                                iInputFinish.doAction(s.toString(), position);
                        }
                    };
                    holder.etSignupName.addTextChangedListener(watcher);
                    holder.etSignupName.setTag(watcher);

                } else if ("2".equals(bean.getType())) {//选择
                    if (!TextUtils.isEmpty(bean.getDesc())) {
                        // This is the same display as code "1", except that the hint is set
                        // without string concatenation and taps go to iMultiChoiceFinish.
                        holder.tvSignupChoice.setHint(bean.getDesc());
                    } else {
                        holder.tvSignupChoice.setHint("请点击选择");
                    }
                    holder.tvSignupChoice.setVisibility(View.VISIBLE);
                    holder.etSignupName.setVisibility(View.GONE);
                    holder.rlSignUpPic.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(bean.getSelectName())) {
                        holder.tvSignupChoice.setText(bean.getSelectName());
                    } else {
                        holder.tvSignupChoice.setText("");
                        if (type == Type.MULTI_SHOW) {
                            holder.tvSignupChoice.setHint("");
                        }
                    }

                    if (type == Type.MULTI_SHOW) {
                        holder.tvSignupChoice.setOnClickListener(null);
                    } else {
                        holder.tvSignupChoice.setOnClickListener(new View.OnClickListener() {
                            //选择
                            @Override
                            public void onClick(View v) {
                                if (iMultiChoiceFinish != null)
                                    iMultiChoiceFinish.doAction(bean.getText(), position);
                            }
                        });
                    }

                } else if ("3".equals(bean.getType())) {//图片
                    // In MULTI_SHOW the prompt is hidden and cannot be tapped. Otherwise it is
                    // shown with empty text, so its hint acts as the button for picking a picture.
                    if (type == Type.MULTI_SHOW) {
                        holder.tvSignupChoice.setHint("");
                        holder.tvSignupChoice.setVisibility(View.GONE);
                        holder.tvSignupChoice.setOnClickListener(null);
                    } else {
                        if (!TextUtils.isEmpty(bean.getDesc())) {
                            holder.tvSignupChoice.setHint(bean.getDesc());
                        } else {
                            holder.tvSignupChoice.setHint("请选择图片");
                        }
                        holder.tvSignupChoice.setVisibility(View.VISIBLE);
                        holder.tvSignupChoice.setText("");
                        holder.tvSignupChoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (iPicFinish != null)
                                    iPicFinish.doAction(bean.getText(), position);
                            }
                        });
                    }

                    holder.etSignupName.setVisibility(View.GONE);

                    // The preview shows only when picPath is non-empty. Otherwise rlSignUpPic
                    // is hidden.
                    if (!TextUtils.isEmpty(bean.getPicPath())) {
                        holder.rlSignUpPic.setVisibility(View.VISIBLE);

                        if (type == Type.MULTI_SHOW || type == Type.MULTIMODIFY) {
                            holder.rlSignUpPic.setVisibility(View.VISIBLE);
                            if (bean.getPicPath() != null) {
                                // A path starting with "http" is loaded as a remote image with the
                                // default placeholder, and any other path is loaded as a local
                                // file.
                                if (bean.getPicPath().startsWith("http")) {
                                    PicassoUtil.loadImageCenterCropDefaultPlaceholder(bean.getPicPath(), holder.ivSignupPic);
                                } else {
                                    PicassoUtil.loadImageCenterCrop(new File(bean.getPicPath()), holder.ivSignupPic);
                                }
                            }

                        } else {
                            PicassoUtil.loadImageCenterCropDefaultPlaceholder(new File(bean.getPicPath()), holder.ivSignupPic);
                        }

                        // A tap opens the preview screen with a one-element photo list holding
                        // this row's path, and CurPosition is passed as 1.
                        holder.rlSignUpPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This local list shadows the adapter's list field, and only the
                                // tapped row's path is sent.
                                ArrayList<String> list = new ArrayList<>();
                                list.add(bean.getPicPath());
                                Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                                intent.putStringArrayListExtra("photo_list", list);
                                intent.putExtra("CurPosition", 1);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        holder.rlSignUpPic.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String action = (String) payloads.get(0);
            MultiMatchInfoBean bean = (MultiMatchInfoBean) list.get(position);
            SignUpViewHolder viewHolder = (SignUpViewHolder) holder;
            if ("GONE".equals(action)) {
                viewHolder.llSignupAll.setVisibility(View.GONE);
            } else if ("VISIBLE".equals(action)) {
                viewHolder.llSignupAll.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llSignupAll.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getSelectName())) {
                viewHolder.tvSignupChoice.setText(bean.getSelectName());
            } else {
                viewHolder.tvSignupChoice.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // This throws NullPointerException when the list field is null.
        return list.size();
    }

    /**
     * This relies on the tag holding only the watcher stored during bind. A tag of any other class
     * is left in place, and no listener is removed.
     */
    private void removeOldWatcher(EditText editText) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
            editText.setTag(null);
        }
    }

    /**
     * Listeners read these fields when an event fires, not when they are created, so a callback
     * set after binding still receives later events, and a null one makes events silently dropped.
     */
    public void setiActionFinish(IActionFinish iActionFinish) {
        this.iActionFinish = iActionFinish;
    }

    public void setiSingleChoiceFinish(IActionFinish iSingleChoiceFinish) {
        this.iSingleChoiceFinish = iSingleChoiceFinish;
    }

    public void setiMultiChoiceFinish(IActionFinish iMultiChoiceFinish) {
        this.iMultiChoiceFinish = iMultiChoiceFinish;
    }

    public void setiMixChoiceFinish(IActionFinish iMixChoiceFinish) {
        this.iMixChoiceFinish = iMixChoiceFinish;
    }

    public void setiInputFinish(IActionFinish iInputFinish) {
        this.iInputFinish = iInputFinish;
    }

    public void setiPicFinish(IActionFinish iPicFinish) {
        this.iPicFinish = iPicFinish;
    }

    public Type getType() {
        return type;
    }

    /**
     * Changing the type without notifyDataSetChanged leaves rows that are already bound as they
     * are until they are rebound, and later binds may cast list elements to a different class.
     */
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * In the shown bind branches each ACTIVITY_ value binds exactly like its plain counterpart.
     */
    public enum Type {
        INPUT, SHOW, ACTIVITY_INPUT, ACTIVITY_SHOW, MULTI_SHOW, MULTIINPUT, MULTIMODIFY
    }

    /**
     * The fields are package-private so the binder can assign them directly. ButterKnife.bind in
     * the constructor fills all six and fails if the row layout lacks any of their ids.
     */
    class SignUpViewHolder extends RecyclerView.ViewHolder {

        TextView tvSignupKey;
        LinearLayout llSignupAll;
        EditText etSignupName;
        TextView tvSignupChoice;
        RelativeLayout rlSignUpPic;
        ImageView ivSignupPic;

        public SignUpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
