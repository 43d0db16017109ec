// Google Maps SDK stand-in: a provider of my-location fixes.
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener l);
    void deactivate();

    interface OnLocationChangedListener { void onLocationChanged(Location location); }
}
