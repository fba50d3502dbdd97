/*
 * Gives tests one call, idle, that settles the app: it alternates between draining the main looper
 * and running the next service that Robolectric recorded as started, and ends with a layout check
 * on every window. bindServicesOf must run before the app binds anything, because it registers the
 * binders that Robolectric hands out and fills BOUND, which idle consults to skip bind requests.
 * idle builds a fresh instance for each start, while a LazyBinder creates its service once and
 * keeps it.
 */
package com.ce.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.JobIntentService;

import com.ce.sdk.util.LocalBinder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The parts of an Android device's run loop that Robolectric leaves to the test: it records the
 * services that the app starts but creates none, so {@link #idle()} runs each started service
 * (an IntentService's work as the system would, on its own), and delivers what is posted to the
 * main looper, until nothing is left. It also answers bindService as the system would, with the
 * binder of the app's own bound service ({@link #bindServicesOf}). Each idle ends by checking that
 * a person could see or reach every text the windows show.
 */
public final class Host {

    /** The app's bound services, which {@link #bindServicesOf} connects. */
    private static final Set<String> BOUND = new HashSet<>();

    private Host() {
    }

    public static void idle() {
        Application app = RuntimeEnvironment.getApplication();
        // The loop stops at 200 rounds: each round either finds nothing started and returns, or
        // runs one service that may start more, so services that start each other in a cycle would
        // otherwise loop forever.
        for (int round = 0; round < 200; round++) {
            // The looper is drained first so that callbacks posted by the last service run, and
            // any service they start is picked up in the same round.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            if (started == null) {
                // checkRoom runs only once nothing is left to start, so it sees the screens in
                // their settled state.
                checkRoom();
                return;
            }
            // Robolectric records each bindService call as a started service too: a bound service
            // is not started again, which would make a second instance without its listener.
            if (!BOUND.contains(started.getComponent().getClassName())) {
                run(started);
            }
        }
        throw new IllegalStateException("services keep starting each other");
    }

    /**
     * Robolectric connects a bindService call to a null binder unless told otherwise: this hands
     * whoever binds one of the app's own bound services a binder that creates the service on first
     * use, as the system creates it after the binding call returns. As on a device, there is one
     * instance of each service in the process, shared by every binding.
     */
    public static void bindServicesOf(Application app) {
        try {
            ServiceInfo[] services = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services) {
                Class<?> type = Class.forName(info.name);
                // IntentService and JobIntentService subclasses do their work when started, which
                // idle and RunningJobScheduler handle, so they are neither added to BOUND nor
                // given a binder.
                if (IntentService.class.isAssignableFrom(type) || JobIntentService.class.isAssignableFrom(type)) {
                    continue;
                }
                BOUND.add(info.name);
                @SuppressWarnings("unchecked")
                Class<? extends Service> serviceType = (Class<? extends Service>) type;
                Intent intent = new Intent(app, serviceType);
                // Every binding to this component receives this one LazyBinder, so all of them
                // share the single instance it creates.
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                        intent, new ComponentName(app, serviceType), new LazyBinder(serviceType, intent));
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Could not bind the app's services", e);
        }
    }

    /** The binder of a bound service that is created when its binder is first used. */
    private static final class LazyBinder extends LocalBinder<Object> {
        private final Class<? extends Service> type;
        private final Intent intent;
        /**
         * This is null until getService is first called; after that it holds either the created
         * service or what the service's own LocalBinder exposes.
         */
        private Object service;

        LazyBinder(Class<? extends Service> type, Intent intent) {
            // Null is passed to LocalBinder because the service is only made later, in getService.
            super(null);
            this.type = type;
            this.intent = intent;
        }

        @Override
        public Object getService() {
            if (service == null) {
                ServiceController<? extends Service> controller = Robolectric.buildService(type, intent);
                Service created = controller.get();
                // create() runs the main looper after onCreate, which may connect another client
                // of this service: it gets this same instance, not a second one.
                service = created;
                controller.create();
                IBinder binder = created.onBind(intent);
                // When onBind returns a LocalBinder, the object it exposes replaces the raw
                // service, so callers get what a real binding gives them; otherwise they get the
                // service itself.
                service = binder instanceof LocalBinder ? ((LocalBinder<?>) binder).getService() : created;
            }
            return service;
        }
    }

    /**
     * Builds a new instance for each started intent and runs it the way its kind of service runs.
     * The protected work method is looked up on the base class and invoked by reflection, which
     * dispatches to the subclass's override.
     */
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
                // Any other service gets onStartCommand with no flags and start id 1, as on a
                // first start.
                service.onStartCommand(intent, 0, 1);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not run service " + intent.getComponent(), e);
        }
    }

    /**
     * A person sees or reaches each text a screen shows: once the loop has run dry, a shown text on
     * any window that lies off the window, with no scrolling container on the window above it,
     * fails the test ({@link Screen#textsWithoutRoom}).
     */
    private static void checkRoom() {
        try {
            // WindowManagerGlobal and its mViews list of root views are not public API, so both
            // are reached by reflection.
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field roots = windows.getClass().getDeclaredField("mViews");
            roots.setAccessible(true);
            // The loop iterates over a copy, so it never walks the live list of windows.
            for (Object root : new ArrayList<>((List<?>) roots.get(windows))) {
                List<String> texts = Screen.textsWithoutRoom((View) root);
                if (!texts.isEmpty()) {
                    // The window's title names the failing screen in the message.
                    throw new AssertionError(((WindowManager.LayoutParams) ((View) root).getLayoutParams()).getTitle()
                            + " gives these texts no room on its window: " + texts);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read the windows", e);
        }
    }
}
