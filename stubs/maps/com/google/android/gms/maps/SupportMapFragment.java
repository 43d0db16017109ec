// Google Maps SDK stand-in: a fragment whose plain view stands for the map.
package com.google.android.gms.maps;

import android.os.*;
import android.view.*;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Draws no map, unlike the Maps SDK: just a coloured frame.
        FrameLayout v = new FrameLayout(inflater.getContext());
        v.setBackgroundColor(0xFFAADAFF);
        return map.view = v;
    }

    public void getMapAsync(OnMapReadyCallback cb) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onMapReady(map));
    }
}
