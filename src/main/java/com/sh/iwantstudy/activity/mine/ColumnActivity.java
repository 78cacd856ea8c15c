/*
 * Lets the user pick tags and set their order. The mode in the "TAG" extra decides the title,
 * which passed-in list seeds the chosen tags, and what saving does. Studying and teaching modes
 * send the ids to the server. Completion mode hands the tags and ids straight back to the caller.
 * Tags loaded from the server appear as one grid per group. Tapping a tag toggles it in
 * mLevel1Choose, which also backs the draggable list, so dragging changes the order that gets
 * saved. Server replies arrive in setData, setUserStudyTags, setUserTeachTags and setErrorData.
 */
package com.sh.iwantstudy.activity.mine;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.adpater.EditColumnAdapter;
import com.sh.iwantstudy.adpater.PostTypeDragRecyclerAdapter;
import com.sh.iwantstudy.bean.ListTagsBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.iview.IMineTagsView;
import com.sh.iwantstudy.listener.ITagFinish;
import com.sh.iwantstudy.presenter.MineTagsPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.RoundView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColumnActivity extends BaseActivity implements IMineTagsView {
    /**
     * The three mode values accepted in the "TAG" extra.
     */
    public static final String TYPE_STUDYING = "studying";
    public static final String TYPE_TEACHING = "teaching";
    public static final String TYPE_COMPLETE = "completeInformation";

    NavigationBar navbar;
    LinearLayout llEditcolmnRoot;
    LinearLayout llEditcolmnAddition;
    SwipeMenuRecyclerView scvEditcolumnDrag;
    ScrollView svEditColumn;

    private TextView tvEditcolumnCommon;
    private NoScrollingGridView ngvEditcolumnCommon;
    private String mTag;
    /**
     * The chosen tags, in display and save order. init replaces this list with the one from the
     * intent and gives it to the drag adapter. Toggles and drag swaps then change it in place
     * before the adapter is refreshed or notified.
     */
    private List<TagsBean> mLevel1Choose = new ArrayList<>();
    private PostTypeDragRecyclerAdapter mDragChooseAdapter;
    private MineTagsPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_column;
    }

    @Override
    protected void init() {
        // Asks the scroll view's parents not to intercept its touch events.
        svEditColumn.requestDisallowInterceptTouchEvent(true);
        mTag = getIntent().getStringExtra("TAG");
        // Completion mode shares studying mode's title and its "studyingTags" extra.
        if (TYPE_STUDYING.equals(mTag) || TYPE_COMPLETE.equals(mTag)) {
            navbar.setTitle("兴趣");
            mLevel1Choose = (List<TagsBean>) getIntent().getSerializableExtra("studyingTags");
        } else if (TYPE_TEACHING.equals(mTag)) {
            navbar.setTitle("选择科目");
            mLevel1Choose = (List<TagsBean>) getIntent().getSerializableExtra("teachingTags");
        }

        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The token is read again on each press. An empty selection shows a toast. Otherwise the
        // ids are copied in their current order; for example, chosen tags with ids 5 then 2 give
        // {5, 2}.
        navbar.setRightListener("保存", view -> {
            mPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            if (mDragChooseAdapter.getList() == null || mDragChooseAdapter.getList().size() <= 0) {
                ToastMgr.show("请选择!");
            } else {
                int[] datas = new int[mDragChooseAdapter.getList().size()];
                for (int i = 0; i < mDragChooseAdapter.getList().size(); i++) {
                    datas[i] = mDragChooseAdapter.getList().get(i).getId();
                }
                Map<String, Object> map = new HashMap<>();
                // Studying and teaching modes send the ids under different body keys with
                // different actions, and the replies arrive in setUserStudyTags or
                // setUserTeachTags. Completion mode skips the server and returns both the tag
                // objects and the ids.
                if (TYPE_STUDYING.equals(mTag)) {
                    map.put("studyingTagIds", datas);
                    mPresenter.setBody1(map);
                    mPresenter.performAction("userStudy");
                } else if (TYPE_TEACHING.equals(mTag)) {
                    map.put("teachingTagIds", datas);
                    mPresenter.setBody1(map);
                    mPresenter.performAction("userTeach");
                } else if (TYPE_COMPLETE.equals(mTag)) {
                    Intent intent = new Intent();
                    intent.putExtra("studyingTags", (Serializable) mLevel1Choose);
                    intent.putExtra("studyingTagIds", datas);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });


        // The drag adapter shows mLevel1Choose in a 4-column grid. A long press starts a drag, and
        // onItemMoveListener keeps the list in step.
        mDragChooseAdapter = new PostTypeDragRecyclerAdapter(this, mLevel1Choose, false);
        scvEditcolumnDrag.setAdapter(mDragChooseAdapter);
        scvEditcolumnDrag.setLayoutManager(new GridLayoutManager(this, 4));// 布局管理器。
        scvEditcolumnDrag.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画。
        scvEditcolumnDrag.setLongPressDragEnabled(true);// 开启拖拽。
        scvEditcolumnDrag.setOnItemMoveListener(onItemMoveListener);
        mDragChooseAdapter.setCanDrag(true);

        // The presenter is created after the save listener is set; the listener only uses it once
        // pressed. The call with no arguments loads the tag groups, which arrive in setData.
        mPresenter = new MineTagsPresenter(this);
        mPresenter.performAction();
    }

    @Override
    public void setData(Object o) {
        // Builds one grid per tag group. Outside teaching mode, an extra grid of the top-level
        // tags with level 0 comes first. Each top-level tag's second-level tags then get a grid
        // with level i + 1. For example, 3 groups in studying mode give 4 grids at levels 0, 1, 2
        // and 3; in teaching mode they give 3 grids at levels 1, 2 and 3.
        ResultBean resultBean = (ResultBean) o;
        List<TagsBean> list = ((ListTagsBean) resultBean.getData()).getTags();
        if (list != null && list.size() > 0) {
            if (!TYPE_TEACHING.equals(mTag))
                genEditType("栏目类别", list, 0);
            for (int i = 0; i < list.size(); i++) {
                genEditType(list.get(i).getName(), list.get(i).getSecondTags(), i + 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Destroys the presenter only if one was created.
        if (mPresenter != null)
            mPresenter.destroy();
    }

    @Override
    public void setUserStudyTags(Object o) {
        // The reply to "userStudy". The caller gets the studying tags from the response, not the
        // local list, and the screen closes.
        ResultBean resultBean = (ResultBean) o;
        Intent intent = new Intent();
        intent.putExtra("studyingTags", (Serializable) ((UserDetailBean) resultBean.getData()).getStudyingTags());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setUserTeachTags(Object o) {
        // The same for "userTeach", returning the teaching tags under "teachingTags".
        ResultBean resultBean = (ResultBean) o;
        Intent intent = new Intent();
        intent.putExtra("teachingTags", (Serializable) ((UserDetailBean) resultBean.getData()).getTeachingTags());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setUserTeseTags(Object o) {
    }


    /**
     * Swaps the two positions in the chosen list and then notifies the adapter, so the saved order
     * matches what is shown. Returning true accepts the move.
     */
    private OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            Collections.swap(mLevel1Choose, fromPosition, toPosition);
            mDragChooseAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
        }
    };

    /**
     * Inflates one section, sets its level marker and title, fills a 4-column grid with the given
     * tags, and appends it to llEditcolmnAddition. The two view fields are overwritten on each
     * call, so afterwards they point at the last section.
     */
    private void genEditType(String title, List<TagsBean> data, int flag) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_editcolumn, null);//设置显示的view 就是说你要显示什么
        RoundView rvFlag = (RoundView) view.findViewById(R.id.rv_editcolumn_flag);
        rvFlag.setLevel(flag);
        tvEditcolumnCommon = (TextView) view.findViewById(R.id.tv_editcolumn_common);
        ngvEditcolumnCommon = (NoScrollingGridView) view.findViewById(R.id.ngv_editcolumn_common);

        llEditcolmnAddition.addView(view);//显示
        tvEditcolumnCommon.setText(title);
        EditColumnAdapter mGridAdapter = new EditColumnAdapter(this, data);
        ngvEditcolumnCommon.setAdapter(mGridAdapter);
        ngvEditcolumnCommon.setNumColumns(4);
        mGridAdapter.setiTagFinish(new ITagFinish() {
            @Override
            public void doAction(int id, String name, int position) {
                // a tag already chosen is removed again, otherwise it is added
                for (int i = 0; i < mLevel1Choose.size(); i++) {
                    // Tags are matched by name, not id. The first match is removed and the method
                    // returns. Otherwise a new TagsBean with just the id and name is appended at
                    // the end and marked selected.
                    if (mLevel1Choose.get(i).getName().equals(name)) {
                        mLevel1Choose.remove(i);
                        mDragChooseAdapter.refresh(ColumnActivity.this, mLevel1Choose, false);
                        return;
                    }
                }

                TagsBean tagsBean = new TagsBean();
                tagsBean.setId(id);
                tagsBean.setName(name);
                mLevel1Choose.add(tagsBean);
                mDragChooseAdapter.refresh(ColumnActivity.this, mLevel1Choose, false);
                mDragChooseAdapter.setSelectedItem(position);
            }
        });
    }

    @Override
    public void setErrorData(Object errorBean) {
        // A null message shows nothing. The fixed session string leads to showTokenInvalid; any
        // other message is shown as a toast.
        String msg = (String) errorBean;
        if (msg != null) {
            if ("用户Session已过期，请您重新登录".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the calls in onPause.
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
