package com.sh.iwantstudy;

import static org.junit.Assert.*;
import android.app.Application;
import com.google.gson.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import okhttp3.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpSecondSandboxTest {
    OkHttpClient c = new OkHttpClient();
    @BeforeClass public static void up() { Backend.start(); }
    String call(Request.Builder b) throws Exception { try (Response r = c.newCall(b.build()).execute()) { return r.code() + " " + r.body().string(); } }
    @Test public void all() throws Exception {
        for (java.security.Provider p : java.security.Security.getProviders()) System.out.println("PROVIDER " + p.getName());
        System.out.println("LOADER " + stubserver.StubServer.class.getClassLoader());
        Backend.add("versions", "platform", "ANDROID", "version", "4.0.0", "state", "OLD");
        String v = call(new Request.Builder().url("https://apiv2.lessonhub.example/versions").header("msg", "token=null&platform=ANDROID&version=2.9.5&timestamp=1"));
        System.out.println("V " + v);
        assertTrue(v.contains("\"state\":\"OLD\"") && v.contains("4.0.0"));
        String tok = Backend.login(7);
        MediaType J = MediaType.parse("application/json;charset=UTF-8");
        System.out.println("P1 " + call(new Request.Builder().url("https://api.learnhub.example/things").post(RequestBody.create(J, "{\"body\":\"{\\\"name\\\":\\\"a\\\"}\"}"))));
        System.out.println("P2 " + call(new Request.Builder().url("https://api.learnhub.example/things?token=" + tok).post(RequestBody.create(J, "{\"body\":\"{\\\"name\\\":\\\"a\\\"}\"}"))));
        System.out.println("P3 " + call(new Request.Builder().url("http://api.homefeed.example/things").header("msg", "token=" + tok + "&platform=ANDROID").post(new FormBody.Builder().add("title", "中文 x&y").build())));
        System.out.println("L " + call(new Request.Builder().url("https://api.learnhub.example/things?page=0&size=1")));
        System.out.println("G " + call(new Request.Builder().url("https://api.learnhub.example/things/2")));
        System.out.println("H " + call(new Request.Builder().url("https://api.learnhub.example/things/hot")));
        System.out.println("H2 " + call(new Request.Builder().url("https://apiv2.learnhub.example/things/hot")));
        System.out.println("N " + call(new Request.Builder().url("https://api.learnhub.example/nothing")));
        System.out.println("LAST " + Backend.last("POST", "/things") + " " + Backend.last("GET", "/things/{id}").var("id"));
    }
}
