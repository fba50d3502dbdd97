// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps): the camera move
// it describes, either a position or bounds with padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final CameraPosition cameraPosition;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition cameraPosition, LatLngBounds bounds, int padding) {
        this.cameraPosition = cameraPosition;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    LatLngBounds getBounds() {
        return bounds;
    }
}
