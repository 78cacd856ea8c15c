package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (api/apiv2/page/cdn... hosts): an HttpsServer on 127.0.0.1:443 and
 * an HttpServer on 127.0.0.1:80 that dispatch on the request path to the areas' handlers and serve
 * from an in-memory Store. The test JVM maps the app's hosts to 127.0.0.1 and trusts the server's
 * certificate (tools/test-net.sh, surefire argLine).
 */
public final class StubServer {

    /** The areas' handlers, one line per area. */
    static final AreaHandler[] AREAS = {
            new CoreHandler(),
            new MineHandler(),
            new AccountHandler(),
            new MatchHandler(),
            new PostHandler(),
            new HomepageHandler(),
            new GameHandler(),
            new HomeHandler(),
            new SignupHandler(),
            new LiveHandler(),
            new NewsHandler(),
            new ShopHandler(),
            new ColumnHandler(),
            new FindHandler(),
            new QiniuHandler(),
    };

    private static final Store STORE = new Store();
    private static final List<Exchange> LOG = Collections.synchronizedList(new ArrayList<Exchange>());
    private static final HttpHandler HANDLER = StubServer::serve;
    private static Routes routes;

    private StubServer() {}

    /**
     * Starts the servers once per JVM (later calls only re-attach this class's handler, so a test in
     * another Robolectric sandbox, which has its own copy of this class, is served from its own Store).
     * Seeds the Store on first use. Waits while another JVM holds port 443/80.
     */
    public static synchronized void start() {
        if (routes == null) {
            Routes r = new Routes();
            for (AreaHandler a : AREAS) {
                r.owner = a.getClass().getSimpleName();
                a.routes(r);
            }
            routes = r;
            reset();
        }
        // JVM-wide server objects (JDK classes) are kept in the system properties table
        Map<Object, Object> jvm = System.getProperties();
        HttpsServer https = (HttpsServer) jvm.get("stubserver.https");
        HttpServer http = (HttpServer) jvm.get("stubserver.http");
        if (https == null) {
            try {
                SSLContext ssl = sslContext();
                https = bind(() -> HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0));
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                http = bind(() -> HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
            } catch (Exception e) {
                if (https != null) https.stop(0);
                throw new IllegalStateException("stubserver: cannot start", e);
            }
            for (HttpServer s : Arrays.asList(https, http)) {
                s.setExecutor(Executors.newCachedThreadPool(run -> {
                    Thread t = new Thread(run, "stubserver");
                    t.setDaemon(true);
                    return t;
                }));
                s.createContext("/", HANDLER);
                s.start();
            }
            jvm.put("stubserver.https", https);
            jvm.put("stubserver.http", http);
        } else if (jvm.get("stubserver.handler") != HANDLER) {
            for (HttpServer s : Arrays.asList(https, http)) {
                s.removeContext("/");
                s.createContext("/", HANDLER);
            }
        }
        jvm.put("stubserver.handler", HANDLER);
    }

    /** Reloads the seed files into the Store and clears the request log. */
    public static synchronized void reset() {
        List<String> areas = new ArrayList<>();
        for (AreaHandler a : AREAS) areas.add(a.area());
        STORE.reset(areas);
        LOG.clear();
    }

    public static Store store() { return STORE; }

    /** Every request the server handled since the last reset, oldest first. */
    public static List<Exchange> requests() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    /** Latest request of this method whose path fits the template ("/blogs/{id}/main"), or null. */
    public static Exchange last(String method, String template) {
        List<Exchange> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            Exchange e = all.get(i);
            Map<String, String> v = Routes.match(template, e.path);
            if (e.method.equals(method) && v != null) {
                e.vars.putAll(v);
                return e;
            }
        }
        return null;
    }

    private static void serve(HttpExchange he) {
        try {
            Exchange ex = new Exchange(he, STORE);
            Object result;
            Routes.Route r = routes.find(ex.method, ex.host, ex.path, ex.vars);
            if (r == null) {
                System.err.println("stubserver: no handler for " + ex);
                result = null;
            } else {
                try {
                    result = r.fn.handle(ex);
                } catch (Exception | Error e) {
                    System.err.println("stubserver: " + r.owner + " failed on " + ex);
                    e.printStackTrace();
                    ex.status(500);
                    result = Json.error(500, String.valueOf(e));
                }
            }
            if (result == null) {
                ex.status(404);
                result = Json.error(404, "no stand-in for " + ex.method + " " + ex.path);
            }
            LOG.add(ex); // once handled, before the reply: a test that sees it sees the Store changed
            byte[] bytes;
            String type;
            if (result instanceof byte[]) {
                bytes = (byte[]) result;
                type = ex.responseType != null ? ex.responseType : "application/octet-stream";
            } else if (result instanceof String) {
                bytes = ((String) result).getBytes(StandardCharsets.UTF_8);
                type = ex.responseType != null ? ex.responseType : "text/plain;charset=UTF-8";
            } else {
                bytes = Json.GSON.toJson(result instanceof JsonElement ? result : Json.tree(result))
                        .getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=UTF-8";
            }
            he.getResponseHeaders().set("Content-Type", type);
            boolean noBody = "HEAD".equals(ex.method);
            he.sendResponseHeaders(ex.status, noBody ? -1 : bytes.length);
            if (!noBody) try (OutputStream out = he.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            he.close();
        }
    }

    private interface Binder<S> {
        S bind() throws Exception;
    }

    /** Binds, waiting up to 15 minutes while another JVM holds the port. */
    private static <S> S bind(Binder<S> b) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return b.bind();
            } catch (BindException e) {
                if (i >= 900) throw e;
                if (i % 30 == 0) System.err.println("stubserver: port in use, waiting (" + e.getMessage() + ")");
                Thread.sleep(1000);
            }
        }
    }

    /**
     * SunJSSE context from server.p12 (system property stubserver.keystore, else next to the
     * trustStore). Made with Conscrypt (Robolectric's first provider) briefly removed: a JDK TLS
     * server set up while it is first breaks for the whole JVM.
     */
    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stubserver.keystore");
        if (path == null) {
            String trust = System.getProperty("javax.net.ssl.trustStore");
            if (trust == null) throw new IllegalStateException("stubserver: set stubserver.keystore or javax.net.ssl.trustStore");
            path = new File(new File(trust).getParentFile(), "server.p12").getPath();
        }
        Map<Integer, Provider> removed = new HashMap<>();
        Provider[] all = Security.getProviders();
        for (int i = 0; i < all.length; i++) {
            if (all[i].getName().toLowerCase().contains("conscrypt")) {
                removed.put(i + 1, all[i]);
                Security.removeProvider(all[i].getName());
            }
        }
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(path)) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            ctx.createSSLEngine().getSupportedCipherSuites();
            return ctx;
        } finally {
            removed.entrySet().stream().sorted(Map.Entry.comparingByKey())
                    .forEach(e -> Security.insertProviderAt(e.getValue(), e.getKey()));
        }
    }
}
