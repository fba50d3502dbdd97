/*
 * Stand-in for the app's backend server, for tests and local runs: the signed-in user's things -
 * loyalty points and tiers, offers and messages (statuses that stick), surveys, check-in, gift
 * cards, saved payment cards and scan-to-pay tokens (with a point-of-sale stand-in that redeems
 * them into in-store transactions).
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static stub.backend.Data.M;
import static stub.backend.Data.num;
import static stub.backend.Data.obj;
import static stub.backend.Data.str;

final class AccountRoutes {
    static final String P = "/incentivio-mobile-api";
    static final String OA = "/incentivio-offers-api/clients/{clientId}";
    static final String CA = "/incentivio-connect-api/clients/{clientId}";
    static final Set<String> OFFER_STATUSES = Set.of("NEW", "DISTRIBUTED", "READ", "SAVED", "DISTRIBUTED_SAVED", "DELETED",
            "USER_REDEEMED", "SAVED_USER_REDEEMED", "SYSTEM_REDEEMED", "DISTRIBUTED_SYSTEM_REDEEMED", "SAVED_SYSTEM_REDEEMED",
            "EXPIRED", "DISTRIBUTED_EXPIRED", "SAVED_EXPIRED");
    static final Set<String> MESSAGE_STATUSES = Set.of("NEW", "UNDELIVERED", "DELIVERED", "READ", "DELETED");

    private AccountRoutes() {
    }

    static void register(Router r, Data d) {
        r.on("GET", P + "/loyaltyaccounts", q -> loyaltyAccount(q, d));
        r.on("PUT,POST", P + "/loyaltyaccounts", q -> setLoyaltyIds(q, d));
        r.on("PUT,POST", P + "/loyaltyaccounts/externalid", q -> setLoyaltyIds(q, d));
        r.on("PUT,POST", P + "/loyaltyaccounts/loyaltycardid", q -> setLoyaltyIds(q, d));
        r.on("GET", P + "/loyaltyaccounts/accounthistory", q -> pointHistory(q, d));
        r.on("GET", P + "/loyaltypointssummary", q -> pointSummary(q, d));

        r.on("GET", OA + "/users/{userId}/distributedoffers", q -> offerList(q, d));
        r.on("POST,PUT", OA + "/distrubutedoffers/changestatus", q -> changeOfferStatus(q, d));
        r.on("POST,PUT", OA + "/distributedoffers/changestatus", q -> changeOfferStatus(q, d));
        r.on("POST", OA + "/distributeactivitybasedcontent", q -> activity(q, d));
        r.on("GET", P + "/appoffers", q -> appOffers(q, d));
        r.on("GET", P + "/appmessages", q -> appMessages(q, d));
        r.on("GET", P + "/appcontent", q -> appContent(q, d));

        r.on("GET", CA + "/users/{userId}/inappmessages", q -> messageList(q, d));
        r.on("GET", CA + "/messages/{messageId}", q -> messageDetail(q, d));
        r.on("POST,PUT", CA + "/merchants/{merchantId}/users/{userId}/updatemessagestatus", q -> messageStatus(q, d));
        r.on("GET", CA + "/surveys/{surveyId}", q -> survey(q, d));
        r.on("POST", CA + "/surveys/{surveyId}/responses", q -> surveyAnswer(q, d));
        r.on("POST", CA + "/surveys/{surveyId}/submit", q -> surveyAnswer(q, d));

        r.on("GET", P + "/mygiftcard", q -> myGiftCard(q, d));
        r.on("POST", P + "/purchase/ecard", q -> purchaseGiftCard(q, d));
        r.on("POST", P + "/giftcard/add-value", q -> reloadGiftCard(q, d));
        r.on("POST", P + "/giftcard/paymentinstruments", q -> addExistingGiftCard(q, d));

        r.on("GET", P + "/paymentinstruments", q -> cardList(q, d));
        r.on("POST", P + "/paymentinstruments", q -> addCard(q, d));
        r.on("PUT,PATCH", P + "/paymentinstruments/{paymentinstrumentid}", q -> updateCard(q, d));
        r.on("DELETE", P + "/paymentinstruments/{paymentinstrumentid}", q -> deleteCard(q, d));

        r.on("GET", P + "/scantopay/generateTokens", q -> scanTokens(q, d));
        r.on("PUT,POST", P + "/scantopay/updateGratuity", q -> updateGratuity(q, d));
        r.on("POST", "/stub/pos/scantopay", q -> posRedeem(q, d));
    }

    // ---- loyalty ------------------------------------------------------------------------------

    static ObjectNode loyalty(ObjectNode user) {
        return user.has("loyalty") ? (ObjectNode) user.get("loyalty") : user.putObject("loyalty");
    }

    static void addPoints(Data d, ObjectNode user, long points, String type, String description, String orderId) {
        ObjectNode l = loyalty(user);
        l.put("confirmedPoints", Math.max(0, num(l, "confirmedPoints", 0) + points));
        if (points > 0) l.put("lifetimePoints", num(l, "lifetimePoints", 0) + points);
        ObjectNode h = obj();
        h.put("loyaltyHistoryId", d.nextId("lh"));
        h.put("transactionDate", Data.nowUtc());
        h.put("points", points);
        h.put("type", type);
        h.put("status", "CONFIRMED");
        h.put("description", description);
        h.put("orderId", orderId);
        (user.has("loyaltyHistory") ? (ArrayNode) user.get("loyaltyHistory") : user.putArray("loyaltyHistory")).add(h);
    }

    static Object loyaltyAccount(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode l = loyalty(user);
        long lifetime = num(l, "lifetimePoints", num(l, "confirmedPoints", 0));
        ObjectNode v = obj();
        v.put("loyaltyAccountId", str(l, "loyaltyAccountId"));
        v.put("externalId", str(l, "externalId"));
        v.put("loyaltyCardId", str(l, "loyaltyCardId"));
        v.put("pendingPoints", num(l, "pendingPoints", 0));
        v.put("confirmedPoints", num(l, "confirmedPoints", 0));
        v.put("confirmedBalance", Data.dollars(num(l, "confirmedPoints", 0) * 30));
        v.put("createdDate", str(l, "createdDate"));
        JsonNode current = null, next = null;
        for (JsonNode t : d.list("loyaltyTiers")) {
            if (lifetime >= num(t, "lowerBoundary", 0)) current = t;
            else if (next == null) next = t;
        }
        v.put("loyaltyTierId", current == null ? null : str(current, "loyaltyTierId"));
        if (q.qb("includeloyaltytier")) {
            if (current != null) v.set("currentLoyaltyTier", tier(current));
            if (next != null) v.set("nextLoyaltyTier", tier(next));
            v.put("tierBasedOnType", d.db.path("tierBasedOnType").asText("POINTS"));
            v.put("numOfTypeRequiredForNextTier", next == null ? 0.0 : (double) (num(next, "lowerBoundary", 0) - lifetime));
            v.put("currentLoyaltyTierBasedValue", (double) lifetime);
        }
        return v;
    }

    private static ObjectNode tier(JsonNode t) {
        ObjectNode v = obj();
        v.put("loyaltyTierId", str(t, "loyaltyTierId"));
        v.put("name", str(t, "name"));
        v.put("lowerBoundary", t.path("lowerBoundary").asDouble());
        v.put("upperBoundary", t.path("upperBoundary").asDouble());
        return v;
    }

    static Object setLoyaltyIds(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode b = q.obj();
        for (String field : new String[]{"externalId", "loyaltyCardId"}) {
            String value = str(b, field);
            if (value == null) continue;
            for (JsonNode other : d.list("users"))
                if (other != user && value.equals(str(other.path("loyalty"), field)))
                    throw ApiError.badRequest("DUPLICATE_" + field.toUpperCase(), "This " + field + " is already linked to another account");
            loyalty(user).put(field, value);
        }
        ObjectNode v = (ObjectNode) loyaltyAccount(q, d);
        v.put("statusCode", 200);
        return v;
    }

    static Object pointHistory(Req q, Data d) {
        ObjectNode user = q.user();
        List<JsonNode> all = new ArrayList<>();
        user.path("loyaltyHistory").forEach(all::add);
        all.sort(Comparator.comparing((JsonNode h) -> h.path("transactionDate").asText()).reversed());
        int count = q.qi("count", 0), page = q.qi("page", 0);
        ObjectNode r = obj();
        r.set("paging", Data.paging(count, page, all.size()));
        // The app's history pages start at 1, as its content pages do.
        r.set("loyaltyHistories", Data.array(Data.page(all, count, page - 1)));
        return r;
    }

    static Object pointSummary(Req q, Data d) {
        ObjectNode user = q.user();
        long earned = 0, redeemed = 0;
        for (JsonNode h : user.path("loyaltyHistory")) {
            long p = h.path("points").asLong();
            if (p > 0) earned += p;
            else redeemed -= p;
        }
        ObjectNode l = loyalty(user);
        ObjectNode r = obj();
        r.put("confirmedPoints", num(l, "confirmedPoints", 0));
        r.put("pendingPoints", num(l, "pendingPoints", 0));
        r.put("lifetimePoints", num(l, "lifetimePoints", 0));
        r.put("earnedPoints", earned);
        r.put("redeemedPoints", redeemed);
        r.put("expiredPoints", 0);
        return r;
    }

    // ---- offers -------------------------------------------------------------------------------

    /** DistributedOfferResponse / OfferDetailBrief view of a user's offer. */
    static ObjectNode offerView(Data d, ObjectNode dist, ObjectNode user) {
        ObjectNode offer = d.find("offers", "offerId", str(dist, "offerId"));
        ObjectNode v = offer == null ? obj() : offer.deepCopy();
        v.remove("variablePoints");
        v.remove("variableAmount");
        v.setAll(dist);
        v.remove("userId");
        v.put("clientId", d.clientId());
        v.put("merchantId", d.client().path("merchantId").asText());
        v.put("languageCode", "en");
        long points = loyalty(user).path("confirmedPoints").asLong();
        v.put("eligible", offer != null && num(offer, "pointsCost", 0) <= points);
        String end = str(v, "redemptionEndDate");
        if (end != null && LocalDateTime.parse(end, Data.TS).isBefore(LocalDateTime.now(ZoneOffset.UTC))
                && OrderRoutes.USABLE.contains(str(dist, "status")))
            v.put("status", str(dist, "status").contains("SAVED") ? "SAVED_EXPIRED" : "DISTRIBUTED_EXPIRED");
        return v;
    }

    private static ObjectNode sameUser(Req q, Data d) {
        ObjectNode user = q.user();
        if (!str(user, "userId").equals(q.var("userId"))) throw ApiError.forbidden("Not your account");
        return user;
    }

    static Object offerList(Req q, Data d) {
        ObjectNode user = sameUser(q, d);
        List<String> statuses = q.qAll("status");
        OrderRoutes.ensureLoyaltyOffers(d, str(user, "userId"));
        List<ObjectNode> views = new ArrayList<>();
        for (ObjectNode dist : d.all("distributedOffers", "userId", str(user, "userId"))) {
            ObjectNode v = offerView(d, dist, user);
            if (q.q("hasoffercost") != null && q.qb("hasoffercost") != (num(v, "pointsCost", 0) > 0)) continue;
            if (statuses.isEmpty() ? !"DELETED".equals(str(v, "status")) : statuses.contains(str(v, "status"))) views.add(v);
        }
        views.sort(Comparator.comparing((ObjectNode v) -> String.valueOf(str(v, "distributedDate"))).reversed());
        int count = q.qi("count", 0), page = q.qi("page", 0);
        ArrayNode list = Data.array(Data.page(views, count, page));
        ObjectNode r = obj();
        r.set("distributedOffers", list);
        r.set("offers", list);
        r.set("paging", Data.paging(count, page, views.size()));
        return r;
    }

    static Object changeOfferStatus(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode b = q.obj();
        String status = str(b, "status");
        if (status == null || !OFFER_STATUSES.contains(status.toUpperCase()))
            throw ApiError.badRequest("INVALID_STATUS", "Unknown offer status " + status);
        ObjectNode dist = d.find("distributedOffers", "distributedOfferId", str(b, "distributedOfferId"));
        if (dist == null || !str(user, "userId").equals(str(dist, "userId")))
            throw ApiError.notFound("OFFER_NOT_FOUND", "Unknown offer " + str(b, "distributedOfferId"));
        String was = str(dist, "status");
        if (!OrderRoutes.USABLE.contains(was) && !"DELETED".equalsIgnoreCase(status))
            throw ApiError.badRequest("OFFER_NOT_AVAILABLE", "The offer is already " + was.toLowerCase());
        dist.put("status", status.toUpperCase());
        dist.put("updatedDate", Data.nowUtc());
        ObjectNode r = obj();
        r.put("statusCode", 200);
        r.put("distributedOfferId", str(dist, "distributedOfferId"));
        r.put("status", str(dist, "status"));
        return r;
    }

    /** Offers for the app screens (loyalty rewards when isloyaltyoffer=true), as {offers, paging}. */
    static Object appOffers(Req q, Data d) {
        ObjectNode user = q.user();
        boolean loyaltyOnly = q.qb("isloyaltyoffer") || q.qb("loyaltyoffer") || q.qb("loyalty");
        List<ObjectNode> views = new ArrayList<>();
        for (ObjectNode dist : OrderRoutes.usableOffers(d, str(user, "userId"))) {
            ObjectNode v = offerView(d, dist, user);
            if (!loyaltyOnly || v.path("loyaltyOffer").asBoolean()) views.add(v);
        }
        views.sort(Comparator.comparingLong((ObjectNode v) -> num(v, "pointsCost", 0)));
        int count = q.qi("count", 0), page = q.qi("page", 0);
        ObjectNode r = obj();
        // The app's content pages start at 1.
        r.set("offers", Data.array(Data.page(views, count, page - 1)));
        r.set("paging", Data.paging(count, page, views.size()));
        return r;
    }

    static Object appMessages(Req q, Data d) {
        ObjectNode user = q.user();
        List<ObjectNode> views = messages(d, user, List.of("UNDELIVERED", "DELIVERED", "NEW", "READ"));
        int count = q.qi("count", 0), page = q.qi("page", 0);
        ObjectNode r = obj();
        r.set("messages", Data.array(Data.page(views, count, page - 1)));
        r.set("paging", Data.paging(count, page, views.size()));
        return r;
    }

    static Object appContent(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode r = obj();
        ArrayNode offers = r.putArray("offers");
        for (ObjectNode dist : OrderRoutes.usableOffers(d, str(user, "userId"))) offers.add(offerView(d, dist, user));
        r.set("messages", Data.array(messages(d, user, List.of("UNDELIVERED", "DELIVERED", "NEW", "READ"))));
        r.set("paging", Data.paging(0, 0, offers.size()));
        return r;
    }

    /** Check-in by shop code ("check-in" events) and other activity events (shares), which are only recorded. */
    static Object activity(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode b = q.obj();
        String event = str(b, "eventName", "activityName", "event");
        String value = str(b, "eventValue", "value", "code", "checkInCode");
        ObjectNode r = obj();
        ArrayNode offers = r.putArray("distributedOffers");
        r.putArray("distributedMessages");
        long points = 0;
        if ("check-in".equalsIgnoreCase(event)) {
            ObjectNode store = null;
            for (JsonNode s : d.list("stores"))
                if (value != null && value.equalsIgnoreCase(str(s, "checkInCode"))) store = (ObjectNode) s;
            if (store == null) throw ApiError.badRequest("INVALID_CHECK_IN_CODE", "This check-in code is not valid");
            String today = LocalDate.now(ZoneOffset.UTC) + ":" + str(store, "storeId");
            for (JsonNode c : user.path("checkIns"))
                if (c.asText().equals(today)) throw ApiError.badRequest("ALREADY_CHECKED_IN", "You already checked in here today");
            (user.has("checkIns") ? (ArrayNode) user.get("checkIns") : user.putArray("checkIns")).add(today);
            points = d.client().path("checkInPoints").asLong(0);
            if (points > 0) addPoints(d, user, points, "EARNED", "Check-in at " + str(store, "title"), null);
            if (d.find("offers", "offerId", "off-checkin") != null)
                offers.add(offerView(d, OrderRoutes.distribute(d, str(user, "userId"), "off-checkin"), user));
        }
        ObjectNode ev = obj();
        ev.put("userId", str(user, "userId"));
        ev.put("eventName", event);
        ev.put("eventValue", value);
        ev.put("date", Data.nowUtc());
        d.list("activityEvents").add(ev);
        r.put("statusCode", 200);
        r.put("eventName", event);
        r.put("pointsAwarded", points);
        return r;
    }

    // ---- messages and surveys -----------------------------------------------------------------

    static ObjectNode messageView(Data d, ObjectNode dm) {
        ObjectNode msg = d.find("messages", "messageId", str(dm, "messageId"));
        ObjectNode v = msg == null ? obj() : msg.deepCopy();
        v.setAll(dm);
        v.remove("userId");
        v.put("languageCode", "en");
        return v;
    }

    static List<ObjectNode> messages(Data d, ObjectNode user, List<String> statuses) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode dm : d.all("distributedMessages", "userId", str(user, "userId")))
            if (statuses.contains(str(dm, "status"))) out.add(messageView(d, dm));
        out.sort(Comparator.comparing((ObjectNode v) -> String.valueOf(str(v, "updatedDate"))).reversed());
        return out;
    }

    /** In-app messages by status; undelivered ones count as delivered once listed. */
    static Object messageList(Req q, Data d) {
        ObjectNode user = sameUser(q, d);
        List<String> statuses = q.qAll("status").isEmpty() ? List.of("UNDELIVERED", "DELIVERED", "NEW") : q.qAll("status");
        List<ObjectNode> views = messages(d, user, statuses);
        int count = q.qi("count", 0), page = q.qi("page", 0);
        List<ObjectNode> shown = Data.page(views, count, page);
        for (ObjectNode v : shown)
            if ("UNDELIVERED".equals(str(v, "status"))) {
                ObjectNode dm = d.find("distributedMessages", "distributedMessageId", str(v, "distributedMessageId"));
                dm.put("status", "DELIVERED");
                dm.put("updatedDate", Data.nowUtc());
            }
        ArrayNode list = Data.array(shown);
        ObjectNode r = obj();
        r.set("distributedMessages", list);
        r.set("messages", list);
        r.set("paging", Data.paging(count, page, views.size()));
        return r;
    }

    static Object messageDetail(Req q, Data d) {
        ObjectNode user = q.user();
        String id = q.var("messageId");
        for (ObjectNode dm : d.all("distributedMessages", "userId", str(user, "userId")))
            if (id.equals(str(dm, "distributedMessageId")) || id.equals(str(dm, "messageId"))) return messageView(d, dm);
        throw ApiError.notFound("MESSAGE_NOT_FOUND", "Unknown message " + id);
    }

    static Object messageStatus(Req q, Data d) {
        ObjectNode user = sameUser(q, d);
        JsonNode b = q.json();
        List<JsonNode> updates = new ArrayList<>();
        if (b.isArray()) b.forEach(updates::add);
        else if (b.has("distributedMessageIds"))
            b.get("distributedMessageIds").forEach(id -> {
                ObjectNode u = obj();
                u.put("distributedMessageId", id.asText());
                u.put("status", str(b, "status"));
                updates.add(u);
            });
        else updates.add(b);
        for (JsonNode u : updates) {
            String status = str(u, "status");
            if (status == null || !MESSAGE_STATUSES.contains(status.toUpperCase()))
                throw ApiError.badRequest("INVALID_STATUS", "Unknown message status " + status);
            ObjectNode dm = d.find("distributedMessages", "distributedMessageId", str(u, "distributedMessageId"));
            if (dm == null || !str(user, "userId").equals(str(dm, "userId")))
                throw ApiError.notFound("MESSAGE_NOT_FOUND", "Unknown message " + str(u, "distributedMessageId"));
            dm.put("status", status.toUpperCase());
            dm.put("updatedDate", Data.nowUtc());
        }
        ObjectNode r = obj();
        r.put("statusCode", 200);
        r.put("updated", updates.size());
        return r;
    }

    static Object survey(Req q, Data d) {
        q.user();
        ObjectNode s = d.find("surveys", "surveyId", q.var("surveyId"));
        if (s == null) throw ApiError.notFound("SURVEY_NOT_FOUND", "Unknown survey " + q.var("surveyId"));
        return s;
    }

    static Object surveyAnswer(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode s = d.find("surveys", "surveyId", q.var("surveyId"));
        if (s == null) throw ApiError.notFound("SURVEY_NOT_FOUND", "Unknown survey " + q.var("surveyId"));
        String key = str(user, "userId") + ":" + str(s, "surveyId");
        for (JsonNode a : d.list("surveyResponses"))
            if (key.equals(str(a, "key"))) throw ApiError.badRequest("SURVEY_ALREADY_ANSWERED", "This survey was already answered");
        ObjectNode a = obj();
        a.put("key", key);
        a.put("date", Data.nowUtc());
        a.set("answers", q.json());
        d.list("surveyResponses").add(a);
        for (ObjectNode dm : d.all("distributedMessages", "userId", str(user, "userId")))
            if (str(s, "surveyId").equals(str(d.find("messages", "messageId", str(dm, "messageId")), "surveyId"))) dm.put("status", "READ");
        long pts = num(s, "rewardPoints", 0);
        if (pts > 0) addPoints(d, user, pts, "EARNED", "Survey: " + str(s, "title"), null);
        ObjectNode r = obj();
        r.put("statusCode", 200);
        r.put("pointsAwarded", pts);
        return r;
    }

    // ---- gift cards ---------------------------------------------------------------------------

    static ObjectNode giftCardView(Data d, ObjectNode card) {
        ObjectNode v = obj();
        v.put("clientId", d.clientId());
        v.put("userId", str(card, "userId"));
        v.put("cardIdentifier", str(card, "cardIdentifier"));
        v.put("securityCode", str(card, "securityCode"));
        v.put("cardAccountBalance", String.format("%.2f", Data.dollars(num(card, "balance", 0))));
        v.put("cardStatus", str(card, "cardStatus"));
        v.put("cardType", str(card, "cardType"));
        v.put("image", str(card, "image"));
        v.put("paymentInstrumentId", str(card, "paymentInstrumentId"));
        v.put("nickname", str(card, "nickname"));
        Data.putFlag(v, "default", card.path("isDefault").asBoolean());
        return v;
    }

    static List<ObjectNode> giftCardsOf(Data d, ObjectNode user) {
        return d.all("giftCards", "userId", str(user, "userId"));
    }

    /** The gift card paying an order: by card number or instrument id, else the user's default card. */
    static ObjectNode payingGiftCard(Data d, ObjectNode user, String token) {
        if (user == null) throw ApiError.unauthorized();
        List<ObjectNode> cards = giftCardsOf(d, user);
        for (ObjectNode c : cards)
            if (token != null && (token.equals(str(c, "cardIdentifier")) || token.equals(str(c, "paymentInstrumentId")))) return c;
        for (ObjectNode c : cards) if (c.path("isDefault").asBoolean()) return c;
        if (!cards.isEmpty()) return cards.get(0);
        throw ApiError.badRequest("GIFT_CARD_NOT_FOUND", "No gift card to pay with");
    }

    static long checkGiftAmount(Data d, String amount) {
        if (amount == null) throw ApiError.badRequest("INVALID_AMOUNT", "An amount is required");
        long mills;
        try {
            mills = Long.parseLong(amount.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("INVALID_AMOUNT", "Invalid amount " + amount);
        }
        JsonNode cfg = d.db.path("appConfig").path("giftCard");
        long min = Data.mills(cfg.path("minAmount").asText("0")), max = Data.mills(cfg.path("maxAmount").asText("100000"));
        if (mills < min || mills > max)
            throw ApiError.badRequest("INVALID_AMOUNT", "The amount must be between $" + cfg.path("minAmount").asText() + " and $" + cfg.path("maxAmount").asText());
        return mills;
    }

    /** A card the user may add value to: it must exist and be active. */
    static ObjectNode reloadableCard(Data d, ObjectNode user, String cardIdentifier) {
        ObjectNode card = d.find("giftCards", "cardIdentifier", cardIdentifier);
        if (card == null) card = d.find("giftCards", "paymentInstrumentId", cardIdentifier);
        if (card == null) throw ApiError.notFound("GIFT_CARD_NOT_FOUND", "Unknown gift card");
        if (!"ACTIVE".equals(str(card, "cardStatus"))) throw ApiError.badRequest("ERROR_DUE_TO_INACTIVE_CARD", "This gift card is not active");
        return card;
    }

    static ObjectNode newGiftCard(Data d, ObjectNode user, long balance, String nickname) {
        ObjectNode card = obj();
        card.put("cardIdentifier", "600649" + d.randomDigits(10));
        card.put("securityCode", d.randomDigits(4));
        card.put("balance", balance);
        card.put("cardStatus", "ACTIVE");
        card.put("cardType", "EGIFT");
        card.put("userId", str(user, "userId"));
        card.put("paymentInstrumentId", d.nextId("gc-pi"));
        card.put("nickname", nickname);
        card.put("image", "giftcard-default");
        card.put("isDefault", giftCardsOf(d, user).isEmpty());
        d.list("giftCards").add(card);
        return card;
    }

    /** Charges the purchase payment of a gift card request; a declined card is an error here. */
    private static void chargeForGiftCard(ObjectNode user, JsonNode b) {
        String token = str(b, "paymentToken");
        ObjectNode saved = savedCard(user, token);
        String outcome = PaymentRoutes.gateway(saved != null ? str(saved, "paymentToken") : token);
        if (outcome.equals("PAYMENT_3DS2_AUTHENTICATION_PENDING")) outcome = "PAYMENT_SUCCESS";
        if (!outcome.equals("PAYMENT_SUCCESS")) throw ApiError.badRequest(outcome, "The payment was not accepted: " + outcome);
    }

    static Object myGiftCard(Req q, Data d) {
        ObjectNode user = q.user();
        String id = q.q("cardIdentifier");
        List<ObjectNode> cards = giftCardsOf(d, user);
        ObjectNode card = null;
        if (id != null) {
            for (ObjectNode c : cards) if (id.equals(str(c, "cardIdentifier")) || id.equals(str(c, "paymentInstrumentId"))) card = c;
        } else {
            for (ObjectNode c : cards) if (card == null && c.path("isDefault").asBoolean()) card = c;
            if (card == null && !cards.isEmpty()) card = cards.get(0);
        }
        if (card == null) throw ApiError.notFound("GIFT_CARD_NOT_FOUND", "No gift card found");
        return giftCardView(d, card);
    }

    static Object purchaseGiftCard(Req q, Data d) {
        ObjectNode user = q.user();
        PaymentRoutes.recaptcha(q, d, "addGiftCard");
        ObjectNode b = q.obj();
        long amount = checkGiftAmount(d, str(b, "amount"));
        chargeForGiftCard(user, b);
        ObjectNode card = newGiftCard(d, user, amount, str(b, "nickname"));
        if (Data.flag(b, "default")) makeDefaultGiftCard(d, user, card);
        ObjectNode v = giftCardView(d, card);
        v.put("paymentStatus", "PAYMENT_SUCCESS");
        return v;
    }

    static Object reloadGiftCard(Req q, Data d) {
        ObjectNode user = q.user();
        PaymentRoutes.recaptcha(q, d, "addGiftCard");
        ObjectNode b = q.obj();
        long amount = checkGiftAmount(d, str(b, "amount"));
        ObjectNode card = reloadableCard(d, user, str(b, "cardIdentifier"));
        chargeForGiftCard(user, b);
        card.put("balance", num(card, "balance", 0) + amount);
        ObjectNode v = giftCardView(d, card);
        v.put("paymentStatus", "PAYMENT_SUCCESS");
        return v;
    }

    /** Adds an existing (physical) card to the user's wallet; its security code must match. */
    static Object addExistingGiftCard(Req q, Data d) {
        ObjectNode user = q.user();
        PaymentRoutes.recaptcha(q, d, "addGiftCard");
        ObjectNode b = q.obj();
        ObjectNode card = d.find("giftCards", "cardIdentifier", str(b, "cardIdentifier", "paymentToken"));
        if (card == null) throw ApiError.notFound("GIFT_CARD_NOT_FOUND", "Unknown gift card");
        if (!"ACTIVE".equals(str(card, "cardStatus"))) throw ApiError.badRequest("ERROR_DUE_TO_INACTIVE_CARD", "This gift card is not active");
        String owner = str(card, "userId");
        if (owner != null && !owner.equals(str(user, "userId")))
            throw ApiError.badRequest("GIFT_CARD_ALREADY_ASSIGNED", "This gift card belongs to another account");
        if (d.db.path("appConfig").path("giftCard").path("securityCodeEnabled").asBoolean()
                && !String.valueOf(str(card, "securityCode")).equals(str(b, "cardSecurityCode", "securityCode")))
            throw ApiError.badRequest("INVALID_SECURITY_CODE", "The security code does not match");
        boolean first = giftCardsOf(d, user).isEmpty();
        card.put("userId", str(user, "userId"));
        if (str(card, "paymentInstrumentId") == null) card.put("paymentInstrumentId", d.nextId("gc-pi"));
        if (str(b, "nickname") != null) card.put("nickname", str(b, "nickname"));
        if (first || Data.flag(b, "default")) makeDefaultGiftCard(d, user, card);
        ObjectNode v = giftCardView(d, card);
        v.put("paymentStatus", "PAYMENT_SUCCESS");
        return v;
    }

    private static void makeDefaultGiftCard(Data d, ObjectNode user, ObjectNode card) {
        for (ObjectNode c : giftCardsOf(d, user)) c.put("isDefault", c == card);
    }

    // ---- saved cards --------------------------------------------------------------------------

    static ArrayNode cards(ObjectNode user) {
        return user.has("paymentInstruments") ? (ArrayNode) user.get("paymentInstruments") : user.putArray("paymentInstruments");
    }

    static ObjectNode savedCard(ObjectNode user, String tokenOrId) {
        if (user == null || tokenOrId == null) return null;
        for (JsonNode c : cards(user))
            if (tokenOrId.equals(str(c, "paymentInstrumentId")) || tokenOrId.equals(str(c, "paymentToken"))) return (ObjectNode) c;
        return null;
    }

    static String brandOf(String token) {
        String t = token == null ? "" : token.toLowerCase();
        if (t.contains("master")) return "MASTERCARD";
        if (t.contains("amex")) return "AMEX";
        if (t.contains("discover")) return "DISCOVER";
        return "VISA";
    }

    static ObjectNode cardView(ObjectNode c) {
        ObjectNode v = c.deepCopy();
        Data.putFlag(v, "default", c.path("isDefault").asBoolean());
        return v;
    }

    /** Saved credit cards followed by the user's gift cards (paymentType GIFT_CARD). */
    static ArrayNode instruments(Data d, ObjectNode user) {
        ArrayNode out = M.createArrayNode();
        for (JsonNode c : cards(user)) out.add(cardView((ObjectNode) c));
        for (ObjectNode g : giftCardsOf(d, user)) {
            ObjectNode v = giftCardView(d, g);
            v.put("paymentType", "GIFT_CARD");
            // The app's card lists know a gift card by this type; EGIFT/PHYSICAL is for the gift card routes.
            v.put("cardType", "Gift Card");
            v.put("lastFour", PaymentRoutes.last4(str(g, "cardIdentifier")));
            v.put("paymentToken", str(g, "cardIdentifier"));
            out.add(v);
        }
        return out;
    }

    static ObjectNode saveCard(Data d, ObjectNode user, String token, String cardType, String nickname, int month, int year,
                               String lastFour, boolean makeDefault) {
        ObjectNode c = obj();
        c.put("paymentInstrumentId", d.nextId("pi"));
        c.put("paymentType", "Card");
        c.put("paymentToken", token);
        c.put("cardType", cardType != null ? cardType.toUpperCase() : brandOf(token));
        c.put("lastFour", lastFour != null ? lastFour : PaymentRoutes.last4(token));
        c.put("nickname", nickname);
        c.put("image", "card-" + c.path("cardType").asText().toLowerCase());
        c.put("expirationMonth", month);
        c.put("expirationYear", year);
        c.put("cardHolderName", str(user, "firstName") + " " + str(user, "lastName"));
        boolean first = cards(user).isEmpty();
        if (makeDefault || first) for (JsonNode other : cards(user)) ((ObjectNode) other).put("isDefault", false);
        c.put("isDefault", makeDefault || first);
        cards(user).add(c);
        return c;
    }

    static Object cardList(Req q, Data d) {
        ObjectNode r = obj();
        r.set("paymentInstruments", instruments(d, q.user()));
        return r;
    }

    /** Saves a card; the answer is JSON true. */
    static Object addCard(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode b = q.obj();
        String token = str(b, "paymentToken");
        if (token == null) throw ApiError.badRequest("INVALID_PAYMENT_DETAILS", "A payment token is required");
        if (savedCard(user, token) != null) throw ApiError.badRequest("CARD_ALREADY_EXISTS", "This card is already saved");
        String outcome = PaymentRoutes.gateway(token);
        if (outcome.equals("PAYMENT_DECLINED") || outcome.equals("INVALID_PAYMENT_DETAILS"))
            throw ApiError.badRequest("CARD_DECLINED", "The card was declined");
        int month = (int) num(b, "expirationMonth", 0), year = (int) num(b, "expirationYear", 0);
        if (year > 0 && year < 100) year += 2000;
        if (year > 0 && (year < LocalDate.now().getYear() || (year == LocalDate.now().getYear() && month < LocalDate.now().getMonthValue())))
            throw ApiError.badRequest("CARD_EXPIRED", "The card has expired");
        saveCard(d, user, token, str(b, "cardType"), str(b, "nickname"), month, year, str(b, "lastFour"), Data.flag(b, "default"));
        return Boolean.TRUE;
    }

    static Object updateCard(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode c = savedCard(user, q.var("paymentinstrumentid"));
        if (c == null) {
            for (ObjectNode g : giftCardsOf(d, user))
                if (q.var("paymentinstrumentid").equals(str(g, "paymentInstrumentId"))) {
                    ObjectNode b = q.obj();
                    if (str(b, "nickname") != null) g.put("nickname", str(b, "nickname"));
                    if (Data.flag(b, "default")) makeDefaultGiftCard(d, user, g);
                    return giftCardView(d, g);
                }
            throw ApiError.notFound("PAYMENT_INSTRUMENT_NOT_FOUND", "Unknown card");
        }
        ObjectNode b = q.obj();
        if (str(b, "nickname") != null) c.put("nickname", str(b, "nickname"));
        if (b.has("expirationMonth")) c.put("expirationMonth", num(b, "expirationMonth", 0));
        if (b.has("expirationYear")) c.put("expirationYear", num(b, "expirationYear", 0));
        if (Data.flag(b, "default")) for (JsonNode other : cards(user)) ((ObjectNode) other).put("isDefault", other == c);
        return cardView(c);
    }

    /** Deletes a saved card, or takes a gift card out of the wallet; the answer is JSON true. */
    static Object deleteCard(Req q, Data d) {
        ObjectNode user = q.user();
        String id = q.var("paymentinstrumentid");
        ArrayNode cards = cards(user);
        for (int i = 0; i < cards.size(); i++)
            if (id.equals(str(cards.get(i), "paymentInstrumentId"))) {
                boolean wasDefault = cards.get(i).path("isDefault").asBoolean();
                cards.remove(i);
                if (wasDefault && !cards.isEmpty()) ((ObjectNode) cards.get(0)).put("isDefault", true);
                return Boolean.TRUE;
            }
        for (ObjectNode g : giftCardsOf(d, user))
            if (id.equals(str(g, "paymentInstrumentId")) || id.equals(str(g, "cardIdentifier"))) {
                g.putNull("userId");
                g.put("isDefault", false);
                List<ObjectNode> rest = giftCardsOf(d, user);
                if (!rest.isEmpty() && rest.stream().noneMatch(c -> c.path("isDefault").asBoolean())) rest.get(0).put("isDefault", true);
                return Boolean.TRUE;
            }
        throw ApiError.notFound("PAYMENT_INSTRUMENT_NOT_FOUND", "Unknown payment instrument " + id);
    }

    // ---- scan to pay --------------------------------------------------------------------------

    /** One short-lived token per instrument, shown as a QR code and redeemed by the shop's till. */
    static Object scanTokens(Req q, Data d) {
        ObjectNode user = q.user();
        long tip = Math.max(0, q.qi("tipAmount", 0));
        long minutes = d.client().path("scanToPayTokenMinutes").asLong(10);
        ArrayNode list = M.createArrayNode();
        for (JsonNode inst : instruments(d, user)) {
            String token = "STP" + d.randomDigits(16);
            ObjectNode t = obj();
            t.put("token", token);
            t.put("userId", str(user, "userId"));
            t.put("paymentInstrumentId", str(inst, "paymentInstrumentId"));
            t.put("paymentType", str(inst, "paymentType"));
            t.put("gratuity", tip);
            t.put("expiresAt", System.currentTimeMillis() + minutes * 60_000);
            d.list("scanToPayTokens").add(t);
            boolean gift = "GIFT_CARD".equals(str(inst, "paymentType"));
            ObjectNode v = obj();
            v.put("cardType", gift ? "Gift Card" : String.valueOf(str(inst, "cardType")));
            v.put("clientId", d.clientId());
            v.put("expirationMonth", num(inst, "expirationMonth", 0));
            v.put("expirationYear", num(inst, "expirationYear", 0));
            ObjectNode ext = v.putObject("extendedAttributes");
            ext.put("SCAN_TO_PAY_TOKEN", token);
            if (gift) {
                ext.put("GIFT_CARD_BALANCE", str(inst, "cardAccountBalance"));
                ext.put("GIFT_CARD_IDENTIFIER", str(inst, "cardIdentifier"));
            }
            v.put("image", str(inst, "image") == null ? "" : str(inst, "image"));
            v.put("isDefault", inst.path("isDefault").asBoolean());
            v.put("lastFour", str(inst, "lastFour"));
            v.put("nickname", str(inst, "nickname"));
            v.put("cardHolderName", str(user, "firstName") + " " + str(user, "lastName"));
            v.put("paymentInstrumentId", str(inst, "paymentInstrumentId"));
            v.put("paymentToken", str(inst, "paymentToken") == null ? "" : str(inst, "paymentToken"));
            v.put("paymentType", gift ? "Gift Card" : str(inst, "paymentType"));
            v.put("userId", str(user, "userId"));
            v.put("isQrBlur", false);
            list.add(v);
        }
        ObjectNode r = obj();
        r.set("paymentInstruments", list);
        return r;
    }

    static Object updateGratuity(Req q, Data d) {
        ObjectNode user = q.user();
        long tip = num(q.obj(), "gratuity", -1);
        if (tip < 0) throw ApiError.badRequest("INVALID_INPUTS", "gratuity must be zero or more");
        user.put("scanToPayGratuity", tip);
        for (JsonNode t : d.all("scanToPayTokens", "userId", str(user, "userId"))) ((ObjectNode) t).put("gratuity", tip);
        ObjectNode r = obj();
        r.put("statusCode", 200);
        r.put("gratuity", tip);
        return r;
    }

    /**
     * Point-of-sale stand-in (not an app endpoint): the till scans a token and rings up items,
     * body {token, locationId, items:[{itemId, quantity}]}. Applies the user's next-visit offer and
     * the tip, charges the instrument, earns points and records an in-store transaction.
     */
    static Object posRedeem(Req q, Data d) {
        ObjectNode b = q.obj();
        ObjectNode t = d.find("scanToPayTokens", "token", str(b, "token"));
        if (t == null || t.path("expiresAt").asLong() < System.currentTimeMillis())
            throw ApiError.badRequest("INVALID_SCAN_TO_PAY_TOKEN", "The scanned code is unknown or expired");
        ObjectNode user = d.user(str(t, "userId"));
        if (user == null) throw ApiError.badRequest("INVALID_SCAN_TO_PAY_TOKEN", "The account of this code no longer exists");
        ObjectNode store = d.requireStore(str(b, "locationId", "storeId"));
        ObjectNode tx = obj();
        tx.put("orderId", d.nextId("tx"));
        tx.put("userId", str(user, "userId"));
        tx.put("orderType", "IN_STORE");
        tx.put("orderSource", "POS");
        tx.put("state", "OPEN");
        tx.put("locationId", str(store, "storeId"));
        tx.put("merchantId", str(store, "merchantId"));
        tx.put("orderOpenDate", Data.nowUtc());
        tx.put("gratuity", num(t, "gratuity", 0));
        ArrayNode lines = tx.putArray("lines");
        for (JsonNode item : b.path("items")) lines.add(OrderRoutes.newLine(d, store, item, null));
        if (lines.isEmpty()) throw ApiError.badRequest("EMPTY_ORDER", "Nothing was rung up");
        ArrayNode discounts = tx.putArray("discounts");
        String next = str(user, "nextVisitOffer");
        ObjectNode nextOffer = next == null ? null : d.find("distributedOffers", "distributedOfferId", next);
        if (nextOffer != null && OrderRoutes.USABLE.contains(str(nextOffer, "status"))) {
            ObjectNode applied = obj();
            applied.put("distributedOfferId", next);
            applied.put("offerId", str(nextOffer, "offerId"));
            discounts.add(applied);
        }
        long total = OrderRoutes.calc(d, tx).total.path("total").asLong();
        ObjectNode payment = obj();
        payment.put("paymentType", "GIFT_CARD".equals(str(t, "paymentType")) ? "GIFT_CARD" : "CARD_NOT_PRESENT");
        payment.put("amount", total);
        payment.put("displayAmount", Data.dollars(total));
        if ("GIFT_CARD".equals(str(t, "paymentType"))) {
            ObjectNode card = payingGiftCard(d, user, str(t, "paymentInstrumentId"));
            if (num(card, "balance", 0) < total)
                throw ApiError.badRequest("INSUFFICIENT_GIFT_CARD_FUNDS", "The gift card balance is too low");
            card.put("balance", num(card, "balance", 0) - total);
            payment.put("cardType", "GIFT_CARD");
            payment.put("lastFour", PaymentRoutes.last4(str(card, "cardIdentifier")));
        } else {
            ObjectNode card = savedCard(user, str(t, "paymentInstrumentId"));
            payment.put("cardType", card == null ? "VISA" : str(card, "cardType"));
            payment.put("lastFour", card == null ? "0000" : str(card, "lastFour"));
        }
        ArrayNode payments = M.createArrayNode();
        payments.add(payment);
        d.remove("scanToPayTokens", t);
        user.remove("nextVisitOffer");
        d.list("transactions").add(tx);
        OrderRoutes.complete(d, tx, payments);
        return OrderRoutes.orderView(d, tx);
    }
}
