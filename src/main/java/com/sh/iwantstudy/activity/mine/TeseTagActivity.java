/*
 * Edits the user's list of feature tags. The comma-separated "tese" extra is split into a list,
 * shown in a three-column grid adapter that asks for new tags through onAdd. Saving joins the
 * adapter's list back into a comma-separated string and sends it through the presenter. When the
 * server answers in setUserTeseTags, the returned tags go back to the caller as the "tese" extra
 * and the activity finishes; errors arrive in setErrorData.
 */
package com.sh.iwantstudy.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.adpater.TeseAdapter;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.iview.IMineTagsView;
import com.sh.iwantstudy.presenter.MineTagsPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeseTagActivity extends BaseActivity implements IMineTagsView, TeseAdapter.AddTeseTagListener {
    private static final String TAG = "TeseTagActivity";
    NavigationBar mNavbar;
    NoScrollingGridView mNgvEditcolumnChoose;
    /**
     * Starting tags parsed from the intent and handed to the adapter, whose getList is read on
     * save.
     */
    private List<String> mChooseTags = new ArrayList();
    private TeseAdapter mAdapter;
    private MineTagsPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tesetag;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("特色标签");
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the presenter before leaving, as the success path does.
                mPresenter.destroy();
                finish();
            }
        });
        mNavbar.setRightListener("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = mAdapter.getList();
                StringBuilder sb = new StringBuilder();
                // Appends each entry but the last, each followed by a comma, then removes the
                // final comma; e.g. [a, b, c] gives "a,b," and then "a,b". With one entry or none
                // the string is empty, and an empty "tese" is sent.
                for (int i = 0; i < list.size() - 1; i++) {
                    sb.append(list.get(i));
                    sb.append(",");
                }
                if (sb.length() != 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                Map<String, String> body = new HashMap();
                body.put("tese", sb.toString());
                mPresenter.setBody(body);
                mPresenter.setToken(PersonalHelper.getInstance(TeseTagActivity.this).getUserToken());
                // Runs the "userTese" action with the body and token just set.
                mPresenter.performAction("userTese");
            }
        });
        String tese = getIntent().getStringExtra("tese");
        if (!TextUtils.isEmpty(tese)) {
            // The regex [,] matches a single comma, and split drops trailing empty strings, so
            // "a,b," gives [a, b] while "a,,b" keeps an empty middle tag.
            String[] tags = tese.split("[,]");
            mChooseTags.addAll(Arrays.asList(tags));
        }
        mAdapter = new TeseAdapter(this, mChooseTags, true);
        mNgvEditcolumnChoose.setAdapter(mAdapter);
        mNgvEditcolumnChoose.setNumColumns(3);
        mAdapter.setOnAddTeseTagListener(this);
        // Created last; the click handlers above only read it when tapped, after init has
        // finished.
        mPresenter = new MineTagsPresenter(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void setData(Object obj) {
    }

    @Override
    public void setUserTeseTags(Object obj) {
        ResultBean data = (ResultBean) obj;
        Intent intent = new Intent();
        // The response data is cast to UserDetailBean, and its tese string replaces the caller's
        // copy.
        intent.putExtra("tese", ((UserDetailBean) data.getData()).getTese());
        setResult(RESULT_OK, intent);
        mPresenter.destroy();
        finish();
    }

    @Override
    public void setUserStudyTags(Object object) {

    }

    @Override
    public void setUserTeachTags(Object object) {

    }


    @Override
    public void setErrorData(Object obj) {
        String tag = (String) obj;
        if (!TextUtils.isEmpty(tag)) {
            // This exact server message is routed to the base class's expired-token handling;
            // empty or null messages show nothing.
            if ("用户Session已过期，请您重新登录".equals(tag)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(tag);
            }
        }
    }

    @Override
    public void onAdd() {
        // Inflated without a parent, then used as the content of a dialog styled by MyDialog.
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.layout_add_tags, null);
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(dialog_view);
        dialog.show();
        final EditText mEtDialogContent = (EditText) dialog_view.findViewById(R.id.et_dialog_content);
        Button mBtnDialogCancel = (Button) dialog_view.findViewById(R.id.btn_dialog_cancel);
        Button mBtnDialogConfirm = (Button) dialog_view.findViewById(R.id.btn_dialog_confirm);
        mBtnDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty input and anything over 10 characters, e.g. an 11-character tag
                // shows the length toast and the dialog stays open. Only a valid tag is added to
                // the adapter, and only then does the dialog close.
                if (TextUtils.isEmpty(mEtDialogContent.getText().toString())) {
                    ToastMgr.show("请输入内容");
                } else if (mEtDialogContent.getText().toString().length() > 10) {
                    ToastMgr.show("长度过长");
                } else {
                    mAdapter.add(mEtDialogContent.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        mBtnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so both analytics libraries see the page start and end.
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
