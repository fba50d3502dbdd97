/*
 * Opens the stores screen from the hub's Locations tab, gets the GoogleMap from the map view and
 * checks, by title, that exactly the two stores appear as markers. It then listens on
 * LocalBroadcastManager for the marker-click action, taps the Santa Monica marker and uses the
 * map_position extra to find that row in the store list, whose title must match. The h2000dp
 * qualifier keeps the rows laid out, so findViewByPosition can return the row.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.FragmentHostActivity;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.testing.Host;
import com.ce.testing.ScreenFlow;
import com.ce.testing.Tap;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Set;
import java.util.TreeSet;

/** The store map beside the store list: a marker per store; a tapped marker brings its store's row into view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StoreMapTest {

    @Test
    public void storesAppearAsMarkersAndATappedMarkerPointsTheListAtItsStore() {
        Host.idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Tap.text(main.getWindow().getDecorView(), "Locations");
        FragmentHostActivity stores = (FragmentHostActivity) ScreenFlow.next(main);

        MapView mapView = stores.findViewById(R.id.mapView);
        // A one-element array lets the lambda store the map, because locals captured by a lambda
        // must be effectively final; the idle below lets the callback run before map[0] is read.
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(googleMap -> map[0] = googleMap);
        Host.idle();
        // Comparing a set of titles ignores marker order, and duplicate titles would collapse, so
        // the equality checks the names and not the number of markers.
        Set<String> titles = new TreeSet<>();
        Marker santaMonica = null;
        for (Marker marker : map[0].getShownMarkers()) {
            titles.add(marker.getTitle());
            // Keeps the marker titled "Santa Monica Shop"; santaMonica stays null if no marker
            // matches.
            santaMonica = "Santa Monica Shop".equals(marker.getTitle()) ? marker : santaMonica;
        }
        assertEquals(Set.of("Santa Monica Shop", "Westwood Shop"), titles);

        // -1 is the default both here and in getIntExtra, so if no broadcast arrives,
        // findViewByPosition gets -1, returns null, and the row lookup below throws.
        int[] position = {-1};
        LocalBroadcastManager.getInstance(stores).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                position[0] = intent.getIntExtra("map_position", -1);
            }
        }, new IntentFilter("com.ce.android.base.app.fragment.map_marker_click"));
        map[0].tapMarker(santaMonica);
        Host.idle();
        RecyclerView list = stores.findViewById(R.id.storesList);
        // findViewByPosition returns only rows that are currently laid out; the tall-screen
        // qualifier keeps the target row among them.
        View row = list.getLayoutManager().findViewByPosition(position[0]);
        assertEquals("Santa Monica Shop", String.valueOf(((TextView) row.findViewById(R.id.store_title)).getText()));
    }
}
