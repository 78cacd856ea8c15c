/*
 * Drives the game screens under Robolectric against the local Backend. Each test seeds two
 * students, logs both in, and either taps through activities as ME or calls the game API directly
 * as the other player's app through api(). Messages the server pushes over IM are queued in the
 * store's "imMessages" list, and deliver() hands them to a screen's TIMMessageListener, marking
 * each one delivered so it is handed over only once. gameUserId must run for the signed-in token
 * before any screen that reads GameInfoHelper. startGame sets up a started private room before it
 * opens the game screen, and ShadowFFmpeg replaces the native resampler with a Java loop that
 * keeps every n-th sample.
 */
package com.sh.iwantstudy.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sh.iwantstudy.Screens.*;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiniu.droid.rtc.QNAudioSourceCallback;
import com.sh.iwantstudy.Backend;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.game.GameControlActivity;
import com.sh.iwantstudy.activity.game.GameCreateRoomActivity;
import com.sh.iwantstudy.activity.game.GameGiftActivity;
import com.sh.iwantstudy.activity.game.GameH5MainEntranceActivity;
import com.sh.iwantstudy.activity.game.GameInviteEntranceActivity;
import com.sh.iwantstudy.activity.game.GameMatchActivity;
import com.sh.iwantstudy.activity.game.GameOverActivity;
import com.sh.iwantstudy.activity.game.GamePersonalInfoActivity;
import com.sh.iwantstudy.activity.game.GameReadingAloudActivity;
import com.sh.iwantstudy.activity.game.GameReportActivity;
import com.sh.iwantstudy.activity.game.GameResultShareActivity;
import com.sh.iwantstudy.activity.game.GameRuleActivity;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.contract.game.GameControlModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.GameInfoHelper;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.Json;
import stubserver.QiniuHandler;

