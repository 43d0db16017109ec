/*
 * Room-style implementation of the empty CurrentDao; it keeps no database reference and needs no
 * type converters.
 */
package ua.in.khol.oleh.touristweathercomparer.model.db.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class CurrentDao_Impl implements CurrentDao {
  public CurrentDao_Impl(RoomDatabase __db) {
  }

  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }
}
