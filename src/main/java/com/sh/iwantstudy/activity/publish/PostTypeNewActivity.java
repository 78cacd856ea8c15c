/*
 * A tag picker screen. The presenter loads all tags, and setTagsAllList puts them in the
 * first-level grid. Tapping a first-level tag that has sub-tags copies those sub-tags into the
 * second-level list, which is shown in a footer grid under nvPosttypeLevel2. Tapping a sub-tag
 * returns its name and id as the activity result and finishes. Both lists are refilled in place,
 * and their adapters are refreshed after each change.
 */
package com.sh.iwantstudy.activity.publish;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.column.PostTypeNewRecyclerAdapter;
import com.sh.iwantstudy.bean.originapp.TagsAllBean;
import com.sh.iwantstudy.contract.publish.PostTypeNewContract;
import com.sh.iwantstudy.contract.publish.PostTypeNewModel;
import com.sh.iwantstudy.contract.publish.PostTypeNewPresenter;
import com.sh.iwantstudy.listener.ITagFinish;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.RoundView;

import java.util.ArrayList;
import java.util.List;

public class PostTypeNewActivity extends SeniorBaseActivity<PostTypeNewPresenter,PostTypeNewModel> implements PostTypeNewContract.View
{

    private List<TagsAllBean> mLevel1HeaderList = new ArrayList<>();
    private List<TagsAllBean> mLevel1Sub2List = new ArrayList<>();
    private List<TagsAllBean> mLevel2List = new ArrayList<>();

    private PostTypeNewRecyclerAdapter mLevel1HeaderAdapter, mLevel1Sub2Adapter, mLevel2Adapter;
    /**
     * This column count is shared by all three grids and also sets the first-row boundary in the
     * first-level tap handler.
     */
    private static final int NUM_COUNT = 4;//每行个数
    private RecyclerView footerRecyclerView;

    NavigationBar navbar;
    RoundView rvPosttypeIcon0;
    RecyclerView rvPosttypeOffen;
    RoundView rvPosttypeIcon2;
    RecyclerView rvPosttypeLevel1Part1;
    XRecyclerView nvPosttypeLevel2;
    LinearLayout llPosttypeLevel2;

