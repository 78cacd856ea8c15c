package com.sh.iwantstudy.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sh.iwantstudy.Screens.*;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.activity.UnloginActivity;
import com.sh.iwantstudy.activity.common.CommonAlbumActivity;
import com.sh.iwantstudy.activity.common.VoteChargeActivity;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.homepage.PostDetailProActivity;
import com.sh.iwantstudy.activity.publish.PostLabelActivity;
import com.sh.iwantstudy.activity.publish.PostTypeActivity;
import com.sh.iwantstudy.activity.publish.PostTypeNewActivity;
import com.sh.iwantstudy.activity.publish.ReleasePostProActivity;
import com.sh.iwantstudy.activity.topic.TopicNewDetailActivity;
import com.sh.iwantstudy.activity.topic.TopicSquareActivity;
import com.sh.iwantstudy.listener.listaction.IVoteListener;
import com.sh.iwantstudy.utils.BtnCheckManager;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;

import androidx.test.platform.app.InstrumentationRegistry;
import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Json;

/** Jobs of the post area (publish, post detail, topics, album) against the backend stand-in (PostHandler). */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    private static final int ME = 40001;
    private Application app;
    private String token;

    @Before
    public void signedInStudent() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        picasso();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        Backend.add("users", "id", ME, "name", "小雨", "showName", "小雨", "type", "STUDY", "gender", "女");
        token = Backend.login(ME);
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(ME));
        p.setUserToken(token);
        p.setUserType("STUDY");
        p.setUserName("小雨");
    }

    // ---- jobs

    /** Publish tab: text, a picture, a category with labels, a label; the picture goes to the storage, the post to the server. */
    @Test
    public void publishPostWithLabel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_menu_tongji).performClick();
        Activity editor = start(shadowOf(main).getNextStartedActivityForResult().intent);
        ((EditText) editor.findViewById(R.id.et_postpro_content)).setText("第一次跳古典舞");
        ((GalleryFinal.OnHanlderResultCallback) field(editor, "mOnHanlderResultCallback")).onHanlderSuccess(1001, photo());
        editor.findViewById(R.id.ll_com_step1).performClick();
        Activity type = start(shadowOf(editor).getNextStartedActivityForResult().intent);
        assertTrue(type instanceof PostTypeActivity);
        click(type, "舞蹈");
        click(type, "民族舞");
        type.findViewById(R.id.btn_com_title_right).performClick();
        Intent next = shadowOf(type).getNextStartedActivityForResult().intent;
        assertEquals(PostLabelActivity.class.getName(), next.getComponent().getClassName());
        Activity label = start(next);
        click(label, "古典舞");
        label.findViewById(R.id.btn_com_title_right).performClick();
        Intent up = shadowOf(label).getNextStartedActivityForResult().intent;
        Activity upload = start(up); // CommonUploadActivity: Qiniu's upload (stubs/server QiniuHandler)
        await(upload::isFinishing);
        shadowOf(label).receiveResult(up, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        waitUntil(label::isFinishing);
        JsonObject post = newest("blogs");
        assertEquals("第一次跳古典舞", Json.str(post, "text"));
        String pic = Json.str(post.getAsJsonArray("medias").get(0).getAsJsonObject(), "url");
        assertNotNull(Backend.store().find("qiniuFiles", "key", pic.substring(pic.lastIndexOf('/') + 1)));
        assertEquals("StudyNomal", Json.str(post, "type"));
        assertEquals("[41]", post.get("tagIds").toString());
        assertEquals("[401]", post.get("labelIds").toString());
        assertEquals(ME, Json.num(post, "userNumber", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(label).getResultCode());
    }

    /** Post detail from a feed: content, a teacher's review and discussion load; a comment and a like are stored. */
    @Test
    public void postDetailCommentAndLike() {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.getInstance().intentToPost(feed, 7001, "TeacherDongTai");
        Activity detail = start(shadowOf(feed).getNextStartedActivity());
        waitUntil(() -> text(detail, R.id.tv_postdetail_name).equals("李老师"));
        waitUntil(() -> findText(detail.getWindow().getDecorView(), "欢迎大家来交流") != null);
        assertTrue(text(detail, R.id.tv_homepage_addition).startsWith("今天的古典舞课"));
        assertNotNull(findText(detail.findViewById(R.id.nlv_postdetail_teacher), "动作很标准，注意手位"));

        detail.findViewById(R.id.rl_postdetail_bottom_comment).performClick();
        View popup = latestPopup();
        ((EditText) popup.findViewById(R.id.et_pop_content)).setText("老师跳得真好");
        popup.findViewById(R.id.tv_pop_send).performClick();
        waitUntil(() -> "老师跳得真好".equals(Json.str(newest("blogComments"), "text")));
        assertEquals(ME, Json.num(newest("blogComments"), "userId", 0));
        waitUntil(() -> findText(detail.getWindow().getDecorView(), "老师跳得真好") != null);

        detail.findViewById(R.id.rl_postdetail_bottom_good).performClick();
        waitUntil(() -> !Backend.store().findAll("blogLikes", "blogId", 7001).isEmpty());
        waitUntil(() -> text(detail, R.id.tv_postdetial_goodnum).equals("1赞"));
    }

    /** Topic square: the recommended topic opens its detail with its posts; following it is stored. */
    @Test
    public void topicSquareFollowTopic() {
        Activity square = start(new Intent(app, TopicSquareActivity.class));
        waitUntil(() -> findText(square.getWindow().getDecorView(), "我的第一次登台") != null);
        View item = (View) findText(square.getWindow().getDecorView(), "我的第一次登台").getParent();
        // Opened by a tap, the topic's window is in touch mode. Out of it, a focusable post row takes
        // focus as it arrives, and the list scrolls the header out of the window to show that row.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        item.findViewById(R.id.rl_topic_container).performClick();
        idle();
        Intent open = shadowOf(square).getNextStartedActivityForResult().intent;
        assertEquals(TopicNewDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity topic = start(open);
        waitUntil(() -> text(topic, R.id.tv_topic_title).equals("说说你第一次登台的故事"));
        View follow = topic.findViewById(R.id.iv_topic_follow);
        RecyclerView list = topic.findViewById(R.id.xrv_topic_detail_list);
        list.scrollBy(0, 300); // the list's header fills the small test window
        waitUntil(() -> findTextStarting(list, "今天的古典舞课，同学们进步很大！") != null);
        follow.performClick();
        waitUntil(() -> !Backend.store().findAll("topicFollows", "topicId", 501).isEmpty());
        assertEquals(String.valueOf(ME), Json.str(Backend.store().findAll("topicFollows", "topicId", 501).get(0), "userId"));
    }

    /** Without a session, sharing a topic asks for login instead of sharing. */
    @Test
    public void guestSharingATopicAsksForLogin() {
        PersonalHelper.getInstance(app).setUserToken("");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as in topicSquareFollowTopic
        Activity topic = start(new Intent(app, TopicNewDetailActivity.class).putExtra("topicId", 501L));
        waitUntil(() -> text(topic, R.id.tv_topic_title).equals("说说你第一次登台的故事"));
        topic.findViewById(R.id.ll_com_title_share).performClick();
        assertEquals(UnloginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A vote in a topic's list: the chosen option reaches the server, and the post is read again by its own id. */
    @Test
    public void voteInATopic() {
        Activity topic = start(new Intent(app, TopicNewDetailActivity.class).putExtra("topicId", 501L));
        waitUntil(() -> text(topic, R.id.tv_topic_title).equals("说说你第一次登台的故事"));
        voteListener(topic).sendVoteResult(503, 601, Collections.singletonList(611L), 0); // 钢琴 in the vote post 503
        waitUntil(() -> !Backend.store().list("voteAnswers").isEmpty());
        assertEquals("[611]", Backend.store().list("voteAnswers").get(0).get("itemIds").toString());
        waitUntil(() -> Backend.last("GET", "/users/blogs/{id}/main") != null);
        assertEquals("/users/blogs/503/main", Backend.last("GET", "/users/blogs/{id}/main").path);
        waitUntil(() -> !((Dialog) field(topic, "loadingDialog")).isShowing());
    }

    /** An evaluation post of the new style, voted for in a paid round: its vote button opens the paid votes. */
    @Test
    public void evaluationPostVoteOpensPaidVotes() {
        Backend.add("workVotes", "blogId", 6201, "userId", ME);
        JsonObject work = Backend.store().get("blogs", 6201);
        for (String flag : new String[]{"ifNewEvaluate", "ifCurrent", "ifInTime", "ifPayVote"}) work.addProperty(flag, true);
        work.addProperty("payVoteStr", "1,5,10");
        BtnCheckManager.setLastClickTime(0); // the repeat-tap guard is shared: no tap elsewhere just before
        Activity detail = start(new Intent(app, PostDetailProActivity.class).putExtra("id", 6201L).putExtra("type", "StudyEvaluate"));
        waitUntil(() -> text(detail, R.id.tv_postdetial_votenum).equals("31票"));
        detail.findViewById(R.id.iv_postdetail_newvote).performClick();
        Intent paid = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(VoteChargeActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals(6201L, paid.getLongExtra("blogId", 0));
    }

    /** My album: the stored photos show; one chosen in edit mode is deleted on the server. */
    @Test
    public void albumDeletePhoto() {
        Activity album = myAlbum("a.jpg", "b.jpg");
        ViewGroup grid = album.findViewById(R.id.xrv_common_album);
        album.findViewById(R.id.btn_com_title_right).performClick();
        idle();
        photos(grid).get(1).performClick();
        album.findViewById(R.id.btn_com_title_right).performClick();
        waitUntil(() -> Backend.store().findAll("albums", "userId", ME).size() == 1);
        assertEquals("http://cdn.lessonhub.example/album/a.jpg", Json.str(Backend.store().findAll("albums", "userId", ME).get(0), "url"));
    }

    /** My album pulled down to refresh: the photos show once, and scrolling on asks for page 1, not page 0 again. */
    @Test
    public void albumRefreshThenMoreAsksForTheNextPage() {
        XRecyclerView grid = myAlbum("a.jpg", "b.jpg").findViewById(R.id.xrv_common_album);
        grid.setRefreshing(true); // the pull-down
        await(() -> !(boolean) field(grid, "refreshing") && photos(grid).size() == 3);
        int sent = albumPages().size();
        ((XRecyclerView.LoadingListener) field(grid, "loadingListener")).onLoadMore(); // the end of the grid reached
        waitUntil(() -> albumPages().size() > sent);
        assertEquals("1", albumPages().get(sent));
    }

    /** Tag picker of a competition work: a tag on the second row shows its sub-tags, and the one picked is returned. */
    @Test
    public void secondRowTagShowsItsSubTags() {
        Backend.add("tags", "id", 5, "name", "书法", "secondTags", Collections.singletonList(Json.obj("id", 51, "name", "硬笔")));
        Activity picker = start(new Intent(app, PostTypeNewActivity.class).putExtra("cateGory", "Match"));
        click(picker, "书法"); // the fifth tag: the grid has four to a row
        click(picker, "硬笔");
        assertTrue(picker.isFinishing());
        assertEquals("硬笔", shadowOf(picker).getResultIntent().getStringExtra("typeResult"));
        assertEquals(51, shadowOf(picker).getResultIntent().getIntExtra("typeId", 0));
    }

    // ---- rules

    /** Nothing typed or chosen: the editor refuses to go on. */
    @Test
    public void emptyPostIsRefused() {
        Activity editor = start(new Intent(app, ReleasePostProActivity.class).putExtra("FROM", "fromHomepage"));
        editor.findViewById(R.id.ll_com_step1).performClick();
        idle();
        assertEquals("当前内容为空，请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    /** Without a category nothing is posted. */
    @Test
    public void postWithoutCategoryIsNotSent() {
        Activity type = start(postType("不选分类"));
        waitUntil(() -> findText(type.getWindow().getDecorView(), "舞蹈") != null);
        type.findViewById(R.id.btn_com_title_right).performClick();
        idle();
        assertEquals("请选择帖子分类", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("POST", "/tiezis"));
    }

    /** An expired session on publishing asks the user to log in again; nothing is stored. */
    @Test
    public void expiredSessionOnPublish() {
        Activity type = start(postType("过期了"));
        click(type, "音乐");
        click(type, "钢琴");
        Backend.store().logout(token);
        type.findViewById(R.id.btn_com_title_right).performClick();
        waitUntil(() -> Backend.last("POST", "/tiezis") != null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Backend.store().findAll("blogs", "text", "过期了").isEmpty());
    }

    /** A guest's vote in a topic is not sent, and no sending dialog is left up. */
    @Test
    public void guestVoteInATopicIsNotSent() {
        PersonalHelper.getInstance(app).setUserToken("");
        Activity topic = start(new Intent(app, TopicNewDetailActivity.class).putExtra("topicId", 501L));
        waitUntil(() -> text(topic, R.id.tv_topic_title).equals("说说你第一次登台的故事"));
        voteListener(topic).sendVoteResult(503, 601, Collections.singletonList(611L), 0);
        idle();
        assertFalse(((Dialog) field(topic, "loadingDialog")).isShowing());
        assertNull(Backend.last("POST", "/vote/{voteId}"));
    }

    /** An empty comment is refused on the phone. */
    @Test
    public void emptyCommentIsNotSent() {
        Activity detail = start(new Intent(app, PostDetailActivity.class).putExtra("id", 7001L).putExtra("type", "TeacherDongTai"));
        waitUntil(() -> text(detail, R.id.tv_postdetail_name).equals("李老师"));
        detail.findViewById(R.id.rl_postdetail_bottom_comment).performClick();
        latestPopup().findViewById(R.id.tv_pop_send).performClick();
        idle();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("POST", "/blogs/{id}/blog_comments"));
    }

    /** A comment refused for an expired session takes the sending dialog away and asks to log in again. */
    @Test
    public void expiredSessionOnComment() {
        Activity detail = start(new Intent(app, PostDetailActivity.class).putExtra("id", 7001L).putExtra("type", "TeacherDongTai"));
        waitUntil(() -> text(detail, R.id.tv_postdetail_name).equals("李老师"));
        Backend.store().logout(token);
        detail.findViewById(R.id.rl_postdetail_bottom_comment).performClick();
        View popup = latestPopup();
        ((EditText) popup.findViewById(R.id.et_pop_content)).setText("老师跳得真好");
        popup.findViewById(R.id.tv_pop_send).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.loginvalid_hint)) != null);
        assertTrue(Backend.store().findAll("blogComments", "text", "老师跳得真好").isEmpty());
    }

    /** A teacher's work opens like a post: its teacher review is listed. */
    @Test
    public void teacherWorkShowsReview() {
        Backend.store().get("blogs", 7001).addProperty("type", "TeacherZuoPinJi");
        Activity detail = start(new Intent(app, PostDetailActivity.class).putExtra("id", 7001L).putExtra("type", "TeacherZuoPinJi"));
        waitUntil(() -> text(detail, R.id.tv_postdetail_name).equals("李老师"));
        waitUntil(() -> findText(detail.getWindow().getDecorView(), "动作很标准，注意手位") != null);
    }

    /** My album: the add tile offers no play button. */
    @Test
    public void albumAddTileHasNoPlayButton() {
        ViewGroup grid = myAlbum("a.mp4").findViewById(R.id.xrv_common_album);
        View add = (View) photos(grid).get(0).getParent();
        assertEquals(View.GONE, add.findViewById(R.id.ib_personal_play).getVisibility());
    }

    // ---- helpers

    /** My album with these files stored, once its grid shows them after the add tile. */
    private Activity myAlbum(String... files) {
        for (String file : files) Backend.add("albums", "userId", ME, "url", "http://cdn.lessonhub.example/album/" + file);
        Activity album = start(new Intent(app, CommonAlbumActivity.class).putExtra("userId", String.valueOf(ME)));
        ViewGroup grid = album.findViewById(R.id.xrv_common_album);
        waitUntil(() -> photos(grid).size() == files.length + 1);
        return album;
    }

    /** The vote listener the topic screen gives its list (a vote post's submit button calls it). */
    private static IVoteListener voteListener(Activity topic) {
        return (IVoteListener) field(field(topic, "mAdapter"), "votelistener");
    }

    /** PostTypeActivity as ReleasePostProActivity starts it for a text post of a student. */
    private Intent postType(String text) {
        return new Intent(app, PostTypeActivity.class).putExtra("FROM", "fromHomepage").putExtra("Text", text)
                .putExtra("Type", "FONT").putExtra("Url", "https://api.campus.example/tiezis");
    }

    private static JsonObject newest(String coll) {
        List<JsonObject> all = Backend.store().list(coll);
        return all.get(all.size() - 1);
    }

    /** Waits for a view with this text and clicks it. */
    private static void click(Activity a, String label) {
        waitUntil(() -> findText(a.getWindow().getDecorView(), label) != null);
        findText(a.getWindow().getDecorView(), label).performClick();
        idle();
    }

    private View latestPopup() {
        idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView();
    }

    /** The page asked for by each album request so far. */
    private static List<String> albumPages() {
        return Backend.requests().stream().filter(e -> e.path.endsWith("/users/" + ME + "/albums"))
                .map(e -> e.query("page")).collect(Collectors.toList());
    }

    /** The item views of the album grid. */
    private static List<View> photos(ViewGroup root) {
        List<View> out = new java.util.ArrayList<>();
        collect(root, R.id.iv_personal_album, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : String.valueOf(v.getText());
    }

    /** A shown TextView whose text starts with this (a feed item may append its topic). */
    private static View findTextStarting(View root, String text) {
        if (root instanceof TextView && root.isShown() && String.valueOf(((TextView) root).getText()).startsWith(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findTextStarting(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    private static View findText(View root, String text) {
        if (root == null) return null;
        if (root instanceof TextView && root.isShown() && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }
}
