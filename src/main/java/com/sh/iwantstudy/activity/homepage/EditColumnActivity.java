/*
 * Screen where the user picks and orders home-page column tags. The current choice arrives as the
 * interestTags intent extra and is shown in a long-press draggable four-column grid. The
 * presenter's default action is started in init, and setData builds one tappable section per tag
 * group; a tap adds or removes that tag in the chosen list. Saving sends the chosen ids in display
 * order through the SET_USERDETAIL action, and a 200 reply returns the first chosen tag as the
 * activity result. The drag listener, the tap handler and the result all work on mLevel1Choose,
 * which is also the list the drag adapter was built with.
 */
package com.sh.iwantstudy.activity.homepage;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.adpater.EditColumnAdapter;
import com.sh.iwantstudy.adpater.PostTypeDragRecyclerAdapter;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.iview.IEditColumnView;
import com.sh.iwantstudy.listener.ITagFinish;
import com.sh.iwantstudy.presenter.EditColumPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.FullyGridLayoutManager;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.RoundView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设置首页栏目
 */
public class EditColumnActivity extends BaseActivity implements IEditColumnView {

    /**
     * Chosen tags in display order. init replaces this empty list with the interestTags extra.
     */
    private List<TagsBean>mLevel1Choose = new ArrayList<>();
    private PostTypeDragRecyclerAdapter mDragChooseAdapter;

