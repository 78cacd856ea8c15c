/*
 * Registers the game routes on the given Routes, and every handler except the rule, goods, ad and
 * speech routes first resolves the session's game user through withUser, which creates one from
 * the "users" record on first call. The handlers read and change JSON records held in the shared
 * Store in place. A round runs in order: match or newStart calls startGame, then each rob must
 * come before that player's submit, and submit calls endGame after the last question. Room and
 * round changes queue their IM messages through push.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the backend's game endpoints (GAME_ROOT apiv2.*, some reached on other hosts):
 * game user and TIM signature, rooms (create, join, info, ready, kick, quit, match, cancel,
 * new-hand start), the round (rob, submit, know, join-game, audio upload), gifts, follows, friend
 * invites, reports, result share, rules, recitations (detail, collect, reading-aloud scoring), and
 * a plain stand-in for Baidu speech (aip. OAuth token, vop. server_api).
 * The IM group messages the real backend sends through Tencent IM (codes 2000-2027, envelope
 * {code, data}) are queued in the Store ("imMessages" {groupId | toUserId, code, data, delivered});
 * the IM service is not rebuilt, so a test hands them to the screen's TIMMessageListener.
 * Store: "gameUsers" {id (game user id), number (app user id), name, gender, type, point,
 * onlineState, birth, addressCity, gradeName, answerCount, answerSuccessCount}, made on first use
 * from "users"; "gameGrades" {id, name, desc}; "gameRooms" {id, gameType, gradeId, articleType,
 * isFollow, isMatch, imGroupId, ownerId, state WAIT|MATCHING|PLAYING|OVER, members:[{userId,
 * number, name, gender, type, root, ready, gruNo, successReciteCount, errorReciteCount, blood}],
 * gameId}; "games" {id, roomId, reciteIds, current, robUserId}; "gameAnswers", "gameRobs",
 * "gameKnows", "gameAudios"; "gameGoods" {id, gameGoodsType, pic, description, point};
 * "gameGifts"; "gameFollows" {userId, followUserId}; "gameInvites"; "gameReports"; "gameResults"
 * {gameId, userId, rank, reciteCount, successRate, ...}; "gameRules" {id, text}; "recites" {id,
 * articleId, gradeId, title, author, prevText, nextText, categoryName, second, isSubject, url};
 * "articles" {id, title, author, prevText, categoryName}; "reciteCollects" {userId, reciteId};
 * "reciteAudios" {userId, reciteId | articleId, url, kind}.
 */
public final class GameHandler implements AreaHandler {
    /** Seats of a room; QB lives (blood) of a player. */
    static final int SEATS = 6, BLOOD = 2;

    @Override
    public String area() { return "game"; }

