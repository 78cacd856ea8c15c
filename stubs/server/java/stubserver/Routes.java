package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route table of the backend stand-in: method + path template ("/blogs/{id}/main"); the host is
 * ignored unless a route names a host prefix (for two hosts sharing one path, e.g. "apiv2.").
 * Among matching routes the one with the most literal segments wins (/blogs/hot before /blogs/{id}).
 */
public final class Routes {
    static final class Route {
        final String method, hostPrefix, template, owner;
        final String[] parts;
        final AreaHandler.Fn fn;

        Route(String method, String hostPrefix, String template, AreaHandler.Fn fn, String owner) {
            this.method = method;
            this.hostPrefix = hostPrefix;
            this.template = template;
            this.parts = split(template);
            this.fn = fn;
            this.owner = owner;
        }

        int literals() {
            int n = hostPrefix == null ? 0 : 1;
            for (String p : parts) if (!p.startsWith("{")) n++;
            return n;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    String owner = "?";

    public Routes get(String template, AreaHandler.Fn fn) { return on("GET", null, template, fn); }

    public Routes post(String template, AreaHandler.Fn fn) { return on("POST", null, template, fn); }

    public Routes put(String template, AreaHandler.Fn fn) { return on("PUT", null, template, fn); }

    public Routes delete(String template, AreaHandler.Fn fn) { return on("DELETE", null, template, fn); }

    /** hostPrefix: null for any host, else the Host header must start with it (e.g. "apiv2."). */
    public synchronized Routes on(String method, String hostPrefix, String template, AreaHandler.Fn fn) {
        for (Route r : routes)
            if (r.method.equals(method) && r.template.equals(template)
                    && (r.hostPrefix == null ? hostPrefix == null : r.hostPrefix.equals(hostPrefix)))
                System.err.println("stubserver: " + method + " " + template + " registered by " + r.owner
                        + " and " + owner + "; the first one is used");
        routes.add(new Route(method, hostPrefix, template, fn, owner));
        return this;
    }

    /** Best route for the request, its path variables put into vars; null if none. */
    synchronized Route find(String method, String host, String path, Map<String, String> vars) {
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            if (!r.method.equals(method)) continue;
            if (r.hostPrefix != null && (host == null || !host.startsWith(r.hostPrefix))) continue;
            Map<String, String> v = match(r.template, path);
            if (v != null && (best == null || r.literals() > best.literals())) {
                best = r;
                bestVars = v;
            }
        }
        if (best != null) vars.putAll(bestVars);
        return best;
    }

    /** Path variables if path fits the template, else null. */
    static Map<String, String> match(String template, String path) {
        String[] t = split(template), p = split(path);
        if (t.length != p.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < t.length; i++) {
            if (t[i].startsWith("{") && t[i].endsWith("}")) vars.put(t[i].substring(1, t[i].length() - 1), p[i]);
            else if (!t[i].equals(p[i])) return null;
        }
        return vars;
    }

    static String[] split(String path) {
        String s = path.replaceAll("/+", "/");
        if (s.startsWith("/")) s = s.substring(1);
        if (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s.isEmpty() ? new String[0] : s.split("/");
    }
}
