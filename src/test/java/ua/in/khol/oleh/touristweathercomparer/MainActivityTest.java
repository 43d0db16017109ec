/*
 * Drives the whole app under Robolectric against a local weather service started on the port of
 * weather_url, and reads markers, info windows and the camera from the map. Every test calls
 * start, which launches the service and captures the MapaView and its map; taps are made by
 * calling MapaView's listener methods directly. Background work is waited for with await, which
 * alternately sleeps and advances the main looper. count reads the weather.db file through its own
 * Room instance. The service is stopped after each test.
 */
package ua.in.khol.oleh.touristweathercomparer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import ua.in.khol.oleh.touristweathercomparer.model.db.AppDatabase;
import ua.in.khol.oleh.touristweathercomparer.views.ForecastView;
import ua.in.khol.oleh.touristweathercomparer.views.MapaView;
import weather.WeatherService;

/**
 * The app from its start, with the weather stand-in on weather_url's port; a user's taps reach
 * the map screen through its listener methods.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One controller per test; after recreate() it points at the new activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    /**
     * Set only by start, which every test calls before stopService runs.
     */
    private HttpServer service;
    /**
     * Both are reset by showMap each time the map screen is shown anew, since a recreated or
     * reattached screen brings a new fragment or map.
     */
    private MapaView mapaView;
    private GoogleMap map;

    @After
    public void stopService() {
        service.stop(0);
    }

    // Waits for the app's background work to be done
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep plus 20 ms of main-looper time, about 5 s in all. The
        // sleep lets executor threads progress, and idleFor delivers posted LiveData values and
        // delayed main-thread tasks.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition still doesn't hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    public static long count(String table) {
        // Opens a fresh Room instance on weather.db each call, so it sees what the app committed.
        // Main-thread queries must be allowed because tests run there.
        try (Cursor cursor = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class,
                "weather.db").allowMainThreadQueries().build().query("SELECT COUNT(*) FROM " + table, null)) {
            // COUNT(*) always yields exactly one row.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void showMap(MainActivity activity) {
        // Runs pending fragment transactions, so the content fragment exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        mapaView = (MapaView) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        ((SupportMapFragment) mapaView.getChildFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(ready -> map = ready);
        // Idles again so that work posted while the map was requested runs before the test reads
        // map.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity start() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.weather_url);
        // Listening on weather_url's port lets the app's client reach this service unchanged.
        service = WeatherService.start(URI.create(url).getPort());
        // setup() takes the activity through create, start and resume.
        showMap(controller.setup().get());
        return controller.get();
    }

    // Waits for a new marker, alone on the map, to show the place and its rows
    private Marker awaitWindow(Marker previous, int rows) throws Exception {
        // Requires exactly one marker, a different object from previous, with its window shown.
        // Passing the old marker keeps the wait from accepting a window still open from before.
        await(() -> map.getMarkers().size() == 1 && map.getMarkers().get(0) != previous
                && map.getMarkers().get(0).isInfoWindowShown());
        assertTrue(text(mapaView.requireView(), R.id.name).startsWith("Place "));
        // Child views of the list are counted, not adapter items, so the number depends on the
        // layout; landscape expects two.
        assertEquals(rows, ((ViewGroup) mapaView.requireView().findViewById(R.id.forecastList)).getChildCount());
        return map.getMarkers().get(0);
    }

    @Test
    public void startsOnTheMapAsksForLocationAndReachesEachScreen() throws Exception {
        MainActivity activity = start();
        // The array comparison also fixes the order: fine location first, then coarse.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Menu item 1 opens the forecast screen, 2 the info page and 0 the map, as the assertions
        // after each click check.
        shadowOf(activity).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ForecastView);

        shadowOf(activity).clickMenuItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("file:///android_asset/info.html", shadowOf(webView).getLastLoadedUrl());
        // Reading one byte shows the asset exists and isn't empty.
        assertTrue(activity.getAssets().open("info.html").read() > 0);

        shadowOf(activity).clickMenuItem(0);
        // Back on the map, showMap finds the new map fragment and map again.
        showMap(activity);
    }

    @Test
    public void aTapShowsThePlaceWithThreeDaysAndItsMarkerSelectsItAgain() throws Exception {
        start();
        // The map's setOnMapClickListener keeps no listener, so the tap is made by calling the
        // fragment's handler directly.
        mapaView.onMapClick(new LatLng(50.45, 30.52));
        Marker marker = awaitWindow(null, 3);
        assertEquals(new LatLng(50.45, 30.52), marker.getPosition());
        // At least three days are stored; the window's three rows need not be all of them.
        assertTrue(count("Daily") >= 3);

        // Tapping the marker selects its spot again: a new marker replaces it, and the Place table
        // still holds one row.
        mapaView.onMarkerClick(marker);
        assertEquals(new LatLng(50.45, 30.52), awaitWindow(marker, 3).getPosition());
        assertEquals(1, count("Place"));
    }

    @Test
    public void theMyLocationButtonSelectsTheDevicesLastKnownPosition() throws Exception {
        // Granted before start, so the app's permission check passes; simulateLocation gives the
        // GPS provider a last known fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.62);
        location.setLongitude(22.29);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
        start();
        // The button handler ends up selecting the simulated fix's coordinates.
        mapaView.onMyLocationButtonClick();
        assertEquals(new LatLng(48.62, 22.29), awaitWindow(null, 3).getPosition());
    }

    @Test
    public void theZoomOfAFinishedCameraMoveSurvivesRotationAndLandscapeShowsTwoDays() throws Exception {
        start();
        // The map applies the move at once and calls the idle listener inside moveCamera, so this
        // counts as a finished move.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 15));
        // The qualifier is set before recreate, so the rebuilt screen uses landscape layouts,
        // where the window lists two rows.
        RuntimeEnvironment.setQualifiers("land");
        showMap(controller.recreate().get());
        mapaView.onMapLongClick(new LatLng(-33.9, 151.2));
        awaitWindow(null, 2);
        // The zoom set before rotation is expected back after recreation and a new selection.
        assertEquals(15, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void aRebuiltMapScreenShowsEachPlaceOnce() throws Exception {
        start();
        mapaView.onMapClick(new LatLng(50.45, 30.52));
        Marker marker = awaitWindow(null, 3);
        // Kept to check that selecting the same spot again doesn't move the camera.
        LatLng target = map.getCameraPosition().target;
        // Detach and attach rebuild the fragment's view but keep the fragment, so mapaView stays
        // valid.
        mapaView.getParentFragmentManager().beginTransaction().detach(mapaView).commitNow();
        mapaView.getParentFragmentManager().beginTransaction().attach(mapaView).commitNow();
        // Passing the old marker makes the wait hold out for the rebuilt screen's own marker of
        // the stored place.
        marker = awaitWindow(marker, 3);
        mapaView.onMapClick(new LatLng(50.45, 30.52));
        awaitWindow(marker, 3);
        // Reselecting the spot after the rebuild left the camera target where it was.
        assertEquals(target, map.getCameraPosition().target);
    }

    @Test
    public void whenTheServiceRefusesOrIsDownNothingIsStoredOrShown() throws Exception {
        start();
        // The service answers 400 to a latitude out of range
        mapaView.onMapClick(new LatLng(95, 30.52));
        // With the service stopped, the next fetch fails to connect.
        service.stop(0);
        mapaView.onMapClick(new LatLng(50.45, 30.52));
        // No change is expected, so there is nothing to wait for; the fixed sleep gives both
        // fetches time to fail.
        Thread.sleep(1000);
        await(() -> true);
        // Neither the refused fetch nor the unreachable one stored a place.
        assertEquals(0, count("Place"));
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void eachSelectedPlaceGetsOneTabAndAPageOfItsOwnDays() throws Exception {
        MainActivity activity = start();
        // The third spot repeats the first, so only two places, and two tabs, are expected.
        LatLng[] spots = {new LatLng(50.45, 30.52), new LatLng(-33.9, 151.2), new LatLng(50.45, 30.52)};
        // The name and the first day's temperatures that the marker window shows for each spot
        List<String> windows = new ArrayList<>();
        Marker marker = null;
        for (LatLng spot : spots) {
            mapaView.onMapClick(spot);
            // Each selection waits for a fresh marker, even the repeated spot.
            marker = awaitWindow(marker, 3);
            windows.add(text(mapaView.requireView(), R.id.name) + text(mapaView.requireView(), R.id.temperature));
        }

        shadowOf(activity).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // The tabs fill from the stored places asynchronously.
        await(() -> tabs.getTabCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Without smooth scrolling, the page changes at once.
            pager.setCurrentItem(i, false);
            RecyclerView.ViewHolder[] page = new RecyclerView.ViewHolder[1];
            int position = i;
            // page is an array so the lambda can store the holder it finds. The wait ends once
            // that page exists and its first row has bound a temperature view.
            await(() -> (page[0] = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position))
                    != null && page[0].itemView.findViewById(R.id.temperature) != null);
            View tab = tabs.getTabAt(i).getCustomView();
            // The tab shows the coordinates to four decimals in the default locale, for example
            // 50.4500, 30.5200.
            assertEquals(String.format(Locale.getDefault(), "%.4f, %.4f", spots[i].latitude, spots[i].longitude),
                    text(tab, R.id.coordinates));
            // Tab i must be spot i, in selection order, and its title plus the page's first
            // temperature must equal what the marker window showed.
            assertEquals(windows.get(i), text(tab, R.id.title) + text(page[0].itemView, R.id.temperature));
            // A page's root holds the days list as its first child.
            RecyclerView days = (RecyclerView) ((ViewGroup) page[0].itemView).getChildAt(0);
            // Both places are expected to have stored the same number of days, so half the total
            // is one page's count.
            assertEquals(count("Daily") / 2, days.getAdapter().getItemCount());
        }
    }
}
