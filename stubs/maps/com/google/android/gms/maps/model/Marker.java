// Google Maps SDK stand-in: a map marker; its map shows the info window.
package com.google.android.gms.maps.model;

import android.view.View;
import java.util.function.*;

public final class Marker {
    private final LatLng position;
    private final Function<Marker, View> show;
    private final Consumer<Marker> remove;
    private View window;

    // For the map only: show displays this marker's info window and returns its view (or null).
    public Marker(MarkerOptions o, Function<Marker, View> show, Consumer<Marker> remove) {
        position = o.position; this.show = show; this.remove = remove;
    }
    public void remove() { remove.accept(this); }
    public LatLng getPosition() { return position; }
    /**
     * Ignores the icon, unlike the Maps SDK, which redraws the marker with it.
     */
    public void setIcon(BitmapDescriptor i) {}
    public void showInfoWindow() { window = show.apply(this); }
    public boolean isInfoWindowShown() { return window != null && window.getParent() != null; }
}
