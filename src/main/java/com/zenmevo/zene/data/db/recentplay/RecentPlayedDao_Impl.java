/*
 * Implements RecentPlayedDao on a RoomDatabase by binding statement arguments and reading cursors
 * directly. Writes go through an upsertion adapter that tries an INSERT and runs the UPDATE
 * instead when the songId already exists; both statements share __bind. One-shot reads run through
 * CoroutinesRoom.execute with a cancellation signal and release their pooled statement after one
 * run. recentList() instead returns a Flow that re-runs whenever recent_played_db changes. Every
 * read builds rows with __readList.
 */
package com.zenmevo.zene.data.db.recentplay;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the recent_played_db table, in the shape of Room's generated code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentPlayedDao_Impl implements RecentPlayedDao {
  // The database whose executors, transactions and invalidation tracker every method uses.
  private final RoomDatabase __db;

  private final EntityUpsertionAdapter<RecentPlayedEntity> __upsertionAdapterOfRecentPlayedEntity;

  public RecentPlayedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // When the INSERT fails on the songId uniqueness constraint, the adapter catches that error
    // and runs the UPDATE, so a song never gets two rows. Any other constraint error is rethrown.
    this.__upsertionAdapterOfRecentPlayedEntity = new EntityUpsertionAdapter<RecentPlayedEntity>(new EntityInsertionAdapter<RecentPlayedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `recent_played_db` (`songId`,`name`,`artists`,`thumbnail`,`timestamp`,`playCount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentPlayedEntity entity) {
        __bind(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<RecentPlayedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `recent_played_db` SET `songId` = ?,`name` = ?,`artists` = ?,`thumbnail` = ?,`timestamp` = ?,`playCount` = ? WHERE `songId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentPlayedEntity entity) {
        __bind(statement, entity);
        // Index 7 fills WHERE songId = ?; the SET list has already used 1 to 6, including songId
        // itself.
        statement.bindString(7, entity.getSongId());
      }
    });
  }

  // Binds the six columns in table order, as indexes 1 to 6, for both halves of the upsert.
  private static void __bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final RecentPlayedEntity entity) {
    statement.bindString(1, entity.getSongId());
    // bindString needs a non-null value, so each nullable column is bound with bindNull when it is
    // null.
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getArtists() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getArtists());
    }
    if (entity.getThumbnail() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getThumbnail());
    }
    statement.bindLong(5, entity.getTimestamp());
    statement.bindLong(6, entity.getPlayCount());
  }

  @Override
  public Object insertOrUpdate(final RecentPlayedEntity item,
      final Continuation<? super Unit> $completion) {
    // true runs the Callable on Room's transaction executor. The explicit begin and end keep the
    // insert attempt and any update in one transaction, which rolls back if upsert throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfRecentPlayedEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object songInfo(final String songId,
      final Continuation<? super RecentPlayedEntity> $completion) {
    final String _sql = "SELECT * FROM recent_played_db WHERE songId = ? LIMIT 1";
    // Statements come from a shared pool: acquire sizes this one for one argument, and the release
    // in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, songId);
    // Cancelling the calling coroutine cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecentPlayedEntity>() {
      @Override
      @Nullable
      public RecentPlayedEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RecentPlayedEntity> _list = __readList(_cursor);
          // No matching row yields null; LIMIT 1 keeps the list to at most one element.
          return _list.isEmpty() ? null : _list.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<RecentPlayedEntity>> recentList() {
    final String _sql = "SELECT * FROM recent_played_db ORDER BY timestamp DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names what to observe: any write to recent_played_db re-runs call() and emits
    // a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"recent_played_db"}, new Callable<List<RecentPlayedEntity>>() {
      @Override
      @NonNull
      public List<RecentPlayedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every re-run of the Flow, so it is released only when the
      // Callable is garbage collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object recentList(final int offset,
      final Continuation<? super List<RecentPlayedEntity>> $completion) {
    final String _sql = "SELECT * FROM recent_played_db ORDER BY timestamp DESC LIMIT ?, 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the offset to the first ?; with offset 50, SQLite skips 50 rows and returns the next
    // 50.
    _statement.bindLong(_argIndex, offset);
    return __queryList(_statement, $completion);
  }

  @Override
  public Object mostPlayed(final long since,
      final Continuation<? super List<RecentPlayedEntity>> $completion) {
    final String _sql = "SELECT * FROM recent_played_db WHERE timestamp >= ? ORDER BY playCount DESC, timestamp DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // since is compared with the last-play timestamp. Songs A and B with 5 plays each come out
    // with the one played later first, and a song with 6 plays comes ahead of both.
    _statement.bindLong(_argIndex, since);
    return __queryList(_statement, $completion);
  }

  // Runs a bound one-shot query off the caller's thread and releases it when done.
  private Object __queryList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<RecentPlayedEntity>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentPlayedEntity>>() {
      @Override
      @NonNull
      public List<RecentPlayedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
          // Released after its single run, so each call must pass a freshly acquired statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every row of the cursor; the column lookup throws if the table lacks a column.
  @NonNull
  private static List<RecentPlayedEntity> __readList(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "artists");
    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
    // Presized with the row count so the list does not grow while it fills.
    final List<RecentPlayedEntity> _result = new ArrayList<RecentPlayedEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Nullable columns are checked with isNull first; songId, timestamp and playCount are NOT
      // NULL and read directly.
      final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
      final String _tmpArtists = _cursor.isNull(_cursorIndexOfArtists) ? null : _cursor.getString(_cursorIndexOfArtists);
      final String _tmpThumbnail = _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail);
      _result.add(new RecentPlayedEntity(_cursor.getString(_cursorIndexOfSongId), _tmpName, _tmpArtists, _tmpThumbnail, _cursor.getLong(_cursorIndexOfTimestamp), _cursor.getInt(_cursorIndexOfPlayCount)));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
