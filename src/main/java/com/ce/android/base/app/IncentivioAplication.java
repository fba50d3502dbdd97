/*
 * Serves as the process-wide Application object: on start it chooses the backend base URL and
 * client ID from the stored environment, configures the SDK context, image loader, analytics and
 * feature flags, binds SDK services, and registers receivers for locale changes, token requests,
 * auth errors and app config results. It also holds shared in-memory state that screens read and
 * write through plain getters and setters, reached through the static instance set in onCreate.
 * Access tokens are refreshed by binding AuthenticationService, optionally after getting a
 * reCAPTCHA token. A successful refresh stores the session and arms an alarm at 90% of the token
 * lifetime, and the alarm's broadcast runs the same refresh again.
 */
package com.ce.android.base.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.ce.android.base.app.activity.StarterActivity;
import com.ce.android.base.app.beacon.BeaconDetectorService;
import com.ce.android.base.app.fragment.SignInFragment;
import com.ce.android.base.app.model.CustomActionBarResource;
import com.ce.android.base.app.model.DrawerMenuItem;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.HeapEvents;
import com.ce.android.base.app.util.IntercomManager;
import com.ce.android.base.app.util.LocationUtil;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.brand.BrandProperties;
import com.ce.android.base.app.util.brand.IBrand;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.android.base.app.util.cache.CustomImageDecoder;
import com.ce.android.base.app.util.cache.SimpleCacheManager;
import com.ce.android.base.app.util.cache.URLConnectionImageDownloader;
import com.ce.android.base.app.util.captcha.CaptchaManager;
import com.ce.android.base.app.util.recaptcha.RecaptchaSensor;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.Offers.DistributedOfferResponse;
import com.ce.sdk.core.services.appconfigs.AppConfigIntentService;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.appconfig.Recaptcha;
import com.ce.sdk.domain.message.DistributedMessageResponse;
import com.ce.sdk.domain.mobilelist.CatalogResponse;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.domain.oauth.RefreshAuthenticationRequest;
import com.ce.sdk.domain.stores.OutOfStockResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.devicemanager.GCMDeviceRegisterService;
import com.ce.sdk.services.devicemanager.GCMDeviceUnregisterService;
import com.ce.sdk.services.imageutil.RetrieveGIFImageService;
import com.ce.sdk.services.oauth.AuthenticationService;
import com.ce.sdk.services.oauth.AuthenticationServiceListener;
import com.ce.sdk.services.point.PointService;
import com.ce.sdk.util.LocalBinder;
import com.ce.sdk.util.RestTemplateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.heapanalytics.android.Heap;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.segment.analytics.Analytics;
import com.statsig.androidsdk.IStatsigCallback;
import com.statsig.androidsdk.InitializationDetails;
import com.statsig.androidsdk.Statsig;
import com.statsig.androidsdk.StatsigOptions;
import com.statsig.androidsdk.StatsigUser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements IBrand so the brand's properties can be injected through setBrand and read back
 * through getBrand; most feature switches and per-environment keys in this class come from that
 * object.
 */
public class IncentivioAplication extends MultiDexApplication implements IBrand {

    /**
     * Application context, set in onCreate and returned by getContext; the alarm, pending intent
     * and success broadcast code read it, so they only work after onCreate has run.
     */
    private static Context context;
    /**
     * Singleton reference returned by getIncentivioAplicationInstance; it is null until onCreate
     * assigns it, so any code that runs before that point must not use the static getter.
     */
    private static IncentivioAplication instance;
    // 6 hours cache time
    private static final int CACHE_TIME_TO_LIVE = 21600;
    /**
     * Maximum entry count passed to SimpleCacheManager together with CACHE_TIME_TO_LIVE when the
     * cache is first created.
     */
    private static final int CACHE_MAX_LENGTH = 10;
    /**
     * Flag that other screens set and read to decide whether the message screen opens after
     * sign-in; nothing in this class acts on it.
     */
    private boolean loadMessageFragmentAfterSignIn = false;
    private int asapPickUpDuration;
    private int asapDeliveryDuration;

    /**
     * Brand configuration read throughout the class; onCreate uses it directly, so it must be set
     * through setBrand before onCreate runs, while getBrand falls back to a default when it is
     * still null.
     */
    private IBrandProperties brandProperties = null;

    // simple cache mechanism to store message and other detail
    private SimpleCacheManager simpleCacheManager = null;

    /**
     * Id of the catalog currently chosen by the user, shared across screens through the getter and
     * setter.
     */
    private String selectedCatalogId;

