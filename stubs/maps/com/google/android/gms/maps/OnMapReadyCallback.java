// Stand-in for the Google Maps SDK (not available here): receives the ready map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback { void onMapReady(GoogleMap googleMap); }
