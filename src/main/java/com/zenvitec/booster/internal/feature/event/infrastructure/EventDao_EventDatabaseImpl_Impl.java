/*
 * Carries out each EventDao call against a RoomDatabase with SQLite statements. Writes
 * (insertEvent, deleteEvents, deleteUntil) do all their work inside Completable.fromCallable, so
 * the statement is bound and run only on subscription, each inside its own transaction. Reads bind
 * their query when the method is called but run it on subscription, then turn each cursor row into
 * an EventLocalDto through __entityFromCursor. Every path closes what it opened in a finally
 * block, so a failing query still frees its cursor and statement.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * EventDao's implementation. The Rx return types are built with fromCallable; both event
 * databases use it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_EventDatabaseImpl_Impl implements EventDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the per-row binding; insert(list) runs that statement
  // once for every element of the list.
  private final EntityInsertionAdapter<EventLocalDto> __insertionAdapterOfEventLocalDto;

  // One statement object shared by all deleteUntil calls; each call acquires it, binds its own
  // time and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUntil;

  public EventDao_EventDatabaseImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventLocalDto = new EntityInsertionAdapter<EventLocalDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `events` (`id`,`user_id`,`name`,`values`,`created_at`,`fetched_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventLocalDto value) {
        // Columns bind in the order of the INSERT text: 1 id, 2 user_id, 3 name, 4 values, 5
        // created_at, 6 fetched_at.
        stmt.bindString(1, value.getId());
        // user_id is the only nullable column, so a null userId is written as SQL NULL instead of
        // a string.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getValues());
        stmt.bindLong(5, value.getCreatedAt());
        stmt.bindLong(6, value.getFetchedAt());
      }
    };
    this.__preparedStmtOfDeleteUntil = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events WHERE created_at < ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertEvent(final List<EventLocalDto> events) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes in under one transaction: if the third of five rows fails, the two
        // already written are rolled back with it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventLocalDto.insert(events);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteEvents(final List<String> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The placeholder list is built per call because its length follows the list: three ids
        // give "DELETE FROM events WHERE id IN (?,?,?)", and an empty list gives "IN ()".
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM events WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids bind at indices 1 to n in list order, one per placeholder.
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteUntil(final long time) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Binding happens before the transaction starts; release sits after endTransaction in the
        // finally block, so the shared statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUntil.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUntil.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<EventLocalDto>> fetchEvents(final int limit) {
    final String _sql = "SELECT * FROM events ORDER BY created_at LIMIT ?";
    // The query and its bound limit are prepared when fetchEvents is called, while the cursor is
    // only opened once the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return Single.fromCallable(new Callable<List<EventLocalDto>>() {
      @Override
      public List<EventLocalDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count, which LIMIT caps at limit.
          final List<EventLocalDto> _result = new ArrayList<EventLocalDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public Maybe<EventLocalDto> fetchEvent() {
    final String _sql = "SELECT * FROM events ORDER BY fetched_at, created_at LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Returning null from the callable makes the Maybe complete without a value, which is how an
    // empty table is reported.
    return Maybe.fromCallable(new Callable<EventLocalDto>() {
      @Override
      public EventLocalDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EventLocalDto _result;
          if(_cursor.moveToFirst()) {
            _result = __entityFromCursor(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public Single<Integer> fetchEventCount() {
    final String _sql = "SELECT COUNT(*) FROM events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row; the else branch is only a fallback giving 0.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  // Column positions are looked up by name on every row, so the mapping does not depend on the
  // column order of SELECT *; a missing column throws.
  private EventLocalDto __entityFromCursor(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_at");
    final String _tmpUserId;
    // A NULL user_id becomes a null userId; every other column is read straight into the
    // constructor in its declared order.
    if (_cursor.isNull(_cursorIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
    }
    return new EventLocalDto(_cursor.getString(_cursorIndexOfId), _tmpUserId,
        _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfValues),
        _cursor.getLong(_cursorIndexOfCreatedAt), _cursor.getLong(_cursorIndexOfFetchedAt));
  }

  // Empty: every column maps to a plain String or long, so no type converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