    /**
     * Messages and offers kept in memory for the session; their getters create an empty list when
     * the field is null, so callers never receive null from them.
     */
    private List<DistributedMessageResponse> messageList = null;
    private List<DistributedOfferResponse> offerList = null;
    /**
     * Navigation flag telling later screens the user arrived from a store detail screen.
     */
    private boolean isComingFromStoreDetail = false;
    private boolean isInitialAddressSetFromSharedPreferanceSavedData = false;
    /**
     * Locale-change receiver, created once by setupLangReceiver; the null check there keeps it
     * from being registered twice.
     */
    private BroadcastReceiver mLangReceiver = null;
    /**
     * Delivery point and requested date and time chosen for an order, stored here so they survive
     * moves between screens.
     */
    private LatLng deliveryLatLng;
    private String requestedDate;
    private String requestedTime;
    /**
     * Server app config; filled lazily from saved storage by getAppConfigs or pushed by
     * appConfigReceiver through setAppConfigs.
     */
    private AppConfigResponse appConfigResponse;
    /**
     * Catalog, out-of-stock and recommendation data fetched elsewhere and shared between screens;
     * this class only stores them.
     */
    private CatalogResponse[] allCatalogs = null;
    private OutOfStockResponse outOfStockResponse;
    private List<Item> recommendedCatalogItems;
    private Map<String,String> recommendedCatalogName;

    // beacon IDs
    private HashMap<String, String> beaconList = new HashMap<String, String>();
    /**
     * Handle from CaptchaManager.initCaptcha, kept so it can be closed after an auth request ends
     * or when the app terminates.
     */
    private RecaptchaHandle recaptchaHandle;
    /**
     * Holds the reCAPTCHA settings from the app config; sign-in fragments attach to it through
     * registerForRecaptureDataObserve.
     */
    private RecaptchaSensor sensor = new RecaptchaSensor();

    /**
     * Order matters here: the SDK context is configured before any service binds, instance is
     * assigned before getIncentivioAplicationInstance is first used, and the app config receiver
     * is registered before the config job is enqueued so its result broadcast is not missed.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        SDKContext sdkServiceContext = SDKContext.getContextInstance();
        // The environment name comes from the private "myPreference" store and defaults to
        // "Production" when it was never saved.
        SharedPreferences settings = getSharedPreferences("myPreference", MODE_PRIVATE);
        String app_env = settings.getString("app_environment", "Production");
        // Intercom chat starts only when the brand supplies chat data; it receives the environment
        // name as well.
        if (app_env != null && this.brandProperties.getIntercomChatData() != null) {
            IntercomManager.initIntercomChat(app_env, this, this.brandProperties.getIntercomChatData());
        }
        // Environment to endpoint mapping: Production uses the prod URL and prod client; QA uses
        // the QA URL with the dev client; Staging uses the stage URL with the prod client; Other
        // reads the URL saved under "dynamic_environment_base_url" (empty when absent) with the
        // dev client; any other name uses the dev URL and dev client.
        if (app_env != null) {
            if(app_env.equalsIgnoreCase("Production")){
                sdkServiceContext.setBaseUrl(this.brandProperties.getBaseUrlProd());
                sdkServiceContext.setClientId(this.brandProperties.getClientIdProd());
            }else if(app_env.equalsIgnoreCase("QA")){
                sdkServiceContext.setBaseUrl(this.brandProperties.getBaseUrlQa());
                sdkServiceContext.setClientId(this.brandProperties.getClientIdDev());
            }else if(app_env.equalsIgnoreCase("Staging")){
                sdkServiceContext.setBaseUrl(this.brandProperties.getBaseUrlStage());
                sdkServiceContext.setClientId(this.brandProperties.getClientIdProd());
            }else if(app_env.equalsIgnoreCase("Other")){
                sdkServiceContext.setBaseUrl(settings.getString("dynamic_environment_base_url", ""));
                sdkServiceContext.setClientId(this.brandProperties.getClientIdDev());
            }else{
                sdkServiceContext.setBaseUrl(this.brandProperties.getBaseUrlDev());
                sdkServiceContext.setClientId(this.brandProperties.getClientIdDev());
            }
        } else {
            sdkServiceContext.setBaseUrl(this.brandProperties.getBaseUrlProd());
            sdkServiceContext.setClientId(this.brandProperties.getClientIdProd());
        }
        // The client secret and language settings do not depend on the environment;
        // getLanguageCode picks the language from the device locale and the brand's list.
        sdkServiceContext.setClientSecret(this.brandProperties.getClientSecret());
        sdkServiceContext.setMultiLanguageSupport(this.brandProperties.isMultiLanguagesSupport());
        sdkServiceContext.setLanguageCode(getLanguageCode());
        // Images are cached on disk but not in memory, decoded as RGB_565, which takes 2 bytes per
        // pixel instead of 4 for ARGB_8888, and sampled down by powers of two; a failed load shows
        // the default drawable.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageOnFail(R.drawable.default_image).build();
        // Four loader threads, disk-cached images capped at 480 by 320, and an LRU memory cache of
        // 2 * 1024 * 1024 = 2,097,152 bytes; downloads and decoding go through the app's own
        // downloader and decoder.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPoolSize(4).diskCacheExtraOptions(480, 320, null)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024)).defaultDisplayImageOptions(options).imageDownloader(new URLConnectionImageDownloader(this))
                .imageDecoder(new CustomImageDecoder(false)).build();
        // ImageLoader is a singleton, so this configuration applies to every image load in the
        // process.
        ImageLoader.getInstance().init(config);
        IncentivioAplication.context = getApplicationContext();
        initializeServiceConnections();
        instance = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The REST layer gets this Application as its context.
        RestTemplateFactory.setContext(this);
        setupLangReceiver();
        setUpUnAuthReceiver();

        // Segment and Heap are set up only when the brand enables them; the static getter works
        // here because instance was assigned above.
        if (getIncentivioAplicationInstance().getBrand().isSegmentEventsTrackEnabled()){
            setupSegmentAnalytics();
        }

        if (getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()){
            setupHeapAnalytics();
        }

        // In-process request for a new access token; its receiver binds AuthenticationService and
        // marks the main screen for a refresh.
        LocalBroadcastManager.getInstance(this).registerReceiver(requestAccessTokenReceiver,
                new IntentFilter("com.ce.android.base.app.activity.broadcast_request_new_access_token"));
        LocalBroadcastManager.getInstance(this).registerReceiver(appConfigReceiver,
                new IntentFilter("com.ce.sdk.services.appconfigs"));
        // Starts the app config fetch as job 1000 with the current client ID; the result arrives
        // through the "com.ce.sdk.services.appconfigs" broadcast handled by appConfigReceiver.
        JobIntentService.enqueueWork(this, AppConfigIntentService.class, 1000,
                new Intent(this, AppConfigIntentService.class).putExtra("clientId", sdkServiceContext.getClientId()));

        initializeStatsig();
    }

    /**
     * Initializes Statsig asynchronously with an empty user, using the brand's production key when
     * the stored environment is "Production" and the development key for every other environment;
     * the callbacks only log.
     */
    private void initializeStatsig(){
        SharedPreferences sharedPreferences = getSharedPreferences("myPreference", MODE_PRIVATE);
        String appEnv = sharedPreferences.getString("app_environment", "Production");
        StatsigOptions statsigOptions = CommonUtils.getStatsigOptions(this);
        String sdkKey;
        if (appEnv.equalsIgnoreCase("Production")) {
            sdkKey = getIncentivioAplicationInstance().getBrand().statsigProductionKey();
        }
        else {
            sdkKey = getIncentivioAplicationInstance().getBrand().statsigDevelopmentKey();
        }

        Statsig.initializeAsync(this,
                sdkKey,
                new StatsigUser(),
                new IStatsigCallback() {
                    @Override
                    public void onStatsigInitialize() {
                        Log.d("IncentivioAplication", "Statsig is Initialized");
                    }
                    @Override
                    public void onStatsigInitialize(InitializationDetails initializationDetails) {
                        Log.d("IncentivioAplication", "Statsig is Initialized");
                    }
                    @Override
                    public void onStatsigUpdateUser() {
                        Log.d("IncentivioAplication", "Statsig user updated");
                    }
                },
                statsigOptions
        );
    }