    @Override
    public void routes(Routes r) {
        r.get("/user/info", ex -> withUser(ex, u -> Json.ok(Json.obj("userId", id(u), "imSign", "sig-" + id(u),
                "point", Json.num(u, "point", 0)))));
        r.get("/user/findById", this::findById);
        r.post("/user/friend/follow", this::follow);
        r.get("/user/friend/online", this::friends);
        r.get("/user/friend/invite", this::invite);
        r.post("/user/report", this::report);
        r.post("/room/created", this::createRoom);
        r.post("/room/join", this::joinRoom);
        r.get("/room/info", ex -> withUser(ex, u -> {
            JsonObject room = roomOf(ex.store(), id(u));
            return room == null ? Json.error(400, "您不在房间中") : Json.ok(roomBean(ex.store(), room));
        }));
        r.post("/room/ready", this::ready);
        r.post("/room/kick/user", this::kick);
        r.post("/room/quit", this::quit);
        r.post("/room/match", this::match);
        r.post("/room/match/cancel", this::cancelMatch);
        r.post("/room/newStart", this::newStart);
        r.post("/game/join-game", ex -> withUser(ex, u -> Json.ok("success")));
        r.post("/game/rob", this::rob);
        r.post("/game/submit", this::submit);
        r.post("/game/know", ex -> withUser(ex, u -> {
            ex.store().add("gameKnows", Json.obj("userId", id(u), "isCan", ex.json().get("isCan")));
            return Json.ok("success");
        }));
        r.post("/game/audio/asr", ex -> withUser(ex, u -> {
            ex.store().add("gameAudios", Json.obj("userId", id(u), "reciteId", ex.param("reciteId"),
                    "bytes", ex.body.length()));
            return Json.ok("success");
        }));
        r.get("/game/share", this::share);
        r.get("/goods/list", ex -> Json.ok(Json.arr(ex.store().findAll("gameGoods", "gameGoodsType",
                ex.param("gameGoodsType")))));
        r.post("/goods/give", this::give);
        r.get("/system/rule", ex -> {
            JsonObject rule = ex.store().get("gameRules", ex.param("systemRuleId"));
            return rule == null ? Json.error(400, "规则不存在") : Json.ok(Json.str(rule, "text"));
        });
        r.get("/recite/detail", this::reciteDetail);
        r.get("/article/detail", ex -> withUser(ex, u -> {
            JsonObject a = ex.store().get("articles", ex.param("articleId"));
            return a == null ? Json.error(400, "文章不存在") : Json.ok(a);
        }));
        r.post("/recite/my/collect/save", this::collect);
        r.post("/recite/audio/asr/url", ex -> reciteAudio(ex, "url"));
        r.post("/recite/audio/asr/text", ex -> reciteAudio(ex, "text"));
        r.post("/recite/audio/article/text", ex -> reciteAudio(ex, "article"));
        r.get("/Ad/{id}", ex -> {
            JsonObject ad = ex.store().get("ads", ex.var("id"));
            return ad == null ? Json.error(400, "广告不存在") : Json.ok(ad);
        });
        // Baidu speech, not rebuilt: a token, and a recognition that hears nothing
        r.on("GET", "aip.", "/oauth/2.0/token", ex -> Json.obj("access_token", "baidu-token", "expires_in", 2592000));
        // Ignores the posted audio, format and token and always reports err_no 0, whereas Baidu's
        // speech API reports an error for a bad request and otherwise returns the text it
        // recognised.
        r.on("POST", "vop.", "/server_api", ex -> Json.obj("err_no", 0, "err_msg", "success.",
                "result", Json.arr(Collections.singletonList(""))));
    }

    private interface UserFn {
        Object handle(JsonObject gameUser) throws Exception;
    }

    /** Runs fn with the session's game user, made on first use; 1444 without a session. */
    private static Object withUser(Exchange ex, UserFn fn) throws Exception {
        String number = ex.userId();
        if (number == null) return Json.expired();
        return fn.handle(gameUser(ex.store(), number));
    }

    /** The game user of an app user id, made from the "users" record on first use. */
    static synchronized JsonObject gameUser(Store store, String number) {
        JsonObject g = store.find("gameUsers", "number", number);
        if (g != null) return g;
        JsonObject u = store.get("users", number);
        String name = u == null ? null : Json.str(u, "nickName") != null ? Json.str(u, "nickName") : Json.str(u, "name");
        return store.add("gameUsers", Json.obj("number", Long.parseLong(number), "name", name,
                "gender", u == null ? null : Json.str(u, "gender"), "type", u == null ? null : Json.str(u, "type"),
                "point", u == null ? 0 : Json.num(u, "points", 0), "onlineState", "Online"));
    }

    private static long id(JsonObject o) { return Json.num(o, "id", 0); }

    private static long longOf(JsonObject body, String field) {
        return Json.num(body, field, 0);
    }

    // ---- players

