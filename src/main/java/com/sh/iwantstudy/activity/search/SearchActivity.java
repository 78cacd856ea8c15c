/*
 * Runs a search screen whose behaviour is chosen by the "type" intent extra. The modes are a
 * combined search over students, teachers, organisations and matches, single-category paged
 * searches (TEACHER, ORG, Evaluate, STUDY), a picker that hands a chosen user back to the caller
 * (search_channel), and a team-participant search (search_group). init sets up the lists and
 * adapters for the mode; after that, an IME search action or a tap on a history tag calls
 * doSearch, which clears the relevant lists and asks the presenter for data. The presenter answers
 * through the SearchContract.View callbacks, which append to the shared data lists, refresh
 * adapters and toggle section visibility. Search history is stored as a single comma-joined string
 * through SearchHistoryHelper and mirrored in mSearchHistory.
 */
package com.sh.iwantstudy.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.search.contract.SearchContract;
import com.sh.iwantstudy.activity.search.contract.SearchModel;
import com.sh.iwantstudy.activity.search.contract.SearchPresenter;
import com.sh.iwantstudy.adpater.SearchTeamItemUserAdapter;
import com.sh.iwantstudy.adpater.TagNewAdapter;
import com.sh.iwantstudy.adpater.search.SearchMatchAdapter;
import com.sh.iwantstudy.adpater.search.SearchOrgAdapter;
import com.sh.iwantstudy.adpater.search.SearchRecommendAdapter;
import com.sh.iwantstudy.adpater.search.SearchStudentAdapter;
import com.sh.iwantstudy.adpater.search.SearchTeacherAdapter;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.SearchDetailBean;
import com.sh.iwantstudy.bean.SearchResultBean;
import com.sh.iwantstudy.bean.TeamItemUserBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.SearchHistoryHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.LoadMoreScrollView;
import com.sh.iwantstudy.view.recyclerview.NoScrollVerticalLinearLayoutManager;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends SeniorBaseActivity<SearchPresenter, SearchModel> implements SearchContract.View {
    private static final String TAG = "SearchActivity";
    /**
     * View fields are package-private so the binder in this package can assign them; they are all
     * null after unbind.
     */
    EditText mEtSearchContent;
    TextView mTvSearchCancel;
    FlowTagLayout mFtlSearchHistory;
    LinearLayout mLlSearchHistory;
    RecyclerView mRvSearchStudent;
    LinearLayout mLlSearchStudent;
    RecyclerView mRvSearchTeacher;
    LinearLayout mLlSearchTeacher;
    RecyclerView mRvSearchOrg;
    LinearLayout mLlSearchOrg;
    LinearLayout mActivitySearch;
    XRecyclerView mXrvMatchRecommend;
    LinearLayout mLlSearchAll;
    TextView mTvSearchOrgTitle;
    LinearLayout mLlSearchMatch;
    RecyclerView mRvSearchMatch;
    TextView mTvSearchTeacherMore;
    TextView mTvSearchOrgMore;
    TextView mTvSearchStudentMore;
    TextView mTvSearchMatchMore;
    LinearLayout mLlSearchOnlyContainer;
    TextView mTvSearchOnlyTitle;
    RecyclerView mRvSearchOnly;
    LoadMoreScrollView mScrollSearch;

    /**
     * Last query passed to doSearch; the load-more listener reuses it to request later pages of
     * the same search.
     */
    private String query;

    /**
     * Each adapter is built over the matching list below and later refreshed with that same list,
     * so the lists are cleared and appended in place rather than replaced.
     */
    private SearchStudentAdapter mStudentAdapter;
    private SearchTeacherAdapter mTeacherAdapter;
    private SearchOrgAdapter mOrgAdapter;
    private SearchMatchAdapter mMatchAdapter;
    private List<SearchDetailBean> mStudentData;
    private List<SearchDetailBean> mTeacherData;
    private List<SearchDetailBean> mOrgData;
    private List<MatchNewBean> mMatchData;
    private List<String> mSearchHistory;
    private TagNewAdapter<String> mTagAdapter;
    private SearchRecommendAdapter mRecommendAdapter;
    private List<UserBean> mRecommendData;
    private SearchTeamItemUserAdapter mSearchTeamItemUserAdapter;
    private List<TeamItemUserBean> mTeamItemUserData;
    /**
     * Mode taken from the "type" extra, defaulting to "search"; nearly every method branches on
     * it.
     */
    private String mType;
    /**
     * Taken from the "evaluateId" extra, or 0 when absent; it is sent with the recommend,
     * recommend-search and team requests.
     */
    private long mEvaluateId;

    /**
     * Page counter for the recommend list in "search_channel" mode. doRequest sends the current
     * value and a successful response increments it, so the first request asks for page 0.
     */
    private int page = 0;
    /**
     * Next page to request in single-category mode. doSearch resets it to 0 and each request sends
     * onlyPage++, so it is 1 while the first page is pending, which is how the result callbacks
     * recognise a first page.
     */
    private int onlyPage = 0;
    /**
     * True while a single-category request is out; setErrorData uses it to undo the page increment
     * of the request that failed.
     */
    private boolean mOnlyLoading;
    /**
     * Page size for both recommend and single-category requests.
     */
    private int size = 10;

    /**
     * Lets getTeamItemUser show a different empty-result message for the first team load, the
     * doSearch("") made by init, than for later searches.
     */
    boolean isFirst = true;

    /**
     * The lists are created once here and never reassigned, which is what allows the adapters to
     * keep references to them.
     */
    public SearchActivity() {
        this.mStudentData = new ArrayList<>();
        this.mTeacherData = new ArrayList<>();
        this.mOrgData = new ArrayList<>();
        this.mMatchData = new ArrayList<>();
        this.mSearchHistory = new ArrayList<>();
        this.mRecommendData = new ArrayList<>();
        this.mTeamItemUserData = new ArrayList<>();
    }

    /**
     * Forwards the lifecycle to two analytics agents; each onResume call is paired with the
     * onPause calls below.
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
     * Reads the mode, sets up the views for it and installs the IME listener. search_channel shows
     * the recommend list first; search_group hides history and loads every team participant
     * through an empty query; the four single-category types share initSearchOnlyResult; any other
     * value, including the default "search", sets up all four sections plus the more links.
     */
    @Override
    protected void init() {
        mType = getIntent().getStringExtra("type");
        mEvaluateId = getIntent().getLongExtra("evaluateId", 0);
        // A missing or empty extra becomes "search", which lands in the final else branch below.
        if (TextUtils.isEmpty(mType)) {
            mType = "search";
        }


        if ("search_channel".equals(mType)) {
            mEtSearchContent.setHint("可查推荐您参赛的学校/机构/老师");
            initRecommend();
            initHistory();
            initSearchChannel();
        } else if ("search_group".equals(mType)) {
            mLlSearchHistory.setVisibility(View.GONE);
            mEtSearchContent.setHint("请搜索团体参赛的学校/机构/老师");
            initSearchGroup();
            // The empty query loads the full team list straight away; if it comes back empty,
            // getTeamItemUser shows its first-time message.
            doSearch("");
        } else if ("TEACHER".equals(mType)) {
            mEtSearchContent.setHint("可查找老师");
            initSearchOnlyResult();
        } else if ("ORG".equals(mType)) {
            mEtSearchContent.setHint("可查找机构");
            initSearchOnlyResult();
        } else if ("Evaluate".equals(mType)) {
            mEtSearchContent.setHint("可查找比赛");
            initSearchOnlyResult();
        } else if ("STUDY".equals(mType)) {
            mEtSearchContent.setHint("可查找学生");
            initSearchOnlyResult();
        } else {
            mEtSearchContent.setHint("可查找学生、老师、机构、比赛");
            mXrvMatchRecommend.setVisibility(View.GONE);
            initHistory();
            initSearchStudentResult();
            initSearchTeacherResult();
            initSearchOrgResult();
            initSearchMatchResult();
            initSearchMore();
        }

        // Only IME_ACTION_SEARCH is consumed by returning true; other actions return false so the
        // editor's default handling still runs.
        mEtSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            Log.d("EditorInfo", "init: " + actionId);
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(mEtSearchContent.getText().toString().trim());
                dismissKeyboard();
                mEtSearchContent.clearFocus();
                // Group searches are not recorded in history; saveSearchHistory also ignores blank
                // text.
                if (!"search_group".equals(mType)) {
                    saveSearchHistory(mEtSearchContent.getText().toString().trim());
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Hides the recommend list and the four section blocks so results appear only in
     * mRvSearchOnly, then creates just the adapter matching mType. The other adapters stay null in
     * this mode, and doSearch and the result callbacks use only the one that matches mType.
     */
    private void initSearchOnlyResult() {
        mXrvMatchRecommend.setVisibility(View.GONE);
        mLlSearchStudent.setVisibility(View.GONE);
        mLlSearchOrg.setVisibility(View.GONE);
        mLlSearchTeacher.setVisibility(View.GONE);
        mLlSearchMatch.setVisibility(View.GONE);

        initHistory();

        mRvSearchOnly.setLayoutManager(new NoScrollVerticalLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if ("TEACHER".equals(mType)) {
            mTvSearchOnlyTitle.setText("搜到老师");

            mTeacherAdapter = new SearchTeacherAdapter(this, mTeacherData);
            mRvSearchOnly.setAdapter(mTeacherAdapter);
            mTeacherAdapter.setOnItemClickListener((type, id, name) -> IntentUtil.getInstance().intentToHomepage(this, "TEACHER", String.valueOf(id)));

            mRvSearchOnly.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10), 0));
        } else if ("ORG".equals(mType)) {
            mTvSearchOnlyTitle.setText("搜到机构");

            // Passes true as the third argument; initSearchOrgResult passes true only in "search"
            // mode.
            mOrgAdapter = new SearchOrgAdapter(this, mOrgData, true);
            mRvSearchOnly.setAdapter(mOrgAdapter);

            // A followed value of true means the org is already followed, so the click unfollows
            // it; null or false posts a follow. The row itself changes only when the postFollow or
            // deleteFollow callback reports back.
            mOrgAdapter.setOnFollowClickListener((followed, id) -> {
                // The condition reduces to followed != null && followed, so a null value takes the
                // follow branch.
                if (!(followed == null || !followed)) {
                    mPresenter.deleteFollow(String.valueOf(id), PersonalHelper.getInstance(this).getUserToken());
                } else {
                    mPresenter.postFollow(String.valueOf(id), PersonalHelper.getInstance(this).getUserToken());
                }
            });
            mOrgAdapter.setOnItemClickListener((type, id, name) -> IntentUtil.getInstance().intentToHomepage(this, "ORG", String.valueOf(id)));
            mRvSearchOnly.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10), 0));
        } else if ("Evaluate".equals(mType)) {
            mTvSearchOnlyTitle.setText("搜到比赛");

            mMatchAdapter = new SearchMatchAdapter(this, mMatchData);
            mRvSearchOnly.setAdapter(mMatchAdapter);
            mRvSearchOnly.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10)));
        } else if ("STUDY".equals(mType)) {
            mTvSearchOnlyTitle.setText("搜到学生");

            mStudentAdapter = new SearchStudentAdapter(this, mStudentData);
            mRvSearchOnly.setAdapter(mStudentAdapter);
            mStudentAdapter.setOnItemClickListener((type, id, name) -> IntentUtil.getInstance().intentToHomepage(this, "STUDY", String.valueOf(id)));
            mRvSearchOnly.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10), 0));
        }

        // Each time the scroll view reports reaching the bottom, the next page of the current
        // query is requested and onlyPage advances; getSearchOnlyUser or getSearchOnlyMatch then
        // appends the results.
        mScrollSearch.setOnScrollToBottomListener(isBottom -> {
            if (isBottom) {
                mOnlyLoading = true;
                if ("TEACHER".equals(mType)) {
                    mPresenter.getSearchOnlyUser(PersonalHelper.getInstance(this).getUserToken(), query, "TEACHER", onlyPage++, size);
                } else if ("ORG".equals(mType)) {
                    mPresenter.getSearchOnlyUser(PersonalHelper.getInstance(this).getUserToken(), query, "ORG", onlyPage++, size);
                } else if ("Evaluate".equals(mType)) {
                    mPresenter.getSearchOnlyMatch(PersonalHelper.getInstance(this).getUserToken(), query, "Evaluate", onlyPage++, size);
                } else if ("STUDY".equals(mType)) {
                    mPresenter.getSearchOnlyUser(PersonalHelper.getInstance(this).getUserToken(), query, "STUDY", onlyPage++, size);
                }
            }
        });
    }

    /**
     * Each more link hands one category string to IntentUtil.intentToSearchMore; these are the
     * same strings that init recognises as single-category modes.
     */
    private void initSearchMore() {
        mTvSearchOrgMore.setOnClickListener(view -> IntentUtil.getInstance().intentToSearchMore(this, "ORG"));
        mTvSearchStudentMore.setOnClickListener(view -> IntentUtil.getInstance().intentToSearchMore(this, "STUDY"));
        mTvSearchMatchMore.setOnClickListener(view -> IntentUtil.getInstance().intentToSearchMore(this, "Evaluate"));
        mTvSearchTeacherMore.setOnClickListener(view -> IntentUtil.getInstance().intentToSearchMore(this, "TEACHER"));
    }

    /**
     * In picker mode the student, teacher and org sections have no more links. No match section is
     * set up, so mMatchAdapter stays null, and the search_channel branch of doSearch does not
     * touch it.
     */
    private void initSearchChannel() {
        mTvSearchTeacherMore.setVisibility(View.GONE);
        mTvSearchOrgMore.setVisibility(View.GONE);
        mTvSearchStudentMore.setVisibility(View.GONE);
        mTvSearchMatchMore.setVisibility(View.GONE);

        initSearchStudentResult();
        initSearchTeacherResult();
        initSearchOrgResult();
    }

    /**
     * Reuses the org section and mRvSearchOrg for team participants, with a
     * SearchTeamItemUserAdapter over mTeamItemUserData in place of an org adapter, and gives the
     * section a new title.
     */
    private void initSearchGroup() {
        mTvSearchOrgTitle.setText("搜索结果");
        mTvSearchTeacherMore.setVisibility(View.GONE);
        mTvSearchOrgMore.setVisibility(View.GONE);
        mTvSearchStudentMore.setVisibility(View.GONE);
        mTvSearchMatchMore.setVisibility(View.GONE);

        mRvSearchOrg.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mRvSearchOrg.setNestedScrollingEnabled(false);

        mSearchTeamItemUserAdapter = new SearchTeamItemUserAdapter(this, mTeamItemUserData, mEvaluateId);
        mRvSearchOrg.setAdapter(mSearchTeamItemUserAdapter);

        mRvSearchOrg.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10), 0));
    }

    /**
     * Click handling depends on the mode. In search_channel the item's id and name go back to the
     * caller as userNumber and userName with RESULT_OK, and the screen closes. Otherwise the
     * user's homepage opens, using the item's own type.
     */
    private void initSearchStudentResult() {
        mRvSearchStudent.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mRvSearchStudent.setNestedScrollingEnabled(false);

        mStudentAdapter = new SearchStudentAdapter(this, mStudentData);
        mRvSearchStudent.setAdapter(mStudentAdapter);

        mStudentAdapter.setOnItemClickListener((type, id, name) -> {
            if ("search_channel".equals(mType)) {
                Intent intent = new Intent();
                intent.putExtra("userNumber", String.valueOf(id));
                intent.putExtra("userName", name);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                IntentUtil.getInstance().intentToHomepage(this, type, String.valueOf(id));
            }
        });
        mRvSearchStudent.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10), 0));
    }

    /**
     * Same mode-dependent click handling as the student list: return the pick in search_channel,
     * otherwise open the homepage.
     */
    private void initSearchTeacherResult() {
        mRvSearchTeacher.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mRvSearchTeacher.setNestedScrollingEnabled(false);

        mTeacherAdapter = new SearchTeacherAdapter(this, mTeacherData);
        mRvSearchTeacher.setAdapter(mTeacherAdapter);
        mTeacherAdapter.setOnItemClickListener((type, id, name) -> {
            if ("search_channel".equals(mType)) {
                Intent intent = new Intent();
                intent.putExtra("userNumber", String.valueOf(id));
                intent.putExtra("userName", name);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                IntentUtil.getInstance().intentToHomepage(this, type, String.valueOf(id));
            }
        });

        mRvSearchTeacher.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10), 0));
    }

    private void initSearchOrgResult() {
        mRvSearchOrg.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mRvSearchOrg.setNestedScrollingEnabled(false);

        // The third argument is true only in the default "search" mode, matching the literal true
        // used in single-category ORG mode.
        mOrgAdapter = new SearchOrgAdapter(this, mOrgData, "search".equals(mType));
        mRvSearchOrg.setAdapter(mOrgAdapter);

        // Same follow toggle as in single-category ORG mode: a true value unfollows, and null or
        // false follows.
        mOrgAdapter.setOnFollowClickListener((followed, id) -> {
            if (!(followed == null || !followed)) {
                mPresenter.deleteFollow(String.valueOf(id), PersonalHelper.getInstance(this).getUserToken());
            } else {
                mPresenter.postFollow(String.valueOf(id), PersonalHelper.getInstance(this).getUserToken());
            }
        });
        // Same mode-dependent click handling as the student and teacher lists.
        mOrgAdapter.setOnItemClickListener((type, id, name) -> {
            if ("search_channel".equals(mType)) {
                Intent intent = new Intent();
                intent.putExtra("userNumber", String.valueOf(id));
                intent.putExtra("userName", name);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                IntentUtil.getInstance().intentToHomepage(this, type, String.valueOf(id));
            }
        });
        mRvSearchOrg.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10), 0));
    }

    private void initSearchMatchResult() {
        mRvSearchMatch.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mRvSearchMatch.setNestedScrollingEnabled(false);

        mMatchAdapter = new SearchMatchAdapter(this, mMatchData);
        mRvSearchMatch.setAdapter(mMatchAdapter);

        mRvSearchMatch.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10)));
    }

    /**
     * Shows the recommend XRecyclerView in place of the scroll view and seeds it with one
     * placeholder UserBean of type DEFAULT at index 0 before the first page is fetched. Choosing a
     * recommendation returns it to the caller, the same way picking a search result does.
     */
    private void initRecommend() {
        mScrollSearch.setVisibility(View.GONE);
        mXrvMatchRecommend.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

        mXrvMatchRecommend.setRefreshProgressStyle(22);
        mXrvMatchRecommend.setLoadingMoreProgressStyle(7);
        mXrvMatchRecommend.setArrowImageView(R.drawable.iconfont_downgrey);

        mRecommendAdapter = new SearchRecommendAdapter(this, mRecommendData, false);
        mRecommendAdapter.setOnRecommendChooseListener((id, name) -> {
            Intent intent = new Intent();
            intent.putExtra("userNumber", String.valueOf(id));
            intent.putExtra("userName", name);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        mXrvMatchRecommend.setAdapter(mRecommendAdapter);

        mXrvMatchRecommend.addItemDecoration(new CommonDecoration(this, 1, DensityUtil.dip2px(this, 0.3f), ContextCompat.getColor(this, R.color.block_bg)));
        mXrvMatchRecommend.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh rebuilds the list as just the placeholder and restarts from page 0;
                // getRecommendData then appends that page and moves page to 1.
                mRecommendData.clear();

                UserBean searchUser = new UserBean();
                searchUser.setType("DEFAULT");
                mRecommendData.add(0, searchUser);
                mRecommendAdapter.notifyDataSetChanged();

                page = 0;
                doRequest();
            }

            @Override
            public void onLoadMore() {
                // Uses the current page value, which the last successful response has already
                // advanced.
                doRequest();
            }
        });
        mXrvMatchRecommend.setVisibility(View.VISIBLE);

        // The placeholder goes in at index 0 so that fetched users appear after it.
        UserBean searchUser = new UserBean();
        searchUser.setType("DEFAULT");
        mRecommendData.add(0, searchUser);
        doRequest();
    }

    /**
     * Loads stored history into mSearchHistory and the tag layout, and hides the history block
     * when nothing is stored. Tapping a tag fills the field with it, searches for it and moves it
     * to the front of the history.
     */
    private void initHistory() {
        mTagAdapter = new TagNewAdapter<>(this, TagNewAdapter.TagType.SEARCH_HISTORY);
        mFtlSearchHistory.setAdapter(mTagAdapter);

        mFtlSearchHistory.setOnTagClickListener((layout, view, position) -> {
            // Acts only on positions that fall inside mSearchHistory.
            if (position < mSearchHistory.size()) {
                mEtSearchContent.setText(mSearchHistory.get(position));
                doSearch(mSearchHistory.get(position).trim());
                dismissKeyboard();
                mEtSearchContent.clearFocus();
                saveSearchHistory(mSearchHistory.get(position).trim());
            }
        });

        if (TextUtils.isEmpty(SearchHistoryHelper.getInstance(this).getSearchHistory())) {
            mLlSearchHistory.setVisibility(View.GONE);
        } else {
            String searchHistory = SearchHistoryHelper.getInstance(this).getSearchHistory();
            Log.d(TAG, "init: searchHistory   ---->   " + searchHistory);
            // The stored form is the comma-joined string written by saveSearchHistory; for example
            // "math,piano" becomes two entries.
            String[] ss = searchHistory.split("[,]");
            mSearchHistory.clear();
            mSearchHistory.addAll(Arrays.asList(ss));

            mTagAdapter.clearAndAddAll(mSearchHistory);
            mLlSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the soft keyboard using the root view's window token, and does nothing when the input
     * service is unavailable or not active.
     */
    private void dismissKeyboard() {
        InputMethodManager imm;
        if ((imm = (InputMethodManager) SearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)) != null) {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(mActivitySearch.getApplicationWindowToken(), 0);
            }
        }
    }

    /**
     * Fetches one recommend page at the current page value; page itself is advanced only in
     * getRecommendData.
     */
    private void doRequest() {
        mPresenter.getRecommendUnion(mEvaluateId, PersonalHelper.getInstance(this).getUserToken(), page, size);
    }

    /**
     * Stores the query, hides recommendations and adds 50dp of bottom padding to the results
     * block, then clears the old results for the current mode and asks the presenter for new ones.
     * Single-category modes reset onlyPage and send page 0, which leaves onlyPage at 1.
     */
    private void doSearch(String query) {
        this.query = query;

        mXrvMatchRecommend.setVisibility(View.GONE);

        mLlSearchAll.setPadding(0, 0, 0, DensityUtil.dip2px(this, 50));
        if ("search_group".equals(mType)) {
            mTeamItemUserData.clear();
            mSearchTeamItemUserAdapter.notifyDataSetChanged();
            mPresenter.getTeamItemUserByEvaluateId(mEvaluateId, query);
        } else if ("search_channel".equals(mType)) {
            mStudentData.clear();
            mTeacherData.clear();
            mOrgData.clear();
            // Refreshing with the emptied lists clears the display before the new response
            // arrives.
            mStudentAdapter.refresh(mStudentData);
            mTeacherAdapter.refresh(mTeacherData);
            mOrgAdapter.refresh(mOrgData);
            mPresenter.getRecommendSearchResult(String.valueOf(mEvaluateId), PersonalHelper.getInstance(this).getUserToken(), query);
            // initRecommend hid the scroll view; it becomes visible once a picker search is made.
            mScrollSearch.setVisibility(View.VISIBLE);
        } else if ("TEACHER".equals(mType)) {
            mTeacherData.clear();
            mTeacherAdapter.refresh(mTeacherData);
            onlyPage = 0;
            mOnlyLoading = true;
            mPresenter.getSearchOnlyUser(PersonalHelper.getInstance(this).getUserToken(), query, "TEACHER", onlyPage++, size);
        } else if ("ORG".equals(mType)) {
            mOrgData.clear();
            mOrgAdapter.refresh(mOrgData);
            onlyPage = 0;
            mOnlyLoading = true;
            mPresenter.getSearchOnlyUser(PersonalHelper.getInstance(this).getUserToken(), query, "ORG", onlyPage++, size);
        } else if ("Evaluate".equals(mType)) {
            mMatchData.clear();
            mMatchAdapter.refresh(mMatchData);
            onlyPage = 0;
            mOnlyLoading = true;
            mPresenter.getSearchOnlyMatch(PersonalHelper.getInstance(this).getUserToken(), query, "Evaluate", onlyPage++, size);
        } else if ("STUDY".equals(mType)) {
            mStudentData.clear();
            mStudentAdapter.refresh(mStudentData);
            onlyPage = 0;
            mOnlyLoading = true;
            mPresenter.getSearchOnlyUser(PersonalHelper.getInstance(this).getUserToken(), query, "STUDY", onlyPage++, size);
        } else {
            mStudentData.clear();
            mTeacherData.clear();
            mOrgData.clear();
            mMatchData.clear();
            mStudentAdapter.refresh(mStudentData);
            mTeacherAdapter.refresh(mTeacherData);
            mOrgAdapter.refresh(mOrgData);
            mMatchAdapter.refresh(mMatchData);
            mPresenter.getSearchResult(PersonalHelper.getInstance(this).getUserToken(), query);
        }
    }

    /**
     * Moves the query to the front without duplicates, caps the history at 10 entries by dropping
     * the oldest, then stores it comma-joined and redraws the tags. Example: history [b, a] with
     * query a becomes [a, b], stored as "a,b".
     */
    private void saveSearchHistory(String query) {
        // Ignoring empty text keeps blank entries out of the history and guarantees the list holds
        // at least one item when the string is built below.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        String oldHistory = SearchHistoryHelper.getInstance(this).getSearchHistory();
        if (mSearchHistory.contains(query)) {
            mSearchHistory.remove(query);
        }
        mSearchHistory.add(0, query);
        // At most one entry is added per call, so removing the last entry once is enough to bring
        // 11 entries back down to 10.
        if (mSearchHistory.size() > 10) {
            mSearchHistory.remove(mSearchHistory.size() - 1);
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String mString : mSearchHistory) {
            stringBuilder.append(mString);
            stringBuilder.append(",");
        }
        // Removes the trailing comma; the builder holds at least the new query followed by a
        // comma, so it is never empty at this point.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        Log.d(TAG, "saveSearchHistory: oldHistory   ---->   " + oldHistory);
        Log.d(TAG, "saveSearchHistory: newHistory   ---->   " + stringBuilder.toString());
        SearchHistoryHelper.getInstance(this).setSearchHistory(stringBuilder.toString());
        mTagAdapter.clearAndAddAll(mSearchHistory);
        mLlSearchHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Click target for the two views the binder wires. A click on the search field does nothing;
     * cancel reports RESULT_CANCELED and closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.et_search_content:
                break;
            case R.id.tv_search_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * Back also reports RESULT_CANCELED, so a picker caller receives the same result as for cancel
     * when no user was chosen.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    /**
     * Result of a combined or picker search. The single getNumberUser entry is routed by its type
     * (TEACHER, ORG or STUDY; any other type is dropped), and the name lists are appended per
     * category. Each section is then shown only if its list is non-empty. doSearch cleared the
     * lists beforehand, so together they hold only this response.
     */
    @Override
    public void getSearchResult(SearchResultBean stringObjectMap) {
        if (stringObjectMap != null) {
            if (stringObjectMap.getNumberUser() != null) {
                if ("TEACHER".equals(stringObjectMap.getNumberUser().getType())) {
                    mTeacherData.add(stringObjectMap.getNumberUser());
                } else if ("ORG".equals(stringObjectMap.getNumberUser().getType())) {
                    mOrgData.add(stringObjectMap.getNumberUser());
                } else if ("STUDY".equals(stringObjectMap.getNumberUser().getType())) {
                    mStudentData.add(stringObjectMap.getNumberUser());
                }
            }

            if (stringObjectMap.getNameTeachers() != null && stringObjectMap.getNameTeachers().size() > 0) {
                mTeacherData.addAll(stringObjectMap.getNameTeachers());
            }

            if (stringObjectMap.getNameOrgs() != null && stringObjectMap.getNameOrgs().size() > 0) {
                mOrgData.addAll(stringObjectMap.getNameOrgs());
            }

            if (stringObjectMap.getNameStudys() != null && stringObjectMap.getNameStudys().size() > 0) {
                mStudentData.addAll(stringObjectMap.getNameStudys());
            }

            if (stringObjectMap.getNameEvaluates() != null && stringObjectMap.getNameEvaluates().size() > 0) {
                mMatchData.addAll(stringObjectMap.getNameEvaluates());
            }

            if (mStudentData == null || mStudentData.isEmpty()) {
                mLlSearchStudent.setVisibility(View.GONE);
            } else {
                mLlSearchStudent.setVisibility(View.VISIBLE);
            }
            if (mTeacherData == null || mTeacherData.isEmpty()) {
                mLlSearchTeacher.setVisibility(View.GONE);
            } else {
                mLlSearchTeacher.setVisibility(View.VISIBLE);
            }
            if (mOrgData == null || mOrgData.isEmpty()) {
                mLlSearchOrg.setVisibility(View.GONE);
            } else {
                mLlSearchOrg.setVisibility(View.VISIBLE);
            }
            if (mMatchData == null || mMatchData.isEmpty()) {
                mLlSearchMatch.setVisibility(View.GONE);
            } else {
                mLlSearchMatch.setVisibility(View.VISIBLE);
            }

            mTeacherAdapter.refresh(mTeacherData);
            mOrgAdapter.refresh(mOrgData);
            mStudentAdapter.refresh(mStudentData);
            // The match list is refreshed only in "search" mode; search_channel never creates
            // mMatchAdapter.
            if ("search".equals(mType)) {
                mMatchAdapter.refresh(mMatchData);
            }

            // The not-found toast appears only when all four lists are empty.
            if ((mOrgData == null || mOrgData.size() == 0) && (mTeacherData == null || mTeacherData.size() == 0)
                    && (mStudentData == null || mStudentData.size() == 0) && (mMatchData == null || mMatchData.size() == 0)) {
                ToastMgr.show("对不起，没找到！");
            }
        } else {
            ToastMgr.show("对不起，没找到！");
        }
    }

    @Override
    public void postFollow(List<RelationshipBean> relationshipBean, String id) {
        if (mOrgData != null && mOrgData.size() > 0 && !TextUtils.isEmpty(id)) {
            for (int i = 0; i < mOrgData.size(); i++) {
                if (id.equals(String.valueOf(mOrgData.get(i).getNumber()))) {
                    mOrgAdapter.notifyItemChanged(i, true);
                }
            }
        }
    }

    @Override
    public void deleteFollow(RelationshipBean relationshipBean, String id) {
        if (mOrgData != null && mOrgData.size() > 0 && !TextUtils.isEmpty(id)) {
            for (int i = 0; i < mOrgData.size(); i++) {
                if (id.equals(String.valueOf(mOrgData.get(i).getNumber()))) {
                    mOrgAdapter.notifyItemChanged(i, false);
                }
            }
        }
    }

    @Override
    public void getRecommendData(List<UserBean> userBean) {
        page++;
        if (mRecommendData != null && mRecommendAdapter != null) {
            mRecommendData.addAll(userBean);
            mRecommendAdapter.notifyDataSetChanged();
        }
        if (mXrvMatchRecommend != null) {
            mXrvMatchRecommend.refreshComplete();
            mXrvMatchRecommend.loadMoreComplete();
        }
    }

    @Override
    public void getTeamItemUser(List<TeamItemUserBean> userBeanList) {
        if (mTeamItemUserData != null && mSearchTeamItemUserAdapter != null) {
            mTeamItemUserData.addAll(userBeanList);
            mSearchTeamItemUserAdapter.notifyDataSetChanged();
        }

        if (mTeamItemUserData != null && mTeamItemUserData.size() > 0) {
            mLlSearchOrg.setVisibility(View.VISIBLE);
        } else {
            mLlSearchOrg.setVisibility(View.GONE);
            if (isFirst) {
                isFirst = false;
                ToastMgr.show("暂无团体参赛的机构/老师，无可报名");
            } else {
                ToastMgr.show("对不起，没找到！");
            }
        }

        if (mXrvMatchRecommend != null) {
            mXrvMatchRecommend.refreshComplete();
            mXrvMatchRecommend.loadMoreComplete();
        }
    }

    @Override
    public void getSearchOnlyUser(List<SearchDetailBean> searchDetailBeanList) {
        mOnlyLoading = false;
        if (searchDetailBeanList != null && searchDetailBeanList.size() > 0) {
            if ("TEACHER".equals(mType)) {
                mTeacherData.addAll(searchDetailBeanList);
                mTeacherAdapter.refresh(mTeacherData);
            } else if ("ORG".equals(mType)) {
                mOrgData.addAll(searchDetailBeanList);
                mOrgAdapter.refresh(mOrgData);
            } else if ("STUDY".equals(mType)) {
                mStudentData.addAll(searchDetailBeanList);
                mStudentAdapter.refresh(mStudentData);
            }
            mLlSearchOnlyContainer.setVisibility(View.VISIBLE);
        } else {
            if (onlyPage == 1) {
                mLlSearchOnlyContainer.setVisibility(View.GONE);
                ToastMgr.show("对不起，没找到！");
            }
        }
    }

    @Override
    public void getSearchOnlyMatch(List<MatchNewBean> matchNewBeanList) {
        mOnlyLoading = false;
        if (matchNewBeanList != null && matchNewBeanList.size() > 0) {
            if ("Evaluate".equals(mType)) {
                mMatchData.addAll(matchNewBeanList);
                mMatchAdapter.refresh(mMatchData);
                mLlSearchOnlyContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (onlyPage == 1) {
                mLlSearchOnlyContainer.setVisibility(View.GONE);
                ToastMgr.show("对不起，没找到！");
            }
        }
    }

    @Override
    public void setErrorData(int type, Object o) {
        if (mXrvMatchRecommend != null) {
            mXrvMatchRecommend.refreshComplete();
            mXrvMatchRecommend.loadMoreComplete();
        }
        // Example: doSearch sends page 0 and leaves onlyPage at 1; an error brings it back to 0,
        // so the next bottom scroll asks for page 0 again.
        if (mOnlyLoading) {
            mOnlyLoading = false;
            onlyPage--;
        }
        // 1444: the user token is no longer valid
        if (type == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            if (o != null) {
                ToastMgr.show((String) o);
            }
        }
    }

}
