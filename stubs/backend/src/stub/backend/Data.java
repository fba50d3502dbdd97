/*
 * Stand-in for the app's backend server, for tests and local runs: the in-memory state, seeded
 * from seed.json, with the lookups, token sessions and small JSON helpers the routes share.
 * Money is held in thousandths of a dollar (8990 = $8.99), as the app reads it.
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class Data {
    static final ObjectMapper M = new ObjectMapper();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final ObjectNode db;
    String baseUrl = "";
    /** Generated ids ("pi-5001", "do-5002"...) start above the seed's own ("pi-1001", "do-1001"...), so they never collide. */
    private long seq = 5000;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, byte[]> media = new HashMap<>();

    private record Session(String userId, long expiresAt) {
    }

    record ItemRef(ObjectNode item, String catalogId, String groupId) {
    }

    record OptRef(ObjectNode option, String groupId, String groupTitle) {
    }

    private Data(ObjectNode db) {
        this.db = db;
    }

    /** Reads the class-path resource seed.json, else stubs/backend/seed.json under the working directory. */
    static Data load() throws IOException {
        InputStream in = Data.class.getClassLoader().getResourceAsStream("seed.json");
        if (in == null) in = Data.class.getResourceAsStream("/seed.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/backend/seed.json"));
        try (InputStream seed = in) {
            return new Data((ObjectNode) M.readTree(seed));
        }
    }

    // ---- client -------------------------------------------------------------------------------

    ObjectNode client() {
        return (ObjectNode) db.get("client");
    }

    String clientId() {
        return client().path("clientId").asText();
    }

    // ---- collections --------------------------------------------------------------------------

    ArrayNode list(String name) {
        JsonNode n = db.get(name);
        if (n == null || !n.isArray()) n = db.putArray(name);
        return (ArrayNode) n;
    }

    ObjectNode find(String coll, String key, String value) {
        if (value == null) return null;
        for (JsonNode n : list(coll))
            if (value.equals(str(n, key))) return (ObjectNode) n;
        return null;
    }

    List<ObjectNode> all(String coll, String key, String value) {
        List<ObjectNode> out = new ArrayList<>();
        for (JsonNode n : list(coll))
            if (value != null && value.equals(str(n, key))) out.add((ObjectNode) n);
        return out;
    }

    void remove(String coll, JsonNode node) {
        ArrayNode a = list(coll);
        for (int i = 0; i < a.size(); i++)
            if (a.get(i) == node) {
                a.remove(i);
                return;
            }
    }

    void removeWhere(String coll, java.util.function.Predicate<JsonNode> test) {
        java.util.Iterator<JsonNode> it = list(coll).elements();
        while (it.hasNext()) if (test.test(it.next())) it.remove();
    }

    ObjectNode user(String userId) {
        return find("users", "userId", userId);
    }

    ObjectNode userByEmail(String email) {
        if (email == null) return null;
        for (JsonNode u : list("users"))
            if (email.trim().equalsIgnoreCase(str(u, "email"))) return (ObjectNode) u;
        return null;
    }

    ObjectNode store(String storeId) {
        return find("stores", "storeId", storeId);
    }

    ObjectNode requireStore(String storeId) {
        ObjectNode s = store(storeId);
        if (s == null) throw ApiError.notFound("LOCATION_NOT_FOUND", "Unknown location " + storeId);
        return s;
    }

    String nextId(String prefix) {
        return prefix + "-" + (++seq);
    }

    long nextNumber() {
        return ++seq;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    // ---- tokens -------------------------------------------------------------------------------

    /** Issues an access token (and a refresh token unless one is passed in to be reused). */
    ObjectNode issueTokens(String userId, String refreshToken) {
        long seconds = client().path("accessTokenSeconds").asLong(3600);
        String access = randomHex(20);
        sessions.put(access, new Session(userId, System.currentTimeMillis() + seconds * 1000));
        if (refreshToken == null) {
            refreshToken = randomHex(24);
            refreshTokens.put(refreshToken, userId);
        }
        ObjectNode r = M.createObjectNode();
        r.put("access_token", access);
        r.put("token_type", "bearer");
        r.put("refresh_token", refreshToken);
        r.put("expires_in", seconds);
        r.put("scope", "read write");
        r.put("accountId", userId);
        r.put("accessToken", access);
        r.put("refreshToken", refreshToken);
        r.put("expiresIn", seconds);
        r.put("tokenType", "bearer");
        return r;
    }

    /** The user id of a live access token, or null. */
    String userForToken(String token) {
        Session s = sessions.get(token);
        if (s == null) return null;
        if (s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return user(s.userId) == null ? null : s.userId;
    }

    String userForRefreshToken(String token) {
        String id = token == null ? null : refreshTokens.get(token);
        return id == null || user(id) == null ? null : id;
    }

    void revokeAccessToken(String token) {
        sessions.remove(token);
    }

    void revokeUser(String userId) {
        sessions.values().removeIf(s -> s.userId.equals(userId));
        refreshTokens.values().removeIf(userId::equals);
    }

    // ---- catalog ------------------------------------------------------------------------------

    ItemRef findItem(String itemId) {
        if (itemId == null) return null;
        for (JsonNode cat : list("catalogs")) {
            ItemRef r = findInGroups(cat.path("groups"), itemId, str(cat, "catalogId"));
            if (r != null) return r;
        }
        return null;
    }

    private static ItemRef findInGroups(JsonNode groups, String itemId, String catalogId) {
        for (JsonNode g : groups) {
            for (JsonNode it : g.path("items"))
                if (itemId.equals(str(it, "itemId"))) return new ItemRef((ObjectNode) it, catalogId, str(g, "groupId"));
            ItemRef r = findInGroups(g.path("subGroups"), itemId, catalogId);
            if (r != null) return r;
        }
        return null;
    }

    /** An option of the given item (searched in its option groups, nested ones too), else anywhere in the catalogs. */
    OptRef findOption(JsonNode parent, String optionId) {
        if (optionId == null) return null;
        OptRef r = parent == null ? null : findOptionIn(parent.path("optionGroups"), optionId);
        if (r != null) return r;
        for (JsonNode cat : list("catalogs")) {
            r = findOptionAnywhere(cat.path("groups"), optionId);
            if (r != null) return r;
        }
        return null;
    }

    private static OptRef findOptionIn(JsonNode optionGroups, String optionId) {
        for (JsonNode og : optionGroups) {
            for (JsonNode opt : og.path("items")) {
                if (optionId.equals(str(opt, "itemId")))
                    return new OptRef((ObjectNode) opt, str(og, "groupId"), title(og));
                OptRef r = findOptionIn(opt.path("optionGroups"), optionId);
                if (r != null) return r;
            }
            OptRef r = findOptionIn(og.path("optionGroups"), optionId);
            if (r != null) return r;
        }
        return null;
    }

    private static OptRef findOptionAnywhere(JsonNode groups, String optionId) {
        for (JsonNode g : groups) {
            OptRef r = findOptionIn(g.path("optionGroups"), optionId);
            if (r != null) return r;
            for (JsonNode it : g.path("items")) {
                r = findOptionIn(it.path("optionGroups"), optionId);
                if (r != null) return r;
            }
            r = findOptionAnywhere(g.path("subGroups"), optionId);
            if (r != null) return r;
        }
        return null;
    }

    /** The first displayInfo title of a catalog node. */
    static String title(JsonNode n) {
        JsonNode d = n.path("displayInfo");
        if (d.isArray() && d.size() > 0) return d.get(0).path("title").asText(null);
        if (d.isObject()) return d.path("title").asText(null);
        return str(n, "title");
    }

    // ---- small JSON helpers -------------------------------------------------------------------

    static ObjectNode obj() {
        return M.createObjectNode();
    }

    /** Text of a field, or null when missing, JSON null or empty. */
    static String str(JsonNode n, String field) {
        if (n == null) return null;
        JsonNode v = n.get(field);
        if (v == null || v.isNull() || v.isMissingNode()) return null;
        String s = v.isValueNode() ? v.asText() : v.toString();
        return s.isEmpty() ? null : s;
    }

    /** Text of the first of several alternative fields that is present. */
    static String str(JsonNode n, String... fields) {
        for (String f : fields) {
            String s = str(n, f);
            if (s != null) return s;
        }
        return null;
    }

    static long num(JsonNode n, String field, long def) {
        JsonNode v = n == null ? null : n.get(field);
        if (v == null || v.isNull()) return def;
        if (v.isNumber()) return v.asLong();
        try {
            return (long) Double.parseDouble(v.asText());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A boolean sent either as "x" or "isX". */
    static boolean flag(JsonNode n, String name) {
        if (n == null) return false;
        JsonNode v = n.get(name);
        if (v == null) v = n.get("is" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
        return v != null && (v.asBoolean() || "true".equalsIgnoreCase(v.asText()));
    }

    /** Writes a boolean under both spellings the app's classes may use ("default" and "isDefault"). */
    static void putFlag(ObjectNode n, String name, boolean value) {
        n.put(name, value);
        n.put("is" + Character.toUpperCase(name.charAt(0)) + name.substring(1), value);
    }

    static double dollars(long mills) {
        return Math.round(mills / 10.0) / 100.0;
    }

    static long mills(String dollars) {
        try {
            return Math.round(Double.parseDouble(dollars.replaceAll("[$,\\s]", "")) * 1000);
        } catch (RuntimeException e) {
            throw ApiError.badRequest("INVALID_AMOUNT", "Invalid amount " + dollars);
        }
    }

    static String nowUtc() {
        return LocalDateTime.now(ZoneOffset.UTC).format(TS);
    }

    static String nowIn(String zone) {
        return LocalDateTime.now(zoneOf(zone)).format(TS);
    }

    static ZoneId zoneOf(String zone) {
        try {
            return zone == null ? ZoneOffset.UTC : ZoneId.of(zone);
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** One page of a list; count <= 0 means everything. Page numbers start at 0. */
    static <T> List<T> page(List<T> all, int count, int page) {
        if (count <= 0) return all;
        int from = Math.max(0, page) * count;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    static ObjectNode paging(int count, int page, int total) {
        int size = count <= 0 ? Math.max(total, 1) : count;
        ObjectNode p = obj();
        p.put("count", count <= 0 ? total : count);
        p.put("currentPage", Math.max(0, page));
        p.put("totalPages", (total + size - 1) / size);
        p.put("totalCount", total);
        return p;
    }

    static ArrayNode array(List<? extends JsonNode> nodes) {
        ArrayNode a = M.createArrayNode();
        a.addAll(nodes);
        return a;
    }
}
