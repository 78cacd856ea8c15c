/*
 * Shows the stored result of a match sign-up. init reads the intent extras, shows the loading
 * dialog, asks the presenter for the match info when an evaluateId was passed, and attaches three
 * display adapters for player fields, parent fields and order rows. The presenter answers through
 * setNewMatchInfo, which fills those lists from MapData and keeps the values that onClick later
 * forwards to MatchUploadWorksActivity, or through setErrorData. The upload screen is started with
 * request code 12; when it returns RESULT_OK this screen also finishes with RESULT_OK, and leaving
 * by the back key or the bar reports RESULT_OK too.
 */
package com.sh.iwantstudy.activity.matchnew;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.matchactivity.MatchUploadWorksActivity;
import com.sh.iwantstudy.adpater.SignUpNewRecyclerAdapter;
import com.sh.iwantstudy.bean.EvaluateApplyWorkBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.OrderBean;
import com.sh.iwantstudy.bean.SignUpBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.newmatch.NewMatchInfoContract;
import com.sh.iwantstudy.contract.newmatch.NewMatchInfoModel;
import com.sh.iwantstudy.contract.newmatch.NewMatchInfoPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 历史评测报名结果信息
 */
public class NewMatchResultActivity extends SeniorBaseActivity<NewMatchInfoPresenter, NewMatchInfoModel> implements NewMatchInfoContract.View {

    /**
     * Filled in by NewMatchResultActivity$$ViewBinder.bind and nulled by its unbind; this class
     * itself never assigns these view fields.
     */
    TextView tvMatchresultInfo;
    NFRecyclerView rvMatchresultInfo;
    NFRecyclerView rvMatchresultOrderinfo;
    LinearLayout llMatchresultPayinfo;
    RelativeLayout rlMatchresultUpload;
    NavigationBar navbar;
    TextView tvMatchresultUpload;
    NFRecyclerView rvMatchresultParents;
    LinearLayout llMatchresultParentsinfo;
    TextView tvMatchresultEavalue;
    TextView tvMatchresultIdvalue;
    TextView tvMatchresultOrgValue;

    /**
     * Stays 0 when the intent carries no evaluateId extra, and 0 means init sends no info request
     * at all.
     */
    private long evaluateId = 0;
    /**
     * Mostly values copied from MapData in setNewMatchInfo; uploadType, the apply ids, bigNotice,
     * fullName, isFirst and isHeadPicUrl go out as extras in onClick and keep their defaults
     * (null, 0, false) until a reply with state OK or UNPAID is handled.
     */
    private String uploadType;
    private long evaluateApplyId, evaluateApplyWorkId;
    private String parenetText;
    private boolean isFirst;
    private String fullName;
    private String text;
    private String ifNeedPay;
    private String bigNotice;
    private String mReferenceName;
    private String isHeadPicUrl;


    private SignUpNewRecyclerAdapter playerShowAdapter;
    /**
     * Each list is handed to its adapter in init and then changed in place by setNewMatchInfo,
     * which calls refresh afterwards so the adapter redraws it.
     */
    private List<SignUpBean> playerShowList = new ArrayList<>();
    private SignUpNewRecyclerAdapter parentsShowAdapter;
    private List<SignUpBean> parentsShowList = new ArrayList<>();
    private SignUpNewRecyclerAdapter orderShowAdapter;
    private List<SignUpBean> orderShowList = new ArrayList<>();

