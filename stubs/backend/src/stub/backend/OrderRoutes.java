/*
 * Stand-in for the app's backend server, for tests and local runs: orders (create, update, items,
 * totals, discounts and offers, copy, "I'm here", history and transactions). Totals are computed
 * from catalog prices, options, store tax rate, delivery charge, tip and applied offers.
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.backend.Data.M;
import static stub.backend.Data.num;
import static stub.backend.Data.obj;
import static stub.backend.Data.str;

final class OrderRoutes {
    static final String P = "/incentivio-mobile-api";
    /** Distributed-offer statuses in which the offer can still be used. */
    static final Set<String> USABLE = Set.of("NEW", "DISTRIBUTED", "READ", "SAVED", "DISTRIBUTED_SAVED");

    private OrderRoutes() {
    }

    static void register(Router r, Data d) {
        r.on("POST", P + "/orders", q -> createOrder(q, d));
        r.on("GET", P + "/orders/{order_id}", q -> orderView(d, order(q, d, false)));
        r.on("PATCH,PUT,POST", P + "/orders/{order_id}", q -> updateOrder(q, d));
        r.on("DELETE", P + "/orders/{order_id}", q -> deleteOrder(q, d));
        r.on("POST", P + "/orders/{order_id}/orderitems", q -> addItems(q, d));
        r.on("DELETE", P + "/orders/{order_id}/orderitems/{item_id}", q -> deleteItem(q, d));
        r.on("PUT,POST,PATCH", P + "/orders/{order_id}/updateorderitems", q -> updateItems(q, d));
        r.on("GET,POST", P + "/orders/{order_id}/calculatetotal", q -> calculateTotal(q, d));
        r.on("POST", P + "/orders/{order_id}/applydiscount", q -> applyDiscount(q, d));
        r.on("POST,DELETE,PUT", P + "/orders/{order_id}/removediscount", q -> removeDiscount(q, d));
        r.on("POST", P + "/orderoffers", q -> orderOffers(q, d));
        r.on("POST", P + "/orderoffers/applyofferonnextvisit", q -> applyNextVisit(q, d));
        r.on("GET,POST", P + "/orderoffers/disablenextvisitoffers", q -> disableNextVisit(q, d));
        r.on("GET,POST", P + "/orders/{order_id}/copy", q -> copyOrder(q, d));
        r.on("GET,POST", P + "/orders/{order_id}/reorder", q -> copyOrder(q, d));
        r.on("POST,PUT", P + "/orders/{order_id}/imhere", q -> imHere(q, d, q.var("order_id")));
        r.on("POST,PUT", P + "/imhere", q -> imHere(q, d, str(q.obj(), "orderId", "orderID")));
        r.on("GET", P + "/orders-history", q -> history(q, d));
        r.on("GET", P + "/transactions", q -> transactions(q, d));
        r.on("GET", "/track/{order_id}", q -> trackPage(q, d));
    }

    // ---- access -------------------------------------------------------------------------------

    /** The order of the path; a user's order needs that user's token, a guest order only its id. */
    static ObjectNode order(Req q, Data d, boolean mustBeOpen) {
        ObjectNode o = d.find("orders", "orderId", q.var("order_id"));
        if (o == null) throw ApiError.notFound("ORDER_NOT_FOUND", "Unknown order " + q.var("order_id"));
        String owner = str(o, "userId");
        if (owner != null) {
            String caller = q.userIdOpt();
            if (caller == null) throw q.bearer() != null ? ApiError.invalidToken() : ApiError.unauthorized();
            if (!owner.equals(caller)) throw ApiError.forbidden("This order belongs to another user");
        }
        if (mustBeOpen && !"OPEN".equals(str(o, "state")))
            throw ApiError.badRequest("ORDER_NOT_OPEN", "The order is already " + str(o, "state").toLowerCase());
        return o;
    }

    private static String callerOrGuest(Req q) {
        String id = q.userIdOpt();
        if (id == null && q.bearer() != null) throw ApiError.invalidToken();
        return id;
    }

    // ---- create / update ----------------------------------------------------------------------

    static Object createOrder(Req q, Data d) {
        ObjectNode b = q.obj();
        String userId = callerOrGuest(q);
        ObjectNode store = d.requireStore(str(b, "locationId", "storeId"));
        String type = str(b, "orderType");
        type = type == null ? "PICKUP" : type.toUpperCase();
        checkOrderType(store, type);
        ObjectNode o = obj();
        o.put("orderId", d.nextId("ord"));
        o.put("userId", userId);
        o.put("clientId", d.clientId());
        o.put("merchantId", str(store, "merchantId"));
        o.put("locationId", str(store, "storeId"));
        o.put("orderType", type);
        o.put("state", "OPEN");
        o.put("orderSource", "MOBILE");
        o.put("orderOpenDate", Data.nowUtc());
        o.put("requestedFulfillTime", str(b, "requestedFulfillTime"));
        o.put("orderNote", str(b, "orderNote"));
        o.put("presetOrderId", str(b, "presetOrderId"));
        o.put("restrictedOrder", Data.flag(b, "restrictedOrder"));
        o.put("gratuity", 0);
        o.putArray("lines");
        o.putArray("discounts");
        if (b.hasNonNull("delivery")) o.set("delivery", b.get("delivery"));
        o.set("customer", customer(d, userId, b.get("customer")));
        if ("DELIVERY".equals(type)) checkDeliverable(store, o.path("delivery").path("deliveryAddress"));
        String presetId = str(b, "presetOrderId");
        if (presetId != null) {
            ObjectNode preset = d.find("presetOrders", "presetOrderConfigId", presetId);
            if (preset == null || !type.equals(str(preset, "orderType"))
                    || !str(store, "storeId").equals(str(preset, "locationId")))
                throw ApiError.badRequest("PRESETORDER_CONFIG_MISMATCH", "The order does not match the easy order settings");
        }
        d.list("orders").add(o);
        return orderView(d, o);
    }

    /** The order's customer: the one given, completed from the signed-in user's account. */
    static ObjectNode customer(Data d, String userId, JsonNode given) {
        ObjectNode customer = given != null && given.isObject() ? (ObjectNode) given.deepCopy() : obj();
        ObjectNode user = d.user(userId);
        if (user != null) {
            customer.put("customerId", userId);
            if (str(customer, "firstName") == null) customer.put("firstName", str(user, "firstName"));
            if (str(customer, "lastName") == null) customer.put("lastName", str(user, "lastName"));
            if (str(customer, "email") == null) customer.put("email", str(user, "email"));
            if (str(customer, "phone") == null) customer.put("phone", str(user, "phoneNumber"));
        }
        return customer;
    }

    static void checkOrderType(ObjectNode store, String type) {
        boolean ok = switch (type) {
            case "PICKUP" -> store.path("pickupOrdersAccepted").asBoolean();
            case "DELIVERY" -> store.path("deliveryOrdersAccepted").asBoolean();
            case "CATERING" -> store.path("cateringEnabled").asBoolean();
            default -> false;
        };
        if (!ok) throw ApiError.badRequest("ORDER_TYPE_NOT_SUPPORTED", type + " orders are not accepted at " + str(store, "title"));
    }

    static void checkDeliverable(ObjectNode store, JsonNode address) {
        if (address == null || !address.hasNonNull("lat") || !address.hasNonNull("lon")) return;
        if (!StoreRoutes.withinRadius(store, address.path("lat").asDouble(), address.path("lon").asDouble()))
            throw ApiError.badRequest("ADDRESS_NOT_DELIVERABLE", "This address is outside the delivery area");
    }

    /**
     * Applies {orderUpdateItems:[{op, path, value}]} (the app sends REPLACE of fulfillTime, orderType
     * and deliveryInfo), or, for a body without them, the fields of an Order (checkout's PUT).
     */
    static Object updateOrder(Req q, Data d) {
        ObjectNode o = order(q, d, true);
        JsonNode b = q.json();
        if (b.isObject() && !b.hasNonNull("orderUpdateItems")) {
            ObjectNode updated = o.deepCopy();
            applyOrderBody(d, updated, b);
            o.removeAll();
            o.setAll(updated);
            return orderView(d, o);
        }
        JsonNode ops = b.isArray() ? b : b.path("orderUpdateItems");
        for (JsonNode op : ops) {
            String path = str(op, "path");
            if (path == null) throw ApiError.badRequest("INVALID_REQUEST", "An update needs a path");
            path = path.startsWith("/") ? path.substring(1) : path;
            boolean remove = "remove".equalsIgnoreCase(str(op, "op"));
            JsonNode value = op.get("value");
            if (value != null && value.isTextual() && value.asText().trim().startsWith("{")) {
                try {
                    value = M.readTree(value.asText());
                } catch (Exception e) {
                    throw ApiError.badRequest("INVALID_REQUEST", "Invalid JSON value for " + path);
                }
            }
            switch (path) {
                case "fulfillTime", "requestedFulfillTime" -> o.put("requestedFulfillTime", remove ? null : str(op, "value"));
                case "orderType" -> {
                    String type = value == null ? "" : value.asText().toUpperCase();
                    checkOrderType(d.requireStore(str(o, "locationId")), type);
                    o.put("orderType", type);
                }
                case "deliveryInfo", "delivery" -> {
                    if (remove || value == null || value.isNull()) o.remove("delivery");
                    else {
                        checkDeliverable(d.requireStore(str(o, "locationId")), value.path("deliveryAddress"));
                        o.set("delivery", value);
                    }
                }
                case "locationId" -> {
                    ObjectNode store = d.requireStore(value == null ? null : value.asText());
                    checkOrderType(store, str(o, "orderType"));
                    o.put("locationId", str(store, "storeId"));
                    o.put("merchantId", str(store, "merchantId"));
                }
                case "orderId", "userId", "state", "lines", "discounts", "payments", "orderNumber" ->
                        throw ApiError.badRequest("INVALID_REQUEST", path + " cannot be changed");
                default -> {
                    if (remove) o.remove(path);
                    else o.set(path, value);
                }
            }
        }
        return orderView(d, o);
    }

    /**
     * An Order body as the app's Order class writes it (every field, nulls included). Store, order
     * type, customer and notes change when given; requestedFulfillTime is always taken (null = as
     * soon as possible); delivery is replaced when given and dropped when the order is not a
     * delivery. The easy-order link (presetOrderId, isRestrictedOrder) stays as created; ids,
     * state, items, totals, discounts and payments are the server's and are not read.
     */
    static void applyOrderBody(Data d, ObjectNode o, JsonNode b) {
        String locationId = str(b, "locationId", "storeId");
        if (locationId != null && !locationId.equals(str(o, "locationId"))) {
            ObjectNode store = d.requireStore(locationId);
            o.put("locationId", str(store, "storeId"));
            o.put("merchantId", str(store, "merchantId"));
        }
        ObjectNode store = d.requireStore(str(o, "locationId"));
        String type = str(b, "orderType");
        type = type == null ? str(o, "orderType") : type.toUpperCase();
        checkOrderType(store, type);
        o.put("orderType", type);
        if (b.has("requestedFulfillTime")) o.put("requestedFulfillTime", str(b, "requestedFulfillTime"));
        if (b.hasNonNull("delivery")) {
            o.set("delivery", b.get("delivery"));
            if (str(b, "deliveryInstructions") == null) o.remove("deliveryInstructions");
        } else if (!"DELIVERY".equals(type)) {
            o.remove("delivery");
        }
        if ("DELIVERY".equals(type)) checkDeliverable(store, o.path("delivery").path("deliveryAddress"));
        if (str(b, "deliveryInstructions") != null) o.put("deliveryInstructions", str(b, "deliveryInstructions"));
        String note = str(b, "orderNote", "orderInstructions");
        if (note != null) o.put("orderNote", note);
        if (b.hasNonNull("customer")) o.set("customer", customer(d, str(o, "userId"), b.get("customer")));
    }

    static Object deleteOrder(Req q, Data d) {
        ObjectNode o = order(q, d, true);
        d.remove("orders", o);
        ObjectNode r = obj();
        r.put("statusCode", 200);
        r.put("orderId", str(o, "orderId"));
        return r;
    }

    // ---- items --------------------------------------------------------------------------------

    static Object addItems(Req q, Data d) {
        ObjectNode o = order(q, d, true);
        JsonNode b = q.json();
        List<JsonNode> reqs = new ArrayList<>();
        if (b.isArray()) b.forEach(reqs::add);
        else if (b.has("orderItems")) b.get("orderItems").forEach(reqs::add);
        else reqs.add(b);
        ObjectNode store = d.requireStore(str(o, "locationId"));
        List<ObjectNode> added = new ArrayList<>();
        for (JsonNode item : reqs) added.add(newLine(d, store, item, null));
        ((ArrayNode) o.get("lines")).addAll(added);
        return orderView(d, o);
    }

    static Object deleteItem(Req q, Data d) {
        ObjectNode o = order(q, d, true);
        ArrayNode lines = (ArrayNode) o.get("lines");
        for (int i = 0; i < lines.size(); i++)
            if (q.var("item_id").equals(str(lines.get(i), "orderItemId"))) {
                lines.remove(i);
                return orderView(d, o);
            }
        throw ApiError.notFound("ORDER_ITEM_NOT_FOUND", "No item " + q.var("item_id") + " in this order");
    }

    static Object updateItems(Req q, Data d) {
        ObjectNode o = order(q, d, true);
        JsonNode b = q.json();
        JsonNode items = b.isArray() ? b : b.path("orderItems");
        ObjectNode store = d.requireStore(str(o, "locationId"));
        ArrayNode lines = o.get("lines").deepCopy();
        for (JsonNode u : items) {
            String id = str(u, "orderItemId");
            int idx = -1;
            for (int i = 0; i < lines.size(); i++) if (lines.get(i).path("orderItemId").asText().equals(id)) idx = i;
            if (idx < 0) throw ApiError.notFound("ORDER_ITEM_NOT_FOUND", "No item " + id + " in this order");
            if (u.has("quantity") && num(u, "quantity", 1) == 0) {
                lines.remove(idx);
                continue;
            }
            ObjectNode merged = (ObjectNode) lines.get(idx).deepCopy();
            u.fields().forEachRemaining(e -> {
                if (!e.getValue().isNull()) merged.set(e.getKey(), e.getValue());
            });
            lines.set(idx, newLine(d, store, merged, id));
        }
        o.set("lines", lines);
        return orderView(d, o);
    }

    /**
     * Validates an item request against the catalog and the store and turns it into an order line.
     * An unknown item or option answers NOT_FOUND and an option the store is out of, the
     * MODIFIER_OUT_OF_STOCK the app checks for on a failed add.
     */
    static ObjectNode newLine(Data d, ObjectNode store, JsonNode req, String orderItemId) {
        String itemId = str(req, "itemId");
        Data.ItemRef ref = d.findItem(itemId);
        if (ref == null) throw ApiError.notFound("NOT_FOUND", "Unknown item " + itemId);
        if (outOfStock(store, itemId)) throw ApiError.badRequest("ITEM_OUT_OF_STOCK", Data.title(ref.item()) + " is out of stock");
        long qty = num(req, "quantity", 1);
        long max = num(ref.item(), "maxQuantity", 99);
        if (qty < 1 || qty > max) throw ApiError.badRequest("INVALID_QUANTITY", "Quantity must be between 1 and " + max);
        ObjectNode line = obj();
        line.put("orderItemId", orderItemId != null ? orderItemId : d.nextId("oi"));
        line.put("itemId", itemId);
        line.put("catalogId", ref.catalogId());
        line.put("groupId", ref.groupId());
        line.put("quantity", qty);
        line.put("itemInstructions", str(req, "itemInstructions", "instructions"));
        if (req.hasNonNull("additionalAttributes")) line.set("additionalAttributes", req.get("additionalAttributes"));
        line.set("options", options(d, store, ref.item(), req.path("options")));
        return line;
    }

    static boolean outOfStock(ObjectNode store, String itemId) {
        for (JsonNode oos : store.path("outOfStockItemIds")) if (oos.asText().equals(itemId)) return true;
        return false;
    }

    private static ArrayNode options(Data d, ObjectNode store, JsonNode parent, JsonNode requested) {
        ArrayNode out = M.createArrayNode();
        Map<String, Integer> perGroup = new LinkedHashMap<>();
        for (JsonNode opt : requested) {
            String id = str(opt, "itemId");
            Data.OptRef ref = d.findOption(parent, id);
            if (ref == null) throw ApiError.notFound("NOT_FOUND", "Unknown option " + id);
            if (outOfStock(store, id))
                throw ApiError.badRequest("MODIFIER_OUT_OF_STOCK", Data.title(ref.option()) + " is out of stock");
            perGroup.merge(ref.groupId(), 1, Integer::sum);
            ObjectNode o = obj();
            o.put("itemId", id);
            o.put("groupId", ref.groupId());
            o.put("quantity", Math.max(1, num(opt, "quantity", 1)));
            o.set("options", options(d, store, ref.option(), opt.path("options")));
            out.add(o);
        }
        perGroup.forEach((groupId, n) -> {
            long max = maxSelections(parent.path("optionGroups"), groupId);
            if (max > 0 && n > max) throw ApiError.badRequest("TOO_MANY_OPTIONS", "At most " + max + " choices are allowed in " + groupId);
        });
        return out;
    }

    private static long maxSelections(JsonNode groups, String groupId) {
        for (JsonNode g : groups) if (groupId != null && groupId.equals(str(g, "groupId"))) return num(g, "maxItemSelections", 0);
        return 0;
    }

    /** Price of the order, or with an item request in the body, of that one item as it would be added. */
    static Object calculateTotal(Req q, Data d) {
        ObjectNode o = order(q, d, false);
        JsonNode b = q.json();
        if (b.hasNonNull("itemId")) {
            ObjectNode store = d.requireStore(str(o, "locationId"));
            ObjectNode probe = obj();
            probe.put("locationId", str(o, "locationId"));
            probe.put("orderType", str(o, "orderType"));
            probe.putArray("lines").add(newLine(d, store, b, "preview"));
            probe.putArray("discounts");
            return calc(d, probe).total;
        }
        return calc(d, o).total;
    }

    // ---- totals -------------------------------------------------------------------------------

    static final class Calc {
        final ArrayNode items = M.createArrayNode();
        final ArrayNode discounts = M.createArrayNode();
        final ArrayNode charges = M.createArrayNode();
        final ObjectNode counts = obj();
        long pre, discount, optionsTotal, tax, chargeTotal, gratuity;
        ObjectNode total;
    }

    static Calc calc(Data d, ObjectNode order) {
        Calc c = new Calc();
        ObjectNode store = d.store(str(order, "locationId"));
        Map<String, Long> unitPrice = new LinkedHashMap<>();
        for (JsonNode line : order.path("lines")) {
            long[] sums = new long[2];
            ObjectNode v = lineView(d, line, sums);
            c.items.add(v);
            c.pre += sums[0];
            c.optionsTotal += sums[1];
            unitPrice.putIfAbsent(str(line, "itemId"), v.path("unitPrice").asLong());
            c.counts.put(str(line, "itemId"), c.counts.path(str(line, "itemId")).asLong() + num(line, "quantity", 1));
        }
        for (JsonNode applied : order.path("discounts")) {
            ObjectNode offer = d.find("offers", "offerId", str(applied, "offerId"));
            if (offer == null) continue;
            long value = Math.min(offerValue(offer, applied, c.pre, unitPrice), c.pre - c.discount);
            c.discount += value;
            ObjectNode disc = obj();
            disc.put("discountId", str(applied, "distributedOfferId"));
            disc.put("distributedOfferId", str(applied, "distributedOfferId"));
            disc.put("offerId", str(offer, "offerId"));
            disc.put("description", str(offer, "title"));
            disc.put("title", str(offer, "title"));
            disc.put("discountType", str(offer, "rewardType"));
            disc.put("appliedDiscount", value);
            disc.put("displayAppliedDiscount", Data.dollars(value));
            if (applied.has("points")) disc.put("points", applied.get("points").asLong());
            c.discounts.add(disc);
            if ("FREE_ITEM".equals(str(offer, "rewardType")))
                for (JsonNode item : c.items)
                    if (item.path("itemId").asText().equals(str(offer, "itemId"))) {
                        ((ArrayNode) item.get("itemDiscounts")).add(disc.deepCopy());
                        break;
                    }
        }
        long subtotal = c.pre - c.discount;
        double rate = store == null ? 0 : store.path("taxRate").asDouble();
        c.tax = Math.round(subtotal * rate);
        if ("DELIVERY".equals(str(order, "orderType")) && store != null && num(store, "deliveryFee", 0) > 0) {
            long fee = num(store, "deliveryFee", 0);
            ObjectNode ch = obj();
            ch.put("chargeId", "delivery-fee");
            ch.put("chargeName", "Delivery fee");
            ch.put("chargeDescription", "Delivery fee");
            ch.put("taxable", false);
            ch.put("gratuity", false);
            ch.put("delivery", true);
            ch.put("chargeApplied", fee);
            ch.put("appliedCharge", fee);
            ch.put("displayChargeApplied", Data.dollars(fee));
            c.charges.add(ch);
            c.chargeTotal += fee;
        }
        c.gratuity = num(order, "gratuity", 0);
        ArrayNode taxes = M.createArrayNode();
        if (rate > 0) {
            ObjectNode t = obj();
            t.put("taxId", "sales-tax");
            t.put("taxDescription", "Sales tax");
            t.put("taxRate", rate);
            t.put("taxAmountApplied", c.tax);
            t.put("displayTaxAmountApplied", Data.dollars(c.tax));
            taxes.add(t);
        }
        c.total = totalNode(c.pre, c.discount, c.optionsTotal, c.tax, taxes, c.charges, c.chargeTotal, c.gratuity);
        return c;
    }

    /** How much an applied offer takes off, given the pre-discount subtotal and the unit prices in the order. */
    static long offerValue(ObjectNode offer, JsonNode applied, long pre, Map<String, Long> unitPrice) {
        return switch (String.valueOf(str(offer, "rewardType"))) {
            case "AMOUNT_OFF" -> pre >= num(offer, "minimumSubtotal", 0) ? num(offer, "discountAmount", 0) : 0;
            case "PERCENT_OFF" -> pre >= num(offer, "minimumSubtotal", 0) ? pre * num(offer, "percentOff", 0) / 100 : 0;
            case "FREE_ITEM" -> unitPrice.getOrDefault(str(offer, "itemId"), 0L);
            case "POINTS" -> {
                long cost = Math.max(1, num(offer, "pointsCost", 1));
                yield num(applied, "points", cost) / cost * num(offer, "discountAmount", 0);
            }
            default -> 0;
        };
    }

    static ObjectNode totalNode(long pre, long discount, long options, long tax, ArrayNode taxes, ArrayNode charges, long chargeTotal, long gratuity) {
        long subtotal = pre - discount;
        long total = subtotal + tax + chargeTotal + gratuity;
        ObjectNode t = obj();
        t.put("preDiscountSubtotal", pre);
        t.put("totalDiscountApplied", discount);
        t.put("appliedDiscount", discount);
        t.put("dicountTotal", discount);
        t.put("optionsTotal", options);
        t.put("subtotal", subtotal);
        t.put("subTotal", subtotal);
        t.put("tax", tax);
        t.put("gratuity", gratuity);
        t.put("total", total);
        t.put("displayPreDiscountSubtotal", Data.dollars(pre));
        t.put("displayTotalDiscountApplied", Data.dollars(discount));
        t.put("displayAppliedDiscount", Data.dollars(discount));
        t.put("displaySubtotal", Data.dollars(subtotal));
        t.put("displayTax", Data.dollars(tax));
        t.put("displayGratuity", Data.dollars(gratuity));
        t.put("displayTotal", Data.dollars(total));
        ObjectNode ts = t.putObject("taxSummary");
        ts.set("taxes", taxes == null ? M.createArrayNode() : taxes);
        ts.put("totalTaxes", tax);
        ts.put("displayTotalTaxes", Data.dollars(tax));
        ObjectNode cs = t.putObject("chargeSummary");
        cs.set("charges", charges == null ? M.createArrayNode() : charges);
        cs.put("totalCharges", chargeTotal);
        cs.put("displayTotalCharges", Data.dollars(chargeTotal));
        t.putObject("additionalAttributes");
        return t;
    }

    /** OrderItem view of a line; sums[0] = line total before discounts, sums[1] = options part of it. */
    static ObjectNode lineView(Data d, JsonNode line, long[] sums) {
        Data.ItemRef ref = d.findItem(str(line, "itemId"));
        JsonNode item = ref == null ? obj() : ref.item();
        long qty = num(line, "quantity", 1);
        long base = num(item, "price", 0);
        ArrayNode subs = M.createArrayNode();
        long perUnitOptions = 0;
        int i = 0;
        for (JsonNode opt : line.path("options")) {
            long[] cost = new long[1];
            subs.add(subView(d, item, opt, str(line, "orderItemId") + "-" + (++i), qty, cost));
            perUnitOptions += cost[0];
        }
        long pre = (base + perUnitOptions) * qty;
        sums[0] = pre;
        sums[1] = perUnitOptions * qty;
        String title = Data.title(item);
        ObjectNode v = obj();
        v.put("orderItemId", str(line, "orderItemId"));
        v.put("itemId", str(line, "itemId"));
        v.put("itemName", title);
        v.put("displayInfoTitle", title);
        v.put("displayName", title);
        JsonNode di = item.path("displayInfo");
        v.set("displayInfo", di.isArray() && di.size() > 0 ? di.get(0).deepCopy() : obj());
        v.put("itemType", "ITEM");
        v.put("sku", str(item, "sku"));
        v.put("upc", str(item, "upc"));
        v.put("brandId", str(item, "brandId"));
        v.put("catalogId", str(line, "catalogId"));
        v.put("groupId", str(line, "groupId"));
        v.put("categoryId", str(line, "groupId"));
        ObjectNode group = v.putObject("group");
        group.put("groupId", str(line, "groupId"));
        String groupTitle = groupTitle(d, str(line, "groupId"));
        group.put("groupName", groupTitle);
        group.put("groupDisplayName", groupTitle);
        v.put("quantity", qty);
        v.put("unitPrice", base);
        v.put("total", pre);
        v.put("itemInstructions", str(line, "itemInstructions"));
        v.put("instructions", str(line, "itemInstructions"));
        if (line.has("additionalAttributes")) v.set("additionalAttributes", line.get("additionalAttributes"));
        v.set("options", subs);
        v.putArray("itemDiscounts");
        v.set("itemTotal", totalNode(pre, 0, sums[1], 0, null, null, 0, 0));
        return v;
    }

    private static ObjectNode subView(Data d, JsonNode parentItem, JsonNode opt, String id, long parentQty, long[] perUnitCost) {
        Data.OptRef ref = d.findOption(parentItem, str(opt, "itemId"));
        JsonNode option = ref == null ? obj() : ref.option();
        long price = num(option, "price", 0);
        long qty = num(opt, "quantity", 1);
        ArrayNode subs = M.createArrayNode();
        long nested = 0;
        int i = 0;
        for (JsonNode n : opt.path("options")) {
            long[] cost = new long[1];
            subs.add(subView(d, option, n, id + "-" + (++i), parentQty, cost));
            nested += cost[0];
        }
        long perUnit = price * qty + nested;
        perUnitCost[0] = perUnit;
        String title = Data.title(option);
        ObjectNode v = obj();
        v.put("orderItemId", id);
        v.put("itemId", str(opt, "itemId"));
        v.put("itemName", title);
        v.put("displayInfoTitle", title);
        v.put("displayName", title);
        v.put("quantity", qty);
        v.put("unitPrice", price);
        v.put("total", perUnit * parentQty);
        v.put("groupId", ref == null ? null : ref.groupId());
        ObjectNode group = v.putObject("group");
        group.put("groupId", ref == null ? null : ref.groupId());
        group.put("groupName", ref == null ? null : ref.groupTitle());
        group.put("groupDisplayName", ref == null ? null : ref.groupTitle());
        v.set("options", subs);
        v.putArray("itemDiscounts");
        v.set("itemTotal", totalNode(perUnit * parentQty, 0, nested * parentQty, 0, null, null, 0, 0));
        return v;
    }

    private static String groupTitle(Data d, String groupId) {
        JsonNode g = StoreRoutes.findGroup(d, groupId);
        return g == null ? null : Data.title(g);
    }

    // ---- views --------------------------------------------------------------------------------

    /** Order as the app's Order / CreateOrderResponse / AddOrderItemResponse read it, with Transaction aliases. */
    static ObjectNode orderView(Data d, ObjectNode o) {
        Calc c = calc(d, o);
        ObjectNode store = d.store(str(o, "locationId"));
        String state = str(o, "state");
        boolean open = "OPEN".equals(state);
        ObjectNode v = obj();
        v.put("orderId", str(o, "orderId"));
        v.put("orderNumber", str(o, "orderNumber"));
        v.put("orderType", str(o, "orderType"));
        v.put("locationId", str(o, "locationId"));
        v.put("locationName", store == null ? null : str(store, "title"));
        v.put("merchantId", str(o, "merchantId"));
        v.put("clientId", d.clientId());
        if (open) v.put("status", "OPEN");
        v.put("orderState", state);
        v.set("orderItems", c.items);
        v.set("orderTotal", c.total);
        v.set("orderDiscounts", c.discounts);
        v.set("itemsCountDetails", c.counts);
        v.put("requestedFulfillTime", str(o, "requestedFulfillTime"));
        v.put("orderFulfillTime", str(o, "orderFulfillTime"));
        v.put("orderOpenDate", str(o, "orderOpenDate"));
        v.put("closedTime", str(o, "closedTime"));
        v.put("txZoneId", store == null ? "UTC" : str(store, "timeZone"));
        v.put("orderSource", str(o, "orderSource"));
        v.put("trackingUrl", open ? null : d.baseUrl + "/track/" + str(o, "orderId"));
        v.put("displayImHereButton", imHereEligible(o));
        v.put("paymentStatus", str(o, "paymentStatus"));
        v.set("customer", o.path("customer").isMissingNode() ? null : o.get("customer"));
        v.set("delivery", o.get("delivery"));
        v.put("deliveryInstructions", str(o, "deliveryInstructions") != null ? str(o, "deliveryInstructions")
                : str(o.path("delivery"), "deliveryInstructions"));
        v.put("orderInstructions", str(o, "orderNote"));
        v.put("orderNote", str(o, "orderNote"));
        v.put("presetOrderId", str(o, "presetOrderId"));
        Data.putFlag(v, "restrictedOrder", o.path("restrictedOrder").asBoolean());
        v.put("tableNumber", str(o, "tableNumber"));
        JsonNode info = o.path("orderOptionInfo");
        String optionName = joined(info.path("optionName"));
        v.put("orderOptionName", optionName != null ? optionName : dining(o));
        v.put("orderOptionInformation", joined(info.path("information")));
        v.put("orderOptionInstructions", joined(info.path("optionTitle")));
        v.put("orderOptionUserResponse", joined(info.path("userResponse")));
        ObjectNode check = obj();
        check.put("checkStatus", open ? "OPEN" : "CLOSED");
        check.put("displayNumber", str(o, "orderNumber"));
        check.set("orderItems", c.items);
        check.set("total", c.total);
        check.set("customer", o.get("customer"));
        check.set("appliedCharges", c.charges);
        check.set("payments", o.has("payments") ? o.get("payments") : M.createArrayNode());
        v.putArray("checks").add(check);
        v.put("checkStatus", open ? "OPEN" : "CLOSED");
        // Transaction spellings of the same facts
        v.put("id", str(o, "orderId"));
        v.put("storeId", str(o, "locationId"));
        v.put("storeName", store == null ? null : str(store, "title"));
        v.put("source", "POS".equals(str(o, "orderSource")) ? "in store" : str(o, "orderSource"));
        v.put("diningOption", dining(o));
        v.put("openedDate", str(o, "orderOpenDate"));
        v.put("fullFilDate", str(o, "orderFulfillTime"));
        return v;
    }

    private static String dining(ObjectNode o) {
        return switch (String.valueOf(str(o, "orderType"))) {
            case "DELIVERY" -> "Delivery";
            case "CATERING" -> "Catering";
            case "IN_STORE" -> "In Store";
            default -> "Pickup";
        };
    }

    private static String joined(JsonNode n) {
        if (n == null || n.isMissingNode() || n.isNull()) return null;
        if (!n.isArray()) return n.isValueNode() ? n.asText() : n.toString();
        List<String> parts = new ArrayList<>();
        n.forEach(x -> parts.add(x.asText()));
        return parts.isEmpty() ? null : String.join(", ", parts);
    }

    static boolean imHereEligible(ObjectNode o) {
        if (!"COMPLETED".equals(str(o, "state")) || !"PICKUP".equals(str(o, "orderType")) || o.path("imHere").asBoolean())
            return false;
        String closed = str(o, "closedTime");
        return closed != null && LocalDateTime.parse(closed, Data.TS).isAfter(LocalDateTime.now(java.time.ZoneOffset.UTC).minusHours(24));
    }

    // ---- offers on orders ---------------------------------------------------------------------

    /** Usable offers of the user; loyalty (points) offers are handed out to every member on first look. */
    static List<ObjectNode> usableOffers(Data d, String userId) {
        ensureLoyaltyOffers(d, userId);
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode dist : d.all("distributedOffers", "userId", userId)) {
            ObjectNode offer = d.find("offers", "offerId", str(dist, "offerId"));
            if (offer == null || !USABLE.contains(str(dist, "status"))) continue;
            String end = str(offer, "redemptionEndDate");
            if (end != null && LocalDateTime.parse(end, Data.TS).isBefore(LocalDateTime.now(java.time.ZoneOffset.UTC))) continue;
            out.add(dist);
        }
        return out;
    }

    static void ensureLoyaltyOffers(Data d, String userId) {
        for (JsonNode offer : d.list("offers")) {
            if (!offer.path("loyaltyOffer").asBoolean()) continue;
            boolean held = false;
            for (ObjectNode dist : d.all("distributedOffers", "userId", userId))
                if (str(offer, "offerId").equals(str(dist, "offerId")) && USABLE.contains(str(dist, "status"))) held = true;
            if (!held) distribute(d, userId, str(offer, "offerId"));
        }
    }

    static ObjectNode distribute(Data d, String userId, String offerId) {
        ObjectNode dist = obj();
        dist.put("distributedOfferId", d.nextId("do"));
        dist.put("offerId", offerId);
        dist.put("userId", userId);
        dist.put("status", "DISTRIBUTED");
        dist.put("distributedDate", Data.nowUtc());
        dist.put("updatedDate", Data.nowUtc());
        d.list("distributedOffers").add(dist);
        return dist;
    }

    /** Why an offer cannot be used on this order (null when it can); itemRequired tells that an item is missing. */
    static String notApplicable(Data d, ObjectNode offer, ObjectNode order, ObjectNode user, boolean[] itemRequired) {
        long points = user.path("loyalty").path("confirmedPoints").asLong();
        if (num(offer, "pointsCost", 0) > points) return "Not enough points for this reward";
        if (order == null) {
            if ("FREE_ITEM".equals(str(offer, "rewardType"))) itemRequired[0] = true;
            return null;
        }
        Calc c = calc(d, order);
        if ("FREE_ITEM".equals(str(offer, "rewardType")) && !c.counts.has(str(offer, "itemId"))) {
            itemRequired[0] = true;
            return "Add the reward item to your order first";
        }
        if (c.pre < num(offer, "minimumSubtotal", 0))
            return "The order subtotal must be at least $" + String.format("%.2f", Data.dollars(num(offer, "minimumSubtotal", 0)));
        return null;
    }

    static ObjectNode orderOfferView(ObjectNode dist, ObjectNode offer, ObjectNode user) {
        ObjectNode v = obj();
        long points = user.path("loyalty").path("confirmedPoints").asLong();
        v.put("offerId", str(offer, "offerId"));
        v.put("distributedOfferId", str(dist, "distributedOfferId"));
        v.put("title", str(offer, "title"));
        v.put("shortDescription", str(offer, "shortDescription"));
        v.put("longDescription", str(offer, "longDescription"));
        v.put("smallImage", str(offer, "smallImage"));
        v.put("mediumImage", str(offer, "mediumImage"));
        v.put("offerCode", str(offer, "offerCode"));
        v.put("rewardType", str(offer, "rewardType"));
        v.put("discountAmount", num(offer, "discountAmount", 0));
        v.put("percentOff", num(offer, "percentOff", 0));
        v.put("minimumSubtotal", num(offer, "minimumSubtotal", 0));
        v.put("pointsCost", num(offer, "pointsCost", 0));
        v.put("availablePoints", points);
        v.put("availableBalance", num(offer, "pointsCost", 0) > 0
                ? Data.dollars(points / num(offer, "pointsCost", 1) * num(offer, "discountAmount", 0)) : 0);
        Data.putFlag(v, "variableAmount", offer.path("variableAmount").asBoolean());
        Data.putFlag(v, "variablePoints", offer.path("variablePoints").asBoolean());
        v.put("redemptionEndDate", str(offer, "redemptionEndDate"));
        v.put("status", str(dist, "status"));
        return v;
    }

    /** Offers of the signed-in user checked against the user's open order (the newest one), if any. */
    static Object orderOffers(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode b = q.obj();
        ObjectNode order = null;
        String orderId = str(b, "orderId");
        for (ObjectNode o : d.all("orders", "userId", str(user, "userId")))
            if ("OPEN".equals(str(o, "state")) && (orderId == null || orderId.equals(str(o, "orderId")))) order = o;
        ObjectNode r = obj();
        ArrayNode applicable = r.putArray("applicableOffers");
        ArrayNode itemRequired = r.putArray("itemRequiredOffers");
        for (ObjectNode dist : usableOffers(d, str(user, "userId"))) {
            ObjectNode offer = d.find("offers", "offerId", str(dist, "offerId"));
            boolean[] needsItem = new boolean[1];
            String why = notApplicable(d, offer, order, user, needsItem);
            if (why == null && !needsItem[0]) applicable.add(orderOfferView(dist, offer, user));
            else if (needsItem[0] && num(offer, "pointsCost", 0) <= user.path("loyalty").path("confirmedPoints").asLong())
                itemRequired.add(orderOfferView(dist, offer, user));
        }
        if (order != null) r.put("orderId", str(order, "orderId"));
        return r;
    }

    static ObjectNode ownedOffer(Data d, ObjectNode user, String distributedOfferId) {
        ObjectNode dist = d.find("distributedOffers", "distributedOfferId", distributedOfferId);
        if (dist == null || !str(user, "userId").equals(str(dist, "userId")))
            throw ApiError.notFound("OFFER_NOT_FOUND", "Unknown offer " + distributedOfferId);
        if (!USABLE.contains(str(dist, "status")))
            throw ApiError.badRequest("OFFER_NOT_AVAILABLE", "This offer can no longer be used");
        return dist;
    }

    static Object applyDiscount(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode o = order(q, d, true);
        ObjectNode b = q.obj();
        ObjectNode dist = ownedOffer(d, user, str(b, "distributedOfferId"));
        ObjectNode offer = d.find("offers", "offerId", str(dist, "offerId"));
        String why = notApplicable(d, offer, o, user, new boolean[1]);
        if (why != null) throw ApiError.badRequest("OFFER_NOT_APPLICABLE", why);
        ObjectNode applied = obj();
        applied.put("distributedOfferId", str(dist, "distributedOfferId"));
        applied.put("offerId", str(offer, "offerId"));
        if ("POINTS".equals(str(offer, "rewardType"))) {
            long cost = Math.max(1, num(offer, "pointsCost", 1));
            long available = user.path("loyalty").path("confirmedPoints").asLong();
            long wanted = num(b, "points", num(b, "redeemPoints", cost));
            if (b.hasNonNull("amount") && !b.hasNonNull("points"))
                wanted = Math.round(b.get("amount").asDouble() * 1000 / Math.max(1, num(offer, "discountAmount", 1))) * cost;
            long points = Math.min(wanted, available) / cost * cost;
            if (points < cost) throw ApiError.badRequest("OFFER_NOT_APPLICABLE", "Not enough points for this reward");
            applied.put("points", points);
        }
        ArrayNode discounts = M.createArrayNode();
        discounts.add(applied);
        o.set("discounts", discounts);
        ObjectNode v = orderView(d, o);
        v.put("distributedOfferId", str(dist, "distributedOfferId"));
        v.put("appliedDiscount", v.path("orderTotal").path("appliedDiscount").asLong());
        v.put("statusCode", 200);
        return v;
    }

    static Object removeDiscount(Req q, Data d) {
        ObjectNode o = order(q, d, true);
        String id = str(q.json(), "distributedOfferId");
        ArrayNode discounts = (ArrayNode) o.get("discounts");
        for (int i = discounts.size() - 1; i >= 0; i--)
            if (id == null || id.equals(str(discounts.get(i), "distributedOfferId"))) discounts.remove(i);
        return orderView(d, o);
    }

    static Object applyNextVisit(Req q, Data d) {
        ObjectNode user = q.user();
        ObjectNode dist = ownedOffer(d, user, str(q.obj(), "distributedOfferId"));
        ObjectNode offer = d.find("offers", "offerId", str(dist, "offerId"));
        String why = notApplicable(d, offer, null, user, new boolean[1]);
        if (why != null) throw ApiError.badRequest("OFFER_NOT_APPLICABLE", why);
        user.put("nextVisitOffer", str(dist, "distributedOfferId"));
        ObjectNode r = obj();
        r.put("statusCode", 200);
        r.put("distributedOfferId", str(dist, "distributedOfferId"));
        r.put("offerId", str(offer, "offerId"));
        r.put("title", str(offer, "title"));
        return r;
    }

    static Object disableNextVisit(Req q, Data d) {
        ObjectNode user = q.user();
        user.remove("nextVisitOffer");
        ObjectNode r = obj();
        r.put("statusCode", 200);
        return r;
    }

    // ---- completed orders ---------------------------------------------------------------------

    /** Closes a paid order: number, times, payments, offers redeemed, points earned. */
    static void complete(Data d, ObjectNode o, ArrayNode payments) {
        Calc c = calc(d, o);
        ObjectNode store = d.store(str(o, "locationId"));
        o.put("state", "COMPLETED");
        o.put("orderNumber", String.valueOf(d.nextNumber()));
        o.put("closedTime", Data.nowUtc());
        String requested = str(o, "requestedFulfillTime");
        long processing = store == null ? 0 : num(store, "DELIVERY".equals(str(o, "orderType")) ? "deliveryProcessingTime" : "pickupProcessingTime", 0);
        o.put("orderFulfillTime", requested != null ? requested
                : LocalDateTime.now(Data.zoneOf(store == null ? null : str(store, "timeZone"))).plusMinutes(processing).format(Data.TS));
        o.set("payments", payments);
        o.put("paymentStatus", "ORDER_SUCCESS");
        o.remove("pendingPayment");
        ObjectNode user = d.user(str(o, "userId"));
        for (JsonNode applied : o.path("discounts")) {
            ObjectNode dist = d.find("distributedOffers", "distributedOfferId", str(applied, "distributedOfferId"));
            ObjectNode offer = d.find("offers", "offerId", str(applied, "offerId"));
            if (dist != null) {
                String was = str(dist, "status");
                dist.put("status", was != null && was.contains("SAVED") ? "SAVED_USER_REDEEMED" : "USER_REDEEMED");
                dist.put("updatedDate", Data.nowUtc());
            }
            long cost = applied.has("points") ? applied.get("points").asLong() : num(offer, "pointsCost", 0);
            if (user != null && cost > 0)
                AccountRoutes.addPoints(d, user, -cost, "REDEEMED", "Reward: " + str(offer, "title"), str(o, "orderId"));
        }
        if (user != null) {
            long earned = (c.pre - c.discount) / 1000 * d.client().path("pointsPerDollar").asLong(0);
            if (earned > 0) AccountRoutes.addPoints(d, user, earned, "EARNED", "Order #" + str(o, "orderNumber"), str(o, "orderId"));
        }
    }

    static Object copyOrder(Req q, Data d) {
        String userId = q.userId();
        ObjectNode src = d.find("orders", "orderId", q.var("order_id"));
        if (src == null) src = d.find("transactions", "orderId", q.var("order_id"));
        if (src == null || !userId.equals(str(src, "userId")))
            throw ApiError.notFound("ORDER_NOT_FOUND", "Unknown order " + q.var("order_id"));
        ObjectNode store = d.requireStore(str(src, "locationId"));
        String type = str(src, "orderType");
        if (type == null || "IN_STORE".equals(type)) type = "PICKUP";
        ObjectNode o = obj();
        o.put("orderId", d.nextId("ord"));
        o.put("userId", userId);
        o.put("clientId", d.clientId());
        o.put("merchantId", str(store, "merchantId"));
        o.put("locationId", str(store, "storeId"));
        o.put("orderType", type);
        o.put("state", "OPEN");
        o.put("orderSource", "MOBILE");
        o.put("orderOpenDate", Data.nowUtc());
        o.put("gratuity", 0);
        o.put("copiedFrom", str(src, "orderId"));
        o.set("customer", src.get("customer"));
        o.set("delivery", src.get("delivery"));
        ArrayNode lines = o.putArray("lines");
        for (JsonNode line : src.path("lines")) {
            try {
                lines.add(newLine(d, store, line, null));
            } catch (ApiError skipped) {
                // items no longer sold or out of stock are left out of the copy
            }
        }
        if (lines.isEmpty()) throw ApiError.notFound("NOT_FOUND", "None of the items of that order can be ordered now");
        o.putArray("discounts");
        d.list("orders").add(o);
        return orderView(d, o);
    }

    static Object imHere(Req q, Data d, String orderId) {
        String userId = q.userId();
        ObjectNode o = d.find("orders", "orderId", orderId);
        if (o == null || !userId.equals(str(o, "userId"))) throw ApiError.notFound("ORDER_NOT_FOUND", "Unknown order " + orderId);
        if (!imHereEligible(o)) throw ApiError.badRequest("IM_HERE_NOT_ALLOWED", "This order cannot be marked as arrived");
        o.put("imHere", true);
        o.put("imHereTime", Data.nowUtc());
        ObjectNode r = obj();
        r.put("message", "Thanks! We let the shop know you are here for order #" + str(o, "orderNumber") + ".");
        r.put("statusCode", 200);
        return r;
    }

    static Object history(Req q, Data d) {
        String userId = q.userId();
        boolean imHereOnly = q.qb("imhereeligible");
        List<ObjectNode> orders = new ArrayList<>();
        for (ObjectNode o : d.all("orders", "userId", userId))
            if ("COMPLETED".equals(str(o, "state")) && (!imHereOnly || imHereEligible(o))) orders.add(o);
        orders.sort(Comparator.comparing((ObjectNode o) -> str(o, "closedTime")).reversed());
        int count = q.qi("count", 0), page = q.qi("page", 0);
        ObjectNode r = obj();
        ArrayNode list = r.putArray("orders");
        for (ObjectNode o : Data.page(orders, count, page)) list.add(orderView(d, o));
        r.set("paging", Data.paging(count, page, orders.size()));
        return r;
    }

    static Object transactions(Req q, Data d) {
        String userId = q.userId();
        List<ObjectNode> all = new ArrayList<>(d.all("transactions", "userId", userId));
        for (ObjectNode o : d.all("orders", "userId", userId)) if ("COMPLETED".equals(str(o, "state"))) all.add(o);
        all.sort(Comparator.comparing((ObjectNode o) -> String.valueOf(str(o, "closedTime"))).reversed());
        int count = q.qi("count", 0), page = q.qi("page", 0);
        ObjectNode r = obj();
        ArrayNode list = r.putArray("transactions");
        for (ObjectNode o : Data.page(all, count, page)) {
            if (!o.has("state")) o.put("state", "COMPLETED");
            list.add(orderView(d, o));
        }
        r.set("paging", Data.paging(count, page, all.size()));
        return r;
    }

    static Object trackPage(Req q, Data d) {
        ObjectNode o = d.find("orders", "orderId", q.var("order_id"));
        if (o == null) throw ApiError.notFound("ORDER_NOT_FOUND", "Unknown order");
        return Reply.html("<html><body><h1>Order #" + str(o, "orderNumber") + "</h1><p>Status: "
                + str(o, "state") + "</p><p>Ready at: " + str(o, "orderFulfillTime") + "</p></body></html>");
    }
}
