package com.ce.sdk.services.appcontent;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.core.services.appcontent.AppContentIntentService;
import com.ce.sdk.domain.appcontent.AppContentRequest;
import com.ce.sdk.domain.appcontent.AppContentResponse;
import com.ce.sdk.domain.appcontent.AppMessagesResponse;
import com.ce.sdk.domain.appcontent.AppOffersResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

import java.util.HashSet;
import java.util.Set;

/**
 * App Content Service is used for retrieving app contents, app offers, and app messages.
 */
public class AppContentService extends Service {
  /**
   * The tag for this class.
   */
  private static final String TAG = "AppContentService";
  /**
   * This is the binder used for the service.
   */
  private LocalBinder<? extends Service> binder;
  /**
   * This will hold the number of requests.
   */
  private int numberOfActionsRegistered = 0;
  /**
   * This holds the actions currently registered on the receiver, so each is registered once.
   */
  private final Set<String> registeredActions = new HashSet<>();
  /**
   * This will hold the app content listener.
   */
  private AppContentListener appContentListener = null;
  /**
   * This will hold the app offers listener.
   */
  private AppOffersListener appOffersListener = null;
  /**
   * This will hold the app messages listener.
   */
  private AppMessagesListener appMessagesListener = null;
  /**
   * This is the broadcast receiver that will be receiving the retrieved app contents and app offers
   * from the intent service.
   */
  private BroadcastReceiver appContentServiceBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Bundle data = intent.getExtras();
      // Every request registers this same receiver, and each filter adds one action, so one
      // receiver instance can answer all three kinds of request. A null extras bundle matches none
      // of the three branches and falls through to the final else.
      if (intent.getAction().equals("com.ce.sdk.core.app.content.app_content_retrieve") && data != null) {
        // A present key with a null value is reported as an empty response (1003). An absent key
        // is checked for an error flag instead.
        if (data.containsKey("app_content_response")) {
          AppContentResponse appContentResponse = (AppContentResponse) data.get("app_content_response");
          if (appContentResponse != null) {
            if (appContentListener != null) {
              appContentListener.onAppContentServiceSuccess(appContentResponse);
            }
          } else {
            if (appContentListener != null) {
              appContentListener.onAppContentServiceError(new IncentivioException(1003, "Empty Response", "App content response is empty."));
            }
          }
        } else {
          // An error that carries a server code is passed through as 1004 with the code and
          // message from the bundle. Any other missing response is reported as 1003.
          if (data.containsKey("is_error") && data.getBoolean("is_error")) {
            if (data.containsKey("incentivio_code")) {
              if (appContentListener != null) {
                appContentListener.onAppContentServiceError(new IncentivioException(1004, data.getString("incentivio_code"), data.getString("incentivio_message")));
              }
            } else {
              if (appContentListener != null) {
                appContentListener.onAppContentServiceError(new IncentivioException(1003, "No App Content Response", "App content Response is not available."));
              }
            }
          } else {
            if (appContentListener != null) {
              appContentListener.onAppContentServiceError(new IncentivioException(1003, "No App Content Response", "App content Response is not available."));
            }
          }
        }
        // Counts down once per answered content request. This happens even when no listener is
        // set, so the receiver can still unregister.
        numberOfActionsRegistered--;
      } else if (intent.getAction().equals("com.ce.sdk.core.app.content.app_offers_retrieve") && data != null) {
        if (data.containsKey("app_offers_response")) {
          AppOffersResponse appOffersResponse = (AppOffersResponse) data.get("app_offers_response");
          if (appOffersResponse != null) {
            if (appOffersListener != null) {
              appOffersListener.onAppOffersServiceSuccess(appOffersResponse);
            }
          } else {
            if (appOffersListener != null) {
              appOffersListener.onAppOffersServiceError(new IncentivioException(1003, "Empty Response", "App offer response is empty."));
            }
          }
        } else {
          if (data.containsKey("is_error") && data.getBoolean("is_error")) {
            if (data.containsKey("incentivio_code")) {
              if (appOffersListener != null) {
                appOffersListener.onAppOffersServiceError(new IncentivioException(1004, data.getString("incentivio_code"), data.getString("incentivio_message")));
              }
            } else {
              if (appOffersListener != null) {
                appOffersListener.onAppOffersServiceError(new IncentivioException(1003, "No App offer Response", "App offer Response is not available."));
              }
            }
          } else {
            if (appOffersListener != null) {
              appOffersListener.onAppOffersServiceError(new IncentivioException(1003, "No App offer Response", "App offer Response is not available."));
            }
          }
        }
        // Same bookkeeping as for app content; one offers reply consumes one registration.
        numberOfActionsRegistered--;
      } else if (intent.getAction().equals("com.ce.sdk.core.app.content.app_messages_retrieve") && data != null) {
        if (data.containsKey("app_messages_response")) {
          AppMessagesResponse appMessagesResponse = (AppMessagesResponse) data.get("app_messages_response");
          if (appMessagesResponse != null) {
            if (appMessagesListener != null) {
              appMessagesListener.onAppMessagesServiceSuccess(appMessagesResponse);
            }
          } else {
            if (appMessagesListener != null) {
              appMessagesListener.onAppMessagesServiceError(new IncentivioException(1003, "Empty Response", "App messages response is empty."));
            }
          }
        } else {
          if (data.containsKey("is_error") && data.getBoolean("is_error")) {
            if (data.containsKey("incentivio_code")) {
              if (appMessagesListener != null) {
                appMessagesListener.onAppMessagesServiceError(new IncentivioException(1004, data.getString("incentivio_code"), data.getString("incentivio_message")));
              }
            } else {
              if (appMessagesListener != null) {
                appMessagesListener.onAppMessagesServiceError(new IncentivioException(1003, "No App messages Response", "App messages Response is not available."));
              }
            }
          } else {
            if (appMessagesListener != null) {
              appMessagesListener.onAppMessagesServiceError(new IncentivioException(1003, "No App messages Response", "App messages Response is not available."));
            }
          }
        }
        // Same bookkeeping; one messages reply consumes one registration.
        numberOfActionsRegistered--;
      } else {
        // An intent with null extras or another action reaches this branch. Every listener that is
        // set gets an error, and the counter is not decremented.
        if (appContentListener != null) {
          appContentListener.onAppContentServiceError(new IncentivioException(1003, "No App Content Response", "App content Response is not available."));
        }
        if (appOffersListener != null) {
          appOffersListener.onAppOffersServiceError(new IncentivioException(1003, "No App offer Response", "App offer Response is not available."));
        }
        if (appMessagesListener != null) {
          appMessagesListener.onAppMessagesServiceError(new IncentivioException(1003, "No App messages Response", "App messages Response is not available."));
        }
      }

