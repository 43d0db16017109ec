// Google Maps SDK stand-in: an opaque marker icon (a hue).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) { this.hue = hue; }
}
