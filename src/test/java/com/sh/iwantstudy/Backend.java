/*
 * Gives tests static access to the stub server: start() runs StubServer start and reset and hands
 * back the Store, and the other methods seed or read that Store or read the server's request log.
 * reset runs on every start(), so calling it once per class and again in each test's set-up gives
 * every test the same seed data.
 */
package com.sh.iwantstudy;

import com.google.gson.JsonObject;

import java.util.List;

import stubserver.Exchange;
import stubserver.Json;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Test access to the backend stand-in (stubs/server): call Backend.start() in @BeforeClass; it
 * starts the servers (once per JVM) and reloads the seed data, so each test class begins alike.
 */
public final class Backend {
    private Backend() {}

    /** Starts the stand-in if needed, reloads the seeds, clears the request log; returns the Store. */
    public static Store start() {
        StubServer.start();
        StubServer.reset();
        return StubServer.store();
    }

    public static Store store() { return StubServer.store(); }

    /** Adds a record to a collection, e.g. add("users", "id", 7, "nickname", "Li"). */
    public static JsonObject add(String collection, Object... keyValues) {
        // Json.obj pairs the arguments in order; tests read fields such as the assigned id from
        // the record that is returned.
        return StubServer.store().add(collection, Json.obj(keyValues));
    }

    /** Opens a session for a user id; the app sends the returned token as ?token=. */
    public static String login(Object userId) { return StubServer.store().login(userId); }

    /** Requests the server handled since start(), oldest first. */
    public static List<Exchange> requests() { return StubServer.requests(); }

    /** Latest request with this method and a path fitting the template ("/blogs/{id}/main"), or null. */
    public static Exchange last(String method, String pathTemplate) { return StubServer.last(method, pathTemplate); }
}
