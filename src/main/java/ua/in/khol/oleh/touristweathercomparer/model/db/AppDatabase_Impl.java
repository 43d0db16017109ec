/*
 * Builds and checks the on-device SQLite schema behind AppDatabase and hands out its three DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate whose hooks create the Place, Daily and Current
 * tables with their unique indexes, drop them, notify registered callbacks, and compare the live
 * schema with the expected one. The DAO getters create each implementation on first use and then
 * reuse it, each bound to this database instance. The same three table names recur in
 * dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker, so a table added
 * in createAllTables should be listed in each of them.
 */
package ua.in.khol.oleh.touristweathercomparer.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ua.in.khol.oleh.touristweathercomparer.model.db.dao.CurrentDao;
import ua.in.khol.oleh.touristweathercomparer.model.db.dao.CurrentDao_Impl;
import ua.in.khol.oleh.touristweathercomparer.model.db.dao.DailyDao;
import ua.in.khol.oleh.touristweathercomparer.model.db.dao.DailyDao_Impl;
import ua.in.khol.oleh.touristweathercomparer.model.db.dao.PlaceDao;
import ua.in.khol.oleh.touristweathercomparer.model.db.dao.PlaceDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked null check in placeDao sees a fully built instance once another
   * thread has assigned it.
   */
  private volatile PlaceDao _placeDao;

  private volatile DailyDao _dailyDao;

  private volatile CurrentDao _currentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is constructed with schema version 4. Its hooks are invoked by RoomOpenHelper
    // while the database file is created, opened or migrated.
    RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The unique index on latitude and longitude allows at most one Place row per exact
        // coordinate pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Place` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `language` TEXT, `name` TEXT, `offset` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Place_latitude_longitude` ON `Place` (`latitude`, `longitude`)");
        // The unique index allows one Daily row per provider, place and date, so a second row for
        // the same day and provider conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Daily` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_id` INTEGER NOT NULL, `place_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `low` REAL NOT NULL, `high` REAL NOT NULL, `pressure` REAL NOT NULL, `speed` REAL NOT NULL, `degree` INTEGER NOT NULL, `humidity` INTEGER NOT NULL, `text` TEXT, `image` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Daily_provider_id_place_id_date` ON `Daily` (`provider_id`, `place_id`, `date`)");
        // Current is keyed uniquely by provider and place alone, so each provider keeps a single
        // current-conditions row per place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Current` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_id` INTEGER NOT NULL, `place_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `temp` REAL NOT NULL, `pressure` REAL NOT NULL, `speed` REAL NOT NULL, `degree` INTEGER NOT NULL, `humidity` INTEGER NOT NULL, `text` TEXT, `image` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Current_provider_id_place_id` ON `Current` (`provider_id`, `place_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in row 42 is the same string passed as the first hash argument to
        // RoomOpenHelper below. The two must stay identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b78ab4bfcfa5c5f95d46e69d6994317')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Place`");
        _db.execSQL("DROP TABLE IF EXISTS `Daily`");
        _db.execSQL("DROP TABLE IF EXISTS `Current`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialised and before the
        // callbacks run, so both already see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(6);
        _columnsPlace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlace.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsPlace.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsPlace.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsPlace.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPlace.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(1);
        // The true flag marks the index as unique. It must agree with CREATE UNIQUE INDEX, or
        // validation fails.
        _indicesPlace.add(new TableInfo.Index("index_Place_latitude_longitude", true, Arrays.asList("latitude", "longitude")));
        final TableInfo _infoPlace = new TableInfo("Place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
        final TableInfo _existingPlace = TableInfo.read(_db, "Place");
        if (! _infoPlace.equals(_existingPlace)) {
          return new RoomOpenHelper.ValidationResult(false, "Place(ua.in.khol.oleh.touristweathercomparer.model.db.data.Place).\n"
                  + " Expected:\n" + _infoPlace + "\n"
                  + " Found:\n" + _existingPlace);
        }
        final HashMap<String, TableInfo.Column> _columnsDaily = new HashMap<String, TableInfo.Column>(12);
        _columnsDaily.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDaily.put("provider_id", new TableInfo.Column("provider_id", "INTEGER", true, 0, null, 1));
        _columnsDaily.put("place_id", new TableInfo.Column("place_id", "INTEGER", true, 0, null, 1));
        _columnsDaily.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsDaily.put("low", new TableInfo.Column("low", "REAL", true, 0, null, 1));
        _columnsDaily.put("high", new TableInfo.Column("high", "REAL", true, 0, null, 1));
        _columnsDaily.put("pressure", new TableInfo.Column("pressure", "REAL", true, 0, null, 1));
        _columnsDaily.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        _columnsDaily.put("degree", new TableInfo.Column("degree", "INTEGER", true, 0, null, 1));
        _columnsDaily.put("humidity", new TableInfo.Column("humidity", "INTEGER", true, 0, null, 1));
        _columnsDaily.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsDaily.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDaily = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDaily = new HashSet<TableInfo.Index>(1);
        _indicesDaily.add(new TableInfo.Index("index_Daily_provider_id_place_id_date", true, Arrays.asList("provider_id", "place_id", "date")));
        final TableInfo _infoDaily = new TableInfo("Daily", _columnsDaily, _foreignKeysDaily, _indicesDaily);
        final TableInfo _existingDaily = TableInfo.read(_db, "Daily");
        if (! _infoDaily.equals(_existingDaily)) {
          return new RoomOpenHelper.ValidationResult(false, "Daily(ua.in.khol.oleh.touristweathercomparer.model.db.data.Daily).\n"
                  + " Expected:\n" + _infoDaily + "\n"
                  + " Found:\n" + _existingDaily);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrent = new HashMap<String, TableInfo.Column>(11);
        _columnsCurrent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCurrent.put("provider_id", new TableInfo.Column("provider_id", "INTEGER", true, 0, null, 1));
        _columnsCurrent.put("place_id", new TableInfo.Column("place_id", "INTEGER", true, 0, null, 1));
        _columnsCurrent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsCurrent.put("temp", new TableInfo.Column("temp", "REAL", true, 0, null, 1));
        _columnsCurrent.put("pressure", new TableInfo.Column("pressure", "REAL", true, 0, null, 1));
        _columnsCurrent.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        _columnsCurrent.put("degree", new TableInfo.Column("degree", "INTEGER", true, 0, null, 1));
        _columnsCurrent.put("humidity", new TableInfo.Column("humidity", "INTEGER", true, 0, null, 1));
        _columnsCurrent.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsCurrent.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrent = new HashSet<TableInfo.Index>(1);
        _indicesCurrent.add(new TableInfo.Index("index_Current_provider_id_place_id", true, Arrays.asList("provider_id", "place_id")));
        final TableInfo _infoCurrent = new TableInfo("Current", _columnsCurrent, _foreignKeysCurrent, _indicesCurrent);
        final TableInfo _existingCurrent = TableInfo.read(_db, "Current");
        if (! _infoCurrent.equals(_existingCurrent)) {
          return new RoomOpenHelper.ValidationResult(false, "Current(ua.in.khol.oleh.touristweathercomparer.model.db.data.Current).\n"
                  + " Expected:\n" + _infoCurrent + "\n"
                  + " Found:\n" + _existingCurrent);
        }
        // Reached only when all three tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8b78ab4bfcfa5c5f95d46e69d6994317", "cb8b2a86415a757f63bf86093d1b6eab");
    // The file name comes from the configuration, and the RoomOpenHelper is installed as the open
    // callback so its create, open and migrate hooks run. The configured factory then builds the
    // actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    _db.execSQL("DELETE FROM `Place`");
    _db.execSQL("DELETE FROM `Daily`");
    _db.execSQL("DELETE FROM `Current`");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views. The tracker
    // observes exactly the three tables named.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Place","Daily","Current");
  }

  @Override
  public PlaceDao placeDao() {
    if (_placeDao != null) {
      return _placeDao;
    } else {
      synchronized(this) {
        if(_placeDao == null) {
          _placeDao = new PlaceDao_Impl(this);
        }
        return _placeDao;
      }
    }
  }

  @Override
  public DailyDao dailyDao() {
    if (_dailyDao != null) {
      return _dailyDao;
    } else {
      synchronized(this) {
        if(_dailyDao == null) {
          _dailyDao = new DailyDao_Impl(this);
        }
        return _dailyDao;
      }
    }
  }

  @Override
  public CurrentDao currentDao() {
    if (_currentDao != null) {
      return _currentDao;
    } else {
      synchronized(this) {
        if(_currentDao == null) {
          _currentDao = new CurrentDao_Impl(this);
        }
        return _currentDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CurrentDao.class, CurrentDao_Impl.requiredConverters());
    _typeConvertersMap.put(DailyDao.class, DailyDao_Impl.requiredConverters());
    _typeConvertersMap.put(PlaceDao.class, PlaceDao_Impl.requiredConverters());
    return _typeConvertersMap;
  }
}
