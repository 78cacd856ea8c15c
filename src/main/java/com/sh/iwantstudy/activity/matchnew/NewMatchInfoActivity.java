/*
 * Runs a two-step sign-up form for one evaluation. init reads the ids and the referrer from the
 * intent and asks the presenter for the form. setNewMatchInfo fills the player, parent and fee
 * lists from the MapData answer and enables the next button. onClick checks each step, switches
 * between them and posts the answers. Typed values are kept per label in playerMap and parentsMap
 * through the adapters' IActionFinish callbacks. A successful post opens NewMatchResultActivity,
 * returns RESULT_OK and finishes; the order and payment callbacks do nothing here.
 */
package com.sh.iwantstudy.activity.matchnew;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.NewMatchFeeAdapter;
import com.sh.iwantstudy.adpater.SignUpRecyclerAdapter;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.NewMatchFeeBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.newmatch.NewMatchInfoContract;
import com.sh.iwantstudy.contract.newmatch.NewMatchInfoModel;
import com.sh.iwantstudy.contract.newmatch.NewMatchInfoPresenter;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 历史评测报名表单. Step one fills in the player's and the
 * parents' fields (labelArray / parentInfoLabelArray of evaluates/{id}/singupDetail), step two
 * chooses the fee; confirm posts evaluates/{id}/apply and opens NewMatchResultActivity.
 */
public class NewMatchInfoActivity extends SeniorBaseActivity<NewMatchInfoPresenter, NewMatchInfoModel> implements NewMatchInfoContract.View {

    /**
     * Views of activity_newmatchinfo; nothing in this class assigns them, so they must be set
     * before init runs.
     */
    NavigationBar navbar;
    TextView tvMatchinfoNext;
    RelativeLayout rlMatchinfoNext;
    TextView tvMatchinfoPlayer;
    NFRecyclerView rvMatchinfoPlayer;
    TextView tvMatchinfoParentsinfo;
    LinearLayout llMatchinfoParentsinfo;
    NFRecyclerView rvMatchinfoParents;
    NFRecyclerView rvMatchinfoFee;
    LinearLayout llMatchinfoFee;
    RelativeLayout rlMatchinfoConfirm;
    LinearLayout llMatchinfoBottom;
    RelativeLayout rlMatchinfoLaststep;
    LinearLayout llMatchinfoAdditionlast;
    TextView tvSignupKey;
    EditText etSignupName;
    TextView tvSignupChoice;
    RelativeLayout rlMatchinfoWaiting;
    TextView tvMatchinfoWaiting;
    TextView tvMatchinfoLastStep;
    TextView tvMatchinfoConfirm;

    /**
     * 0 when the intent carries no id; init then loads nothing, and the next button stays
     * disabled.
     */
    private long evaluateId;
    /**
     * Fee chosen by the caller, or 0; it is passed to NewMatchFeeAdapter both when the adapter is
     * built and on every refresh.
     */
    private long chargeId;
    /**
     * Sent with the apply request; referenceName is only shown read-only and forwarded to the
     * result screen.
     */
    private String reference;
    private String referenceName;
    /**
     * Taken from the loaded form and forwarded to the result screen; null until setNewMatchInfo
     * has run.
     */
    private String ifNeedPay;

