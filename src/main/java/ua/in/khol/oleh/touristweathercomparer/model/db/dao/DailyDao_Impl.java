/*
 * Room implementation of DailyDao. An insertion adapter binds each Daily's twelve fields into one
 * INSERT OR REPLACE. getDays wraps a place-filtered query in LiveData, and the invalidation
 * tracker reruns it whenever the Daily table changes. Rows are read back by column name, so the
 * physical column order of the table does not matter.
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

import ua.in.khol.oleh.touristweathercomparer.model.db.data.Daily;

public final class DailyDao_Impl implements DailyDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused, so every insert call shares the same compiled SQL.
   */
  private final EntityInsertionAdapter<Daily> __insertionAdapterOfDaily;

  public DailyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDaily = new EntityInsertionAdapter<Daily>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unset id of 0 into NULL, so SQLite assigns a new rowid. OR REPLACE
        // deletes any row that clashes on the primary key or a unique index before inserting.
        return "INSERT OR REPLACE INTO `Daily` (`id`,`provider_id`,`place_id`,`date`,`low`,`high`,`pressure`,`speed`,`degree`,`humidity`,`text`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Daily value) {
        // Indices are 1-based and follow the column list of the query above; reordering either
        // side breaks the mapping.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.providerId);
        stmt.bindLong(3, value.placeId);
        stmt.bindLong(4, value.date);
        stmt.bindDouble(5, value.low);
        stmt.bindDouble(6, value.high);
        stmt.bindDouble(7, value.pressure);
        stmt.bindDouble(8, value.speed);
        stmt.bindLong(9, value.degree);
        stmt.bindLong(10, value.humidity);
        // The nullable strings need bindNull; the primitive columns are always bound as numbers.
        if (value.text == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.text);
        }
        if (value.image == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.image);
        }
      }
    };
  }

  @Override
  public void insert(final List<Daily> days) {
    // The whole list goes through the same compiled statement one row at a time; an empty list
    // inserts nothing.
    __insertionAdapterOfDaily.insert(days);
  }

  @Override
  public LiveData<List<Daily>> getDays(final long placeId) {
    final String _sql = "SELECT * FROM Daily WHERE place_id = ? ORDER BY date";
    // acquire takes a pooled query with one argument slot. placeId is bound once here, and the
    // same statement is rerun on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, placeId);
    // false runs the query outside a transaction. The callable runs on Room's query executor
    // whenever the LiveData is active and Daily has been invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Daily"}, false, new Callable<List<Daily>>() {
      @Override
      public List<Daily> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, while the shared statement stays
        // acquired for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Daily> _result = new ArrayList<Daily>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Daily(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * No type converters are needed, since every field maps to a SQLite integer, real or text.
   */
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  /**
   * getColumnIndexOrThrow raises IllegalArgumentException when a column is absent instead of
   * reading a wrong index.
   */
  private Daily __entityCursorConverter_Daily(Cursor cursor) {
    final Daily _entity = new Daily();
    _entity.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
    _entity.providerId = cursor.getInt(cursor.getColumnIndexOrThrow("provider_id"));
    _entity.placeId = cursor.getLong(cursor.getColumnIndexOrThrow("place_id"));
    _entity.date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
    _entity.low = cursor.getDouble(cursor.getColumnIndexOrThrow("low"));
    _entity.high = cursor.getDouble(cursor.getColumnIndexOrThrow("high"));
    _entity.pressure = cursor.getDouble(cursor.getColumnIndexOrThrow("pressure"));
    _entity.speed = cursor.getDouble(cursor.getColumnIndexOrThrow("speed"));
    _entity.degree = cursor.getInt(cursor.getColumnIndexOrThrow("degree"));
    _entity.humidity = cursor.getInt(cursor.getColumnIndexOrThrow("humidity"));
    _entity.text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
    _entity.image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
    return _entity;
  }
}