    private Object findById(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            JsonObject g = ex.store().get("gameUsers", ex.param("userId"));
            if (g == null) return Json.error(400, "用户不存在");
            JsonObject d = g.deepCopy();
            d.addProperty("userId", id(g));
            d.addProperty("fansCount", ex.store().findAll("gameFollows", "followUserId", id(g)).size());
            d.addProperty("followCount", ex.store().findAll("gameFollows", "userId", id(g)).size());
            d.addProperty("isFollow", follows(ex.store(), id(me), id(g)));
            return Json.ok(d);
        });
    }

    private static boolean follows(Store store, long userId, long other) {
        return !store.where("gameFollows", f -> Json.num(f, "userId", 0) == userId
                && Json.num(f, "followUserId", 0) == other).isEmpty();
    }

    /** {userId, isReal}: isReal true follows, false unfollows; answers the posted body. */
    private Object follow(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            JsonObject body = ex.json();
            long other = longOf(body, "userId");
            if (ex.store().get("gameUsers", other) == null) return Json.error(400, "用户不存在");
            if (other == id(me)) return Json.error(400, "不能关注自己");
            boolean real = body.has("isReal") && body.get("isReal").getAsBoolean();
            ex.store().remove("gameFollows", f -> Json.num(f, "userId", 0) == id(me) && Json.num(f, "followUserId", 0) == other);
            if (real) ex.store().add("gameFollows", Json.obj("userId", id(me), "followUserId", other));
            return Json.ok(body);
        });
    }

    /** Players the user follows, with their online state. */
    private Object friends(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : ex.store().findAll("gameFollows", "userId", id(me))) {
                JsonObject g = ex.store().get("gameUsers", f.get("followUserId"));
                if (g != null) out.add(Json.obj("id", id(g), "number", Json.num(g, "number", 0), "name", Json.str(g, "name"),
                        "onlineState", Json.str(g, "onlineState") == null ? "Offline" : Json.str(g, "onlineState")));
            }
            return Json.ok(Json.arr(out));
        });
    }

    /** Invites a friend into the user's room: IM code 2011 to the friend. */
    private Object invite(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            JsonObject room = roomOf(ex.store(), id(me));
            if (room == null) return Json.error(400, "您不在房间中");
            JsonObject friend = ex.store().get("gameUsers", ex.param("userId"));
            if (friend == null) return Json.error(400, "用户不存在");
            JsonObject inv = ex.store().add("gameInvites", Json.obj("userId", id(me), "inviteUserId", id(friend),
                    "roomId", id(room)));
            push(ex.store(), null, id(friend), 2011, Json.obj("id", id(me), "roomId", id(room), "inviteId", id(inv)));
            return Json.ok("success");
        });
    }

    private Object report(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            JsonObject body = ex.json();
            if (ex.store().get("gameUsers", longOf(body, "userId")) == null) return Json.error(400, "用户不存在");
            String type = Json.str(body, "type");
            if (type == null || type.isEmpty()) return Json.error(998, "请选择举报原因");
            ex.store().add("gameReports", Json.obj("reporterId", id(me), "userId", longOf(body, "userId"),
                    "type", type, "desc", Json.str(body, "desc")));
            return Json.ok("success");
        });
    }

    // ---- rooms

    /** The room the game user sits in (not over), or null. */
    static JsonObject roomOf(Store store, long userId) {
        for (JsonObject room : store.list("gameRooms")) {
            if ("OVER".equals(Json.str(room, "state"))) continue;
            if (member(room, userId) != null) return room;
        }
        return null;
    }

    static JsonObject member(JsonObject room, long userId) {
        for (JsonElement m : room.getAsJsonArray("members"))
            if (Json.num(m.getAsJsonObject(), "userId", 0) == userId) return m.getAsJsonObject();
        return null;
    }

    private static JsonObject newMember(JsonObject room, JsonObject g, boolean root) {
        int seat = 1;
        while (true) {
            boolean taken = false;
            for (JsonElement m : room.getAsJsonArray("members"))
                if (Json.num(m.getAsJsonObject(), "gruNo", 0) == seat) taken = true;
            if (!taken) break;
            seat++;
        }
        JsonObject m = Json.obj("userId", id(g), "number", Json.num(g, "number", 0), "name", Json.str(g, "name"),
                "gender", Json.str(g, "gender"), "type", Json.str(g, "type"), "root", root, "ready", false,
                "gruNo", seat, "successReciteCount", 0, "errorReciteCount", 0, "blood", BLOOD);
        room.getAsJsonArray("members").add(m);
        return m;
    }

    /** GameCreateRoomResultBean: the room with its players keyed by game user id. */
    static JsonObject roomBean(Store store, JsonObject room) {
        JsonObject map = new JsonObject();
        for (JsonElement m : room.getAsJsonArray("members"))
            map.add(Json.str(m.getAsJsonObject(), "userId"), m);
        JsonObject grade = store.get("gameGrades", room.get("gradeId"));
        return Json.obj("roomId", id(room), "gameType", Json.str(room, "gameType"), "gradeId", room.get("gradeId"),
                "articleType", Json.str(room, "articleType"), "isFollow", room.get("isFollow"),
                "isMatch", room.get("isMatch"), "userId", room.get("ownerId"),
                "gradeName", grade == null ? null : Json.str(grade, "name"),
                "gradeDesc", grade == null ? null : Json.str(grade, "desc"),
                "imGroupId", Json.str(room, "imGroupId"), "roomUserMap", map);
    }

    private Object createRoom(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            JsonObject body = ex.json();
            String type = Json.str(body, "gameType");
            if (!"QB".equals(type) && !"JB".equals(type)) return Json.error(400, "请选择游戏类型");
            if (ex.store().get("gameGrades", body.get("gradeId")) == null) return Json.error(400, "请选择年级");
            leave(ex.store(), id(me));
            JsonObject room = ex.store().add("gameRooms", Json.obj("gameType", type, "gradeId", longOf(body, "gradeId"),
                    "articleType", Json.str(body, "articleType"), "isFollow", "true".equals(Json.str(body, "isFollow")),
                    "isMatch", "true".equals(Json.str(body, "isMatch")), "ownerId", id(me), "state", "WAIT",
                    "members", new JsonArray()));
            room.addProperty("imGroupId", "game-room-" + id(room));
            newMember(room, me, true);
            return Json.ok(roomBean(ex.store(), room));
        });
    }

    /** {roomId}: takes the next free seat; the room hears 2009 with the new snapshot. */
    private Object joinRoom(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            JsonObject room = ex.store().get("gameRooms", longOf(ex.json(), "roomId"));
            if (room == null || "OVER".equals(Json.str(room, "state"))) return Json.error(998, "房间已解散");
            if (member(room, id(me)) == null) {
                if (!"WAIT".equals(Json.str(room, "state"))) return Json.error(998, "游戏已开始");
                if (room.getAsJsonArray("members").size() >= SEATS) return Json.error(998, "房间已满");
                leave(ex.store(), id(me));
                newMember(room, me, false);
                push(ex.store(), room, 0, 2009, roomBean(ex.store(), room));
            }
            return Json.ok(roomBean(ex.store(), room));
        });
    }

    /** {isReady: "true"|"false"}: the room hears 2023 (ready) or 2024 (not ready) with the player. */
    private Object ready(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            JsonObject room = roomOf(ex.store(), id(me));
            if (room == null) return Json.error(400, "您不在房间中");
            JsonObject m = member(room, id(me));
            boolean ready = "true".equals(Json.str(ex.json(), "isReady"));
            m.addProperty("ready", ready);
            push(ex.store(), room, 0, ready ? 2023 : 2024, m);
            return Json.ok(roomBean(ex.store(), room));
        });
    }

    /** {roomId, userId}: only the owner; the player hears 2026, the room 2010. */
    private Object kick(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            JsonObject body = ex.json();
            JsonObject room = ex.store().get("gameRooms", longOf(body, "roomId"));
            if (room == null || member(room, id(me)) == null) return Json.error(400, "您不在房间中");
            if (Json.num(room, "ownerId", 0) != id(me)) return Json.error(998, "只有房主可以踢人");
            long other = longOf(body, "userId");
            if (other == id(me) || member(room, other) == null) return Json.error(998, "该用户不在房间中");
            removeMember(room, other);
            push(ex.store(), null, other, 2026, null);
            push(ex.store(), room, 0, 2010, roomBean(ex.store(), room));
            return Json.ok("success");
        });
    }

    private Object quit(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            if (roomOf(ex.store(), id(me)) == null) return Json.error(400, "您不在房间中");
            leave(ex.store(), id(me));
            return Json.ok("success");
        });
    }

    /** Takes the player out of the room; the next player owns it, an empty room is over. */
    private static void leave(Store store, long userId) {
        JsonObject room = roomOf(store, userId);
        if (room == null) return;
        removeMember(room, userId);
        JsonArray members = room.getAsJsonArray("members");
        if (members.size() == 0) {
            room.addProperty("state", "OVER");
            return;
        }
        if (Json.num(room, "ownerId", 0) == userId) {
            JsonObject next = members.get(0).getAsJsonObject();
            next.addProperty("root", true);
            room.addProperty("ownerId", next.get("userId").getAsLong());
        }
        push(store, room, 0, 2010, roomBean(store, room));
    }

    private static void removeMember(JsonObject room, long userId) {
        JsonArray members = room.getAsJsonArray("members");
        for (int i = 0; i < members.size(); i++)
            if (Json.num(members.get(i).getAsJsonObject(), "userId", 0) == userId) {
                members.remove(i);
                return;
            }
    }

    /**
     * The owner starts (2021 "matching"). A private room needs 2 players who are all ready and
     * starts at once; a room made for matching joins one of the same game and grade that is
     * matching too, or waits for one. Start: 2022 (matched), 2000 (room), 2001 (first question).
     */
    private Object match(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            Store store = ex.store();
            JsonObject room = roomOf(store, id(me));
            if (room == null) return Json.error(400, "您不在房间中");
            if (Json.num(room, "ownerId", 0) != id(me)) return Json.error(998, "只有房主可以开始");
            if (!"WAIT".equals(Json.str(room, "state"))) return Json.error(998, "游戏已开始");
            JsonArray members = room.getAsJsonArray("members");
            boolean matching = room.get("isMatch").getAsBoolean();
            if (!matching) {
                if (members.size() < 2) return Json.error(998, "至少2人才能开始");
                for (JsonElement m : members)
                    if (!m.getAsJsonObject().get("root").getAsBoolean() && !m.getAsJsonObject().get("ready").getAsBoolean())
                        return Json.error(998, "还有玩家未准备");
            }
            room.addProperty("state", "MATCHING");
            push(store, room, 0, 2021, null);
            if (!matching) {
                startGame(store, room);
                return Json.ok(roomBean(store, room));
            }
            // a room of the same game and grade, matching too, takes these players and starts
            for (JsonObject other : store.where("gameRooms", o -> o != room && "MATCHING".equals(Json.str(o, "state"))
                    && Json.str(o, "gameType").equals(Json.str(room, "gameType"))
                    && Json.num(o, "gradeId", 0) == Json.num(room, "gradeId", 0))) {
                if (other.getAsJsonArray("members").size() + members.size() > SEATS) continue;
                for (JsonElement e : members) {
                    JsonObject m = newMember(other, store.get("gameUsers", e.getAsJsonObject().get("userId")), false);
                    m.addProperty("ready", true);
                }
                room.addProperty("state", "OVER");
                startGame(store, other);
                return Json.ok(roomBean(store, other));
            }
            return Json.ok(roomBean(store, room));
        });
    }

    private Object cancelMatch(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            JsonObject room = roomOf(ex.store(), id(me));
            if (room == null || !"MATCHING".equals(Json.str(room, "state"))) return Json.error(998, "不在匹配中");
            room.addProperty("state", "WAIT");
            push(ex.store(), room, 0, 2020, null);
            return Json.ok("success");
        });
    }

    /** New-hand practice: a QB room of the user alone, started at once. */
    private Object newStart(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            Store store = ex.store();
            leave(store, id(me));
            JsonObject grade = store.list("gameGrades").isEmpty() ? null : store.list("gameGrades").get(0);
            JsonObject room = store.add("gameRooms", Json.obj("gameType", "QB", "gradeId", grade == null ? 0 : id(grade),
                    "isFollow", false, "isMatch", false, "ownerId", id(me), "state", "WAIT", "members", new JsonArray()));
            room.addProperty("imGroupId", "game-room-" + id(room));
            newMember(room, me, true);
            startGame(store, room);
            return Json.ok("success");
        });
    }

    // ---- the round

    /** 2022 matched, then the game of the grade's recitations: 2000 room, 2001 first question. */
    static void startGame(Store store, JsonObject room) {
        room.addProperty("state", "PLAYING");
        JsonArray ids = new JsonArray();
        for (JsonObject r : store.findAll("recites", "gradeId", room.get("gradeId"))) ids.add(id(r));
        JsonObject game = store.add("games", Json.obj("roomId", id(room), "reciteIds", ids, "current", 0));
        room.addProperty("gameId", id(game));
        push(store, room, 0, 2022, gameRoom(store, room, game, false));
        push(store, room, 0, 2000, gameRoom(store, room, game, false));
        push(store, room, 0, 2001, gameRoom(store, room, game, true));
    }

    /** GameRoomBean: players (with RTC tokens), and the current question when asked. */
    static JsonObject gameRoom(Store store, JsonObject room, JsonObject game, boolean question) {
        JsonArray users = new JsonArray();
        List<JsonObject> ranked = ranked(room);
        for (JsonElement e : room.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            int done = (int) (Json.num(m, "successReciteCount", 0) + Json.num(m, "errorReciteCount", 0));
            m.addProperty("successRate", done == 0 ? 0 : (int) (100 * Json.num(m, "successReciteCount", 0) / done));
            m.addProperty("rank", ranked.indexOf(e.getAsJsonObject()) + 1);
            m.addProperty("rtcToken", "rtc-" + id(room) + "-" + Json.num(m, "userId", 0));
            users.add(m);
        }
        JsonObject data = Json.obj("gameId", id(game), "imGroupId", Json.str(room, "imGroupId"), "gameRoomUsers", users);
        JsonArray ids = game.getAsJsonArray("reciteIds");
        int current = (int) Json.num(game, "current", 0);
        if (question && current < ids.size()) {
            JsonObject r = store.get("recites", ids.get(current));
            data.addProperty("reciteId", id(r));
            for (String f : new String[]{"title", "author", "prevText", "categoryName", "url"})
                data.addProperty(f, Json.str(r, f));
            data.addProperty("second", Json.num(r, "second", 20));
            data.addProperty("currentNumber", current + 1);
            data.addProperty("totalNumber", ids.size());
        }
        return data;
    }

    /** Players by right answers, then fewer wrong ones. */
    private static List<JsonObject> ranked(JsonObject room) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : room.getAsJsonArray("members")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong((JsonObject m) -> -Json.num(m, "successReciteCount", 0))
                .thenComparingLong(m -> Json.num(m, "errorReciteCount", 0)));
        return list;
    }

    private static JsonObject gameOf(Store store, JsonObject room) {
        return room == null || !"PLAYING".equals(Json.str(room, "state")) ? null : store.get("games", room.get("gameId"));
    }

    /** The first to rob answers: 2003 (who robbed) and 2019 (answer now); later robs are refused. */
    private Object rob(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            Store store = ex.store();
            JsonObject room = roomOf(store, id(me));
            JsonObject game = gameOf(store, room);
            if (game == null) return Json.error(998, "游戏未开始");
            JsonObject m = member(room, id(me));
            if (Json.num(m, "blood", BLOOD) <= 0) return Json.error(998, "您已被淘汰");
            if (game.has("robUserId") && !game.get("robUserId").isJsonNull()) return Json.error(998, "已被抢答");
            game.addProperty("robUserId", id(me));
            store.add("gameRobs", Json.obj("gameId", id(game), "userId", id(me), "current", game.get("current")));
            push(store, room, 0, 2003, m);
            push(store, room, 0, 2019, m);
            return Json.ok("success");
        });
    }

    /**
     * {text, reciteId}: the robber's answer, right when it holds the question's next sentence
     * (punctuation and spaces aside). 2006 right or 2007 wrong; a QB player without lives left is
     * out (2012); then 2013 + 2001 for the next question, or 2008 with the results after the last.
     */
    private Object submit(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            Store store = ex.store();
            JsonObject room = roomOf(store, id(me));
            JsonObject game = gameOf(store, room);
            if (game == null) return Json.error(998, "游戏未开始");
            if (Json.num(game, "robUserId", 0) != id(me)) return Json.error(998, "您没有抢到题");
            JsonObject body = ex.json();
            JsonArray ids = game.getAsJsonArray("reciteIds");
            int current = (int) Json.num(game, "current", 0);
            JsonObject recite = store.get("recites", ids.get(current));
            if (longOf(body, "reciteId") != id(recite)) return Json.error(998, "题目已过期");
            String text = Json.str(body, "text");
            boolean right = text != null && !text.isEmpty() && plain(text).contains(plain(Json.str(recite, "nextText")));
            store.add("gameAnswers", Json.obj("gameId", id(game), "userId", id(me), "reciteId", id(recite),
                    "text", text, "right", right));
            JsonObject m = member(room, id(me));
            String count = right ? "successReciteCount" : "errorReciteCount";
            m.addProperty(count, Json.num(m, count, 0) + 1);
            push(store, room, 0, right ? 2006 : 2007, m);
            if (!right && "QB".equals(Json.str(room, "gameType"))) {
                m.addProperty("blood", Json.num(m, "blood", BLOOD) - 1);
                if (Json.num(m, "blood", 0) <= 0) push(store, room, 0, 2012, m);
            }
            game.add("robUserId", null);
            game.addProperty("current", current + 1);
            if (current + 1 < ids.size()) {
                push(store, room, 0, 2013, null);
                push(store, room, 0, 2001, gameRoom(store, room, game, true));
            } else {
                endGame(store, room, game);
            }
            return Json.ok("success");
        });
    }

    private static String plain(String s) {
        return s == null ? "" : s.replaceAll("[\\p{P}\\s]", "");
    }

    /** 2008 with the final standings; each player's result is kept for the share picture. */
    private static void endGame(Store store, JsonObject room, JsonObject game) {
        JsonObject result = gameRoom(store, room, game, false);
        JsonObject last = store.get("recites", game.getAsJsonArray("reciteIds").get(0));
        for (JsonElement e : result.getAsJsonArray("gameRoomUsers")) {
            JsonObject m = e.getAsJsonObject();
            store.add("gameResults", Json.obj("gameId", id(game), "userId", m.get("userId"), "rank", m.get("rank"),
                    "reciteCount", Json.num(m, "successReciteCount", 0) + Json.num(m, "errorReciteCount", 0),
                    "successRate", m.get("successRate"), "title", Json.str(last, "title"),
                    "author", Json.str(last, "author"), "prevText", Json.str(last, "prevText"),
                    "msg", Json.num(m, "rank", 0) == 1 ? "背课文冠军就是我！" : "再接再厉！"));
            JsonObject g = store.get("gameUsers", m.get("userId"));
            if (g != null) {
                g.addProperty("answerCount", Json.num(g, "answerCount", 0) + Json.num(m, "successReciteCount", 0)
                        + Json.num(m, "errorReciteCount", 0));
                g.addProperty("answerSuccessCount", Json.num(g, "answerSuccessCount", 0) + Json.num(m, "successReciteCount", 0));
            }
        }
        room.addProperty("state", "OVER");
        push(store, room, 0, 2008, result);
    }

    /** ?userId=&gameId=: the player's result of that game, for the share picture. */
    private Object share(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            Store store = ex.store();
            JsonObject g = store.get("gameUsers", ex.param("userId"));
            JsonObject result = store.where("gameResults", r -> Store.eq(r.get("gameId"), ex.param("gameId"))
                    && Store.eq(r.get("userId"), ex.param("userId"))).stream().findFirst().orElse(null);
            if (g == null || result == null) return Json.error(998, "没有找到比赛结果");
            JsonObject d = result.deepCopy();
            d.addProperty("number", Json.num(g, "number", 0));
            d.addProperty("name", Json.str(g, "name"));
            d.addProperty("gender", Json.str(g, "gender"));
            return Json.ok(d);
        });
    }

    /** {gameGoodsId, userId, ...}: the gift's points go from the giver; the room hears 2025. */
    private Object give(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            Store store = ex.store();
            JsonObject body = ex.json();
            JsonObject goods = store.get("gameGoods", longOf(body, "gameGoodsId"));
            JsonObject to = store.get("gameUsers", longOf(body, "userId"));
            if (goods == null) return Json.error(998, "礼物不存在");
            if (to == null) return Json.error(998, "用户不存在");
            long point = Json.num(goods, "point", 0);
            if (Json.num(me, "point", 0) < point) return Json.error(998, "积分不足");
            me.addProperty("point", Json.num(me, "point", 0) - point);
            to.addProperty("point", Json.num(to, "point", 0) + point);
            store.add("gameGifts", Json.obj("giveUserId", id(me), "userId", id(to), "gameGoodsId", id(goods),
                    "point", point, "gameId", body.get("gameId"), "reciteId", body.get("reciteId")));
            JsonObject room = roomOf(store, id(me));
            if (room != null) push(store, room, 0, 2025, Json.obj("giveUserNumber", Json.num(me, "number", 0),
                    "userNumber", Json.num(to, "number", 0), "pic", Json.str(goods, "pic")));
            return Json.ok(goods);
        });
    }

    // ---- recitations

    private Object reciteDetail(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            JsonObject r = ex.store().get("recites", ex.param("reciteId"));
            if (r == null) return Json.error(400, "课文不存在");
            JsonObject d = r.deepCopy();
            d.remove("nextText");
            d.addProperty("articleId", Json.num(r, "articleId", 0));
            d.addProperty("isCollect", collected(ex.store(), id(me), id(r)));
            return Json.ok(d);
        });
    }

    private static boolean collected(Store store, long userId, long reciteId) {
        return !store.where("reciteCollects", c -> Json.num(c, "userId", 0) == userId
                && Json.num(c, "reciteId", 0) == reciteId).isEmpty();
    }

    /** {reciteId, isReal}: isReal true collects, false takes it out again. */
    private Object collect(Exchange ex) throws Exception {
        return withUser(ex, me -> {
            JsonObject body = ex.json();
            long reciteId = longOf(body, "reciteId");
            if (ex.store().get("recites", reciteId) == null) return Json.error(400, "课文不存在");
            ex.store().remove("reciteCollects", c -> Json.num(c, "userId", 0) == id(me) && Json.num(c, "reciteId", 0) == reciteId);
            if (body.has("isReal") && body.get("isReal").getAsBoolean())
                ex.store().add("reciteCollects", Json.obj("userId", id(me), "reciteId", reciteId));
            return Json.ok("success");
        });
    }

    /**
     * A reading aloud (its recording's CDN url, uploaded to QiniuHandler) to be scored: the url is kept; speech
     * recognition is not rebuilt, so the text read is taken to be the text shown.
     */
    private Object reciteAudio(Exchange ex, String kind) throws Exception {
        return withUser(ex, me -> {
            JsonObject body = ex.json();
            String url = Json.str(body, "url");
            if (!QiniuHandler.uploaded(ex.store(), url)) return Json.error(998, "录音上传失败");
            boolean article = "article".equals(kind);
            JsonObject target = article ? ex.store().get("articles", body.get("articleId"))
                    : ex.store().get("recites", body.get("reciteId"));
            if (target == null) return Json.error(400, article ? "文章不存在" : "课文不存在");
            ex.store().add("reciteAudios", Json.obj("userId", id(me), article ? "articleId" : "reciteId", id(target),
                    "url", url, "kind", kind));
            String text = Json.str(target, "prevText");
            return Json.ok(Json.obj("reciteText", text, "asrText", text, "success", true, "score", 100));
        });
    }

    // ---- IM

    /** Queues an IM message (a copy of data as it is now): to a room's group, or to one game user. */
    static void push(Store store, JsonObject room, long toUserId, int code, JsonElement data) {
        store.add("imMessages", Json.obj("groupId", room == null ? null : Json.str(room, "imGroupId"),
                "toUserId", toUserId == 0 ? null : toUserId, "code", code, "data", data == null ? null : data.deepCopy(),
                "delivered", false));
    }
}
