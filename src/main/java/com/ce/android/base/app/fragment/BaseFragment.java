/*
 * Base fragment that tints the host activity's action bar, resets the image refresh timer whenever
 * its view is created, and runs runtime permission flows for location and camera. The location
 * check is skipped for delivery orders. Otherwise, on API 23 and above, it either starts location
 * services at once when fine and coarse location are both granted, or requests them and lets
 * onRequestPermissionsResult finish the flow using the matching request code. Camera results reach
 * cameraPermissionGranted, a hook for subclasses. The status listener and fragment mode are only
 * stored here, in protected fields that subclasses can read.
 */
package com.ce.android.base.app.fragment;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.LocationUtil;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.SocialSignInData;
import com.ce.android.base.app.util.cache.ImageRefreshTimeManager;

public class BaseFragment extends RootFragment {

    protected BaseFragmentStatusListener baseFragmentStatusListener = null;
    /**
     * Request code that onRequestPermissionsResult uses to tell a location result apart from a
     * camera one, so the two codes must stay different.
     */
    private static final int REQUEST_CODE_LOCATION_PERMISSIONS = 886;
    protected FragmentMode fragmentMode = FragmentMode.DEFAULT;

    private static final int REQUEST_CODE_CAMERA_PERMISSIONS = 996;

    public interface BaseFragmentStatusListener {
        public void isProcessSuccessful(ProcessType processType, boolean isSuccess, boolean isOrderAuthentication, String brandCode, String errorMsg);

        public void requestSocialSignUpFragment(SocialSignInData socialSignInData);

        public void requestLoadFragment(LinkType linkType);
    }

    public void setBaseFragmentStatusListener(BaseFragmentStatusListener baseFragmentStatusListener) {
        this.baseFragmentStatusListener = baseFragmentStatusListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Either the activity or its platform action bar can be null, and then tinting is skipped.
        if (getActivity() != null && getActivity().getActionBar() != null) {
            // API 21 and above use the getDrawable overload that takes a theme, passing null here;
            // older versions go through ContextCompat.
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.action_bar_background_color, null));
            } else {
                getActivity().getActionBar().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.color.action_bar_background_color));
            }
        }

        // The reset runs on every view creation, before the parent class builds the view.
        ImageRefreshTimeManager.getInstance().reset();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void checkForLocationPermissions(boolean checkLocationEnabledInSettings) {

        OrderManager orderManager = OrderManager.getOrderManagerInstance();

        // For delivery orders nothing happens: location services are not started and no permission
        // is requested.
        if( orderManager.getOrderType() != OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both permissions must be granted; if only one is, both are requested again.
                if ( (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                        (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    LocationUtil.getInstance().initializeLocationServices(getActivity(), checkLocationEnabledInSettings, false);
                } else {
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION_PERMISSIONS);
                }
            } else {
                // Below API 23 permissions are granted at install time, so services start
                // directly.
                LocationUtil.getInstance().initializeLocationServices(getActivity(), checkLocationEnabledInSettings, false);
            }
        }
    }

    protected void checkForCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraPermissionGranted(true);
            } else {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSIONS);
            }
        } else {
            cameraPermissionGranted(true);
        }
    }

    /**
     * Empty by default. Within this class it is only ever called with true; a camera denial shows
     * a toast instead of calling it.
     */
    protected void cameraPermissionGranted(boolean canAccessCamera) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // grantResults is empty when the permission request was cancelled
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSIONS) {
            // The length check covers a cancelled request, which gives an empty array. For
            // example, results {GRANTED, DENIED} fail the test, so a toast is shown. The granted
            // branch always passes true for the settings check, whatever the original caller
            // passed.
            if (grantResults.length >= 2 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                LocationUtil.getInstance().initializeLocationServices(getActivity(), true, false);
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.custom_dialog_alert_location_permissions_not_granted_text), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_CODE_CAMERA_PERMISSIONS) {
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPermissionGranted(true);
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.custom_dialog_alert_camera_permissions_not_granted_text), Toast.LENGTH_LONG).show();
            }
        }

        // The superclass receives every result after this, including request codes not handled
        // here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public enum ProcessType {
        SIGN_IN, SIGN_UP
    }

    public enum FragmentMode {
        ORDER_AUTHENTICATION, DEFAULT
    }

    public enum LinkType {
        SIGN_IN,
        SIGN_IN_FROM_GUEST_OR_SIGN_UP_PAGE,
        SIGN_UP,
        SIGN_UP_SCR_LINK_FORGOT_PWD,
        SIGN_IN_SCR_LINK_FORGOT_PWD,
        LOAD_HOME,
        LOAD_LOCATION,
        GUEST
    }

    /**
     * Overwrites the DEFAULT set at construction; subclasses read the stored field.
     */
    public void setFragmentMode(FragmentMode fragmentMode) {
        this.fragmentMode = fragmentMode;
    }
}
