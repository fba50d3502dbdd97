package com.ce.sdk.services.dynamicenvironment;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.core.services.dynamicenvironment.DynamicEnvironmentIntentService;
import com.ce.sdk.domain.dynamicenvironments.DynamicEnvironmentsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

import java.util.ArrayList;

/**
 * Dynamic Environments Service is used for retrieving dynamic environments.
 */
public class DynamicEnvironmentService extends Service {
  /**
   * This is the binder of the service.
   */
  private LocalBinder<DynamicEnvironmentService> binder = null;
  /**
   * This will hold the dynamic environment listener.
   */
  private DynamicEnvironmentListener dynamicEnvironmentListener = null;
  /**
   * This is the broadcast receiver to receive the result from the intent service
   * with this as the registered receiver.
   */
  private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Bundle data = intent.getExtras();
      // The action string must match the one registered in onCreate exactly, including its
      // spelling.
      if (intent.getAction().equals("com.ce.sdk.core.services.oauth.dynamic_enviroment")) {
        // Extras and the listener are used without null checks. A broadcast without extras, or a
        // reply that arrives before a listener is set, throws here.
        if (data.getBoolean("is_error")) {
          // When a server code is present it is surfaced as 1004. Otherwise the local exception
          // code and text are used, as 1003.
          if (data.containsKey("incentivio_code")) {
            dynamicEnvironmentListener.onDynamicEnvironmentServiceError(new IncentivioException(1004,
              data.getString("incentivio_code"), data.getString("incentivio_message")));
          } else {
            dynamicEnvironmentListener.onDynamicEnvironmentServiceError(new IncentivioException(1003,
              data.getString("exception_code"), data.getString("exception")));
          }
        } else {
          // The list is passed on as read. A missing "response" entry gives the listener null
          // rather than an empty list.
          ArrayList<DynamicEnvironmentsResponse> dynamicEnvironmentsResponse = data.getParcelableArrayList("response");
          dynamicEnvironmentListener.onDynamicEnvironmentServiceSuccess(dynamicEnvironmentsResponse);
        }
      }
    }
  };

  /**
   * This will create the service and broadcast receiver.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    binder = new LocalBinder<>(this);
    // Unlike the app content service, the receiver is registered for the whole life of the
    // service. It is removed only in onDestroy.
    LocalBroadcastManager.getInstance(getApplicationContext()).
      registerReceiver(broadcastReceiver, new IntentFilter("com.ce.sdk.core.services.oauth.dynamic_enviroment"));
  }

  /**
   * @return IBinder The Binded Service.
   */
  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  /**
   * This method will call the intent service to retrieve the dynamic environments
   * of this client.
   */
  public void getDynamicEnvironments() {
    // This only starts the intent service. The result comes back later through the receiver
    // registered in onCreate.
    Intent intent = new Intent(getApplicationContext(), DynamicEnvironmentIntentService.class);
    startService(intent);
  }

  /**
   * This will set the dynamic environment callback.
   *
   * @param listener the dynamic environment callback handler for the result.
   */
  public void setDynamicEnvironmentListener(DynamicEnvironmentListener listener) {
    this.dynamicEnvironmentListener = listener;
  }

  /**
   * This will destroy the service instance.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    // This undoes the registration from onCreate, so broadcasts after destruction do not reach a
    // stale listener.
    LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
  }
}
