// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps): keeps the markers,
// camera and listeners in memory; nothing is rendered. Tests read its markers and tap one through
// two hooks that the real class does not have.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;
    private LatLngBounds cameraBounds;
    private MapStyleOptions mapStyle;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once, as moveCamera does; the real map animates and only reaches the target
        // later.
        applyCamera(update);
    }

    private void applyCamera(CameraUpdate update) {
        if (update.getCameraPosition() != null) {
            cameraPosition = update.getCameraPosition();
            cameraBounds = null;
        } else {
            // Padding is ignored and cameraPosition keeps its old value, whereas the real map
            // works out a position that fits the bounds.
            cameraBounds = update.getBounds();
        }
    }

    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        // Always true and the JSON is never parsed; the real map returns false when it can't parse
        // the style.
        return true;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Test hook, not in the real API: the markers now on the map, as a person would see them. */
    public List<Marker> getShownMarkers() {
        return new ArrayList<>(markers);
    }

    /** Test hook, not in the real API: a tap on a marker, reported to the listener as the map does. */
    public boolean tapMarker(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }
}
