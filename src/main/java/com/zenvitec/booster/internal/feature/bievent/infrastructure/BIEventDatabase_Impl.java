/*
 * Creates and checks the SQLite schema behind BIEventDatabase, and hands out a single EventDao.
 * Room calls createOpenHelper when the database is first needed. The delegate built there creates
 * the events table and Room's master table in a new file, checks on every open that events has the
 * expected columns, and starts the invalidation tracker in onOpen. Callbacks in mCallbacks hear of
 * creation, opening and destructive migration in list order. clearAllTables empties the table, and
 * eventDao lazily builds one DAO bound to this database.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDao;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDao_EventDatabaseImpl_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * BIEventDatabase's Room implementation: the same events table as EventDatabaseImpl_Impl, in its
 * own file.
 */
public final class BIEventDatabase_Impl extends BIEventDatabase {
    /**
     * Written once, under the lock in eventDao, and volatile so that a thread on the unlocked fast
     * path sees a fully built DAO.
     */
    private volatile EventDao _eventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version that Room compares with the version stored in the file to decide
    // whether migrations must run.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and null rules here must agree with onValidateSchema: user_id is the
        // only nullable column, and id is the text primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` TEXT NOT NULL, `user_id` TEXT, "
            + "`name` TEXT NOT NULL, `values` TEXT NOT NULL, `created_at` INTEGER NOT NULL, "
            + "`fetched_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table holds the identity hash that later opens check. It must be the same
        // string as the first hash passed to RoomOpenHelper below, or Room treats the schema as
        // changed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e807cd81ba2bdfdfdfdb78fab27bcb0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room falls back to a destructive migration, so every stored event is lost; the
        // callbacks hear of it only after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first, so the tracker set up next and the callbacks after it all
        // find the database already open.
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
        // Clears Room's FTS sync triggers before a migration step; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of events one column at a time. The arguments are name, SQL
        // type, not-null, primary key position (1 for id, 0 elsewhere), default value and where
        // the column came from. For example, values must read back as TEXT NOT NULL, or the
        // comparison below fails.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(6);
        _columnsEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEvents.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsEvents.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsEvents.put("values", new TableInfo.Column("values", "TEXT", true, 0, null, 1));
        _columnsEvents.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("fetched_at", new TableInfo.Column("fetched_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        // TableInfo.read inspects the table as it actually exists in the file, so a file left in
        // another shape without a matching migration is caught here.
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        // Any difference in columns, foreign keys or indices makes Room refuse to open the
        // database. The message shows both shapes so the mismatch can be seen.
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false,
              "events(com.zenvitec.booster.internal.feature.event.infrastructure.EventLocalDto).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e807cd81ba2bdfdfdfdb78fab27bcb0", "d1d13d1cba4ff25199e355f583c65714");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
            .callback(_openCallback).build();
    // The SQLite helper comes from the configuration's factory, so this class never opens the file
    // itself; config.name selects the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the events table is tracked, with no FTS shadow tables or views, so observers are told
    // only of writes to events.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events");
  }

  @Override
  public void clearAllTables() {
    // This is blocking work, so a call on the main thread fails at once.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a Room transaction, so a failure leaves the rows in place;
      // endTransaction in finally always closes the transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint moves pending pages into the main file, and
      // VACUUM then shrinks the file. VACUUM is skipped while an outer transaction is still open,
      // because SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The empty list means Room has no automatic migration between the schema versions of this
    // database.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // EventDao needs the converters that EventDao_EventDatabaseImpl_Impl declares, because that is
    // the implementation this database builds.
    _typeConvertersMap.put(EventDao.class, EventDao_EventDatabaseImpl_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public EventDao eventDao() {
    // Double-checked creation: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads from each building a DAO.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_EventDatabaseImpl_Impl(this);
        }
        return _eventDao;
      }
    }
  }
}
