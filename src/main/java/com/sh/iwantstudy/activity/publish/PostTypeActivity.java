/*
 * Lets the user pick a category tag for a post, then returns that tag to the caller, opens the
 * label screen, or sends the post. Three tag grids feed one selection: recently used tags read
 * from a local LitePal table, a four-column level-1 grid split into a header and a footer, and a
 * level-2 grid filled from the tapped level-1 tag. A tap on a recent or level-2 tag sets
 * chooseBean and secondTags and rebinds the navigation bar's right button, so that button acts on
 * the latest choice. Text posts go straight to the presenter; picture and video posts pass through
 * the upload screen first. A successful send records the chosen tag as recently used.
 */
package com.sh.iwantstudy.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.common.CommonUploadActivity;
import com.sh.iwantstudy.adpater.PostTypeRecyclerAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MsgListEvent;
import com.sh.iwantstudy.bean.TagStoreBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.contract.publish.ReleasePostProContract;
import com.sh.iwantstudy.contract.publish.ReleasePostProModel;
import com.sh.iwantstudy.contract.publish.ReleasePostProPresenter;
import com.sh.iwantstudy.iview.IEditColumnView;
import com.sh.iwantstudy.listener.ITagFinish;
import com.sh.iwantstudy.presenter.EditColumPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.RoundView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 发帖分类
 */
public class PostTypeActivity extends SeniorBaseActivity<ReleasePostProPresenter, ReleasePostProModel> implements IEditColumnView, ReleasePostProContract.View {

    /**
     * The generated ViewBinder assigns these fields directly, so they stay package-visible. They
     * are null again after onDestroy calls ButterKnife.unbind.
     */
    NavigationBar navbar;
    RecyclerView rvPosttypeOffen;
    RecyclerView rvPosttypeLevel1Part1;
    XRecyclerView ngvPosttypeLevel2;
    RoundView rvPosttypeIcon0;
    //第2个
    RoundView rvPosttypeIcon2;

    //Header
    private PostTypeRecyclerAdapter mLevel1HeaderAdapter;
    //Footer
    private PostTypeRecyclerAdapter mLevel1FooterAdapter;
    /**
     * Adapter over offenlist, the recently used tags. It is attached to its grid only when the
     * local store returns at least one tag.
     */
    private PostTypeRecyclerAdapter offenAdapter;
    //常用列表
    private List<TagsBean> offenlist = new ArrayList<>();
    private List<TagsBean> mLevel1HeaderList = new ArrayList<>();
    private List<TagsBean> mLevel1FooterList = new ArrayList<>();
    private List<TagsBean> mLevel2List = new ArrayList<>();
    /**
     * Shows the second-level tags of the level-1 tag tapped last. mLevel2List is cleared and
     * refilled on each such tap, never appended to.
     */
    private PostTypeRecyclerAdapter mLevel2Adapter;
    private EditColumPresenter editColumPresenter;
    /**
     * The tag the right button acts on. Only taps in the recent grid or the level-2 grid set it.
     * storeData and the button listeners read it, and secondTags is set alongside it, so a
     * non-null secondTags means chooseBean is set.
     */
    private TagsBean chooseBean;
    private String mText;
    private String mUrl;
    private String mType;
    private String mVideo;
    private RecyclerView footerRecyclerView;
    /**
     * When set, this is a new one-element array holding chooseBean's id. Null means no category
     * has been chosen, and doSend then refuses to send.
     */
    private int[] secondTags; //二级分类
    /**
     * Taken from the TopicId extra and passed unchanged to the label screen and to
     * postTieziContent. It is null when the caller sends no such extra.
     */
    private int[] topicIds;
    /**
     * onActivityResult uses these two codes to tell the label screen's result from the upload
     * screen's, so they must stay distinct.
     */
    private static final int REQUEST_POST_LABEL = 100;
    private static final int REQUEST_UPLOAD = 500;
    private String mFrom;
    /**
     * Filled from the upload screen's result and passed to postTieziContent as the post's media.
     */
    private List<UploadMedias> uploadMediasList = new ArrayList<>();
    private List<PhotoInfo> mPhotoList = new ArrayList<>(); //本地全部图片List
    private String cateGory; //判断是否是预测赛果标签
    /**
     * When non-null, the created post is also shared to a platform of this type. It comes from the
     * ShareType extra and is forwarded to the label screen.
     */
    private String mShareType;
    private String mShareMediaUrl; //分享缩略图


