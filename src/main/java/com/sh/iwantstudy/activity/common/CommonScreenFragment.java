/*
 * Shows one filter group of a screening panel, picked by the tag passed to setData: a grid of
 * option labels, or a page-number input for PAGE. initData must run first. It creates the adapter
 * over the shared mData list, forwards the adapter's selection callbacks to the listener set
 * through setiActionFinish, and caps the page input at the totalPage extra. setData then fills
 * mData and restores an earlier choice from the host activity's intent. The host reads the choice
 * back through getSelectId or getSelectPage, and reset clears it.
 */
package com.sh.iwantstudy.activity.common;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.ScreenCommonAdapter;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CommonScreenFragment extends SeniorBaseFragment {

    @Bind(R.id.tv_common_screen_title)
    TextView tvCommonScreenTitle;
    @Bind(R.id.rv_common_screen)
    RecyclerView rvCommonScreen;
    @Bind(R.id.et_common_screen_input)
    EditText etCommonScreenInput;
    @Bind(R.id.tv_common_screen_page)
    TextView tvCommonScreenPage;
    @Bind(R.id.ll_common_screen_jump)
    LinearLayout llCommonScreenJump;

    private String Tag;

    public static final String TIME = "TIME";
    public static final String PINGFEN = "PINGFEN";
    public static final String DIANPING = "DIANPING";
    public static final String HX_CORE = "HX_CORE";
    public static final String VIP = "VIP";
    public static final String TOUPIAO = "TOUPIAO";
    public static final String PAGE = "PAGE";

    private IActionFinish iActionFinish;

    /**
     * Shared with the adapter and only ever appended to, so calling setData twice repeats the
     * labels.
     */
    private List<String> mData = new ArrayList<>();
    private ScreenCommonAdapter<String> screenCommonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_screen;
    }

    @Override
    protected void initData() {
        screenCommonAdapter = new ScreenCommonAdapter<>(getActivity(), mData);
        // Three columns by default; the single-option groups in setData switch this to one.
        rvCommonScreen.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        rvCommonScreen.setAdapter(screenCommonAdapter);

        // The relay reads the field at callback time, so setiActionFinish can be called before or
        // after initData.
        screenCommonAdapter.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String message, int position) {
                if (iActionFinish != null) {
                    iActionFinish.doAction(message, position);
                }
            }
        });

        // Stays 0 if the extra is missing, and then any positive page typed in is reset to "0".
        int totalPage = getActivity().getIntent().getIntExtra("totalPage", 0);

        etCommonScreenInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // With totalPage 10, typing 15 shows a toast and sets the text to "10"; that
                    // setText runs this watcher again, and "10" passes the check.
                    if (Integer.parseInt(s.toString()) > totalPage) {
                        ToastMgr.show("目前最大页数为" + totalPage);
                        etCommonScreenInput.setText("" + totalPage);
                    }
                }
            }
        });
    }

    /**
     * PINGFEN,TIME,DIANPING,HX_CORE,TOUPIAO,PAGE,VIP
     */
    public void setData(String Tag) {
        // Needs initData to have run, since it uses the adapter and the bound views.
        if (Tag.equals(TIME)) {
            tvCommonScreenTitle.setText("时间");
            mData.add("18年11月");
            mData.add("18年12月");
            mData.add("19年1月");
            mData.add("19年2月");
            mData.add("19年3月");
            mData.add("19年4月");
            String date = getActivity().getIntent().getStringExtra("date");
            Log.e("5151STUDY", "date:" + date);
            // The matching index in Constant.timeArr is used as the selected position in mData, so
            // the two lists are assumed to be in the same order; with no match, no option is
            // preselected.
            for (int i = 0; i < Constant.timeArr.length; i++) {
                if (Constant.timeArr[i].equals(date)) {
                    screenCommonAdapter.refresh(getActivity(), mData, i);
                    break;
                }
            }
        } else if (Tag.equals(PINGFEN)) {
            tvCommonScreenTitle.setText("评分");
            mData.add("有评委评分的");
            mData.add("没评委评分的");
            mData.add("我评分过的");
            mData.add("我没评分过的");
            mData.add("不足2评委分");
            int type = getActivity().getIntent().getIntExtra("pf", 0);
            // Intent values are one-based with 0 meaning none, so pf=1 selects the first label at
            // index 0.
            if (type > 0) {
                screenCommonAdapter.refresh(getActivity(), mData, type - 1);
            }
        } else if (Tag.equals(DIANPING)) {
            tvCommonScreenTitle.setText("点评");
            mData.add("有人点评过的");
            mData.add("没人点评过的");
            mData.add("我点评过的");
            mData.add("我没点评过的");
            int dp = getActivity().getIntent().getIntExtra("dp", 0);
            if (dp > 0) {
                screenCommonAdapter.refresh(getActivity(), mData, dp - 1);
            }
        } else if (Tag.equals(HX_CORE)) {
            tvCommonScreenTitle.setText("用户");
            mData.add("核心用户");
            // One column, since this group has a single option.
            rvCommonScreen.setLayoutManager(new FullyGridLayoutManager(getActivity(), 1));
            int hx = getActivity().getIntent().getIntExtra("hx", 0);
            if (hx > 0) {
                screenCommonAdapter.refresh(getActivity(), mData, hx - 1);
            }
        } else if (Tag.equals(TOUPIAO)) {
            tvCommonScreenTitle.setText("投票");
            mData.add("高于25票");
            rvCommonScreen.setLayoutManager(new FullyGridLayoutManager(getActivity(), 1));
            int vote = getActivity().getIntent().getIntExtra("tp", 0);
            if (vote > 0) {
                screenCommonAdapter.refresh(getActivity(), mData, vote - 1);
            }
        } else if (Tag.equals(PAGE)) {
            // PAGE shows only the jump row and adds no labels to the grid.
            llCommonScreenJump.setVisibility(View.VISIBLE);
        } else if (Tag.equals(VIP)) {
            tvCommonScreenTitle.setText("会员");
            mData.add("会员");
            rvCommonScreen.setLayoutManager(new FullyGridLayoutManager(getActivity(), 1));
            int vip = getActivity().getIntent().getIntExtra("hx", 0);
            if (vip > 0) {
                screenCommonAdapter.refresh(getActivity(), mData, vip - 2);
            }
        }
    }

    public int getSelectId() {
        // Returns whatever the adapter reports as the current selection.
        return screenCommonAdapter.getSelectId();
    }

    public int getSelectPage() {
        // Returns 0 when the input is empty, otherwise the typed number, which the watcher keeps
        // at or below totalPage.
        if (!TextUtils.isEmpty(etCommonScreenInput.getText())) {
            return Integer.parseInt(etCommonScreenInput.getText().toString());
        } else return 0;
    }

    /**
     * Clears the typed page, puts the page label back to "1" and clears the adapter's selection.
     */
    public void reset() {
        etCommonScreenInput.setText("");
        tvCommonScreenPage.setText("1");
        screenCommonAdapter.reset();
    }

    /**
     * Receives the adapter's selection events through the relay set up in initData.
     */
    public void setiActionFinish(IActionFinish iActionFinish) {
        this.iActionFinish = iActionFinish;
    }
}
