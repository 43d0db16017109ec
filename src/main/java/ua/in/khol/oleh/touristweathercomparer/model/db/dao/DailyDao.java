/*
 * Contract for storing daily forecasts and observing them per place. getDays yields one place's
 * days sorted by date and updates as rows change.
 */
package ua.in.khol.oleh.touristweathercomparer.model.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import ua.in.khol.oleh.touristweathercomparer.model.db.data.Daily;

public interface DailyDao {
    /**
     * A newer answer for the same provider, place and date replaces the stored day.
     */
    void insert(List<Daily> days);

    LiveData<List<Daily>> getDays(long placeId);
}
