package com.ce.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * The parts of an Android device's run loop that Robolectric leaves to the test: it records the
 * services that the app starts but creates none, so {@link #idle()} runs each started service
 * (an IntentService's work as the system would, on its own), and delivers what is posted to the
 * main looper, until nothing is left.
 */
public final class Host {

    private Host() {
    }

    public static void idle() {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            if (started == null) {
                return;
            }
            run(started);
        }
        throw new IllegalStateException("services keep starting each other");
    }

    private static void run(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Service service = Robolectric.buildService(type, intent).create().get();
            if (service instanceof IntentService) {
                Method work = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                work.setAccessible(true);
                work.invoke(service, intent);
            } else if (service instanceof JobIntentService) {
                Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                work.setAccessible(true);
                work.invoke(service, intent);
            } else {
                service.onStartCommand(intent, 0, 1);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not run service " + intent.getComponent(), e);
        }
    }
}
