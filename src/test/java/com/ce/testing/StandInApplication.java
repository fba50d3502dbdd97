/*
 * On each onCreate it stops the previous test's backend, starts a new one, clears singletons that
 * outlive a Robolectric test, writes the backend's URL into the app's environment preferences, and
 * registers the bound services with Host. All of this happens before super.onCreate, so the real
 * start-up already sees the new backend and a fresh process state.
 */
package com.ce.testing;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.sdk.database.DatabaseHelper;

import com.ce.android.brand.thebiggchill.TheBiggChillApplication;

import java.lang.reflect.Field;

import stub.backend.StubBackend;

/**
 * The brand's application as it runs in this host: before the real start-up, a fresh stand-in
 * backend is started on this machine and the app's own environment setting (preferences
 * "myPreference": app_environment = Other) points it there, as a tester would set it on a device.
 */
public class StandInApplication extends TheBiggChillApplication {

    /**
     * The field is static so it lasts from one application instance to the next; that is how
     * onCreate finds and stops the previous test's backend.
     */
    private static StubBackend backend;

    public static StubBackend backend() {
        return backend;
    }

    @Override
    public void onCreate() {
        if (backend != null) {
            backend.stop();
        }
        backend = StubBackend.start();
        clearProcessState();
        // commit, unlike apply, writes synchronously, so the values are stored before
        // super.onCreate runs.
        getSharedPreferences("myPreference", MODE_PRIVATE).edit()
                .putString("app_environment", "Other")
                .putString("dynamic_environment_base_url", backend.baseUrl())
                .putString("dynamic_environments_host", backend.baseUrl())
                .commit();
        Host.bindServicesOf(this);
        super.onCreate();
    }

    /**
     * A new process starts with no local broadcast receivers and no open databases, but Robolectric
     * keeps the singletons that hold them (the LocalBroadcastManager with the receivers of earlier
     * tests' services, the app's service connections, the SDK's catalog database helper, the order
     * in the making) from test to test: each test's app starts without them.
     */
    private static void clearProcessState() {
        try {
            for (Field singleton : new Field[] {
                    LocalBroadcastManager.class.getDeclaredField("mInstance"),
                    ServiceConnectionsHolder.class.getDeclaredField("instance"),
                    DatabaseHelper.class.getDeclaredField("dbHelper"),
                    OrderManager.class.getDeclaredField("orderManagerInstance")}) {
                singleton.setAccessible(true);
                // The target is null because the fields are static, and the value is null to drop
                // the instance each one held.
                singleton.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not clear the process state", e);
        }
    }
}