    @Override
    protected void init() {
        navbar.setTitle("选择标签");
        navbar.setOnBackListener(view->finish());

        // The loaded tags arrive later through setTagsAllList, which fills mLevel1HeaderList for
        // the adapter created below.
        mPresenter.getTagsAllList();



        mLevel1HeaderAdapter = new PostTypeNewRecyclerAdapter(PostTypeNewActivity.this, mLevel1HeaderList);
        mLevel1Sub2Adapter = new PostTypeNewRecyclerAdapter(PostTypeNewActivity.this, mLevel1Sub2List);
        rvPosttypeLevel1Part1.setLayoutManager(new GridLayoutManager(PostTypeNewActivity.this, NUM_COUNT));

        //设置适配器
        rvPosttypeLevel1Part1.setAdapter(mLevel1HeaderAdapter);

        mLevel1HeaderAdapter.setiTagFinish(new ITagFinish() {
            @Override
            public void doAction(int i, String s, int position) {
                //一级标签点击事件
                mLevel1Sub2Adapter.setSelectedItem(-1);
                // The sub-tag selection is reset before the check below, so even a tag with no
                // sub-tags clears the previous highlight.
                mLevel1Sub2Adapter.notifyDataSetChanged();
                List<TagsAllBean> sub2BeanList = mLevel1HeaderList.get(position).getList();
                // A tag whose list is null or empty leaves both lists untouched.
                if (sub2BeanList != null && sub2BeanList.size() > 0) {
                    // The header tags are copied first because mLevel1HeaderList is cleared next;
                    // both branches put them back in the same order. For example, with six tags,
                    // tapping position 5 leaves six header tags and makes the sub list tag 5's
                    // children.
                    List<TagsAllBean> beans = new ArrayList<>();
                    beans.addAll(mLevel1HeaderList);
                    mLevel1HeaderList.clear();
                    mLevel1Sub2List.clear();
                    // Taps on the first row, positions 0 to 3, and on later rows alike fill the
                    // second-level list with the tapped tag's sub-tags.
                    if (position < NUM_COUNT) {
                        //点击的是前4个
                        //将老数据全部添加到新表中
                        for (int index = 0; index < beans.size(); index++) {
                            mLevel1HeaderList.add(beans.get(index));
                        }

                        //将自表中心数据添加到子表中
                        for (int index = 0; index < sub2BeanList.size(); index++) {
                            mLevel1Sub2List.add(sub2BeanList.get(index));
                        }
                        //刷新
                        mLevel1HeaderAdapter.refresh(PostTypeNewActivity.this, mLevel1HeaderList);
                        mLevel1Sub2Adapter.refresh(PostTypeNewActivity.this, mLevel1Sub2List);
                    } else {
                        //点击的是后面的
                        for (int index = 0; index < beans.size(); index++) {
                            mLevel1HeaderList.add(beans.get(index));
                        }
                        mLevel1HeaderAdapter.refresh(PostTypeNewActivity.this, mLevel1HeaderList);
                        // This addAll gives the same result as the element loop in the other
                        // branch.
                        mLevel1Sub2List.addAll(sub2BeanList);
                        mLevel1Sub2Adapter.refresh(PostTypeNewActivity.this, mLevel1Sub2List);
                    }
                }

            }
        });

        mLevel2Adapter = new PostTypeNewRecyclerAdapter(PostTypeNewActivity.this, mLevel2List);
        nvPosttypeLevel2.setLayoutManager(new GridLayoutManager(PostTypeNewActivity.this, NUM_COUNT));

        //设置适配器
        nvPosttypeLevel2.setAdapter(mLevel2Adapter);

        // With pull-to-refresh and load-more off, the XRecyclerView acts as a plain grid that
        // carries the footer.
        nvPosttypeLevel2.setPullRefreshEnabled(false);
        nvPosttypeLevel2.setLoadingMoreEnabled(false);

        // Passing the parent with attachToRoot false gives the footer proper layout params without
        // adding it; addFootView adds it below.
        View sub2HeadView = LayoutInflater.from(PostTypeNewActivity.this).inflate(R.layout.layout_footer, nvPosttypeLevel2, false);
        footerRecyclerView = (RecyclerView) sub2HeadView.findViewById(R.id.rv_posttype_fooer);
        footerRecyclerView.setLayoutManager(new GridLayoutManager(PostTypeNewActivity.this, NUM_COUNT));
        // The sub-tag adapter drives this footer grid, so second-level tags appear beneath
        // nvPosttypeLevel2's own items.
        footerRecyclerView.setAdapter(mLevel1Sub2Adapter);
        sub2HeadView.setBackgroundResource(R.color.white);
        nvPosttypeLevel2.addFootView(sub2HeadView);

        mLevel1Sub2Adapter.setiTagFinish(new ITagFinish() {
            @Override
            public void doAction(int i, String s, int position) {
                    //二级Item点击事件
                    //内容返回回去
                    Intent data = new Intent();
                    // The caller reads the tag text under typeResult and its int id under typeId.
                    // Leaving through the back button sets no result, so the caller sees
                    // RESULT_CANCELED.
                    data.putExtra("typeResult",s);
                data.putExtra("typeId",i);
                    setResult(RESULT_OK, data);
                    finish();
                }
        });
    }

    @Override
    public void setTagsAllList(List<TagsAllBean> beans) {
        mLevel1HeaderList.clear();
        mLevel1HeaderList.addAll(beans);
        mLevel1HeaderAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_posttype;
    }

    @Override
    public void setErrorData(int code, Object message) {

    }
}
