package com.zenvitec.booster.internal.feature.event.infrastructure;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import b1.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding the single `events` table. The delegate is built with schema version 2.
 */
public final class EventDatabaseImpl_Impl extends EventDatabaseImpl {
  /**
   * Volatile so the double-checked creation in eventDao() hands other threads a fully built DAO.
   */
  private volatile EventDao _eventDao;

  @Override
  protected h_2 createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void a(b1.g_2 _db) {
        // Only user_id may be null, and id is the primary key. The check in g() below must
        // describe exactly these columns, or opening the database fails validation.
        _db.E("CREATE TABLE IF NOT EXISTS `events` (`id` TEXT NOT NULL, `user_id` TEXT, `name` TEXT NOT NULL, `values` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `fetched_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in row 42 must stay equal to the first hash passed to RoomOpenHelper
        // below.
        _db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e807cd81ba2bdfdfdfdb78fab27bcb0')");
      }

      @Override
      public void b(b1.g_2 _db) {
        // The events table is dropped before callbacks are notified, so every stored event is lost
        // here.
        _db.E("DROP TABLE IF EXISTS `events`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(b1.g_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(b1.g_2 _db) {
        // Assigned before the invalidation tracker and callbacks run, so they all see this open
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(b1.g_2 _db) {
      }

      @Override
      public void f(b1.g_2 _db) {
        z0.b_2.a(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(b1.g_2 _db) {
        // Expected shape of `events`. The capacity of 6 matches the six columns put below.
        final HashMap<String, z0.e_2.a_2> _columnsEvents = new HashMap<String, z0.e_2.a_2>(6);
        _columnsEvents.put("id", new z0.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsEvents.put("user_id", new z0.e_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsEvents.put("name", new z0.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsEvents.put("values", new z0.e_2.a_2("values", "TEXT", true, 0, null, 1));
        _columnsEvents.put("created_at", new z0.e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("fetched_at", new z0.e_2.a_2("fetched_at", "INTEGER", true, 0, null, 1));
        final HashSet<z0.e_2.c_2> _foreignKeysEvents = new HashSet<z0.e_2.c_2>(0);
        final HashSet<z0.e_2.e_3> _indicesEvents = new HashSet<z0.e_2.e_3>(0);
        final z0.e_2 _infoEvents = new z0.e_2("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final z0.e_2 _existingEvents = z0.e_2.a(_db, "events");
        // Any mismatch with the table read from the file fails validation, and both descriptions
        // go into the message.
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.zenvitec.booster.internal.feature.event.infrastructure.EventLocalDto).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e807cd81ba2bdfdfdfdb78fab27bcb0", "d1d13d1cba4ff25199e355f583c65714");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `events` is observed. There are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events");
  }

  @Override
  public void clearAllTables() {
    // Calling this on the main thread is rejected before any row is touched.
    super.assertNotMainThread();
    final b1.g_2 _db = super.getOpenHelper().Y();
    try {
      // Runs the delete in a transaction, so either all rows go or none do.
      super.beginTransaction();
      _db.E("DELETE FROM `events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and the conditional VACUUM sit in finally, so they run even if the delete
      // throws.
      _db.Z("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.j0()) {
        _db.E("VACUUM");
      }
    }
  }

  @Override
  public List<y0.a_2> getAutoMigrations(
      @NonNull final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // Empty: this database declares no auto migrations.
    return Arrays.asList();
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventDao.class, EventDao_EventDatabaseImpl_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public EventDao eventDao() {
    // Fast path without locking once the DAO exists.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two racing callers still create only one DAO.
        if(_eventDao == null) {
          _eventDao = new EventDao_EventDatabaseImpl_Impl(this);
        }
        return _eventDao;
      }
    }
  }
}
