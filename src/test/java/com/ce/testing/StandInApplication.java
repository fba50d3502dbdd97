package com.ce.testing;

import com.ce.android.brand.thebiggchill.TheBiggChillApplication;

import stub.backend.StubBackend;

/**
 * The brand's application as it runs in this host: before the real start-up, a fresh stand-in
 * backend is started on this machine and the app's own environment setting (preferences
 * "myPreference": app_environment = Other) points it there, as a tester would set it on a device.
 */
public class StandInApplication extends TheBiggChillApplication {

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
        getSharedPreferences("myPreference", MODE_PRIVATE).edit()
                .putString("app_environment", "Other")
                .putString("dynamic_environment_base_url", backend.baseUrl())
                .putString("dynamic_environments_host", backend.baseUrl())
                .commit();
        Host.bindServicesOf(this);
        super.onCreate();
    }
}
