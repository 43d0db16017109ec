// Stand-in for the Google Maps SDK (not available here): options for a new marker.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng p) { position = p; return this; }
}
