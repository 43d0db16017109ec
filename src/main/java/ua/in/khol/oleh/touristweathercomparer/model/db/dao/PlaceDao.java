package ua.in.khol.oleh.touristweathercomparer.model.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ua.in.khol.oleh.touristweathercomparer.model.db.data.Place;

@Dao
public interface PlaceDao {
    /**
     * Keeps the stored row when the coordinates are there already; then returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(Place place);

    @Query("SELECT * FROM Place WHERE latitude = :latitude AND longitude = :longitude")
    Place getPlace(double latitude, double longitude);

    @Query("SELECT * FROM Place ORDER BY id")
    LiveData<List<Place>> getPlaces();
}
