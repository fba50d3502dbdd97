/*
 * Static Android helpers for the SDK: saving strings to a private preferences file, turning image
 * references into absolute URLs, building a Basic authorization value from the client secret,
 * formatting the current local time, checking whether this app's package is in the foreground, and
 * setting a window's brightness. The methods keep no state of their own. The URL and header
 * helpers read base URL, client id and client secret from SDKContext.getContextInstance(), so
 * those values must be in place before these helpers are called.
 */
package com.ce.sdk.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.WindowManager;

import com.ce.sdk.configs.SDKContext;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * This class consists of common util methods.
 * 
 */
public class CommonUtils {

    /**
     * Save cookie to shared preferences
     * 
     * @param context
     * @param key
     * @param value
     */
    public static void saveCookie(Context context, String key, String value) {
        // Cookies go into the same "myPreference" file as other strings saved here, so a cookie
        // can overwrite a plain preference with the same key.
        saveStringPreference(context, key, value);
    }

    /**
     * Save string item to shared preferences
     * 
     * @param context
     * @param key
     * @param value
     */
    public static void saveStringPreference(Context context, String key, String value) {

        // MODE_PRIVATE limits the file to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "myPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putString(key, value);
        // commit() writes synchronously, blocking the caller until the write ends; its boolean
        // result is ignored.
        prefsEditor.commit();
    }

    /**
     * prepare image URL
     * 
     * @param relImageUri
     * @return
     */
    public static String generateImageUri(String relImageUri) {

        String imageUri = relImageUri;
        // A null relImageUri throws NullPointerException here. Spaces become "+" and "#" becomes
        // "%23", so "a b#c" turns into "a+b%23c" and "#" is not read as the start of a fragment.
        if (imageUri.contains(" ")) {
            imageUri = imageUri.replaceAll(" ", "+");
        }

        if (imageUri.contains("#")) {
            imageUri = imageUri.replaceAll("#", "%23");
        }
        
        // if valid url, return as is
        try
        {
          // Parsing through URL and then URI only checks that the string is an absolute URL with
          // legal parts; the rebuilt URL is discarded and the edited string is returned.
          URL url = new URL(imageUri);
          URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());

          url = uri.toURL();
          return imageUri;

        }
        catch (MalformedURLException e)
        {
           // A failed parse falls through to the pattern check and then to the relative-path
           // branches below.
           e.printStackTrace();
           Log.d("CommonUtils", "[MalformedURLException] Exception Occurred:" +e.getMessage());
        }
        catch (URISyntaxException e)
        {
            e.printStackTrace();
            Log.d("CommonUtils", "[URISyntaxException] Exception Occurred:" +e.getMessage());
        }
        
        // Still return as is if it looks like a web URL.
        if ( (Patterns.WEB_URL.matcher(imageUri).matches()))
            return imageUri;
        
        // Anything that is not a full URL is prefixed with the SDK base URL.
        StringBuilder builder = new StringBuilder(SDKContext.getContextInstance()
                .getBaseUrl());
        
        // Relative media paths go through the mobile API, plain ids through the
        // client's media content path.
        
        if (relImageUri.contains("/media"))
        {
          builder.append("/incentivio-mobile-api");
          builder.append(imageUri);
        }
        else
        {
          // A bare id "abc" becomes base + "/incentivio-media/clients/" + client id +
          // "/media/abc/content".
          builder.append("/incentivio-media/clients/")
          .append(SDKContext.getContextInstance().getClientId())
          .append("/media/").append(imageUri)
          .append("/content");
          
        }
        return builder.toString();
    }

    /**
     * Get Base 64 encoded client
     * 
     * 
     * @return the basic authorization header value
     */
    public static String getBase64EncodedClient() {

        byte[] data = null;
        String base64_client = null;

        // A null secret throws NullPointerException at getBytes.
        String client = SDKContext.getContextInstance().getClientSecret();
        try {
            data = client.getBytes("UTF-8");
            // Base64.DEFAULT ends the output with a newline, which trim() removes so the header
            // value holds no line break.
            base64_client = Base64.encodeToString(data, Base64.DEFAULT);
            base64_client = base64_client.trim();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // UTF-8 is always supported, so the value normally reads "Basic <encoded secret>".
        base64_client = "Basic" + " " + base64_client;

        return base64_client;
    }

    /**
     * 
     * @return local date
     */
    public static String generateLocalDate() {

        // Date
        Date dt = new Date();

        // Format for date
        DateFormat dfmDate = new SimpleDateFormat("yyyy-MM-dd");

        // Format for time
        DateFormat dfmTime = new SimpleDateFormat("HH:mm:ss");
        // Yields "yyyy-MM-ddTHH:mm:ss" in the device's default time zone with no offset; both
        // formats use the same Date, so the date and time parts cannot straddle midnight.
        String dt_lc = dfmDate.format(dt) + "T" + dfmTime.format(dt);

        return dt_lc;
    }

    /**
     * Check if the app is in background or not
     * 
     * @param context
     * @return
     */
    public static boolean isAppIsInBackground(Context context) {
        // Starts as true, so a null context, a missing ActivityManager or no match all report
        // background.
        boolean isInBackground = true;

        if (null != context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            if (null != am) {
                // From LOLLIPOP onwards, look for this package among the
                // foreground processes
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                    if (null != runningProcesses) {
                        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                            if (null != processInfo) {
                                if (null != processInfo.pkgList) {
                                    // Only IMPORTANCE_FOREGROUND counts. The loop does not stop at
                                    // a match; it keeps scanning, but the result stays false once
                                    // set.
                                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                        for (String activeProcess : processInfo.pkgList) {
                                            if (null != activeProcess) {
                                                if (activeProcess.equals(context.getPackageName())) {
                                                    isInBackground = false;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Below LOLLIPOP, go with deprecated
                    // getRunningTasks()
                    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

                    if (null != taskInfo) {
                        if (taskInfo.size() > 0) {
                            // getRunningTasks(1) asks for the most recent task only, so only its
                            // top activity is checked.
                            ComponentName componentName = taskInfo.get(0).topActivity;

                            if (null != componentName) {

                                // is the top activity from this app?
                                if (componentName.getPackageName().equals(context.getPackageName())) {

                                    isInBackground = false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return isInBackground;
    }

    /**
     * 
     * Sets the screen brightness of the given activity's window.
     * 
     */
    public static void setScreenBrightness(Activity context, Float brightness) {

        // A null activity is ignored.
        if (null != context) {
            WindowManager.LayoutParams winparams = context.getWindow().getAttributes();

            if (null != winparams) {
                // The Float is unboxed here, so a null brightness throws NullPointerException.
                // Values run from 0 to 1, and a negative value means the user's preferred
                // brightness.
                winparams.screenBrightness = brightness;
                // Changing the returned attributes has no effect until they are set back on the
                // window.
                context.getWindow().setAttributes(winparams);
            }
        }

    }
}
