package ua.in.khol.oleh.touristweathercomparer.model.db.dao;

import androidx.room.Dao;

@Dao
public interface CurrentDao {
}
