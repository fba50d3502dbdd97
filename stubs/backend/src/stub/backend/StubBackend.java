/*
 * Stand-in for the app's backend server, for tests and local runs. A loopback HTTP server (JDK
 * HttpServer, Jackson for JSON) with in-memory state seeded from seed.json, serving the REST paths
 * the SDK calls under one host: /incentivio-mobile-api, /incentivio-user-domain,
 * /incentivio-user-api, /incentivio-offers-api, /incentivio-connect-api,
 * /incentivio-payrisk-manager and /incentivio-media. Tests call start() and point the app at
 * baseUrl(); main() runs it on its own (optional port argument).
 */
package stub.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {
    private final HttpServer server;
    private final ExecutorService pool;
    private final Data data;

    private StubBackend(HttpServer server, ExecutorService pool, Data data) {
        this.server = server;
        this.pool = pool;
        this.data = data;
    }

    /** Starts a fresh server (state from seed.json) on 127.0.0.1 and a free port. */
    public static StubBackend start() {
        return start(0);
    }

    /** Starts a fresh server on 127.0.0.1 and the given port (0 = a free one). */
    public static StubBackend start(int port) {
        try {
            Data data = Data.load();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            Router router = new Router(data);
            AuthRoutes.register(router, data);
            StoreRoutes.register(router, data);
            OrderRoutes.register(router, data);
            PaymentRoutes.register(router, data);
            AccountRoutes.register(router, data);
            server.createContext("/", router);
            ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(pool);
            server.start();
            StubBackend backend = new StubBackend(server, pool, data);
            data.baseUrl = backend.baseUrl();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for the app's base URL (the SDK appends /incentivio-mobile-api). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        Thread.currentThread().join();
    }
}