/**
 * Jobs of the game area against the backend stand-in (stubs/server GameHandler). The IM service
 * is not rebuilt: the messages the server queued ("imMessages") are handed to the screen's
 * TIMMessageListener, as Tencent IM would deliver them.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * ME is the student the app is signed in as. FRIEND acts only through api() with friendToken,
     * as a second device would. Both are seeded with 30 points, which the gift tests start from.
     */
    private static final int ME = 101, FRIEND = 102;
    /**
     * The hall's WebViewClient treats URLs with this prefix as app routes. Tests append a "_="
     * route and its parameters and pass the result to shouldOverrideUrlLoading, as if the page had
     * followed a link.
     */
    private static final String H5 = "https://mobile.learnhub.example/main.html?";
    private Application app;
    /**
     * token is stored in PersonalHelper and sent by the app's own requests; friendToken is sent
     * only by api().
     */
    private String token, friendToken;

    /**
     * Runs before each test. The order matters: Backend.start comes first, users are added before
     * they log in, and the session is written into PersonalHelper before any screen reads it.
     */
    @Before
    public void signedIn() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.add("users", "id", ME, "name", "小明", "nickName", "小明", "gender", "男", "type", "STUDY", "points", 30);
        Backend.add("users", "id", FRIEND, "name", "小红", "nickName", "小红", "gender", "女", "type", "STUDY", "points", 30);
        // login needs the user row added above, so it cannot move before the add calls.
        token = Backend.login(ME);
        friendToken = Backend.login(FRIEND);
        PersonalHelper p = PersonalHelper.getInstance(app);
        p.setUserId(String.valueOf(ME));
        p.setUserToken(token);
        p.setUserType("STUDY");
        p.setUserName("小明");
        picasso();
        // FFmpegAndroid asks a native helper only on armeabi-v7a; as an arm64 device it loads its binary in Java
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "arm64-v8a");
        // Every media source reports 500 ms of length and no preparation delay, so the game's
        // sound cues finish playing instead of waiting forever.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0)); // the game's sounds
        // Granting these up front lets the screens' runtime permission checks pass without showing
        // a request dialog.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET);
    }

    // ---- jobs

    /** Banner GAME opens the H5 hall with the session; its "my detail" link opens the profile. */
    @Test
    public void gameHallOpensMyProfile() {
        // Parsing a JSON object that holds only target GAME leaves every other banner field at its
        // default.
        BannerBean banner = new Gson().fromJson("{\"target\":\"GAME\"}", BannerBean.class);
        // A bare Activity is enough as the host, because only the intent it is asked to start is
        // checked.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.getInstance().intentToAdDetail(main, banner);
        Activity hall = start(shadowOf(main).getNextStartedActivity());
        WebView page = (WebView) findType(hall.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(page).getLastLoadedUrl();
        // The hall loads its page with the game route and ME's session token in the query.
        assertTrue(url, url.contains("_=game/index") && url.contains("token=" + token));
        // Simulates the page following its "my detail" link. The client maps the "_=my/detail"
        // route to the native profile screen.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, H5 + "_=my/detail&type=STUDY&number=" + ME);
        waitUntil(() -> shadowOf(hall).peekNextStartedActivity() != null);
        Intent profile = shadowOf(hall).getNextStartedActivity();
        assertEquals(MineDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("个人资料", profile.getStringExtra("TAG"));
    }

    /** A copied room password opens the invitation; agreeing takes a seat beside the inviter. */
    @Test
    public void inviteCodeJoinsRoom() {
        // The owner is the friend's game user id, which the game server assigns. It is not the
        // same number as FRIEND (102).
        long owner = gameUserId(friendToken);
        JsonObject room = api(friendToken, "/room/created", createBody(false));
        long roomId = room.get("roomId").getAsLong();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                ClipData.newPlainText("game", "小红邀你加入！复制这条消息#WYX+" + roomId + "+" + owner + "#后打开"));

        // On start, the hall reads the clipboard and finds the "#WYX+room+owner#" marker in it. It
        // then starts the invitation screen at once, so the next started activity can be read
        // straight away.
        Activity hall = start(new Intent(app, GameH5MainEntranceActivity.class));
        Intent invite = shadowOf(hall).getNextStartedActivity();
        assertEquals(GameInviteEntranceActivity.class.getName(), invite.getComponent().getClassName());
        Activity entrance = start(invite);
        // The inviter's name appears only after the invitation screen has loaded the room from the
        // server.
        waitUntil(() -> "小红".equals(text(field(entrance, "tvGameInviteTitle"))));
        entrance.findViewById(R.id.rtv_game_invite_agree).performClick();
        waitUntil(entrance::isFinishing);
        Intent roomIntent = shadowOf(entrance).getNextStartedActivity();
        assertEquals(GameCreateRoomActivity.class.getName(), roomIntent.getComponent().getClassName());
        // The IM group id is built from the room id: room 7 gives "game-room-7".
        assertEquals("game-room-" + roomId, roomIntent.getStringExtra("imGroupId"));

        Activity roomScreen = start(roomIntent);
        // Both names show once the room screen has loaded the members, with the inviter and ME
        // seated.
        waitUntil(() -> texts(roomScreen).containsAll(Arrays.asList("小红", "小明")));
        assertEquals(2, Backend.store().get("gameRooms", roomId).getAsJsonArray("members").size());
    }

    /** The H5 hall's room link creates a match room; starting it matches a waiting room and the game begins. */
    @Test
    public void matchmakingStartsGame() {
        // The friend makes a match room and enters matching, so it waits for a partner and ME's
        // quick start can be paired with it.
        JsonObject waiting = api(friendToken, "/room/created", createBody(true));
        api(friendToken, "/room/match", null);

        Activity hall = start(new Intent(app, GameH5MainEntranceActivity.class));
        WebView page = (WebView) findType(hall.getWindow().getDecorView(), WebView.class);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                H5 + "_=game/room/index&gameType=QB&isFollow=false&isMatch=true&gradeId=3&articleType=POEM");
        // Because the route says isMatch=true, the room screen creates a match room.
        GameCreateRoomActivity room = (GameCreateRoomActivity) start(shadowOf(hall).getNextStartedActivity());
        waitUntil(() -> texts(room).contains("抢背课文·三年级上册"));
        // The room screen fetches ME's game user id itself. Quick start is tapped only after that,
        // since matching needs the id.
        waitUntil(() -> GameInfoHelper.getInstance(app).getGameUserId() != null);

        room.findViewById(R.id.rl_game_action_quick_start).performClick();
        // A successful match makes the server queue IM code 2021, so the test waits for both the
        // request and the queued message.
        waitUntil(() -> Backend.last("POST", "/room/match") != null && !undelivered(2021).isEmpty());
        // Code 2021 makes the room screen open the match screen.
        deliver(room, 2021);
        Intent matchIntent = shadowOf(room).getNextStartedActivity();
        assertEquals(GameMatchActivity.class.getName(), matchIntent.getComponent().getClassName());
        GameMatchActivity match = (GameMatchActivity) start(matchIntent);
        // Code 2022 starts the game. The match screen opens the game screen after a delay, which
        // the one-second idle covers.
        deliver(match, 2022);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent game = shadowOf(match).getNextStartedActivity();
        assertEquals(GameControlActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(texts(match).containsAll(Arrays.asList("小红", "小明")));
        // The match seated ME in the friend's waiting room, so that room is now PLAYING with two
        // members.
        JsonObject played = Backend.store().get("gameRooms", waiting.get("roomId").getAsLong());
        assertEquals("PLAYING", Json.str(played, "state"));
        assertEquals(2, played.getAsJsonArray("members").size());
    }

    /** In a round the first question shows; the robber's spoken answer is recognised and submitted. */
    @Test
    @Config(shadows = ShadowFFmpeg.class)
    public void robbingAQuestion() {
        GameControlActivity game = startGame();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // init then asks Baidu for a token
        // The field is set once the token reply has been handled on the main looper.
        waitUntil(() -> field(game, "aip_access_token") != null);
        assertNotNull(Backend.last("GET", "/oauth/2.0/token"));
        // Code 2000 opens the round and 2001 carries the first question, which the subject card
        // shows.
        deliver(game, 2000, 2001);
        Object card = field(game, "gscGameSubject");
        assertEquals("床前明月光，", text(field(card, "tvGameSubjectSentence")));
        assertEquals("静夜思", text(field(card, "tvGameSubjectPoetry")));

        // The rob controls sit inside a custom view, so they are reached by reflection on its
        // field names.
        Object rob = field(game, "gravGameRobAction");
        ((View) field(rob, "rlGameRobActionQb")).performClick();
        long me = gameUserId(token);
        // The rob request is stored under ME's game user id, not under ME (101).
        waitUntil(() -> !Backend.store().findAll("gameRobs", "userId", me).isEmpty());
        // Codes 2003 and 2019 give ME the turn: the reading-over button shows and the user info
        // row hides.
        deliver(game, 2003, 2019);
        assertEquals(View.VISIBLE, ((View) field(rob, "rlGameRobActionReadingOver")).getVisibility());
        assertEquals(View.GONE, ((View) field(game, "rrivGameUserInfo")).getVisibility());

        byte[] spoken = new byte[9600]; // 100 ms of 48 kHz s16le mono, as the RTC engine hands the microphone over
        ((QNAudioSourceCallback) field(field(game, "mEngine"), "audioSourceCallback"))
                .onAudioSourceAvailable(ByteBuffer.wrap(spoken), spoken.length, 0);
        ((View) field(rob, "rlGameRobActionReadingOver")).performClick();
        // Tapping reading-over shows the loading dialog while the captured audio is converted and
        // sent for recognition.
        Dialog loading = (Dialog) field(game, "loadingDialog");
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitUntil(() -> !Backend.store().findAll("gameAnswers", "userId", me).isEmpty());
        // ShadowFFmpeg resamples 48 kHz to 16 kHz with a step of 3, keeping 2 bytes out of every
        // 6. The 9600 bytes fed in therefore become 9600 / 6 × 2 = 3200 bytes, which is the len
        // sent.
        assertEquals(3200, Json.num(Backend.last("POST", "/server_api").json(), "len", 0)); // 16 kHz
        JsonObject answer = Backend.store().find("gameAnswers", "userId", me);
        // The answer is booked against question 31. All-zero audio is recognised as empty text, so
        // it is marked wrong.
        assertEquals(31, Json.num(answer, "reciteId", 0));
        assertEquals("", Json.str(answer, "text"));
        assertEquals(false, answer.get("right").getAsBoolean());
        waitUntil(() -> !loading.isShowing());
    }

    /** FFmpegAndroid's ffmpeg is an Android executable; this does what the game's command asks (s16le
     *  mono, -ar in to -ar out by taking every n-th sample) and answers the handler as the library does. */
    @Implements(FFmpeg.class)
    public static class ShadowFFmpeg {
        @Implementation
        protected void execute(Map<String, String> env, String[] cmd, FFmpegExecuteResponseHandler handler) {
            List<String> args = Arrays.asList(cmd);
            // The first "-ar" is taken as the input rate and the last as the output rate. For "-ar
            // 48000 … -ar 16000" the step is 48000 / 16000 = 3. With a single "-ar", both lookups
            // find the same value and the step is 1.
            int step = Integer.parseInt(args.get(args.indexOf("-ar") + 1)) / Integer.parseInt(args.get(args.lastIndexOf("-ar") + 1));
            handler.onStart();
            try {
                // The input file follows "-i", and the output path is the command's last argument.
                byte[] in = Files.readAllBytes(Paths.get(args.get(args.indexOf("-i") + 1)));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Copies one 16-bit sample from the start of every 2 × step bytes. The i + 1 <
                // length test drops a trailing odd byte.
                for (int i = 0; i + 1 < in.length; i += 2 * step) out.write(in, i, 2);
                Files.write(Paths.get(args.get(args.size() - 1)), out.toByteArray());
                // Success is reported with empty output text. onFinish follows on both success and
                // failure, after onStart, in the order the library's handler expects.
                handler.onSuccess("");
            } catch (IOException e) {
                handler.onFailure(e.toString());
            }
            handler.onFinish();
        }
    }

    /** A player's card: following is stored, a gift costs its points. */
    @Test
    public void profileFollowAndGift() {
        // Both ids are needed. The second call also stores ME's game id and points in
        // GameInfoHelper, which the gift screen reads.
        long friend = gameUserId(friendToken);
        gameUserId(token);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the card by the friend's game user id; the third argument is passed as null.
        IntentUtil.getInstance().intentToGamePersonalInfo(main, friend, null);
        Activity card = start(shadowOf(main).getNextStartedActivity());
        waitUntil(() -> "小红".equals(text(field(card, "tvGamePersonName"))));
        card.findViewById(R.id.iv_game_person_follow).performClick();
        // The follow is stored with followUserId set to the friend's game id.
        waitUntil(() -> !Backend.store().findAll("gameFollows", "followUserId", friend).isEmpty());

        card.findViewById(R.id.iv_game_person_gift).performClick();
        Activity gifts = start(shadowOf(card).getNextStartedActivity());
        assertEquals(GameGiftActivity.class, gifts.getClass());
        // Once the gift list loads, currentPoint holds 10, the cost of the gift selected by
        // default.
        waitUntil(() -> (long) field(gifts, "currentPoint") == 10L);
        gifts.findViewById(R.id.iv_game_gift_send).performClick();
        // Sending it takes ME from 30 to 30 − 10 = 20 points, which the score label shows.
        waitUntil(() -> "20".equals(text(field(gifts, "tvGameGiftScore"))));
        assertEquals(1, Backend.store().findAll("gameGifts", "userId", friend).size());
        // The friend's 30 points rise by the gift's 10, giving 40.
        assertEquals(40, Json.num(Backend.store().get("gameUsers", friend), "point", 0));
    }

    /** The last answer ends the game: the result screen, its share picture and the rules. */
    @Test
    public void resultShareAndRules() {
        GameControlActivity game = startGame();
        long me = gameUserId(token);
        // Both players rob and submit off screen. ME's answer to 31 and the friend's to 32 rank ME
        // first, as the result screen shows.
        api(token, "/game/rob", null);
        api(token, "/game/submit", Json.obj("text", "疑是地上霜。", "reciteId", 31));
        api(friendToken, "/game/rob", null);
        api(friendToken, "/game/submit", Json.obj("text", "不记得了", "reciteId", 32));
        // Code 2008 ends the game, and the game screen opens the result screen.
        deliver(game, 2008);
        Intent over = shadowOf(game).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
        Activity result = start(over);
        assertEquals("1", text(field(result, "tvGameOverMing")));
        assertEquals("100%", text(field(result, "tvGameOverPercent")));

        result.findViewById(R.id.btn_game_over_share).performClick();
        Activity share = start(shadowOf(result).getNextStartedActivity());
        assertEquals(GameResultShareActivity.class, share.getClass());
        waitUntil(() -> "小明".equals(text(field(share, "tvGameResultShareName"))));
        assertEquals("1", text(field(share, "tvGameResultShareRank")));
        // The share picture's request names ME by game user id.
        assertEquals(String.valueOf(me), Backend.last("GET", "/game/share").query("userId"));

        // The game screen's question-mark link opens the rules. The game screen is still the live
        // activity here.
        game.findViewById(R.id.ll_com_game_question).performClick();
        Intent rulesIntent = shadowOf(game).getNextStartedActivity();
        assertEquals(GameRuleActivity.class.getName(), rulesIntent.getComponent().getClassName());
        Activity rules = start(rulesIntent);
        waitUntil(() -> text(field(rules, "tvGameRuleInfo")).startsWith("抢背课文"));
    }

    /** The hall's reading link opens the text to read aloud; collecting it is stored and shown. */
    @Test
    public void readingAloudCollects() {
        Activity reading = readingAloud();
        Object card = field(reading, "grcvReadingCard");
        waitUntil(() -> "床前明月光，".equals(text(field(card, "tvGameReciteSentence"))));
        // Before it is tapped, the label offers to collect; after the tap the server stores the
        // collect and the label flips.
        assertEquals("收藏", text(field(card, "tvGameReciteCollection")));
        ((View) field(card, "tvGameReciteCollection")).performClick();
        waitUntil(() -> "已收藏".equals(text(field(card, "tvGameReciteCollection"))));
        assertEquals(1, Backend.store().findAll("reciteCollects", "reciteId", 31).size());
    }

    /** Start records, over replays, submit uploads the take to the storage and the server scores it. */
    @Test
    public void readingAloudIsScored() throws Exception {
        Activity reading = readingAloud();
        // recordTake returns once the upload token has arrived, so submit can upload straight
        // away.
        Object action = recordTake(reading);
        ((View) field(action, "btnReadingSubmitAction")).performClick();
        // On success the screen toasts the recognition result and closes itself.
        waitUntil(reading::isFinishing);
        assertEquals("识别成功", ShadowToast.getTextOfLatestToast());
        String url = Json.str(Backend.store().find("reciteAudios", "reciteId", 31), "url");
        // The stored URL ends with "_d3", which matches the 3000 ms length given to the take in
        // recordTake.
        assertTrue(url, url.startsWith("http://cdn.learnhub.example/media_game_recite_31_") && url.endsWith("_d3.mp3"));
        String key = url.substring("http://cdn.learnhub.example/".length());
        // Size 8 is the byte length of "mp3 take", the content written as the take.
        assertEquals(8, Json.num(Backend.store().find("qiniuFiles", "key", key), "size", 0));
    }

    /** An upload token that expired while the take was recorded: the storage refuses it and the
     *  loading dialog goes away, with nothing stored. */
    @Test
    public void readingAloudExpiredUploadTokenEndsLoading() throws Exception {
        Activity reading = readingAloud();
        Object action = recordTake(reading);
        // The token is replaced only after recordTake, because recordTake waits for the screen's
        // own token, which would otherwise overwrite this one. Its deadline is now in seconds
        // minus 3600, one hour in the past.
        ReflectionHelpers.setField(reading, "QiNiuToken", QiniuHandler.token(null, System.currentTimeMillis() / 1000 - 3600));
        ((View) field(action, "btnReadingSubmitAction")).performClick();
        Dialog loading = (Dialog) field(reading, "loadingDialog");
        assertTrue(loading.isShowing());
        waitUntil(() -> !loading.isShowing());
        assertTrue(Backend.store().list("qiniuFiles").isEmpty());
        // Because the upload failed, no scoring follows and the screen stays open.
        assertTrue(!reading.isFinishing());
    }

    /** A take whose length the phone can't read is still sent and scored. */
    @Test
    public void readingAloudOfUnreadableLengthIsScored() throws Exception {
        Activity reading = readingAloud();
        Object action = recordTake(reading);
        // Clears the 3000 ms length that recordTake registered, so the retriever finds no duration
        // for the take.
        ShadowMediaMetadataRetriever.reset(); // the take carries no length
        ((View) field(action, "btnReadingSubmitAction")).performClick();
        waitUntil(reading::isFinishing);
        assertEquals("识别成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- rules

    /** A full room refuses a seventh player: the invitation says so and stays open. */
    @Test
    public void fullRoomRefusesJoin() {
        // The owner's room starts with one member, and five more players join, making six. ME
        // would be the seventh.
        long owner = gameUserId(friendToken);
        long roomId = api(friendToken, "/room/created", createBody(false)).get("roomId").getAsLong();
        for (int i = 0; i < 5; i++) {
            int id = 200 + i;
            Backend.add("users", "id", id, "name", "玩家" + i, "type", "STUDY");
            api(Backend.login(id), "/room/join", Json.obj("roomId", roomId));
        }
        // The invitation is opened directly from extras instead of from the clipboard.
        Activity entrance = start(new Intent(app, GameInviteEntranceActivity.class)
                .putExtra("roomId", roomId).putExtra("userId", owner).putExtra("type", 1));
        entrance.findViewById(R.id.rtv_game_invite_agree).performClick();
        waitUntil(() -> "房间已满".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!entrance.isFinishing());
    }

    /** A report without a reason is refused by the server and nothing is stored. */
    @Test
    public void reportNeedsAReason() {
        long friend = gameUserId(friendToken);
        Activity report = start(new Intent(app, GameReportActivity.class).putExtra("userId", friend));
        waitUntil(() -> "小红".equals(text(field(report, "tvGameReportName"))));
        // The first submit has no reason ticked. The server refuses it, and the screen stays open
        // with nothing stored.
        report.findViewById(R.id.btn_game_report_submit).performClick();
        waitUntil(() -> Backend.last("POST", "/user/report") != null);
        idle();
        assertTrue(Backend.store().list("gameReports").isEmpty());
        assertTrue(!report.isFinishing());
        // Ticking option 3 gives the report a reason. The stored type then shows which reason that
        // box sends.
        report.findViewById(R.id.cb_game_report_option3).performClick();
        report.findViewById(R.id.btn_game_report_submit).performClick();
        waitUntil(report::isFinishing);
        assertEquals("胡乱答", Json.str(Backend.store().list("gameReports").get(0), "type"));
    }

    /** An expired session: creating a room shows the server's message and makes no room. */
    @Test
    public void expiredSessionMakesNoRoom() {
        // With ME's session logged out, the server answers room creation with the expired-session
        // reply.
        Backend.store().logout(token);
        Activity hall = start(new Intent(app, GameH5MainEntranceActivity.class));
        WebView page = (WebView) findType(hall.getWindow().getDecorView(), WebView.class);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                H5 + "_=game/room/index&gameType=QB&isFollow=false&isMatch=false&gradeId=3&articleType=POEM");
        start(shadowOf(hall).getNextStartedActivity());
        // The toast carries the server's own message text, and no room is stored.
        waitUntil(() -> Json.EXPIRED_MSG.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.store().list("gameRooms").isEmpty());
    }

    /** The gift tapped in the grid is the one sent: the server books 掌声 and its 20 points go. */
    @Test
    public void tappedGiftIsSent() {
        long friend = gameUserId(friendToken);
        gameUserId(token);
        Activity gifts = start(new Intent(app, GameGiftActivity.class).putExtra("userId", friend));
        waitUntil(() -> findText(gifts.getWindow().getDecorView(), "掌声") != null);
        // tap() selects the grid cell, so the selected gift changes before sending.
        tap(gifts, findText(gifts.getWindow().getDecorView(), "掌声"));
        gifts.findViewById(R.id.iv_game_gift_send).performClick();
        // 掌声 costs 20, so ME drops from 30 to 10 and the friend rises from 30 to 50, booked as
        // goods id 2.
        waitUntil(() -> "10".equals(text(field(gifts, "tvGameGiftScore"))));
        assertEquals(2, Json.num(Backend.store().find("gameGifts", "userId", friend), "gameGoodsId", 0));
        assertEquals(50, Json.num(Backend.store().get("gameUsers", friend), "point", 0));
    }

    /** A recorded answer sent for recognition: the server's answer reaches the caller. */
    @Test
    public void recordedAnswerUploadAnswers() throws Exception {
        // Makes sure ME has a game user id on the server before the upload.
        gameUserId(token);
        File take = new File(app.getCacheDir(), "answer.mp3");
        Files.write(take.toPath(), "mp3 take".getBytes());
        List<Object> answers = new ArrayList<>();
        // The model is called directly, without a screen. Either callback adds one entry: the
        // result itself, or "code error".
        new GameControlModel().uploadMp3File(take, token, 31L, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            public void onResult(Object result) { answers.add(result); }
            public void onError(int errCode, Object e) { answers.add(errCode + " " + e); }
        });
        waitUntil(() -> !answers.isEmpty());
        // The server's reply data reaches onResult as "success", and the audio is stored against
        // question 31.
        assertEquals("success", answers.get(0));
        assertEquals(31, Json.num(Backend.store().list("gameAudios").get(0), "reciteId", 0));
    }

    // ---- helpers

    private static JsonObject createBody(boolean match) {
        // gradeId 3 with QB and POEM is the setup the room screen shows as its title. isFollow and
        // isMatch are sent as strings.
        return Json.obj("gradeId", 3, "gameType", "QB", "articleType", "POEM", "isFollow", "false",
                "isMatch", String.valueOf(match));
    }

    /** The reading-aloud screen of 静夜思, as the H5 hall's reading link opens it. */
    private Activity readingAloud() {
        // The reading route carries an empty articleId and reciteId 31, the text the tests expect
        // to see.
        Activity hall = start(new Intent(app, GameH5MainEntranceActivity.class));
        WebView page = (WebView) findType(hall.getWindow().getDecorView(), WebView.class);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, H5 + "_=recite/add&articleId=&reciteId=31");
        Activity reading = start(shadowOf(hall).getNextStartedActivity());
        assertEquals(GameReadingAloudActivity.class, reading.getClass());
        return reading;
    }

    /** Records a 3 s take on the reading screen and waits for the upload token fetched at start;
     *  returns the screen's action bar. */
    private Object recordTake(Activity reading) throws Exception {
        // The action bar is a custom view, and its start, over and submit buttons are reached
        // through its fields.
        Object action = field(reading, "gravGameReadingAction");
        ((View) field(action, "ivReadingStart")).performClick();
        // no looper run while recording: the ripple re-animates each second, so the looper never idles
        File take = new File(Environment.getExternalStorageDirectory(), "5151study/5151study.mp3");
        Files.write(take.toPath(), "mp3 take".getBytes()); // what the microphone records, 3 s long
        ShadowMediaMetadataRetriever.addMetadata(take.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ((View) field(action, "ivReadingOver")).performClick();
        // The screen fetches the upload token itself. Waiting for it here keeps submit from
        // running without a token.
        waitUntil(() -> field(reading, "QiNiuToken") != null);
        return action;
    }

    /** A private room of mine and my friend's, started; the game screen as GameMatchActivity opens it. */
    private GameControlActivity startGame() {
        // Sets ME's game id first. Then, in order, ME creates the room, the friend joins and gets
        // ready, and ME starts it: join must come before ready and ready before start.
        gameUserId(token);
        JsonObject room = api(token, "/room/created", createBody(false));
        api(friendToken, "/room/join", Json.obj("roomId", room.get("roomId")));
        api(friendToken, "/room/ready", Json.obj("isReady", "true"));
        api(token, "/room/match", null);
        // The creation reply becomes the bean that GameMatchActivity would pass on to the game
        // screen.
        GameCreateRoomResultBean bean = new Gson().fromJson(room, GameCreateRoomResultBean.class);
        GameControlActivity game = (GameControlActivity) start(new Intent(app, GameControlActivity.class)
                .putExtra("gameCreateRoomResultBean", bean));
        // FFmpeg.getInstance (FFmpegAndroid's Util.isDebug) does flags &= FLAG_DEBUGGABLE on the app's
        // ApplicationInfo; Robolectric then takes the app for uninstalled and starts no further screen
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_INSTALLED;
        // Returned after the flag change, so the game screen can start later screens such as the
        // result and rules.
        return game;
    }

    /** The game user id of a session, as the app keeps it after its TIM login (GET v2:/user/info). */
    private long gameUserId(String session) {
        // The game server's id for a session is read from GET /user/info.
        JsonObject info = api("GET", session, "/user/info", null);
        long id = info.get("userId").getAsLong();
        // Only ME's session is written into GameInfoHelper, along with its points, because the app
        // on screen is ME's. The friend's id is only returned.
        if (session.equals(token)) {
            GameInfoHelper.getInstance(app).setGameUserId(String.valueOf(id));
            GameInfoHelper.getInstance(app).setGameUserPoint(String.valueOf(info.get("point").getAsLong()));
        }
        return id;
    }

    private JsonObject api(String session, String path, JsonObject body) {
        return api("POST", session, path, body);
    }

    /** Another player's app (or mine, off screen) calling GAME_ROOT; returns data of a 200 answer. */
    private JsonObject api(String method, String session, String path, JsonObject body) {
        // The session travels as the token query parameter.
        Request.Builder b = new Request.Builder().url("https://apiv2.game-service.example" + path + "?token=" + session);
        if ("POST".equals(method))
            b.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body == null ? "" : body.toString()));
        // try-with-resources closes the response even when an assertion fails inside it.
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            JsonObject reply = new JsonParser().parse(r.body().string()).getAsJsonObject();
            // Any code other than 200 fails the test, with the whole reply as the message.
            assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
            // A missing object gives an empty object, for example a reply whose data is null or a
            // string.
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Queued messages with this code that deliver() has not yet handed over. The tests poll it to
     * know when the server has pushed a message.
     */
    private List<JsonObject> undelivered(int code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Backend.store().findAll("imMessages", "code", code))
            if (!m.get("delivered").getAsBoolean()) out.add(m);
        return out;
    }

    /** Hands the queued IM messages of these codes, in order, to the screen's TIM listener. */
    private void deliver(TIMMessageListener screen, Integer... codes) {
        List<TIMMessage> messages = new ArrayList<>();
        for (JsonObject m : Backend.store().list("imMessages")) {
            // Skips messages that were already delivered or carry another code. The result follows
            // the store's queue order, not the order of the codes argument.
            if (m.get("delivered").getAsBoolean() || !Arrays.asList(codes).contains((int) Json.num(m, "code", 0))) continue;
            // Marking each message before it is handed over stops a later deliver() call from
            // handing it over again.
            m.addProperty("delivered", true);
            TIMCustomElem elem = new TIMCustomElem();
            // Rebuilds the payload as UTF-8 JSON holding only code and data.
            elem.setData(Json.obj("code", m.get("code"), "data", m.get("data")).toString().getBytes(StandardCharsets.UTF_8));
            messages.add(new ReceivedMessage(elem));
        }
        // Fails if none of the codes is queued, so a missing server push is reported here rather
        // than as a later timeout.
        assertTrue("no IM message " + Arrays.toString(codes), !messages.isEmpty());
        // Every matching message goes to the listener in a single call, and idle() then runs the
        // UI work it posted.
        screen.onNewMessages(messages);
        idle();
    }

    /** A message as the IM SDK hands it over; its element is kept here, the SDK's store being native. */
    private static final class ReceivedMessage extends TIMMessage {
        /**
         * The element is held in the message itself because the base class's own element store is
         * native.
         */
        private final TIMElem elem;

        ReceivedMessage(TIMElem elem) {
            this.elem = elem;
        }

        @Override
        public int getElementCount() {
            // Always one element, so a listener that loops over the elements sees exactly the
            // custom element.
            return 1;
        }

        @Override
        public TIMElem getElement(int i) {
            // The index is ignored, since there is only one element.
            return elem;
        }
    }

    /** Texts of the visible text views on a screen. */
    private static List<String> texts(Activity a) {
        // Texts are collected depth-first from the window's decor view.
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Returning before recursing skips a hidden view's whole subtree, even when its children
        // are themselves visible.
        if (v.getVisibility() != View.VISIBLE) return;
        // A TextView that is also a ViewGroup would contribute its own text and its children's
        // texts.
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
