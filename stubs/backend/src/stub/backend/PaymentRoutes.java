/*
 * Stand-in for the app's backend server, for tests and local runs: payments. A small fake gateway
 * decides card outcomes from the payment token: a token containing "decline" is declined,
 * "insufficient" lacks funds, "3ds" needs a 3-D Secure challenge (finished by the next status
 * poll); any other non-empty token is approved. Gift cards pay from their stored balance.
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import static stub.backend.Data.M;
import static stub.backend.Data.num;
import static stub.backend.Data.obj;
import static stub.backend.Data.str;

final class PaymentRoutes {
    static final String P = "/incentivio-mobile-api";

    private PaymentRoutes() {
    }

    static void register(Router r, Data d) {
        r.on("POST", P + "/initpayment", q -> initPayment(q, d));
        r.on("POST", P + "/payment/init", q -> initPayment(q, d));
        r.on("POST", P + "/orders/{order_id}/initpayment", q -> initPayment(q, d));
        r.on("POST", P + "/orders/{order_id}/preparepayment", q -> prepare(q, d));
        r.on("POST", P + "/orders/{order_id}/prepareguestpayment", q -> prepare(q, d));
        r.on("POST", P + "/orders/{order_id}/makepayment", q -> makePayment(q, d));
        r.on("POST", P + "/orders/{order_id}/makeguestpayment", q -> makePayment(q, d));
        r.on("GET", P + "/orders/{order_id}/paymentstatus", q -> paymentStatus(q, d));
        r.on("POST", P + "/giftcard/add-value/payment/prepare", q -> prepareGift(q, d, true));
        r.on("POST", P + "/ecard/purchase/payment/prepare", q -> prepareGift(q, d, false));
        r.on("GET", P + "/giftcard/transaction/{incentiviotxid}/payment/status", q -> giftStatus(q, d));
        r.on("POST", "/incentivio-payrisk-manager/moneris/check3dsenrollstatus", q -> secureStatus(q, d));
        r.on("GET", "/stub/hostedpayment", q -> hostedPage(q, d));
        r.on("POST", "/stub/heartland/token", q -> heartlandToken(q, d));
        r.on("POST", "/stub/moneris/token", q -> monerisToken(q, d));
        r.on("PUT", "/stub/paymentattributes", q -> setPaymentAttributes(q, d));
    }

    /** Test hook: sets the given gateway attributes (e.g. androidpayenabled, ENABLED_3DS2) that initpayment answers from now on. */
    static Object setPaymentAttributes(Req q, Data d) {
        ObjectNode attrs = (ObjectNode) d.db.path("paymentAttributes");
        attrs.setAll(q.obj());
        return attrs;
    }

    /** Recaptcha, when the app config turns it on for the purpose (login, payment, addGiftCard). */
    static void recaptcha(Req q, Data d, String purpose) {
        JsonNode rc = d.db.path("appConfig").path("recaptcha");
        if (!rc.path("isActive").asBoolean() || !rc.path("enableFor").path(purpose).asBoolean()) return;
        String token = q.header("g-recaptcha-token");
        if (token == null || token.isBlank()) throw ApiError.badRequest("RECAPTCHA_TOKEN_NOT_FOUND", "Recaptcha token is required");
        // Any other non-blank token is accepted without a call to Google's reCAPTCHA verification
        // service, which would reject a made-up token.
        if (token.contains("invalid")) throw ApiError.badRequest("RECAPTCHA_VALIDATION_FAILED", "Recaptcha token is not valid");
    }

    // ---- init ---------------------------------------------------------------------------------

    static Object initPayment(Req q, Data d) {
        String userId = q.userIdOpt();
        ObjectNode b = q.obj();
        String orderId = q.var("order_id") != null ? q.var("order_id") : str(b, "orderId");
        String mode = str(b.path("attributes"), "mode");
        ObjectNode r = obj();
        ObjectNode attrs = r.putObject("attributes");
        attrs.setAll((ObjectNode) d.db.path("paymentAttributes").deepCopy());
        attrs.put("currencycode", d.client().path("currencyCode").asText("USD"));
        boolean setup = "setup".equalsIgnoreCase(mode) || orderId == null;
        // The intent id and its client secret are only random strings shaped like Stripe's pi_ and
        // seti_ values. No Stripe call is made, so Stripe would refuse them if a Stripe SDK tried
        // to confirm them, unlike client secrets that Stripe's API really issues.
        String intent = (setup ? "seti_" : "pi_") + d.randomHex(8);
        attrs.put("clientSecret", intent + "_secret_" + d.randomHex(8));
        attrs.put("publickey", d.client().path("stripePublishableKey").asText());
        attrs.put("CLIENT_TOKEN", "client_token_" + d.randomHex(8));
        attrs.put("gatewayMerchantId", d.client().path("gatewayMerchantId").asText());
        attrs.put("profileid", "profile-" + (userId == null ? "guest" : userId));
        String hosted = d.baseUrl + "/stub/hostedpayment?orderId=" + (orderId == null ? "" : orderId);
        attrs.put("hostedPaymentUrl", hosted);
        attrs.put("HostedpaymentUrl", hosted);
        attrs.put("url", d.baseUrl + "/stub/moneris/token");
        attrs.put("hostedPaymentPageHtml", hostedHtml(hosted));
        r.set("paymentConfigs", d.db.path("paymentConfigs").deepCopy());
        ArrayNode instruments = r.putArray("paymentInstruments");
        ObjectNode user = d.user(userId);
        if (user != null) instruments.addAll(AccountRoutes.instruments(d, user));
        if (orderId != null) {
            ObjectNode o = d.find("orders", "orderId", orderId);
            if (o != null) r.put("amount", OrderRoutes.calc(d, o).total.path("total").asLong());
        }
        return r;
    }

    private static String hostedHtml(String url) {
        return "<html><body><form action=\"" + url + "\" method=\"get\"><input name=\"token\" value=\"tok_hosted_visa\"/>"
                + "<button type=\"submit\">Pay</button></form></body></html>";
    }

    static Object hostedPage(Req q, Data d) {
        if (q.q("token") != null)
            return Reply.html("<html><body>Payment details received. token=" + q.q("token") + "</body></html>");
        return Reply.html(hostedHtml(d.baseUrl + "/stub/hostedpayment?orderId=" + q.q("orderId", "")));
    }

    /** Heartland's card tokenising: a single-use token carrying the card's last four digits. */
    static Object heartlandToken(Req q, Data d) {
        ObjectNode r = obj();
        r.put("token_value", cardToken(q, d, "supt_"));
        r.put("token_type", "supt");
        return r;
    }

    /** Moneris's card tokenising at the payment set-up's "url": a data key carrying the card's last four digits. */
    static Object monerisToken(Req q, Data d) {
        ObjectNode r = obj();
        r.put("dataKey", cardToken(q, d, "dk_"));
        return r;
    }

    private static String cardToken(Req q, Data d, String prefix) {
        String number = str(q.obj().path("card"), "number");
        if (number == null || number.replaceAll("\\D", "").length() < 12)
            throw ApiError.badRequest("INVALID_CARD", "The card number is not valid");
        return prefix + d.randomHex(6) + "_" + last4(number);
    }

    // ---- order payments -----------------------------------------------------------------------

    private static ObjectNode payableOrder(Req q, Data d, ObjectNode b) {
        ObjectNode o = OrderRoutes.order(q, d, true);
        if (o.path("lines").isEmpty()) throw ApiError.badRequest("EMPTY_ORDER", "The order has no items");
        recaptcha(q, d, "payment");
        if (b.has("gratuity")) o.put("gratuity", Math.max(0, num(b, "gratuity", 0)));
        ObjectNode customer = o.has("customer") && o.get("customer").isObject() ? (ObjectNode) o.get("customer") : o.putObject("customer");
        for (String f : new String[]{"firstName", "lastName", "email", "phone"})
            if (str(b, f) != null) customer.put(f, str(b, f));
        if (str(b, "deliveryInstructions") != null) o.put("deliveryInstructions", str(b, "deliveryInstructions"));
        if (str(b, "orderNote") != null) o.put("orderNote", str(b, "orderNote"));
        if (str(b, "tableNumber") != null) o.put("tableNumber", str(b, "tableNumber"));
        if (b.hasNonNull("orderOptionInfo")) o.set("orderOptionInfo", b.get("orderOptionInfo"));
        if ("DELIVERY".equals(str(o, "orderType")) && o.path("delivery").path("deliveryAddress").isMissingNode())
            throw ApiError.badRequest("DELIVERY_ADDRESS_REQUIRED", "A delivery order needs a delivery address");
        return o;
    }

    /** Payment with a Stripe-style intent: the app confirms it on the device, then polls paymentstatus. */
    static Object prepare(Req q, Data d) {
        ObjectNode b = q.obj();
        ObjectNode o = payableOrder(q, d, b);
        long total = OrderRoutes.calc(d, o).total.path("total").asLong();
        ObjectNode pending = obj();
        pending.put("paymentIntentId", "pi_" + d.randomHex(8));
        pending.put("paymentType", str(b, "paymentType") == null ? "CARD_NOT_PRESENT" : str(b, "paymentType"));
        pending.put("paymentToken", str(b, "paymentToken"));
        pending.put("cardType", str(b, "cardType"));
        pending.put("amount", total);
        pending.put("savePaymentInstrument", b.path("savePaymentInstrument").asBoolean());
        o.set("pendingPayment", pending);
        o.put("paymentStatus", "PAYMENT_PENDING");
        ObjectNode r = paymentResponse(d, o, "PAYMENT_PENDING");
        ObjectNode attrs = (ObjectNode) r.get("attributes");
        attrs.put("clientSecret", str(pending, "paymentIntentId") + "_secret_" + d.randomHex(8));
        attrs.put("paymentIntentId", str(pending, "paymentIntentId"));
        attrs.put("incentivioTxId", str(o, "orderId"));
        attrs.put("amount", String.valueOf(total));
        return r;
    }

    static Object makePayment(Req q, Data d) {
        ObjectNode b = q.obj();
        ObjectNode o = payableOrder(q, d, b);
        long total = OrderRoutes.calc(d, o).total.path("total").asLong();
        String type = str(b, "paymentType");
        if (type == null) throw ApiError.badRequest("INVALID_INPUTS", "paymentType is required");
        ObjectNode user = d.user(str(o, "userId"));
        ObjectNode payment = obj();
        payment.put("paymentType", type);
        payment.put("amount", total);
        payment.put("displayAmount", Data.dollars(total));
        payment.put("paymentDate", Data.nowUtc());
        switch (type) {
            case "NO_PAYMENT" -> {
                if (total > 0 && !modeAllows(d, str(o, "orderType"), "PAYMENT_OPTIONAL", "NO_PAYMENT"))
                    throw ApiError.badRequest("PAYMENT_REQUIRED", "This order must be paid in the app");
                payment.put("paymentStatus", "PAY_AT_STORE");
            }
            case "PAYMENT_SKIPPED" -> {
                if (total > 0) throw ApiError.badRequest("INVALID_INPUTS", "Payment can only be skipped for a zero total");
            }
            case "GIFT_CARD" -> {
                ObjectNode card = AccountRoutes.payingGiftCard(d, user, str(b, "paymentToken"));
                if (!"ACTIVE".equals(str(card, "cardStatus")))
                    throw ApiError.badRequest("ERROR_DUE_TO_INACTIVE_CARD", "This gift card is not active");
                if (num(card, "balance", 0) < total)
                    throw ApiError.badRequest("INSUFFICIENT_GIFT_CARD_FUNDS", "The gift card balance is too low for this order");
                card.put("balance", num(card, "balance", 0) - total);
                payment.put("cardType", "GIFT_CARD");
                payment.put("lastFour", last4(str(card, "cardIdentifier")));
            }
            case "CARD_NOT_PRESENT", "GOOGLE_PAY" -> {
                String token = str(b, "paymentToken");
                ObjectNode saved = user == null ? null : AccountRoutes.savedCard(user, token);
                String outcome = gateway(saved != null ? str(saved, "paymentToken") : token);
                if (outcome.equals("PAYMENT_3DS2_AUTHENTICATION_PENDING")) {
                    ObjectNode pending = obj();
                    pending.put("paymentType", type);
                    pending.put("paymentToken", "tok_3ds_passed");
                    pending.put("amount", total);
                    o.set("pendingPayment", pending);
                    o.put("paymentStatus", outcome);
                    ObjectNode r = paymentResponse(d, o, outcome);
                    ObjectNode ext = r.putObject("externalStatuses");
                    ext.put("TRANSACTION_TOKEN", "3ds-" + d.randomHex(6));
                    ext.put("CHALLENGE_FORM", "<html><body><form action=\"" + d.baseUrl
                            + "/stub/hostedpayment\"><button>Authenticate</button></form></body></html>");
                    return r;
                }
                if (!outcome.equals("PAYMENT_SUCCESS")) {
                    o.put("paymentStatus", outcome);
                    return paymentResponse(d, o, outcome);
                }
                payment.put("cardType", saved != null ? str(saved, "cardType") : str(b, "cardType") != null ? str(b, "cardType") : AccountRoutes.brandOf(token));
                payment.put("lastFour", saved != null ? str(saved, "lastFour") : last4(str(b, "cardInfo") != null ? str(b, "cardInfo") : token));
                if (user != null && saved == null && b.path("savePaymentInstrument").asBoolean())
                    AccountRoutes.saveCard(d, user, token, str(b, "cardType"), str(b, "cardNickname"),
                            (int) num(b, "expirationMonth", 0), (int) num(b, "expirationYear", 0), null, false);
            }
            default -> throw ApiError.badRequest("INVALID_INPUTS", "Unknown paymentType " + type);
        }
        ArrayNode payments = M.createArrayNode();
        payments.add(payment);
        OrderRoutes.complete(d, o, payments);
        return paymentResponse(d, o, "ORDER_SUCCESS");
    }

    private static boolean modeAllows(Data d, String orderType, String... modes) {
        for (JsonNode c : d.db.path("paymentConfigs"))
            if (String.valueOf(orderType).equals(str(c, "orderType")))
                for (JsonNode m : c.path("paymentModes"))
                    for (String allowed : modes) if (allowed.equals(m.asText())) return true;
        return false;
    }

    /** Fake gateway outcome for a card token, as a payment OrderStatus name. */
    static String gateway(String token) {
        if (token == null || token.isBlank()) return "INVALID_PAYMENT_DETAILS";
        String t = token.toLowerCase();
        if (t.contains("decline")) return "PAYMENT_DECLINED";
        if (t.contains("insufficient")) return "INSUFFICIENT_FUNDS";
        if (t.contains("3ds")) return "PAYMENT_3DS2_AUTHENTICATION_PENDING";
        return "PAYMENT_SUCCESS";
    }

    static String last4(String s) {
        if (s == null) return "0000";
        String digits = s.replaceAll("\\D", "");
        return digits.length() >= 4 ? digits.substring(digits.length() - 4) : "0000";
    }

    /** Status of the order's payment; a pending (prepared or 3-D Secure) payment settles here, as a gateway callback would. */
    static Object paymentStatus(Req q, Data d) {
        ObjectNode o = d.find("orders", "orderId", q.var("order_id"));
        if (o == null) throw ApiError.notFound("ORDER_NOT_FOUND", "Unknown order " + q.var("order_id"));
        JsonNode pending = o.get("pendingPayment");
        if (pending != null && "OPEN".equals(str(o, "state"))) {
            String token = str(pending, "paymentToken");
            String outcome = token == null ? "PAYMENT_SUCCESS" : gateway(token);
            if (outcome.equals("PAYMENT_3DS2_AUTHENTICATION_PENDING")) outcome = "PAYMENT_SUCCESS";
            if (!outcome.equals("PAYMENT_SUCCESS")) {
                o.remove("pendingPayment");
                o.put("paymentStatus", outcome);
                return paymentResponse(d, o, outcome);
            }
            ObjectNode payment = obj();
            payment.put("paymentType", str(pending, "paymentType"));
            long total = OrderRoutes.calc(d, o).total.path("total").asLong();
            payment.put("amount", total);
            payment.put("displayAmount", Data.dollars(total));
            payment.put("cardType", str(pending, "cardType") != null ? str(pending, "cardType") : AccountRoutes.brandOf(token));
            payment.put("lastFour", last4(token));
            payment.put("paymentDate", Data.nowUtc());
            ArrayNode payments = M.createArrayNode();
            payments.add(payment);
            OrderRoutes.complete(d, o, payments);
        }
        String status = str(o, "paymentStatus");
        if (status == null) throw ApiError.badRequest("PAYMENT_NOT_STARTED", "No payment was started for this order");
        return paymentResponse(d, o, status);
    }

    static ObjectNode paymentResponse(Data d, ObjectNode o, String status) {
        ObjectNode store = d.store(str(o, "locationId"));
        ObjectNode r = obj();
        r.put("orderStatus", status);
        r.put("orderId", str(o, "orderId"));
        r.put("orderNumber", str(o, "orderNumber"));
        r.put("externalOrderId", str(o, "orderNumber") == null ? null : "EXT-" + str(o, "orderNumber"));
        r.put("orderCreatedDate", str(o, "orderOpenDate"));
        r.put("orderFulfillTime", str(o, "orderFulfillTime"));
        r.put("locationName", store == null ? null : str(store, "title"));
        r.put("trackingUrl", "COMPLETED".equals(str(o, "state")) ? d.baseUrl + "/track/" + str(o, "orderId") : null);
        r.put("amountTendered", OrderRoutes.calc(d, o).total.path("total").asLong());
        r.putObject("attributes");
        return r;
    }

    // ---- gift card payments (prepared) --------------------------------------------------------

    static Object prepareGift(Req q, Data d, boolean addValue) {
        ObjectNode user = q.user();
        recaptcha(q, d, "addGiftCard");
        ObjectNode b = q.obj();
        long amount = AccountRoutes.checkGiftAmount(d, str(b, "amount"));
        if (addValue) AccountRoutes.reloadableCard(d, user, str(b, "cardIdentifier"));
        ObjectNode tx = obj();
        tx.put("incentivioTxId", d.nextId("gtx"));
        tx.put("userId", str(user, "userId"));
        tx.put("kind", addValue ? "ADD_VALUE" : "PURCHASE");
        tx.put("amount", amount);
        tx.put("status", "PAYMENT_PENDING");
        tx.set("request", b);
        d.list("giftCardTransactions").add(tx);
        ObjectNode r = obj();
        ObjectNode attrs = r.putObject("attributes");
        attrs.put("incentivioTxId", str(tx, "incentivioTxId"));
        attrs.put("clientSecret", "pi_" + d.randomHex(8) + "_secret_" + d.randomHex(8));
        attrs.put("amount", String.valueOf(amount));
        return r;
    }

    static Object giftStatus(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode tx = d.find("giftCardTransactions", "incentivioTxId", q.var("incentiviotxid"));
        if (tx == null || !str(user, "userId").equals(str(tx, "userId")))
            throw ApiError.notFound("TRANSACTION_NOT_FOUND", "Unknown gift card transaction");
        if ("PAYMENT_PENDING".equals(str(tx, "status"))) {
            JsonNode req = tx.get("request");
            String outcome = str(req, "paymentToken") == null ? "PAYMENT_SUCCESS" : gateway(str(req, "paymentToken"));
            if (outcome.equals("PAYMENT_3DS2_AUTHENTICATION_PENDING")) outcome = "PAYMENT_SUCCESS";
            if (outcome.equals("PAYMENT_SUCCESS")) {
                ObjectNode card = "ADD_VALUE".equals(str(tx, "kind"))
                        ? AccountRoutes.reloadableCard(d, user, str(req, "cardIdentifier"))
                        : AccountRoutes.newGiftCard(d, user, 0, str(req, "nickname"));
                card.put("balance", num(card, "balance", 0) + num(tx, "amount", 0));
                tx.put("cardIdentifier", str(card, "cardIdentifier"));
            }
            tx.put("status", outcome);
        }
        ObjectNode card = d.find("giftCards", "cardIdentifier", str(tx, "cardIdentifier"));
        ObjectNode r = card == null ? obj() : AccountRoutes.giftCardView(d, card);
        r.put("paymentStatus", str(tx, "status"));
        return r;
    }

    /** Moneris 3-D Secure enrolment check: cards whose token contains "3ds" are enrolled. */
    static Object secureStatus(Req q, Data d) {
        ObjectNode b = q.obj();
        String token = str(b, "paymentToken", "dataKey", "token");
        ObjectNode r = obj();
        boolean enrolled = token != null && token.toLowerCase().contains("3ds");
        r.put("enrolled", enrolled);
        r.put("status", enrolled ? "Y" : "N");
        r.put("statusCode", 200);
        return r;
    }
}
