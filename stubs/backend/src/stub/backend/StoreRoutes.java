/*
 * Stand-in for the app's backend server, for tests and local runs: app configuration, display
 * messages, environments, stores (search by distance, details, pickup/delivery availability
 * computed from the store's hours in its time zone), catalog, items, recommendations, easy-order
 * codes, delivery links and media; a test hook changes a seeded store.
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.backend.Data.M;
import static stub.backend.Data.num;
import static stub.backend.Data.obj;
import static stub.backend.Data.str;

final class StoreRoutes {
    static final String P = "/incentivio-mobile-api";
    /** A 1x1 transparent PNG served for seeded image ids. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private StoreRoutes() {
    }

    static void register(Router r, Data d) {
        r.on("GET", P + "/clients/{clientId}/webappconfig", q -> appConfig(d));
        r.on("GET", P + "/dynamicEnvs", q -> dynamicEnvs(d));
        r.on("GET", "/api/dynamicEnvs", q -> dynamicEnvs(d));
        r.on("GET", P + "/appdisplaymessage/{clientId}", q -> d.list("displayMessages"));
        r.on("GET", P + "/externallinks", q -> externalLinks(q, d));

        r.on("GET", P + "/locations", q -> locations(q, d));
        r.on("GET", P + "/locations/{store_id}", q -> storeView(d, d.requireStore(q.var("store_id")), null, null, false));
        r.on("GET,POST", P + "/locations/{store_id}/orderavailability", q -> availability(q, d));
        r.on("GET", P + "/locations/{locationid}/orderavailability/asap", q -> asap(q, d));
        r.on("POST", "/stub/stores/{store_id}", q -> changeStore(q, d));
        r.on("GET", P + "/locations/{store_id}/withindeliveryradius", q -> withinRadius(
                d.requireStore(q.var("store_id")), q.qd("lat", q.qd("latitude", 0)), q.qd("lon", q.qd("longitude", 0))));

        r.on("GET", P + "/catalogs", q -> catalogs(d, q.q("storeIds", q.q("storeId"))));
        r.on("GET", P + "/cachedcatalogs/compressed", q -> catalogs(d, q.q("storeId", q.q("storeIds"))));
        r.on("GET", P + "/cachedcatalogs", q -> catalogs(d, q.q("storeId", q.q("storeIds"))));
        r.on("GET", P + "/groups/{group_id}", q -> group(q, d));
        r.on("GET", P + "/cachedgroups/{group_id}", q -> group(q, d));
        r.on("GET", P + "/cacheditems/item", q -> item(q, d));

        r.on("GET,POST", P + "/ml/mobile/user/basket", q -> recommendations(q, d));
        r.on("POST", P + "/ml/mobile/user/update/order", q -> recommendationFeedback(q, d));
        r.on("GET", P + "/presetorder/{code}", q -> presetOrder(q, d));

        r.on("POST", P + "/clients/{clientId}/media", q -> upload(q, d));
        r.on("GET", "/incentivio-media/clients/{clientId}/media/{id}/content", q -> media(q, d));
        r.on("GET", P + "/clients/{clientId}/media/{id}/content", q -> media(q, d));
        r.on("GET", P + "/media/{id}", q -> media(q, d));
    }

    // ---- config -------------------------------------------------------------------------------

    static Object appConfig(Data d) {
        ObjectNode c = d.db.path("appConfig").deepCopy();
        c.put("clientId", d.clientId());
        return c;
    }

    static Object dynamicEnvs(Data d) {
        ArrayNode out = M.createArrayNode();
        for (JsonNode env : d.list("dynamicEnvs")) {
            ObjectNode e = env.deepCopy();
            e.put("baseUrl", env.path("baseUrl").asText().replace("${self}", d.baseUrl));
            out.add(e);
        }
        return out;
    }

    static Object externalLinks(Req q, Data d) {
        ArrayNode out = M.createArrayNode();
        String type = q.q("externalLinkType"), location = q.q("locationId");
        for (JsonNode l : d.list("externalLinks"))
            if ((type == null || type.equalsIgnoreCase(str(l, "externalLinkType"))) && (location == null || location.equals(str(l, "locationId"))))
                out.add(l);
        return out;
    }

    // ---- stores -------------------------------------------------------------------------------

    static boolean withinRadius(ObjectNode store, double lat, double lon) {
        double radius = store.path("deliveryRadiusMiles").asDouble();
        return store.path("deliveryOrdersAccepted").asBoolean() && radius > 0 && (lat != 0 || lon != 0)
                && Data.miles(lat, lon, store.path("latitude").asDouble(), store.path("longitude").asDouble()) <= radius;
    }

    static ObjectNode storeView(Data d, ObjectNode s, Double lat, Double lon, boolean markDeliverable) {
        ObjectNode v = s.deepCopy();
        if (lat != null && lon != null) {
            double miles = Data.miles(lat, lon, s.path("latitude").asDouble(), s.path("longitude").asDouble());
            v.put("distance", Math.round(miles * 100) / 100.0);
            v.put("withInDeliveryRadius", markDeliverable && withinRadius(s, lat, lon));
        }
        LocalDateTime now = LocalDateTime.now(Data.zoneOf(str(s, "timeZone")));
        v.put("pickupOpenNow", openAt(s, "pickup", now));
        v.put("deliveryOpenNow", openAt(s, "delivery", now));
        return v;
    }

    /** Store search: distance filter by radius (miles) around the given point, catering filter, sort and paging. */
    static Object locations(Req q, Data d) {
        Double lat = q.q("latitude") == null ? null : q.qd("latitude", 0);
        Double lon = q.q("longitude") == null ? null : q.qd("longitude", 0);
        if (lat != null && lat == 0 && lon != null && lon == 0) lat = lon = null;
        double radius = q.qd("radius", 0);
        boolean catering = q.qb("iscatering");
        boolean mark = q.qb("markdeliverablelocations");
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode s : d.list("stores")) {
            if (catering && !s.path("cateringEnabled").asBoolean()) continue;
            if (lat != null && radius > 0
                    && Data.miles(lat, lon, s.path("latitude").asDouble(), s.path("longitude").asDouble()) > radius) continue;
            found.add(storeView(d, (ObjectNode) s, lat, lon, mark));
        }
        String sortBy = q.q("sortby", "title");
        Comparator<ObjectNode> cmp = "distance".equalsIgnoreCase(sortBy)
                ? Comparator.comparingDouble((ObjectNode s) -> s.path("distance").asDouble())
                : Comparator.comparing((ObjectNode s) -> String.valueOf(str(s, sortBy)));
        if ("DESC".equalsIgnoreCase(q.q("sortdirection"))) cmp = cmp.reversed();
        found.sort(cmp);
        int count = q.qi("count", 0), page = q.qi("page", 0);
        ObjectNode r = obj();
        r.set("stores", Data.array(Data.page(found, count, page)));
        r.set("paging", Data.paging(count, page, found.size()));
        return r;
    }

    /** Test hook: sets the given fields of a seeded store, as its owner would change its settings. */
    static Object changeStore(Req q, Data d) {
        d.requireStore(q.var("store_id")).setAll(q.obj());
        return AuthRoutes.status200();
    }

    /** Opening windows of a day: temporary hours when one covers the date, else the weekly hours. */
    static List<LocalTime[]> windows(ObjectNode s, String kind, LocalDate date) {
        List<LocalTime[]> out = new ArrayList<>();
        for (JsonNode off : s.path(kind + "OffDays")) if (off.asText().equals(date.toString())) return out;
        JsonNode slots = null;
        for (JsonNode t : s.path(kind + "TemporaryHours")) {
            LocalDate from = LocalDate.parse(t.path("startDate").asText()), to = LocalDate.parse(t.path("endDate").asText());
            if (!date.isBefore(from) && !date.isAfter(to)) {
                slots = t.has("sameHoursPerDate") && !t.get("sameHoursPerDate").isNull()
                        ? t.path("sameHoursPerDate").path("timeSlots")
                        : t.path("diffHoursPerDate").path(date.toString()).path("timeSlots");
                break;
            }
        }
        if (slots == null)
            for (JsonNode h : s.path(kind + "OrderHours"))
                if (date.getDayOfWeek().name().equalsIgnoreCase(h.path("dayOfWeek").asText())) slots = h.path("timeSlots");
        if (slots != null)
            for (JsonNode ts : slots)
                out.add(new LocalTime[]{LocalTime.parse(ts.path("startTime").asText()), windowEnd(ts.path("endTime").asText())});
        return out;
    }

    /**
     * End of an opening window. "23:59:00" (hours are written HH:mm:ss, as the app parses them)
     * and "24:00" mean open to the end of the day: no closed minute before midnight.
     */
    static LocalTime windowEnd(String endTime) {
        if (endTime.startsWith("24:00") || endTime.startsWith("23:59")) return LocalTime.MAX;
        return LocalTime.parse(endTime);
    }

    private static boolean accepts(ObjectNode s, String kind) {
        return s.path(kind + "OrdersAccepted").asBoolean();
    }

    static boolean openAt(ObjectNode s, String kind, LocalDateTime at) {
        if (!accepts(s, kind)) return false;
        for (LocalTime[] w : windows(s, kind, at.toLocalDate()))
            if (!at.toLocalTime().isBefore(w[0]) && at.toLocalTime().isBefore(w[1])) return true;
        return false;
    }

    /** Orderable times per date ("yyyy-MM-dd" -> slots), today first, from now plus the processing time. */
    static LinkedHashMap<String, ArrayNode> slots(ObjectNode s, String kind, LocalDateTime now) {
        LinkedHashMap<String, ArrayNode> out = new LinkedHashMap<>();
        int days = (int) Math.max(1, num(s, kind + "MaxDaysOut", 1));
        long step = Math.max(5, num(s, "pickupAvailabilityInterval", 15));
        LocalDateTime earliest = now.plusMinutes(num(s, kind + "ProcessingTime", 0));
        for (int i = 0; i < days; i++) {
            LocalDate date = now.toLocalDate().plusDays(i);
            ArrayNode list = M.createArrayNode();
            if (accepts(s, kind))
                for (LocalTime[] w : windows(s, kind, date)) {
                    for (int m = w[0].toSecondOfDay() / 60; m < w[1].toSecondOfDay() / 60; m += step) {
                        LocalTime t = LocalTime.ofSecondOfDay(m * 60L);
                        if (date.atTime(t).isBefore(earliest)) continue;
                        ObjectNode slot = obj();
                        slot.put("time", t.toString());
                        slot.put("valid", true);
                        slot.put("startTime", t.toString());
                        slot.put("endTime", LocalTime.ofSecondOfDay(Math.min(m + step, 1439) * 60L).toString());
                        list.add(slot);
                    }
                }
            out.put(date.toString(), list);
        }
        return out;
    }

    static Object availability(Req q, Data d) {
        ObjectNode s = d.requireStore(q.var("store_id"));
        JsonNode b = "POST".equals(q.method) ? q.json() : obj();
        String type = q.q("orderType", str(b, "orderType"));
        type = type == null ? "PICKUP" : type.toUpperCase();
        JsonNode address = b.has("deliveryAddress") ? b.get("deliveryAddress") : b.has("address") ? b.get("address") : b;
        double lat = q.qd("lat", q.qd("latitude", address.path("lat").asDouble()));
        double lon = q.qd("lon", q.qd("longitude", address.path("lon").asDouble()));
        LocalDateTime now = LocalDateTime.now(Data.zoneOf(str(s, "timeZone")));
        Map<String, ArrayNode> pickup = slots(s, "pickup", now), delivery = slots(s, "delivery", now);
        boolean inRadius = (lat == 0 && lon == 0) || withinRadius(s, lat, lon);
        ObjectNode r = obj();
        r.put("orderType", type);
        r.put("storeId", str(s, "storeId"));
        r.put("asapDuration", num(s, "DELIVERY".equals(type) ? "deliveryProcessingTime" : "pickupProcessingTime", 0));
        boolean pickupAvailable = pickup.values().stream().anyMatch(a -> a.size() > 0);
        boolean deliveryAvailable = inRadius && delivery.values().stream().anyMatch(a -> a.size() > 0);
        r.put("pickupAvailable", pickupAvailable);
        r.put("pickupAsapAvailable", s.path("pickupAsapSupported").asBoolean() && openAt(s, "pickup", now));
        r.put("deliveryAvailable", deliveryAvailable);
        r.put("deliveryAsapAvailable", inRadius && s.path("deliveryAsapSupported").asBoolean() && openAt(s, "delivery", now));
        r.put("withInDeliveryRadius", inRadius && accepts(s, "delivery"));
        r.put("firstAvailablePickupTime", first(pickup));
        r.put("firstAvailableDeliveryTime", deliveryAvailable ? first(delivery) : null);
        r.put("pickupDelayedMessage", (String) null);
        r.set("pickupOffDays", s.path("pickupOffDays"));
        r.set("deliveryOffDays", s.path("deliveryOffDays"));
        ObjectNode p = r.putObject("pickupTimeSlots");
        pickup.forEach(p::set);
        ObjectNode dl = r.putObject("deliveryTimeSlots");
        if (inRadius) delivery.forEach(dl::set);
        return r;
    }

    private static String first(Map<String, ArrayNode> slots) {
        for (Map.Entry<String, ArrayNode> e : slots.entrySet())
            if (e.getValue().size() > 0) return e.getKey() + "T" + e.getValue().get(0).path("time").asText() + ":00";
        return null;
    }

    static Object asap(Req q, Data d) {
        ObjectNode s = d.requireStore(q.var("locationid"));
        String type = q.q("orderType", "PICKUP").toUpperCase();
        String kind = "DELIVERY".equals(type) ? "delivery" : "pickup";
        if (!openAt(s, kind, LocalDateTime.now(Data.zoneOf(str(s, "timeZone")))))
            throw ApiError.badRequest("ASAP_NOT_AVAILABLE", "The store is not taking " + kind + " orders right now");
        ObjectNode r = obj();
        r.put("orderType", type);
        r.put("asapDuration", num(s, kind + "ProcessingTime", 0));
        return r;
    }

    // ---- catalog ------------------------------------------------------------------------------

    /** Catalogs of the given stores (comma separated; all when none), items marked out of stock per store. */
    static Object catalogs(Data d, String storeIds) {
        Set<String> catalogIds = new LinkedHashSet<>();
        Set<String> outOfStock = new HashSet<>();
        List<JsonNode> stores = new ArrayList<>();
        if (storeIds != null) for (String id : storeIds.split(",")) stores.add(d.requireStore(id.trim()));
        for (JsonNode s : stores) {
            s.path("catalogIds").forEach(c -> catalogIds.add(c.asText()));
            s.path("outOfStockItemIds").forEach(i -> outOfStock.add(i.asText()));
        }
        ArrayNode out = M.createArrayNode();
        for (JsonNode c : d.list("catalogs"))
            if (stores.isEmpty() || catalogIds.contains(str(c, "catalogId"))) {
                ObjectNode copy = c.deepCopy();
                annotate(copy.path("groups"), str(c, "catalogId"), outOfStock);
                out.add(copy);
            }
        return out;
    }

    /** Writes catalogId/groupId into each item and marks items out of stock. */
    private static void annotate(JsonNode groups, String catalogId, Set<String> outOfStock) {
        for (JsonNode g : groups) {
            for (JsonNode it : g.path("items")) {
                ObjectNode item = (ObjectNode) it;
                item.put("catalogId", catalogId);
                item.put("groupId", str(g, "groupId"));
                item.put("outOfStock", outOfStock.contains(str(item, "itemId")));
            }
            annotate(g.path("subGroups"), catalogId, outOfStock);
        }
    }

    static JsonNode findGroup(Data d, String groupId) {
        for (JsonNode c : d.list("catalogs")) {
            JsonNode g = findGroupIn(c.path("groups"), groupId);
            if (g != null) return g;
        }
        return null;
    }

    private static JsonNode findGroupIn(JsonNode groups, String groupId) {
        for (JsonNode g : groups) {
            if (String.valueOf(groupId).equals(str(g, "groupId"))) return g;
            JsonNode sub = findGroupIn(g.path("subGroups"), groupId);
            if (sub != null) return sub;
        }
        return null;
    }

    static Object group(Req q, Data d) {
        JsonNode g = findGroup(d, q.var("group_id"));
        if (g == null) throw ApiError.notFound("GROUP_NOT_FOUND", "Unknown group " + q.var("group_id"));
        ObjectNode copy = g.deepCopy();
        Set<String> outOfStock = new HashSet<>();
        ObjectNode store = d.store(q.q("storeId"));
        if (store != null) store.path("outOfStockItemIds").forEach(i -> outOfStock.add(i.asText()));
        String catalogId = null;
        for (JsonNode c : d.list("catalogs")) if (findGroupIn(c.path("groups"), q.var("group_id")) != null) catalogId = str(c, "catalogId");
        annotate(M.createArrayNode().add(copy), catalogId, outOfStock);
        return copy;
    }

    static Object item(Req q, Data d) {
        Data.ItemRef ref = d.findItem(q.q("itemId"));
        if (ref == null) throw ApiError.notFound("ITEM_NOT_FOUND", "Unknown item " + q.q("itemId"));
        ObjectNode item = ref.item().deepCopy();
        item.put("catalogId", ref.catalogId());
        item.put("groupId", ref.groupId());
        ObjectNode store = d.store(q.q("storeId"));
        boolean oos = false;
        if (store != null) for (JsonNode i : store.path("outOfStockItemIds")) oos |= i.asText().equals(q.q("itemId"));
        item.put("outOfStock", oos);
        return item;
    }

    // ---- recommendations, easy order, links, media --------------------------------------------

    /** Up to three items not in the basket, from groups the basket does not have yet first. */
    static Object recommendations(Req q, Data d) {
        Set<String> basket = new HashSet<>();
        JsonNode b = "POST".equals(q.method) ? q.json() : obj();
        for (String key : new String[]{"checkoutBasket", "basket", "itemIds", "items"})
            for (JsonNode n : b.path(key)) basket.add(n.isObject() ? str(n, "itemId") : n.asText());
        q.qAll("itemIds").forEach(s -> basket.addAll(List.of(s.split(","))));
        q.qAll("itemId").forEach(basket::add);
        ObjectNode store = d.store(q.q("locationId", str(b, "locationId")));
        Set<String> basketGroups = new HashSet<>();
        for (String id : basket) {
            Data.ItemRef ref = d.findItem(id);
            if (ref != null) basketGroups.add(ref.groupId());
        }
        List<ObjectNode> candidates = new ArrayList<>();
        for (JsonNode c : d.list("catalogs")) collect(c.path("groups"), str(c, "catalogId"), candidates);
        candidates.removeIf(i -> basket.contains(str(i, "itemId")));
        if (store != null)
            candidates.removeIf(i -> {
                for (JsonNode oos : store.path("outOfStockItemIds")) if (oos.asText().equals(str(i, "itemId"))) return true;
                return false;
            });
        candidates.sort(Comparator.comparing((ObjectNode i) -> basketGroups.contains(str(i, "groupId")))
                .thenComparingLong(i -> num(i, "displayRank", 99)));
        ArrayNode out = M.createArrayNode();
        for (ObjectNode i : candidates.subList(0, Math.min(3, candidates.size()))) out.add(i);
        return out;
    }

    private static void collect(JsonNode groups, String catalogId, List<ObjectNode> out) {
        for (JsonNode g : groups) {
            for (JsonNode it : g.path("items")) {
                ObjectNode item = it.deepCopy();
                item.put("catalogId", catalogId);
                item.put("groupId", str(g, "groupId"));
                out.add(item);
            }
            collect(g.path("subGroups"), catalogId, out);
        }
    }

    static Object recommendationFeedback(Req q, Data d) {
        ObjectNode b = q.obj().deepCopy();
        b.put("receivedDate", Data.nowUtc());
        d.list("recommendationFeedback").add(b);
        return AuthRoutes.status200();
    }

    static Object presetOrder(Req q, Data d) {
        for (JsonNode p : d.list("presetOrders"))
            if (q.var("code").equalsIgnoreCase(str(p, "code"))) {
                ObjectNode v = p.deepCopy();
                ObjectNode store = d.store(str(p, "locationId"));
                v.put("storeId", str(p, "locationId"));
                if (store != null) v.set("store", storeView(d, store, null, null, false));
                if (str(p, "requestedFulfillTime") == null && "FIXED".equals(str(p, "timeSelectionMode")))
                    v.put("requestedFulfillTime", LocalDate.now().atTime(12, 0).format(Data.TS));
                return v;
            }
        throw ApiError.notFound("INVALID_CODE", "No easy order with this code");
    }

    /** Image upload (multipart or raw body); the first file part is kept and served back. */
    static Object upload(Req q, Data d) {
        String userId = q.userId();
        byte[] bytes = q.body;
        String ct = q.header("Content-Type");
        if (ct != null && ct.contains("boundary=")) {
            String text = new String(q.body, StandardCharsets.ISO_8859_1);
            int start = text.indexOf("\r\n\r\n");
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim();
            int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start + 4);
            if (start >= 0 && end > start) bytes = text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        }
        if (bytes.length == 0) throw ApiError.badRequest("INVALID_REQUEST", "No image in the request");
        String id = d.nextId("media");
        d.media.put(id, bytes);
        d.user(userId).put("profileImage", id);
        ObjectNode r = obj();
        r.put("mediaId", id);
        r.put("id", id);
        r.put("url", d.baseUrl + "/incentivio-media/clients/" + d.clientId() + "/media/" + id + "/content");
        r.put("statusCode", 200);
        return r;
    }

    static Object media(Req q, Data d) {
        byte[] bytes = d.media.get(q.var("id"));
        return new Reply(200, "image/png", bytes != null ? bytes : PIXEL);
    }
}
