package ua.in.khol.oleh.touristweathercomparer.model.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ua.in.khol.oleh.touristweathercomparer.model.db.data.Daily;

@Dao
public interface DailyDao {
    /**
     * A newer answer for the same provider, place and date replaces the stored day.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Daily> days);

    @Query("SELECT * FROM Daily WHERE place_id = :placeId ORDER BY date")
    LiveData<List<Daily>> getDays(long placeId);
}
