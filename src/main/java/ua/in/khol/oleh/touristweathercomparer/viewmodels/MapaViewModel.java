/*
 * Holds the map screen's state. Selecting a spot fetches its forecast on a background thread,
 * stores the place and its days in one transaction, then posts the stored place and the formatted
 * days to LiveData that the screen observes. requestMyLocation takes the device's last known
 * position from any enabled provider, falling back to the position last passed to
 * updateMyLocation, and selects it like a tapped spot.
 */
package ua.in.khol.oleh.touristweathercomparer.viewmodels;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import ua.in.khol.oleh.touristweathercomparer.App;
import ua.in.khol.oleh.touristweathercomparer.model.WeatherClient;
import ua.in.khol.oleh.touristweathercomparer.model.db.AppDatabase;
import ua.in.khol.oleh.touristweathercomparer.model.db.data.Daily;
import ua.in.khol.oleh.touristweathercomparer.model.db.data.Place;
import ua.in.khol.oleh.touristweathercomparer.model.marker.MarkerViewModel;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.ForecastEntry;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.SelectedPlace;

public class MapaViewModel extends ViewModel {

    private final MutableLiveData<SelectedPlace> place = new MutableLiveData<>();
    private final MutableLiveData<List<ForecastEntry>> forecasts = new MutableLiveData<>();
    private final MarkerViewModel markerViewModel = new MarkerViewModel();
    /**
     * A single thread, so selections from this view model run one at a time, in the order they
     * were asked for.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AppDatabase database;
    private final WeatherClient client;
    private final LocationManager locationManager;
    // The last position reported for the device: latitude, longitude
    private double[] myLocation;

    @Inject
    public MapaViewModel(App app, AppDatabase database, WeatherClient client) {
        this.database = database;
        this.client = client;
        locationManager = app.getSystemService(LocationManager.class);
    }

    public LiveData<SelectedPlace> getPlace() {
        return place;
    }

    public LiveData<List<ForecastEntry>> getForecasts() {
        return forecasts;
    }

    public MarkerViewModel getMarkerViewModel() {
        return markerViewModel;
    }

    /**
     * Off the main thread: fetches the spot's forecast, stores the place (once per coordinates)
     * and its days, then hands on the place and the days. A failed fetch stores and shows nothing.
     */
    public void selectLocation(double latitude, double longitude) {
        executor.execute(() -> {
            Pair<Place, List<Daily>> forecast;
            try {
                // The device's language code at the time of the call goes into the request; the
                // client returns the place and its days as a pair.
                forecast = client.fetch(latitude, longitude, Locale.getDefault().getLanguage());
            } catch (IOException | JSONException e) {
                Log.w("MapaViewModel", "No forecast for " + latitude + ", " + longitude, e);
                // Returning here leaves place and forecasts holding their previous values.
                return;
            }
            // Insert and read-back share one transaction, so the days get linked to whichever row
            // exists for these coordinates, whether just inserted or kept from an earlier
            // selection.
            Place stored = database.runInTransaction(() -> {
                database.placeDao().insert(forecast.first);
                // The id is read back by coordinates rather than taken from insert, because for
                // coordinates already stored the earlier row stays and insert gives -1.
                Place kept = database.placeDao().getPlace(latitude, longitude);
                for (Daily day : forecast.second) {
                    // Points every fetched day at the kept row, so days from repeated selections
                    // of one spot stay under a single place.
                    day.placeId = kept.id;
                }
                database.dailyDao().insert(forecast.second);
                return kept;
            });
            // postValue is used because this runs on the executor thread. The name and id come
            // from the stored row, which may be an earlier one, while the coordinates are the ones
            // asked for.
            place.postValue(new SelectedPlace(stored.id, stored.name, latitude, longitude));
            // Entries are built from the fetched days with the stored row's offset. If several
            // values are posted before the main thread runs, only the last is delivered.
            forecasts.postValue(ForecastEntry.of(forecast.second, stored.offset));
        });
    }

    /**
     * Selects the device's last known position, or else the one last reported by the map.
     */
    @SuppressLint("MissingPermission")
    public void requestMyLocation() {
        // getProviders(true) lists only enabled providers. The first one with a last known fix
        // wins, and its position overwrites myLocation.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                updateMyLocation(last.getLatitude(), last.getLongitude());
                break;
            }
        }
        // With no fix from any provider and no position ever given to updateMyLocation, nothing is
        // selected.
        if (myLocation != null) {
            selectLocation(myLocation[0], myLocation[1]);
        }
    }

    /**
     * Keeps only the latest position. requestMyLocation selects it when no provider has a fix, and
     * overwrites it when one does.
     */
    public void updateMyLocation(double latitude, double longitude) {
        myLocation = new double[]{latitude, longitude};
    }

    @Override
    protected void onCleared() {
        // shutdown stops new tasks but lets a queued selection run to its end, so values can still
        // be posted after the view model is cleared.
        executor.shutdown();
    }
}
