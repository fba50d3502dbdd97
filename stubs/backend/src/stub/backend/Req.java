/*
 * Stand-in for the app's backend server, for tests and local runs: one incoming request (path
 * variables, query, headers, body) and the caller's identity taken from its bearer token.
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Map<String, String> vars = new LinkedHashMap<>();
    final Map<String, List<String>> query;
    final Headers headers;
    final byte[] body;
    final Data data;
    private JsonNode json;

    Req(String method, String path, String rawQuery, Headers headers, byte[] body, Data data) {
        this.method = method;
        this.path = path;
        this.query = parsePairs(rawQuery);
        this.headers = headers;
        this.body = body;
        this.data = data;
    }

    /** Splits a=b&c=d leniently: raw spaces are kept, %xx and '+' decoded, a bare key maps to "". */
    static Map<String, List<String>> parsePairs(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = decode(eq < 0 ? part : part.substring(0, eq));
            String v = eq < 0 ? "" : decode(part.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    String var(String name) {
        return vars.get(name);
    }

    /** First value of a query parameter; absent, empty and the literal "null" all read as null. */
    String q(String name) {
        List<String> v = query.get(name);
        if (v == null) {
            for (Map.Entry<String, List<String>> e : query.entrySet())
                if (e.getKey().equalsIgnoreCase(name)) v = e.getValue();
        }
        if (v == null || v.isEmpty()) return null;
        String s = v.get(0).trim();
        return s.isEmpty() || s.equals("null") ? null : s;
    }

    String q(String name, String def) {
        String v = q(name);
        return v == null ? def : v;
    }

    int qi(String name, int def) {
        try {
            return q(name) == null ? def : (int) Double.parseDouble(q(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double qd(String name, double def) {
        try {
            return q(name) == null ? def : Double.parseDouble(q(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean qb(String name) {
        return "true".equalsIgnoreCase(q(name));
    }

    List<String> qAll(String name) {
        return query.getOrDefault(name, Collections.emptyList());
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body; an empty body reads as {}. */
    JsonNode json() {
        if (json == null) {
            String text = bodyText().trim();
            try {
                json = text.isEmpty() ? Data.M.createObjectNode() : Data.M.readTree(text);
            } catch (Exception e) {
                throw ApiError.badRequest("INVALID_REQUEST", "Request body is not valid JSON");
            }
        }
        return json;
    }

    ObjectNode obj() {
        JsonNode n = json();
        if (!n.isObject()) throw ApiError.badRequest("INVALID_REQUEST", "A JSON object is expected");
        return (ObjectNode) n;
    }

    /** Form body (application/x-www-form-urlencoded), single values. */
    Map<String, String> form() {
        Map<String, String> out = new LinkedHashMap<>();
        parsePairs(bodyText().trim()).forEach((k, v) -> out.put(k, v.get(0)));
        return out;
    }

    /** The bearer token of the Authorization header, or null. */
    String bearer() {
        String auth = header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String t = auth.substring(7).trim();
        return t.isEmpty() || t.equals("null") ? null : t;
    }

    /** The signed-in user's id; 401 without a valid bearer token. */
    String userId() {
        String token = bearer();
        if (token == null) throw ApiError.unauthorized();
        String id = data.userForToken(token);
        if (id == null) throw ApiError.invalidToken();
        return id;
    }

    /** The signed-in user's id, or null for a guest (no token, or a token that is no longer valid). */
    String userIdOpt() {
        String token = bearer();
        return token == null ? null : data.userForToken(token);
    }

    ObjectNode user() {
        ObjectNode u = data.user(userId());
        if (u == null) throw ApiError.invalidToken();
        return u;
    }
}
