// Google Maps SDK stand-in: options for a new marker.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng p) { position = p; return this; }
}
