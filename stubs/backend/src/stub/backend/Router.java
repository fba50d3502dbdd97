/*
 * Stand-in for the app's backend server, for tests and local runs: the one router. Routes are
 * "METHOD[,METHOD] /path/{var}" patterns; the most literal matching pattern wins. Handlers return
 * a JSON-able value (written with status 200), a Reply, or throw ApiError, which travels in the
 * headers incentivio-code / incentivio-message / trace-id (plus WWW-Authenticate on every 401).
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

final class Router implements HttpHandler {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(List<String> methods, String[] segs, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final Data data;

    Router(Data data) {
        this.data = data;
    }

    /** Registers a handler, e.g. on("GET,POST", "/incentivio-mobile-api/orders/{order_id}", h). */
    void on(String methods, String pattern, Handler handler) {
        routes.add(new Route(List.of(methods.split(",")), split(pattern), handler));
    }

    private static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String traceId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getRawPath();
            Req req = new Req(ex.getRequestMethod().toUpperCase(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), body, data);
            Object result;
            try {
                Handler h = match(req);
                synchronized (data) {
                    result = h.handle(req);
                }
            } catch (ApiError e) {
                sendError(ex, traceId, e);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                sendError(ex, traceId, new ApiError(500, "INTERNAL_SERVER_ERROR", "Unexpected error: " + e));
                return;
            }
            Reply reply = result instanceof Reply rp ? rp
                    : new Reply(200, "application/json;charset=UTF-8",
                    Data.M.writeValueAsBytes(result == null ? Data.M.createObjectNode() : result));
            send(ex, traceId, reply, req.header("Accept-Encoding"));
        }
    }

    private Handler match(Req req) {
        String[] segs = split(req.path);
        Route best = null;
        int bestScore = -1;
        boolean pathMatched = false;
        Map<String, String> bestVars = null;
        for (Route route : routes) {
            if (route.segs.length != segs.length) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = route.segs[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    vars.put(p.substring(1, p.length() - 1), Req.decode(segs[i]));
                } else if (p.equalsIgnoreCase(segs[i])) {
                    score++;
                } else {
                    ok = false;
                }
            }
            if (!ok) continue;
            pathMatched = true;
            if (!route.methods.contains(req.method)) continue;
            if (score > bestScore) {
                best = route;
                bestScore = score;
                bestVars = vars;
            }
        }
        if (best == null) {
            if (pathMatched) throw new ApiError(405, "METHOD_NOT_ALLOWED", "Method " + req.method + " is not allowed here");
            throw ApiError.notFound("NOT_FOUND", "No resource at " + req.path);
        }
        req.vars.putAll(bestVars);
        String clientId = req.vars.get("clientId");
        if (clientId != null && !clientId.equals(data.clientId()))
            throw ApiError.notFound("CLIENT_NOT_FOUND", "Unknown client " + clientId);
        String headerClient = req.header("CLIENTID");
        if (headerClient != null && !headerClient.isEmpty() && !headerClient.equals("null") && !headerClient.equals(data.clientId()))
            throw ApiError.badRequest("INVALID_CLIENT", "Unknown client " + headerClient);
        return best.handler;
    }

    private static void sendError(HttpExchange ex, String traceId, ApiError e) throws IOException {
        ex.getResponseHeaders().set("incentivio-code", e.code);
        ex.getResponseHeaders().set("incentivio-message", e.getMessage());
        if (e.status == 401) {
            String description = e.code.equals("invalid_token") ? "Access token is invalid or expired"
                    : e.code.equals("unauthorized") ? "Full authentication is required to access this resource"
                    : e.getMessage();
            ex.getResponseHeaders().set("WWW-Authenticate",
                    "Bearer error=\"invalid_token\", error_description=\"" + description.replace(",", "").replace("\"", "").replace("=", "") + "\"");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", e.code);
        body.put("message", e.getMessage());
        body.put("traceId", traceId);
        send(ex, traceId, new Reply(e.status, "application/json;charset=UTF-8", Data.M.writeValueAsBytes(body)), null);
    }

    private static void send(HttpExchange ex, String traceId, Reply reply, String acceptEncoding) throws IOException {
        byte[] body = reply.body;
        ex.getResponseHeaders().set("trace-id", traceId);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if (acceptEncoding != null && acceptEncoding.toLowerCase().contains("gzip") && body.length > 1024) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
                gz.write(body);
            }
            body = bos.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
