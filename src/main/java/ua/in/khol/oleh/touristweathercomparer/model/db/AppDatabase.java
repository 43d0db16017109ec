/*
 * Declares the Room database as exposing three DAOs, for places, daily forecasts and current
 * conditions; the concrete subclass supplies their instances.
 */
package ua.in.khol.oleh.touristweathercomparer.model.db;

import androidx.room.RoomDatabase;

import ua.in.khol.oleh.touristweathercomparer.model.db.dao.CurrentDao;
import ua.in.khol.oleh.touristweathercomparer.model.db.dao.DailyDao;
import ua.in.khol.oleh.touristweathercomparer.model.db.dao.PlaceDao;

/**
 * Database for weather providers
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract PlaceDao placeDao();
    public abstract DailyDao dailyDao();
    public abstract CurrentDao currentDao();
}
