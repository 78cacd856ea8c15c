/*
 * Robolectric tests drive the app's sign-up screens the way a user would and then check the
 * records the local backend stores: registrations, orders, team members and join requests, works,
 * and uploaded files. Each test starts the backend in backend(), signs a user in through signIn,
 * and opens a screen from the blank host activity. It then takes the started intent with shadowOf
 * and builds that screen with start(...). Form rows are filled by their label text and buttons are
 * clicked. Tests wait with waitUntil or await until a label, a dialog or the store shows the
 * outcome. The helpers at the end find fragments, rows and texts in view trees, and fill and
 * fillRows call idle() around their typing.
 */
package com.sh.iwantstudy.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sh.iwantstudy.Screens.*;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.common.CommonPayActivity;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchSignUpActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchUploadWorksActivity;
import com.sh.iwantstudy.activity.matchactivity.SignUpActivity;
import com.sh.iwantstudy.activity.matchactivity.SignUpNewUploadActivity;
import com.sh.iwantstudy.activity.matchgroup.GroupCRUDActivity;
import com.sh.iwantstudy.activity.matchgroup.GroupRegActivity;
import com.sh.iwantstudy.activity.matchnew.NewMatchInfoActivity;
import com.sh.iwantstudy.activity.newmatch.TeamJoinInfoActivity;
import com.sh.iwantstudy.bean.GroupCommonInfoBean;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.utils.BtnCheckManager;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;

import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;

