package ua.in.khol.oleh.touristweathercomparer.model.db.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class CurrentDao_Impl implements CurrentDao {
  private final RoomDatabase __db;

  public CurrentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }
}
