/*
 * Contract for storing places and finding them, either by exact coordinates in one blocking call
 * or all together as observable data.
 */
package ua.in.khol.oleh.touristweathercomparer.model.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import ua.in.khol.oleh.touristweathercomparer.model.db.data.Place;

public interface PlaceDao {
    /**
     * Keeps the stored row when the coordinates are there already, and then returns -1.
     */
    long insert(Place place);

    Place getPlace(double latitude, double longitude);

    LiveData<List<Place>> getPlaces();
}
