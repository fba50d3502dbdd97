/*
 * Manages the camera permission and a scanning flag for a scanning screen, and forwards the first
 * decoded code to a callback. onResume and the permission flow switch scanning on; onPause and a
 * successful decode switch it off. handleDecode drops any result while the flag is off. The flag
 * is the only state that the lifecycle, permission and decode paths share. The overlay view is
 * added once in onViewCreated and is only made visible by startScanning.
 */
package com.ce.android.base.app.scannerv2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.RootFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.google.zxing.Result;

/**
 * Base of the screens that read a code with the camera (check-in by scan). It lays the
 * ViewfinderView over the subclass's layout, asks for the camera permission, and while the screen
 * is resumed with the permission granted it is scanning: the first code decoded is handed to the
 * callback set with setmCallBack, and scanning stops until the screen resumes again.
 * <p>
 * The camera is a device: the decoder that reads its frames hands each decoded code to
 * {@link #handleDecode(Result)}, which is also the path a test uses to hand in a scanned code.
 */
public class BarCodeScannerFragment extends RootFragment {

    /**
     * Matched in onRequestPermissionsResult, so only this fragment's camera request re-runs the
     * permission check.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 2101;

    /**
     * Receives the code read by the scanner.
     */
    public interface ScanResultCallBack {
        void onScanResult(Result result);
    }

    /**
     * May be null; a decode with no callback set still ends the scanning session.
     */
    private ScanResultCallBack mCallBack;
    private ViewfinderView viewfinderView;
    /**
     * False until the first resume with permission granted; only handleDecode reads it.
     */
    private boolean isScanning = false;

    /**
     * Sets the receiver of the next scanned code.
     */
    public void setmCallBack(ScanResultCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The viewfinder frame is drawn over the subclass's own layout, as its last child.
        if (view instanceof ViewGroup) {
            viewfinderView = new ViewfinderView(requireContext());
            ((ViewGroup) view).addView(viewfinderView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Checks that the scanner may use the camera and asks for it when not.
     *
     * @param isPermissionAlreadyRequested true once the user has answered the permission request;
     *                                     a refusal then shows why the scanner cannot run instead
     *                                     of asking again.
     */
    protected void checkForLocationPermissions(boolean isPermissionAlreadyRequested) {
        if (hasCameraPermission()) {
            // Scanning starts here only while resumed; otherwise the next onResume starts it,
            // because onResume checks the permission again.
            if (isResumed()) {
                startScanning();
            }
        } else if (isPermissionAlreadyRequested) {
            CommonUtils.displayAlertDialog(getParentFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.custom_dialog_alert_camera_permissions_not_granted_text));
        } else {
            // The answer arrives in onRequestPermissionsResult, which calls back here with true,
            // so a refusal shows the alert instead of asking again in a loop.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // grantResults is not read; the permission is checked again through
            // hasCameraPermission.
            checkForLocationPermissions(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasCameraPermission()) {
            startScanning();
        }
    }

    @Override
    public void onPause() {
        // Stopping before super.onPause means that a decode arriving during the pause is already
        // ignored.
        stopScanning();
        super.onPause();
    }

    /**
     * Takes a code decoded from the camera. Only the first code of a scanning session reaches the
     * callback; later ones are dropped until the screen resumes.
     *
     * @param rawResult the decoded code
     */
    public void handleDecode(Result rawResult) {
        if (!isScanning || rawResult == null) {
            return;
        }
        // Cleared before the callback runs, so a second code decoded while the callback is still
        // working is dropped.
        stopScanning();
        if (mCallBack != null) {
            mCallBack.onScanResult(rawResult);
        }
    }

    private boolean hasCameraPermission() {
        // getContext() is checked first because requireContext() throws once the fragment is
        // detached; a detached fragment therefore counts as having no permission.
        return getContext() != null && ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void startScanning() {
        isScanning = true;
        // Null before onViewCreated, or when the root view was not a ViewGroup.
        if (viewfinderView != null) {
            viewfinderView.setVisibility(View.VISIBLE);
        }
    }

    private void stopScanning() {
        isScanning = false;
    }
}