      // Once every pending request has been answered the receiver is removed, so later broadcasts
      // are not delivered here. A null-extras reply leaves the count unchanged, so the receiver
      // stays registered while requests are still open.
      if (numberOfActionsRegistered <= 0) {
        // Unregistering drops every filter added by the get methods at once. A request started
        // after this call registers the receiver again.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(appContentServiceBroadcastReceiver);
        registeredActions.clear();
      }
    }
  };

  /**
   * This will set the app messages callback.
   *
   * @param appMessagesListener App messages listener object
   */
  public void setAppMessagesListener(AppMessagesListener appMessagesListener) {
    this.appMessagesListener = appMessagesListener;
  }

  /**
   * This will set the Offers callback.
   *
   * @param appOffersListener the app offers callback result handler
   */
  public void setAppOffersListener(AppOffersListener appOffersListener) {
    this.appOffersListener = appOffersListener;
  }

  /**
   * This will call the intent service to retrieve the app contents.
   *
   * @param request          the App content request.
   * @param loyaltyOfferType the loyalty offer flag.
   * @throws IncentivioException When Any of the mandatory parameters is missing.
   */
  public void getAppContents(AppContentRequest request, boolean loyaltyOfferType) throws IncentivioException {
    // The request is checked before the receiver is registered or the counter is raised. A
    // rejected call therefore leaves no pending registration behind.
    if (request == null) {
      throw new IncentivioException(1000, "AppContentRequest is null", "AppContentRequest parameter should be provided.");
    }
    // A listener is required up front because the result arrives only through it.
    if (appContentListener == null) {
      throw new IncentivioException(1002, "AppContentListener is null", "AppContentListener is not set.");
    }
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
    // The receiver must be registered before the intent service is started, or a fast reply could
    // be broadcast before anyone listens.
    if (registeredActions.add("com.ce.sdk.core.app.content.app_content_retrieve")) {
      localBroadcastManager.registerReceiver(appContentServiceBroadcastReceiver, new IntentFilter("com.ce.sdk.core.app.content.app_content_retrieve"));
    }
    // The count is incremented once per call, so two overlapping content requests keep the
    // receiver alive until both replies are received.
    numberOfActionsRegistered++;
    Intent appContentIntentService = new Intent(this, AppContentIntentService.class);
    appContentIntentService.putExtra("app_content_request_object", request);
    appContentIntentService.putExtra("app_content_loyalty_offer_key", loyaltyOfferType);
    // Type 1 tells the shared intent service to fetch app content. Offers use 2 and messages use
    // 3.
    appContentIntentService.putExtra("app_request_type", 1);
    startService(appContentIntentService);
  }

  /**
   * This will call the intent service to retrieve the app offers.
   *
   * @param request          the App offers request.
   * @param loyaltyOfferType the loyalty offer flag.
   * @throws IncentivioException When Any of the mandatory parameters is missing.
   */
  public void getAppOffers(AppContentRequest request, boolean loyaltyOfferType) throws IncentivioException {
    if (request == null) {
      throw new IncentivioException(1000, "AppContentRequest is null", "AppContentRequest parameter should be provided.");
    }
    // The offers listener is checked, not the content listener, since only offers results are
    // routed here.
    if (appOffersListener == null) {
      throw new IncentivioException(1002, "AppOffersListener is null", "AppOffersListener is not set.");
    }
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
    // Registering again adds the offers action to the receiver's filters and does not replace the
    // filter added for content.
    if (registeredActions.add("com.ce.sdk.core.app.content.app_offers_retrieve")) {
      localBroadcastManager.registerReceiver(appContentServiceBroadcastReceiver, new IntentFilter("com.ce.sdk.core.app.content.app_offers_retrieve"));
    }
    numberOfActionsRegistered++;
    Intent appContentIntentService = new Intent(this, AppContentIntentService.class);
    appContentIntentService.putExtra("app_content_request_object", request);
    appContentIntentService.putExtra("app_content_loyalty_offer_key", loyaltyOfferType);
    // Type 2 selects offers in the shared intent service.
    appContentIntentService.putExtra("app_request_type", 2);
    startService(appContentIntentService);
  }

  /**
   * This will call the intent service to retrieve the app messages.
   *
   * @param request Wrapper request for retrieving the messages.
   * @throws IncentivioException When Any of the mandatory parameters is missing.
   */
  public void getAppMessages(AppContentRequest request) throws IncentivioException {
    if (request == null) {
      throw new IncentivioException(1000, "AppContentRequest is null", "AppContentRequest parameter should be provided.");
    }
    // The messages listener must be set before the request is sent.
    if (appMessagesListener == null) {
      throw new IncentivioException(1002, "AppMessagesListener is null", "AppMessagesListener is not set.");
    }
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
    if (registeredActions.add("com.ce.sdk.core.app.content.app_messages_retrieve")) {
      localBroadcastManager.registerReceiver(appContentServiceBroadcastReceiver, new IntentFilter("com.ce.sdk.core.app.content.app_messages_retrieve"));
    }
    numberOfActionsRegistered++;
    Intent appContentIntentService = new Intent(this, AppContentIntentService.class);
    appContentIntentService.putExtra("app_content_request_object", request);
    // Messages send no loyalty flag, only the request and type 3.
    appContentIntentService.putExtra("app_request_type", 3);
    startService(appContentIntentService);
  }

  /**
   * this will set the app content callback.
   *
   * @param appContentListener App content listener object
   */
  public void setAppContentListener(AppContentListener appContentListener) {
    this.appContentListener = appContentListener;
  }

  /**
   * This will create the binder for this service.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    // The binder is created once per service instance and returned on every bind.
    binder = new LocalBinder<>(this);
  }

  /**
   * @return IBinder object created in local binder.
   */
  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }
}
