/*
 * Runs the sign-up step of a contest or graded-exam activity. On start it asks the presenter for
 * the user's sign-up state, and the reply in setEvaluateResultWithToken decides whether the two
 * lists show editable label fields or the already-submitted answers. In input mode the adapters
 * report each edit into matchMap and parentsMap. onClick then checks that every label is filled,
 * rebuilds the answers in label order and posts them, and setPostEvaluateResult offers the
 * works-upload screen. Once an application exists, the same button opens that upload screen
 * directly, and a successful return from it closes this screen with RESULT_OK too.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.adpater.SignUpRecyclerAdapter;
import com.sh.iwantstudy.bean.EvaluateApplyBean;
import com.sh.iwantstudy.bean.EvaluateApplyWorkBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.SignUpBean;
import com.sh.iwantstudy.iview.IMatchSignUpView;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.presenter.MatchPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDialog;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 对应界面：竞赛活动中的我要报名界面
 */

public class MatchSignUpActivity extends BaseActivity implements IMatchSignUpView {
    NavigationBar navbar;
    NFRecyclerView rvMatchContent;


    NFRecyclerView rvMatchParents;
    Button btnMatchNextstep;
    LinearLayout llMatchParentsInfo;
    TextView tvMatchInfo;


    private MatchPresenter presenter;
    private long evaluateId;
    private String succText;
    private SignUpRecyclerAdapter matchAdapter;
    private SignUpRecyclerAdapter parentsAdapter;
    /**
     * Labels from the server's labelArray; in input mode row positions index into this list, so
     * the edit callbacks use it to find which label was typed into.
     */
    private List<String> matchList = new ArrayList<>();
    /**
     * Label/value pairs built from an existing application, shown read-only.
     */
    private List<SignUpBean> matchShowList = new ArrayList<>();
    /**
     * Label to non-blank typed text; a label is absent until it holds text, which the completeness
     * check in onClick relies on.
     */
    private LinkedHashMap<String, String> matchMap = new LinkedHashMap<>();
    /**
     * The same three roles as the player fields above, for the parent-information list.
     */
    private List<String> parentsList = new ArrayList<>();
    private LinkedHashMap<String, String> parentsMap = new LinkedHashMap<>();
    private List<SignUpBean> parentsShowList = new ArrayList<>();

    /**
     * Existing application from the fetch; null means the user has not signed up yet, and onClick
     * branches on it.
     */
    private EvaluateApplyBean isSignup;
    private String uploadType;
    /**
     * Id forwarded to the upload screen: taken from the existing application or from the post
     * response, otherwise left at 0.
     */
    private long evaluateApplyId;

    /**
     * Request code for the upload screen, matched in onActivityResult.
     */
    private static final int OPEN_MATCHSIGNUP = 1;//打开比赛注册界面