    private SignUpRecyclerAdapter playerAdapter;
    private SignUpRecyclerAdapter parentsAdapter;
    private NewMatchFeeAdapter feeAdapter;
    /**
     * Labels in the order the server sent them; the adapters hold these same list instances, so
     * they are refilled in place and then refreshed.
     */
    private List<String> playerList = new ArrayList<>();
    private List<String> parentsList = new ArrayList<>();
    private List<NewMatchFeeBean> feeList = new ArrayList<>();
    /**
     * Label to typed text, holding only labels whose text is not blank; the next step compares its
     * size with playerList's size to tell whether every field is filled.
     */
    private LinkedHashMap<String, String> playerMap = new LinkedHashMap<>();
    private LinkedHashMap<String, String> parentsMap = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmatchinfo;
    }

    @Override
    protected void init() {
        // getLongExtra falls back to 0 when the extra is absent, and 0 is the "not given" value
        // tested below.
        evaluateId = getIntent().getLongExtra("evaluateId", 0);
        chargeId = getIntent().getLongExtra("chargeId", 0);
        reference = getIntent().getStringExtra("reference");
        referenceName = getIntent().getStringExtra("referenceName");

        navbar.setTitle("比赛报名");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //推荐人
        tvSignupKey.setText("推荐人");
        // The referrer comes from the intent and can't be edited here; a null or empty name shows
        // an empty field.
        etSignupName.setEnabled(false);
        etSignupName.setText(TextUtils.isEmpty(referenceName) ? "" : referenceName);
        tvSignupChoice.setVisibility(View.GONE);

        playerAdapter = new SignUpRecyclerAdapter(this, playerList, SignUpRecyclerAdapter.Type.INPUT);
        rvMatchinfoPlayer.setLayoutManager(new LinearLayoutManager(this));
        rvMatchinfoPlayer.setAdapter(playerAdapter);
        // The adapter reports a field's text with its position. Blank text removes the label, so a
        // field that was filled and then emptied counts as missing again. For example, typing "  "
        // into the second of three fields leaves the map without that label.
        playerAdapter.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String obj, int position) {
                if (obj.trim().equals("")) {
                    playerMap.remove(playerList.get(position));
                } else {
                    playerMap.put(playerList.get(position), obj);
                }
            }
        });

        parentsAdapter = new SignUpRecyclerAdapter(this, parentsList, SignUpRecyclerAdapter.Type.INPUT);
        rvMatchinfoParents.setLayoutManager(new LinearLayoutManager(this));
        rvMatchinfoParents.setAdapter(parentsAdapter);
        // Same rule for the parents' fields, keyed by parentsList labels.
        parentsAdapter.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String obj, int position) {
                if (obj.trim().equals("")) {
                    parentsMap.remove(parentsList.get(position));
                } else {
                    parentsMap.put(parentsList.get(position), obj);
                }
            }
        });

        feeAdapter = new NewMatchFeeAdapter(this, feeList, NewMatchFeeAdapter.Type.INPUT, chargeId);
        rvMatchinfoFee.setLayoutManager(new LinearLayoutManager(this));
        rvMatchinfoFee.setAdapter(feeAdapter);

        showStep(true);
        // 下一步 waits for the fields of singupDetail; without them the form would pass empty.
        rlMatchinfoNext.setEnabled(false);
        // The waiting row stays hidden for the whole form; its click does nothing.
        rlMatchinfoWaiting.setVisibility(View.GONE);

        // Without an id no request is made, so the form stays empty and the next button stays
        // disabled.
        if (evaluateId != 0) {
            showLoadingDialog(this, "加载中...");
            mPresenter.getNewMatchInfo(evaluateId, PersonalHelper.getInstance(this).getUserToken());
        }
    }

    //第一步填写资料，第二步选择费用
    private void showStep(boolean first) {
        tvMatchinfoPlayer.setVisibility(first ? View.VISIBLE : View.GONE);
        rvMatchinfoPlayer.setVisibility(first ? View.VISIBLE : View.GONE);
        llMatchinfoAdditionlast.setVisibility(first ? View.VISIBLE : View.GONE);
        // The parents block shows only in step one, and only when the server sent parent labels.
        if (first && parentsList.size() > 0) {
            llMatchinfoParentsinfo.setVisibility(View.VISIBLE);
        } else {
            llMatchinfoParentsinfo.setVisibility(View.GONE);
        }
        rlMatchinfoNext.setVisibility(first ? View.VISIBLE : View.GONE);
        // The fee list and the confirm/back bar show only in step two, in place of the next
        // button.
        llMatchinfoFee.setVisibility(first ? View.GONE : View.VISIBLE);
        llMatchinfoBottom.setVisibility(first ? View.GONE : View.VISIBLE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_matchinfo_next:
                rvMatchinfoPlayer.clearFocus();
                rvMatchinfoParents.clearFocus();
                // The player fields are checked before the parents' fields. Step two opens only
                // when both counts match. For example, with 3 player labels and 2 filled, the
                // first toast shows and the form stays on step one.
                if (playerMap.size() != playerList.size()) {
                    ToastMgr.show("请在参赛者所有选项中输入内容");
                } else if (parentsMap.size() != parentsList.size()) {
                    ToastMgr.show("请在家长资料所有选项中输入内容");
                } else {
                    showStep(false);
                }
                break;
            case R.id.rl_matchinfo_laststep:
                showStep(true);
                break;
            case R.id.rl_matchinfo_confirm:
                // A fee must be picked only when there are charges; with an empty list, confirm
                // goes on with whatever getSelectedId() returns.
                if (feeList.size() > 0 && feeAdapter.getSelectedId() == 0) {
                    ToastMgr.show("请选择报名费用");
                    return;
                }
                // The maps are rebuilt in label order, so the request lists fields as the server
                // ordered them, whatever order they were typed in. If labels A and B are filled B
                // first, the request still carries A, then B.
                LinkedHashMap<String, String> textMap = new LinkedHashMap<>();
                for (String label : playerList) {
                    textMap.put(label, playerMap.get(label));
                }
                LinkedHashMap<String, String> parentTextMap = new LinkedHashMap<>();
                for (String label : parentsList) {
                    parentTextMap.put(label, parentsMap.get(label));
                }
                showLoadingDialog(this, "报名中...");
                // The third map is sent empty; each answer goes in textMap or parentTextMap.
                mPresenter.postEvaluateResult(evaluateId + "", PersonalHelper.getInstance(this).getUserToken(),
                        new LinkedHashMap<String, String>(), textMap, parentTextMap, feeAdapter.getSelectedId(), reference);
                break;
            // These ids fall through and do nothing.
            case R.id.rl_matchinfo_waiting:
            case R.id.tv_signup_choice:
                break;
        }
    }

    @Override
    public void setNewMatchInfo(Object bean) {
        dismissDialog();
        // A null answer only closes the loading dialog, so the next button stays disabled.
        MapData mapData = (MapData) bean;
        if (mapData == null) {
            return;
        }
        if (!TextUtils.isEmpty(mapData.getTitle())) {
            navbar.setTitle(mapData.getTitle());
        }
        ifNeedPay = mapData.getIfNeedPay();
        // The lists are cleared and refilled in place; a missing labelArray, parentInfoLabelArray
        // or charges list leaves that part empty.
        playerList.clear();
        if (mapData.labelArray != null) {
            playerList.addAll(mapData.labelArray);
        }
        playerAdapter.refresh(this, playerList, SignUpRecyclerAdapter.Type.INPUT);
        parentsList.clear();
        if (mapData.parentInfoLabelArray != null) {
            parentsList.addAll(mapData.parentInfoLabelArray);
        }
        parentsAdapter.refresh(this, parentsList, SignUpRecyclerAdapter.Type.INPUT);
        feeList.clear();
        if (mapData.getCharges() != null) {
            feeList.addAll(mapData.getCharges());
        }
        feeAdapter.refresh(this, feeList, NewMatchFeeAdapter.Type.INPUT, chargeId);
        // showStep runs again because the parents block depends on the new parentsList.
        showStep(true);
        // The form is only enabled now that its labels are known.
        rlMatchinfoNext.setEnabled(true);
    }

    @Override
    public void setEvaluateResult(Object bean) {
        dismissDialog();
        Intent intent = new Intent(this, NewMatchResultActivity.class);
        intent.putExtra("evaluateId", evaluateId);
        // evaluateApplyWork is passed on unchanged from the intent that opened this screen.
        intent.putExtra("evaluateApplyWork", getIntent().getSerializableExtra("evaluateApplyWork"));
        intent.putExtra("referenceName", referenceName);
        intent.putExtra("ifNeedPay", ifNeedPay);
        startActivity(intent);
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setErrorData(int state, Object o) {
        dismissDialog();
        // An invalid token opens the re-login prompt; any other error's object is shown as the
        // toast text, so it must be a String.
        if (state == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show((String) o);
        }
    }

    /**
     * The order and payment callbacks of the contract are left empty on this screen.
     */
    @Override
    public void postCheckOrderStatus(Object bean) {

    }

    @Override
    public void setUploadTokenData(Object bean) {

    }

    @Override
    public void postPayResultToAliRSASign(Object bean) {

    }

    @Override
    public void postWeChatOrder(Object bean) {

    }

    @Override
    public void setModifyEvaluateResult(Object bean) {

    }

    @Override
    public void setCheckOrderNo(Object bean) {

    }

    @Override
    public void postAliQueryStatus(Object bean) {

    }

    @Override
    public void postWeChatQueryStatus(Object bean) {

    }
}