    /**
     * Unbinds services, resets the location helper, closes any open captcha handle, drops the
     * token request receiver and shuts Statsig down. Android normally does not call onTerminate on
     * real devices, so none of this is guaranteed to run.
     */
    @Override
    public void onTerminate() {
        releaseServices();
        LocationUtil.resetInstance();
        if (recaptchaHandle != null) CaptchaManager.closeCaptcha(this, recaptchaHandle);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(requestAccessTokenReceiver);
        Statsig.shutdown();
        super.onTerminate();
    }

    /**
     * Restarts the UI by launching the package's launch activity with FLAG_ACTIVITY_CLEAR_TOP,
     * which removes the activities above it in the task; the locale receiver uses this so screens
     * are rebuilt in the new language.
     */
    public void doRestart() {
        PackageManager pm = getBaseContext().getPackageManager();
        Intent i = pm.getLaunchIntentForPackage(getBaseContext().getPackageName());
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(i);
    }

    /**
     * Service connections to bind to the context.
     */
    public void initializeServiceConnections() {
        // Each service is bound through the connection that ServiceConnectionsHolder stores under
        // the given id; performUnbind must later be called with the same id to release that
        // connection.
        performBind(new Intent(this, PointService.class),
                2);
        performBind(new Intent(this, RetrieveGIFImageService.class),
                3);
        performBind(new Intent(this,
                        GCMDeviceRegisterService.class),
                11);
        performBind(new Intent(this,
                        GCMDeviceUnregisterService.class),
                12);
        performBind(new Intent(this,
                        BeaconDetectorService.class),
                22);
    }

