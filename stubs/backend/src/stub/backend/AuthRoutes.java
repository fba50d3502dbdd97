/*
 * Stand-in for the app's backend server, for tests and local runs: OAuth tokens (password,
 * refresh and Google/Apple grants checked against the accounts), sign-out, sign-up, account
 * verification, password reset and change, account details, account deletion, push devices.
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import static stub.backend.Data.M;
import static stub.backend.Data.obj;
import static stub.backend.Data.str;

final class AuthRoutes {
    static final String P = "/incentivio-mobile-api";
    static final String UD = "/incentivio-user-domain/clients/{clientId}";
    static final String UA = "/incentivio-user-api/clients/{clientId}";

    private AuthRoutes() {
    }

    static void register(Router r, Data d) {
        r.on("POST", P + "/oauth/token", q -> token(q, d));
        r.on("POST", UA + "/users/login", q -> legacyLogin(q, d));
        r.on("POST,GET,DELETE", P + "/logout", q -> logout(q, d));
        r.on("POST", P + "/oauth/revoke", q -> logout(q, d));
        r.on("DELETE", P + "/oauth/token", q -> logout(q, d));

        r.on("POST", UD + "/useraccounts", q -> signUp(q, d));
        r.on("GET", UD + "/useraccounts/{userId}", q -> userView(ownAccount(q, d)));
        r.on("PUT,PATCH,POST", UD + "/useraccounts/{userId}", q -> updateUser(q, d));
        r.on("POST", UD + "/useraccounts/passwordreset", q -> requestPasswordReset(q, d));
        r.on("POST", P + "/useraccounts/passwordreset", q -> requestPasswordReset(q, d));
        r.on("PUT,POST", UD + "/useraccounts/{userId}/password", q -> updatePassword(q, d));
        r.on("PUT,POST", P + "/useraccounts/password", q -> updatePassword(q, d));
        r.on("GET", P + "/useraccounts/{email}", q -> resendCode(q, d));
        r.on("GET,POST", P + "/useraccounts/{email}/resendcode", q -> resendCode(q, d));
        r.on("GET,POST", P + "/verifyUserAccountWithCode", q -> verify(q, d));
        r.on("DELETE", P + "/useraccounts", q -> deleteAccount(q, d));

        r.on("PUT,POST", UA + "/users/{userId}/devices/{deviceId}", q -> registerDevice(q, d));
        r.on("DELETE", UA + "/users/{userId}/devices/{deviceId}", q -> unregisterDevice(q, d));
        r.on("POST", P + "/sendpushnotification", q -> push(q, d));
    }

    // ---- tokens -------------------------------------------------------------------------------

    /** The token call carries Basic base64(configured client secret); "secret" and "clientId:secret" are both accepted. */
    static void checkClient(Req q, Data d) {
        String auth = q.header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6)) throw ApiError.unauthorized();
        String decoded;
        try {
            decoded = new String(Base64.getMimeDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            decoded = "";
        }
        String secret = d.client().path("clientSecret").asText();
        if (!decoded.equals(secret) && !decoded.equals(d.clientId() + ":" + secret))
            throw new ApiError(401, "invalid_client", "Bad client credentials");
    }

    static Object token(Req q, Data d) {
        checkClient(q, d);
        Map<String, String> f = q.form();
        String grant = f.get("grant_type");
        if ("refresh_token".equals(grant)) {
            String refresh = f.get("refresh_token");
            String userId = d.userForRefreshToken(refresh);
            if (userId == null) throw ApiError.badRequest("invalid_grant", "Invalid refresh token");
            return d.issueTokens(userId, refresh);
        }
        if (!"password".equals(grant)) throw ApiError.badRequest("unsupported_grant_type", "Unsupported grant type: " + grant);
        PaymentRoutes.recaptcha(q, d, "login");
        String username = f.get("username");
        ObjectNode user = d.userByEmail(username);
        if (f.containsKey("jwt") || f.containsKey("authentication_provider")) {
            checkSocialToken(f.get("authentication_provider"), f.get("jwt"), username);
            if (user == null) throw ApiError.badRequest("invalid_grant", "No account is linked to this sign-in");
            user.put("verified", true);
        } else if (user == null || !str(user, "password").equals(f.get("password"))) {
            throw ApiError.badRequest("invalid_grant", "Bad credentials");
        }
        if (!user.path("verified").asBoolean()) throw ApiError.badRequest("invalid_grant", "User not verified");
        return d.issueTokens(str(user, "userId"), null);
    }

    /** A Google/Apple ID token: provider known, token present; a readable JWT's email must be the username. */
    static void checkSocialToken(String provider, String jwt, String username) {
        if (provider == null || !(provider.equalsIgnoreCase("GOOGLE") || provider.equalsIgnoreCase("APPLE")))
            throw ApiError.badRequest("invalid_request", "Unknown authentication provider " + provider);
        if (jwt == null || jwt.isBlank() || jwt.equals("null")) throw ApiError.badRequest("invalid_grant", "Missing identity token");
        String[] parts = jwt.split("\\.");
        if (parts.length == 3) {
            try {
                JsonNode claims = M.readTree(Base64.getUrlDecoder().decode(parts[1]));
                String email = str(claims, "email");
                if (email != null && username != null && !email.equalsIgnoreCase(username))
                    throw ApiError.badRequest("invalid_grant", "The identity token is for another user");
            } catch (ApiError e) {
                throw e;
            } catch (Exception ignored) {
                // not a readable JWT: accepted as an opaque provider token
            }
        }
    }

    static Object legacyLogin(Req q, Data d) {
        ObjectNode b = q.obj();
        ObjectNode user = d.userByEmail(str(b, "username", "email", "userName"));
        if (user == null || !str(user, "password").equals(str(b, "password")))
            throw ApiError.badRequest("invalid_grant", "Bad credentials");
        if (!user.path("verified").asBoolean()) throw ApiError.badRequest("invalid_grant", "User not verified");
        return d.issueTokens(str(user, "userId"), null);
    }

    static Object logout(Req q, Data d) {
        String userId = q.userId();
        d.revokeUser(userId);
        return status200();
    }

    static ObjectNode status200() {
        ObjectNode r = obj();
        r.put("statusCode", 200);
        return r;
    }

    // ---- accounts -----------------------------------------------------------------------------

    static ObjectNode userView(ObjectNode u) {
        ObjectNode v = obj();
        v.put("userId", str(u, "userId"));
        v.put("accountAliasId", str(u, "accountAliasId"));
        v.put("firstName", str(u, "firstName"));
        v.put("lastName", str(u, "lastName"));
        v.put("email", str(u, "email"));
        v.put("phoneNumber", str(u, "phoneNumber"));
        v.put("dateOfBirth", str(u, "dateOfBirth"));
        v.put("profileImage", str(u, "profileImage"));
        v.put("verified", u.path("verified").asBoolean());
        v.put("createdDate", str(u, "createdDate"));
        v.set("extendedAttributes", u.has("extendedAttributes") ? u.get("extendedAttributes") : obj());
        v.put("statusCode", 200);
        return v;
    }

    private static ObjectNode ownAccount(Req q, Data d) {
        ObjectNode user = q.user();
        if (!str(user, "userId").equals(q.var("userId"))) throw ApiError.forbidden("Not your account");
        return user;
    }

    static Object signUp(Req q, Data d) {
        ObjectNode b = q.obj();
        String email = str(b, "email", "username");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw ApiError.badRequest("INVALID_EMAIL", "A valid email address is required");
        if (d.userByEmail(email) != null) throw ApiError.badRequest("USER_ALREADY_EXISTS", "An account with this email already exists");
        String jwt = str(b, "jwt");
        boolean social = jwt != null || str(b, "authenticationProvider", "authentication_provider") != null;
        String password = str(b, "password");
        if (social) checkSocialToken(str(b, "authenticationProvider", "authentication_provider"), jwt, email);
        else if (password == null || password.length() < 8)
            throw ApiError.badRequest("INVALID_PASSWORD", "The password must have at least 8 characters");
        if (str(b, "firstName") == null) throw ApiError.badRequest("INVALID_INPUTS", "First name is required");
        ObjectNode u = obj();
        String userId = d.nextId("u");
        u.put("userId", userId);
        u.put("accountAliasId", d.randomHex(4).toUpperCase());
        u.put("email", email.trim());
        u.put("password", social ? d.randomHex(16) : password);
        u.put("firstName", str(b, "firstName"));
        u.put("lastName", str(b, "lastName"));
        u.put("phoneNumber", str(b, "phoneNumber", "phone"));
        u.put("dateOfBirth", str(b, "dateOfBirth", "birthDate"));
        u.put("verified", social || !d.client().path("requireVerification").asBoolean());
        u.put("createdDate", Data.nowUtc());
        u.set("extendedAttributes", b.has("extendedAttributes") ? b.get("extendedAttributes") : obj());
        ObjectNode loyalty = u.putObject("loyalty");
        loyalty.put("loyaltyAccountId", d.nextId("la"));
        loyalty.put("confirmedPoints", 0);
        loyalty.put("pendingPoints", 0);
        loyalty.put("lifetimePoints", 0);
        loyalty.put("createdDate", Data.nowUtc());
        u.putArray("loyaltyHistory");
        u.putArray("paymentInstruments");
        d.list("users").add(u);
        if (d.find("messages", "messageId", "msg-welcome") != null) {
            ObjectNode dm = obj();
            dm.put("distributedMessageId", d.nextId("dm"));
            dm.put("messageId", "msg-welcome");
            dm.put("userId", userId);
            dm.put("status", "UNDELIVERED");
            dm.put("distributedDate", Data.nowUtc());
            dm.put("updatedDate", Data.nowUtc());
            d.list("distributedMessages").add(dm);
        }
        return userView(u);
    }

    static Object updateUser(Req q, Data d) {
        ObjectNode user = ownAccount(q, d);
        ObjectNode b = q.obj();
        String email = str(b, "email");
        if (email != null && !email.equalsIgnoreCase(str(user, "email"))) {
            if (d.userByEmail(email) != null) throw ApiError.badRequest("USER_ALREADY_EXISTS", "An account with this email already exists");
            user.put("email", email);
        }
        for (String f : new String[]{"firstName", "lastName", "dateOfBirth", "profileImage"})
            if (str(b, f) != null) user.put(f, str(b, f));
        if (str(b, "phoneNumber", "phone") != null) user.put("phoneNumber", str(b, "phoneNumber", "phone"));
        if (b.path("extendedAttributes").isObject()) {
            ObjectNode ext = user.has("extendedAttributes") ? (ObjectNode) user.get("extendedAttributes") : user.putObject("extendedAttributes");
            ext.setAll((ObjectNode) b.get("extendedAttributes"));
        }
        return userView(user);
    }

    static Object requestPasswordReset(Req q, Data d) {
        String email = q.json().isObject() ? str(q.json(), "email", "userEmail", "username") : null;
        if (email == null) email = q.q("email");
        ObjectNode user = d.userByEmail(email);
        if (user == null) throw ApiError.notFound("USER_NOT_FOUND", "No account with this email");
        user.put("passwordResetCode", d.randomDigits(6));
        user.put("passwordResetRequested", Data.nowUtc());
        ObjectNode r = status200();
        r.put("message", "Password reset instructions were sent to " + str(user, "email"));
        return r;
    }

    static Object updatePassword(Req q, Data d) {
        ObjectNode user = q.user();
        if (q.var("userId") != null && !str(user, "userId").equals(q.var("userId"))) throw ApiError.forbidden("Not your account");
        ObjectNode b = q.obj();
        String current = str(b, "currentPassword", "oldPassword", "existingPassword", "password");
        String next = str(b, "newPassword", "updatedPassword");
        if (current == null || !current.equals(str(user, "password")))
            throw ApiError.badRequest("INVALID_PASSWORD", "The current password is not correct");
        if (next == null || next.length() < 8) throw ApiError.badRequest("INVALID_PASSWORD", "The new password must have at least 8 characters");
        user.put("password", next);
        return status200();
    }

    static Object resendCode(Req q, Data d) {
        ObjectNode user = d.userByEmail(q.var("email"));
        if (user == null) throw ApiError.notFound("USER_NOT_FOUND", "No account with this email");
        if (user.path("verified").asBoolean()) throw ApiError.badRequest("USER_ALREADY_VERIFIED", "This account is already verified");
        user.put("verificationSent", Data.nowUtc());
        ObjectNode r = status200();
        r.put("message", "A new verification code was sent");
        return r;
    }

    static Object verify(Req q, Data d) {
        String email = q.q("userEmail", q.q("email"));
        ObjectNode user = d.userByEmail(email);
        if (user == null) throw ApiError.notFound("USER_NOT_FOUND", "No account with this email");
        if (!d.client().path("verificationCode").asText().equals(q.q("code")))
            throw ApiError.badRequest("INVALID_VERIFICATION_CODE", "The verification code is not correct");
        user.put("verified", true);
        return status200();
    }

    static Object deleteAccount(Req q, Data d) {
        ObjectNode user = q.user();
        String userId = str(user, "userId");
        d.revokeUser(userId);
        d.remove("users", user);
        for (ObjectNode g : AccountRoutes.giftCardsOf(d, user)) g.putNull("userId");
        d.removeWhere("distributedOffers", n -> userId.equals(str(n, "userId")));
        d.removeWhere("distributedMessages", n -> userId.equals(str(n, "userId")));
        d.removeWhere("devices", n -> userId.equals(str(n, "userId")));
        return status200();
    }

    // ---- devices and push ---------------------------------------------------------------------

    static Object registerDevice(Req q, Data d) {
        ObjectNode user = ownAccount(q, d);
        ObjectNode device = null;
        for (JsonNode n : d.list("devices")) if (q.var("deviceId").equals(str(n, "deviceId"))) device = (ObjectNode) n;
        if (device == null) {
            device = obj();
            d.list("devices").add(device);
        }
        JsonNode b = q.json();
        if (b.isObject()) device.setAll((ObjectNode) b);
        device.put("deviceId", q.var("deviceId"));
        device.put("userId", str(user, "userId"));
        device.put("registeredDate", Data.nowUtc());
        ObjectNode r = status200();
        r.put("deviceId", q.var("deviceId"));
        return r;
    }

    static Object unregisterDevice(Req q, Data d) {
        ObjectNode user = ownAccount(q, d);
        ObjectNode device = null;
        for (JsonNode n : d.list("devices"))
            if (q.var("deviceId").equals(str(n, "deviceId")) && str(user, "userId").equals(str(n, "userId"))) device = (ObjectNode) n;
        if (device == null) throw ApiError.notFound("DEVICE_NOT_FOUND", "This device is not registered");
        d.remove("devices", device);
        return status200();
    }

    static Object push(Req q, Data d) {
        ObjectNode b = q.obj();
        ObjectNode device = d.find("devices", "deviceId", str(b, "deviceId"));
        if (device == null) device = d.find("devices", "deviceToken", str(b, "deviceId"));
        if (device == null) throw ApiError.notFound("DEVICE_NOT_FOUND", "This device is not registered");
        ObjectNode n = obj();
        n.put("notificationId", d.nextId("push"));
        n.put("deviceId", str(b, "deviceId"));
        n.put("deviceType", str(b, "deviceType"));
        n.put("userId", str(device, "userId"));
        n.put("message", str(b, "message"));
        n.put("sentDate", Data.nowUtc());
        d.list("pushNotifications").add(n);
        ObjectNode r = status200();
        r.put("notificationId", str(n, "notificationId"));
        return r;
    }
}
