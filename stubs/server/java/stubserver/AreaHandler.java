package stubserver;

/**
 * Stand-in for the app's backend: one implementation per app area (CoreHandler, AccountHandler, ...).
 * It names its seed file (seed/&lt;area&gt;.json) and registers its endpoints in the route table;
 * StubServer.AREAS lists the implementations.
 */
public interface AreaHandler {
    /** Area name; the seed file is stubs/server/seed/&lt;area&gt;.json (may be absent). */
    String area();

    /** Registers this area's endpoints, e.g. {@code r.get("/points/me/{type}", this::myPoints)}. */
    void routes(Routes r);

    /** An endpoint: returns a JsonElement (sent as JSON), a String, byte[], or null (404). */
    interface Fn {
        Object handle(Exchange ex) throws Exception;
    }
}
