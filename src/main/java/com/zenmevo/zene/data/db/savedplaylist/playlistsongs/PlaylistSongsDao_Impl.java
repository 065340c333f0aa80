/*
 * Runs every PlaylistSongsDao query against playlist_songs_db. insertOrUpdate upserts by songId in
 * an explicit transaction, with __bind shared by its INSERT and UPDATE. songInfo and countSongs
 * are Flows that CoroutinesRoom.createFlow reruns whenever the invalidation tracker reports a
 * write to playlist_songs_db; they keep their bound statement until the callable is finalized.
 * playlistSongs is a single paged read that releases its statement after running. All row reads go
 * through __readList.
 */
package com.zenmevo.zene.data.db.savedplaylist.playlistsongs;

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
 * Room data access for the playlist_songs_db table, in the shape of Room's generated code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistSongsDao_Impl implements PlaylistSongsDao {
  // Database that every query and transaction here runs on.
  private final RoomDatabase __db;

  // Inserts the row, or updates it by songId when that key already exists.
  private final EntityUpsertionAdapter<PlaylistSongsEntity> __upsertionAdapterOfPlaylistSongsEntity;

  public PlaylistSongsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfPlaylistSongsEntity = new EntityUpsertionAdapter<PlaylistSongsEntity>(new EntityInsertionAdapter<PlaylistSongsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `playlist_songs_db` (`songId`,`addedPlaylistIds`,`name`,`artists`,`thumbnail`,`timestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlaylistSongsEntity entity) {
        __bind(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<PlaylistSongsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `playlist_songs_db` SET `songId` = ?,`addedPlaylistIds` = ?,`name` = ?,`artists` = ?,`thumbnail` = ?,`timestamp` = ? WHERE `songId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlaylistSongsEntity entity) {
        __bind(statement, entity);
        // Index 7 binds the WHERE songId = ? slot after the six SET values.
        statement.bindString(7, entity.getSongId());
      }
    });
  }

  private static void __bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final PlaylistSongsEntity entity) {
    // Positions 1 to 6 follow the INSERT column order, which the UPDATE SET list repeats.
    statement.bindString(1, entity.getSongId());
    // songId and addedPlaylistIds are non-null Kotlin strings, bound without a null check; name,
    // artists and thumbnail may be null.
    statement.bindString(2, entity.getAddedPlaylistIds());
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    if (entity.getArtists() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getArtists());
    }
    if (entity.getThumbnail() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getThumbnail());
    }
    statement.bindLong(6, entity.getTimestamp());
  }

  @Override
  public Object insertOrUpdate(final PlaylistSongsEntity item,
      final Continuation<? super Unit> $completion) {
    // true runs the callable on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // A throwing upsert skips setTransactionSuccessful, so endTransaction rolls it back.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfPlaylistSongsEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the row for songId, or null while there is none, and again after each write.
  @Override
  public Flow<PlaylistSongsEntity> songInfo(final String songId) {
    final String _sql = "SELECT * FROM playlist_songs_db WHERE songId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, songId);
    // Invalidation is per table, so a write to any row reruns this query, even a row for another
    // song.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"playlist_songs_db"}, new Callable<PlaylistSongsEntity>() {
      @Override
      @Nullable
      public PlaylistSongsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PlaylistSongsEntity> _list = __readList(_cursor);
          // LIMIT 1 leaves at most one row in the list, so get(0) is the match.
          return _list.isEmpty() ? null : _list.get(0);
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
  public Object playlistSongs(final String id, final int offset,
      final Continuation<? super List<PlaylistSongsEntity>> $completion) {
    // Example: stored "3, 12," becomes ",3,12,", which matches id 12 and id 3 but not id 2 or id
    // 1. An id with no comma after it in the stored text is not matched.
    final String _sql = "SELECT * FROM playlist_songs_db WHERE (',' || REPLACE(addedPlaylistIds, ' ', '')) LIKE ('%,' || ? || ',%') ORDER BY timestamp DESC LIMIT ?, 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder is the id inside the LIKE pattern; the second is the LIMIT offset.
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal lets a cancelled coroutine abort the read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlaylistSongsEntity>>() {
      @Override
      @NonNull
      public List<PlaylistSongsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
          // Released after this one run, since the result is not queried again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<Integer> countSongs(final String id) {
    final String _sql = "SELECT COUNT(*) FROM playlist_songs_db WHERE (',' || REPLACE(addedPlaylistIds, ' ', '')) LIKE ('%,' || ? || ',%')";
    // Held for the life of the Flow, since every rerun reuses this binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"playlist_songs_db"}, new Callable<Integer>() {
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

      @Override
      protected void finalize() {
        // Released only once the callable is garbage-collected, when the Flow can no longer rerun
        // it.
        _statement.release();
      }
    });
  }

  @NonNull
  private static List<PlaylistSongsEntity> __readList(@NonNull final Cursor _cursor) {
    // Column positions are found by name once; a missing column throws before any row is read.
    final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
    final int _cursorIndexOfAddedPlaylistIds = CursorUtil.getColumnIndexOrThrow(_cursor, "addedPlaylistIds");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "artists");
    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    // Pre-sized to the row count; no rows gives an empty list.
    final List<PlaylistSongsEntity> _result = new ArrayList<PlaylistSongsEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Nullable columns are checked with isNull, so SQL NULL stays null.
      final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
      final String _tmpArtists = _cursor.isNull(_cursorIndexOfArtists) ? null : _cursor.getString(_cursorIndexOfArtists);
      final String _tmpThumbnail = _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail);
      // songId and addedPlaylistIds are read without a null check, matching their NOT NULL
      // columns.
      _result.add(new PlaylistSongsEntity(_cursor.getString(_cursorIndexOfSongId), _cursor.getString(_cursorIndexOfAddedPlaylistIds), _tmpName, _tmpArtists, _tmpThumbnail, _cursor.getLong(_cursorIndexOfTimestamp)));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed for these column types.
    return Collections.emptyList();
  }
}