    private long evaluateApplyWorkId;
    private String bigNotice;
    private String eType;
    private EvaluateApplyWorkBean evaluateApplyWork;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_signup;
    }


    @Override
    protected void init() {
        evaluateApplyWork = (EvaluateApplyWorkBean) getIntent().getSerializableExtra("evaluateApplyWork");
        eType = getIntent().getStringExtra("eType");


        // Any other eType value, or none, keeps the layout's default title and text.
        if (eType != null) {
            if (eType.equals("BiSai")) {
                navbar.setTitle("比赛报名");
                tvMatchInfo.setText("选手资料");
            } else if (eType.equals("PingJi")) {

                navbar.setTitle("模拟考级");
                tvMatchInfo.setText("");
            }
        }

        // Back also reports RESULT_OK, so the caller gets the same result whether the user leaves
        // here or after uploading.
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchSignUpActivity.this.setResult(RESULT_OK);
                MatchSignUpActivity.this.finish();
            }
        });
        // A missing evaluateId becomes 0 and is passed to the presenter as the content id "0".
        evaluateId = getIntent().getLongExtra("evaluateId", 0);
        succText = getIntent().getStringExtra("succText");

        presenter = new MatchPresenter(this);
        presenter.setContentId(evaluateId + "");
        presenter.setToken(PersonalHelper.getInstance(this).getUserToken());
        // The button waits for the fetch, which says whether it submits the labels or opens the works.
        btnMatchNextstep.setEnabled(false);
        presenter.performAction("GET_MATCHRESULT");


        //选手
        matchAdapter = new SignUpRecyclerAdapter(MatchSignUpActivity.this, matchList, SignUpRecyclerAdapter.Type.INPUT);
        //家长
        parentsAdapter = new SignUpRecyclerAdapter(MatchSignUpActivity.this, parentsList, SignUpRecyclerAdapter.Type.INPUT);


        rvMatchContent.setLayoutManager(new LinearLayoutManager(MatchSignUpActivity.this));
        rvMatchContent.setAdapter(matchAdapter);

        rvMatchParents.setLayoutManager(new LinearLayoutManager(MatchSignUpActivity.this));
        rvMatchParents.setAdapter(parentsAdapter);

        // Each edit arrives with its row position; blank or whitespace-only text removes the label
        // so it counts as unfilled, and any other text is stored untrimmed. For example, typing "
        // " into row 0 deletes matchList.get(0) from matchMap.
        matchAdapter.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String obj, int position) {
                if (obj.trim().equals("")) {
                    matchMap.remove(matchList.get(position));
                } else {
                    matchMap.put(matchList.get(position), obj);
                }
            }
        });

        // Mirrors the player callback for the parent rows, keyed by parentsList.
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


    }

    @Override
    public void setData(Object object) {

    }

    @Override
    public void setEvaluateResultWithToken(Object object) {
        MapData mapData = (MapData) object;

        // A null reply leaves the button disabled, so neither click path can run.
        if (mapData != null) {
            isSignup = mapData.evaluateApply;
            uploadType = mapData.uploadType;
            bigNotice = mapData.bigNotice;
            // No application yet: the server's labels become empty input rows. A missing parent
            // label array hides the parent section and leaves parentsList empty, so the parent
            // check in onClick passes with 0 == 0.
            if (mapData.evaluateApply == null) {
                if (mapData.labelArray != null) {
                    matchList.addAll(mapData.labelArray);
                    matchAdapter.refresh(MatchSignUpActivity.this, matchList, SignUpRecyclerAdapter.Type.INPUT);
                }
                if (mapData.parentInfoLabelArray != null) {
                    parentsList.addAll(mapData.parentInfoLabelArray);
                    parentsAdapter.refresh(MatchSignUpActivity.this, parentsList, SignUpRecyclerAdapter.Type.INPUT);
                } else {
                    llMatchParentsInfo.setVisibility(View.GONE);

                }
                btnMatchNextstep.setText("提交");


            } else {

                // Existing application: the stored label/value maps become rows for read-only SHOW
                // mode, in each map's own iteration order; without parent answers the parent
                // section is hidden.
                Map<String, String> map = mapData.evaluateApply.textJson;
                Map<String, String> parentMap = mapData.evaluateApply.parentTextJson;
                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String obj = entry.getValue();
                    matchShowList.add(new SignUpBean(entry.getKey(), entry.getValue()));
                    Log.e("value", obj);
                }

                matchAdapter.refresh(MatchSignUpActivity.this, matchShowList, SignUpRecyclerAdapter.Type.SHOW);
                if (parentMap != null) {
                    Iterator<Map.Entry<String, String>> parentsIterator = parentMap.entrySet().iterator();
                    while (parentsIterator.hasNext()) {
                        Map.Entry<String, String> entry = parentsIterator.next();
                        String obj = entry.getValue();
                        parentsShowList.add(new SignUpBean(entry.getKey(), entry.getValue()));
                        Log.e("value", obj);
                    }
                    parentsAdapter.refresh(MatchSignUpActivity.this, parentsShowList, SignUpRecyclerAdapter.Type.SHOW);
                } else {
                    llMatchParentsInfo.setVisibility(View.GONE);
                }

                // These ids let the button open the upload screen for this application; with no
                // work record, evaluateApplyWorkId stays 0.
                evaluateApplyId = mapData.evaluateApply.id;
                if (mapData.evaluateApplyWork != null) {
                    evaluateApplyWorkId = mapData.evaluateApplyWork.id;
                }

                btnMatchNextstep.setText("我的作品");


            }
            // Enabled only after one of the two modes is set up.
            btnMatchNextstep.setEnabled(true);


        }

    }

    @Override
    public void setPostEvaluateResult(Object object) {
        loadingDialog.dismiss();
        HomeCommonBean homeCommonBean = (HomeCommonBean) object;
        if (homeCommonBean != null) {
            // The response's id becomes the application id forwarded to the upload screen; a null
            // response keeps the previous value.
            evaluateApplyId = homeCommonBean.getId();
        }
        CommonDialog commonDialog = new CommonDialog(MatchSignUpActivity.this, "恭喜您报名提交成功!", succText);
        commonDialog.show();
        // Sends the same extras as the upload branch of onClick under the same request code, so
        // onActivityResult handles both alike.
        commonDialog.setOnNativeClickListenr("上传作品", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //完成后直接到下一个界面上传作品
                //activity加参数 标示上传文件还是文字
                Intent intent = new Intent(MatchSignUpActivity.this, MatchUploadWorksActivity.class);
                intent.putExtra("uploadType", uploadType);
                intent.putExtra("evaluateApplyId", evaluateApplyId);
                intent.putExtra("evaluateApplyWorkId", evaluateApplyWorkId);
                intent.putExtra("bigNotice", bigNotice);
                intent.putExtra("eType", eType);
                intent.putExtra("evaluateApplyWork", evaluateApplyWork);
                startActivityForResult(intent, OPEN_MATCHSIGNUP);

            }
        });

        // Declining the upload still returns RESULT_OK and closes this screen.
        commonDialog.setOnPositiveClickListr("下次再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchSignUpActivity.this.setResult(RESULT_OK);
                MatchSignUpActivity.this.finish();
            }
        });

    }

    @Override
    public void setPostHistoryResult(Object object) {

    }

    @Override
    public void setErrorData(Object object) {
        // An error also ends the loading dialog started by the submit path. The session-expired
        // message routes to the re-login prompt, and any other text is shown as a toast.
        loadingDialog.dismiss();
        String text = (String) object;
        if ("用户Session已过期，请您重新登录".equals(text)) {
            showTokenInvalid();
        } else {
            ToastMgr.show(text);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics agent gets a resume call here and a matching pause call in onPause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, and then the presenter is released.
        ButterKnife.unbind(this);
        presenter.destroy();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_match_nextstep) {
            // isSignup is set only by setEvaluateResultWithToken, which enables the button; null
            // there means no application yet, so a click takes the submit path.
            if (isSignup == null) {
                // With distinct labels, a map equals its list in size only when every label holds
                // non-blank text. For example, 3 labels with 2 filled gives 2 != 3 and shows the
                // player prompt; players are checked before parents.
                if (matchMap.size() != matchList.size()) {
                    ToastMgr.show("请在参赛者所有选项中输入内容");
                } else if (parentsMap.size() != parentsList.size()) {
                    ToastMgr.show("请在家长资料所有选项中输入内容");
                } else {
                    //匹配数据
                    loadingDialog.show();
                    loadingDialog.setMessage("报名中...");

                    // Answers are rebuilt in label order rather than typing order: if row 2 was
                    // filled before row 1, matchMap iterates 2 first, but the posted map lists 1
                    // first.
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    for (int i = 0; i < matchList.size(); i++) {
                        Log.e("map i:", matchMap.get(matchList.get(i)));
                        map.put(matchList.get(i), matchMap.get(matchList.get(i)));
                    }
                    LinkedHashMap<String, String> parentMap = new LinkedHashMap<>();
                    for (int i = 0; i < parentsList.size(); i++) {
                        Log.e("parenrtmap i:", parentsMap.get(parentsList.get(i)));
                        parentMap.put(parentsList.get(i), parentsMap.get(parentsList.get(i)));
                    }

                    // Id and token are set again before the post, together with both answer maps.
                    presenter.setContentId(evaluateId + "");
                    presenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                    presenter.setActivityparams(map);
                    presenter.setParentsParmas(parentMap);
                    presenter.performAction("POST_MATCHRESULT");

                }

            } else {
                //完成后直接到下一个界面上传作品
                //activity加参数 标示上传文件还是文字
                Intent intent = new Intent(MatchSignUpActivity.this, MatchUploadWorksActivity.class);
                intent.putExtra("uploadType", uploadType);
                intent.putExtra("evaluateApplyId", evaluateApplyId);
                intent.putExtra("evaluateApplyWorkId", evaluateApplyWorkId);
                intent.putExtra("bigNotice", bigNotice);
                intent.putExtra("eType", eType);
                intent.putExtra("evaluateApplyWork", evaluateApplyWork);
                startActivityForResult(intent, OPEN_MATCHSIGNUP);

            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful upload screen closes this one with RESULT_OK as well; other results or
        // request codes leave it open.
        if (requestCode == OPEN_MATCHSIGNUP && resultCode == RESULT_OK) {
            MatchSignUpActivity.this.setResult(RESULT_OK);
            MatchSignUpActivity.this.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);


    }
}
