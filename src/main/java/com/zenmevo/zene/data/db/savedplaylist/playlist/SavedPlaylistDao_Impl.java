/*
 * Runs every SavedPlaylistDao query against saved_playlist_db. Writes go through
 * CoroutinesRoom.execute inside an explicit transaction; upserts share one binder, __bind, for
 * insert and update, and removeAlbum reuses one shared prepared DELETE. Flow queries are built by
 * CoroutinesRoom.createFlow, which reruns the bound query whenever the database's invalidation
 * tracker reports a change to saved_playlist_db; one-shot page queries run once and release their
 * statement straight after. Both kinds map rows through __readList.
 */
package com.zenmevo.zene.data.db.savedplaylist.playlist;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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
 * Room data access for the saved_playlist_db table, in the shape of Room's generated code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedPlaylistDao_Impl implements SavedPlaylistDao {
  // Database that all queries and transactions run on; its invalidation tracker drives the Flow
  // queries.
  private final RoomDatabase __db;

  // Tries the INSERT first and, when the primary key id already exists, runs the UPDATE instead.
  private final EntityUpsertionAdapter<SavedPlaylistEntity> __upsertionAdapterOfSavedPlaylistEntity;

  // Shared prepared DELETE, reused across calls and handed back after each one.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAlbum;

  public SavedPlaylistDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfSavedPlaylistEntity = new EntityUpsertionAdapter<SavedPlaylistEntity>(new EntityInsertionAdapter<SavedPlaylistEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `saved_playlist_db` (`id`,`name`,`thumbnail`,`playlistId`,`items`,`timestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SavedPlaylistEntity entity) {
        __bind(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<SavedPlaylistEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list rewrites id too, to the same value, because the WHERE also binds the
        // entity's id.
        return "UPDATE `saved_playlist_db` SET `id` = ?,`name` = ?,`thumbnail` = ?,`playlistId` = ?,`items` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SavedPlaylistEntity entity) {
        __bind(statement, entity);
        // Index 7 is the WHERE id = ? slot, after the six SET values bound by __bind.
        statement.bindLong(7, entity.getId());
      }
    });
    this.__preparedStmtOfRemoveAlbum = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM saved_playlist_db WHERE playlistId = ?";
      }
    };
  }

  private static void __bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final SavedPlaylistEntity entity) {
    // Indices 1 to 6 follow the column order of both the INSERT and the UPDATE SET list, so one
    // binder serves both; nullable text columns get SQL NULL.
    statement.bindLong(1, entity.getId());
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getThumbnail() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getThumbnail());
    }
    if (entity.getPlaylistId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getPlaylistId());
    }
    // items and timestamp are non-null Kotlin values and are bound as integers.
    statement.bindLong(5, entity.getItems());
    statement.bindLong(6, entity.getTimestamp());
  }

  @Override
  public Object insertOrUpdate(final SavedPlaylistEntity item,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor rather than its query
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If upsert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
        // back.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfSavedPlaylistEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SavedPlaylistEntity>> playlists() {
    // Fixed query text, so the flow emits the 50 newest rows that have a null playlistId.
    return __flowList("SELECT * FROM saved_playlist_db WHERE playlistId IS NULL ORDER BY timestamp DESC LIMIT 50");
  }

  @Override
  public Object playlists(final int offset,
      final Continuation<? super List<SavedPlaylistEntity>> $completion) {
    final String _sql = "SELECT * FROM saved_playlist_db WHERE playlistId IS NULL ORDER BY timestamp DESC LIMIT ?, 50";
    // Offset 0 gives the same rows as playlists(); offset 50 gives the next page.
    return __queryList(_sql, offset, $completion);
  }

  @Override
  public Flow<List<SavedPlaylistEntity>> albums() {
    // Same as playlists() with the filter flipped to rows that have a playlistId.
    return __flowList("SELECT * FROM saved_playlist_db WHERE playlistId IS NOT NULL ORDER BY timestamp DESC LIMIT 50");
  }

  @Override
  public Object albums(final int offset,
      final Continuation<? super List<SavedPlaylistEntity>> $completion) {
    final String _sql = "SELECT * FROM saved_playlist_db WHERE playlistId IS NOT NULL ORDER BY timestamp DESC LIMIT ?, 50";
    return __queryList(_sql, offset, $completion);
  }

  @Override
  public Flow<Integer> albumCount(final String albumId) {
    final String _sql = "SELECT COUNT(*) FROM saved_playlist_db WHERE playlistId = ?";
    // Acquired once per returned Flow and bound now, then reused by every rerun of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, albumId);
    // false means the read runs on Room's query executor without a transaction; the table array
    // lists what the tracker watches.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"saved_playlist_db"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) always gives one row.
          _cursor.moveToFirst();
          return _cursor.getInt(0);
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, since each rerun of the Flow still needs the
      // bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> playlistCount(final String name) {
    final String _sql = "SELECT COUNT(*) FROM saved_playlist_db WHERE playlistId IS NULL AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"saved_playlist_db"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          _cursor.moveToFirst();
          // Same single COUNT(*) row as albumCount; getInt(0) reads it, giving 0 when no row
          // matches.
          return _cursor.getInt(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object removeAlbum(final String albumId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The same compiled statement can come back across calls; it is released in the outer
        // finally even if the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAlbum.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, albumId);
        try {
          __db.beginTransaction();
          try {
            // Number of rows deleted, 0 when no row has this playlistId.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveAlbum.release(_stmt);
        }
      }
    }, $completion);
  }

  // A live query without parameters: it runs again after each write to saved_playlist_db.
  private Flow<List<SavedPlaylistEntity>> __flowList(final String _sql) {
    // Zero bound arguments; the statement lives as long as the Flow's callable and is released in
    // its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"saved_playlist_db"}, new Callable<List<SavedPlaylistEntity>>() {
      @Override
      @NonNull
      public List<SavedPlaylistEntity> call() throws Exception {
        // Each emission builds a fresh list from a new cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot page query whose only parameter is the offset.
  private Object __queryList(final String _sql, final int offset,
      final Continuation<? super List<SavedPlaylistEntity>> $completion) {
    // One argument, the offset, bound as a long to the LIMIT placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    // Lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedPlaylistEntity>>() {
      @Override
      @NonNull
      public List<SavedPlaylistEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
          // Released after the single run, unlike the Flow queries, which keep theirs.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  private static List<SavedPlaylistEntity> __readList(@NonNull final Cursor _cursor) {
    // Column positions are looked up by name once per cursor; a missing column throws before any
    // row is read.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
    final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    // Sized to the cursor's row count; an empty result yields an empty list, never null.
    final List<SavedPlaylistEntity> _result = new ArrayList<SavedPlaylistEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Nullable text columns are checked with isNull first, so SQL NULL becomes Kotlin null.
      final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
      final String _tmpThumbnail = _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail);
      final String _tmpPlaylistId = _cursor.isNull(_cursorIndexOfPlaylistId) ? null : _cursor.getString(_cursorIndexOfPlaylistId);
      // id and timestamp are read as long and items as int, matching the entity's types.
      _result.add(new SavedPlaylistEntity(_cursor.getLong(_cursorIndexOfId), _tmpName, _tmpThumbnail, _tmpPlaylistId, _cursor.getInt(_cursorIndexOfItems), _cursor.getLong(_cursorIndexOfTimestamp)));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters: every column maps directly to a SQLite type.
    return Collections.emptyList();
  }
}
