/*
 * Shows a sign-up form as a list in which each MultiMatchInfoBean item becomes one row.
 * getItemViewType turns each bean's type string into one of five row kinds, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills in labels, hints and current
 * values. Taps and text edits are handed to the caller through IActionFinish callbacks together
 * with the row position. The Type mode decides how rows behave: MULTI_SHOW renders them read-only,
 * MULTIMODIFY makes them editable, and rows are only filled in those two modes.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.bean.MultiMatchInfoBean;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;

public class SignUpProRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType; they differ from the bean type strings they are
     * mapped from, for example bean type "1" becomes SINGLESELECT, which is 2.
     */
    public static final int SINGLESELECT = 2;
    public static final int MULTISELECT = 3;
    public static final int MIXSELECT = 4;
    public static final int INPUT = 1;
    public static final int PIC = 5;
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up after the
     * next notify.
     */
    private List<MultiMatchInfoBean> list;
    private IActionFinish iActionFinish;
    /**
     * Per-row-kind callbacks. Each may be null, and a null callback makes that row's tap or edit
     * do nothing.
     */
    private IActionFinish iSingleChoiceFinish;
    private IActionFinish iMultiChoiceFinish;
    private IActionFinish iInputFinish;
    private IActionFinish iPicFinish;
    private IActionFinish iMixChoiceFinish;
    /**
     * Rendering mode; onBindViewHolder only fills rows when it is MULTI_SHOW or MULTIMODIFY.
     */
    private Type type = Type.SHOW;

    /**
     * The mode given here replaces the SHOW default of the field.
     */
    public SignUpProRecyclerAdapter(Context context, List<MultiMatchInfoBean> list, Type type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }
    /**
     * Replaces context, items and mode together. notifyDataSetChanged rebinds every row, so a mode
     * change also reaches rows already on screen, unlike setType.
     */
    public void refresh(Context context, List<MultiMatchInfoBean> list, Type type){
        this.context = context;
        this.list = list;
        this.type = type;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated against parent without being attached, as RecyclerView expects.
        // The holder stays null only for a code outside the five constants, and getItemViewType
        // never returns such a code.
        FatherViewHolder holder = null;
        if (viewType == SINGLESELECT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_signup_select, parent, false);
            holder = new SelectViewHolder(view);
        } else if (viewType == MULTISELECT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_signup_multi_select, parent, false);
            holder = new MultiSelectViewHolder(view);
        } else if (viewType == MIXSELECT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_signup_mix_select, parent, false);
            holder = new MixSelectViewHolder(view);
        } else if (viewType == INPUT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_signup_input, parent, false);
            holder = new InputViewHolder(view);
        } else if (viewType == PIC) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_signup_pic, parent, false);
            holder = new PicViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the bean's type string to a row kind: "1" is single select, "2" multi select, "10"
        // mixed select, "0" input and "3" picture. The constant goes first in each equals call, so
        // a null type does not throw and falls through to the default.
        if ("1".equals(list.get(position).getType())) {
            return SINGLESELECT;
        }
        if ("2".equals(list.get(position).getType())) {
            return MULTISELECT;
        }
        if ("10".equals(list.get(position).getType())) {
            return MIXSELECT;
        }
        if ("0".equals(list.get(position).getType())) {
            return INPUT;
        }
        if ("3".equals(list.get(position).getType())) {
            return PIC;
        }
        // Any other string, including null, renders as a single-select row; for example, type "7"
        // gives SINGLESELECT.
        return SINGLESELECT;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // All binding happens inside this check. For any other mode, a recycled holder keeps
        // whatever it last showed, or its inflated state.
        if (type == Type.MULTI_SHOW||type==Type.MULTIMODIFY) {
            // Declared final so the click listeners and the text watcher below can capture the
            // bean. position is captured the same way, so callbacks report the index this row had
            // when it was bound.
            final MultiMatchInfoBean bean = list.get(position);
            if (holder instanceof SelectViewHolder) {
                final SelectViewHolder selectHolder = (SelectViewHolder) holder;
                selectHolder.tvSignupSelectKey.setText(bean.getName());
                // The bean's desc becomes the hint. Without a desc, a default prompt is used, and
                // in MULTI_SHOW with no selection the hint is cleared again further down.
                if (!TextUtils.isEmpty(bean.getDesc())) {
                    selectHolder.tvSignupSelectChoice.setHint("" + bean.getDesc());
                } else {
                    selectHolder.tvSignupSelectChoice.setHint("请点击选择");
                }


                // Read-only mode removes any listener a recycled holder kept from an editable
                // binding. In MULTIMODIFY, a tap passes bean.getText() and the position to
                // iSingleChoiceFinish.
                if (type == Type.MULTI_SHOW) {
                    selectHolder.tvSignupSelectChoice.setOnClickListener(null);
                } else {
                    selectHolder.tvSignupSelectChoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (iSingleChoiceFinish != null) {
                                iSingleChoiceFinish.doAction(bean.getText(), position);
                            }
                        }
                    });
                }


                // Trace for MULTI_SHOW with an empty desc and an empty selectName: the hint is set
                // to the default prompt and then cleared, and the text is empty, so the value
                // shows blank. In MULTIMODIFY the default prompt stays visible.
                if (!TextUtils.isEmpty(bean.getSelectName())) {
                    selectHolder.tvSignupSelectChoice.setText(bean.getSelectName());

                } else {
                    selectHolder.tvSignupSelectChoice.setText("");
                    if (type == Type.MULTI_SHOW) {
                        selectHolder.tvSignupSelectChoice.setHint("");
                    }
                }
            } else if (holder instanceof MultiSelectViewHolder) {
                // Same pattern as the single-select branch, except that taps go to
                // iMultiChoiceFinish.
                final MultiSelectViewHolder multiSelectHolder = (MultiSelectViewHolder) holder;
                multiSelectHolder.tvSignupMultiSelectKey.setText(bean.getName());

                if (!TextUtils.isEmpty(bean.getDesc())) {
                    multiSelectHolder.tvSignupMultiSelectChoice.setHint("" + bean.getDesc());
                } else {
                    multiSelectHolder.tvSignupMultiSelectChoice.setHint("请点击选择");
                }

                if (type == Type.MULTI_SHOW) {
                    multiSelectHolder.tvSignupMultiSelectChoice.setOnClickListener(null);
                } else {
                    multiSelectHolder.tvSignupMultiSelectChoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (iMultiChoiceFinish != null) {
                                iMultiChoiceFinish.doAction(bean.getText(), position);
                            }
                        }
                    });
                }


                if (!TextUtils.isEmpty(bean.getSelectName())) {
                    multiSelectHolder.tvSignupMultiSelectChoice.setText(bean.getSelectName());

                } else {
                    multiSelectHolder.tvSignupMultiSelectChoice.setText("");
                    if (type == Type.MULTI_SHOW) {
                        multiSelectHolder.tvSignupMultiSelectChoice.setHint("");
                    }
                }
            } else if (holder instanceof MixSelectViewHolder) {
                final MixSelectViewHolder mixSelectHolder = (MixSelectViewHolder) holder;
                // Beans that are not required have their row hidden through the root layout, but
                // they are still bound below and still counted by getItemCount.
                if (!bean.isRequired()) {
                    mixSelectHolder.llSignupMixSelectRoot.setVisibility(View.GONE);
                } else {
                    mixSelectHolder.llSignupMixSelectRoot.setVisibility(View.VISIBLE);
                }


                mixSelectHolder.tvSignupMixSelectKey.setText(bean.getName());

                if (!TextUtils.isEmpty(bean.getDesc())) {
                    mixSelectHolder.tvSignupMixSelectChoice.setHint("" + bean.getDesc());
                } else {
                    mixSelectHolder.tvSignupMixSelectChoice.setHint("请点击选择");
                }

                // In MULTIMODIFY, taps go to iMixChoiceFinish; MULTI_SHOW clears the listener.
                if (type == Type.MULTI_SHOW) {
                    mixSelectHolder.tvSignupMixSelectChoice.setOnClickListener(null);
                } else {
                    mixSelectHolder.tvSignupMixSelectChoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (iMixChoiceFinish != null) {
                                iMixChoiceFinish.doAction(bean.getText(), position);
                            }
                        }
                    });
                }


                if (!TextUtils.isEmpty(bean.getSelectName())) {
                    mixSelectHolder.tvSignupMixSelectChoice.setText(bean.getSelectName());

                } else {
                    mixSelectHolder.tvSignupMixSelectChoice.setText("");
                    if (type == Type.MULTI_SHOW) {
                        mixSelectHolder.tvSignupMixSelectChoice.setHint("");
                    }
                }
            } else if (holder instanceof InputViewHolder) {
                InputViewHolder inputHolder = (InputViewHolder) holder;
                inputHolder.tvSignupInputKey.setText(bean.getName());

                if (type == Type.MULTI_SHOW) {
                    // Disabling the EditText is how MULTI_SHOW makes input rows read-only. It is
                    // re-enabled explicitly because a recycled holder may have been disabled by an
                    // earlier binding.
                    inputHolder.etSignupInputValue.setEnabled(false);
                } else {
                    inputHolder.etSignupInputValue.setEnabled(true);
                }


                if (!TextUtils.isEmpty(bean.getDesc())) {
                    inputHolder.etSignupInputValue.setHint("" + bean.getDesc());
                } else {
                    // Without a desc, two field names get fixed prompts, and any other name gets a
                    // prompt built from the name itself; for example, a name "Age" yields
                    // "请输入Age".
                    if ("姓名".equals(bean.getName())) {
                        inputHolder.etSignupInputValue.setHint("请填写参赛者真实姓名");
                    } else if ("手机".equals(bean.getName())) {
                        inputHolder.etSignupInputValue.setHint("请填写手机号码");
                    } else {
                        inputHolder.etSignupInputValue.setHint("请输入" + bean.getName());
                    }
                }

                // The watcher attached by the previous binding is kept in the view tag. It must be
                // removed before setText below; otherwise filling in this bean's text would fire
                // the old watcher and report it to the old row's position, and watchers would pile
                // up on a recycled EditText.
                if (inputHolder.etSignupInputValue.getTag() instanceof TextWatcher) {
                    inputHolder.etSignupInputValue.removeTextChangedListener((TextWatcher) inputHolder.etSignupInputValue.getTag());
                }


                // Writes the stored input before the new watcher is attached, so filling the box
                // does not call iInputFinish.
                if (!TextUtils.isEmpty(bean.getInputName())) {
                    inputHolder.etSignupInputValue.setText("" + bean.getInputName());
                } else {
                    inputHolder.etSignupInputValue.setText("");
                    if (type == Type.MULTI_SHOW) {
                        inputHolder.etSignupInputValue.setHint("");
                    }
                }
                // Only afterTextChanged acts. Every edit, including clearing the box, sends the
                // full current text and this row's position to iInputFinish.
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (iInputFinish != null) {
                            iInputFinish.doAction(editable.toString(), position);
                        }
                    }
                };
                inputHolder.etSignupInputValue.addTextChangedListener(textWatcher);
                // Stored in the tag so the next binding of this holder can find and remove it.
                inputHolder.etSignupInputValue.setTag(textWatcher);
            } else if (holder instanceof PicViewHolder) {
                PicViewHolder picHolder = (PicViewHolder) holder;
                picHolder.tvSignupPicKey.setText(bean.getName());

                // MULTI_SHOW hides the choose-picture label and drops its listener. Other modes
                // show the label with the desc or a default prompt, and a tap sends bean.getText()
                // and the position to iPicFinish.
                if (type == Type.MULTI_SHOW) {
                    picHolder.tvSignupPicChoice.setHint("");
                    picHolder.tvSignupPicChoice.setVisibility(View.GONE);
                    picHolder.tvSignupPicChoice.setOnClickListener(null);
                } else {
                    if (!TextUtils.isEmpty(bean.getDesc())) {
                        picHolder.tvSignupPicChoice.setHint("" + bean.getDesc());
                    } else {
                        picHolder.tvSignupPicChoice.setHint("请选择图片");
                    }
                    picHolder.tvSignupPicChoice.setVisibility(View.VISIBLE);
                    // The text is cleared so that only the hint shows on the label.
                    picHolder.tvSignupPicChoice.setText("");
                    picHolder.tvSignupPicChoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (iPicFinish != null) {
                                iPicFinish.doAction(bean.getText(), position);
                            }
                        }
                    });
                }


                // A non-empty picPath shows the thumbnail; an empty or null one hides it.
                if (!TextUtils.isEmpty(bean.getPicPath())) {


                    if (type == Type.MULTI_SHOW||type == Type.MULTIMODIFY) {
                        if (bean.getPicPath() != null) {
                            picHolder.rlSignupPicSelect.setVisibility(View.VISIBLE);
                            // Paths starting with "http" are loaded as URLs with a placeholder,
                            // and anything else is treated as a local file path.
                            if (bean.getPicPath().startsWith("http")) {
                                PicassoUtil.loadImageCenterCropDefaultPlaceholder(
                                        bean.getPicPath(),
                                        picHolder.ivSignupPicSelect);
                            } else {
                                PicassoUtil.loadImageCenterCrop(new File(bean.getPicPath()), picHolder.ivSignupPicSelect);
                            }
                        } else {
                            picHolder.rlSignupPicSelect.setVisibility(View.GONE);
                        }
                    }
                    // Tapping the thumbnail opens CustomPicPreViewActivity with a one-item
                    // photo_list holding this path and CurPosition set to 1. The local list
                    // shadows the adapter's field, which stays unchanged.
                    picHolder.rlSignupPicSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(bean.getPicPath());
                            Intent intent = new Intent(context, CustomPicPreViewActivity.class);
                            intent.putStringArrayListExtra("photo_list", list);
                            intent.putExtra("CurPosition", 1);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    // Hidden when there is no path, so a recycled holder does not keep a previous
                    // row's thumbnail visible.
                    picHolder.rlSignupPicSelect.setVisibility(View.GONE);
                }

            }
        }
    }


    @Override
    public int getItemCount() {
        // list must not be null, since its size is read directly.
        return list.size();
    }

    public void setiActionFinish(IActionFinish iActionFinish) {
        this.iActionFinish = iActionFinish;
    }

    /**
     * The listeners read these fields at tap or edit time, so a callback set after rows are bound
     * is still used by those rows.
     */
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

    /**
     * The fields are not private because the matching ViewBinder class in this package assigns
     * them directly.
     */
    class SelectViewHolder extends FatherViewHolder {

        @Bind(R.id.tv_signup_select_key)
        TextView tvSignupSelectKey;
        @Bind(R.id.tv_signup_select_choice)
        TextView tvSignupSelectChoice;
        @Bind(R.id.ll_signup_select_root)
        LinearLayout llSignupSelectRoot;


        public SelectViewHolder(View view) {
            super(view);
        }
    }

    class MultiSelectViewHolder extends FatherViewHolder {

        @Bind(R.id.tv_signup_multi_select_key)
        TextView tvSignupMultiSelectKey;
        @Bind(R.id.tv_signup_multi_select_choice)
        TextView tvSignupMultiSelectChoice;
        @Bind(R.id.ll_signup_multi_select_root)
        LinearLayout llSignupMultiSelectRoot;


        public MultiSelectViewHolder(View view) {
            super(view);
        }
    }
    class MixSelectViewHolder extends FatherViewHolder {

        @Bind(R.id.tv_signup_mix_select_key)
        TextView tvSignupMixSelectKey;
        @Bind(R.id.tv_signup_mix_select_choice)
        TextView tvSignupMixSelectChoice;
        @Bind(R.id.ll_signup_mix_select_root)
        LinearLayout llSignupMixSelectRoot;


        public MixSelectViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The tag of this EditText carries the TextWatcher attached by onBindViewHolder.
     */
    class InputViewHolder extends FatherViewHolder {

        @Bind(R.id.tv_signup_input_key)
        TextView tvSignupInputKey;
        @Bind(R.id.et_signup_input_value)
        EditText etSignupInputValue;
        @Bind(R.id.ll_signup_input_root)
        LinearLayout llSignupInputRoot;


        public InputViewHolder(View view) {
            super(view);
        }
    }

    /**
     * rlSignupPicSelect wraps ivSignupPicSelect and is the part that is shown, hidden and tapped
     * to open the preview.
     */
    class PicViewHolder extends FatherViewHolder {

        @Bind(R.id.tv_signup_pic_key)
        TextView tvSignupPicKey;
        @Bind(R.id.tv_signup_pic_choice)
        TextView tvSignupPicChoice;
        @Bind(R.id.ll_signup_pic_root)
        LinearLayout llSignupPicRoot;
        @Bind(R.id.iv_signup_pic_select)
        ImageView ivSignupPicSelect;
        @Bind(R.id.rl_signup_pic_select)
        RelativeLayout rlSignupPicSelect;

        public PicViewHolder(View view) {
            super(view);
        }
    }

    public Type getType() {
        return type;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old mode until they are
     * rebound; refresh changes the mode and rebinds in one step.
     */
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Only MULTI_SHOW and MULTIMODIFY are read by onBindViewHolder; the other values leave rows
     * unfilled.
     */
    public enum Type {
        INPUT, SHOW, ACTIVITY_INPUT, ACTIVITY_SHOW, MULTI_SHOW,MULTIINPUT,MULTIMODIFY
    }
}
