/*
 * Lets the user pick a location on a map and shows the chosen place's forecasts in the marker's
 * info window. After the map loads asynchronously, onMapReady makes this fragment the listener for
 * map, marker and my-location events, each of which forwards coordinates to the view model.
 * Results flow back through two observed streams. showPlace moves the single marker and the
 * camera; showForecasts then fills the info window, opens it and shifts the camera to make room.
 * The zoom the user last settled on is kept across recreation through saved state.
 */
package ua.in.khol.oleh.touristweathercomparer.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import ua.in.khol.oleh.touristweathercomparer.R;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewMapaBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewMarkerBinding;
import ua.in.khol.oleh.touristweathercomparer.model.marker.MarkerViewModel;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.AppViewModelFactory;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.MapaViewModel;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.ForecastEntry;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.SelectedPlace;
import ua.in.khol.oleh.touristweathercomparer.views.adapters.MarkerForecastAdapter;

public class MapaView extends Fragment implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMyLocationChangeListener, GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener{



    @Inject
    AppViewModelFactory viewModelFactory;
    private ViewMapaBinding binding;
    private MapaViewModel viewModel;
    private GoogleMap googleMap;
    /**
     * Zoom used when jumping to a new place; set in onCreate and updated whenever the camera
     * stops.
     */
    private float zoomLevel;
    /**
     * showPlace removes this marker before adding the next, so one selection marker exists at a
     * time.
     */
    private Marker selectedMarker;
    private MarkerInfoAdapter infoWindowAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the zoom written in onSaveInstanceState; 12 is used on first creation or when
        // the key is absent.
        this.zoomLevel = savedInstanceState != null ? savedInstanceState.getFloat("MAP_ZOOM", 12) : 12;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MapaViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewMapaBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        setupMap(binding);

        return binding.getRoot();

    }

    public void setupMap(ViewMapaBinding binding) {
        // The map is a child fragment of this layout; getMapAsync calls onMapReady on this
        // fragment once the map is usable.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Its activate and deactivate do nothing, so this source never hands a location to the
     * listener the map gives it.
     */
    private static final LocationSource noOpLocationSource = new LocationSource() {
        @Override
        public void activate(LocationSource.OnLocationChangedListener listener) {

        }

        @Override
        public void deactivate() {

        }
    };

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The my-location layer is enabled only when both fine and coarse location permissions are
        // granted, hence the lint suppression.
        if (hasLocationPermission()) {
            this.googleMap.setMyLocationEnabled(true);
        }
        googleMap.setLocationSource(noOpLocationSource);

        UiSettings settings = this.googleMap.getUiSettings();
        settings.d(true);
        settings.b(true);
        settings.a(true);
        settings.c(true);
        this.googleMap.setOnMarkerClickListener(this);
        this.googleMap.setOnMyLocationButtonClickListener(this);
        this.googleMap.setOnMyLocationChangeListener(this);
        this.googleMap.setOnCameraIdleListener(this);
        this.googleMap.setOnMapClickListener(this);
        this.googleMap.setOnMapLongClickListener(this);

        infoWindowAdapter = new MarkerInfoAdapter(viewModel.getMarkerViewModel());
        this.googleMap.setInfoWindowAdapter(infoWindowAdapter);

        // Registered only here, after googleMap and infoWindowAdapter exist, since showPlace and
        // showForecasts use both.
        viewModel.getPlace().observe(getViewLifecycleOwner(), this::showPlace);
        viewModel.getForecasts().observe(getViewLifecycleOwner(), this::showForecasts);

    }

    private void showPlace(SelectedPlace place) {
        infoWindowAdapter.setPlace(place);
        LatLng coords = new LatLng(place.getLatitude(), place.getLongitude());

        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        selectedMarker = googleMap.addMarker(new MarkerOptions().position(coords));
        // defaultMarker takes a hue in degrees; 30 tints the default pin.
        selectedMarker.setIcon(BitmapDescriptorFactory.defaultMarker(30));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coords, zoomLevel));
    }

    private void showForecasts(List<ForecastEntry> forecasts) {
        // portrait (1) leaves room for three entries, landscape (2) for two
        int freeSlotCount = 4 - requireContext().getResources().getConfiguration().orientation;
        // e.g. five entries in portrait keep the first three, while a single entry stays as is.
        infoWindowAdapter.setForecasts(forecasts.subList(0, Math.min(freeSlotCount, forecasts.size())));
        // Opening the window makes the map call getInfoContents, which builds the view from the
        // place and forecasts set above.
        selectedMarker.showInfoWindow();

        Projection projection = googleMap.getProjection();
        int topCenterX = binding.getRoot().getWidth() / 2;
        // Example: a 1080x1920 root and a 600 px info view give point (540, 132); centring the
        // camera there moves the marker, centred by showPlace, down by about 960 - 132 = 828 px,
        // leaving room for the window above it.
        int topCenterY = (binding.getRoot().getHeight() - infoWindowAdapter.getMarkerView().getHeight()) / 10;
        LatLng newCenter = projection.fromScreenLocation(new Point(topCenterX, topCenterY));
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(newCenter), 250, null);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // marker click = click to this point
        LatLng latLng = marker.getPosition();
        viewModel.selectLocation(latLng.latitude, latLng.longitude);
        // Returning true consumes the click, so the map skips its default camera move and info
        // window; showForecasts opens the window later.
        return true;
    }

    private class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {

        private final MarkerViewModel viewModel;
        private View markerView;
        private List<ForecastEntry> forecasts;
        private SelectedPlace place;

        MarkerInfoAdapter(MarkerViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // Returning null keeps the map's default window frame and makes it call
            // getInfoContents for the content.
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            ViewMarkerBinding binding
                    = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_marker, null, true);

            binding.forecastList.setLayoutManager(new LinearLayoutManager(requireContext(),
                    RecyclerView.VERTICAL, false));
            binding.forecastList.setAdapter(new MarkerForecastAdapter());
            binding.setPlace(place);
            binding.setForecasts(forecasts);
            binding.setViewModel(viewModel);

            // Applies the bound variables at once, because the map draws the returned view right
            // away.
            binding.executePendingBindings();
            markerView = binding.getRoot();
            return markerView;
        }

        public View getMarkerView() {
            return markerView;
        }

        public void setForecasts(List<ForecastEntry> forecasts) {
            this.forecasts = forecasts;
        }

        public void setPlace(SelectedPlace place) {
            this.place = place;
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        viewModel.requestMyLocation();
        // Returning false lets the map still run its default move to the user's location.
        return false;
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCameraIdle() {
        // Keeping the latest zoom lets showPlace preserve it when the selection changes.
        zoomLevel = googleMap.getCameraPosition().zoom;
    }

    @Override
    public void onMyLocationChange(@NonNull Location location) {
        viewModel.updateMyLocation(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        viewModel.selectLocation(latLng.latitude, latLng.longitude);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        viewModel.selectLocation(latLng.latitude, latLng.longitude);
    }

    @Override
    public void onDestroy() {
        // Removes any observers still owned by this fragment.
        viewModel.getForecasts().removeObservers(this);
        viewModel.getPlace().removeObservers(this);

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putFloat("MAP_ZOOM", zoomLevel);
    }
}