/** Jobs of the sign-up area, against the backend stand-in (stubs/server SignupHandler, seed signup.json). */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {
    /** Seed: competition 7101 (fees 7111 ¥100 / 7112 free, 50 yuan a team member), teacher 71001 with the
     *  team programme 7201 (members 7211, 7212; 71003 asks to join, 7221), student 71002 registered (7202). */
    private static final long MATCH = 7101, TEAM = 7201, REGISTERED = 7202;
    /**
     * The Robolectric application, used by PersonalHelper.getInstance and as the context of the
     * explicit intents some tests build.
     */
    private Application app;
    /**
     * A bare resumed FragmentActivity that only launches screens; tests read what it started
     * through shadowOf(host).
     */
    private Activity host;

    @Before
    public void backend() {
        // The backend is started before the host activity or any screen exists, so every screen
        // opened later has a server to answer it.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        picasso();
        // setup() runs the full create/start/resume cycle, so the host can start activities for a
        // result.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Signs a user in as the app keeps it; a user id not in the seed is added first. */
    private void signIn(long id, String type) {
        // A user is added only when absent, so seeded users such as 71001 or 71002 keep their seed
        // records; a new one gets a name built from its id.
        if (Backend.store().get("users", id) == null) Backend.add("users", "id", id, "name", "用户" + id, "type", type);
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(id));
        // The token comes from Backend.login, so requests from the screens are accepted as this
        // user; expiredSessionAsksToSignIn and olderSignUpRefusedDropsSpinner later spoil it on
        // purpose.
        p.setUserToken(Backend.login(id));
        // The tests pass TEACHER or STUDY here, which the screens read back from PersonalHelper.
        p.setUserType(type);
    }

    // ---- jobs

    /** Plans: a teacher's tap on the ¥100 plan opens the registration form for that fee. */
    @Test
    public void planOpensRegistrationForTheFee() {
        signIn(71010, "TEACHER");
        // The plan is parsed with Gson from the seeded competition's "plan" property, so the list
        // shows exactly the seed's fees.
        MatchPlanBean plan = new Gson().fromJson(Backend.store().get("evaluates", MATCH).get("plan"), MatchPlanBean.class);
        IntentUtil.getInstance().intentToMatchPlan(host, MATCH, "PRIVACY", null, null, plan);
        // intentToMatchPlan starts its screen for a result, so the intent is taken from
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        Activity plans = start(shadowOf(host).getNextStartedActivityForResult().intent);
        RecyclerView list = plans.findViewById(R.id.rv_match_plan);
        // Row 0 is the ¥100 fee, shown with two decimals: 100 becomes "￥100.00".
        assertEquals("￥100.00", text(row(list, 0).findViewById(R.id.tv_mp_price)));
        // The click goes to the row's container view, which holds the click handler, not to the
        // price text.
        row(list, 0).findViewById(R.id.ll_mp_container).performClick();
        // The plan screen opens registration with a plain start, so getNextStartedActivity returns
        // it.
        Intent reg = shadowOf(plans).getNextStartedActivity();
        assertEquals(GroupRegActivity.class.getName(), reg.getComponent().getClassName());
        // 7111 is the seed's ¥100 fee id; the default 0 would show up if the extra were absent.
        assertEquals(7111L, reg.getLongExtra("evaluatePriceId", 0));
        // The type extra is "USER" even though a TEACHER is signed in.
        assertEquals("USER", reg.getStringExtra("type"));
    }

    /** Registration form: name, phone, school, a photo (to the storage) and school/teacher filled in; it is stored and its order booked unpaid. */
    @Test
    public void registrationIsStoredAndOrdered() throws Exception {
        signIn(71011, "STUDY");
        // The seeded competition record is changed in place before the form opens, so the form
        // reads these two required labels; the second one, of type "3", gets a picture chooser
        // row.
        Backend.store().get("evaluates", MATCH).addProperty("labels",
                "[{\"name\": \"学校\", \"type\": \"0\", \"required\": true}, {\"name\": \"照片\", \"type\": \"3\", \"required\": true}]");
        // openRegistration returns only after the apply detail was fetched and the form has rows.
        Activity reg = openRegistration();
        Fragment form = fragment(reg, R.id.fg_group_reg);
        // fill takes label/value pairs, each typed into the row whose texts include the label.
        fill(form, "姓名", "赵小文", "手机", "13912345678", "学校", "实验小学");
        // findText locates the picture label's view and upTo climbs to the ancestor that holds the
        // chooser, whose click sets up the gallery callback used next.
        upTo(findText(form.getView(), "照片"), R.id.tv_signup_pic_choice).findViewById(R.id.tv_signup_pic_choice).performClick();
        ((GalleryFinal.OnHanlderResultCallback) field(form, "mOnPlayerHanlderResultCallback")).onHanlderSuccess(1001, photo());
        // Boolean.TRUE.equals also covers a null flag before the upload has started.
        await(() -> Boolean.TRUE.equals(field(form, "ifPicAlreadyUpload"))); // Qiniu's upload (stubs/server QiniuHandler)
        // The search screen's answer sets teacher 71001, which becomes the registration's
        // referenceId.
        chooseSchool(reg);
        // The first click on the right button submits the form.
        reg.findViewById(R.id.confirm_submit).findViewById(R.id.rl_confirm_right).performClick();
        // The right label switching to the payment text shows the registration was stored and is
        // ready to pay.
        waitUntil(() -> "已通过,去付款".equals(text(reg.findViewById(R.id.confirm_submit).findViewById(R.id.tv_confirm_right))));
        // get(0) takes the first of this user's registrations; the user is new to the seed, so
        // there is only the one just made.
        JsonObject a = Backend.store().where("evaluateApplies", x -> is(x, "userId", 71011)).get(0);
        assertEquals("赵小文", Json.str(a, "fullName"));
        assertEquals("实验小学", a.getAsJsonObject("textJson").get("学校").getAsString());
        String pic = a.getAsJsonObject("textJson").get("照片").getAsString();
        // The stored file key is the last path segment of the picture URL: ".../a/b.jpg" gives
        // "b.jpg".
        assertNotNull(Backend.store().find("qiniuFiles", "key", pic.substring(pic.lastIndexOf('/') + 1)));
        // Json.num falls back to 0 here, so a missing referenceId fails the check instead of
        // throwing.
        assertEquals(71001, Json.num(a, "referenceId", 0));
        assertEquals("UNPAID", Json.str(a, "state"));

        // The same right button now leads to payment because its state changed after the submit.
        reg.findViewById(R.id.confirm_submit).findViewById(R.id.rl_confirm_right).performClick();
        // peek leaves the intent queued, so getNextStartedActivityForResult on the next line still
        // gets it.
        waitUntil(() -> shadowOf(reg).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(reg).getNextStartedActivityForResult().intent;
        assertEquals(CommonPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent's orderNo extra is the booked order's outTradeNo.
        JsonObject order = Backend.store().find("orders", "outTradeNo", pay.getStringExtra("orderNo"));
        assertEquals("UNPAID", Json.str(order, "state"));
        // 100.0 is the ¥100 fee, compared within 0.001.
        assertEquals(100.0, pay.getDoubleExtra("totalPrice", 0), 0.001);
    }

    /** Registration reached from a teacher's page: the school / teacher it brings along is enough to submit. */
    @Test
    public void registrationFromTeacherPageKeepsTeacher() {
        signIn(71016, "STUDY");
        // The teacher id and name travel in the intent, so this test never calls chooseSchool.
        IntentUtil.getInstance().intentToStudyUser(host, MATCH, 7111, null, "71001", "钱老师");
        Activity reg = start(shadowOf(host).getNextStartedActivityForResult().intent);
        // Rows arrive from the server; filling earlier would find no row and fail the assertion
        // inside fillRows.
        waitUntil(() -> rowCount(fragment(reg, R.id.fg_group_reg)) > 0);
        fill(fragment(reg, R.id.fg_group_reg), "姓名", "孙小雨", "手机", "13912345678", "学校", "实验小学");
        reg.findViewById(R.id.confirm_submit).findViewById(R.id.rl_confirm_right).performClick();
        waitUntil(() -> !Backend.store().where("evaluateApplies", x -> is(x, "userId", 71016)).isEmpty());
        // referenceId 71001 can only have come from the intent's teacher id.
        assertEquals(71001, Json.num(Backend.store().where("evaluateApplies", x -> is(x, "userId", 71016)).get(0), "referenceId", 0));
    }

    /** Team members: the owner approves a request to join and adds a member through the member form. */
    @Test
    public void ownerApprovesRequestAndAddsMember() {
        // In the seed, 71001 owns team programme 7201, which has one pending join request, 7221.
        signIn(71001, "TEACHER");
        IntentUtil.getInstance().intentToGroupResult(host, MATCH, TEAM, "TEAM");
        Activity result = start(shadowOf(host).getNextStartedActivityForResult().intent);
        View requests = fragment(result, R.id.fg_group_result_apply).getView();
        // The rate label reads "0/1" while the single request is unanswered and "1/1" once it is
        // confirmed.
        waitUntil(() -> "0/1".equals(text(requests.findViewById(R.id.tv_group_application_rate))));
        requests.findViewById(R.id.btn_group_member_confirm).performClick();
        waitUntil(() -> "1/1".equals(text(requests.findViewById(R.id.tv_group_application_rate))));
        // Approval is stored on request 7221 as verify "Pass".
        assertEquals("Pass", Json.str(Backend.store().get("teamUserApplies", 7221), "verify"));

        // The left button of the result screen's confirm bar opens the member form for a result.
        result.findViewById(R.id.confirmbar).findViewById(R.id.rl_confirm_left).performClick();
        Intent add = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(GroupCRUDActivity.class.getName(), add.getComponent().getClassName());
        Activity crud = start(add);
        fill(fragment(crud, R.id.fg_crud_info), "姓名", "张三", "手机", "13912345670", "学校", "第一小学");
        crud.findViewById(R.id.confirmbar_crud).findViewById(R.id.rl_confirm_left).performClick();
        // The member form finishes only after the server has saved the member.
        waitUntil(crud::isFinishing);
        // The new member comes back under "SYNC_GROUP_DATA" as a serialized GroupCommonInfoBean.
        GroupCommonInfoBean added = (GroupCommonInfoBean) shadowOf(crud).getResultIntent().getSerializableExtra("SYNC_GROUP_DATA");
        assertEquals("张三", added.getFullName());
        // Three members: the seeded 7211 and 7212 plus the one just added.
        assertEquals(3, Backend.store().findAll("teamMembers", "evaluateApplyId", TEAM).size());
    }

    /** Review and pay: an approved team of two is shown with its total and goes to payment for 100 yuan. */
    @Test
    public void approvedTeamGoesToPayment() {
        signIn(71012, "TEACHER");
        // The team registration is put straight into the store, already passed and unpaid, so the
        // pay screen offers payment at once.
        JsonObject team = Backend.add("evaluateApplies", "evaluateId", MATCH, "userId", 71012, "type", "TEAM", "state", "UNPAID",
                "verify", "Pass", "itemName", "独奏《月光》", "fullName", "孙老师", "phone", "13912345671");
        // Backend.add assigns the id; the members below are linked to it.
        long id = Json.num(team, "id", 0);
        Backend.add("teamMembers", "evaluateApplyId", id, "fullName", "甲", "phone", "13912345672");
        // Two members at 50 yuan each is the 100 yuan checked below.
        Backend.add("teamMembers", "evaluateApplyId", id, "fullName", "乙", "phone", "13912345673");
        IntentUtil.getInstance().intentToGroupPay(host, MATCH, id, "TEAM", 1);
        Activity pay = start(shadowOf(host).getNextStartedActivityForResult().intent);
        // The submit label turns to the paid-review text once the passed registration has loaded.
        waitUntil(() -> "审核通过,确认付款".equals(text(pay.findViewById(R.id.tv_group_regpay_submit))));
        assertTrue(text(pay.findViewById(R.id.tv_grouppay_info)).contains("独奏《月光》"));
        pay.findViewById(R.id.rl_group_regpay_submit).performClick();
        waitUntil(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent order = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(CommonPayActivity.class.getName(), order.getComponent().getClassName());
        // 2 members × 50 yuan = 100.0.
        assertEquals(100.0, order.getDoubleExtra("totalPrice", 0), 0.001);
        assertEquals("UNPAID", Json.str(Backend.store().find("orders", "outTradeNo", order.getStringExtra("orderNo")), "state"));
    }

    /** Team registration: the programme's form makes a draft; its review screen's 提交 books the order and opens payment. */
    @Test
    public void teamDraftIsSubmittedToPayment() {
        signIn(71017, "TEACHER");
        IntentUtil.getInstance().intentToGroupReg(host, MATCH, 0, "TEAM");
        Activity reg = start(shadowOf(host).getNextStartedActivityForResult().intent);
        waitUntil(() -> rowCount(fragment(reg, R.id.fg_group_reg)) > 0);
        // The team form's labels are the programme name, contact name, phone and guiding teacher.
        fill(fragment(reg, R.id.fg_group_reg), "比赛节目", "合奏《春天》", "姓名", "吴老师", "手机", "13912345676", "指导老师", "吴老师");
        reg.findViewById(R.id.confirm_submit).findViewById(R.id.rl_confirm_right).performClick();
        waitUntil(() -> shadowOf(reg).peekNextStartedActivityForResult() != null);
        // The review intent carries the new draft's evaluateApplyId, used on the next line.
        Intent review = shadowOf(reg).getNextStartedActivityForResult().intent;
        // One member is added to the draft in the store before the review screen is built, so it
        // loads a team of one.
        Backend.add("teamMembers", "evaluateApplyId", review.getLongExtra("evaluateApplyId", 0), "fullName", "丙", "phone", "13912345677");
        Activity pay = start(review);
        // A draft shows the submit label, not the paid-review label that approvedTeamGoesToPayment
        // waits for.
        waitUntil(() -> "提交".equals(text(pay.findViewById(R.id.tv_group_regpay_submit))));
        pay.findViewById(R.id.rl_group_regpay_submit).performClick();
        waitUntil(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent order = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(CommonPayActivity.class.getName(), order.getComponent().getClassName());
        // 1 member × 50 yuan = 50.0.
        assertEquals(50.0, order.getDoubleExtra("totalPrice", 0), 0.001);
    }

    /** Result: the registration's number and form are shown, and its upload button opens the works page. */
    @Test
    public void resultShowsRegistrationAndOpensUpload() {
        // In the seed, 71002 holds registration 7202.
        signIn(71002, "STUDY");
        IntentUtil.getInstance().intentToGroupResult(host, MATCH, REGISTERED, "USER");
        Activity result = start(shadowOf(host).getNextStartedActivityForResult().intent);
        // The number is "EA" followed by the registration id: 7202 gives "EA7202".
        waitUntil(() -> "EA7202".equals(text(result.findViewById(R.id.tv_group_result_eavalue))));
        assertEquals("少儿钢琴大赛", text(result.findViewById(R.id.tv_group_result_info)));
        // value reads the EditText of the row labelled with the school key.
        assertEquals("实验小学", value(fragment(result, R.id.fg_group_result_content), "学校"));
        result.findViewById(R.id.confirmbar).findViewById(R.id.rl_confirm_upload).performClick();
        Intent upload = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(MatchUploadWorksActivity.class.getName(), upload.getComponent().getClassName());
        // The works page receives the registration's id, not the competition's.
        assertEquals(REGISTERED, upload.getLongExtra("evaluateApplyId", 0));
    }

    /** Joining a team: a student asks to join the teacher's programme with the team's form; the row then offers to withdraw. */
    @Test
    public void studentAsksToJoinTeam() {
        // 71013 is not in the seed, so signIn adds it first.
        signIn(71013, "STUDY");
        // The team list is started without a result, hence getNextStartedActivity.
        IntentUtil.getInstance().intentToTeamItem(host, MATCH, "71001");
        Activity items = start(shadowOf(host).getNextStartedActivity());
        // The programme row may sit past the first screen, so lastRow scrolls to the end before
        // looking.
        View item = lastRow(items.findViewById(R.id.xrv_common_list), R.id.tv_team_item_join);
        assertTrue(text(item.findViewById(R.id.tv_team_item_name)).startsWith("合唱《茉莉花》"));
        assertEquals("申请加入", text(item.findViewById(R.id.tv_team_item_join)));
        item.findViewById(R.id.tv_team_item_join).performClick();
        Intent form = shadowOf(items).getNextStartedActivityForResult().intent;
        assertEquals(TeamJoinInfoActivity.class.getName(), form.getComponent().getClassName());
        Activity join = start(form);
        // Only the team's join label is filled; the form's fields come from the labels passed in
        // the intent.
        fill(fragment(join, R.id.fg_crud_info), "学校", "第三小学");
        join.findViewById(R.id.confirmbar_crud).findViewById(R.id.rl_confirm_left).performClick();
        waitUntil(join::isFinishing);
        // The request is stored as verify "Waiting", with the typed answers inside its "text".
        JsonObject req = Backend.store().find("teamUserApplies", "userId", 71013);
        assertEquals("Waiting", Json.str(req, "verify"));
        assertTrue(Json.str(req, "text").contains("第三小学"));
        // Hands the list screen the OK result the join form would have returned, so the list
        // refreshes its rows.
        shadowOf(items).receiveResult(form, Activity.RESULT_OK, new Intent());
        // lastRow is called on every poll, because the refresh can rebind rows to new views.
        waitUntil(() -> "取消申请".equals(text(lastRow(items.findViewById(R.id.xrv_common_list), R.id.tv_team_item_join)
                .findViewById(R.id.tv_team_item_join))));
    }

    /** Upload works: an earlier work is chosen from the history and becomes the registration's work. */
    @Test
    public void earlierWorkIsReused() {
        signIn(71002, "STUDY");
        // Differs from newPictureWorkIsPosted only in passing true where that test passes false.
        IntentUtil.getInstance().intentToUploadWorks(host, "PIC", REGISTERED, 0, null, null, "李小明", true, "");
        Activity upload = start(shadowOf(host).getNextStartedActivityForResult().intent);
        // The history entry becomes visible once the server's data is in.
        waitUntil(() -> upload.findViewById(R.id.rl_match_more).getVisibility() == View.VISIBLE);
        upload.findViewById(R.id.rl_match_more).performClick();
        // The check view exists only after the history list has been bound.
        waitUntil(() -> upload.findViewById(R.id.iv_previous_ifchecked) != null);
        upload.findViewById(R.id.iv_previous_ifchecked).performClick();
        upload.findViewById(R.id.btn_matchhistory_confirm).performClick();
        waitUntil(upload::isFinishing);
        // The registration's work now points at blog 7301, the work picked from the history.
        assertEquals(7301, Json.num(Backend.store().find("evaluateApplyWorks", "evaluateApplyId", REGISTERED), "blogId", 0));
    }

    /** Upload works: a new picture with its text and category goes to the storage, becomes the registration's work, and its post opens. */
    @Test
    public void newPictureWorkIsPosted() throws Exception {
        signIn(71002, "STUDY");
        IntentUtil.getInstance().intentToUploadWorks(host, "PIC", REGISTERED, 0, null, null, "李小明", false, "");
        Activity upload = start(shadowOf(host).getNextStartedActivityForResult().intent);
        waitUntil(() -> upload.findViewById(R.id.rl_match_more).getVisibility() == View.VISIBLE); // the server's fragment is in
        Fragment works = fragment(upload, R.id.fr_matchcur_container);
        // The upload token field is set once the page has fetched it; the picture upload cannot
        // start without it.
        waitUntil(() -> field(works, "QiNiuToken") != null);
        ((EditText) upload.findViewById(R.id.et_match_content)).setText("新的演奏");
        ((ViewGroup) upload.findViewById(R.id.fl_match_flag)).getChildAt(0).performClick();
        Intent type = shadowOf(upload).getNextStartedActivityForResult().intent;
        // The picker's answer is category id 5 with its name, given as the OK result.
        shadowOf(upload).receiveResult(type, Activity.RESULT_OK, new Intent().putExtra("typeId", 5).putExtra("typeResult", "钢琴"));
        ((GalleryFinal.OnHanlderResultCallback) field(works, "mOnHanlderResultCallback")).onHanlderSuccess(1001, photo());
        // Resetting BtnCheckManager's last click time to 0 makes the next click count as far from
        // any earlier one.
        BtnCheckManager.setLastClickTime(0);
        upload.findViewById(R.id.btn_match_confirm).performClick();
        await(upload::isFinishing); // Qiniu's upload, then POST /evaluateapply/{id}/work
        // The blog is reached through the blogId on the registration's evaluateApplyWorks row.
        JsonObject blog = Backend.store().get("blogs", Backend.store().find("evaluateApplyWorks", "evaluateApplyId", REGISTERED).get("blogId"));
        String pic = Json.str(blog.getAsJsonArray("medias").get(0).getAsJsonObject(), "url");
        // The first media entry is stored with type "PIC", matching the "PIC" the page was opened
        // with.
        assertEquals("PIC", Json.str(blog.getAsJsonArray("medias").get(0).getAsJsonObject(), "type"));
        assertNotNull(Backend.store().find("qiniuFiles", "key", pic.substring(pic.lastIndexOf('/') + 1)));
        assertEquals("新的演奏", Json.str(blog, "text"));
        // After finishing, the page opens the new post with a plain start.
        Intent post = shadowOf(upload).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        // The post screen gets the blog's id as its "id" extra.
        assertEquals(Json.num(blog, "id", 0), post.getLongExtra("id", 0));
    }

    /** Older evaluation result: the registration's number, form and fee are shown. */
    @Test
    public void olderResultShowsRegistration() {
        signIn(71002, "STUDY");
        // No extra fields are passed; the screen loads the signed-in user's registration for the
        // competition.
        IntentUtil.getInstance().intentToSignUpResult(host, MATCH, null, null, null);
        Activity result = start(shadowOf(host).getNextStartedActivityForResult().intent);
        // The older result screen uses its own view ids but shows the same "EA"+id number.
        waitUntil(() -> "EA7202".equals(text(result.findViewById(R.id.tv_matchresult_eavalue))));
        assertEquals("少儿钢琴大赛", text(result.findViewById(R.id.tv_matchresult_info)));
        assertEquals("我要学平台", text(result.findViewById(R.id.tv_matchresult_orgvalue)));
        assertTrue(texts(result.findViewById(R.id.rv_matchresult_info)).contains("实验小学"));
        // The upload entry is shown for this registration.
        assertEquals(View.VISIBLE, result.findViewById(R.id.rl_matchresult_upload).getVisibility());
    }

    /** Older "我要报名" forms: the competition form (MatchADetail) and the activity form with a picture (activity posts) are stored. */
    @Test
    public void olderSignUpFormsAreStored() throws Exception {
        signIn(71014, "STUDY");
        // This older form is opened with an explicit intent carrying only the competition id.
        Activity match = start(new Intent(app, MatchSignUpActivity.class).putExtra("evaluateId", MATCH));
        // The age label appears only after the server's fields are bound; texts includes EditText
        // contents too.
        waitUntil(() -> texts(match.findViewById(R.id.rv_match_content)).contains("年龄"));
        fillRows(match.findViewById(R.id.rv_match_content), "学校", "实验小学", "年龄", "9");
        // Parent fields sit in a second list and are stored separately under parentTextJson.
        fillRows(match.findViewById(R.id.rv_match_parents), "家长姓名", "周女士");
        match.findViewById(R.id.btn_match_nextstep).performClick();
        // Success is a dialog, so the test waits for the latest dialog to contain the success
        // text.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜您报名提交成功!"));
        JsonObject a = Backend.store().where("evaluateApplies", x -> is(x, "userId", 71014)).get(0);
        assertEquals("9", a.getAsJsonObject("textJson").get("年龄").getAsString());
        assertEquals("周女士", a.getAsJsonObject("parentTextJson").get("家长姓名").getAsString());

        // Activity 7401 with hasImg 1 and two field labels given directly in currentTag.
        Activity form = start(new Intent(app, SignUpActivity.class).putExtra("extId", 7401L).putExtra("hasImg", 1)
                .putExtra("currentTag", new String[]{"姓名", "电话"}));
        fillRows(form.findViewById(R.id.rv_signup_content), "姓名", "周小舟", "电话", "13912345674");
        ((GalleryFinal.OnHanlderResultCallback) field(form, "mOnHanlderResultCallback")).onHanlderSuccess(1001, photo());
        // The upload token must be fetched before the picture can go up.
        waitUntil(() -> field(form, "QiNiuToken") != null);
        form.findViewById(R.id.btn_postdetail_signup).performClick();
        // The form finishes only after the picture upload and the sign-up post have both
        // completed.
        await(form::isFinishing); // the picture goes to the storage first
        assertEquals("报名已提交", ShadowToast.getTextOfLatestToast());
        JsonObject applied = Backend.store().find("activityApplys", "userId", 71014);
        assertEquals("周小舟", applied.getAsJsonObject("textJson").get("姓名").getAsString());
        // The stored picture URL is the first entry of imgJson.
        String pic = applied.getAsJsonArray("imgJson").get(0).getAsString();
        assertNotNull(Backend.store().find("qiniuFiles", "key", pic.substring(pic.lastIndexOf('/') + 1)));
    }

    /** Older competition form: a sign-up the server refuses (session expired) takes the "报名中" spinner away. */
    @Test
    public void olderSignUpRefusedDropsSpinner() {
        signIn(71014, "STUDY");
        Activity match = start(new Intent(app, MatchSignUpActivity.class).putExtra("evaluateId", MATCH));
        waitUntil(() -> texts(match.findViewById(R.id.rv_match_content)).contains("年龄"));
        fillRows(match.findViewById(R.id.rv_match_content), "学校", "实验小学", "年龄", "9");
        fillRows(match.findViewById(R.id.rv_match_parents), "家长姓名", "周女士");
        // Logging the token out on the backend makes the next submit be refused while the app
        // still holds the token.
        Backend.store().logout(PersonalHelper.getInstance(app).getUserToken());
        match.findViewById(R.id.btn_match_nextstep).performClick();
        // The loading dialog is read through its field and must be dismissed after the refusal.
        waitUntil(() -> !((Dialog) field(match, "loadingDialog")).isShowing());
        // The refused submit leaves no registration behind.
        assertTrue(Backend.store().where("evaluateApplies", x -> is(x, "userId", 71014)).isEmpty());
    }

    /** The sign-up forms' 提交 and 下一步 wait for the server's fields: before them an empty form would pass the check. */
    @Test
    public void signUpFormsWaitForTheirFields() {
        signIn(71014, "STUDY");
        // Only create() is run, and the button state is read before the server's fields can have
        // arrived.
        Activity match = Robolectric.buildActivity(MatchSignUpActivity.class,
                new Intent(app, MatchSignUpActivity.class).putExtra("evaluateId", MATCH)).create().get();
        View submit = match.findViewById(R.id.btn_match_nextstep);
        Activity info = Robolectric.buildActivity(NewMatchInfoActivity.class,
                new Intent(app, NewMatchInfoActivity.class).putExtra("evaluateId", MATCH)).create().get();
        View next = info.findViewById(R.id.rl_matchinfo_next);
        // Both buttons must start disabled; either being enabled fails the test.
        assertFalse("a button works before its form is in", submit.isEnabled() || next.isEnabled()); // answers not yet taken
        // Both enable once their forms' fields have loaded.
        waitUntil(() -> submit.isEnabled() && next.isEnabled());
    }

    /** Activity post: 报名 opens the activity's form with its fields; the filled form is stored, and the post then shows the sign-up. */
    @Test
    public void activityPostSignUpIsStored() {
        signIn(71018, "STUDY");
        // The post id is 7411 and its activity is 7401, the activity used by the sign-up form
        // tests.
        Activity post = start(new Intent(app, PostDetailActivity.class).putExtra("type", "adminactivity").putExtra("id", 7411L).putExtra("extId", 7401L));
        // currentTag is set once the post has loaded the activity's field labels, which the
        // sign-up button passes on.
        waitUntil(() -> field(post, "currentTag") != null);
        post.findViewById(R.id.btn_postdetail_signup).performClick();
        Intent signUp = shadowOf(post).getNextStartedActivityForResult().intent;
        Activity form = start(signUp);
        fillRows(form.findViewById(R.id.rv_signup_content), "姓名", "郑小安", "电话", "13912345678");
        form.findViewById(R.id.btn_postdetail_signup).performClick();
        waitUntil(form::isFinishing);
        assertEquals("郑小安", Backend.store().find("activityApplys", "userId", 71018).getAsJsonObject("textJson").get("姓名").getAsString());
        // Returns the form's OK result to the post, which then reloads and shows the signed-up
        // label.
        shadowOf(post).receiveResult(signUp, Activity.RESULT_OK, new Intent());
        waitUntil(() -> "报名成功（查看报名信息）".equals(text(post.findViewById(R.id.btn_postdetail_signup))));
    }

    // ---- rules and error paths

    /** A required field left empty: the form says so and nothing is posted. */
    @Test
    public void emptyNameIsRefused() {
        signIn(71015, "STUDY");
        Activity reg = openRegistration();
        // The name field is left out on purpose, so the required-field check must refuse.
        fill(fragment(reg, R.id.fg_group_reg), "手机", "13912345678", "学校", "实验小学");
        chooseSchool(reg);
        reg.findViewById(R.id.confirm_submit).findViewById(R.id.rl_confirm_right).performClick();
        // idle lets the click's handling run so the toast exists before it is read.
        idle();
        assertEquals("请填写姓名信息", ShadowToast.getTextOfLatestToast());
        // Backend.last returns null when no POST to that path was made.
        assertNull(Backend.last("POST", "/evaluate/apply"));
    }

    /** A new work sent without its category is refused, and the screen is not left behind the progress ring. */
    @Test
    public void workWithoutCategoryIsRefused() {
        signIn(71002, "STUDY");
        // Opened directly for registration 7202 with no category chosen.
        Activity upload = start(new Intent(app, SignUpNewUploadActivity.class).putExtra("evaluateTeamId", REGISTERED));
        upload.findViewById(R.id.btn_signup_upload_confirm).performClick();
        idle();
        assertEquals("请选择当前标签", ShadowToast.getTextOfLatestToast());
        // The progress dialog, read from its field, must not be left showing after the refusal.
        assertFalse(((android.app.Dialog) field(upload, "customRoundProgressBar")).isShowing());
    }

    /** "重新填写" cancels an unpaid registration on the server and shows an empty form again. */
    @Test
    public void cancelRemovesUnpaidRegistration() {
        signIn(71016, "STUDY");
        // An unpaid, passed registration with saved answers already exists, so the form opens in
        // its pay state.
        Backend.add("evaluateApplies", "evaluateId", MATCH, "userId", 71016, "type", "USER", "state", "UNPAID", "verify", "Pass",
                "priceId", 7111, "fullName", "钱小二", "phone", "13912345675", "text", "{\"学校\":\"实验小学\"}");
        Activity reg = openRegistration();
        waitUntil(() -> "已通过,去付款".equals(text(reg.findViewById(R.id.confirm_submit).findViewById(R.id.tv_confirm_right))));
        // The left button cancels the registration on the server.
        reg.findViewById(R.id.confirm_submit).findViewById(R.id.rl_confirm_left).performClick();
        // The right label going back to the submit text shows the form is empty again.
        waitUntil(() -> "确认提交".equals(text(reg.findViewById(R.id.confirm_submit).findViewById(R.id.tv_confirm_right))));
        assertTrue(Backend.store().where("evaluateApplies", x -> is(x, "userId", 71016)).isEmpty());
    }

    /** A second request to join the same programme: the server's error text is shown and nothing is added. */
    @Test
    public void secondJoinRequestIsRefused() {
        // 71003 already has the seeded request 7221 to join programme 7201.
        signIn(71003, "STUDY");
        // The join form uses the competition's team labels, read from the seeded record.
        String labels = Json.str(Backend.store().get("evaluates", MATCH), "teamUserLabels");
        IntentUtil.getInstance().intentToTeamJoinInfo(host, TEAM, labels);
        Activity join = start(shadowOf(host).getNextStartedActivityForResult().intent);
        fill(fragment(join, R.id.fg_crud_info), "学校", "第二小学");
        join.findViewById(R.id.confirmbar_crud).findViewById(R.id.rl_confirm_left).performClick();
        waitUntil(() -> "您已申请加入该节目".equals(ShadowToast.getTextOfLatestToast()));
        // Still exactly one request: the seeded 7221.
        assertEquals(1, Backend.store().findAll("teamUserApplies", "userId", 71003).size());
    }

    /** Activity form sent a second time: the server's refusal is shown and the "正在上传中" spinner goes. */
    @Test
    public void secondActivitySignUpIsRefused() {
        signIn(71019, "STUDY");
        // A prior sign-up for activity 7401 makes the next submit a second one.
        Backend.add("activityApplys", "activityId", 7401, "userId", 71019);
        Activity form = start(new Intent(app, SignUpActivity.class).putExtra("extId", 7401L).putExtra("currentTag", new String[]{"姓名", "电话"}));
        fillRows(form.findViewById(R.id.rv_signup_content), "姓名", "孙小北", "电话", "13912345679");
        form.findViewById(R.id.btn_postdetail_signup).performClick();
        waitUntil(() -> !((Dialog) field(form, "loadingDialog")).isShowing());
        assertEquals("您已报名该活动", ShadowToast.getTextOfLatestToast());
        // The count stays at 1, the record added above.
        assertEquals(1, Backend.store().findAll("activityApplys", "userId", 71019).size());
    }

    /** An expired session (code 1444) on the result page asks the user to sign in again. */
    @Test
    public void expiredSessionAsksToSignIn() {
        signIn(71002, "STUDY");
        // A token never issued by Backend.login, so the server answers with the expired-session
        // code.
        PersonalHelper.getInstance(app).setUserToken("token-gone");
        IntentUtil.getInstance().intentToSignUpResult(host, MATCH, null, null, null);
        start(shadowOf(host).getNextStartedActivityForResult().intent);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The latest dialog's texts must contain the app's loginvalid_hint string.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.loginvalid_hint)));
    }

    // ---- helpers

    /** The registration form of competition 7101 for the ¥100 fee, as the plan screen opens it. */
    private Activity openRegistration() {
        // Fee 7111 and no teacher: the user has to choose one with chooseSchool before a submit
        // can pass.
        IntentUtil.getInstance().intentToStudyUser(host, MATCH, 7111, null, null, null);
        Activity reg = start(shadowOf(host).getNextStartedActivityForResult().intent);
        // Waiting for both the apply-detail request and the rows means any existing registration,
        // as in cancelRemovesUnpaidRegistration, has already been applied to the form.
        waitUntil(() -> Backend.last("GET", "/evaluate/applyDetail") != null && rowCount(fragment(reg, R.id.fg_group_reg)) > 0);
        return reg;
    }

    /** The user picks the school / teacher: the search screen answers with teacher 71001. */
    private void chooseSchool(Activity reg) {
        // Tapping the channel value opens the teacher search for a result.
        fragment(reg, R.id.fg_group_reg).getView().findViewById(R.id.tv_group_channel_value).performClick();
        Intent search = shadowOf(reg).getNextStartedActivityForResult().intent;
        // The search answers with userName and userNumber, which the form keeps as the chosen
        // teacher.
        shadowOf(reg).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("userName", "钱老师").putExtra("userNumber", "71001"));
        // idle runs the result's handling before the caller continues.
        idle();
    }

    private static boolean is(JsonObject o, String field, long v) {
        // The default -1 makes a missing field match none of the non-negative ids the tests pass.
        return Json.num(o, field, -1) == v;
    }

    private static Fragment fragment(Activity a, int id) {
        // The cast assumes each screen passed in is a FragmentActivity.
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(id);
        // Fails at once when no fragment sits in that container, rather than failing later on a
        // null view.
        assertNotNull(f);
        return f;
    }

    private static int rowCount(Fragment form) {
        RecyclerView rv = form.getView().findViewById(R.id.rv_group_signup);
        // 0 while no adapter is set yet, so the waits that poll this never hit a null adapter.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Types into the rows of a GroupRegCommonFragment form by their labels. */
    private static void fill(Fragment form, String... labelValue) {
        // idle first, so rows the server delivered late are bound before fillRows looks for them.
        idle();
        fillRows(form.getView().findViewById(R.id.rv_group_signup), labelValue);
    }

    /** Types into the rows (a label TextView and an EditText) of a sign-up list by their labels. */
    private static void fillRows(View list, String... labelValue) {
        idle();
        ViewGroup rv = (ViewGroup) list;
        // Steps over label/value pairs; a trailing label without a value is skipped because i + 1
        // must be in range.
        for (int i = 0; i + 1 < labelValue.length; i += 2) {
            boolean found = false;
            // The first row whose texts contain the label wins; contains compares whole strings,
            // so the label must equal a row's text exactly.
            for (int c = 0; c < rv.getChildCount() && !found; c++) {
                View row = rv.getChildAt(c);
                if (texts(row).contains(labelValue[i])) {
                    // The first EditText in the row takes the value.
                    EditText input = (EditText) findType(row, EditText.class);
                    input.setText(labelValue[i + 1]);
                    found = true;
                }
            }
            // Only rows currently laid out as children are searched, so a row scrolled out of view
            // fails here with its label named.
            assertTrue("no row " + labelValue[i], found);
        }
        // idle afterwards lets text watchers process the typed values before the caller clicks.
        idle();
    }

    /** The value typed or shown in the row of a GroupRegCommonFragment form with this label. */
    private static String value(Fragment form, String label) {
        ViewGroup rv = form.getView().findViewById(R.id.rv_group_signup);
        for (int c = 0; c < rv.getChildCount(); c++)
            if (texts(rv.getChildAt(c)).contains(label)) return text(findType(rv.getChildAt(c), EditText.class));
        // null when no laid-out row carries the label.
        return null;
    }

    /** The row holding the view id, once the list shows it (scrolled to its end). */
    private static View lastRow(RecyclerView list, int id) {
        // A one-element array holds the result, because the lambda can only capture effectively
        // final locals.
        View[] found = new View[1];
        waitUntil(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return false;
            // Scrolling to the last item makes the end of the list laid out; the search then runs
            // bottom-up over the children.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle();
            // Going from the last child means the lowest laid-out row holding the id is returned.
            for (int i = list.getChildCount() - 1; i >= 0; i--)
                if (list.getChildAt(i).findViewById(id) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            return false;
        });
        return found[0];
    }

    private static View row(RecyclerView list, int position) {
        // Waits until the adapter position is bound, so the lookup below finds a view holder.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Texts of all TextViews (and EditTexts) under a view. */
    private static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // String.valueOf turns the CharSequence into a String; children are visited depth-first,
        // so texts come out in layout order.
        if (root instanceof TextView) out.add(String.valueOf(((TextView) root).getText()));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }
}
