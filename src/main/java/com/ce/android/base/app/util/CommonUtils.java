package com.ce.android.base.app.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.FragmentHostActivity;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.MessageDetailActivity;
import com.ce.android.base.app.activity.OfferDetailActivity;
import com.ce.android.base.app.activity.SurveyPageActivity;
import com.ce.android.base.app.adapters.HomeOffersAdapter.HomeOffersItem;
import com.ce.android.base.app.adapters.MessageArrayAdaptor.AppContentArrayItem;
import com.ce.android.base.app.adapters.MessageArrayAdaptor.AppContentItemType;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogListener;
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType;
import com.ce.android.base.app.util.brand.HomeButton;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.Offers.DistributedOfferResponse;
import com.ce.sdk.domain.Offers.OfferDetailBrief;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.mobilelist.BaseOverride;
import com.ce.sdk.domain.mobilelist.CatalogResponse;
import com.ce.sdk.domain.mobilelist.GroupResponse;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.domain.mobilelist.TimeOverride;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.domain.order.Customer;
import com.ce.sdk.domain.payment.CreditCard;
import com.ce.sdk.domain.stores.DisplayInfo;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.google.gson.Gson;
import com.statsig.androidsdk.Statsig;
import com.statsig.androidsdk.StatsigOptions;
import com.statsig.androidsdk.StatsigUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

import org.ocpsoft.prettytime.PrettyTime;

import sqip.Card;
import sqip.CardDetails;

