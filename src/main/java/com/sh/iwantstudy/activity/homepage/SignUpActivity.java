/*
 * Shows a sign-up form with one input row per label received in the intent, collects each row's
 * entry into a map keyed by its label, and submits the map through SignUpPresenter once every
 * label has a value. init builds the list, adapter and presenter and registers the row callback.
 * onClick checks that the form is complete and hands extId, the user token and the map to the
 * presenter. setActivitySignUp then closes the screen with RESULT_OK, and the other ISignUpView
 * callbacks do nothing here.
 */
package com.sh.iwantstudy.activity.homepage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.utils.ToastMgr;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.adpater.SignUpRecyclerAdapter;
import com.sh.iwantstudy.iview.ISignUpView;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.presenter.SignUpPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NavigationBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SignUpActivity extends BaseActivity implements ISignUpView {
    @Bind(R.id.navbar)
    NavigationBar navbar;
    @Bind(R.id.tv_postdetail_info)
    TextView tvPostdetailInfo;
    @Bind(R.id.rv_signup_content)
    RecyclerView rvSignupContent;
    @Bind(R.id.btn_postdetail_signup)
    Button btnPostdetailSignup;

    /**
     * Labels for the rows, in intent order; it is fixed-size because it wraps the intent array.
     */
    private List<String> list;
    /**
     * Entries keyed by label. A row edited twice keeps only its latest text, so the map's size
     * counts labels filled, not edits.
     */
    private HashMap<String, String> map = new HashMap<>();
    private SignUpRecyclerAdapter adapter;
    private SignUpPresenter signUpPresenter;

    /**
     * Falls back to 0 when the intent carries no extId.
     */
    private int extId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signup;
    }

    @Override
    protected void init() {
        navbar.setTitle("报名");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**字符串数组获取到extras传过来报名字段*/
        String[] currentTag = getIntent().getStringArrayExtra("currentTag");
        /**获取extId*/
        extId = getIntent().getIntExtra("extId",0);

        /**将数组转化成list*/
        list = Arrays.asList(currentTag);
        Log.e("list",""+list.size());
        // The adapter shares this list, so the row positions it reports match the list indices
        // used as keys in doAction.
        adapter = new SignUpRecyclerAdapter(this, list, SignUpRecyclerAdapter.Type.INPUT);
        rvSignupContent.setLayoutManager(new LinearLayoutManager(this));
        rvSignupContent.setAdapter(adapter);
        signUpPresenter = new SignUpPresenter(this);

        // Each finished row reports its text and position, and the position indexes list to get
        // the key. Example: with labels [Name, Phone], row 1 sending "123" gives the map
        // {Phone=123}.
        adapter.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String msg, int position) {
                map.put(list.get(position), msg);
            }
        });
    }

    @OnClick(R.id.btn_postdetail_signup)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_postdetail_signup:
                Log.e("map size",""+map.size());
                // Submission needs one map entry per label. With 3 labels and only 2 filled, the
                // sizes are 2 and 3, so the toast asks for the rest.
                if (map.size() != list.size()) {
                    ToastMgr.show("请在上方所有选项中输入内容");
                } else {
                    // The setters run before performAction so the action sees the extId, token and
                    // map.
                    signUpPresenter.setExtId(extId);
                    signUpPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
                    signUpPresenter.setActivityparams(map);
                    signUpPresenter.performAction();
                    // This toast appears as soon as the action starts, not on success; success is
                    // reported in setActivitySignUp.
                    ToastMgr.show("全部输入完毕");
                }
                break;
        }
    }

    @Override
    public void setActivitySignUp(Object data) {
        ToastMgr.show("报名成功");
        setResult(RESULT_OK);
        finish();
    }

    // ISignUpView callbacks this older screen does not use
    @Override
    public void setSignUpResult(Object object) {
    }

    @Override
    public void setMatchResult(Object object) {
    }

    @Override
    public void setPostHistoryMatch(Object object) {
    }

    @Override
    public void setUploadPicData(Object object) {
    }

    @Override
    public void setUploadVideoData(Object object) {
    }

    @Override
    public void setUploadTokenData(Object object) {
    }

    @Override
    public void setData(Object object) {
    }

    @Override
    public void setErrorData(Object object) {
    }

    /**
     * Unbinding clears the view fields, and the presenter is destroyed last. This relies on init
     * having created the presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        signUpPresenter.destroy();
    }
}