    /**
     * Releases all services on the context.
     */
    public void releaseServices() {
        // Ids 2, 3, 11 and 12 are released through the connections bound in
        // initializeServiceConnections, while 10, 9 and 15 go through the holder's own unbind; the
        // auth error receiver is also unregistered here.
        performUnbind(2);
        performUnbind(3);
        performUnbind(11);
        performUnbind(12);
        unbindService(10);
        unbindService(9);
        unbindService(15);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unAuthReceiver);
    }

    /**
     * @param service The service intent.
     * @param svcId   The service ID.
     */
    public void performBind(Intent service, int svcId) {
        // BIND_AUTO_CREATE creates the service if it is not running, and the holder's connection
        // for svcId receives the binder.
        bindService(service, ServiceConnectionsHolder
                .getInstance().getServiceConnection(svcId), Context.BIND_AUTO_CREATE);
    }

    /**
     * @param svcId The service ID.
     */
    public void performUnbind(int svcId) {
        // Unbinding a connection that is not bound throws IllegalArgumentException, so this must
        // be paired with an earlier performBind for the same id.
        unbindService(ServiceConnectionsHolder.getInstance()
                .getServiceConnection(svcId));
    }

    /**
     * @param svcId The service ID.
     */
    public void bindService(int svcId) {
        // Delegates both the binding and the choice of connection to ServiceConnectionsHolder,
        // unlike performBind, which builds its own intent.
        ServiceConnectionsHolder.getInstance().bindService(this, svcId);
    }

    public void unbindService(int svcId) {
        // Uses the static application context rather than this, so it only works after onCreate
        // has assigned it.
        ServiceConnectionsHolder.getInstance().unbindService(getContext(),
                svcId);
    }

    /**
     * The Segment key is chosen per environment; when the brand has none, no Analytics singleton
     * is installed.
     */
    private void setupSegmentAnalytics() {
        String segmentKey = brandProperties.getSegmentAnalyticsKey(getAppEnvironment());
        if (segmentKey != null) {
            Analytics analytics = new Analytics.Builder(IncentivioAplication.context, segmentKey)
                    .trackApplicationLifecycleEvents() // Enable this to record certain application events automatically!
                    .recordScreenViews() // Enable this to record screen views automatically!
                    .build();
            Analytics.setSingletonInstance(analytics);
        }
    }

    /**
     * Heap starts only when getHeapAppId returns an id for the current environment.
     */
    private void setupHeapAnalytics() {
        String heapAppId = getHeapAppId();
        if (heapAppId != null) {
            Heap.init(getApplicationContext(), heapAppId);
        }
    }

    protected void setupLangReceiver() {
        if (mLangReceiver != null)
            return;
        mLangReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On a system locale change the SDK language is recomputed from the new locale
                // before the restart, so requests made after the restart use the new language.
                SDKContext.getContextInstance().setLanguageCode(IncentivioAplication.this.getLanguageCode());
                IncentivioAplication.this.doRestart();
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        registerReceiver(mLangReceiver, filter);
    }

    /**
     * Returns the stored environment name, falling back to "Production" when absent.
     */
    private String getAppEnvironment() {
        SharedPreferences sharedPreferences = getSharedPreferences("myPreference", MODE_PRIVATE);
        String appEnv = sharedPreferences.getString("app_environment", "Production");
        return appEnv == null ? "Production" : appEnv;
    }

    /**
     * Maps the stored environment to a base URL: Production goes to prod, Staging to stage, Other
     * to the saved dynamic URL (empty when absent), and any other name, QA included, to the dev
     * URL.
     */
    public String getBaseURL() {
        SharedPreferences settings = getSharedPreferences("myPreference", MODE_PRIVATE);
        String app_env = settings.getString("app_environment", "Production");
        if (app_env.equalsIgnoreCase("Production")) {
            return brandProperties.getBaseUrlProd();
        }
        else if (app_env.equalsIgnoreCase("Staging")) {
            return brandProperties.getBaseUrlStage();
        }
        else if(app_env.equalsIgnoreCase("Other")){
            return settings.getString("dynamic_environment_base_url", "");
        } else {
            return brandProperties.getBaseUrlDev();
        }
    }

    /**
     * Production and Staging both return the prod client ID; every other environment returns the
     * dev client ID.
     */
    public String getClientID() {
        SharedPreferences settings = getSharedPreferences("myPreference", MODE_PRIVATE);
        String app_env = settings.getString("app_environment", "Production");
        if (app_env.equalsIgnoreCase("Production")) {
            return brandProperties.getClientIdProd();
        }
        else if (app_env.equalsIgnoreCase("Staging")) {
            return brandProperties.getClientIdProd();
        } else {
            return brandProperties.getClientIdDev();
        }
    }

    /**
     * Same environment split as getClientID: Production and Staging use the prod Heap id and the
     * rest use the dev id; a null result makes setupHeapAnalytics skip Heap.
     */
    public String getHeapAppId() {
        SharedPreferences settings = getSharedPreferences("myPreference", MODE_PRIVATE);
        String app_env = settings.getString("app_environment", "Production");
        if (app_env.equalsIgnoreCase("Production")) {
            return brandProperties.getHeapAppIdProd();
        }
        else if (app_env.equalsIgnoreCase("Staging")) {
            return brandProperties.getHeapAppIdProd();
        } else {
            return brandProperties.getHeapAppIdDev();
        }
    }

    /**
     * When the brand has no default location, returns a new Location at latitude 0, longitude 0
     * with an empty provider name instead of null.
     */
    public Location getDefaultLocation() {
        if (brandProperties.getDefaultLocation() == null) {
            Location defaultLocation = new Location("");
            defaultLocation.setLatitude(0.00000000);
            defaultLocation.setLongitude(0.00000000);
            return defaultLocation;
        }
        return brandProperties.getDefaultLocation();
    }

    /**
     * With several brand languages, returns the first one matching the device language, ignoring
     * case; otherwise, or with no match, returns the first entry. For example, with {"en", "es"} a
     * device in "es" gets "es" and one in "fr" gets "en". The brand must supply at least one code.
     */
    public String getLanguageCode() {
        String[] defaultLangCode = this.brandProperties.getLanguageCode();
        if (defaultLangCode.length > 1) {
            String localLangCode = Locale.getDefault().getLanguage();
            for (String langCode : defaultLangCode) {
                if (localLangCode.equalsIgnoreCase(langCode)) {
                    return langCode;
                }
            }
        }
        return defaultLangCode[0];
    }

    public boolean isEnableHomeScreenAnimation() {
        return this.brandProperties.isHomeScreenAnimationEnabled();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Static access to the Application for code without a Context; it returns null before
     * onCreate.
     */
    public static IncentivioAplication getIncentivioAplicationInstance() {
        return instance;
    }

    public HashMap<String, String> getBeaconList() {
        return beaconList;
    }

    public void setBeaconList(HashMap<String, String> beaconList) {
        this.beaconList = beaconList;
    }

    public boolean isLoadMessageFragmentAfterSignIn() {
        return loadMessageFragmentAfterSignIn;
    }

    public void setLoadMessageFragmentAfterSignIn(boolean loadMessageFragmentAfterSignIn) {
        this.loadMessageFragmentAfterSignIn = loadMessageFragmentAfterSignIn;
    }

    public int getAsapPickUpDuration() {
        return asapPickUpDuration;
    }

    public void setAsapPickUpDuration(int asapPickUpDuration) {
        this.asapPickUpDuration = asapPickUpDuration;
    }

    public int getAsapDeliveryDuration() {
        return asapDeliveryDuration;
    }

    public void setAsapDeliveryDuration(int asapDeliveryDuration) {
        this.asapDeliveryDuration = asapDeliveryDuration;
    }

    /**
     * Created lazily on first use with CACHE_TIME_TO_LIVE and CACHE_MAX_LENGTH;
     * clearAuthenticationSession empties it on sign-out.
     */
    public SimpleCacheManager getSimpleCacheManager() {
        if (simpleCacheManager == null) {
            simpleCacheManager = new SimpleCacheManager(CACHE_TIME_TO_LIVE, CACHE_MAX_LENGTH);
        }
        return simpleCacheManager;
    }

    public List<DistributedMessageResponse> getMessageList() {
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        return messageList;
    }

    public void setMessageList(List<DistributedMessageResponse> messageList) {
        if (this.messageList == null) {
            this.messageList = new ArrayList<>();
        }
        // The caller's list is stored as is, so a null argument leaves the field null until the
        // next getMessageList call replaces it with an empty list.
        this.messageList = messageList;
    }

    public List<DistributedOfferResponse> getOfferList() {
        if (offerList == null){
            offerList = new ArrayList<>();
        }
        return offerList;
    }

    public void setOfferList(List<DistributedOfferResponse> offerList) {
        if (this.offerList == null){
            this.offerList = new ArrayList<>();
        }
        // As with messages, the caller's list is stored directly, and a null argument is turned
        // into an empty list on the next getOfferList call.
        this.offerList = offerList;
    }

    public String getDefaultLanguageCode () {
        // Always the brand's first language code, whatever the device locale.
        return this.brandProperties.getLanguageCode()[0];
    }

    public boolean isBlurDetailViewBackground () {
        return this.brandProperties.isEnableDetailViewBlurBackground();
    }

    public boolean isAllowShareOfferOnSocialMedia()
    {
        return this.brandProperties.isAllowShareOfferOnSocialMedia();
    }
    public List<DrawerMenuItem> getDrawerMenuItems () {
        return this.brandProperties.getDrawerMenuItems();
    }

    public CustomActionBarResource getCustomActionBarResource () {
        return this.brandProperties.getCustomActionBarResource();
    }

    @Override
    public IBrandProperties getBrand() {
        // When no brand has been set, a default BrandProperties is created once and kept, so later
        // calls return the same object.
        if(brandProperties == null)
            brandProperties = new BrandProperties() {
            };
        return this.brandProperties;
    }

    @Override
    public void setBrand(IBrandProperties brandProperties) {
        this.brandProperties = brandProperties;
    }

    public String getSelectedCatalogId() {
        return selectedCatalogId;
    }

    public void setSelectedCatalogId(String selectedCatalogId) {
        this.selectedCatalogId = selectedCatalogId;
    }

    public boolean isComingFromStoreDetail() {
        return isComingFromStoreDetail;
    }

    public void setComingFromStoreDetail(boolean comingFromStoreDetail) {
        isComingFromStoreDetail = comingFromStoreDetail;
    }

    /**
     * Reads the saved config only while the field is null; the result can still be null when
     * nothing has been saved yet.
     */
    public AppConfigResponse getAppConfigs() {
        if (appConfigResponse == null) {
            appConfigResponse = CommonUtils.retrieveAppConfig(this.getApplicationContext());
        }
        return appConfigResponse;
    }

    /**
     * Keeps the new config in memory, saves it, and passes its reCAPTCHA settings, or null when it
     * has none, to the sensor; a null config is saved but leaves the sensor unchanged.
     */
    public void setAppConfigs(AppConfigResponse appConfigResponse) {this.appConfigResponse = appConfigResponse;
    CommonUtils.saveAppConfig(this.getApplicationContext(), appConfigResponse);
    if (appConfigResponse!=null){
        if (appConfigResponse.getRecaptcha() != null) {
            this.sensor.setRecapture(appConfigResponse.getRecaptcha());
        } else {
            this.sensor.setRecapture(null);
        }
    }}

    /**
     * Attaches the fragment to the sensor and then pushes the current reCAPTCHA settings again, so
     * a fragment that registers after the config arrived still gets them; this reads the field
     * directly, so a config held only in saved storage is not pushed.
     */
    public void registerForRecaptureDataObserve(SignInFragment signInFragment) {
        signInFragment.attacheRecaptureObserver(this.sensor);
        if (appConfigResponse!=null){
            if (appConfigResponse.getRecaptcha() != null) {
                this.sensor.setRecapture(appConfigResponse.getRecaptcha());
            } else {
                this.sensor.setRecapture(null);
            }
        }

    }

    /**
     * Must be paired with registerForRecaptureDataObserve when the fragment goes away so the
     * sensor no longer refers to it.
     */
    public void unregisterForRecaptureDataObserve(SignInFragment signInFragment) {
        this.sensor.detach(signInFragment);
    }

    public LatLng getDeliveryLatLng() {
        return deliveryLatLng;
    }

    public void setDeliveryLatLng(LatLng latLng) {
        this.deliveryLatLng = latLng;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(String requestedDate) {
        this.requestedDate = requestedDate;
    }

    public String getRequestedTime() {
        return requestedTime;
    }

    public void setRequestedTime(String requestedTime) {
        this.requestedTime = requestedTime;
    }

    public CatalogResponse[] getAllCatalogs() {
        return allCatalogs;
    }

    public void setAllCatalogs(CatalogResponse[] allCatalogs) {
        this.allCatalogs = allCatalogs;
    }

    // Out of Stocks Items Data Model
    public OutOfStockResponse getOutOfStockResponse() {
        return outOfStockResponse;
    }

    public void setOutOfStockResponse(OutOfStockResponse outOfStockResponse)
    {
        this.outOfStockResponse = outOfStockResponse;
    }

    // Recommended Catalog Items
    public List<Item> getRecommendedCatalogItems()
    {
        return recommendedCatalogItems;
    }

    public void setRecommendedCatalogItems(List<Item> recommendedCatalogItems)
    {
        this.recommendedCatalogItems = recommendedCatalogItems;
    }

    // Rec Catalog Id/Name
    public Map<String,String> getRecommendedCatalogNames()
    {
        return recommendedCatalogName;
    }

    public void setRecommendedCatalogNames(Map<String,String> recommendedCatalogName)
    {
        this.recommendedCatalogName = recommendedCatalogName;
    }

    // Auth service
    public AuthenticationResponse getAuthenticationSession() {
        // Returns the current session, or null after clearAuthenticationSession or before any
        // sign-in.
        return authenticationResponse;
    }

    /**
     * On a synchronous failure the captcha handle is closed and the auth service unbound, since
     * neither listener callback will run to do so.
     */
    private void startAuthRequest(RefreshAuthenticationRequest request, String token) {
        // The token is null when reCAPTCHA is not required for login or no handle could be
        // created; the request is still sent.
        try {
            authenticationService.refreshAuthenticationToken(request, token);
        } catch (IncentivioException e) {
            e.printStackTrace();
            if (recaptchaHandle != null) CaptchaManager.closeCaptcha(this, recaptchaHandle);
            try {
                unbindService(authenticationServiceConnection);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Installs a new session: the SDK context gets the access token and account id, the session is
     * stored and saved, and a refresh alarm is armed from expiresIn. The main screen refresh
     * broadcast is sent only when requestAccessTokenReceiver started this refresh, and the flag is
     * cleared so it fires once.
     */
    public void processAuthenticationSuccess(AuthenticationResponse response) {
        SDKContext sdkServiceContext = SDKContext.getContextInstance();
        sdkServiceContext.setAccessToken(response.getAccessToken());
        sdkServiceContext.setAccountID(response.getAccountId());

        setAuthenticationSession(response);
        startRefreshAlarm(response.getExpiresIn());
        CommonUtils.saveUserTokens(response);
        if(refreshMainActivity) {
            refreshMainActivity = false;
            Intent broadcastIntent = new Intent().setAction("com.ce.android.base.app.activity.broadcast_refresh_main_activity_content");
            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Flag shared with other screens about the server session; the auth error receiver sets it to
     * false when there is no local session.
     */
    private boolean isServerAuthSessionCleared = false;

    public boolean isServerAuthSessionCleared() {
        return isServerAuthSessionCleared;
    }

    public void setServerAuthSessionCleared(boolean serverAuthSessionCleared) {
        isServerAuthSessionCleared = serverAuthSessionCleared;
    }

    /**
     * Sign-out path: drops the local and SDK sessions, cancels the refresh alarm and its receiver,
     * and empties the simple cache.
     */
    public void clearAuthenticationSession() {
        setAuthenticationSession(null);
        SDKContext.getContextInstance().clearAuthenticationSession();
        stopRefreshAlarm();
        getSimpleCacheManager().cleanupCache();
    }

    public void setAuthenticationSession(AuthenticationResponse authenticationResponse) {
        this.authenticationResponse = authenticationResponse;
    }

    /**
     * Set by requestAccessTokenReceiver and cleared by processAuthenticationSuccess; alarm-driven
     * and auth-error refreshes leave it false.
     */
    private boolean refreshMainActivity = false;
    /**
     * Created on the first startRefreshAlarm and reused; stopRefreshAlarm can only cancel once
     * both exist.
     */
    private AlarmManager alarmManager = null;
    private PendingIntent alarmPendingIntent = null;
    private AuthenticationResponse authenticationResponse = null;
    /**
     * Bound service that performs the token refresh; it is set in onServiceConnected and cleared
     * when the service disconnects.
     */
    private AuthenticationService authenticationService = null;
    private BroadcastReceiver unAuthReceiver;

    /**
     * Arms a single wake-up alarm at 90% of the token lifetime in elapsed real time. For example,
     * expiresIn 3600 seconds gives 3240 seconds, or 3,240,000 ms from now. It also registers the
     * receiver that handles the alarm.
     */
    private void startRefreshAlarm(int expiresIn) {
        //For cases where it gets called while an existing alarm is running,
        //make sure to cancel any existing pending ones first
        stopRefreshAlarm();
        //By default, set the refresh to the 90% of expiration time to avoid expiration
        int tokenRefreshTime = (int) (expiresIn * .9);
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        }
        // The pending intent is built once; FLAG_IMMUTABLE is used from Android M onward, and on
        // Android 12 and later a pending intent must declare whether it is mutable.
        if (alarmPendingIntent == null) {
            Intent callingIntent = new Intent().setAction("com.ce.android.base.app.refresh_token_broadcast")
                    .setPackage(context.getPackageName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmPendingIntent = PendingIntent.getBroadcast(context, 0, callingIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                alarmPendingIntent = PendingIntent.getBroadcast(context, 0, callingIntent, 0);
            }
        }
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (tokenRefreshTime * 1000l), alarmPendingIntent);
        IntentFilter refreshFilter = new IntentFilter("com.ce.android.base.app.refresh_token_broadcast");
        // From Android 13 a receiver registered at runtime must say whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps it to broadcasts from this app, matching the package set on
        // the alarm intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(refreshAuthBroadcastReceiver, refreshFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshAuthBroadcastReceiver, refreshFilter);
        }
    }

    /**
     * Cancels the pending alarm and unregisters the refresh receiver. unregisterReceiver throws
     * IllegalArgumentException when the receiver is not registered, which is expected here and
     * ignored.
     */
    private void stopRefreshAlarm() {
        if (alarmManager != null && alarmPendingIntent != null) {
            alarmManager.cancel(alarmPendingIntent);
        }
        try {
            unregisterReceiver(refreshAuthBroadcastReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Runs the refresh once AuthenticationService is bound. It needs a current session because the
     * request is built from its refresh token. When reCAPTCHA is active, has a non-empty key id
     * and is enabled for login, a captcha token is fetched asynchronously before the request is
     * sent; otherwise the request goes out without a token.
     */
    private final ServiceConnection authenticationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            authenticationService = (AuthenticationService) ((LocalBinder) service).getService();
            if (authenticationService != null) {
                authenticationService.setAuthenticationServiceListener(authenticationServiceListener);
                RefreshAuthenticationRequest request = new RefreshAuthenticationRequest(getAuthenticationSession().getRefreshToken());
                Recaptcha recaptcha = AppConfigs.getRecaptcha();
                if (recaptcha != null && recaptcha.getIsActive() && recaptcha.getKeyId() != null && !recaptcha.getKeyId().isEmpty() &&
                        recaptcha.getEnableFor() != null && recaptcha.getEnableFor().isLogin()) {
                    // The handle is stored on the Application so the success and error callbacks,
                    // or onTerminate, can close it later.
                    CaptchaManager.initCaptcha(IncentivioAplication.this, recaptcha.getKeyId(), recaptchaHandle -> {
                        IncentivioAplication.this.recaptchaHandle = recaptchaHandle;
                        if (recaptchaHandle != null) {
                            CaptchaManager.getCaptchaToken(IncentivioAplication.this, recaptchaHandle, token -> {
                                startAuthRequest(request, token);
                            });
                        } else {
                            startAuthRequest(request, null);
                        }
                    });
                } else {
                    startAuthRequest(request, null);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            authenticationService = null;
        }
    };

    /**
     * Handles an in-process request for a fresh access token by binding the auth service. The
     * refresh itself starts in onServiceConnected, and the main screen is told to reload after it
     * succeeds.
     */
    private final BroadcastReceiver requestAccessTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshMainActivity = true;
            final Intent callingIntent = new Intent(context, AuthenticationService.class);
            bindService(callingIntent, authenticationServiceConnection, BIND_AUTO_CREATE);
        }
    };

    /**
     * Result callbacks for the refresh. Both unbind the auth service, ignoring failures when it is
     * already unbound, and both close the captcha handle, so each refresh binds, runs once and
     * releases.
     */
    private final AuthenticationServiceListener authenticationServiceListener = new AuthenticationServiceListener() {
        public void onAuthenticationServiceSuccess(AuthenticationResponse authenticationResponse) {
            IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(authenticationResponse);
            try {
                unbindService(authenticationServiceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (recaptchaHandle != null) CaptchaManager.closeCaptcha(IncentivioAplication.this, recaptchaHandle);
        }

        // An "invalid_grant" error clears the saved login credentials, while other errors keep
        // them. Either way Heap logs a sign-out event when enabled and the starter screen opens.
        public void onAuthenticationServiceError(IncentivioException exception) {
            SharedPreferences settings = getSharedPreferences("myPreference", MODE_PRIVATE);
            String usernameForConfig = settings.getString("username_for_config", "");
            if (exception.getErrorMessage() != null && exception.getErrorMessage().equals("invalid_grant")) {
                CommonUtils.clearLoginCredentials(IncentivioAplication.getIncentivioAplicationInstance());
                if (getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
                    HeapEvents.getInstance().callSignOut(usernameForConfig, "", "Invalid Grant Error", exception);
                }
            } else {
                if (getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled()) {
                    HeapEvents.getInstance().callSignOut(usernameForConfig, "", "An Error Occurred While Signing In", exception);
                }
            }
            Intent intent = new Intent(getApplicationContext(), StarterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            try {unbindService(authenticationServiceConnection);} catch (Exception ex) {
                ex.printStackTrace();
            }
            if (recaptchaHandle != null) CaptchaManager.closeCaptcha(IncentivioAplication.this, recaptchaHandle);
        }
    };

    /**
     * The server's app config, fetched at start: kept through setAppConfigs, which also hands its
     * reCAPTCHA settings to the sign-in screen. A failed fetch keeps the config saved before.
     */
    private final BroadcastReceiver appConfigReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without the "app_config_response" extra are ignored.
            if (intent.hasExtra("app_config_response")) {
                setAppConfigs(intent.getParcelableExtra("app_config_response"));
            }
        }
    };

    /**
     * Fired by the refresh alarm; binds the auth service to repeat the refresh without setting
     * refreshMainActivity.
     */
    private final BroadcastReceiver refreshAuthBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final Intent callingIntent = new Intent(context, AuthenticationService.class);
            bindService(callingIntent, authenticationServiceConnection, BIND_AUTO_CREATE);
        }
    };
    /**
     * Same action string as the alarm intent and the filter used in startRefreshAlarm.
     */
    private static final String BROADCAST_ACTION_REFRESH_AUTH_EXPIRED = "com.ce.android.base.app.refresh_token_broadcast";


    public boolean isInitialAddressSetFromSharedPreferanceSavedData() {
        return isInitialAddressSetFromSharedPreferanceSavedData;
    }

    public void setInitialAddressSetFromSharedPreferanceSavedData(boolean initialAddressSetFromSharedPreferanceSavedData) {
        isInitialAddressSetFromSharedPreferanceSavedData = initialAddressSetFromSharedPreferanceSavedData;
    }
    /**
     * Registers the auth error receiver only once. When a session exists, the error starts a token
     * refresh through the auth service; when there is none, the server-session-cleared flag is set
     * to false.
     */
    private void setUpUnAuthReceiver() {
        if(unAuthReceiver == null) {
            unAuthReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if(action.equalsIgnoreCase("boradcast_key_auth_error")) {
                        if(getAuthenticationSession() != null) {
                            Intent callingIntent = new Intent(context, AuthenticationService.class);
                            bindService(callingIntent, authenticationServiceConnection, Context.BIND_AUTO_CREATE);
                        } else {
                            setServerAuthSessionCleared(false);
                        }
                    }
                }
            };
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(unAuthReceiver, new IntentFilter("boradcast_key_auth_error"));
        }
    }
}
