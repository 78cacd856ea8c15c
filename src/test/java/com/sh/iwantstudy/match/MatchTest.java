package com.sh.iwantstudy.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sh.iwantstudy.Screens.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CommonH5Activity;
import com.sh.iwantstudy.activity.common.ScreenResultActivity;
import com.sh.iwantstudy.activity.common.VoteChargeActivity;
import com.sh.iwantstudy.activity.find.FindDetailActivity;
import com.sh.iwantstudy.activity.homepage.VoteDetailActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchADetailActivity;
import com.sh.iwantstudy.activity.matchgroup.MatchGroupActivity;
import com.sh.iwantstudy.activity.newmatch.KaojiListFragment;
import com.sh.iwantstudy.activity.newmatch.MatchDCommonActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDDetailActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.activity.newmatch.MatchPlanActivity;
import com.sh.iwantstudy.activity.newmatch.MatchSectionActivity;
import com.sh.iwantstudy.activity.newmatch.MatchSectionListActivity;
import com.sh.iwantstudy.activity.newmatch.PicWallActivity;
import com.sh.iwantstudy.activity.newmatch.WorkRankActivity;
import com.sh.iwantstudy.activity.newmatch.WorkRankFragment;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.bean.MineMatchNewBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.ChoosePayWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Json;

