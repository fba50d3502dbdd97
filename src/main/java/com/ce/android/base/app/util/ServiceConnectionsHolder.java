/*
 * A process-wide registry for binding SDK services by integer code and handing out the service
 * objects they return. bindService maps a code to a service class and binds it through a shared
 * ServiceConnection. When the connection reports in, the service object is stored under that code
 * and the single listener is told. The typed getters read that store, and unbindService undoes
 * only binds this holder made. All state lives on the one instance from getInstance, with no
 * locking.
 */
package com.ce.android.base.app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.SparseArray;

import com.ce.android.base.app.beacon.BeaconDetectorService;
import com.ce.sdk.services.appcontent.AppContentService;
import com.ce.sdk.services.devicemanager.GCMDeviceRegisterService;
import com.ce.sdk.services.devicemanager.GCMDeviceUnregisterService;
import com.ce.sdk.services.imageutil.RetrieveGIFImageService;
import com.ce.sdk.services.oauth.AuthenticationService;
import com.ce.sdk.services.offers.DistributedOfferService;
import com.ce.sdk.services.order.CopyOrderService;
import com.ce.sdk.services.point.PointService;
import com.ce.sdk.services.stores.StoresService;
import com.ce.sdk.util.LocalBinder;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the application-wide connections to the bound SDK services, one per service code, and the
 * service instances they deliver. Screens ask whether a service is connected, take it from here,
 * or have the application bind it by its code and wait for
 * {@link ServiceConnectionsHolderListener#onServiceConnected(int)}.
 * <p>
 * Service codes: 2 points, 3 GIF images, 7 app content, 10 distributed offers, 11 push device
 * registration, 12 push device unregistration, 16 authentication, 17 stores, 21 copy order,
 * 22 beacon detector. Other codes have no service here; binding or unbinding them does nothing.
 */
public class ServiceConnectionsHolder {

    /**
     * The codes are sparse keys, not positions: getServiceClass maps each to its class, and every
     * other int maps to null.
     */
    public static final int POINT_SERVICE = 2;
    public static final int GIF_IMAGE_SERVICE = 3;
    public static final int APP_CONTENT_SERVICE = 7;
    public static final int DISTRIBUTED_OFFER_SERVICE = 10;
    public static final int GCM_DEVICE_REGISTER_SERVICE = 11;
    public static final int GCM_DEVICE_UNREGISTER_SERVICE = 12;
    public static final int AUTHENTICATION_SERVICE = 16;
    public static final int STORES_SERVICE = 17;
    public static final int COPY_ORDER_SERVICE = 21;
    public static final int BEACON_DETECTOR_SERVICE = 22;

    /**
     * Told when a service held here connects or disconnects, with its service code.
     */
    public interface ServiceConnectionsHolderListener {
        void onServiceConnected(int connectedServiceCode);

        void onServiceDisconnected(int disconnectedServiceCode);
    }

    /**
     * Created lazily on first getInstance call with no synchronization, so the first call is
     * expected to come from one thread.
     */
    private static ServiceConnectionsHolder instance;

    /**
     * One connection per code, kept so unbindService can pass Android the same object that
     * bindService used.
     */
    private final SparseArray<ServiceConnection> serviceConnections = new SparseArray<>();
    /**
     * Filled only in onServiceConnected, and only when the binder is a LocalBinder. Emptied per
     * code on disconnect or unbind, so a present entry means the service can be used now.
     */
    private final SparseArray<Object> connectedServices = new SparseArray<>();
    // Codes bound through bindService(Context, int), so unbindService only undoes those.
    private final Set<Integer> boundServiceCodes = new HashSet<>();
    /**
     * May be null; every callback checks for null before calling it.
     */
    private ServiceConnectionsHolderListener serviceConnectionsHolderListener;

    private ServiceConnectionsHolder() {
    }

    /**
     * Repeated calls return the same holder, so connections and services survive across screens.
     */
    public static ServiceConnectionsHolder getInstance() {
        if (instance == null) {
            instance = new ServiceConnectionsHolder();
        }
        return instance;
    }

    /**
     * Only one listener is held: the last screen to register gets the connection events.
     */
    public void setServiceConnectionsHolderListener(ServiceConnectionsHolderListener serviceConnectionsHolderListener) {
        this.serviceConnectionsHolderListener = serviceConnectionsHolderListener;
    }

    /**
     * The connection for a service code, created on first use and reused afterwards.
     */
    public ServiceConnection getServiceConnection(final int serviceCode) {
        // Callers outside bindService get the same object, so binding it themselves shares this
        // holder's store and listener.
        ServiceConnection serviceConnection = serviceConnections.get(serviceCode);
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // A binder that is not a LocalBinder stores nothing, but the listener below is
                    // still told the code connected; the matching is...Connected check then stays
                    // false.
                    if (service instanceof LocalBinder) {
                        connectedServices.put(serviceCode, ((LocalBinder<?>) service).getService());
                    }
                    if (serviceConnectionsHolderListener != null) {
                        serviceConnectionsHolderListener.onServiceConnected(serviceCode);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Android calls this when a bound service's process dies, not after an
                    // explicit unbind; unbindService clears the entry itself for that case.
                    connectedServices.remove(serviceCode);
                    if (serviceConnectionsHolderListener != null) {
                        serviceConnectionsHolderListener.onServiceDisconnected(serviceCode);
                    }
                }
            };
            serviceConnections.put(serviceCode, serviceConnection);
        }
        return serviceConnection;
    }

    /**
     * Binds the service with the given code, unless this holder already bound it.
     */
    public void bindService(Context context, int serviceCode) {
        // Unknown codes stop here, so bindService(context, 5) does nothing. A repeat
        // bindService(context, 17) also stops here once StoresService has been bound.
        Class<?> serviceClass = getServiceClass(serviceCode);
        if (serviceClass == null || boundServiceCodes.contains(serviceCode)) {
            return;
        }
        // BIND_AUTO_CREATE starts the service if needed; the connection result arrives later
        // through the callbacks above, not from this call.
        context.bindService(new Intent(context, serviceClass), getServiceConnection(serviceCode),
                Context.BIND_AUTO_CREATE);
        // The code is recorded only after context.bindService returns, so an exception from it
        // leaves the code free for another attempt.
        boundServiceCodes.add(serviceCode);
    }

    /**
     * Unbinds a service bound through {@link #bindService(Context, int)}; the service is no longer
     * offered as connected.
     */
    public void unbindService(Context context, int serviceCode) {
        // Set.remove returns false for codes never bound here, which makes unbinding twice, or
        // unbinding an unknown code, a no-op.
        if (!boundServiceCodes.remove(serviceCode)) {
            return;
        }
        // Must be the same connection object that was bound; getServiceConnection returns the
        // cached one.
        context.unbindService(getServiceConnection(serviceCode));
        // The listener is not told about this removal, unlike a disconnect reported by the system.
        connectedServices.remove(serviceCode);
    }

    private static Class<?> getServiceClass(int serviceCode) {
        switch (serviceCode) {
            case POINT_SERVICE:
                return PointService.class;
            case GIF_IMAGE_SERVICE:
                return RetrieveGIFImageService.class;
            case APP_CONTENT_SERVICE:
                return AppContentService.class;
            case DISTRIBUTED_OFFER_SERVICE:
                return DistributedOfferService.class;
            case GCM_DEVICE_REGISTER_SERVICE:
                return GCMDeviceRegisterService.class;
            case GCM_DEVICE_UNREGISTER_SERVICE:
                return GCMDeviceUnregisterService.class;
            case AUTHENTICATION_SERVICE:
                return AuthenticationService.class;
            case STORES_SERVICE:
                return StoresService.class;
            case COPY_ORDER_SERVICE:
                return CopyOrderService.class;
            case BEACON_DETECTOR_SERVICE:
                return BeaconDetectorService.class;
            default:
                return null;
        }
    }

    /**
     * Returns null when nothing is connected for the code or the stored object is of another type,
     * so callers never see a ClassCastException.
     */
    private <T> T getService(int serviceCode, Class<T> serviceClass) {
        Object service = connectedServices.get(serviceCode);
        return serviceClass.isInstance(service) ? serviceClass.cast(service) : null;
    }

    public PointService getPointService() {
        return getService(POINT_SERVICE, PointService.class);
    }

    public AppContentService getAppContentService() {
        return getService(APP_CONTENT_SERVICE, AppContentService.class);
    }

    /**
     * True only between a LocalBinder connection and the next disconnect or unbind; a bind still
     * in progress reads false.
     */
    public boolean isAppContentServiceConnected() {
        return getAppContentService() != null;
    }

    public DistributedOfferService getDistributedOfferService() {
        return getService(DISTRIBUTED_OFFER_SERVICE, DistributedOfferService.class);
    }

    public boolean isDistributedOfferServiceConnected() {
        return getDistributedOfferService() != null;
    }

    public GCMDeviceRegisterService getGcmDeviceRegisterService() {
        return getService(GCM_DEVICE_REGISTER_SERVICE, GCMDeviceRegisterService.class);
    }

    public GCMDeviceUnregisterService getGcmDeviceUnregisterService() {
        return getService(GCM_DEVICE_UNREGISTER_SERVICE, GCMDeviceUnregisterService.class);
    }

    public AuthenticationService getAuthenticationService() {
        return getService(AUTHENTICATION_SERVICE, AuthenticationService.class);
    }

    public boolean isAuthenticationServiceConnected() {
        return getAuthenticationService() != null;
    }

    public StoresService getStoresService() {
        return getService(STORES_SERVICE, StoresService.class);
    }

    public boolean isStoresServiceConnected() {
        return getStoresService() != null;
    }

    public CopyOrderService getCopyOrderService() {
        return getService(COPY_ORDER_SERVICE, CopyOrderService.class);
    }

    public boolean isCopyOrderServiceConnected() {
        return getCopyOrderService() != null;
    }
}