    /**
     * Read from the intent in init, may be null, and sent on unchanged with the upload intent.
     */
    private EvaluateApplyWorkBean evaluateApplyWork;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmatchresult;
    }

    @Override
    protected void init() {
        evaluateApplyWork = (EvaluateApplyWorkBean) getIntent().getSerializableExtra("evaluateApplyWork");
        evaluateId = getIntent().getLongExtra("evaluateId", 0);
        mReferenceName = getIntent().getStringExtra("referenceName");
        // The dialog is closed in setNewMatchInfo or setErrorData, whichever the presenter calls.
        loadingDialog.show();
        loadingDialog.setMessage("加载中...");
        if (evaluateId != 0) {
            mPresenter.getNewMatchInfo(evaluateId, PersonalHelper.getInstance(this)
                    .getUserToken());
        }

        // All three adapters are built in SHOW mode with a vertical LinearLayoutManager.
        playerShowAdapter = new SignUpNewRecyclerAdapter(this, playerShowList, SignUpNewRecyclerAdapter.Type.SHOW);
        rvMatchresultInfo.setLayoutManager(new LinearLayoutManager(this));
        rvMatchresultInfo.setAdapter(playerShowAdapter);

        parentsShowAdapter = new SignUpNewRecyclerAdapter(this, parentsShowList, SignUpNewRecyclerAdapter.Type.SHOW);
        rvMatchresultParents.setLayoutManager(new LinearLayoutManager(this));
        rvMatchresultParents.setAdapter(parentsShowAdapter);

        orderShowAdapter = new SignUpNewRecyclerAdapter(this, orderShowList, SignUpNewRecyclerAdapter.Type.SHOW);
        rvMatchresultOrderinfo.setLayoutManager(new LinearLayoutManager(this));
        rvMatchresultOrderinfo.setAdapter(orderShowAdapter);

        navbar.setTitle("比赛报名");
        // Leaving through the navigation bar reports RESULT_OK to the caller, the same result
        // onKeyDown sets for the back key.
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // Sets the pay section from the intent first; setNewMatchInfo applies the same rule again
        // with the server value. Any value other than "Need" or "Needless", including null, leaves
        // the layout's own visibility.
        ifNeedPay = getIntent().getStringExtra("ifNeedPay");
        if ("Need".equals(ifNeedPay)) {
            //显示支付
            llMatchresultPayinfo.setVisibility(View.VISIBLE);
        } else if ("Needless".equals(ifNeedPay)) {
            llMatchresultPayinfo.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the upload screen started with request 12 and returning RESULT_OK closes this
        // screen, passing RESULT_OK on; any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 12) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Bound to the upload row click. Builds the upload intent from the fields that setNewMatchInfo
     * filled, with eType fixed to "BiSai", and waits for its answer under request code 12.
     */
    public void onClick() {
        Intent intent = new Intent(this, MatchUploadWorksActivity.class);
        intent.putExtra("uploadType", uploadType);
        intent.putExtra("evaluateApplyId", evaluateApplyId);
        intent.putExtra("evaluateApplyWorkId", evaluateApplyWorkId);
        intent.putExtra("bigNotice", bigNotice);
        intent.putExtra("eType", "BiSai");
        intent.putExtra("evaluateApplyWork", evaluateApplyWork);
        intent.putExtra("fullName", fullName);
        intent.putExtra("isFirst", isFirst);
        intent.putExtra("isHeadPicUrl", isHeadPicUrl);

        startActivityForResult(intent, 12);
    }

    @Override
    public void setNewMatchInfo(Object o) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // o is cast directly, so the presenter must hand over a MapData; a null reply changes
        // nothing beyond closing the dialog.
        MapData mapData = (MapData) o;

        if (mapData != null) {
            tvMatchresultInfo.setText(mapData.getTitle());
            if (!TextUtils.isEmpty(mapData.getEANumber()))
                tvMatchresultEavalue.setText(mapData.getEANumber());

            // Title and EA number are shown for every state, but any state other than OK or UNPAID
            // returns here, so the lists, the upload row and the values onClick forwards stay as
            // before.
            if (!"OK".equals(mapData.getState()) && !"UNPAID".equals(mapData.getState())) {
                return;
            }
            // text is read as a JSON object whose keys and values are both strings, e.g. {"a":"b"}
            // becomes one row titled a with value b. The player list is rebuilt from scratch:
            // name, phone and group first, each only when non-empty, then one row per JSON entry
            // in the map's iteration order.
            if (!TextUtils.isEmpty(mapData.getText())) {
                String textJson = mapData.getText();
                Gson gson = new Gson();
                //转换成map的
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Map<String, String> map = gson.fromJson(textJson, type);
                playerShowList.clear();
                if (!TextUtils.isEmpty(mapData.getFullName())) {
                    playerShowList.add(new SignUpBean("姓名", mapData.getFullName()));
                }
                if (!TextUtils.isEmpty(mapData.getPhone()))
                    playerShowList.add(new SignUpBean("手机", mapData.getPhone()));
                if (!TextUtils.isEmpty(mapData.getGroupName())) {
                    playerShowList.add(new SignUpBean("分组", mapData.getGroupName()));
                }
                Set<Map.Entry<String, String>> entries = map.entrySet();
                Iterator<Map.Entry<String, String>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    String titles = next.getValue();
                    // The value of the 个人照片 entry is kept as isHeadPicUrl for onClick; it is still
                    // listed as an ordinary row as well.
                    if ("个人照片".equals(next.getKey())) {
                        isHeadPicUrl = next.getValue();
                    }
                    playerShowList.add(new SignUpBean(next.getKey(), next.getValue()));
                }
                playerShowAdapter.refresh(NewMatchResultActivity.this, playerShowList, SignUpNewRecyclerAdapter.Type.SHOW);
            }
            ifNeedPay = mapData.getIfNeedPay();
            text = mapData.getText();
            parenetText = mapData.getParentText();
            fullName = mapData.getFullName();
            isFirst = mapData.isFirst();

            // parentText is parsed the same way; the literal string "null" is treated like an
            // empty value and hides the parent section. Rows are appended to parentsShowList and
            // then the adapter is refreshed.
            if (!TextUtils.isEmpty(mapData.getParentText()) && !"null".equals(mapData.getParentText())) {
                String parentText = mapData.getParentText();
                Gson parentGson = new Gson();
                Type parentType = new TypeToken<Map<String, String>>() {
                }.getType();
                Map<String, String> parentMap = parentGson.fromJson(parentText, parentType);
                Set<Map.Entry<String, String>> parentSet = parentMap.entrySet();
                Iterator<Map.Entry<String, String>> parentIterator = parentSet.iterator();
                while (parentIterator.hasNext()) {
                    Map.Entry<String, String> next = parentIterator.next();
                    String titles = next.getValue();
                    parentsShowList.add(new SignUpBean(next.getKey(), next.getValue()));
                }
                parentsShowAdapter.refresh(NewMatchResultActivity.this, parentsShowList, SignUpNewRecyclerAdapter.Type.SHOW);
                Log.e("parentsShowList", parentsShowList.size() + "");
            } else {
                llMatchresultParentsinfo.setVisibility(View.GONE);
            }
            // With an order, two rows are appended: the price title carrying the total and price
            // description, then the trade number; without one the order adapter is refreshed with
            // the list as it is. Adding "" turns a null price title into the text "null".
            OrderBean order = mapData.getOrder();
            if (order != null) {
                orderShowList.add(new SignUpBean(mapData.getPriceTitle() + "", order.getTotal(), mapData.getPriceDescript()));
                orderShowList.add(new SignUpBean("订单号", order.getOutTradeNo()));
            }
            orderShowAdapter.refresh(this, orderShowList, SignUpNewRecyclerAdapter.Type.SHOW);

            // Falls back to a fixed platform name when the reply names no channel.
            if (mapData.getChannelName() != null) {
                tvMatchresultOrgValue.setText(mapData.getChannelName() + "");
            } else {
                tvMatchresultOrgValue.setText("我要学平台");
            }
            // The ID row shows the logged-in user's id from PersonalHelper, not a value from the
            // reply.
            tvMatchresultIdvalue.setText(PersonalHelper.getInstance(this).getUserId() + "");
            uploadType = mapData.getType();
            bigNotice = mapData.bigNotice;
            evaluateApplyId = mapData.getEvaluateApplyId();
            // Same rule as in init, now with the reply's value, which overrides what the intent
            // set; other values leave the section as it was.
            if ("Need".equals(mapData.getIfNeedPay())) {
                //显示支付
                llMatchresultPayinfo.setVisibility(View.VISIBLE);
            } else if ("Needless".equals(mapData.getIfNeedPay())) {
                llMatchresultPayinfo.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mapData.getTitle())) {
                tvMatchresultInfo.setText(mapData.getTitle());
            }

            // The upload row, and with it onClick, is reachable only when the reply allows
            // uploading work.
            if (mapData.isIfUploadWork()) {
                rlMatchresultUpload.setVisibility(View.VISIBLE);
            } else {
                rlMatchresultUpload.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setErrorData(int state, Object o) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // o must be a String message; state is compared with Config.CODE_TOKEN_INVALID to show the
        // token prompt in place of a toast.
        String msg = (String) o;
        Log.e("errorinfo", state + "|" + msg);
        // 1444: token expired
        if (state == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show(msg);
        }
    }

    /**
     * Empty, like the callbacks after onPause; only setNewMatchInfo and setErrorData change this
     * screen.
     */
    @Override
    public void setUploadTokenData(Object o) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Marks the result OK before the default handling closes the activity on back; other keys
        // pass through untouched.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            setResult(RESULT_OK);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics resume call here has a matching pause call in onPause, so both agents see
        // when this screen is shown and left.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    /**
     * This and the following contract callbacks have empty bodies, so anything the presenter
     * delivers to them has no effect here.
     */
    @Override
    public void setEvaluateResult(Object o) {

    }

    @Override
    public void setCheckOrderNo(Object o) {

    }

    @Override
    public void setModifyEvaluateResult(Object o) {

    }

    @Override
    public void postCheckOrderStatus(Object o) {

    }

    @Override
    public void postWeChatOrder(Object o) {

    }

    @Override
    public void postWeChatQueryStatus(Object o) {

    }

    @Override
    public void postAliQueryStatus(Object o) {

    }

    @Override
    public void postPayResultToAliRSASign(Object o) {

    }

}