/** Jobs of the competition area, against the backend stand-in (stubs/server MatchHandler, seed match.json). */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    /** A signed-in teacher (goes straight to the sign-up plans); the seed's works are 6201-6203 of competition 6101. */
    private static final int ME = 60101;
    private Application app;
    private String token;
    private Activity host;

    @Before
    public void signedInTeacher() {
        Backend.start();
        picasso();
        app = RuntimeEnvironment.getApplication();
        Backend.add("users", "id", ME, "name", "赵老师", "nickName", "赵老师", "showName", "赵老师", "type", "TEACHER");
        token = Backend.login(ME);
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(ME));
        p.setUserToken(token);
        p.setUserType("TEACHER");
        p.setUserName("赵老师");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    // ---- jobs

    /** Competition detail: the ranking under the intro page, and the H5 sign-up link opens the plans. */
    @Test
    public void detailShowsRankingAndOpensPlans() {
        IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(host, 6101, "AdminEvaluate");
        Activity detail = start(shadowOf(host).getNextStartedActivity());
        Fragment home = detailHome(detail);
        List<HomePageCommonBean> list = list(home, "dataList");
        waitUntil(() -> list.size() == 3 && field(home, "mEvaluateNewBean") != null);
        assertEquals(6202, list.get(0).getId());
        assertEquals(6201, list.get(1).getId());
        h5(home.getView(), "https://h5.learnapp.example/catch/contest/ifsignup?contestid=6101");
        Intent plans = shadowOf(detail).getNextStartedActivity();
        assertEquals(MatchPlanActivity.class.getName(), plans.getComponent().getClassName());
        MatchPlanBean plan = (MatchPlanBean) plans.getSerializableExtra("MatchPlanBean");
        assertEquals(2, plan.getEpList().size());
        assertEquals("早鸟报名", plan.getEpList().get(1).getTitle());
    }

    /** Works ranking: the vote list (total, then this week's votes) of the competition. */
    @Test
    public void rankingListsWorksByVotes() {
        Fragment home = detailHome(start(new Intent(app, MatchDetailVersion2Activity.class).putExtra("evaluateId", 6101L)));
        h5(home.getView(), "https://h5.learnapp.example/catch/contest/ranks?contestid=6101&showTeacherList=true");
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(WorkRankActivity.class.getName(), next.getComponent().getClassName());
        Activity rank = start(next);
        Fragment tab = (Fragment) field(rank, "currentFragment");
        waitUntil(() -> ids(rankList(tab, 1)).equals(ids(6201, 6202, 6203)));
        ((ViewPager) field(tab, "mVpHomepagePager")).setCurrentItem(1);
        waitUntil(() -> ids(rankList(tab, 2)).equals(ids(6203, 6202)));
    }

    /** Works ranking: a board left before its answer came does not fill the board shown next; that board shows its own list. */
    @Test
    public void rankBoardShowsItsOwnList() throws Exception {
        Activity rank = start(new Intent(app, WorkRankActivity.class).putExtra("evaluateId", 6101L));
        Fragment tab = (Fragment) field(rank, "currentFragment");
        waitUntil(() -> ids(rankList(tab, 1)).equals(ids(6201, 6202, 6203)));
        ViewPager pager = (ViewPager) field(tab, "mVpHomepagePager");
        // 周榜: its answer is back, not yet shown, when the user goes back to 总榜
        leaveBeforeAnswer(pager, 1, () -> Backend.last("GET", "/index/blog/evaluate/voteList") != null
                && "week".equals(Backend.last("GET", "/index/blog/evaluate/voteList").query("type")),
                0, () -> ids(rankList(tab, 1)).equals(ids(6203, 6202)));
        waitUntil(() -> ids(rankList(tab, 1)).equals(ids(6201, 6202, 6203)));
    }

    /** Paid votes: the bought count is shown, and a WeChat order for 5 votes is booked unpaid (the SDK does not pay). */
    @Test
    public void paidVoteBooksUnpaidOrder() {
        Backend.add("orders", "kind", "VOTE", "outTradeNo", "V-old", "blogId", 6201, "userId", ME, "count", 2, "state", "PAID");
        IntentUtil.getInstance().intentToVoteCharge(host, 0, 6201, new String[]{"10", "50", "100"});
        Activity charge = start(shadowOf(host).getNextStartedActivityForResult().intent);
        waitUntil(() -> "2".equals(text(charge.findViewById(R.id.tv_vote_counts))));
        ((EditText) charge.findViewById(R.id.et_vote_input)).setText("5");
        charge.findViewById(R.id.btn_vote_confirm).performClick();
        ChoosePayWindow pay = (ChoosePayWindow) field(charge, "choosePayWindow");
        pay.getCbChoosepayWechat().setChecked(true);
        pay.getCbChoosepayAlipay().setChecked(false);
        pay.getContentView().findViewById(R.id.btn_choosepay_confirm).performClick();
        waitUntil(() -> Backend.store().where("orders", o -> "UNPAID".equals(Json.str(o, "state"))).size() == 1);
        JsonObject order = Backend.store().where("orders", o -> "UNPAID".equals(Json.str(o, "state"))).get(0);
        assertEquals(5, Json.num(order, "count", 0));
        assertEquals("WXPAY", Json.str(order, "payType"));
        assertEquals(30, Json.num(Backend.store().get("blogs", 6201), "voteCount", 0));
    }

    /** Vote questionnaire: the chosen answer reaches the server and the page then says it is voted. */
    @Test
    public void questionnaireAnswerIsSent() {
        IntentUtil.getInstance().intentToVoteDetail(host, 6250);
        Activity vote = start(shadowOf(host).getNextStartedActivity());
        waitUntil(() -> field(vote, "homeCommonBean") != null);
        View row = findText(vote.getWindow().getDecorView(), "《茉莉花》");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        vote.findViewById(R.id.btn_votedetail_submit).performClick();
        waitUntil(() -> "您已投票".equals(text(vote.findViewById(R.id.btn_votedetail_submit))));
        JsonObject answer = Backend.store().findAll("voteAnswers", "userId", ME).get(0);
        assertEquals(6272, answer.getAsJsonArray("itemIds").get(0).getAsLong());
    }

    /** Group page: the group's info comes from the server; its H5 links open the coming stage's text and the group news. */
    @Test
    public void groupPageBridgesToStageTextAndNews() {
        IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(host, 6301, "AdminEvaluateGroup");
        Activity group = start(shadowOf(host).getNextStartedActivity());
        waitUntil(() -> field(group, "mData") != null);
        View root = group.getWindow().getDecorView();
        h5(root, "https://h5.learnapp.example/catch/contest/ifsignup?contestid=6102&iswillbegin=true");
        Intent text = shadowOf(group).getNextStartedActivity();
        assertEquals(CommonH5Activity.class.getName(), text.getComponent().getClassName());
        assertEquals("https://h5.lessonhub.example/contests/text?contestid=6102&token=" + token, text.getStringExtra("content"));
        h5(root, "https://h5.learnapp.example/catch/contest/news?contestid=6101");
        Activity news = start(shadowOf(group).getNextStartedActivity());
        List<MatchNewsBean> items = list(news, "mNewsData");
        waitUntil(() -> items.size() == 3);
        assertEquals("初赛评审结果公布", items.get(0).getTitle());
    }

    /** Group page: an ad link naming a competition opens that competition. */
    @Test
    public void groupPageAdOpensCompetition() {
        Activity group = start(new Intent(app, MatchGroupActivity.class).putExtra("evaluateGroupId", 6301L));
        h5(group.getWindow().getDecorView(), "https://h5.learnapp.example/catch/contest/ifAd?adId=6101&adType=Evaluate");
        Intent next = shadowOf(group).getNextStartedActivity();
        assertEquals(MatchDetailVersion2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(6101L, next.getLongExtra("evaluateId", 0));
    }

    /** Sections: the section page loads its H5 (web kind), and its list link shows the section's competitions. */
    @Test
    public void sectionListsItsCompetitions() {
        IntentUtil.getInstance().intentToEvaluateSection(host, 6100, 0);
        Activity section = start(shadowOf(host).getNextStartedActivity());
        assertEquals(MatchSectionActivity.class, section.getClass());
        WebView page = (WebView) findType(section.getWindow().getDecorView(), WebView.class);
        waitUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("special-area/6100"));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("satype=web"));
        h5(section.getWindow().getDecorView(), "https://h5.learnapp.example/catch/contest/goContestList?contestname=%E5%8C%97%E4%BA%AC&webid=0");
        Intent next = shadowOf(section).getNextStartedActivity();
        assertEquals(MatchSectionListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = start(next);
        List<MineMatchNewBean> items = list(list, "mData");
        waitUntil(() -> items.size() == 2);
        assertEquals("少儿声乐大赛 北京赛区初赛", items.get(0).getTitle());
    }

    /** Applicants and jury: the group page's sign-up link lists the paid applicants; the detail page's jury link the jury. */
    @Test
    public void applicantsAndJuryAreListed() {
        Activity group = start(new Intent(app, MatchGroupActivity.class).putExtra("evaluateGroupId", 6301L));
        h5(group.getWindow().getDecorView(), "https://h5.learnapp.example/catch/contest/signup?contestid=6101");
        Activity applicants = start(shadowOf(group).getNextStartedActivity());
        List<UserBean> users = list(applicants, "mUserData");
        waitUntil(() -> users.size() == 2);
        assertEquals("小红", users.get(0).getName());
        assertEquals("小刚", users.get(1).getName());
        Fragment home = detailHome(start(new Intent(app, MatchDetailVersion2Activity.class).putExtra("evaluateId", 6101L)));
        h5(home.getView(), "https://h5.learnapp.example/catch/contest/judgelist?contestid=6101");
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals("评委列表", next.getStringExtra("TITLE"));
        Activity jury = start(next);
        List<UserBean> judges = list(jury, "mUserData");
        waitUntil(() -> judges.size() == 2);
        assertEquals(MatchDDetailActivity.class, jury.getClass());
        assertEquals("李老师", judges.get(0).getName());
    }

    /** News: the H5 banner link opens the news item it points to, here a photo wall with its pictures. */
    @Test
    public void bannerOpensPhotoWall() {
        Fragment home = detailHome(start(new Intent(app, MatchDetailVersion2Activity.class).putExtra("evaluateId", 6101L)));
        h5(home.getView(), "https://h5.learnapp.example/catch/contest/ifAd?adId=6501");
        Activity detail = home.getActivity();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PicWallActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("初赛现场照片墙", next.getStringExtra("title"));
        Activity wall = start(next);
        assertEquals(3, list(wall, "mData").size());
    }

    /** Ranking tabs: a finger on the 全部作品 tab of the detail page brings up 筛选, which opens the filters. */
    @Test
    @Config(qualifiers = "h1600dp") // a tall screen, so that the tabs under the page show
    public void allWorksTabOpensFilters() {
        Activity detail = start(new Intent(app, MatchDetailVersion2Activity.class).putExtra("evaluateId", 6101L));
        RecyclerView tabs = detail.findViewById(R.id.rv_detail_match_title_verison2);
        tabs.scrollToPosition(2); // the row is swiped to its third tab
        idle();
        tap(detail, findText(tabs, "全部作品"));
        View screen = detail.findViewById(R.id.tv_detail_screen_version2);
        assertEquals(View.VISIBLE, screen.getVisibility());
        tap(detail, screen);
        Intent filters = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ScreenResultActivity.class.getName(), filters.getComponent().getClassName());
    }

    /** Ranking tabs: after a filter that finds no works, the 评分榜 tab shows its works again. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void rankingShowsAgainAfterEmptyFilter() {
        Activity detail = start(new Intent(app, MatchDetailVersion2Activity.class).putExtra("evaluateId", 6101L));
        Fragment home = detailHome(detail);
        List<HomePageCommonBean> works = list(home, "dataList");
        waitUntil(() -> works.size() == 3);
        RecyclerView tabs = detail.findViewById(R.id.rv_detail_match_title_verison2);
        tabs.scrollToPosition(2);
        idle();
        tap(detail, findText(tabs, "全部作品"));
        waitUntil(() -> works.size() == 3); // the unfiltered answer is in before the filter asks again
        tap(detail, detail.findViewById(R.id.tv_detail_screen_version2));
        Intent filters = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(filters, Activity.RESULT_OK, new Intent().putExtra("pf", 3)); // graded by me: none
        View list = detail.findViewById(R.id.xrv_detail_match_list_version2);
        waitUntil(() -> list.getVisibility() == View.GONE);
        tabs.scrollToPosition(0);
        idle();
        tap(detail, findText(tabs, "评分榜"));
        waitUntil(() -> works.size() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_detail_match_list_notfounds).getVisibility());
    }

    /** Exams: the Find "比赛" list shows the exams, newest first. */
    @Test
    public void examListShowsExams() {
        IntentUtil.getInstance().intentToFindDetail(host, "比赛");
        FragmentActivity find = (FragmentActivity) start(shadowOf(host).getNextStartedActivity());
        assertEquals(FindDetailActivity.class, find.getClass());
        Fragment kaoji = find.getSupportFragmentManager().findFragmentById(R.id.fr_container);
        assertTrue(kaoji instanceof KaojiListFragment);
        List<MatchNewBean> exams = list(kaoji, "mData");
        waitUntil(() -> exams.size() == 2);
        assertEquals("美术考级（五级）", exams.get(0).getTitle());
        assertEquals("钢琴考级（十级）", exams.get(1).getTitle());
    }

    /** Older detail (考级): sign-up is shown as over, and the star collects the competition. */
    @Test
    public void olderDetailCollects() {
        Activity detail = start(new Intent(app, MatchADetailActivity.class).putExtra("evaluateId", 6103L).putExtra("eType", "PingJi"));
        Button signup = detail.findViewById(R.id.btn_matchdetail_signup);
        waitUntil(() -> "报名已结束".equals(text(signup)));
        assertFalse(signup.isEnabled());
        detail.findViewById(R.id.ll_com_title_star).performClick();
        waitUntil(() -> Backend.store().findAll("blogCollections", "userId", ME).size() == 1);
        assertEquals(6293, Json.num(Backend.store().findAll("blogCollections", "userId", ME).get(0), "blogId", 0));
    }

    // ---- rules

    /** An expired session (1444) on the detail page asks the user to log in again. */
    @Test
    public void expiredSessionAsksForLogin() {
        Backend.store().logout(token);
        start(new Intent(app, MatchDetailVersion2Activity.class).putExtra("evaluateId", 6101L));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Sign-up closed: the sign-up link says so and opens no plans. */
    @Test
    public void closedSignupOpensNoPlans() {
        Fragment home = detailHome(start(new Intent(app, MatchDetailVersion2Activity.class).putExtra("evaluateId", 6103L)));
        waitUntil(() -> field(home, "mEvaluateNewBean") != null);
        h5(home.getView(), "https://h5.learnapp.example/catch/contest/ifsignup?contestid=6103");
        assertEquals("当前报名已截止", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home.getActivity()).getNextStartedActivity());
    }

    /** A questionnaire sent without an answer is refused on the phone. */
    @Test
    public void emptyAnswerIsNotSent() {
        Activity vote = start(new Intent(app, VoteDetailActivity.class).putExtra("id", 6250L));
        waitUntil(() -> field(vote, "homeCommonBean") != null);
        vote.findViewById(R.id.btn_votedetail_submit).performClick();
        idle();
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("POST", "/vote/{id}"));
    }

    /** Paid votes need a count: without one no payment window opens and no order is booked. */
    @Test
    public void paidVoteNeedsCount() {
        Activity charge = start(new Intent(app, VoteChargeActivity.class).putExtra("blogId", 6201L)
                .putExtra("VoteData", new String[]{"10"}));
        charge.findViewById(R.id.btn_vote_confirm).performClick();
        idle();
        PopupWindow pay = (PopupWindow) field(charge, "choosePayWindow");
        assertTrue(pay == null || !pay.isShowing());
        assertNull(Backend.last("POST", "/pay/evaluates/blog/{id}/vote/wx"));
        assertTrue(Backend.store().list("orders").isEmpty());
    }

    /** Applicants list: a student applicant's row carries no teacher tag. */
    @Test
    public void studentApplicantHasNoTeacherTag() {
        Activity group = start(new Intent(app, MatchGroupActivity.class).putExtra("evaluateGroupId", 6301L));
        h5(group.getWindow().getDecorView(), "https://h5.learnapp.example/catch/contest/signup?contestid=6101");
        Activity applicants = start(shadowOf(group).getNextStartedActivity());
        waitUntil(() -> findText(applicants.getWindow().getDecorView(), "小红") != null);
        View row = (View) findText(applicants.getWindow().getDecorView(), "小红").getParent();
        assertEquals(View.GONE, row.findViewById(R.id.iv_teacher_tag).getVisibility());
    }

    /** Group page: a sign-up link whose contest id carries a page anchor keeps the page open and opens nothing. */
    @Test
    public void groupLinkWithAnchorDoesNotCrash() {
        Activity group = start(new Intent(app, MatchGroupActivity.class).putExtra("evaluateGroupId", 6301L));
        h5(group.getWindow().getDecorView(), "https://h5.learnapp.example/catch/contest/ifsignup?contestid=6102#rules");
        assertNull(shadowOf(group).getNextStartedActivity());
    }

    /** The detail page, whose address carries the session, is an https page that loads no http parts. */
    @Test
    public void detailPageLoadsNoMixedContent() {
        Fragment home = detailHome(start(new Intent(app, MatchDetailVersion2Activity.class).putExtra("evaluateId", 6101L)));
        WebView page = (WebView) findType(home.getView(), WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
    }

    /** Union recommenders: a tab left before its answer came does not fill the next tab; that tab shows its own list. */
    @Test
    public void recommendTabShowsItsOwnList() throws Exception {
        FragmentActivity page = (FragmentActivity) start(new Intent(app, MatchDCommonActivity.class)
                .putExtra("TITLE", "联合推荐").putExtra("evaluateId", 7101L));
        Fragment tabs = page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        waitUntil(() -> recommended(tabs, "全部").size() == 2);
        ViewPager pager = (ViewPager) field(tabs, "mVpHomepagePager");
        // 机构: its answer is back, not yet shown, when the user moves on to 老师
        leaveBeforeAnswer(pager, 1, () -> Backend.last("GET", "/evaluate/findRecommend") != null
                && "ORG".equals(Backend.last("GET", "/evaluate/findRecommend").query("type")),
                2, () -> recommended(tabs, "老师").contains("彩虹琴行艺术中心"));
        waitUntil(() -> recommended(tabs, "老师").equals(Arrays.asList("陈老师")));
    }

    // ---- helpers

    /** The names on the recommender page of this tab. */
    private static List<String> recommended(Fragment tabs, String title) {
        List<String> out = new ArrayList<>();
        for (Fragment f : tabs.getChildFragmentManager().getFragments())
            if (title.equals(field(f, "mTitle"))) for (UserBean u : MatchTest.<UserBean>list(f, "mData")) out.add(u.getName());
        return out;
    }

    private static Fragment detailHome(Activity detail) {
        Fragment f = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentById(R.id.fl_detail_container_version2);
        assertNotNull(f);
        return f;
    }

    /** The list of the WorkRankFragment of this rank type inside the tab fragment. */
    private static List<HomePageCommonBean> rankList(Fragment tab, int type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments())
            if (f instanceof WorkRankFragment && (int) field(f, "mType") == type) return list(f, "mList");
        return new ArrayList<>();
    }

    private static List<Long> ids(List<HomePageCommonBean> works) {
        List<Long> out = new ArrayList<>();
        for (HomePageCommonBean w : works) out.add(w.getId());
        return out;
    }

    private static List<Long> ids(long... ids) {
        List<Long> out = new ArrayList<>();
        for (long id : ids) out.add(id);
        return out;
    }

    /** The H5 page of the screen asks to open url (its WebViewClient decides). */
    private static void h5(View root, String url) {
        WebView page = (WebView) findType(root, WebView.class);
        assertNotNull(page);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object o, String name) {
        return (List<T>) field(o, name);
    }
}
