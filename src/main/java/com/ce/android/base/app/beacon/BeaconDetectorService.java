/*
 * Runs one Bluetooth LE scan for the service's lifetime. onCreate starts it only when the brand
 * switch is on and the brand lists regions. The ScanCallback routes every single or batched result
 * through onBeaconAdvertisement, and onDestroy stops the scan. isScanning is the shared flag that
 * says whether stopScan is owed, and a failed scan clears it.
 */
package com.ce.android.base.app.beacon;

import android.Manifest;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.model.Beacon;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.util.LocalBinder;

import java.util.List;
import java.util.Locale;

/**
 * Watches for the brand's beacon regions (IBrandProperties.getBeaconRegions) while the app runs,
 * for brands with beacons enabled. It is bound by the application at start (service code 22).
 * Advertisements are scanned over Bluetooth LE and read as iBeacon frames; a region seen for the
 * first time is added to the application's beacon list (region identifier to the
 * "uuid:major:minor" seen), which sign-out empties so the regions count again for the next user.
 * Nothing is scanned without the brand switch, a Bluetooth adapter that is on, or the scan
 * permission.
 */
public class BeaconDetectorService extends Service {

    private static final String TAG = "BeaconDetectorService";
    // Apple's company id, under which iBeacon frames are advertised.
    private static final int IBEACON_MANUFACTURER_ID = 0x004C;

    private LocalBinder<BeaconDetectorService> localBinder;
    private BluetoothLeScanner scanner;
    /**
     * True only between a successful startScan and either stopScanning or onScanFailed;
     * stopScanning checks it so stopScan is called only for a scan that started.
     */
    private boolean isScanning;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onBeaconAdvertisement(result.getScanRecord());
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onBeaconAdvertisement(result.getScanRecord());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.w(TAG, "Beacon scan failed: " + errorCode);
            isScanning = false;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before any scan decision, so onBind can return it whatever the brand settings
        // are.
        localBinder = new LocalBinder<>(this);
        IBrandProperties brand = IncentivioAplication.getIncentivioAplicationInstance().getBrand();
        // Regions are checked here too, so a brand with the switch on but no regions never starts
        // a scan.
        if (brand.isBeaconEnabled() && brand.getBeaconRegions() != null && !brand.getBeaconRegions().isEmpty()) {
            startScanning();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return localBinder;
    }

    @Override
    public void onDestroy() {
        stopScanning();
        super.onDestroy();
    }

    private void startScanning() {
        if (!hasScanPermission()) {
            Log.d(TAG, "No Bluetooth scan permission; beacons are not watched.");
            return;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        // An absent or switched-off adapter ends the attempt for this service's lifetime, as
        // onCreate is the only caller of startScanning.
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        try {
            // Low-power mode gives slower detection for less battery use, as the scan runs the
            // whole time the service is alive.
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                    .build();
            // No filters are passed, so every nearby advertisement reaches the callback and
            // onBeaconAdvertisement does the sorting.
            scanner.startScan(null, settings, scanCallback);
            // Set only after startScan returns, so a refused start leaves it false.
            isScanning = true;
        } catch (SecurityException e) {
            Log.w(TAG, "Beacon scan refused: " + e.getMessage());
        }
    }

    private void stopScanning() {
        if (scanner != null && isScanning) {
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException e) {
                Log.w(TAG, "Beacon scan stop refused: " + e.getMessage());
            }
        }
        // Cleared even when no scan was running, so a second call does nothing.
        isScanning = false;
    }

    private boolean hasScanPermission() {
        // From Android 12 (API 31) a BLE scan needs BLUETOOTH_SCAN; earlier versions tie scan
        // results to fine location access.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.ACCESS_FINE_LOCATION;
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads an iBeacon frame (0x02 0x15, 16-byte UUID, 2-byte major, 2-byte minor, tx power) and
     * records the brand region it belongs to.
     */
    private void onBeaconAdvertisement(ScanRecord scanRecord) {
        if (scanRecord == null) {
            return;
        }
        byte[] data = scanRecord.getManufacturerSpecificData(IBEACON_MANUFACTURER_ID);
        // 23 bytes is the full frame: 2 prefix bytes, 16 UUID bytes, 2 for major, 2 for minor and
        // 1 tx power byte. Shorter data or another prefix is a different frame and is ignored.
        if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) {
            return;
        }
        String uuid = toUuid(data, 2);
        // Java bytes are signed, so each is masked with 0xff before shifting. For example,
        // data[18] = 0x01 and data[19] = 0x90 give (1 << 8) | 144 = 400. Without the mask, 0x90
        // would read as -112 and corrupt the result.
        int major = ((data[18] & 0xff) << 8) | (data[19] & 0xff);
        int minor = ((data[20] & 0xff) << 8) | (data[21] & 0xff);

        IncentivioAplication application = IncentivioAplication.getIncentivioAplicationInstance();
        List<Beacon> regions = application.getBrand().getBeaconRegions();
        if (regions == null) {
            return;
        }
        // Every region is checked, so one advertisement can enter several regions. A region with a
        // null major or minor accepts any value there, and the UUID match ignores case since
        // toUuid writes lower-case hex.
        for (Beacon region : regions) {
            if (region.getUuid() != null && region.getUuid().equalsIgnoreCase(uuid)
                    && (region.getMajor() == null || region.getMajor() == major)
                    && (region.getMinor() == null || region.getMinor() == minor)) {
                // Only the first sighting is stored; later advertisements for a region already in
                // the list leave its stored value unchanged.
                if (!application.getBeaconList().containsKey(region.getIdentifier())) {
                    application.getBeaconList().put(region.getIdentifier(), uuid + ":" + major + ":" + minor);
                    Log.d(TAG, "Entered beacon region " + region.getIdentifier());
                }
            }
        }
    }

    /**
     * Reads 16 bytes from offset and groups their 32 hex digits 8-4-4-4-12 with hyphens, the usual
     * UUID text form. Locale.ROOT keeps the digits ASCII whatever the device language. The length
     * check in onBeaconAdvertisement ensures data holds offset + 16 bytes.
     */
    private static String toUuid(byte[] data, int offset) {
        StringBuilder hex = new StringBuilder();
        for (int i = offset; i < offset + 16; i++) {
            hex.append(String.format(Locale.ROOT, "%02x", data[i]));
        }
        return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-"
                + hex.substring(16, 20) + "-" + hex.substring(20, 32);
    }
}
