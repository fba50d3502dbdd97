/*
 * Turns beacons on for one test by giving the application an anonymous brand subclass, starts
 * BeaconDetectorService, and feeds the scan callback it registered with hand-built advertisements.
 * advertisement assembles the raw frame bytes and parses them into a ScanRecord. The test sends
 * one frame with an unknown UUID and two with the region's UUID, then reads the entered regions
 * from the application.
 */
package com.ce.android.base.app.beacon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.model.Beacon;
import com.ce.android.brand.thebiggchill.TheBiggChillProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Beacons, with the brand's switch on (this brand leaves it off): the service the application binds
 * scans over Bluetooth LE, and an iBeacon advertisement of a brand region enters that region once.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconDetectorServiceTest {

    /**
     * The only region's UUID, used both in the brand override and in the matching advertisements.
     */
    private static final String UUID = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";

    @Test
    public void anAdvertisementOfABrandRegionEntersItOnce() {
        Application app = RuntimeEnvironment.getApplication();
        IncentivioAplication.getIncentivioAplicationInstance().setBrand(new TheBiggChillProperties() {
            @Override
            public boolean isBeaconEnabled() {
                return true;
            }

            @Override
            public ArrayList<Beacon> getBeaconRegions() {
                return new ArrayList<>(Collections.singletonList(new Beacon("front-door", UUID, 1, null)));
            }
        });
        // Permission and an enabled adapter are set before the service is created; if no scan was
        // started, iterator().next() below throws NoSuchElementException.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        Robolectric.buildService(BeaconDetectorService.class).create();

        ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement(adapter, "00000000-0000-0000-0000-000000000000", 1, 7));
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement(adapter, UUID, 1, 7));
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement(adapter, UUID, 1, 8));

        // The zero UUID matches no region and adds nothing. The second frame enters front-door;
        // the third, with the same UUID and major but minor 8, does not replace it, so the value
        // keeps uuid:1:7.
        assertEquals(Collections.singletonMap("front-door", UUID + ":1:7"),
                IncentivioAplication.getIncentivioAplicationInstance().getBeaconList());
    }

    /** An iBeacon frame as a beacon broadcasts it: flags, then Apple's manufacturer data. */
    private static ScanResult advertisement(BluetoothAdapter adapter, String uuid, int major, int minor) {
        // Layout by index: 0 to 8 hold the fixed head, 9 to 24 the UUID, 25 and 26 the major, 27
        // and 28 the minor, each high byte first, and 29 the last byte.
        byte[] frame = new byte[30];
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, frame, 0, head.length);
        String hex = uuid.replace("-", "");
        for (int i = 0; i < 16; i++) {
            // Each pair of hex digits becomes one byte, so the 32 digits left after removing the
            // dashes fill exactly 16 positions.
            frame[9 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // Major 1 is written as 0x00 then 0x01, and minor 7 as 0x00 then 0x07.
        frame[25] = (byte) (major >> 8);
        frame[26] = (byte) major;
        frame[27] = (byte) (minor >> 8);
        frame[28] = (byte) minor;
        frame[29] = (byte) 0xC5;
        // parseFromBytes is not public API, so it is called through ReflectionHelpers.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, frame));
        return new ScanResult(adapter.getRemoteDevice("00:11:22:33:AA:BB"), record, -60, 0);
    }
}