    /**
     * Column count of the level-2 grid and both level-1 grids. The header split in mITagFinish
     * keeps the first four level-1 tags, which is one row at this width.
     */
    private static final int NUM_COUNT = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_posttype;
    }

    @Override
    protected void init() {
        // FROM is forwarded to the label screen. setTieziData also uses it to pick the source
        // string of the upload event.
        mFrom = getIntent().getStringExtra("FROM");
        mShareType = getIntent().getStringExtra("ShareType");

        // setData and setErrorData are the IEditColumnView callbacks of this activity. They fill
        // or empty the level-1 header list.
        editColumPresenter = new EditColumPresenter(this);
        editColumPresenter.performAction();


        navbar.setTitle("帖子分类");
        navbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //如果来自预测赛程
        cateGory = getIntent().getStringExtra("cateGory");

        offenAdapter = new PostTypeRecyclerAdapter(this, offenlist);
        //查询常用标签
        List<TagStoreBean> tagStoreList = DataSupport.select("tagId", "name", "labels")
                .order("time desc")
                .limit(4)
                .find(TagStoreBean.class);

        // The query returns at most four stored tags, newest first by save time. storeData
        // rewrites a tag's row with the current time each time that tag is used. When nothing is
        // stored, the recent grid gets no layout manager, no adapter and no tap listener.
        if ((tagStoreList != null) && (tagStoreList.size() > 0)) {
            for (TagStoreBean store : tagStoreList) {
                TagsBean bean = new TagsBean();
                bean.setId(store.getTagId());
                bean.setName(store.getName());

                //获取子标签
                try {
                    // labels holds the JSON array that storeData wrote with Gson, and each element
                    // is parsed back into a TopicLabelCommonBean. If the text is not a valid
                    // array, the tag is still added to the list, but setLabels is never called for
                    // it.
                    JSONArray jsonArray = new JSONArray(store.getLabels());
                    List<TopicLabelCommonBean> commonBeans = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        commonBeans.add(new Gson().fromJson(jsonObject.toString(), TopicLabelCommonBean.class));
                    }
                    bean.setLabels(commonBeans);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                offenlist.add(bean);
            }

            // Four columns, so up to four recent tags fit in one row.
            rvPosttypeOffen.setLayoutManager(new GridLayoutManager(this, 4));
            rvPosttypeOffen.setAdapter(offenAdapter);

            offenAdapter.setiTagFinish(new ITagFinish() {
                @Override
                public void doAction(int levelIndex, String tagName, int pos) {
                    //二级标签的选中状态归零
                    mLevel2Adapter.setSelectedItem(-1);
                    // Clearing the level-2 highlight keeps one marked tag across the recent and
                    // level-2 grids. mLevel2Adapter is created later in init, but this listener
                    // runs only on a tap, after init has finished.
                    mLevel2Adapter.notifyDataSetChanged();

                    chooseBean = offenAdapter.getList().get(pos);
                    // A fresh one-element array is built on every tap, so only the latest choice
                    // is sent.
                    secondTags = new int[1];
                    secondTags[0] = chooseBean.getId();
                    Log.e("secondTag", "secondTag ===> " + chooseBean.getId() + chooseBean.getName());
                    //点击确定按钮
                    if ("Match".equals(cateGory)) {
                        // In Match mode the screen works as a picker. The tag is recorded as
                        // recently used, and its id and name go back to the caller as typeId and
                        // typeResult; no post is sent.
                        navbar.setRightListener("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //保存标签数据
                                storeData();

                                Intent intent = new Intent();
                                intent.putExtra("typeId", chooseBean.getId());
                                intent.putExtra("typeResult", chooseBean.getName());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    } else { //发帖
                        //有不选标签情况
                        //需要具体看选取的具体分类下有子标签还是没有子标签
                        if ((chooseBean.getLabels() != null) && (chooseBean.getLabels().size() > 0)) { //有子标签
                            // A tag with sub-labels needs the label screen next. Its answer
                            // arrives under REQUEST_POST_LABEL, where RESULT_OK closes this screen
                            // too.
                            navbar.setRightListener("下一步", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //保存数据
                                    storeData();
                                    Intent intent = new Intent(PostTypeActivity.this, PostLabelActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The labels list is cast to Serializable. It must be a
                                    // serializable List implementation, or this cast throws.
                                    bundle.putSerializable("Labels", (Serializable) chooseBean.getLabels());
                                    intent.putExtras(bundle);
                                    intent.putExtra("FROM", mFrom);
                                    intent.putExtra("ShareType", mShareType);
                                    if (mType != null) {
                                        if (mType.equals("FONT")) { //文字
                                            intent.putExtra("Text", mText);
                                        } else if (mType.equals("PIC") || (mType.equals("FONTANDPIC"))) { //图文  图片
                                            intent.putExtra("Text", mText);
                                            bundle.putSerializable("PicList", (Serializable) mPhotoList);
                                            // putExtras copies the bundle's entries at the moment
                                            // of the call. After PicList is added, the bundle has
                                            // to be put again, or the picture list never reaches
                                            // the label screen.
                                            intent.putExtras(bundle);
                                        } else if (mType.equals("VIDEO") || (mType.equals("FONTANDVIDEO"))) { //视频
                                            intent.putExtra("Text", mText);
                                            intent.putExtra("Video", mVideo);
                                        }
                                    }
                                    // mType + "" turns a missing type into the text "null" instead
                                    // of a null extra.
                                    intent.putExtra("Type", mType + "");
                                    intent.putExtra("Url", mUrl);
                                    intent.putExtra("SecondTags", chooseBean.getId());
                                    intent.putExtra("TopicId", topicIds);

                                    startActivityForResult(intent, REQUEST_POST_LABEL);
                                }
                            });
                        } else {
                            //设置确定按钮
                            navbar.setRightListener("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //调取发帖接口
                                    doSend();
                                }
                            });
                        }
                    }
                }
            });
        }

        // Both level-1 adapters start empty. The header is filled by setData. The footer receives
        // tags only when a header tap on a tag with second-level tags splits the list.
        mLevel1HeaderAdapter = new PostTypeRecyclerAdapter(this, mLevel1HeaderList);
        mLevel1FooterAdapter = new PostTypeRecyclerAdapter(this, mLevel1FooterList);

        mLevel2Adapter = new PostTypeRecyclerAdapter(this, mLevel2List);
        ngvPosttypeLevel2.setLayoutManager(new GridLayoutManager(this, NUM_COUNT));
        ngvPosttypeLevel2.setAdapter(mLevel2Adapter);
        // Pull-to-refresh and load-more are switched off; this XRecyclerView is used here for its
        // footer support.
        ngvPosttypeLevel2.setPullRefreshEnabled(false);
        ngvPosttypeLevel2.setLoadingMoreEnabled(false);

        //添加footer
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_footer, ngvPosttypeLevel2, false);
        // The footer's own grid shows the level-1 tags moved out of the header. They appear after
        // the level-2 tags, inside the same scrolling list.
        footerRecyclerView = (RecyclerView) footer.findViewById(R.id.rv_posttype_fooer);
        footerRecyclerView.setLayoutManager(new GridLayoutManager(this, NUM_COUNT));
        footerRecyclerView.setAdapter(mLevel1FooterAdapter);
        footer.setBackgroundResource(R.color.white);
        ngvPosttypeLevel2.addFootView(footer);

        //设置一级标签
        rvPosttypeLevel1Part1.setLayoutManager(new GridLayoutManager(this, NUM_COUNT));
        rvPosttypeLevel1Part1.setAdapter(mLevel1HeaderAdapter);

        // Header taps go through mITagFinish, which regroups the header and footer lists.
        mLevel1HeaderAdapter.setiTagFinish(mITagFinish);

        //添加一级footer 点击操作
        mLevel1FooterAdapter.setiTagFinish(new ITagFinish() {
            @Override
            public void doAction(int levelIndex, String tagName, int pos) {
                TagsBean lev1BeanFlag = mLevel1FooterAdapter.getList().get(pos);
                //判断二级标签是否为空
                if ((lev1BeanFlag.getSecondTags() != null) && (lev1BeanFlag.getSecondTags().size() > 0)) {
                    // Footer tags without second-level tags ignore the tap. The selected index is
                    // computed before the footer is appended, so it lands on the same tag in the
                    // merged list. With four header tags and pos 1, the index is 4 + 1 = 5.
                    mLevel1HeaderAdapter.setSelectedItem(mLevel1HeaderList.size() + pos);
                    //把Footer的集合加到Header List中
                    mLevel1HeaderList.addAll(mLevel1FooterList);
                    //刷新adapter
                    mLevel1HeaderAdapter.refresh(PostTypeActivity.this, mLevel1HeaderList);

                    //设置二级标签
                    mLevel2List.clear();
                    mLevel2List.addAll(lev1BeanFlag.getSecondTags());
                    //二级标签的选中状态归零
                    mLevel2Adapter.setSelectedItem(-1);
                    mLevel2Adapter.refresh(PostTypeActivity.this, mLevel2List);

                    //清空Footer
                    mLevel1FooterList.clear();
                    // Emptying the footer leaves one header list holding every level-1 tag, which
                    // undoes the split made by mITagFinish. The right button is left as it was.
                    mLevel1FooterAdapter.refresh(PostTypeActivity.this, mLevel1FooterList);
                }
            }
        });

        mLevel2Adapter.setiTagFinish(new ITagFinish() {
            @Override
            public void doAction(int levelIndex, String tagName, int pos) {
                //标签的选中状态归零
                offenAdapter.setSelectedItem(-1);
                // Mirror of the recent-grid listener: clearing the recent highlight keeps one
                // marked tag across both grids.
                offenAdapter.notifyDataSetChanged();

                // pos indexes the adapter's current list, which holds the second-level tags loaded
                // last.
                chooseBean = mLevel2Adapter.getList().get(pos);
                secondTags = new int[1];
                secondTags[0] = chooseBean.getId();
                if ("Match".equals(cateGory)) {
                    // This follows the same three outcomes as the recent-grid listener. Match
                    // returns the tag to the caller, a tag with labels opens the label screen, and
                    // any other tag sends the post on confirm.
                    navbar.setRightListener("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //保存标签数据
                            storeData();

                            Intent intent = new Intent();
                            intent.putExtra("typeId", chooseBean.getId());
                            intent.putExtra("typeResult", chooseBean.getName());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    //有不选标签情况
                    //需要具体看选取的具体分类下有子标签还是没有子标签
                    if ((chooseBean.getLabels() != null) && (chooseBean.getLabels().size() > 0)) { //有子标签
                        navbar.setRightListener("下一步", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //保存数据
                                storeData();

                                Intent intent = new Intent(PostTypeActivity.this, PostLabelActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("Labels", (Serializable) chooseBean.getLabels());
                                intent.putExtras(bundle);
                                intent.putExtra("FROM", mFrom);
                                if (mType != null) {
                                    if (mType.equals("FONT")) { //文字
                                        intent.putExtra("Text", mText);
                                    } else if (mType.equals("PIC") || (mType.equals("FONTANDPIC"))) { //图文  图片
                                        intent.putExtra("Text", mText);
                                        bundle.putSerializable("PicList", (Serializable) mPhotoList);
                                        intent.putExtras(bundle);
                                    } else if (mType.equals("VIDEO") || (mType.equals("FONTANDVIDEO"))) { //视频
                                        intent.putExtra("Text", mText);
                                        intent.putExtra("Video", mVideo);
                                    }
                                }
                                intent.putExtra("Type", mType + "");
                                intent.putExtra("Url", mUrl);
                                intent.putExtra("SecondTags", chooseBean.getId());
                                intent.putExtra("TopicId", topicIds);
                                // Unlike the recent-grid path, ShareType is added here after the
                                // type-specific extras; the label screen receives the same keys
                                // either way.
                                intent.putExtra("ShareType", mShareType);

                                startActivityForResult(intent, REQUEST_POST_LABEL);
                            }
                        });
                    } else { //无子标签
                        //设置确定按钮
                        navbar.setRightListener("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //调取发帖接口
                                doSend();
                            }
                        });
                    }
                }
            }
        });

        // The starting action before any tag is chosen. doSend finds secondTags null and only
        // shows a prompt.
        navbar.setRightListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调起发帖接口
                doSend();
            }
        });

        //设置Url
        if (PersonalHelper.getInstance(this).getUserType().equals("STUDY")) {
            mUrl = "https://api.learnhub.example/tiezis";
        } else {
            mUrl = "https://api.learnhub.example/dongtais";
        }
        // Type decides which content extras are read: text only, text plus a picture list, or text
        // plus a video. Any other type, or none, leaves mText, mVideo and mPhotoList at their
        // defaults.
        mType = getIntent().getStringExtra("Type");
        if (mType != null) {
            if (mType.equals("FONT")) {//文字
                mText = getIntent().getStringExtra("Text");
            } else if (mType.equals("PIC") || (mType.equals("FONTANDPIC"))) { //图文  图片
                mText = getIntent().getStringExtra("Text");
                // The received list is copied into the existing mPhotoList instance. That same
                // list is later forwarded to the label and upload screens.
                List<PhotoInfo> photoInfoList = (List<PhotoInfo>) getIntent().getSerializableExtra("PicList");
                if (photoInfoList != null) {
                    mPhotoList.clear();
                    mPhotoList.addAll(photoInfoList);
                    Log.e("photoInfoList", "photoInfoList ===> " + mPhotoList.size());
                }
            } else if (mType.equals("VIDEO") || (mType.equals("FONTANDVIDEO"))) {
                mText = getIntent().getStringExtra("Text");
                mVideo = getIntent().getStringExtra("Video");
            }
        }
        mUrl = getIntent().getStringExtra("Url");
        topicIds = getIntent().getIntArrayExtra("TopicId");
    }

    /**
     * Sends only after a category has been chosen. Text posts go straight to the presenter, and
     * the dialog shown for them is dismissed in setTieziData or setErrorData(int, Object). Picture
     * and video posts first open the upload screen; the post itself is made in onActivityResult
     * once that screen returns the uploaded media. Any other mType does nothing.
     */
    private void doSend() {
        if (secondTags == null) {
            ToastMgr.show("请选择帖子分类");
            return;
        }

        if (mType.equals("FONT")) { //文字
            loadingDialog.show();
            loadingDialog.setMessage("正在上传中，请稍候...   ");
            mPresenter.postTieziContent(mUrl, PersonalHelper.getInstance(this).getUserToken(), mText, null, secondTags, null, topicIds);
        } else if (mType.equals("PIC") || (mType.equals("FONTANDPIC"))) { //图文  图片
            Intent intent = new Intent(this, CommonUploadActivity.class);
            intent.putExtra("Type", mType);
            intent.putExtra("Video", mVideo);
            intent.putExtra("PicList", (Serializable) mPhotoList);
            startActivityForResult(intent, REQUEST_UPLOAD);
        } else if (mType.equals("VIDEO") || (mType.equals("FONTANDVIDEO"))) { //视频
            Intent intent = new Intent(this, CommonUploadActivity.class);
            intent.putExtra("Type", mType);
            intent.putExtra("Video", mVideo);
            startActivityForResult(intent, REQUEST_UPLOAD);
        }

    }

    /**
     * Header tap handler; it acts only when the tapped level-1 tag has second-level tags. A tap
     * with pos below 4 keeps the first four tags in the header and moves the rest to the footer. A
     * tap at pos 4 or later keeps every tag in the header. For example, with ten tags and pos 2,
     * the header keeps tags 0 to 3 and the footer receives tags 4 to 9.
     */
    private ITagFinish mITagFinish = new ITagFinish() {
        @Override
        public void doAction(int levelIndex, String tagName, int pos) {
            // Clearing the footer highlight leaves only the tapped header tag marked.
            mLevel1FooterAdapter.setSelectedItem(-1);
            mLevel1FooterAdapter.notifyDataSetChanged();
            TagsBean lev1BeanFlag = mLevel1HeaderAdapter.getList().get(pos);
            //判断二级标签是否为空
            if ((lev1BeanFlag.getSecondTags() != null) && (lev1BeanFlag.getSecondTags().size() > 0)) {
                // syplist snapshots the header before it is cleared, because the header is rebuilt
                // from that snapshot.
                List<TagsBean> syplist = new ArrayList<>();
                syplist.addAll(mLevel1HeaderList);
                int totalrow = mLevel1HeaderAdapter.getItemCount();
                Log.e("LEARNHUB", "totalrow ===> " + totalrow / 4);
                //需要要清空
                mLevel1HeaderList.clear();
                // This branch keeps at most the first four items in the header. The footer list is
                // appended to, not cleared, so it only stays correct after a footer click has
                // emptied it.
                if (pos < 4) { //如果点击item小于4
                    //添加Header前4个item
                    for (int i = 0; i < 4 && i < syplist.size(); i++) {
                        mLevel1HeaderList.add(syplist.get(i));
                    }
                    //添加Footer item
                    for (int i = 4; i < syplist.size(); i++) {
                        mLevel1FooterList.add(syplist.get(i));
                    }
                    Log.e("LEARNHUB", "mLevel1FooterList:" + mLevel1FooterList.size());
                    mLevel1HeaderAdapter.refresh(PostTypeActivity.this, mLevel1HeaderList);
                    mLevel1FooterAdapter.refresh(PostTypeActivity.this, mLevel1FooterList);
                } else { //点击item不小于4
                    for (int i = 0; i < syplist.size(); i++) {
                        mLevel1HeaderList.add(syplist.get(i));
                    }
                    mLevel1HeaderAdapter.refresh(PostTypeActivity.this, mLevel1HeaderList);
                }

                //清空二级标签下的所有项
                mLevel2List.clear();
                mLevel2List.addAll(lev1BeanFlag.getSecondTags());
                //二级标签的选中状态归零
                mLevel2Adapter.setSelectedItem(-1);
                mLevel2Adapter.refresh(PostTypeActivity.this, mLevel2List);

                //设置下一步+二级标签使用 需要按照二级标签是否有子项判断
                navbar.setRightListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a level-1 tag alone does not allow posting. The right button
                        // only asks for a post type until a recent or level-2 tag is tapped, even
                        // if an earlier choice is still held in chooseBean.
                        ToastMgr.show("请选择帖子类型");
                    }
                });
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including each return from the label and upload screens.
        rvPosttypeIcon2.setLevel(1);
    }

    @Override
    public void settingResultColumn(Object result) {

    }

    @Override
    public void setData(Object result) {
        // The result is cast without checking its elements, so the caller must deliver a List of
        // TagsBean.
        List<TagsBean> list = (List<TagsBean>) result;
        mLevel1HeaderList.clear();
        mLevel1HeaderList.addAll(list);
        mLevel1HeaderAdapter.notifyDataSetChanged();
    }

    @Override
    public void setErrorData(Object msg) {
        // On a load error the header is emptied and the message is shown. The session-expired
        // message is the exception: it calls showTokenInvalid instead of a toast.
        mLevel1HeaderList.clear();
        mLevel1HeaderAdapter.notifyDataSetChanged();
        String errormsg = (String) msg;
        if (errormsg != null) {
            if ("用户Session已过期，请您重新登录".equals(errormsg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(errormsg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the view fields through the generated ViewBinder after the base class has run its
        // own teardown.
        ButterKnife.unbind(this);
    }

    /**
     * Receives the created post, which must be a HomeCommonBean, and records the chosen tag as
     * recently used. With no share type, it posts an UPLOAD_FINISH event whose source is
     * fromTopicLabel when FROM says so and fromHomepage otherwise, then closes with RESULT_OK.
     * With a share type, it shares the post and closes only from the share callback. For text
     * posts mShareMediaUrl is still null, because no upload happened.
     */
    @Override
    public void setTieziData(Object result) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.setStatus(1);
                loadingDialog.dismiss();
            }
        }
        //保存标签数据
        storeData();
        if (mShareType == null) { //非第三方分享
            if (!"fromTopicLabel".equals(mFrom)) { //主页
                EventBus.getDefault().post(new MsgListEvent(MsgListEvent.UPLOAD_FINISH, (HomeCommonBean) result, "fromHomepage"));
            } else { //话题标签
                EventBus.getDefault().post(new MsgListEvent(MsgListEvent.UPLOAD_FINISH, (HomeCommonBean) result, "fromTopicLabel"));
            }
            setResult(RESULT_OK);
            finish();
        } else { //第三方分享
            HomeCommonBean bean = (HomeCommonBean) result;
            UMShareHelper.getInstance().sharePostWithOnePlatform(this, mType, mShareMediaUrl, bean.getShareUrl(), mShareType, () -> {
                setResult(RESULT_OK);
                finish();
            });
        }
    }

    /**
     * Makes chooseBean the newest row of the recent-tag table. Rows are matched by name, not id.
     * Existing rows with that name are deleted and one fresh row is saved with the current time,
     * so there is one row per name and init lists it first. If matching rows are found but the
     * delete removes none, nothing is saved.
     */
    private void storeData() {
        List<TagStoreBean> tagStoreList = DataSupport.select("tagId", "name", "labels")
                .where("name=?", chooseBean.getName())
                .find(TagStoreBean.class);
        if ((tagStoreList != null) && (tagStoreList.size() > 0)) {
            Log.e("tagStoreList", "tagStoreList ===> " + tagStoreList.size());
            int deleteCount = DataSupport.deleteAll(TagStoreBean.class, "name=?", chooseBean.getName());
            if (deleteCount > 0) {
                //保存标签到本地
                TagStoreBean bean = new TagStoreBean();
                bean.setTagId(chooseBean.getId());
                bean.setName(chooseBean.getName());
                bean.setTime(System.currentTimeMillis());
                // The labels are stored as Gson JSON, which init later reads back through
                // JSONArray.
                bean.setLabels(new Gson().toJson(chooseBean.getLabels()));
                boolean isSuccess = bean.save();
                Log.e("store", "" + isSuccess + chooseBean.getId() + " | " + chooseBean.getName());
            }
        } else {
            //保存标签到本地
            TagStoreBean bean = new TagStoreBean();
            bean.setTagId(chooseBean.getId());
            bean.setName(chooseBean.getName());
            bean.setTime(System.currentTimeMillis());
            bean.setLabels(new Gson().toJson(chooseBean.getLabels()));
            boolean isSuccess = bean.save();
            Log.e("store", "" + isSuccess + chooseBean.getId() + " | " + chooseBean.getName());
        }
    }

    @Override
    public void setErrorData(int status, Object result) {
        // Failure counterpart of setTieziData. It closes the upload dialog if shown and reports
        // the message as the one-argument setErrorData does, without touching the tag lists.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.setStatus(1);
                loadingDialog.dismiss();
            }
        }
        String msg = (String) result;
        if (msg != null) {
            if ("用户Session已过期，请您重新登录".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A success from the label screen is passed straight up, so the caller sees one RESULT_OK.
        // For the upload screen, RESULT_OK triggers the actual post with the returned media.
        // RESULT_CANCELED from the upload screen still closes this screen and reports RESULT_OK.
        if (requestCode == REQUEST_POST_LABEL) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == REQUEST_UPLOAD) {
            if (resultCode == RESULT_OK) {
                uploadMediasList = (List<UploadMedias>) data.getSerializableExtra("uploadMediasList");
                //回调成功，可以发帖
                if ((uploadMediasList != null) && (uploadMediasList.size() > 0)) {
                    // The first uploaded media's URL becomes the share thumbnail that setTieziData
                    // reads. A null or empty list leaves it unset, and the post is still sent.
                    mShareMediaUrl = uploadMediasList.get(0).url; //取第一个媒体文件
                }
                mPresenter.postTieziContent(mUrl, PersonalHelper.getInstance(this).getUserToken(), mText, uploadMediasList, secondTags, null, topicIds);
            } else if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_OK);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent and StatService each take paired onResume and onPause calls to time how
        // long this page is shown.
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
    public void setUploadTokenData(Object result) {

    }

    @Override
    public void setVideoTransCode(Object result) {

    }


    @Override
    public void setMatchAnnounce(Object result) {

    }
}
