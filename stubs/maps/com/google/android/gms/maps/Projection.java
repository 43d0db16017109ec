// Google Maps SDK stand-in: maps view points to LatLng (Web Mercator).
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;
import com.google.android.gms.maps.model.*;

public final class Projection {
    private final CameraPosition cam;
    private final View view;

    Projection(CameraPosition cam, View view) { this.cam = cam; this.view = view; }

    /**
     * Unlike the Maps SDK, takes no account of camera bearing or tilt.
     */
    public LatLng fromScreenLocation(Point p) {
        double w = 256 * Math.pow(2, cam.zoom) * view.getResources().getDisplayMetrics().density;
        double s = Math.sin(Math.toRadians(cam.target.latitude));
        double x = (cam.target.longitude + 180) / 360 * w + p.x - view.getWidth() / 2.0;
        double y = (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * w + p.y - view.getHeight() / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / w)))), x / w * 360 - 180);
    }
}
