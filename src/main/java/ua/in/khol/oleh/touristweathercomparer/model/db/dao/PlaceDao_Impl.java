/*
 * Room implementation of PlaceDao. Inserts go through an INSERT OR IGNORE adapter, so one set of
 * stored coordinates is never overwritten. getPlace runs a one-shot blocking query, while
 * getPlaces returns LiveData that reruns when the Place table changes. Both reads map rows to
 * Place through the same column-name converter.
 */
package ua.in.khol.oleh.touristweathercomparer.model.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua.in.khol.oleh.touristweathercomparer.model.db.data.Place;

public final class PlaceDao_Impl implements PlaceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Place> __insertionAdapterOfPlace;

  public PlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlace = new EntityInsertionAdapter<Place>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves a clashing row untouched and inserts nothing. nullif(?, 0) lets SQLite
        // assign the id for a new Place whose id is still 0.
        return "INSERT OR IGNORE INTO `Place` (`id`,`latitude`,`longitude`,`language`,`name`,`offset`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Place value) {
        // Binding order must match the column list above; the id of 0 here is the value nullif
        // turns into NULL.
        stmt.bindLong(1, value.id);
        stmt.bindDouble(2, value.latitude);
        stmt.bindDouble(3, value.longitude);
        if (value.language == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.language);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        stmt.bindLong(6, value.offset);
      }
    };
  }

  @Override
  public long insert(final Place place) {
    // Returns the new rowid, or -1 when the ignore clause skipped the row, in which case getPlace
    // can fetch the stored row and its id.
    return __insertionAdapterOfPlace.insertAndReturnId(place);
  }

  @Override
  public Place getPlace(final double latitude, final double longitude) {
    // Compares doubles for exact equality: 50.45 matches only a row stored as exactly that double,
    // so coordinates must reach here unchanged, not recomputed.
    final String _sql = "SELECT * FROM Place WHERE latitude = ? AND longitude = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindDouble(1, latitude);
    _statement.bindDouble(2, longitude);
    // Runs on the calling thread and blocks it, so it cannot be called from the main thread with
    // this database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst is false when nothing matches, which gives null; with several matches only the
      // first row comes back.
      return _cursor.moveToFirst() ? __entityCursorConverter_Place(_cursor) : null;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this one-shot statement returns to the pool once the cursor is
      // closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Place>> getPlaces() {
    // Sorting by id keeps the list in a stable order between refreshes.
    final String _sql = "SELECT * FROM Place ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queried whenever the Place table is invalidated, for example after insert adds a row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Place"}, false, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Place(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reads by column name, so the result does not depend on the column order that SELECT * returns.
   */
  private Place __entityCursorConverter_Place(Cursor cursor) {
    final Place _entity = new Place();
    _entity.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
    _entity.latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"));
    _entity.longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"));
    _entity.language = cursor.getString(cursor.getColumnIndexOrThrow("language"));
    _entity.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
    _entity.offset = cursor.getInt(cursor.getColumnIndexOrThrow("offset"));
    return _entity;
  }
}
