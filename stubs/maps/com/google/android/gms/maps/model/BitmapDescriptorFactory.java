// Google Maps SDK stand-in: makes marker icons.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor defaultMarker(float hue) { return new BitmapDescriptor(hue); }
}
