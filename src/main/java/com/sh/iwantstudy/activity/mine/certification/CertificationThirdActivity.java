/*
 * Shows and edits a teacher's list of experiences, either as step three of the certification flow
 * or as a standalone editor when the "TAG" extra is present. The list starts from the experiences
 * in the "userDetail" extra. Adding and editing go through AddExperienceActivity for a result, and
 * clickPosition remembers which row an edit result belongs to. The right button serializes the
 * adapter's list to JSON and sends it through CertificationPresenter. Its success callback,
 * setData, either returns the saved detail to the caller or opens step four.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.adpater.ExperienceRecyclerAdapter;
import com.sh.iwantstudy.bean.ExperienceBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.iview.ICertificationView;
import com.sh.iwantstudy.presenter.CertificationPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificationThirdActivity extends BaseActivity implements ExperienceRecyclerAdapter.OnItemEditClickListener, ICertificationView {

    NavigationBar mNavbar;
    RecyclerView mRecyclerExperience;
    private static final String TAG = "CertificationThird";
    private ExperienceRecyclerAdapter mAdapter;
    private List<ExperienceBean> mData;
    /**
     * Holds -1 until an edit click. Edit and delete results are applied at this position, so it
     * must be set before REQUEST_EDIT is started.
     */
    private int clickPosition = -1;
    public static final int REQUEST_ADD = 1;
    public static final int REQUEST_EDIT = 2;
    private CertificationPresenter mPresenter;
    private UserDetailBean mUserDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificationthird;
    }

    @Override
    protected void init() {
        // Both modes run the same save code and differ only in title and button label; setData
        // decides what happens after a successful save.
        if (getIntent().getStringExtra("TAG") != null) {
            mNavbar.setTitle("编辑经历");
            mNavbar.setRightListener("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter.getItemCount() < 1) {
                        ToastMgr.show("必须至少有一项经历");
                    } else {
                        Map<String, String> body = new HashMap<>();
                        List<ExperienceBean> data = mAdapter.getData();
                        // The Gson output is reshaped before sending: each two-character escaped
                        // newline inside text values is removed, and every double quote gets a
                        // backslash, so [{"a":"b"}] is sent as [{\"a\":\"b\"}].
                        body.put("experiences", new Gson().toJson(data).replace("\\n", "").replace("\"", "\\\""));
                        mPresenter.setBody(body);
                        mPresenter.performAction();
                    }
                }
            });
        } else {
            mNavbar.setTitle("个人经历（3/4）");
            mNavbar.setRightListener("下一步", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter.getItemCount() < 1) {
                        ToastMgr.show("必须至少有一项经历");
                    } else {
                        Map<String, String> body = new HashMap<>();
                        List<ExperienceBean> data = mAdapter.getData();
                        body.put("experiences", new Gson().toJson(data).replace("\\n", "").replace("\"", "\\\""));
                        mPresenter.setBody(body);
                        mPresenter.performAction();
                    }
                }
            });
        }
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUserDetail = (UserDetailBean) getIntent().getSerializableExtra("userDetail");
        // The presenter and adapter are created only when a "userDetail" extra was passed.
        if (mUserDetail != null) {
            mPresenter = new CertificationPresenter(this);
            mPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            // The third argument reverses the layout, so adapter position 0 is drawn at the bottom
            // of the list.
            mRecyclerExperience.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
            mData = new ArrayList<>();
            mAdapter = new ExperienceRecyclerAdapter(this, mData);
            mAdapter.setOnItemEditClickListener(this);
            mRecyclerExperience.setAdapter(mAdapter);
            List<ExperienceBean> experienceList = mUserDetail.getExperienceList();
            if (experienceList != null && experienceList.size() > 0) {
                mAdapter.addAll(experienceList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    public void onClick() {
        startActivityForResult(new Intent(CertificationThirdActivity.this, AddExperienceActivity.class), REQUEST_ADD);
    }

    @Override
    public void onEditClick(int position, ExperienceBean bean) {
        clickPosition = position;
        Log.d(TAG, "onEditClick: " + clickPosition);
        Intent intent = new Intent(this, AddExperienceActivity.class);
        intent.putExtra("experience", bean);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned extra is read only on RESULT_OK; any other result code leaves the list
        // unchanged.
        if (requestCode == REQUEST_ADD) {
            if (resultCode == RESULT_OK) {
                ExperienceBean experience = (ExperienceBean) data.getSerializableExtra("experience");
                mAdapter.addFirst(experience);
            }
        } else if (requestCode == REQUEST_EDIT) {
            if (resultCode == RESULT_OK) {
                ExperienceBean experience = (ExperienceBean) data.getSerializableExtra("experience");
                mAdapter.change(experience, clickPosition);
            } else if (resultCode == Config.RESULT_DELETE) {
                mAdapter.remove(clickPosition);
            }
        }
    }

    @Override
    public void setData(Object state) {
        // The presenter's success value is taken as a ResultBean that wraps the updated
        // UserDetailBean.
        ResultBean resultBean = (ResultBean) state;
        UserDetailBean userDetailBean = (UserDetailBean) resultBean.getData();
        // Editor mode returns a result and closes. Step mode passes the saved detail on to step 4.
        if (getIntent().getStringExtra("TAG") != null) {
            Intent intent = new Intent();
            intent.putExtra("userDetail", userDetailBean);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, CertificationForthActivity.class);
            intent.putExtra("userDetail", userDetailBean);
            startActivity(intent);
        }
    }

    @Override
    public void setErrorData(Object error) {
        String msg = (String) error;
        if (!TextUtils.isEmpty(msg)) {
            if ("用户Session已过期，请您重新登录".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }

    @Override
    protected void onResume() {
        // The analytics sessions started here are paused in onPause, so the two calls must stay
        // paired.
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

}
