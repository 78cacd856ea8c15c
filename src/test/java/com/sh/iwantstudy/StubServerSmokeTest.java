package com.sh.iwantstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Exchange;

/** The backend stand-in answers the app's own hosts over https (443) and http (80). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the server alone, without the app's start-up
public class StubServerSmokeTest {
    private final OkHttpClient client = new OkHttpClient();

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void versionsOverHttpsAndHttp() throws Exception {
        JsonObject reply = get("https://api.lessonhub.example/versions?platform=ANDROID&version=2.9.5");
        assertEquals(200, reply.get("code").getAsInt());
        assertEquals("success", reply.get("message").getAsString());
        assertEquals("NEW", reply.getAsJsonObject("data").get("state").getAsString());

        // a release put in the store reaches the next check, here over plain http
        Backend.add("versions", "platform", "ANDROID", "version", "3.0.0", "state", "DIE",
                "url", "http://cdn.lessonhub.example/apk/iwantstudy-3.0.0.apk", "msg", "3.0.0");
        reply = get("http://cdn.lessonhub.example/versions?platform=ANDROID&version=2.9.5");
        assertEquals(200, reply.get("code").getAsInt());
        assertEquals("success", reply.get("msg").getAsString());
        assertEquals("DIE", reply.getAsJsonObject("data").get("state").getAsString());
        assertEquals("3.0.0", reply.getAsJsonObject("data").get("version").getAsString());

        Exchange seen = Backend.last("GET", "/versions");
        assertNotNull(seen);
        assertEquals("cdn.lessonhub.example", seen.host);
        assertEquals("2.9.5", seen.query("version"));
        assertEquals(2, Backend.requests().size());
    }

    private JsonObject get(String url) throws Exception {
        try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }
}
