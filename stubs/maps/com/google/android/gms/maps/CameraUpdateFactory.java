// Google Maps SDK stand-in: makes camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng t, float zoom) { return new CameraUpdate(t, zoom); }

    public static CameraUpdate newLatLng(LatLng t) { return new CameraUpdate(t, Float.NaN); }
}