/**
 * <p>
 * Contains general methods used in the application.
 * <br/>
 * <br/>
 * Add methods here if you need to use them more than one place. Make
 * sure that these are common and not relates to only one Adapter,Fragment or Activity
 * </p>
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";


    private static int NOTIFICATION_ID;

    /**
     * Gives absolute url for get images or other content.
     * <p>
     * Relative url will be converted to absolute url using this method
     *
     * @param _imageUrl - path url of content
     * @return absolute url of content
     */
    public static String generateImageUri(final String _imageUrl) {

        String absoluteImageURI = _imageUrl;

        // If the path is null, returning empty string
        if (_imageUrl == null) {
            // A null path gives an empty string, not null, so callers can pass the result straight
            // to image loaders.
            return "";
        }

        // Replacing the empty space(" ") with "+"
        if (absoluteImageURI.contains(" ")) {
            absoluteImageURI = absoluteImageURI.replaceAll(" ", "+");
        }

        // Replacing the "#" with "%23"
        if (absoluteImageURI.contains("#")) {
            absoluteImageURI = absoluteImageURI.replaceAll("#", "%23");
        }

        try {
            // If the URL is an valid absolute path, will be executing below code successfully
            URL img_value = new URL(absoluteImageURI);
            // Rebuilding through the multi-argument URI constructor re-validates each component. A
            // URL that java.net.URL accepts but URI rejects fails with URISyntaxException and
            // falls through to the relative path handling.
            URI uri = new URI(img_value.getProtocol(), img_value.getUserInfo(), img_value.getHost(), img_value.getPort(), img_value.getPath(), img_value.getQuery(), img_value.getRef());
            uri.toURL();

            return absoluteImageURI;
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
            Log.d(TAG, "[MalformedURLException] Exception Occurred:" + ex.getMessage());
        } catch (URISyntaxException ex) {
            ex.printStackTrace();
            Log.d(TAG, "[URISyntaxException] Exception Occurred:" + ex.getMessage());
        }

        // If the URL is not a valid absolute path it means the URL path is relative.
        if (!Patterns.WEB_URL.matcher(absoluteImageURI).matches()) {

            // Creating URL.(BASE_URL + Image Path)
            StringBuilder absoluteImageURIStringBuilder = new StringBuilder(IncentivioAplication.getIncentivioAplicationInstance().getBaseURL());

            // Paths containing "/media" are served by the mobile api, others are media ids of the client.
            if (absoluteImageURI.contains("/media")) {
                absoluteImageURIStringBuilder.append("/incentivio-mobile-api");
                absoluteImageURIStringBuilder.append(absoluteImageURI);
            } else {
                absoluteImageURIStringBuilder.append("/incentivio-media/clients/");
                absoluteImageURIStringBuilder.append(IncentivioAplication.getIncentivioAplicationInstance().getClientID());
                absoluteImageURIStringBuilder.append("/media/");
                absoluteImageURIStringBuilder.append(absoluteImageURI);
                absoluteImageURIStringBuilder.append("/content");
            }

            absoluteImageURI = absoluteImageURIStringBuilder.toString();
        }

        return absoluteImageURI;
    }

    /**
     * Center align ActionBar title text without hamburger button.
     * <br/><br/>
     * Right margin of the title will be 80.
     *
     * @param _activity - Activity name
     */
    public static void centerActionBarTitle(Activity _activity) {
        centerActionBarTitle(_activity, 80);
    }

    /**
     * Center align ActionBar title text.
     *
     * @param _activity - Activity name
     * @param _rightDp  - Space required, Right of Title
     */
    public static void centerActionBarTitle(Activity _activity, int _rightDp) {

        // Getting action title; since API 21 the platform action bar is a Toolbar with no view of
        // that id, so there is nothing to center.
        int titleId = _activity.getResources().getIdentifier("action_bar_title", "id", "android");
        if (titleId > 0 && _activity.findViewById(titleId) != null) {

            TextView title = (TextView) _activity.findViewById(titleId);

            DisplayMetrics metrics = _activity.getResources().getDisplayMetrics();
            float w = metrics.widthPixels;
            // The cast assumes the platform title's parent is a LinearLayout. The title is made
            // full screen width and then shifted by _rightDp, which is applied as raw pixels, not
            // converted from dp.
            LinearLayout.LayoutParams layoutParams=((LinearLayout.LayoutParams)title.getLayoutParams());
            layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
            layoutParams.width = (int) w;
            layoutParams.rightMargin=_rightDp;

            title.setLayoutParams(layoutParams);

            setTextViewStyle(_activity.getApplicationContext(), title, TextViewUtils.TextViewTypes.ACTION_BAR);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, _activity.getResources().getInteger(R.integer.action_bar_text_size));
            title.setTextColor(_activity.getResources().getColor(R.color.action_bar_title_color));
            title.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Get the value of preference based on given key
     *
     * @param _key - Key
     * @return Value for the given key
     */
    public static String getCookie(String _key) {
        // This uses the same "myPreference" file as saveCookie, but a missing key reads as ""
        // here, whereas getStringPreference returns null.
        SharedPreferences sharedPreferences = IncentivioAplication.getContext().getSharedPreferences("myPreference", 0);
        return sharedPreferences.getString(_key, "");
    }

    /**
     * Save value to preference based on given key.
     *
     * @param _context - Context
     * @param _key     - Key
     * @param _value   - Value which need to store based on the key
     */
    public static void saveCookie(Context _context, String _key, String _value) {
        saveStringPreference(_context, _key, _value);
    }

    /**
     * Save value to preference based on given key.
     *
     * @param _context - Context
     * @param _key     - Key
     * @param _value   - Value which need to store based on the key
     */
    public static void saveStringPreference(Context _context, String _key, String _value) {
        SharedPreferences sharedPreferences = _context.getSharedPreferences("myPreference", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(_key, _value);
        editor.apply();
    }

    /**
     * Save user preference
     *
     * @param _context - Context
     * @param _key     - Key
     * @param _value   - boolean value
     */
    public static void saveBooleanPreference(Context _context, String _key, Boolean _value) {
        SharedPreferences sharedPreferences = _context.getSharedPreferences("myPreference", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(_key, _value);
        editor.apply();
    }

    /**
     * Save user integer preference
     *
     * @param _context - Context
     * @param _key     - Key
     * @param _value   - Integer value
     */
    public static void saveIntegerPreference(Context _context, String _key, int _value) {
        SharedPreferences sharedPreferences = _context.getSharedPreferences("myPreference", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(_key, _value);
        editor.apply();
    }

    /**
     * Make screen transition animation.
     *
     * @param _activity - Current activity
     */
    public static void makeScreenUpTransitionAnimation(Activity _activity) {
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getTransitionAnimType().equals(IBrandProperties.ScreenTransitionAnimType.LEFT_TO_RIGHT)) {
            //Activity transition animation.
            _activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        } else {
            _activity.overridePendingTransition(R.anim.activity_bounce, R.anim.activity_fade_out);
        }
    }

    /**
     * Make screen back animation.
     *
     * @param _activity - Current activity
     */
    public static void makeScreenBackTransitionAnimation(Activity _activity) {
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getTransitionAnimType().equals(IBrandProperties.ScreenTransitionAnimType.LEFT_TO_RIGHT)) {
            //Activity transition animation.
            _activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            _activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        }
    }

    /**
     * Check upper case titles are enabled or not.
     *
     * @return upper case titles are enabled or not.
     */
    public static boolean isUpperCaseTitlesEnabled() {
        return IncentivioAplication.getIncentivioAplicationInstance().getBrand().isUpperCaseTitlesEnabled();
    }

    /**
     * Check lower case time picker is enabled or not.
     *
     * @return lower case time picker is enabled or not.
     */
    public static boolean isLowerCaseTimePickerEnabled() {
        return IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLowerCaseTimePickerEnabled();
    }

    /**
     * Check gift card title is upper case enabled or not.
     *
     * @return gift card title is upper case enabled or not.
     */
    public static boolean isGiftCardTitleUpperCaseEnabled() {
        return IncentivioAplication.getIncentivioAplicationInstance().getBrand().isGiftCardTitleUpperCaseEnabled();
    }

    /**
     * Check gift card title is lower case enabled or not.
     *
     * @return gift card title is lower case enabled or not.
     */
    public static boolean isGiftCardTitleLowerCaseEnabled() {
        return IncentivioAplication.getIncentivioAplicationInstance().getBrand().isGiftCardTitleLowerCaseEnabled();
    }

    /**
     * Check custom delivery instructions enabled or not.
     *
     * @return custom delivery instructions enabled or not.
     */
    public static boolean isCustomDeliveryInstructionsEnabled() {
        return IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCustomDeliveryInstructionsEnabled();
    }

    /**
     * Get the value for the key
     *
     * @param _context - Context
     * @param _key     - key
     * @return Corresponding value for the key
     */
    public static String getStringPreference(Context _context, String _key) {
        SharedPreferences sharedPreferences = _context.getSharedPreferences("myPreference", 0);
        return sharedPreferences.getString(_key, null);
    }

    /**
     * Get the int value for the key
     *
     * @param _context - Context
     * @param _key     - key
     * @return Corresponding value for the key
     */
    public static int getIntegerPreference(Context _context, String _key) {
        SharedPreferences sharedPreferences = _context.getSharedPreferences("myPreference", 0);
        // A missing key reads as -1, so -1 cannot be told apart from a stored -1.
        return sharedPreferences.getInt(_key, -1);
    }

    /**
     * Check user preference.
     *
     * @param _context - Context
     * @param _key     - Key
     * @return Corresponding value for given key
     */
    public static boolean getBooleanPreference(Context _context, String _key) {
        SharedPreferences sharedPreferences = _context.getSharedPreferences("myPreference", 0);
        return sharedPreferences.getBoolean(_key, false);
    }

    /**
     * Check push notification setting
     *
     * @param _context - Context
     * @return True if push notification is enabled, false otherwise.
     */
    public static boolean getGCMUserPreference(Context _context) {
        SharedPreferences sharedPreferences = _context.getSharedPreferences("myPreference", 0);
        // Push notifications count as enabled until "isGCMEnabled" is stored as false.
        return sharedPreferences.getBoolean("isGCMEnabled", true);
    }

    /**
     * Create and return a ImageButton.
     *
     * @param _context         - Context
     * @param _viewId          - View id
     * @param _backgroundResID - View background resource Id
     * @return Instance of ImageButton
     */
    public static ImageButton getImageButton(Context _context, int _viewId,
                                             int _backgroundResID) {

        // Create a ImageButton
        ImageButton imageButton = (ImageButton) ((LayoutInflater) _context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.button_view, null);

        // Set id for ImageButton
        imageButton.setId(_viewId);

        // Set background for ImageButton
        imageButton.setBackgroundResource(_backgroundResID);

        // Setting width and height for the ImageButton
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // dpToPx uses whole-number density factors, so the margins step in whole multiples of the
        // dp value.
        int sideMargin = dpToPx(7, _context);
        linearLayout.setMargins(sideMargin, 0, sideMargin, 0);
        imageButton.setLayoutParams(linearLayout);

        // Return the ImageButton
        return imageButton;

    }

    /**
     * Create and return a Button.
     *
     * @param _context            - Context
     * @param _viewId             - View id
     * @param _isShowGreenTheme   - Deicides the color of button
     * @param _buttonTextToBeShow - Button text
     * @return Instance of Button
     */
    public static Button getButton(Context _context, int _viewId, boolean _isShowGreenTheme,
                                   String _buttonTextToBeShow) {

        // Create a Button
        Button button = null;

        LayoutInflater inflater=(LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // _isShowGreenTheme true means show Green theme
        if (_isShowGreenTheme) {
            button = (Button) inflater.inflate(R.layout.app_button_view,null);
        } else {
            button = (Button) inflater.inflate(R.layout.app_button_view_normal,null);
        }

        // Set id for Button
        button.setId(_viewId);
        button.setText(_buttonTextToBeShow);

        // Setting width and height for the Button
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setMargins(0, CommonUtils.dpToPx(15, _context), 0, 0);
        button.setLayoutParams(linearLayout);
        // Return the Button
        return button;

    }

    /**
     * The method to get the pixel size based on given DP.
     *
     * @param _dpValue - DP
     * @return pixel size
     */
    public static int dpToPx(int _dpValue, Context _activity) {
        DisplayMetrics displayMetrics = _activity.getResources().getDisplayMetrics();
        // densityDpi and 160 are both ints, so the division is integer division before rounding.
        // For example, 480 dpi gives a factor of 3, so 15 dp becomes 45 px, and 420 dpi also gives
        // a factor of 2, so 15 dp becomes 30 px.
        int px = Math.round(_dpValue * (displayMetrics.densityDpi / 160));
        return px;
    }

    /**
     * The method to get density of the device.
     *
     * @param _activity - Current activity
     * @return Pixel size
     */
    public static int getDeviceDensity(Context _activity) {
        DisplayMetrics displayMetrics = _activity.getResources().getDisplayMetrics();
        int px = (int) displayMetrics.xdpi;
        return px;
    }

    /**
     * Converts dp units to pixel units.
     *
     * @param _dpUintValue - DP units value
     * @param _activity    - Current activity instance
     * @return Pixel units value
     */
    public static int dipTpPx(float _dpUintValue, Context _activity) {
        Resources r = _activity.getResources();
        // applyDimension keeps the fractional density and the cast truncates. At a density of
        // 2.625, 10 dp gives 26.25, which becomes 26 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _dpUintValue, r.getDisplayMetrics());
        return px;
    }

    /**
     * Check the internet connectivity
     *
     * @param _activity - Current activity instance
     * @return True for connection is available and false for connection is not available.
     */
    public static boolean isConnectionAvailable(Context _activity) {

        try {
            // Getting ConnectivityManager Instance
            ConnectivityManager connectivityManager = (ConnectivityManager) _activity.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Getting active network infos
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // If the network is available, we will be having a valid activeNetworkInfo
            if (activeNetworkInfo != null) {
                // Checking state "CONNECTED" is present or not
                boolean isNetworkAvailable = activeNetworkInfo.getState().toString().equals("CONNECTED");

                // The state name and isConnected() are both checked, and any exception from the
                // system service counts as offline.
                if (isNetworkAvailable && activeNetworkInfo.isConnected()) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Change GMT date string to local date string
     *
     * @param _gmtDate - GMT date
     * @return - Local date.
     */
    public static Date getDatetoDefaultTimeZone(String _gmtDate) {

        Date tempDate = new Date();

        // The input is parsed as UTC, formatted in the device zone, and parsed again in the device
        // zone. The Date returned is the same instant, to the second. If parsing fails, the
        // current time is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            // Format date
            tempDate = format.parse(_gmtDate);

            format.setTimeZone(TimeZone.getDefault());
            // Converting date to string with local timezone
            _gmtDate = format.format(tempDate);

            // Parsing string date to date with local timezone.
            tempDate = format.parse(_gmtDate);

        } catch (ParseException ex) {
            Log.v(TAG, "[ParseException:getDate]Exception Occurred:" + ex.getMessage());
            ex.printStackTrace();

        } catch (Exception ex) {
            Log.v(TAG, "[Exception:getDate]Exception Occurred:" + ex.getMessage());
            ex.printStackTrace();
        }

        return tempDate;
    }

    /**
     * Change one timezone date string to given timezone date string
     *
     * @param _gmtDate  - GMT Date
     * @param _timeZone - Time zone Id.
     * @return Date string of given _timeZone
     */
    public static String getDateStringForGivenTimeZone(String _gmtDate, String _timeZone) {

        Date tempDate = null;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            // Format date
            tempDate = format.parse(_gmtDate);
        } catch (ParseException ex) {
            Log.v(TAG, "[format.parse(dateString)] Exception Occurred:" + ex.getMessage());
            ex.printStackTrace();
        }

        // When the input cannot be parsed, or no zone is given, the original string is returned
        // unchanged. An unknown zone id falls back to GMT inside TimeZone.getTimeZone.
        if (tempDate == null || _timeZone == null || _timeZone.isEmpty()) {
            Log.v(TAG, "tempDate == null or timeZone == null or timeZone.isEmpty()");
        } else {

            format.setTimeZone(TimeZone.getTimeZone(_timeZone));
            // Converting date to string with given _timeZone
            return format.format(tempDate);
        }
        return _gmtDate;
    }

    /**
     * Parse a server date string as a UTC date.
     *
     * @param _gmtDate - GMT Date
     * @return Date
     */
    public static Date getDate(String _gmtDate) {
        // Like the other parsers, a failed parse returns the current time rather than null.
        // Callers cannot tell a bad input from "now".
        Date tempDate = new Date();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            // Parsing string date to gmt date.
            tempDate = format.parse(_gmtDate);
        } catch (ParseException ex) {
            Log.v(TAG, "[ParseException:getDate]Exception Occurred:" + ex.getMessage());
            ex.printStackTrace();

        } catch (Exception ex) {
            Log.v(TAG, "[Exception:getDate]Exception Occurred:" + ex.getMessage());
            ex.printStackTrace();
        }

        return tempDate;
    }


    /**
     * Parse a server date string in the device's default time zone.
     *
     * @param _gmtDate - Date string
     * @return Date
     */
    public static Date getDateNoTimeZone(String _gmtDate) {

        Date tempDate = new Date();
        // No zone is set, so the wall-clock text is read in the device's default time zone. The
        // same string gives different instants on devices in different zones.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        try {

            tempDate = format.parse(_gmtDate);
        } catch (ParseException ex) {
            Log.v(TAG, "[ParseException:getDate]Exception Occurred:" + ex.getMessage());
            ex.printStackTrace();

        } catch (Exception ex) {
            Log.v(TAG, "[Exception:getDate]Exception Occurred:" + ex.getMessage());
            ex.printStackTrace();
        }

        return tempDate;
    }


    /**
     * Change the given date format to another format
     * Example 1 - 2018-04-04T19:36
     * Example 2 - April 04 2018 at 7:36 PM
     *
     * @param _dateString Date String which need to format in another style
     * @return Formatted Date string
     */
    public static String formatterTransactionHistoryDateTime(String _dateString) {
        String reformattedStr = "";
        // fromUser has no explicit locale, so it follows the device default. The input is parsed
        // twice, once for the date part and once for the time part, and an unparseable input is
        // returned unchanged. For example, "2018-04-04T19:36" becomes "April 04 2018 at 7:36 PM".
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat myFormat = new SimpleDateFormat("MMMM dd yyyy", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US);

        try {
            reformattedStr = myFormat.format(fromUser.parse(_dateString)) + " at " + timeFormat.format(fromUser.parse(_dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            return _dateString;

        }
        return reformattedStr;
    }


    /**
     * Change the given date format to another format
     * Example 1 - 2018-04-04T19:36
     * Example 2 - April 04 2018 at 7:36 PM
     *
     * @param _dateString Date String which need to format in another style
     * @return Formatted Date string
     */
    public static String formatterRequestDateTimeForPassOrders(String _dateString) {
        String reformattedStr = "";
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        SimpleDateFormat myFormat = new SimpleDateFormat("MMMM dd yyyy", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US);

        try {
            reformattedStr = myFormat.format(fromUser.parse(_dateString)) + " at " + timeFormat.format(fromUser.parse(_dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            return _dateString;

        }
        return reformattedStr;
    }

    /**
     * Change the given date format to another format
     * Example - 2008-04-05T13:05
     *
     * @param _dateString - Data received from server
     * @return Formatted Date string
     */
    public static String formatterRequestDateTime(String _dateString) {
        String reformattedStr = "";
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        try {
            reformattedStr = myFormat.format(fromUser.parse(_dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            return _dateString;
        }
        return reformattedStr;
    }

    /**
     * Change given text to camel case.
     *
     * @param _text - Text which needs chance to camel case
     * @return Camel case formatted text
     */
    public static String convertToCamelCase(String _text) {
        // Converting first letter of each word to upper case.
        StringBuilder captitalizedString = new StringBuilder(_text.length());

        String lower = _text.toLowerCase();

        for (String word : lower.split(" ")) {
            // Words starting with '$' keep their case, so prices stay as they are. Empty words
            // from consecutive spaces are skipped but still counted when spaces are added.
            if (!word.isEmpty() && !String.valueOf(word.charAt(0)).equals("$")) {
                // replaceFirst with a quoted pattern changes only the first occurrence of the
                // first character.
                word = word.replaceFirst(Pattern.quote(String.valueOf(word.charAt(0))), String.valueOf(Character.toUpperCase(word.charAt(0))));

                // If word contains "(" then consider the next character as upper case.
                int index = word.indexOf("(");
                if (index != -1) {
                    // replace(char, char) changes every occurrence of that character in the word,
                    // not just the one after '('. For example, "(a)pple(a)" becomes "(A)pple(A)".
                    // A '(' at the end of a word makes charAt throw
                    // StringIndexOutOfBoundsException.
                    word = word.replace(word.charAt(index + 1), Character.toUpperCase(word.charAt(index + 1)));
                }

            }
            captitalizedString.append(word);
            // A space is added after each word until the output reaches the length of the
            // lowercased input, which keeps the original single-space separation. Runs of spaces
            // are collapsed, because the empty words between them count toward the length without
            // text of their own.
            if (captitalizedString.length() != lower.length()) {
                captitalizedString.append(" ");
            }
        }
        return captitalizedString.toString();
    }

    /**
     * Get current date
     *
     * @return Current date
     */
    public static String getCurrentDateTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        return df.format(c.getTime());
    }

    /**
     * Hides soft keyboard
     *
     * @param _activity - Current activity name
     */
    public static void hideSoftKeyboard(Activity _activity) {
        if (_activity != null && _activity.getCurrentFocus() != null && _activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(_activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Show the soft keyboard
     *
     * @param _activity - Current Activity
     * @param _editText - Edit text which receives the input.
     */
    public static void showSoftKeyboard (Activity _activity, EditText _editText) {
        InputMethodManager inputMethodManager = (InputMethodManager)_activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(_editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Close the keyboard while touch other part of any layout.
     *
     * @param _view     - From which view want to close the key board
     * @param _activity - Current activity instance
     */
    public static void setupSurface(View _view, final Activity _activity) {

        // Set up touch listener to hide keyboard.
        _view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtils.hideSoftKeyboard(_activity);
                return false;
            }
        });

        //If a layout container, iterate over children and seed recursion.
        if (_view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) _view).getChildCount(); i++) {

                View innerView = ((ViewGroup) _view).getChildAt(i);

                setupSurface(innerView, _activity);
            }

        }
    }

    /**
     * Get the application version.
     *
     * @param _context - Context
     * @return Application version
     */
    public static String getApplicationVersion(Context _context) {
        PackageInfo pInfo = null;
        try {
            pInfo = _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // versionName itself may be null, while a missing package also returns null.
        return pInfo.versionName;
    }

    /**
     * Open Update play store page for the application
     *
     * @param _activity - From which activity, opening update url
     */
    public static void openUpdateURL(Activity _activity) {
        final String appPackageName = _activity.getPackageName();
        try {
            // The market: scheme opens the store app. When no app handles it, the same page opens
            // through the https URL in a browser.
            _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * Create and display notification
     *
     * @param context - Context
     * @param msg     - Message which have to show in notification
     * @param data    - Notification data
     */
    @SuppressWarnings("deprecation")
    public static void generateNotification(Context context, String msg, Map data) {

        Intent intent = null;
        Notification noti = null;

        String NOTIFICATION_CHANNEL_ID = "channel_01";

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists updates its name, so the channel name
            // becomes the latest message text.
            notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, msg, NotificationManager.IMPORTANCE_DEFAULT));

            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).setSmallIcon(R.drawable.ic_notification).setContentTitle(context.getString(R.string.app_name))
                    .setContentText(msg).setTicker(msg);

        } else {
            builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(context.getString(R.string.app_name)).setContentText(msg).setTicker(msg);
        }

        builder.setLights(Color.BLUE, 500, 500);
        long[] pattern = {500, 500, 500, 500, 500};
        builder.setVibrate(pattern);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // Messages from "intercom_sdk" always open MainActivity, whatever the bottom-tab setting.
        if(data != null && data.containsKey("receiver") && data.get("receiver") != null && data.get("receiver").toString().equalsIgnoreCase("intercom_sdk")) {
            intent = new Intent(context, MainActivity.class);
        } else {
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isBottomTabMenuEnabled()) {
                intent = new Intent(context, FragmentHostActivity.class);
            } else {
                intent = new Intent(context, MainActivity.class);
            }
        }

        Intent localIntent = null;

        if (data != null) {

            if (data.containsKey("MessageID")) {
                Log.d(TAG, "MessageID received : " + data.get("MessageID"));
                // Adding the "is_push_notification_data" to identify push notification is comming from notificatin barr
                intent.putExtra("is_push_notification_data", (boolean) data.get("is_push_notification_data"));
                intent.putExtra("is_beacon_notification_data", false);
                intent.putExtra("MessageID", data.get("MessageID").toString());
                // Start Activity will be calling onNewIntent(intent) instead onCreate()
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // The message and offer branches both broadcast the same refresh action, so an
                // open messages screen reloads even when the notification is for an offer.
                localIntent = new Intent().setAction("com.ce.android.base.app.fragment.messages_fragment.action_gcm_refresh");
            } else if (data.containsKey("OfferID")) {
                Log.d(TAG, "OfferID received : " + data.get("OfferID"));
                // Adding the "is_push_notification_data" to identify push notification is comming from notificatin barr
                intent.putExtra("is_push_notification_data", (boolean) data.get("is_push_notification_data"));
                intent.putExtra("is_beacon_notification_data", false);
                intent.putExtra("OfferID", data.get("OfferID").toString());
                // Start Activity will be calling onNewIntent(intent) instead onCreate()
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                localIntent = new Intent().setAction("com.ce.android.base.app.fragment.messages_fragment.action_gcm_refresh");
            } else {

                Log.d(TAG, "No MessageID nor OfferID received!! ");
                // Adding the "is_push_notification_data" to identify push notification is comming from notificatin barr
                intent.putExtra("is_push_notification_data", false);
                intent.putExtra("is_beacon_notification_data", false);
                intent.putExtra("is_notification_load_on_message_fragment", false);
                // NEW_TASK is not set in this branch, unlike the message and offer branches.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        } else {
            // Adding the "is_push_notification_data" to identify push notification is comming from notificatin barr
            intent.putExtra("is_push_notification_data", false);
            intent.putExtra("is_beacon_notification_data", false);
            intent.putExtra("is_notification_load_on_message_fragment", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        if (localIntent != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
        }

        PendingIntent pi;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // From Android M the PendingIntent is immutable. Older versions use
            // FLAG_UPDATE_CURRENT so that a reused request code refreshes the extras.
            pi = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder.setContentIntent(pi);
        noti = builder.build();
        noti.flags |= Notification.FLAG_AUTO_CANCEL;

        // The counter is static and in memory only, so each notification gets its own id and
        // request code and earlier ones are not replaced. The counter restarts at 0 when the
        // process restarts.
        notificationManager.notify(NOTIFICATION_ID, noti);
        // The increment happens after notify, so the id used here matches the PendingIntent
        // request code above.
        NOTIFICATION_ID++;
    }

    /**
     * Create and display notification
     *
     * @param context - Context
     * @param msg     - Message which have to show in notification
     * @param data    - Notification data
     */
    @SuppressWarnings("deprecation")
    public static void generateNotification(Context context, String msg, Bundle data) {

        Intent intent = null;
        Notification noti = null;

        String NOTIFICATION_CHANNEL_ID = "channel_01";

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, msg, NotificationManager.IMPORTANCE_DEFAULT));

            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).setSmallIcon(R.drawable.ic_notification).setContentTitle(context.getString(R.string.app_name))
                    .setContentText(msg).setTicker(msg);

        } else {
            builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(context.getString(R.string.app_name)).setContentText(msg).setTicker(msg);
        }

        builder.setLights(Color.BLUE, 500, 500);
        long[] pattern = {500, 500, 500, 500, 500};
        builder.setVibrate(pattern);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isBottomTabMenuEnabled()) {
            intent = new Intent(context, FragmentHostActivity.class);
        } else {
            intent = new Intent(context, MainActivity.class);
        }

        Intent localIntent = null;

        if (data != null) {

            if (data.containsKey("MessageID")) {
                Log.d(TAG, "MessageID received : " + data.getString("MessageID"));
                // Adding the "is_push_notification_data" to identify push notification is comming from notificatin barr
                intent.putExtra("is_push_notification_data", data.getBoolean("is_push_notification_data"));
                // Unlike the Map overload, the beacon flag here is read from the bundle rather
                // than always being false. Missing booleans read as false.
                intent.putExtra("is_beacon_notification_data", data.getBoolean("is_beacon_notification_data"));
                intent.putExtra("MessageID", data.getString("MessageID"));
                // Start Activity will be calling onNewIntent(intent) instead onCreate()
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                localIntent = new Intent().setAction("com.ce.android.base.app.fragment.messages_fragment.action_gcm_refresh");
            } else if (data.containsKey("OfferID")) {
                Log.d(TAG, "OfferID received : " + data.getString("OfferID"));
                // Adding the "is_push_notification_data" to identify push notification is comming from notificatin barr
                intent.putExtra("is_push_notification_data", data.getBoolean("is_push_notification_data"));
                intent.putExtra("is_beacon_notification_data", data.getBoolean("is_beacon_notification_data"));
                intent.putExtra("OfferID", data.getString("OfferID"));
                // Start Activity will be calling onNewIntent(intent) instead onCreate()
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                localIntent = new Intent().setAction("com.ce.android.base.app.fragment.messages_fragment.action_gcm_refresh");
            } else {
                Log.d(TAG, "No MessageID nor OfferID received!! ");
                // Adding the "is_push_notification_data" to identify push notification is comming from notificatin barr
                intent.putExtra("is_push_notification_data", false);
                intent.putExtra("is_beacon_notification_data", false);
                intent.putExtra("is_notification_load_on_message_fragment", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

        } else {
            // Adding the "is_push_notification_data" to identify push notification is comming from notificatin barr
            intent.putExtra("is_push_notification_data", false);
            intent.putExtra("is_beacon_notification_data", false);
            intent.putExtra("is_notification_load_on_message_fragment", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        if (localIntent != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
        }

        PendingIntent pi;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pi = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder.setContentIntent(pi);
        noti = builder.build();
        noti.flags |= Notification.FLAG_AUTO_CANCEL;

        notificationManager.notify(NOTIFICATION_ID, noti);
        NOTIFICATION_ID++;
    }

    /**
     * Display a cancelable alert dialog
     *
     * @param _fragmentManager              - FragmentManager instance
     * @param _customAlertDialogListener    - Custom dialog alert listener.
     * @param _customAlertDialogType        - Custom dialog alert type
     * @param _customAlertDialogMessageText - Custom dialog alert message
     */
    public static void displayAlertDialog(FragmentManager _fragmentManager, CustomAlertDialogListener _customAlertDialogListener,
                                          CustomAlertDialogType _customAlertDialogType, String _customAlertDialogMessageText) {
        displayAlertDialog(_fragmentManager, _customAlertDialogListener, _customAlertDialogType, _customAlertDialogMessageText, true);
    }

    /**
     * Display the alert dialog
     *
     * @param _fragmentManager                   - FragmentManager instance
     * @param _customAlertDialogListener         - Custom dialog alert listener.
     * @param _customAlertDialogType             - Custom dialog alert type
     * @param _customAlertDialogMessageText      - Custom dialog alert message
     * @param customAlertDialogCancelable        - Custom dialog alert cancelable status
     */
    public static void displayAlertDialog(FragmentManager _fragmentManager, CustomAlertDialogListener _customAlertDialogListener,
                                          CustomAlertDialogType _customAlertDialogType, String _customAlertDialogMessageText, boolean customAlertDialogCancelable) {
        // An empty button map is passed, so the dialog uses its default buttons. Google Pay,
        // optional payment and the gift card flow are all off.
        displayAlertDialog(_fragmentManager, _customAlertDialogListener, _customAlertDialogType,  _customAlertDialogMessageText, customAlertDialogCancelable, new HashMap<String, String>(0), false, false, false);
    }

    /**
     * Display the alert dialog
     *
     * @param _fragmentManager                    - FragmentManager instance
     * @param _customAlertDialogListener          - Custom dialog alert listener.
     * @param _customAlertDialogType              - Custom dialog alert type
     * @param _customAlertDialogMessageText       - Custom dialog alert message
     * @param customAlertDialogCancelable         - Custom dialog alert cancelable status
     * @param isShowGooglePayButton               - If Show Google Pay Option
     * @param isPaymentOptional                   - If After Order Payment Is Allowed
     * @param fromGiftCard                        - If From Gift Card Flow
     */
    public static void displayAlertDialog(FragmentManager _fragmentManager, CustomAlertDialogListener _customAlertDialogListener,
                                          CustomAlertDialogType _customAlertDialogType, String _customAlertDialogMessageText, boolean customAlertDialogCancelable, boolean isShowGooglePayButton, boolean isPaymentOptional, boolean fromGiftCard) {
        displayAlertDialog(_fragmentManager, _customAlertDialogListener, _customAlertDialogType,  _customAlertDialogMessageText, customAlertDialogCancelable, new HashMap<String, String>(0), isShowGooglePayButton, isPaymentOptional, fromGiftCard);
    }

    /**
     * Check whether the external storage is mounted.
     *
     * @return True if the external storage is writable.
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Save selected image in to application cache.
     *
     * @param context - Context
     * @param image   - Bitmap
     * @return Uri - Image local path URI
     */
    public static Uri saveImageToCache(Context context, Bitmap image) {
        Uri imageUri = null;
        try {

            File file = null;

            if (CommonUtils.isExternalStorageWritable()) {
                // The file name includes the current time in milliseconds so that successive saves
                // do not overwrite each other. Two saves in the same millisecond would share a
                // name.
                file = new File(context.getExternalCacheDir(), "selected_image_" + System.currentTimeMillis() + ".jpg");
            } else {
                file = new File(context.getCacheDir(), "selected_image_" + System.currentTimeMillis() + ".jpg");
            }

            file.getParentFile().mkdirs();
            FileOutputStream fileoutputstream = new FileOutputStream(file);
            // JPEG quality 60 trades size for detail. The stream is not closed if compress throws.
            image.compress(Bitmap.CompressFormat.JPEG, 60, fileoutputstream);
            fileoutputstream.close();

            imageUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageUri;
    }

    /**
     * Display the alert dialog
     *
     * @param _fragmentManager                    - FragmentManager instance
     * @param _customAlertDialogListener          - Custom dialog alert listener.
     * @param _customAlertDialogType              - Custom dialog alert type
     * @param _customAlertDialogMessageText       - Custom dialog alert message
     * @param customAlertDialogCancelable         - Custom dialog alert cancelable status
     * @param _customAlertDialogButtonsInfoArray  - Custom dialog button information.
     * @param isShowGooglePayButton               - If Show Google Pay Option
     * @param isPaymentOptional                   - If After Order Payment Is Allowed
     * @param fromGiftCard                        - If From Gift Card Flow
     */
    public static void displayAlertDialog(FragmentManager _fragmentManager, CustomAlertDialogListener _customAlertDialogListener,
                                          CustomAlertDialogType _customAlertDialogType, String _customAlertDialogMessageText,
                                          boolean customAlertDialogCancelable, Map<String, String> _customAlertDialogButtonsInfoArray, boolean isShowGooglePayButton, boolean isPaymentOptional, boolean fromGiftCard) {
        // Creating bundle and putting values to it
        Bundle bundle = new Bundle();

        bundle.putSerializable("custom_alert_dialog_type", _customAlertDialogType);

        if (_customAlertDialogButtonsInfoArray != null && _customAlertDialogButtonsInfoArray.size() > 0) {
            Set<String> keys = _customAlertDialogButtonsInfoArray.keySet();

            for (String key : keys) {
                bundle.putString(key, _customAlertDialogButtonsInfoArray.get(key));
            }
        }

        if (_customAlertDialogMessageText != null) {
            bundle.putString("custom_alert_dialog_message_text", _customAlertDialogMessageText);
        }

        CustomAlertDialog customAlertDialog = new CustomAlertDialog();
        customAlertDialog.setCustomAlertDialogListener(_customAlertDialogListener);
        customAlertDialog.setCancelable(customAlertDialogCancelable);
        customAlertDialog.setArguments(bundle);
        customAlertDialog.setIsGooglePayEnabled(isShowGooglePayButton);
        customAlertDialog.setIsPaymentOptional(isPaymentOptional);
        customAlertDialog.setIsFromGiftCard(fromGiftCard);

        // If the fragment manager is not null and the dialog is not existing in the back stack and not displayed
        if (_fragmentManager != null && _fragmentManager.findFragmentByTag("custom_alert_dialog_tag") == null && !customAlertDialog.isShowing()) {
            // Show the dialog
            customAlertDialog.show(_fragmentManager, "custom_alert_dialog_tag");

            // If the fragment manager is not null
        } else if (_fragmentManager != null && _fragmentManager.findFragmentByTag("custom_alert_dialog_tag") != null) {
            // If the dialog is existing in the back stack but not displayed
            boolean isCustomAlertDialogShowing = _fragmentManager.findFragmentByTag("custom_alert_dialog_tag").isVisible();

            // If the dialog is not displayed
            if (!isCustomAlertDialogShowing && !customAlertDialog.isShowing()) {
                // Show the dialog
                customAlertDialog.show(_fragmentManager, "custom_alert_dialog_tag");
            }
        }
    }

    /**
     * Force remove the custom alert dialog, if it exists.
     *
     * @param fragmentManager - Current fragment manager instance - NOT NULL
     */
    public static void forceRemoveCustomDialog(FragmentManager fragmentManager) {
        CustomAlertDialog customAlertDialog = (CustomAlertDialog) fragmentManager.findFragmentByTag("custom_alert_dialog_tag");
        if(customAlertDialog != null) {
            fragmentManager.beginTransaction().remove(customAlertDialog).commit();
        }
    }

    /**
     * Show the default error dialog and go back to the previous screen once it is dismissed.
     *
     * @param activity        - Current Activty
     * @param fragmentManager - Current fragment manager instance - NOT NULL
     */
    public static void goToBackOnAuthFailed(final Activity activity, FragmentManager fragmentManager) {

        if ((activity != null) && (fragmentManager != null)) {
            // Dismissing the error dialog in any way that triggers the listener calls
            // onBackPressed. The dialog is not cancelable, so the user must respond through it.
            CommonUtils.displayAlertDialog(fragmentManager, (event, type) -> activity.onBackPressed(),
                    CustomAlertDialogType.CUSTOM_ERROR, activity.getString(R.string.custom_dialog_alert_default_message_text), false);
        }
    }

    /**
     * Save local bitmap and get corresponding URI.
     *
     * @param _imageView - ImageView contain bitmap image
     * @return Uri - Local bitmap URI
     */
    public static Uri getLocalBitmapUri(ImageView _imageView) {

        // Extract Bitmap from ImageView drawable
        Drawable drawable = _imageView.getDrawable();
        Bitmap bmp = null;
        Uri bmpUri = null;

        // Only BitmapDrawable content can be saved. Vector, color or other drawables make the
        // method return null with nothing written.
        if (drawable instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) _imageView.getDrawable()).getBitmap();
        } else {
            return null;
        }

        // Store image to the public pictures directory
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues contentValues = new ContentValues();
                String fileName = "share_image_" + System.currentTimeMillis();

                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // From Android Q onward the image goes through MediaStore into Pictures using a
                // relative path, so no file path is built. Older versions write the file directly
                // into the public Pictures directory.
                bmpUri = getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                if (bmpUri != null) {
                    OutputStream stream = getCurrentActivity().getContentResolver().openOutputStream(bmpUri);
                    bmp.compress(Bitmap.CompressFormat.PNG, 90, stream);

                    // openOutputStream may return null, and compress is called before this check,
                    // so the null case relies on compress handling a null stream.
                    if (stream != null) {
                        stream.close();
                    }
                }
            } else {
                String fileName = "share_image_" + System.currentTimeMillis();
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName + ".png");
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                bmpUri = Uri.fromFile(file);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmpUri;
    }

    /**
     * Save local bitmap and get corresponding URI.
     *
     * @param bmp - Bitmap image
     * @return Uri - Local bitmap URI
     */
    public static Uri getLocalBitmapUri(Bitmap bmp) {

        Uri bmpUri = null;

        // Store image to the public pictures directory
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues contentValues = new ContentValues();
                String fileName = "share_image_" + System.currentTimeMillis();

                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                bmpUri = getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                if (bmpUri != null) {
                    OutputStream stream = getCurrentActivity().getContentResolver().openOutputStream(bmpUri);
                    bmp.compress(Bitmap.CompressFormat.PNG, 90, stream);

                    if (stream != null) {
                        stream.close();
                    }
                }
            } else {
                String fileName = "share_image_" + System.currentTimeMillis();
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName + ".png");
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                bmpUri = Uri.fromFile(file);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmpUri;
    }


    /**
     * Get Unique Android Device ID.
     *
     * @param context - Context
     * @return Unique ID for the device.
     */
    public static String getUniqueDeviceID(Context context) {

        String serviceName = Context.TELEPHONY_SERVICE;
        final TelephonyManager m_telephonyManager;
        String m_szDevIDShort = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Get Wifi Manager
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            // Get MAC Address if WiFi manager is not null
            if (wm != null) {
                // The result of this comparison is discarded, so the only effect of this line is
                // the calls it makes on the connection info.
                wm.getConnectionInfo().getMacAddress().equals("02:00:00:00:00:00");
                m_szDevIDShort = getMacAddress();
            }
        } else {
            m_telephonyManager = (TelephonyManager) context.getSystemService(serviceName);

            if (m_telephonyManager != null) {
                m_szDevIDShort = m_telephonyManager.getDeviceId();
            }
        }

        // This runs when the first lookup gave nothing. Build.SERIAL is tried first, and
        // ANDROID_ID is used only if SERIAL is still null, so an empty SERIAL string is kept as it
        // is.
        if (m_szDevIDShort == null || m_szDevIDShort.equals("")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                m_szDevIDShort = Build.SERIAL;
            }
            if (m_szDevIDShort == null && Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                m_szDevIDShort = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            }
        }


        // Generating unique key for given unique id.
        if (m_szDevIDShort != null && !m_szDevIDShort.equalsIgnoreCase("")) {
            // The same 32-bit hashCode fills both halves of the UUID. The high long is the
            // sign-extended hash, and the low long is the hash shifted left 32 and ORed with its
            // own sign-extended value. Equal source strings always give the same UUID, while
            // different strings with equal hash codes collide.
            UUID uuid = new UUID(m_szDevIDShort.hashCode(), ((long) m_szDevIDShort.hashCode() << 32) | m_szDevIDShort.hashCode());
            m_szDevIDShort = uuid.toString();
        }

        return m_szDevIDShort;
    }

    /**
     * Extract and return the MAC address of the "wlan0" network interface.
     *
     * @return System Mac Address.
     */
    private static String getMacAddress() {

        String wAdd = "";

        try {
            // Getting list of netWrkinterfaces.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());

            // Looping throught all the network interfaces in the device.
            for (NetworkInterface nif : all) {
                // If the interface is "wlan0", checking MAC
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();

                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();

                    // Converting the Hex values of MAC address to string and build sting using string builder.
                    for (byte b : macBytes) {
                        // Each byte is masked with 0xFF so negative bytes print as two hex digits
                        // rather than a sign-extended int. Bytes below 0x10 print as a single
                        // digit with no leading zero.
                        res1.append(Integer.toHexString(b & 0xFF) + ":");
                    }

                    if (res1.length() > 0) {
                        // This drops the trailing ':' added after the last byte. The length check
                        // keeps an empty hardware address from throwing here.
                        res1.deleteCharAt(res1.length() - 1);
                    }

                    return res1.toString();
                }
            }
        } catch (Exception ex) {
        }

        return wAdd;
    }

    /**
     * Get the telephony devices is enabled or not.
     *
     * @param context Context
     * @return True if Telephony enabled or false otherwise
     */
    public static boolean isTelephonyEnabled(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            return true;
        }

        return false;
    }

    /**
     * Check the given string is null or empty
     *
     * @param value String value to be verified
     * @return True is string is null, empty or "null". False otherwise
     */
    public static boolean isStringEmpty(String value) {

        // The literal string "null", in any case, counts as empty, the same as null or "".
        if (value == null || value.isEmpty() || value.equalsIgnoreCase("null")) {
            return true;
        }

        return false;
    }


    /**
     * The method to update text style and font style of complete application
     * by specifying TextViewTypes value for {@link TextViewUtils.TextViewTypes}.
     *
     * @param _context            - Context
     * @param _textView           - TextView
     * @param _textViewUtilsTypes - {@link TextViewUtils.TextViewTypes}
     */
    public static void setTextViewStyle(Context _context, TextView _textView, TextViewUtils.TextViewTypes _textViewUtilsTypes) {
        float spacing = CustomFontAssetsManager.getInstance().getSpacing(_context, _textViewUtilsTypes);
        if (_textView != null) {
            // Hint casing applies only to EDIT_TEXT, and only when the brand sets a case type
            // other than NONE.
            if (_textViewUtilsTypes == TextViewUtils.TextViewTypes.EDIT_TEXT
                    && IncentivioAplication.getIncentivioAplicationInstance().getBrand().getEditTextCaseType() != IBrandProperties.AppTextViewDisplayType.NONE
                    && _textView.getHint() != null) {
                _textView.setHint(getEditTextCaseTypeFormattedHint(_textView.getHint().toString()));
            }

            if (_textViewUtilsTypes == TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT
                    && IncentivioAplication.getIncentivioAplicationInstance().getBrand().getEditTextHeaderCaseType() != IBrandProperties.AppTextViewDisplayType.NONE
                    && _textView.getText() != null) {
                _textView.setText(getEditTextHeaderCaseTypeFormattedText(_textView.getText().toString()));
            } else {
                // Every type other than a cased EDIT_TEXT_HEADER gets the app-wide text casing,
                // which overwrites any spans on the text with a plain String.
                _textView.setText(getFormattedText(_textView.getText().toString()));
            }

            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isFlyPieUIEnabled() &&
                    (_textViewUtilsTypes == TextViewUtils.TextViewTypes.ORDER_ITEM_OPTIONS_HEADER || _textViewUtilsTypes == TextViewUtils.TextViewTypes.SPECIAL_INSTRUCTIONS_TITLE)) {
                _textView.setTypeface(CustomFontAssetsManager.getInstance().getTypeface(_context, _textViewUtilsTypes), Typeface.BOLD_ITALIC);
            } else {
                _textView.setTypeface(CustomFontAssetsManager.getInstance().getTypeface(_context, _textViewUtilsTypes));
            }


            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLetterSpacingEnabledOnTextViews()
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) && spacing > 0) {
                // The spacing value is divided by 1000 because setLetterSpacing takes em units.
                // For example, 50 becomes 0.05 em.
                _textView.setLetterSpacing(spacing / 1000);
            }

            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isLiningNumbersEnabled()) {
                _textView.setFontFeatureSettings("lnum");
            }
        }
    }

    /**
     * Return the updated text whether it is in camel case, lower case or in upper case
     * based on brand setting.
     *
     * @param text - String
     * @return En formatted string according to the business
     */
    public static String getFormattedText(String text) {

        // null or empty text is returned as it is, and so is any display type other than the three
        // handled cases.
        if (text != null && !text.isEmpty()) {
            switch (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getAppTextViewDisplayType()) {

                case UPPER_CASE:
                    return text.toUpperCase();
                case LOWER_CASE:
                    return text.toLowerCase();
                case CAMEL_CASE:
                    // Converting first letter of each word to upper case.
                    text = text.toLowerCase();
                    StringBuilder captitalizedString = new StringBuilder(text.length());
                    boolean nextLetterToBeUpper = true;
                    // The character loop keeps the original whitespace. Every character after a
                    // space char is title-cased, so "hello  world" becomes "Hello  World".
                    for (char ch : text.toCharArray()) {
                        if (Character.isSpaceChar(ch)) {
                            nextLetterToBeUpper = true;
                        } else if (nextLetterToBeUpper) {
                            //Converting into the Title Case.
                            ch = Character.toTitleCase(ch);
                            nextLetterToBeUpper = false;
                        }
                        captitalizedString.append(ch);
                    }
                    return captitalizedString.toString();
            }
        }

        return text;
    }

    /**
     * Return the updated Edit text Hint whether it is in camel case, lower case or in upper case.
     *
     * @param text - String
     * @return En formatted string according to the business
     */
    public static String getEditTextCaseTypeFormattedHint(String text) {

        // Unlike getFormattedText, a null hint is not guarded here. The only caller in this class
        // checks getHint() for null first.
        if (!text.isEmpty()) {
            switch (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getEditTextCaseType()) {

                case UPPER_CASE:
                    return text.toUpperCase();
                case LOWER_CASE:
                    return text.toLowerCase();
                case CAMEL_CASE:
                    // Converting first letter of each word to upper case.
                    text = text.toLowerCase();
                    StringBuilder captitalizedString = new StringBuilder(text.length());
                    boolean nextLetterToBeUpper = true;
                    for (char ch : text.toCharArray()) {
                        if (Character.isSpaceChar(ch)) {
                            nextLetterToBeUpper = true;
                        } else if (nextLetterToBeUpper) {
                            //Converting into the Title Case.
                            ch = Character.toTitleCase(ch);
                            nextLetterToBeUpper = false;
                        }
                        captitalizedString.append(ch);
                    }
                    return captitalizedString.toString();
            }
        }

        return text;
    }


    /**
     * Return the updated Edit text Header whether it is in camel case, lower case or in upper case.
     *
     * @param text - String
     * @return En formatted string according to the business
     */
    public static String getEditTextHeaderCaseTypeFormattedText(String text) {

        if (!text.isEmpty()) {
            switch (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getEditTextHeaderCaseType()) {

                case UPPER_CASE:
                    return text.toUpperCase();
                case LOWER_CASE:
                    return text.toLowerCase();
                case CAMEL_CASE:
                    // Converting first letter of each word to upper case.
                    text = text.toLowerCase();
                    StringBuilder captitalizedString = new StringBuilder(text.length());
                    boolean nextLetterToBeUpper = true;
                    for (char ch : text.toCharArray()) {
                        if (Character.isSpaceChar(ch)) {
                            nextLetterToBeUpper = true;
                        } else if (nextLetterToBeUpper) {
                            //Converting into the Title Case.
                            ch = Character.toTitleCase(ch);
                            nextLetterToBeUpper = false;
                        }
                        captitalizedString.append(ch);
                    }
                    return captitalizedString.toString();
            }
        }

        return text;
    }

    /**
     * Set application launched time.
     * If the this method gets called , that means the user has launched the application.
     *
     * @param _activity - Current Activity
     */
    public static void setFirstLaunch(Activity _activity) {

        SharedPreferences.Editor sharedPref = _activity.getSharedPreferences("AppData", Context.MODE_PRIVATE).edit();
        sharedPref.putBoolean("isLauncedTime", true);
        sharedPref.apply();
    }

    /**
     * Check application launched first time or not.
     *
     * @param _activity - Current Activity
     * @return True if the app launched for first time otherwise false.
     */
    public static boolean isFirstLaunch(Activity _activity) {

        SharedPreferences sharedPref = _activity.getSharedPreferences("AppData", Context.MODE_PRIVATE);
        // The key's presence means the app has launched before, so the result is true only until
        // setFirstLaunch has run once.
        return !sharedPref.getBoolean("isLauncedTime", false);
    }

    /**
     * Check whether the error is an order preparation error.
     *
     * @param _incentivioException - Incentivio Exception.
     * @return True if the error message is one of the order preparation errors otherwise false.
     */
    public static boolean isOrderPreparationError(IncentivioException _incentivioException) {

        boolean isOrderPreparationError = false;

        // Empty or null messages are never treated as preparation errors. Matching uses exact,
        // case-sensitive codes, unlike isCreditBalanceError.
        if (_incentivioException != null && _incentivioException.getErrorMessage() != null && !_incentivioException.getErrorMessage().equals("")) {

            switch (_incentivioException.getErrorMessage()) {
                case "SELECTED_DATE_BEFORE_TODAY":
                case "SELECTED_DATE_AFTER_MAX_DAYS_OUT":
                case "PREP_NOT_ENOUGH_ORDER_PREP_TIME":
                case "PREP_CANT_MAKE_ORDER_STORE_CLOSED":
                case "ORDER_DURING_OFF_DAY":
                case "PICKUP_NOT_AVAILABLE":
                case "ORDERING_NOT_AVAILABLE":
                case "ORDER_FULFILL_DATE_SUPPORTED_ONLY_FOR_PRESENT_DAY":
                case "TIME_SLOT_FULL":
                case "FULFILL_TIME_IN_PAST":
                case "NOT_ENOUGH_NOTICE_TIME":
                case "EMPTY_ORDER_FULFILL_TIME":
                case "DELIVERY_NOT_AVAILABLE":
                case "PREP_CANT_MAKE_ORDER_STORE_CLOSING":
                case "ASAP_CANNOT_FULFILL_TODAY":
                case "ORDER_TYPE_NOT_SUPPORTED":
                    isOrderPreparationError = true;
                    break;
            }
        }
        return isOrderPreparationError;
    }

    /**
     * Checking for Orders Min and Max value
     *
     * @param _incentivioException - Incentivio exception
     * @return True if error message is available, false otherwise
     */
    public static boolean isOrderMinMaxError(IncentivioException _incentivioException) {
        boolean isOrderPreparationError = false;

        if (_incentivioException != null && _incentivioException.getErrorMessage() != null && !_incentivioException.getErrorMessage().equals("")) {

            switch (_incentivioException.getErrorMessage()) {
                case "ORD_TOTAL_LT_LOCATION_DELIVERY_ORD_MIN_VALUE":
                case "ORD_TOTAL_LT_LOCATION_PICKUP_ORD_MIN_VALUE":
                case "ORD_TOTAL_GT_LOCATION_PICKUP_ORD_MAX_VALUE":
                case "ORD_TOTAL_GT_LOCATION_DELIVERY_ORD_MAX_VALUE":
                    isOrderPreparationError = true;
                    break;
            }
        }
        return isOrderPreparationError;
    }

    /**
     * Checking for Credit Balance Error.
     *
     * @param _incentivioException - Incentivio exception
     * @return True if error message is available, false otherwise
     */
    public static boolean isCreditBalanceError(IncentivioException _incentivioException) {
        boolean isCreditBalanceError = false;

        if (_incentivioException != null && _incentivioException.getErrorMessage() != null && !_incentivioException.getErrorMessage().equals("")) {

            if (_incentivioException.getErrorMessage().equalsIgnoreCase("INSUFFICIENT_GIFT_CARD_FUNDS")) {
                isCreditBalanceError = true;
            }
        }

        return isCreditBalanceError;
    }

    /**
     * Save the AppConfigResponse object to SharedPreferences
     *
     * @param context           - Context
     * @param appConfigResponse - SDK Object
     */
    public static void saveAppConfig(Context context, AppConfigResponse appConfigResponse) {
        // App config lives in a preference file named after the package, separate from
        // "myPreference". A null response stores null, which removes the key.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        Gson gson = new Gson();

        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();

        String appConfigJson = null;

        if (appConfigResponse != null) {
            appConfigJson = gson.toJson(appConfigResponse);
        }

        prefsEditor.putString("app_config_pref_key", appConfigJson);
        prefsEditor.apply();
    }

    /**
     * Retrieve the Saved AppConfigResponse object from Shared Preferences
     *
     * @param context - Context
     * @return AppConfigResponse
     */
    public static AppConfigResponse retrieveAppConfig(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        Gson gson = new Gson();

        String appConfigJson = sharedPreferences.getString("app_config_pref_key", null);

        AppConfigResponse appConfigResponse = null;

        if (appConfigJson != null) {
            try {
                // Corrupt JSON is logged and gives null, the same result as no saved config.
                appConfigResponse = gson.fromJson(appConfigJson, AppConfigResponse.class);
            } catch (Exception ex) {
                Log.e(TAG, "AppConfigResponse invalid json format from server");
                ex.printStackTrace();
            }
        }

        return appConfigResponse;
    }

    /**
     * The pickup option is a comma separated string like "Curbside,Express,ASAP Pick Up".
     * The option is displayed based on the app language.
     * If English language, then show pickup option display as "Curbside".
     * If French language, then show pickup option display as "Express".
     * If Spanish language, then show pickup option display as "ASAP Pick Up".
     *
     * @param _pickupOption - Comma separated pickup option string
     * @return Based on language return the localized string
     */
    public static String getDisplayPickUpOptionsBasedOnLanguage(String _pickupOption) {

        String currentLanguage = IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(); //i.e en or fr or sp

        currentLanguage = currentLanguage == null || currentLanguage.isEmpty() ? "en" : currentLanguage;

        // Each language's option is read by position: index 0 for English, 1 for French and 2 for
        // "sp". A value with one entry is used for every language. split never returns an empty
        // array for a non-null input, so the final return "" is only a guard, and a null input
        // throws.
        ArrayList<String> pickupOptionArray = new ArrayList<>(Arrays.asList(_pickupOption.split(",")));

        if (!pickupOptionArray.isEmpty()) {

            // The business has configurd as one pickup option for all languages.
            if (pickupOptionArray.size() == 1) {
                return pickupOptionArray.get(0);
                //The business has configurd as different pickup option for different languages.
            } else {

                try {
                    if (currentLanguage.equalsIgnoreCase("en")) {
                        return pickupOptionArray.get(0);
                    } else if (currentLanguage.equalsIgnoreCase("fr")) {
                        return pickupOptionArray.get(1);
                    } else if (currentLanguage.equalsIgnoreCase("sp")) {
                        return pickupOptionArray.get(2);
                    } else { // Display default pickup option as string as English language
                        return pickupOptionArray.get(0);
                    }
                } catch (IndexOutOfBoundsException e) {
                    return pickupOptionArray.get(0);
                }
            }
        }
        return "";
    }


    /**
     * Based on business language return the localized min max displayInfo message.
     *
     * @param displayInfos - {@link List<DisplayInfo>}
     * @return Based on language return the localized displayInfos message.
     */
    public static String getOrderMinMaxDisplayInfoMessage(List<DisplayInfo> displayInfos, String userSelectedLanguage, boolean isShortDesc) {

        userSelectedLanguage = userSelectedLanguage == null || userSelectedLanguage.isEmpty() ? "en" : userSelectedLanguage;

        // The lookup falls back in order: the user's language, then "en", then the first entry. An
        // empty list throws at the last step, and a null langCode throws during the matching
        // loops.
        for (int counter = 0; counter < displayInfos.size(); counter++) {
            if (displayInfos.get(counter).getLangCode().equalsIgnoreCase(userSelectedLanguage)) {
                return isShortDesc ? displayInfos.get(counter).getShortMessage() : displayInfos.get(counter).getLongMessage();
            }
        }

        for (int counter = 0; counter < displayInfos.size(); counter++) {
            if (displayInfos.get(counter).getLangCode().equalsIgnoreCase("en")) {
                return isShortDesc ? displayInfos.get(counter).getShortMessage() : displayInfos.get(counter).getLongMessage();
            }
        }

        return isShortDesc ? displayInfos.get(0).getShortMessage() : displayInfos.get(0).getLongMessage();
    }

    /*
    * Removing hidden catalogs from the given catalogs.
    * */
    public static List<CatalogResponse> getFilteredCatalogList(CatalogResponse[] catalogs) {
        List<CatalogResponse> filteredCatalogList = new ArrayList<>(0);

        if (catalogs != null) {
            for (CatalogResponse dbCatalog : catalogs) {
                if (!shouldHideCatalog(dbCatalog)) {
                    filteredCatalogList.add(dbCatalog);
                }
            }
        }

        return filteredCatalogList;
    }

    /*
    * Removing hidden groups and sub groups from the given catalog.
    * */
    public static List<GroupResponse> getFilteredGroupList(CatalogResponse dbCatalog) {
        if (dbCatalog != null) {
            List<GroupResponse> groups = new ArrayList<GroupResponse>(0);
            // getGroups() is iterated without a null check, so a non-null catalog is expected to
            // have a group list. A null catalog returns null rather than an empty list.
            for (GroupResponse group : dbCatalog.getGroups()) {
                if (!shouldHideGroup(group)) {
                    if(group.getSubGroups() != null && !group.getSubGroups().isEmpty()) {
                        // Hidden subgroups are removed through the iterator from the group's own
                        // list. This changes the GroupResponse passed in, not a copy.
                        Iterator<GroupResponse> subGroupIterator = group.getSubGroups().iterator();
                        while (subGroupIterator.hasNext()) {
                            if(shouldHideGroup(subGroupIterator.next())) {
                                subGroupIterator.remove();
                            }
                        }
                    }
                    groups.add(group);
                }
            }
            return groups;
        } else {
            return null;
        }
    }


    private static boolean shouldHideCatalog(CatalogResponse dbCatalog) {
        // A catalog is hidden only when every condition holds: an override is applied, it lists
        // the current order type, it has an entry for the requested date, and the requested time
        // falls inside one of that date's intervals with both ends inclusive.
        if (dbCatalog.isCatalogOverrideApplied() && dbCatalog.getCatalogOverride() != null &&
                !dbCatalog.getCatalogOverride().isEmpty() && IncentivioAplication.getIncentivioAplicationInstance().getRequestedTime() != null) {
            // The requested time is compared numerically with the interval bounds, so it must be a
            // plain integer string. A value that does not parse throws NumberFormatException, and
            // unlike shouldHideGroup this method has no catch for it.
            int requestedTime = Integer.parseInt(IncentivioAplication.getIncentivioAplicationInstance().getRequestedTime());
            for (BaseOverride override : dbCatalog.getCatalogOverride()) {
                if (override.getApplicableOrderTypes().contains(OrderManager.getOrderManagerInstance().getOrderType().toString())) {
                    if (override.getOverride().containsKey(IncentivioAplication.getIncentivioAplicationInstance().getRequestedDate())) {
                        List<TimeOverride> interval = override.getOverride().get(IncentivioAplication.getIncentivioAplicationInstance().getRequestedDate());
                        if (interval != null) {
                            for (TimeOverride timeOverride : interval) {
                                // Both bounds are inclusive, so a requested time equal to the
                                // start or end time hides the catalog.
                                if (requestedTime >= timeOverride.getStartTime() && requestedTime <= timeOverride.getEndTime()) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }


    private static boolean shouldHideGroup(GroupResponse group) {
        try {
            // Any exception here, including a failed parse or a null order type, is logged and the
            // group is treated as visible.
            if (group.isGroupOverrideApplied() && group.getGroupOverride() != null &&
                    !group.getGroupOverride().isEmpty() && IncentivioAplication.getIncentivioAplicationInstance().getRequestedTime() != null) {
                int requestedTime = Integer.parseInt(IncentivioAplication.getIncentivioAplicationInstance().getRequestedTime());
                for (BaseOverride override : group.getGroupOverride()) {
                    if (override.getApplicableOrderTypes().contains(OrderManager.getOrderManagerInstance().getOrderType().toString())) {
                        if (override.getOverride().containsKey(IncentivioAplication.getIncentivioAplicationInstance().getRequestedDate())) {
                            List<TimeOverride> interval = override.getOverride().get(IncentivioAplication.getIncentivioAplicationInstance().getRequestedDate());
                            if (interval != null) {
                                for (TimeOverride timeOverride : interval) {
                                    if (requestedTime >= timeOverride.getStartTime() && requestedTime <= timeOverride.getEndTime()) {
                                        return true;
                                    }
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Limit Spinner items with the given limit
     * @param spinner - Spinner View.
     * @param limit - Limit count.
     */
    public static void limitSpinnerItems(Spinner spinner, int limit) {

        try {
            // This reads Spinner's private mPopup field through reflection. Dialog-mode spinners
            // or platform changes surface as one of the caught errors, and then the height is
            // simply left as it is.
            Field popupField = Spinner.class.getDeclaredField("mPopup");

            popupField.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popupField.get(spinner);

            // With limit from 1 to 4 the popup wraps its content, and with 5 or more it is fixed
            // at 500 px. Zero and negative limits leave the popup height unchanged.
            if(limit != 0 && limit <= 4) {

                if (popupWindow != null) {
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } else  if(limit >= 5) {
                if (popupWindow != null) {
                    popupWindow.setHeight(500);
                }
            }

        }
        catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {

            e.printStackTrace();
        }
    }

    /**
     * Convert to system language index, if available else again return the index 0.
     * @param languages - Languages available.
     * @param systemLanguageIndex - The system language index for the current language.
     * @return system language index, if available else again return the index 0.
     */
    public static int getIndexForLocalization(List<String> languages, int systemLanguageIndex) {

        if(languages != null) {

            String currentLanguage = IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode();

            currentLanguage = (currentLanguage == null || currentLanguage.isEmpty()) ? "en" : currentLanguage;

            for(int counter = 0; counter < languages.size(); counter++) {
                String language = languages.get(counter);
                if(language.equalsIgnoreCase(currentLanguage)) {
                    // The matching position is returned only when it is below systemLanguageIndex.
                    // For example, with ["en","fr","sp"], language "fr" and an index of 3, the
                    // result is 1, but with an index of 1 the result is 0.
                    return (systemLanguageIndex > counter ? counter : 0);
                }
            }
        }

        return 0;
    }

    /**
     * Get locale-specific decimal format
     * @param pattern - The pattern of how the currency will represent.
     * @return - The decimal format
     */
    public static DecimalFormat getLocale(String pattern) {
        DecimalFormat formatter = (DecimalFormat) (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isEnglishOnlyApp() ? NumberFormat.getInstance(Locale.US) : NumberFormat.getInstance(Locale.getDefault()));
        formatter.applyPattern(pattern);

        return formatter;
    }

    /**
     * Get the app locale
     * @return - US locale for english only apps, the default locale otherwise
     */
    public static Locale getLocale() {
        return (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isEnglishOnlyApp() ? Locale.US : Locale.getDefault());
    }

    /**
     * Reformat the credit/gift card number to a more user friendly format.
     * @param cardNumber - The card number string
     * @param separator - The TAG for separation
     * @return Reformatted card number
     */
    public static String getFormattedCardNo(String cardNumber, String separator) {
        // The capacity is only a sizing hint for the builder. Each group of up to four characters
        // is preceded by the separator, so "1234567890" with " " gives " 1234 5678 90", with a
        // leading separator.
        StringBuilder output = new StringBuilder(cardNumber.length() + cardNumber.length() * (cardNumber.length() / 4) + 1);
        // Stepping by four and clamping the end with Math.min lets the last group be shorter than
        // four characters when the length is not a multiple of four.
        for (int i = 0; i < cardNumber.length(); i += 4) {
            output.append(separator).append(cardNumber.substring(i, Math.min(i + 4, cardNumber.length())));
        }
        return output.toString();
    }

    /**
     * Determines if the custom catalogs feature is enabled from the app configuration validations
     * @return True if custom catalogs are enabled
     */
    public static boolean isCustomCatalogEnabledFromAppConfig() {
        AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        return appConfigResponse != null && appConfigResponse.getCustomCatalog() != null && appConfigResponse.getCustomCatalog().isIsActive();
    }

    /**
     * Extract GET Request entries to HashMap.
     *
     * @param url - Request url
     * @return Get request entries Map.
     * @throws UnsupportedEncodingException - Unsupported encoding exception
     */
    public static Map<String, String> getResponseMap(URL url) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        // getQuery() returns null for a URL with no query, and that throws here. A pair without
        // '=' has idx -1, so substring(0, -1) throws.
        String[] pairs = url.getQuery().split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            // LinkedHashMap keeps the query order. A repeated key keeps its position from first
            // insertion but takes the value from its last occurrence.
            map.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return map;
    }

    // Does the user have TalkBack enabled
    public static boolean isTalkBackEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isAccessibilityEnabled = am.isEnabled();
        boolean isExploreByTouchEnabled = am.isTouchExplorationEnabled();
        return isAccessibilityEnabled && isExploreByTouchEnabled;
    }

    // setting content description for views
    public static void setContentDescriptionForView(View view, String contentDescription, Context context) {
        if (isTalkBackEnabled(context)) {
            view.setContentDescription(contentDescription);
        }
    }

    // setting content description for views
    // Remove hint
    public static void setContentDescriptionWithOutHint(EditText editText, String contentDescription, Context context) {
        if (isTalkBackEnabled(context)) {
            // With TalkBack on, the hint is cleared so it is not read together with the content
            // description.
            editText.setHint(null);
            editText.setContentDescription(contentDescription);
        }
    }

    // setting content description for views
    public static void setContentDescriptionWithHint(EditText editText, String contentDescription, String hint, Context context) {
        if (isTalkBackEnabled(context)) {
            editText.setHint(hint);
            editText.setContentDescription(contentDescription);
        }
    }

    // setting content description for views
    public static void setContentDescriptionWithHint(TextView textView, String contentDescription, String hint, Context context) {
        if (isTalkBackEnabled(context)) {
            textView.setHint(hint);
            textView.setContentDescription(contentDescription);
        }
    }

    /**
     * Get currently running activity instance
     *
     * @return Current running Activity
     */
    public static AppCompatActivity getCurrentActivity() {

        try {

            // The current activity is found by reflection on the platform's ActivityThread. The
            // first record whose "paused" field is false is returned. If none matches, or any
            // reflective step fails, the result is null.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);

            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);

            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);

            if (activities == null)
                return null;

            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);

                    // The cast assumes the resumed activity is an AppCompatActivity, and any other
                    // activity type throws ClassCastException. Callers such as getLocalBitmapUri
                    // dereference the result, so a null result there throws.
                    return (AppCompatActivity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Persisting the login state, username and tokens locally.
     *
     * @param rememberMeUserName     - Username provided by user.
     * @param isSocialLogin          - If the user logged in with a social account.
     * @param authenticationResponse - Response from authentication.
     */
    public static void saveUserCredentials(String rememberMeUserName, boolean isSocialLogin, AuthenticationResponse authenticationResponse) {

        SharedPreferences sharedPref = IncentivioAplication.getContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPref.edit();


        // Persist login state
        prefsEditor.putBoolean("remember_me", true);
        prefsEditor.putBoolean("automatic_sign_in", true);
        prefsEditor.putBoolean("is_social_login", isSocialLogin);

        // Keep an already stored username.
        if (!sharedPref.contains("username_for_config")) {
            // The username is trimmed before it is stored, and a null username throws here, but
            // only when no username is stored yet.
            prefsEditor.putString("username_for_config", rememberMeUserName.trim());
        }

        if(authenticationResponse != null) {
            prefsEditor.putString("refresh_token", authenticationResponse.getRefreshToken());
            prefsEditor.putString("access_token", authenticationResponse.getAccessToken());

            // The expiry is stored in epoch seconds, not milliseconds. For example, a login at
            // 1,700,000,000 s with expiresIn 3600 stores 1,700,003,600.
            long timeStamp = (System.currentTimeMillis() / 1000) + authenticationResponse.getExpiresIn();
            prefsEditor.putLong("access_token_expiration_time", timeStamp);
        }

        prefsEditor.apply();
    }

    /**
     * Saving access token details
     * @param authenticationResponse - response from authentication
     */
    public static void saveUserTokens(AuthenticationResponse authenticationResponse) {

        SharedPreferences sharedPref = IncentivioAplication.getContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPref.edit();

        // Persist tokens
        prefsEditor.putString("refresh_token", authenticationResponse.getRefreshToken());
        prefsEditor.putString("access_token", authenticationResponse.getAccessToken());

        long timeStamp = (System.currentTimeMillis() / 1000) + authenticationResponse.getExpiresIn();
        prefsEditor.putLong("access_token_expiration_time", timeStamp);

        prefsEditor.apply();
    }

    /**
     * Clearing any existing login data so that user needs to login manually when he clicks login screen.
     *
     * @param application - Global application instance
     */
    public static void clearLoginCredentials(IncentivioAplication application) {

        // The in-memory customer and session are cleared before the preferences, so listeners of
        // the logout broadcast sent at the end see a fully logged-out state.
        OrderManager.getOrderManagerInstance().setCustomer(null);

        //If intercom data exist that means client has set intercom chat data.
        if (application.getBrand().getIntercomChatData() != null) {
            // Remove intercom user.
            IntercomManager.unregisterIntercomChat();
        }

        // Clearing authentication details in the in memory
        application.clearAuthenticationSession();

        // Removing the login data from shared prefs
        SharedPreferences sharedPref = application.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPref.edit();
        // This flag is written, not removed, so it survives the logout that removes the other
        // login keys below.
        prefsEditor.putBoolean("is_coming_from_logout", true);
        prefsEditor.remove("remember_me");
        prefsEditor.remove("automatic_sign_in");
        prefsEditor.remove("is_social_login");
        prefsEditor.remove("username_for_config");
        prefsEditor.remove("refresh_token");
        prefsEditor.remove("access_token");
        prefsEditor.remove("access_token_expiration_time");
        prefsEditor.remove("gcmDeviceId");
        prefsEditor.remove("id_rather_not_say_gender_pref_key");
        prefsEditor.remove("id_rather_not_say_dob_pref_key");
        prefsEditor.remove("preferences_orders_count");
        prefsEditor.apply();

        // Network and Location-Based messages - start

        // Making sure data will not repeat.
        HashMap<String, String> map = application.getBeaconList();
        // The beacon map is cleared in place and then set back, so any other holder of the same
        // map instance also sees it empty.
        map.clear();

        application.setBeaconList(map);
        // Network and Location-Based messages - end

        Intent intent = new Intent("LogoutIntent");
        // setAction replaces the action given to the constructor. Receivers must register for the
        // action set here, not for "LogoutIntent".
        intent.setAction("com.insentivio.untappd.CUSTOM_LOGOUT_INTENT");
        LocalBroadcastManager.getInstance(application).sendBroadcast(intent);

    }

    /**
     * Animation to be used when a button is enabled
     */
    public static Animation getButtonBlinkAnimation() {
        Animation marker_anim = new AlphaAnimation(0.5f, 0.0f);
        marker_anim.setDuration(500);
        marker_anim.setInterpolator(new LinearInterpolator());
        marker_anim.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        marker_anim.setRepeatMode(Animation.REVERSE);
        return marker_anim;
    }

    /**
     * This method returns a PrettyTime string date
     *
     * @param createdDate - The date to be converted
     * @return timespan - PrettyTime string date
     */
    public static String getTimeSpan(Date createdDate) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getDefault());
        Date d2 = new Date();
        try {
            // Formatting and parsing in the same default zone round-trips the date to whole
            // seconds, dropping the milliseconds before PrettyTime measures the distance from now.
            d2 = format.parse(format.format(createdDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        PrettyTime pretty = new PrettyTime(new Date(), CommonUtils.getLocale());

        return pretty.format(d2);

    }

    /**
     * Set Bold text on specific word
     *
     * @param label       - TextView
     * @param text        - Totat text you need to set
     * @param textToridge - Word or text which need to set bold
     */
    public static void setBoldTextWithSpan(TextView label, String text, String textToridge) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        // If textToridge is absent, startIndex is -1 and setSpan throws. The text passed to
        // setText is a plain String, so the bold span does not reach the label.
        int startIndex = text.indexOf(textToridge);
        int endIndex = startIndex + textToridge.length();
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        label.setText(CommonUtils.getFormattedText(stringBuilder.toString()));
    }

    /**
     * Start autocomplete activity based on the SDK using intent
     *
     * @param activity         - From where the autocomplete called.
     * @param autoCompleteView - The autocomplete view for which the autocomplete need to be shown.
     * @return - The intent
     */
    public static Intent startAutocompleteActivity(Activity activity, AutoCompleteTextView autoCompleteView) {

        // The theme is changed on the calling activity itself, so later views it inflates also use
        // the autocomplete theme.
        activity.setTheme(R.style.AppThemeAutoComplete);

        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        return new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setInitialQuery(autoCompleteView.getText().toString()).setTypeFilter(TypeFilter.ADDRESS).build(activity);
    }

    /**
     * Handle Message, Offer and Survey details page
     *
     * @param _activity       - Activity instance
     * @param homeOffersItems - Currently selected offer item from the list.
     */
    public static void homeOffersItemOnItemClick(Activity _activity, HomeOffersItem homeOffersItems) {

        if (homeOffersItems.itemType == AppContentItemType.MESSAGE) {
            Intent _intent = new Intent(_activity, MessageDetailActivity.class);
            _intent.putExtra("distributed_message_id", homeOffersItems.distributedItemID);
            _intent.putExtra("MessageID", homeOffersItems.itemID);
            _intent.putExtra("message_expiration_date", homeOffersItems.itemRedemptionDate.getTime());
            _activity.startActivity(_intent);
        } else if (homeOffersItems.itemType == AppContentItemType.OFFER) {
            Intent _intent = new Intent(_activity, OfferDetailActivity.class);
            _intent.putExtra("distributed_offer_id", homeOffersItems.distributedItemID);
            _intent.putExtra("OfferID", homeOffersItems.itemID);
            _intent.putExtra("offer_status", homeOffersItems.itemStatus);
            _intent.putExtra("offer_selected_content", getSelectedOffer(null, homeOffersItems, null));
            _activity.startActivity(_intent);
        } else if (homeOffersItems.itemType == AppContentItemType.SURVEY) {
            Intent intent = new Intent(_activity, SurveyPageActivity.class);
            intent.putExtra("survey_short_description", homeOffersItems.shortDescription);
            intent.putExtra("survey_long_description", homeOffersItems.longDescription);
            intent.putExtra("survey_id", homeOffersItems.surveyID);
            intent.putExtra("survey_title", homeOffersItems.itemTitle);
            intent.putExtra("message_id", homeOffersItems.distributedItemID);
            intent.putExtra("message_status", homeOffersItems.itemStatus);
            intent.putExtra("message_expiration_date", homeOffersItems.itemRedemptionDate.getTime());
            // Surveys start for a result with request code 1024, which the calling activity must
            // match in onActivityResult.
            _activity.startActivityForResult(intent, 1024);
        }
    }


    /**
     * Create square credit card based on Square card details.
     *
     * @param locationId  - Square location id.
     * @param cardDetails - Card Details.
     * @return Incentivio CreditCard object.
     */
    public static CreditCard getSquareCreditCard(String locationId, CardDetails cardDetails) {
        Card squareCard = cardDetails.getCard();
        CreditCard creditCard = new CreditCard();
        creditCard.setPaymentType("Card");
        creditCard.setPaymentToken(cardDetails.getNonce());
        creditCard.setLastFour(squareCard.getLastFourDigits());
        creditCard.setExpirationMonth(squareCard.getExpirationMonth());
        creditCard.setExpirationYear(squareCard.getExpirationYear());
        // Cards created here always get the nickname "xxxx" and are marked as the default card.
        creditCard.setNickname("xxxx");
        creditCard.setIsDefault(true);
        creditCard.setLocationId(locationId);
        return creditCard;
    }

    /**
     * Proceed to checkout with new credit card which is used for one time payment.
     * The card nonce is returned to the calling activity as the result.
     *
     * @param activity    - Instance of the activity.
     * @param cardDetails - Card Details.
     */
    public static void proceedToSquareOneTimePayment(Activity activity,  CardDetails cardDetails) {
        // Start payment process
        Intent data = new Intent();
        data.putExtra("extra_order_card_token", cardDetails.getNonce());
        data.putExtra("extra_is_onetime_payment", true);
        data.putExtra("extra_expiration_year", cardDetails.getCard().getExpirationYear());
        data.putExtra("extra_expiration_month", cardDetails.getCard().getExpirationMonth());
        data.putExtra("extra_card_type", cardDetails.getCard().getBrand().name());
        // The nonce goes back to the caller as the result and the activity finishes, so nothing
        // else runs on this screen after this call.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }


    /**
     * Load a gif into the given ImageView.
     *
     * @param context   - The current context.
     * @param url        - The Url of the gif.
     * @param view      - ImageView for playing the Gif.
     * @param progressBar - The gif loading indication.
     */
    public static void setGifImageView(Context context, String url, ImageView view, ProgressBar progressBar) {

        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image))
                .into(view);
    }

    /**
     * Get punch titles of verticals.
     *
     * @param activity  - Activity
     * @param node_name - The punch title from the response.
     * @return Punch title.
     */
    public static String getPunchTitle(Activity activity, TextView node_name) {
        String onePoint = activity.getString(R.string.points_list_header_points_caption_one_point).toUpperCase();
        String punchTittle = activity.getString(R.string.punch_count).toUpperCase();
        String name = node_name.getText().toString();
        // Both strings are uppercased before the replacement, so the match depends on case: the
        // label text must already contain the uppercased caption.
        name = name.replace(onePoint, punchTittle);
        return name;
    }

    public static void AppReview(Activity activity, ReviewManager reviewManager) {
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // The review flow starts only when the request succeeds. Completion is only logged,
        // because the API does not report whether a review was made.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    Gson gson = new Gson();
                    Log.d("AppReview", gson.toJson(task1));
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            }
        });
    }

    /**
     * Save Order Count.
     *
     * @param activity - Activity for sharedPrefs.
     */
    public static void saveOrderCount(Activity activity) {
        // The count starts from 0 when the key is missing and grows by 1 per call. It is removed
        // at logout.
        int orderCount = getOrdersCount(activity);
        orderCount = orderCount + 1;

        SharedPreferences sharedPreferences = activity.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("preferences_orders_count", orderCount);
        editor.apply();
    }

    /**
     * Retrieve Saved Order Count.
     *
     * @param activity - Activity for sharedPrefs.
     * @return - Order Count (Integer)
     */
    public static int getOrdersCount(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("preferences_orders_count", 0);
    }


    /**
     * Save Last Order Date.
     *
     * @param activity - Activity for sharedPrefs.
     */
    public static void saveLastOrderDate(Activity activity) {
        String orderDate = getCurrentDate();

        SharedPreferences sharedPreferences = activity.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("preferences_last_order_date", orderDate);
        editor.apply();
    }

    /**
     * Retrieve Last Order Date.
     *
     * @param activity - Activity for sharedPrefs.
     * @return - Order Date (String)
     */
    public static String getLastOrderDate(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        return sharedPreferences.getString("preferences_last_order_date", null);
    }

    public static String getCurrentDate() {
        Date curDate = Calendar.getInstance().getTime();
        DateFormat date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return date.format(curDate);
    }

    /**
     * Get date from the DistributedOfferResponse object for the Points List Detail fragment.
     * Will return the oringinal date if the format is invalid.
     *
     * @param originalDate - The original date fetched from the server.
     * @return -  New formatted date
     */
    public static String getPointDetailsOriginalDate(String originalDate) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat df2 = new SimpleDateFormat("MM/dd/yy", Locale.US);
        Date date = null;
        try {
            date = df.parse(originalDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return originalDate;
        }
        return df2.format(date);
    }

    /**
     * Extract Applevel DeepLink URI
     *
     * @param intent - Activity Intent
     * @return - URI String
     */
    public static String getAppLevelDeepLinkUri(Intent intent) {
        String uriString = null;
        Uri intentData = intent.getData();
        if (intentData != null) {
            uriString = intentData.toString();
            if (uriString.contains("&")) {
                // Only the part before the first '&' is kept, so every query parameter after the
                // first is dropped.
                uriString = intentData.toString().split("&")[0];
            }
        }
        return uriString;
    }

    /**
     * get the Updated Selected Offer Object.
     *
     * @param distributedOfferResponse - Object from PunchList
     * @param homeOffersItem           - Object holding home offer details
     * @param offerDetailBrief         - Object from Ordering the loyalty offer.
     * @return - App Content Array Item object.
     */
    public static AppContentArrayItem getSelectedOffer(DistributedOfferResponse distributedOfferResponse, HomeOffersItem homeOffersItem, OfferDetailBrief offerDetailBrief) {
        AppContentArrayItem appContentArrayItem = new AppContentArrayItem();
        if (homeOffersItem != null) {
            appContentArrayItem.distributedItemID = homeOffersItem.distributedItemID;
            appContentArrayItem.itemTitle = homeOffersItem.itemTitle;
            appContentArrayItem.itemSmallImage = homeOffersItem.itemSmallImage;
            appContentArrayItem.itemMediumImage = homeOffersItem.itemMediumImage;
            appContentArrayItem.itemRedemptionDate = homeOffersItem.itemRedemptionDate;
            appContentArrayItem.redemptionEndDateType = homeOffersItem.redemptionEndDateType;
            appContentArrayItem.shortDescription = homeOffersItem.shortDescription;
            appContentArrayItem.longDescription = homeOffersItem.longDescription;
            appContentArrayItem.itemStatus = homeOffersItem.itemStatus;
            appContentArrayItem.universalOffer = homeOffersItem.universalOffer;
            appContentArrayItem.redeemType = homeOffersItem.redeemType;
            appContentArrayItem.purchaseTypes = homeOffersItem.purchaseTypes;
            appContentArrayItem.offerId = homeOffersItem.offerId;
            appContentArrayItem.offerCode = homeOffersItem.offerCode;
            appContentArrayItem.codeFormat = homeOffersItem.codeFormat;
            appContentArrayItem.isLoyaltyOffer = homeOffersItem.isLoyaltyOffer;

        } else if (distributedOfferResponse != null) {
            appContentArrayItem.distributedItemID = distributedOfferResponse.getDistributedOfferId();
            appContentArrayItem.itemTitle = distributedOfferResponse.getTitle();
            appContentArrayItem.itemSmallImage = distributedOfferResponse.getSmallImage();
            appContentArrayItem.itemMediumImage = distributedOfferResponse.getMediumImage();
            String endDate = distributedOfferResponse.getRedemptionEndDate();
            if (endDate != null) {
                // "DYNAMIC" and "STATIC" end dates are treated as UTC. Every other type is parsed
                // as local wall-clock time.
                if (distributedOfferResponse.getRedemptionEndDateType() != null &&
                        (distributedOfferResponse.getRedemptionEndDateType().equals("DYNAMIC")
                                || distributedOfferResponse.getRedemptionEndDateType().equals("STATIC"))) {
                    appContentArrayItem.itemRedemptionDate = CommonUtils.getDatetoDefaultTimeZone(endDate);
                } else {
                    appContentArrayItem.itemRedemptionDate = CommonUtils.getDateNoTimeZone(endDate);
                }
            }
            appContentArrayItem.redemptionEndDateType = distributedOfferResponse.getRedemptionEndDateType();
            appContentArrayItem.shortDescription = distributedOfferResponse.getShortDescription();
            appContentArrayItem.longDescription = distributedOfferResponse.getLongDescription();
            appContentArrayItem.itemStatus = distributedOfferResponse.getStatus();
            appContentArrayItem.universalOffer = distributedOfferResponse.isUniversalOffer();
            appContentArrayItem.redeemType = distributedOfferResponse.getRedeemType();
            appContentArrayItem.purchaseTypes = distributedOfferResponse.getPurchaseTypes();
            appContentArrayItem.offerId = distributedOfferResponse.getOfferId();
            appContentArrayItem.offerCode = distributedOfferResponse.getOfferCode();
            appContentArrayItem.codeFormat = distributedOfferResponse.getCodeFormat();
            appContentArrayItem.isLoyaltyOffer = distributedOfferResponse.isLoyaltyOffer();

        } else if (offerDetailBrief != null) {
            appContentArrayItem.distributedItemID = offerDetailBrief.getDistributedOfferId();
            appContentArrayItem.itemID = offerDetailBrief.getOfferId();
            appContentArrayItem.itemTitle = offerDetailBrief.getTitle();
            appContentArrayItem.shortDescription = offerDetailBrief.getShortDescription();
            appContentArrayItem.itemSmallImage = offerDetailBrief.getSmallImage();
            appContentArrayItem.itemMediumImage = offerDetailBrief.getMediumImage();
            appContentArrayItem.longDescription = offerDetailBrief.getLongDescription();
            appContentArrayItem.itemType = AppContentItemType.OFFER;
            String endDate = offerDetailBrief.getRedemptionEndDate();
            if (endDate != null) {
                if (offerDetailBrief.getRedemptionEndDateType() != null &&
                        (offerDetailBrief.getRedemptionEndDateType().equals("DYNAMIC")
                                || offerDetailBrief.getRedemptionEndDateType().equals("STATIC"))) {
                    appContentArrayItem.itemRedemptionDate = CommonUtils.getDatetoDefaultTimeZone(endDate);
                } else {
                    appContentArrayItem.itemRedemptionDate = CommonUtils.getDateNoTimeZone(endDate);
                }
            }
            appContentArrayItem.redemptionEndDateType = offerDetailBrief.getRedemptionEndDateType();
            appContentArrayItem.itemUpdatedDate = CommonUtils.getDate(offerDetailBrief.getDistributedDate());
            appContentArrayItem.eligible = offerDetailBrief.isEligible();
            appContentArrayItem.pointCost = offerDetailBrief.getPointsCost();
            appContentArrayItem.universalOffer = offerDetailBrief.isUniversalOffer();
            appContentArrayItem.redeemType = offerDetailBrief.getRedeemType();
            appContentArrayItem.purchaseTypes = offerDetailBrief.getPurchaseTypes();
            appContentArrayItem.offerId = offerDetailBrief.getOfferId();
            appContentArrayItem.offerCode = offerDetailBrief.getOfferCode();
            appContentArrayItem.codeFormat = offerDetailBrief.getCodeFormat();
            appContentArrayItem.isLoyaltyOffer = offerDetailBrief.isLoyaltyOffer();

            // An offer past its end date is marked "EXPIRED", whatever status the server sent.
            if(isOfferExpired(offerDetailBrief)) {
                appContentArrayItem.itemStatus = "EXPIRED"; // If Offer expiration date has passed, the status is EXPIRED.
            } else {
                appContentArrayItem.itemStatus = offerDetailBrief.getStatus();
            }
        }

        return appContentArrayItem;
    }


    /**
     * If the particular offer it expired.
     *
     * @param object - OfferDetailBrief
     * @return - If offer is expired or not.
     */
    private static boolean isOfferExpired(OfferDetailBrief object) {
        boolean isExpired = false;
        Date todaysDate = Calendar.getInstance().getTime();
        Date endDate = CommonUtils.getDate(object.getRedemptionEndDate());

        // A null or unparseable end date parses as the current time, so the offer reads as not
        // expired, or as expired a moment later.
        if (endDate.before(todaysDate)) {
            isExpired = true;
        }

        return isExpired;
    }


    /**
     * Returns user's selected order type option name
     *
     * @return Option name
     */
    public static String getOrderTypeOptionName() {
        if (OrderManager.getOrderManagerInstance() != null && OrderManager.getOrderManagerInstance().getOrderType() != null) {
            if (OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP &&
                    OrderManager.getOrderManagerInstance().getOrderOptionPickup() != null) {
                return OrderManager.getOrderManagerInstance().getOrderOptionPickup().getOptionName();

            } else if (OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY &&
                    OrderManager.getOrderManagerInstance().getOrderOptionDelivery() != null) {
                return OrderManager.getOrderManagerInstance().getOrderOptionDelivery().getOptionName();
            }
        }
        return null;
    }


    /**
     * Makes an announcement.
     *
     * @param activity        - The activity from where announcement is sent
     * @param screenUpdateMsg - String to be announced
     */
    public static void announceScreensAccessibility(Activity activity, String screenUpdateMsg) {
        AccessibilityManager am =
                (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am.isEnabled()) {
            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain();
            accessibilityEvent.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            List<CharSequence> text = accessibilityEvent.getText();
            text.add(screenUpdateMsg);
            am.sendAccessibilityEvent(accessibilityEvent);
        }
    }


    /**
     * Get the current Recommendation status (PRE, POST, or ACCEPTED)
     *
     * @param itemId - catalog Item id.
     * @return recommendationStatus.
     */
    public static String getRecommendationStatus(String itemId) {
        String recommendationStatus;

        List<Item> recommendedCatalogItems = IncentivioAplication.getIncentivioAplicationInstance().getRecommendedCatalogItems();

        if (recommendedCatalogItems != null && !recommendedCatalogItems.isEmpty()) {
            // Once any recommendation exists the status is "POST", and it becomes "ACCEPTED" only
            // when this item is one of the recommendations. "PRE" means the list is empty or null.
            recommendationStatus = "POST";
            for (Item dbItem : recommendedCatalogItems) {
                if (itemId.equalsIgnoreCase(dbItem.getItemId())) {
                    recommendationStatus = "ACCEPTED";
                    break;
                }
            }
        } else {
            recommendationStatus = "PRE";
        }
        return recommendationStatus;
    }


    /**
     * Get the ASAP duration of Delivery or PickUp based on user selection.
     *
     * @param context - Current context
     * @param shouldApplyCaseStyle - Display as configurated on admin or if only initial character uppercase need to apply or not.
     * @return - ASAP Duration as formatted text.
     */
    public static String getFormattedAsapDuration(Context context, boolean shouldApplyCaseStyle) {

        int duration;

        if (OrderManager.getOrderManagerInstance().getOrderType() != null && OrderManager.getOrderManagerInstance().getOrderType().equals(OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY)) {
            duration = IncentivioAplication.getIncentivioAplicationInstance().getAsapDeliveryDuration();
        } else {
            duration = IncentivioAplication.getIncentivioAplicationInstance().getAsapPickUpDuration();
        }

        // A zero duration gives an empty string before the context is checked, so no label is
        // shown even with a valid context.
        if (duration == 0) {
            return "";
        }

        String asapText = "";

        if (context == null) {
            return asapText;
        }

        String hourSingle ;
        String hourMultiple;
        String minSingle;
        String minMultiple;

        if (shouldApplyCaseStyle) {

            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOrderDetailsContainerTextUpperCaseEnabled()) {
                hourSingle = context.getString(R.string.asap_text_hour);
                hourMultiple = context.getString(R.string.asap_text_hours);
                minSingle = context.getString(R.string.asap_text_min);
                minMultiple = context.getString(R.string.asap_text_mins);

            } else if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOrderDetailsContainerTextLowerCaseEnabled()) {
                hourSingle = context.getString(R.string.asap_text_hour_lower_case);
                hourMultiple = context.getString(R.string.asap_text_hours_lower_case);
                minSingle = context.getString(R.string.asap_text_min_lower_case);
                minMultiple = context.getString(R.string.asap_text_mins_lower_case);
            } else {
                hourSingle = context.getString(R.string.asap_text_hour_camal_case);
                hourMultiple = context.getString(R.string.asap_text_hours_camal_case);
                minSingle = context.getString(R.string.asap_text_min_camal_case);
                minMultiple = context.getString(R.string.asap_text_mins_camal_case);

            }
        } else {
            hourSingle = context.getString(R.string.asap_text_hour);
            hourMultiple = context.getString(R.string.asap_text_hours);
            minSingle = context.getString(R.string.asap_text_min);
            minMultiple = context.getString(R.string.asap_text_mins);
        }

        // The duration is in minutes. For example, 125 gives "2 hours 5 mins" and 61 gives "1 hour
        // 1 min", each with a leading space and parentheses.
        int hours = duration / 60; //since both are ints, you get an int
        int minutes = duration % 60;

        if (hours > 0) {
            if (hours == 1) {
                if (minutes == 0) {
                    asapText = " (" + hours + " " + hourSingle + ")";
                } else if (minutes == 1) {
                    asapText = " (" + hours + " " + hourSingle + " " + minutes + " " + minSingle + ")";
                } else {
                    asapText = " (" + hours + " " + hourSingle + " " + minutes + " " + minMultiple + ")";
                }
            } else {
                if (minutes == 0) {
                    asapText = " (" + hours + " " + hourMultiple + ")";
                } else if (minutes == 1) {
                    asapText = " (" + hours + " " + hourMultiple + " " + minutes + " " + minSingle + ")";
                } else {
                    asapText = " (" + hours + " " + hourMultiple + " " + minutes + " " + minMultiple + ")";
                }
            }
        } else {
            if (minutes == 1) {
                asapText = " (" + minutes + " " + minSingle + ")";
            } else {
                asapText = " (" + minutes + " " + minMultiple + ")";
            }
        }

        return asapText;
    }

    /**
     * Display error message when apple or google sign in is failed.
     * @param fragmentManager - Fragment Manager instance.
     * @param context - Context
     * @param isGoogleSignup - If Signup with Google or Signup with Apple
     */
    public static void showSocialSignUpErrorDialog(FragmentManager fragmentManager, Context context, boolean isGoogleSignup) {

        String message = isGoogleSignup ? context.getResources().getString(R.string.social_sign_up_common_error_google) : context.getResources().getString(R.string.social_sign_up_common_error_apple);
        CommonUtils.displayAlertDialog(fragmentManager, null, CustomAlertDialogType.CUSTOM_ERROR, message);
    }

    /***
     * Get the number of visible child views.
     * This method can be used to show of hide the screen title.
     * @param viewGroup - Current screen layout instance.
     * @return - Number of visible child views.
     */
    public static int visibleChildLayoutCount(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return 0;
        }

        int visibleChildCount = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {

            View childView = viewGroup.getChildAt(i);
            if(childView.getVisibility() == View.VISIBLE) {
                visibleChildCount++;
            }
        }

        return visibleChildCount;
    }



    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return LocationManagerCompat.isLocationEnabled(locationManager);
    }

    public static void vibrateTheDevice(Context context){
        Vibrator vibrator= (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The predefined click effect exists only from Android Q, so older devices do not vibrate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
        }
    }

    /**
     * Get the flag status of the `onlyLocationViewEnabled`
     * Default is false and read from app_config api
     */
    public static boolean isOnlyLocationViewEnabled() {
        AppConfigResponse appConfig = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        if(appConfig != null && appConfig.getClientConfig() != null) {
            return appConfig.getClientConfig().isViewOnlyLocationEnabled();
        }
        return false;
    }

    /*
     * create customer detail name from user details response/
     * this data have more chance to be similar to the strip cards saved name.
     * */
    public static String setupStripCardName() {
        String firstName = null;
        String lastName = null;
        UserDetailsResponse responseClone = (UserDetailsResponse) IncentivioAplication.getIncentivioAplicationInstance().getSimpleCacheManager().get("user_details_cache");
        Customer customer = OrderManager.getOrderManagerInstance().getCustomer();
        if (responseClone != null && !CommonUtils.isStringEmpty(responseClone.getFirstName())) {
            firstName = responseClone.getFirstName();
        } else if (customer != null && !CommonUtils.isStringEmpty(customer.getFirstName())) {
            firstName = customer.getFirstName();
        }

        // The last name uses the same source as the first name and is chosen by the first-name
        // check, so both names come from one object.
        if (responseClone != null && !CommonUtils.isStringEmpty(responseClone.getFirstName())) {
            lastName = responseClone.getLastName();
        } else if (customer != null && !CommonUtils.isStringEmpty(customer.getFirstName())) {
            lastName = customer.getLastName();
        }

        String name = "";
        if (firstName != null) {
            name = name.concat(firstName);
        }

        if (lastName != null) {
            name = name.concat(" " + lastName);
        }

        return name;
    }

    public static boolean isOfferOrMessageExpire(String dateTime) {
        //if DateTimes Contains MicroSecond we need to trim them to avoid the exception
        //while parsing them to object.
        if (dateTime != null && dateTime.length() > 19) {
            dateTime = dateTime.substring(0, 19);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
            // Both the current time and the parsed value are UTC wall-clock times, so the
            // comparison needs no zone. A malformed or null string throws here, while the pre-O
            // path returns false.
            LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);

            return now.isAfter(LocalDateTime.parse(dateTime, formatter));

        }

        // This formatter has no zone set, so the text is parsed in the device zone. The Calendars
        // below only wrap the resulting instant, and their UTC zone does not change the
        // comparison.
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date expirationDateTime = null;
        try {
            expirationDateTime = sfd.parse(dateTime);
        } catch (ParseException e) {
            Log.d(TAG, "Date Time parsing error");
            return false;
        }
        final Calendar expire = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        expire.setTime(expirationDateTime);

        Calendar current = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        return current.after(expire);
    }


    /**
     * Indicates whether the passed home screen button type is enabled in the brand or not
     * @param buttonType - {@link IBrandProperties.HomeScreenButtonType}
     * @return True if the passed home screen button type is enabled in the brand
     */
    public static boolean isHomeButtonEnabled(IBrandProperties.HomeScreenButtonType buttonType) {
        List<Object> buttonsList = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getHomeScreenButtons();
        if (buttonsList != null && !buttonsList.isEmpty()) {
            for (int i = 0; i < buttonsList.size(); i++) {
                Object object = buttonsList.get(i);
                if (object instanceof HomeButton) {
                    HomeButton button = (HomeButton) object;
                    if (button.getButtonType() == buttonType) {
                        return true;
                    }
                } else {
                    // Non-HomeButton entries are assumed to be HomeButton pairs. Both slots are
                    // read, so a shorter array throws ArrayIndexOutOfBoundsException.
                    HomeButton[] buttons = (HomeButton[]) buttonsList.get(i);
                    if (buttons[0].getButtonType() == buttonType) {
                        return true;
                    } else if (buttons[1].getButtonType() == buttonType) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the Statsig Options for the environment stored in the preferences.
     *
     * @param context - The context object.
     * @return - The Statsig Options for the environment.
     */
    public static StatsigOptions getStatsigOptions(Context context) {
        StatsigOptions statsigOptions = new StatsigOptions();
        String environmentName = context.getSharedPreferences("myPreference", Context.MODE_PRIVATE)
                .getString("app_environment", "Production");

        if(environmentName.equalsIgnoreCase("Production")) {
            statsigOptions.setEnvironmentParameter("tier", "production");
        } else if(environmentName.equalsIgnoreCase("Staging")) {
            statsigOptions.setEnvironmentParameter("tier", "staging");
        } else if (environmentName.equalsIgnoreCase("QA")) {
            statsigOptions.setEnvironmentParameter("tier", "qa");
        } else if(environmentName.equalsIgnoreCase("Development")) {
            statsigOptions.setEnvironmentParameter("tier", "development");
        } else {
            environmentName = "qa";
            statsigOptions.setEnvironmentParameter("tier", environmentName);
        }

        return statsigOptions;
    }

    /**
     * Returns the Statsig user for the environment.
     *
     * @param context     - The context object.
     * @param customParam - Custom param data map.
     * @return - The Statsig User for the environment.
     */
    public static StatsigUser getStatsigUser(Context context, Map<String, String> customParam) {
        StatsigUser statsigUser;
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        if (orderManager != null && orderManager.getCustomer() != null && orderManager.getCustomer().getCustomerId() != null) {
            String userID = orderManager.getCustomer().getCustomerId();
            statsigUser = new StatsigUser(userID);
        } else {
            statsigUser = new StatsigUser();
        }

        Map<String, String> customMap;
        String environmentName = context.getSharedPreferences("myPreference", Context.MODE_PRIVATE).getString("app_environment", "Production");
        if (environmentName.equalsIgnoreCase("Production")) {
            String clientIdProduction = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getClientIdProd();
            // The anonymous HashMap subclass captures the enclosing context of this static method.
            // putAll then lets customParam values override "clientId".
            customMap = new HashMap<String, String>() {{
                put("clientId", clientIdProduction);
            }};
        } else {
            String clientIdDevelopment = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getClientIdDev();
            customMap = new HashMap<String, String>() {{
                put("clientId", clientIdDevelopment);
            }};
        }

        if (customParam != null) {
            customMap.putAll(customParam);
        }

        statsigUser.setCustom(customMap);
        return statsigUser;
    }


    /**
     * Returns the Heap Event names from statsig config.
     *
     * @return - The event names.
     */
    public static String[] getHeapEventConfiguration() {
        // Entries that are not strings are converted with toString, and a missing array gives an
        // empty result.
        final Object[] eventNames = Statsig.getConfig("heap_mobile_events_tracking").getArray("eventNames", new Object[0]);

        return Arrays.stream(eventNames).
                map(Object::toString).
                toArray(String[]::new);
    }

    /**
     * Map a day number to the corresponding day of the week
     * @param day The day number
     * @return The day of the week
     */
    public static String getDayOfTheWeek(int day) {
        switch (day){
            case Calendar.MONDAY:
                return "MONDAY";
            case Calendar.TUESDAY:
                return "TUESDAY";
            case Calendar.WEDNESDAY:
                return "WEDNESDAY";
            case Calendar.THURSDAY:
                return "THURSDAY";
            case Calendar.FRIDAY:
                return "FRIDAY";
            case Calendar.SATURDAY:
                return "SATURDAY";
            case Calendar.SUNDAY:
            // Any value that is not a Calendar day constant maps to "SUNDAY".
            default:
                return "SUNDAY";
        }
    }

    /**
     * Determines if a number is in the inclusive interval [min1, max1] or [max1, min1] depending on the order
     * @param min1 The endpoint
     * @param max1 The other endpoint
     * @param delta The number to be checked
     * @return True if the number is in the interval
     */
    public static boolean isInRange(double min1, double max1, double delta) {
        // The endpoints may come in either order. When they are equal, the else branch tests the
        // single point, for example isInRange(5, 5, 5) is true.
        if (max1 > min1) {
            return delta >= min1 && delta <= max1;
        } else {
            return delta >= max1 && delta <= min1;
        }
    }

}
