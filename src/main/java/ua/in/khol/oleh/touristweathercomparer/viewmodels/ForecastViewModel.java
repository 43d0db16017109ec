/*
 * Exposes the stored places as list items and, for a given place id, its stored days as display
 * entries. The places mapping also fills the shared offsets map, which getForecasts reads when
 * dating days. A place's entries therefore appear only after the places query has delivered that
 * place and its days have loaded.
 */
package ua.in.khol.oleh.touristweathercomparer.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ua.in.khol.oleh.touristweathercomparer.model.db.AppDatabase;
import ua.in.khol.oleh.touristweathercomparer.model.db.data.Daily;
import ua.in.khol.oleh.touristweathercomparer.model.db.data.Place;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.ForecastEntry;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.PlaceItem;

/**
 * The stored places and, for each, its stored days.
 */
public class ForecastViewModel extends ViewModel {

    private final AppDatabase database;
    // Each place's offset from UTC, read along with the places
    private final Map<Long, Integer> offsets = new HashMap<>();
    private final LiveData<List<PlaceItem>> places;

    @Inject
    public ForecastViewModel(AppDatabase database) {
        this.database = database;
        // Transformations.map runs this function on the main thread each time the places query
        // emits, and only while the result is observed; filling offsets is a side effect of that
        // run.
        places = Transformations.map(database.placeDao().getPlaces(), stored -> {
            List<PlaceItem> items = new ArrayList<>(stored.size());
            for (Place place : stored) {
                offsets.put(place.id, place.offset);
                items.add(new PlaceItem(place.id, place.name, place.latitude, place.longitude));
            }
            return items;
        });
    }

    public LiveData<List<PlaceItem>> getPlaces() {
        return places;
    }

    /**
     * Waits for the place's offset as well as its days, so the days are dated in its time zone.
     */
    public LiveData<List<ForecastEntry>> getForecasts(long placeId) {
        MediatorLiveData<List<ForecastEntry>> forecasts = new MediatorLiveData<>();
        LiveData<List<Daily>> days = database.dailyDao().getDays(placeId);
        // One observer serves both sources, so any change to the days or the places rebuilds the
        // whole entry list.
        Observer<Object> update = changed -> {
            Integer offset = offsets.get(placeId);
            // Until the place's offset has arrived, nothing is set, so days are never shown dated
            // in UTC by default.
            if (offset != null && days.getValue() != null) {
                forecasts.setValue(ForecastEntry.of(days.getValue(), offset));
            }
        };
        forecasts.addSource(days, update);
        // Adding places as a source also makes it active while forecasts is observed, which runs
        // the mapping that fills offsets even if nothing else observes the places.
        forecasts.addSource(places, update);
        return forecasts;
    }
}