    /**
     * These two fields point at the title and grid of the most recently inflated section, because
     * genEditType overwrites them for every section.
     */
    private TextView tvEditcolumnCommon;
    private NoScrollingGridView ngvEditcolumnCommon;
    /**
     * Each drag step swaps two neighbouring positions in mLevel1Choose and notifies the adapter of
     * the move. Returning true accepts the move. Swipe dismiss does nothing.
     */
    private OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            Collections.swap(mLevel1Choose, fromPosition, toPosition);
            mDragChooseAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        @Override
        public void onItemDismiss(int position) {}
    };
    private EditColumPresenter iBasePresenter;
    @Bind(R.id.navbar)
    NavigationBar navbar;
    @Bind(R.id.ll_editcolmn_root)
    LinearLayout llEditcolmnRoot;
    @Bind(R.id.ll_editcolmn_addition)
    LinearLayout llEditcolmnAddition;
    @Bind(R.id.scv_editcolumn_drags)
    SwipeMenuRecyclerView scvEditcolumnDrag;
    @Bind(R.id.sv_editcolumn)
    ScrollView svEditColumn;

    /**
     * Sets up the nav bar and the draggable chosen-tag grid first, and only then creates the
     * presenter. The save listener uses that presenter, but it can only be tapped once init has
     * finished.
     */
    @Override
    protected void init() {
        navbar.setTitle("选择栏目");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navbar.setRightListener("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read when the button is tapped, not once in init.
                iBasePresenter.setToken(PersonalHelper.getInstance(EditColumnActivity.this).getUserToken());
                // Ids are copied in the adapter's current order. For example, chosen ids 5, 2, 9
                // after dragging give chooseIds [5, 2, 9]. A null or empty list shows a toast and
                // sends nothing.
                if (mDragChooseAdapter.getList() != null && mDragChooseAdapter.getList().size()>0) {
                    int[] chooseIds = new int[mDragChooseAdapter.getList().size()];
                    for (int i=0; i<mDragChooseAdapter.getList().size(); i++)
                        chooseIds[i] = mDragChooseAdapter.getList().get(i).getId();
                    iBasePresenter.setIntereseedId(chooseIds);
                    iBasePresenter.performAction("SET_USERDETAIL");
                }
                else
                    ToastMgr.show("请至少选择一个标签");
            }
        });
        // Unchecked cast of the extra. The adapter, the drag listener and the tap handler all work
        // from this list.
        mLevel1Choose = (List<TagsBean>)getIntent().getSerializableExtra("interestTags");
        mDragChooseAdapter = new PostTypeDragRecyclerAdapter(this, mLevel1Choose, false);
        scvEditcolumnDrag.setAdapter(mDragChooseAdapter);
        // Four columns, the same count as each section grid in genEditType.
        scvEditcolumnDrag.setLayoutManager(new FullyGridLayoutManager(this, 4));
        scvEditcolumnDrag.setItemAnimator(new DefaultItemAnimator());
        scvEditcolumnDrag.setLongPressDragEnabled(true);
        scvEditcolumnDrag.setOnItemMoveListener(onItemMoveListener);
        mDragChooseAdapter.setCanDrag(true);
        iBasePresenter = new EditColumPresenter(this);
        iBasePresenter.performAction();
        // Setting any listener makes the root clickable, so taps on it are consumed even though
        // nothing runs.
        llEditcolmnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editcolumn;
    }

    /**
     * Adds a first section titled 栏目类别 holding the top-level tags at level 0. Then it adds one
     * section per top-level tag, holding that tag's second-level tags at levels 1, 2 and so on.
     * For example, three groups give four sections. Each call appends without clearing, and null
     * or empty data adds nothing.
     */
    @Override
    public void setData(Object t) {
        List<TagsBean>tags = (List<TagsBean>)t;
        if (tags != null && tags.size() > 0) {
            genEditType("栏目类别", tags, 0);
            for (int i=0; i<tags.size(); i++)
                genEditType(tags.get(i).getName(), tags.get(i).getSecondTags(), i+1);
        }
    }

    /**
     * Inflates one section, passes the level to its RoundView, and fills a four-column grid with
     * sTags. A tap on a tag toggles it in mLevel1Choose.
     */
    private void genEditType(String name, List<TagsBean>sTags, int level) {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_editcolumn, null);
        RoundView rvFlag = (RoundView)v.findViewById(R.id.rv_editcolumn_flag);
        rvFlag.setLevel(level);
        tvEditcolumnCommon = (TextView)v.findViewById(R.id.tv_editcolumn_common);
        ngvEditcolumnCommon = (NoScrollingGridView)v.findViewById(R.id.ngv_editcolumn_common);
        llEditcolmnAddition.addView(v);
        tvEditcolumnCommon.setText(name);
        EditColumnAdapter editColumAdapter = new EditColumnAdapter(this, sTags);
        ngvEditcolumnCommon.setAdapter(editColumAdapter);
        ngvEditcolumnCommon.setNumColumns(4);
        editColumAdapter.setiTagFinish(new ITagFinish() {
            @Override
            public void doAction(int id, String content, int cur) {
                // Tags are matched by name, not id. If the name is already chosen, the first match
                // is removed and the handler returns. Otherwise a new TagsBean is appended and cur
                // is marked selected. For example, with chosen [A, B], tapping B leaves [A], and
                // tapping C gives [A, B, C].
                for (int i=0; i<mLevel1Choose.size(); i++)
                    if (mLevel1Choose.get(i).getName().equals(content)){
                        mLevel1Choose.remove(i);
                        mDragChooseAdapter.refresh(EditColumnActivity.this, mLevel1Choose, false);
                        return;
                    }
                TagsBean clickTmp = new TagsBean();
                clickTmp.setId(id);
                clickTmp.setName(content);
                mLevel1Choose.add(clickTmp);
                mDragChooseAdapter.refresh(EditColumnActivity.this, mLevel1Choose, false);
                mDragChooseAdapter.setSelectedItem(cur);
            }
        });

    }

    /**
     * Only this exact expired-session text calls showTokenInvalid. Any other non-null message is
     * toasted, and null is ignored.
     */
    @Override
    public void setErrorData(Object t) {
        String error = (String)t;
        if (null != error) {
            if ("用户Session已过期，请您重新登录".equals(error))
                showTokenInvalid();
            else
                ToastMgr.show(error);
        }

    }

    /**
     * The analytics resume calls here are matched by the pause calls in onPause.
     */
    @Override
    protected void onResume() {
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

    /**
     * The views are unbound before the presenter is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        iBasePresenter.destroy();
    }

    /**
     * Only code 200 returns the first entry of mLevel1Choose as chooseId and chooseName and closes
     * the screen. Any other code leaves it open. The save path sends a request only when the
     * adapter's list is non-empty.
     */
    @Override
    public void settingResultColumn(Object t) {
        int code = (Integer) t;
        if (code == 200) {
            Intent intent = new Intent();
            intent.putExtra("chooseId", mLevel1Choose.get(0).getId());
            intent.putExtra("chooseName", mLevel1Choose.get(0).getName());
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
