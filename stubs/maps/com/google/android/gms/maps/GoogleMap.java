// Google Maps SDK stand-in: a map keeping markers, camera and the listeners it calls; moves finish at once.
package com.google.android.gms.maps;

import android.location.Location;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.*;
import java.util.*;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    FrameLayout view; // set by SupportMapFragment
    private final UiSettings ui = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cam = new CameraPosition(new LatLng(0, 0), 2);
    private View window;
    private OnCameraIdleListener idle;
    private InfoWindowAdapter adapter;

    GoogleMap() {}
    public void setMapType(int t) {}
    /**
     * Does nothing in this stub; the SDK shows the location layer and throws SecurityException
     * without location permission.
     */
    public void setMyLocationEnabled(boolean on) {}
    public UiSettings getUiSettings() { return ui; }
    public void setOnCameraIdleListener(OnCameraIdleListener l) { idle = l; }
    public void setInfoWindowAdapter(InfoWindowAdapter a) { adapter = a; }
    // Not kept: the map has no position, and user events reach the app through listener methods
    public void setLocationSource(LocationSource s) {}
    public void setOnMarkerClickListener(OnMarkerClickListener l) {}
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener l) {}
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) {}
    public void setOnMapClickListener(OnMapClickListener l) {}
    public void setOnMapLongClickListener(OnMapLongClickListener l) {}
    /**
     * The SDK's GoogleMap has no method that lists its markers.
     */
    public List<Marker> getMarkers() { return markers; }
    public Projection getProjection() { return new Projection(cam, view); }
    public CameraPosition getCameraPosition() { return cam; }

    public Marker addMarker(MarkerOptions o) {
        Marker m = new Marker(o, this::showInfoWindow, markers::remove);
        markers.add(m);
        return m;
    }

    // Replaces the shown info window by the adapter's view for m and returns it (null: none).
    private View showInfoWindow(Marker m) {
        if (window != null) view.removeView(window);
        window = null;
        View v = adapter == null ? null : adapter.getInfoWindow(m);
        if (v == null && adapter != null) v = adapter.getInfoContents(m);
        if (v != null) {
            int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(any, any);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            view.addView(v, new FrameLayout.LayoutParams(-2, -2));
        }
        return window = v;
    }

    public void moveCamera(CameraUpdate u) {
        cam = new CameraPosition(u.target, Float.isNaN(u.zoom) ? cam.zoom : u.zoom);
        // The idle listener runs at once, inside this call; the SDK calls it later on the main
        // thread after the move ends.
        if (idle != null) idle.onCameraIdle();
    }

    public void animateCamera(CameraUpdate u, int durationMs, CancelableCallback cb) {
        moveCamera(u);
        if (cb != null) cb.onFinish();
    }

    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker m); }
    public interface OnMyLocationChangeListener { void onMyLocationChange(Location l); }
    public interface OnMyLocationButtonClickListener { boolean onMyLocationButtonClick(); }
    public interface OnMapClickListener { void onMapClick(LatLng p); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng p); }
    public interface InfoWindowAdapter { View getInfoWindow(Marker m); View getInfoContents(Marker m); }
    public interface CancelableCallback { void onFinish(); void onCancel(); }
}
