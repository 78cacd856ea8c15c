/*
 * Drives the find screens through Robolectric against the server run by Backend, and checks both
 * what the screens show and what the server received or stored. Each test starts from the
 * signed-in student set up in @Before, opens a screen by its tab or by an intent, and calls
 * waitUntil to keep the main looper running until server replies have reached the views. The start
 * and search helpers drive screens, findText and upTo find rows by their visible text, and idle
 * and waitUntil keep the looper moving. Search history is cleared before every test, so history
 * checks see only that test's own queries.
 */
package com.sh.iwantstudy.find;

import static com.sh.iwantstudy.Screens.openTab;
import static com.sh.iwantstudy.Screens.picasso;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.find.FindDetailActivity;
import com.sh.iwantstudy.activity.search.SearchActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.SearchHistoryHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.Exchange;
import stubserver.Json;

/** Jobs of the find area (discover tab, its lists, search), against the backend stand-in (FindHandler, seed find.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so that every row of the short lists is laid out
public class FindTest {
    /** A signed-in student of the seed; 51001 陈老师 (music) and 51002 赵老师 (art) teach, 51003 彩虹琴行艺术中心 is an org. */
    private static final int ME = 51005;
    /**
     * Display name of the seeded organisation. Tests find its row, its follow button and its
     * search hit by this text, and follow requests carry its user id 51003.
     */
    private static final String ORG = "彩虹琴行艺术中心";
    private Application app;
    /**
     * Session that Backend.login returned for ME; the search test checks that the app sends this
     * same token.
     */
    private String token;

    @Before
    public void signedInStudent() {
        // The server starts first, because login below and every request a screen makes go to it.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen opens, so the screens' permission checks pass without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        picasso();
        IsFirstUseHelper.getInstance(app).setIsFirst("false");
        token = Backend.login(ME);
        // The app reads the session from PersonalHelper, so requests carry the token stored here.
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(ME));
        p.setUserToken(token);
        p.setUserType("STUDY");
        p.setUserName("小雨");
        p.setUserAward("1");
        // Empty history, so the search test's expected history holds only its own two queries.
        SearchHistoryHelper.getInstance(app).setSearchHistory("");
    }

    // ---- jobs

    /** Discover tab: banner, teachers and organisations from the server; following an org and back. */
    @Test
    public void discoverTabListsAndFollowsAnOrg() {
        // Waits for both an organisation row and a teacher row, because the lists fill in only
        // after the server answers.
        Fragment find = openTab(R.id.ll_menu_find, "find");
        View root = find.getView();
        waitUntil(() -> findText(root, ORG) != null && findText(root, "陈老师") != null);
        // The banner is fetched by position, and the discover tab asks for FX_TOP.
        assertTrue(Backend.requests().stream().anyMatch(e -> e.path.equals("/advert/findByPosition")
                && "FX_TOP".equals(e.query("position"))));

        // Climbs from the organisation's name to the row that holds a follow icon and takes that
        // row's icon, so the click hits this organisation and not another row.
        View follow = upTo(findText(root, ORG), R.id.iv_find_org_follow).findViewById(R.id.iv_find_org_follow);
        follow.performClick();
        // The follow is written after an asynchronous request, so the test waits until the store
        // holds a follow for ME.
        waitUntil(() -> !Backend.store().findAll("follows", "userId", ME).isEmpty());
        JsonObject followed = Backend.store().findAll("follows", "userId", ME).get(0);
        assertEquals(51003, Json.num(followed, "friendId", 0));

        waitUntil(follow::isClickable); // the row shows the answer, and takes taps again
        follow.performClick();
        // The unfollow request is addressed by the organisation's user id, 51003, not by the id of
        // the follow record.
        waitUntil(() -> Backend.last("DELETE", "/follows/{id}") != null);
        assertTrue(Backend.store().findAll("follows", "userId", ME).isEmpty());
        assertEquals("/follows/51003", Backend.last("DELETE", "/follows/{id}").path);
    }

    /** "More" teachers: the tag tabs come from the server; choosing 音乐 lists only its teachers. */
    @Test
    public void moreTeachersByTag() {
        Fragment find = openTab(R.id.ll_menu_find, "find");
        // The more link is tapped only after the teacher list has loaded.
        waitUntil(() -> findText(find.getView(), "陈老师") != null);
        find.getView().findViewById(R.id.tv_nf_teacher_more).performClick();
        // Shadows record a started intent without running it; start() is needed to run the detail
        // screen.
        Intent more = shadowOf(find.getActivity()).getNextStartedActivity();
        assertEquals(FindDetailActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("老师", more.getStringExtra("title"));

        Activity detail = start(more);
        View root = detail.getWindow().getDecorView();
        // all teachers, newest first: 赵老师 (art) heads the list
        waitUntil(() -> findText(root, "音乐") != null && findText(root, "赵老师") != null);
        // Tapping the tag makes a new request. The list then holds the music teacher and no longer
        // the art teacher.
        findText(root, "音乐").performClick();
        waitUntil(() -> findText(root, "陈老师") != null && findText(root, "赵老师") == null);
        // The tag 音乐 goes to the server as tag id 1 in the path.
        assertEquals("/userdetails/teacher/1", Backend.last("GET", "/userdetails/teacher/{tagId}").path);
    }

    /** Search from the discover tab: users and competitions by name; each query goes to the history, newest first. */
    @Test
    public void searchFromDiscoverTabKeepsHistory() {
        Fragment find = openTab(R.id.ll_menu_find, "find");
        find.getView().findViewById(R.id.ll_com_search).performClick();
        // The search bar only records a start of SearchActivity, so start() runs the screen from
        // that intent.
        Activity search = start(shadowOf(find.getActivity()).getNextStartedActivity());
        View root = search.getWindow().getDecorView();

        search(search, "钢琴");
        waitUntil(() -> findText(root, "少儿钢琴大赛") != null);
        search(search, "彩虹");
        waitUntil(() -> findText(root, ORG) != null);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_org).getVisibility());
        // The second query replaces the results instead of adding to them, so the first query's
        // competition is gone.
        assertNull(findText(root, "少儿钢琴大赛"));
        Exchange sent = Backend.last("GET", "/userdetails/search");
        assertEquals("彩虹", sent.query("query"));
        assertEquals(token, sent.query("token"));
        // History keeps both queries joined by a comma, with the latest first.
        assertEquals("彩虹,钢琴", SearchHistoryHelper.getInstance(app).getSearchHistory());
    }

    // ---- rules the jobs rest on

    /** Channel search (sign-up form): the competition's recommenders are listed; a pick returns to the form. */
    @Test
    public void channelSearchReturnsThePickedRecommender() {
        // A plain Activity acts as the caller that launches the search and receives its result.
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.getInstance().intentToChannelSearch(form, 7101, 5);
        // The channel search is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        Activity search = start(shadowOf(form).getNextStartedActivityForResult().intent);
        View root = search.getWindow().getDecorView();
        waitUntil(() -> findText(root, "陈老师") != null && findText(root, ORG) != null);
        // Only the competition's recommenders are listed, so a teacher who is not one of them
        // stays absent.
        assertNull(findText(root, "赵老师"));

        // The tap target is the row container around the name, found by climbing up from the text.
        upTo(findText(root, "陈老师"), R.id.rl_container).findViewById(R.id.rl_container).performClick();
        // Picking a row finishes the search at once with RESULT_OK, and the picked user's number
        // comes back as a String extra.
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("51001", shadowOf(search).getResultIntent().getStringExtra("userNumber"));
    }

    /** Team search (match plan): the teams entered are listed without typing, and a name narrows them. */
    @Test
    public void teamSearchListsTheTeamsOfTheCompetition() {
        Activity plan = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.getInstance().intentToTeamItemSearch(plan, 7101);
        Activity search = start(shadowOf(plan).getNextStartedActivityForResult().intent);
        View root = search.getWindow().getDecorView();
        // The team list loads with no query typed.
        waitUntil(() -> findText(root, "钱老师") != null && findText(root, ORG) != null);

        search(search, "彩虹");
        waitUntil(() -> findText(root, "钱老师") == null && findText(root, ORG) != null);
        // The typed name reaches the server as the name query parameter.
        assertEquals("彩虹", Backend.last("GET", "/evaluate/findTeamItemUserByEvaluateId").query("name"));
    }

    /** A search that finds nothing says so. */
    @Test
    public void searchWithoutHitsSaysNotFound() {
        // Opened directly, without going through the find tab.
        Activity search = start(new Intent(app, SearchActivity.class));
        search(search, "没有这个人");
        // The not-found message is a toast, so the test waits for it because it follows the
        // server's reply.
        waitUntil(() -> "对不起，没找到！".equals(ShadowToast.getTextOfLatestToast()));
        // The teacher section stays hidden when there are no hits.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_teacher).getVisibility());
    }

    /** An expired session (code 1444) asks to sign in again. */
    @Test
    public void expiredSessionAsksToSignInAgain() {
        // Ends the session on the server while the app still holds the token, so the next request
        // is answered as an expired session.
        Backend.store().logout(token);
        Activity search = start(new Intent(app, SearchActivity.class));
        search(search, "陈老师");
        // The dialog appears only after the reply, so the test checks both that it exists and that
        // it is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), app.getString(R.string.loginvalid_hint)));
    }

    // ---- helpers

    /** Types the query and presses the keyboard's search key. */
    private static void search(Activity search, String query) {
        EditText et = search.findViewById(R.id.et_search_content);
        et.setText(query);
        // IME_ACTION_SEARCH runs the field's editor action listener the way the keyboard's search
        // key would. The idle call that follows runs whatever that listener posted.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Builds and sets up the activity named in the intent's component, passing the intent along so
     * its extras reach the screen, then runs the looper once.
     */
    private static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            // A missing class fails the test, so callers don't have to declare the checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The nearest ancestor of v that holds a view with this id. */
    private static View upTo(View v, int id) {
        while (v.findViewById(id) == null) v = (View) v.getParent();
        // The loop has no stop of its own, so the caller must know that some ancestor of v, or v
        // itself, contains the id. Otherwise the climb leaves the view tree and fails.
        return v;
    }

    private static void idle() {
        // Runs every task on the main looper that is due at the current looper time; it does not
        // move the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    private static void waitUntil(BooleanSupplier condition) {
        // Ten seconds of real time, because replies arrive from real threads. The looper is idled
        // before every check so posted callbacks have already run.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                // A short real sleep lets the network threads make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A shown TextView with exactly this text, or null. */
    private static View findText(View root, String text) {
        // isShown is false when the view or any ancestor is not visible, so text inside hidden
        // sections is never matched.
        if (root == null || !root.isShown()) return null;
        // The text must match exactly; styled text is compared through its String form.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }
}
