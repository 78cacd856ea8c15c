/*
 * Screen for adding, editing, deleting or only viewing one member of a group registration, with
 * the form itself held in a GroupRegCommonFragment. init reads the apply id, registration data,
 * optional existing member and edit flag from the intent, hands them to the fragment, and wires
 * the confirm bar to save or delete. Saving builds an RxGroupBean from the fragment's field map
 * and posts it through the presenter. The presenter's callbacks either toast an error or return
 * the server's member bean to the caller under SYNC_GROUP_DATA and close the screen.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.google.gson.Gson;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.GroupCommonInfoBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.upload.RxGroupBean;
import com.sh.iwantstudy.contract.matchgroup.GroupCRUDContract;
import com.sh.iwantstudy.contract.matchgroup.GroupCRUDModel;
import com.sh.iwantstudy.contract.matchgroup.GroupCRUDPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.ConfirmBar;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.Map;

public class GroupCRUDActivity extends SeniorBaseActivity<GroupCRUDPresenter, GroupCRUDModel>
        implements GroupCRUDContract.View {

    @Bind(R.id.navbar)
    NavigationBar navbar;
    @Bind(R.id.confirmbar_crud)
    ConfirmBar confirmBarCRUD;
    private GroupRegCommonFragment groupRegCommonFragment;

    /**
     * Copied into every saved bean; it is 0 when the intent lacks the extra.
     */
    private long evaluateApplyId;
    private GroupRegBean crudGroupBean;
    private GroupCommonInfoBean modifyBean;
    private boolean isModify = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_crud;
    }

    @Override
    protected void init() {
        setTheme(R.style.ActionSheetStyleIOS7);
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment must be declared in the layout under this id, since setCRUDData is called
        // on it below without a null check.
        groupRegCommonFragment = (GroupRegCommonFragment) getSupportFragmentManager().findFragmentById(R.id.fg_crud_info);

        evaluateApplyId = getIntent().getLongExtra("evaluateApplyId", 0);
        crudGroupBean = (GroupRegBean) getIntent().getSerializableExtra("data");
        modifyBean = (GroupCommonInfoBean) getIntent().getSerializableExtra("modifyBean");
        isModify = getIntent().getBooleanExtra("isModify", true);

        groupRegCommonFragment.setCRUDData(crudGroupBean, modifyBean, isModify);

        // A null modifyBean means a new member, so only the left button is shown and it is
        // labelled to add.
        if (modifyBean == null) {
            navbar.setTitle("添加团体成员");
            confirmBarCRUD.setRightVisible(View.GONE);
            confirmBarCRUD.setOnLeftClickListener("确认添加", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doAddRequest();
                }
            });
        } else {
            navbar.setTitle("修改团体成员");
            confirmBarCRUD.setOnLeftDrawable(0);
            confirmBarCRUD.setOnLeftClickListener("确认", v -> {
                doAddRequest();
            });

            confirmBarCRUD.setOnRightDrawable(0);
            confirmBarCRUD.setOnRightClickListener("删除", v -> {
                mPresenter.deleteGroupMemberInfo(modifyBean.getId(), PersonalHelper.getInstance(this).getUserToken());
            });
        }
        // Checked last so read-only mode overrides either title set above and hides the whole
        // confirm bar, whether or not modifyBean was given.
        if (!isModify) {
            navbar.setTitle("查看团体成员");
            confirmBarCRUD.setVisibility(View.GONE);
        }
    }


    /**
     * Shared by add and edit, and nothing is sent unless the fragment's input check passes.
     */
    private void doAddRequest() {
        if (groupRegCommonFragment.isCheckInput()) {
            RxGroupBean bean = new RxGroupBean();
            bean.setEvaluateApplyId(evaluateApplyId);

            if (modifyBean != null) {
                // An id of null or 0 leaves the bean's id unset, the same as for an add.
                if (modifyBean.getId() != null && modifyBean.getId() != 0) {
                    bean.setId(modifyBean.getId());
                }
            }

            LinkedHashMap<String, String> teamMap = groupRegCommonFragment.getTeamMap();
            Map<String, String> extraMap = new LinkedHashMap<>();
            if (teamMap != null) {
                // Three fixed labels map to bean fields and all other entries go into extraMap in
                // the fragment's order; for example {姓名: A, 手机: 138, 学校: X} gives fullName A,
                // phone 138 and text {"学校":"X"}.
                for (Map.Entry<String, String> entry : teamMap.entrySet()) {
                    if ("姓名".equals(entry.getKey())) {
                        bean.setFullName(entry.getValue());
                    } else if ("手机".equals(entry.getKey())) {
                        bean.setPhone(entry.getValue());
                    } else if ("分组".equals(entry.getKey())) {
                        bean.setGroupName(entry.getValue());
                    } else {
                        extraMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // Only set when teamMap is non-null; an empty extraMap serializes as {}.
                bean.setText(new Gson().toJson(extraMap));

            }
            mPresenter.postGroupMemberInfo(bean, PersonalHelper.getInstance(this).getUserToken());
        }
    }

    @Override
    public void setErrorData(int mark, Object ob) {
        // Only mark 1400 is shown, as a toast of its message string; other marks and empty
        // messages are ignored.
        if (mark == 1400) {
            String msg = (String) ob;
            if (!TextUtils.isEmpty(msg))
                ToastMgr.show(msg);
        }
    }

    @Override
    public void setPostGroupMemberInfo(GroupCommonInfoBean groupCommonInfoBean) {
        // A null result leaves the screen open with no result set.
        if (groupCommonInfoBean != null) {
            Intent i = new Intent();
            i.putExtra("SYNC_GROUP_DATA", groupCommonInfoBean);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void setDeleteGroupMemberInfo(GroupCommonInfoBean groupCommonInfoBean) {
        // Unlike the save callback, this finishes and sets RESULT_OK even when the returned bean
        // is null.
        Intent i = new Intent();
        i.putExtra("SYNC_GROUP_DATA", groupCommonInfoBean);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause calls so both analytics libraries can time the page session.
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
