/*
 * Saves and reads rows of the offline_songs_db table through Room, mapping each row to an
 * OfflineDownloadedEntity with nine fields. Writes go through two helpers built once in the
 * constructor: a shared DELETE keyed on songId, and an upsert adapter that inserts a row or
 * overwrites the one with the same songId. Suspend methods wrap their work in a Callable handed to
 * CoroutinesRoom.execute, which completes the given Continuation with the Callable's result. The
 * two Flow methods instead re-run their query whenever Room reports the table changed. Every read
 * decodes columns the same way: text and numbers directly, lyrics as nullable text, and subtitles
 * as a nullable integer turned into a Boolean.
 */
package com.zenmevo.zene.data.db.offlinedownload;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDownloadedDao_Impl implements OfflineDownloadedDao {
  // Database that every statement and transaction runs against; its table-change tracking is also
  // what wakes the two Flow queries.
  private final RoomDatabase __db;

  // Pairs an INSERT with an UPDATE keyed on songId: upsert tries the insert first and, when the
  // insert conflicts with an existing row, runs the update instead.
  private final EntityUpsertionAdapter<OfflineDownloadedEntity> __upsertionAdapterOfOfflineDownloadedEntity;

  // One compiled DELETE reused across removeSong calls; each acquire must be matched by a release
  // so the next caller can take it again.
  private final SharedSQLiteStatement __preparedStmtOfRemoveSong;

  // Only builds the two write helpers; no SQL runs here, and the statements are compiled when
  // first acquired.
  public OfflineDownloadedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    __preparedStmtOfRemoveSong = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder receives the songId in removeSong; an id with no row deletes
        // nothing and yields a count of 0.
        final String _query = "DELETE FROM offline_songs_db WHERE songId = ?";
        return _query;
      }
    };
    this.__upsertionAdapterOfOfflineDownloadedEntity = new EntityUpsertionAdapter<OfflineDownloadedEntity>(new EntityInsertionAdapter<OfflineDownloadedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes the bind indexes used below, from songId at 1 through subtitles
        // at 9.
        return "INSERT INTO `offline_songs_db` (`songId`,`songName`,`songArtists`,`thumbnail`,`songPath`,`timestamp`,`progress`,`lyrics`,`subtitles`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineDownloadedEntity entity) {
        // The five text columns use bindString with no null check, so these getters are treated as
        // non-null, unlike lyrics and subtitles.
        statement.bindString(1, entity.getSongId());
        statement.bindString(2, entity.getSongName());
        statement.bindString(3, entity.getSongArtists());
        statement.bindString(4, entity.getThumbnail());
        statement.bindString(5, entity.getSongPath());
        // timestamp is bound as a long and progress is widened to a long; the read code brings
        // progress back with getInt.
        statement.bindLong(6, entity.getTimestamp());
        statement.bindLong(7, entity.getProgress());
        // A null lyrics value is written as SQL NULL, so it reads back as null rather than as
        // text.
        if (entity.getLyrics() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLyrics());
        }
        // SQLite has no boolean type, so subtitles is stored as 1 for true, 0 for false, or NULL
        // when unset; the NULL case is what noLyricsSongs selects on.
        final Integer _tmp;
        if (entity.getSubtitles() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSubtitles() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<OfflineDownloadedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Overwrites all nine columns, songId included, on the row whose songId equals the tenth
        // argument; both values come from the same entity, so the key itself stays the same.
        return "UPDATE `offline_songs_db` SET `songId` = ?,`songName` = ?,`songArtists` = ?,`thumbnail` = ?,`songPath` = ?,`timestamp` = ?,`progress` = ?,`lyrics` = ?,`subtitles` = ? WHERE `songId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OfflineDownloadedEntity entity) {
        // Indexes 1 to 9 follow the SET list in the same order as the insert binding, so both
        // paths write identical column values.
        statement.bindString(1, entity.getSongId());
        statement.bindString(2, entity.getSongName());
        statement.bindString(3, entity.getSongArtists());
        statement.bindString(4, entity.getThumbnail());
        statement.bindString(5, entity.getSongPath());
        statement.bindLong(6, entity.getTimestamp());
        statement.bindLong(7, entity.getProgress());
        if (entity.getLyrics() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLyrics());
        }
        // Same 1, 0 or NULL encoding as the insert, so an upsert that falls through to the update
        // stores exactly what an insert would have.
        final Integer _tmp;
        if (entity.getSubtitles() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSubtitles() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        // Index 10 fills the WHERE clause and picks the row to overwrite.
        statement.bindString(10, entity.getSongId());
      }
    });
  }

  // Deletes the row with this songId and completes with the number of rows removed, 0 when none
  // matched. The true flag tells CoroutinesRoom the Callable works in a transaction, matching the
  // explicit one opened inside it.
  @Override
  public Object removeSong(final String songId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is taken before binding; the outer finally hands it back even if
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSong.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, songId);
        try {
          // setTransactionSuccessful has to come before endTransaction for the delete to commit;
          // if executeUpdateDelete throws, the flag is never set and endTransaction rolls the
          // delete back.
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs after the transaction has ended, on both the success and failure paths, so the
          // statement is never kept by a failed call.
          __preparedStmtOfRemoveSong.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores the entity as a new row, or replaces the existing row with the same songId, all in one
  // transaction so the insert attempt and any fallback update commit or roll back together.
  // Completes with Unit.
  @Override
  public Object insertOrUpdate(final OfflineDownloadedEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is skipped and endTransaction discards any
          // partial write.
          __upsertionAdapterOfOfflineDownloadedEntity.upsert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads every row, newest timestamp first, into a new list; an empty table gives an empty list,
  // not null. The false flag runs the query outside a transaction.
  @Override
  public Object list(final Continuation<? super List<OfflineDownloadedEntity>> $completion) {
    final String _sql = "SELECT * FROM offline_songs_db ORDER BY timestamp DESC";
    // Taken from Room's query pool with zero arguments; it must be released once, which the
    // finally does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineDownloadedEntity>>() {
      @Override
      @NonNull
      public List<OfflineDownloadedEntity> call() throws Exception {
        // The false argument leaves the cursor as the database returns it instead of copying it
        // first; the null is the cancellation signal for this query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop, so the column order of SELECT *
          // does not matter; a missing column throws instead of filling the wrong field.
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
          final int _cursorIndexOfSongArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "songArtists");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
          // getCount sizes the list up front to the number of rows the cursor holds.
          final List<OfflineDownloadedEntity> _result = new ArrayList<OfflineDownloadedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineDownloadedEntity _item;
            final String _tmpSongId;
            _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
            final String _tmpSongName;
            _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
            final String _tmpSongArtists;
            _tmpSongArtists = _cursor.getString(_cursorIndexOfSongArtists);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpSongPath;
            _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final String _tmpLyrics;
            // isNull is checked first so a NULL lyrics column becomes null rather than going
            // through getString.
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            final Boolean _tmpSubtitles;
            final Integer _tmp;
            // Reverses the write encoding: NULL stays null, 0 becomes false and any other integer
            // becomes true, so a stored 1, or even 2, reads as true.
            if (_cursor.isNull(_cursorIndexOfSubtitles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubtitles);
            }
            _tmpSubtitles = _tmp == null ? null : _tmp != 0;
            // Arguments follow the entity constructor order, the same order as the table columns.
            _item = new OfflineDownloadedEntity(_tmpSongId,_tmpSongName,_tmpSongArtists,_tmpThumbnail,_tmpSongPath,_tmpTimestamp,_tmpProgress,_tmpLyrics,_tmpSubtitles);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement goes back, and both run even when
          // reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Gives a Flow of at most the 50 newest rows. CoroutinesRoom.createFlow watches offline_songs_db
  // and re-runs the Callable after each reported change, so inserts, updates and deletes through
  // this DAO lead to a fresh query of the list.
  @Override
  public Flow<List<OfflineDownloadedEntity>> recentList() {
    // LIMIT 50 with no offset always starts from the newest row; older rows are reached through
    // the paged recentList overload.
    final String _sql = "SELECT * FROM offline_songs_db ORDER BY timestamp DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_songs_db"}, new Callable<List<OfflineDownloadedEntity>>() {
      @Override
      @NonNull
      public List<OfflineDownloadedEntity> call() throws Exception {
        // Runs once per query of the Flow; each run opens and closes its own cursor over the same
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
          final int _cursorIndexOfSongArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "songArtists");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
          // A fresh list is built on every run, so each emission is a new list object and earlier
          // ones are untouched.
          final List<OfflineDownloadedEntity> _result = new ArrayList<OfflineDownloadedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineDownloadedEntity _item;
            final String _tmpSongId;
            _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
            final String _tmpSongName;
            _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
            final String _tmpSongArtists;
            _tmpSongArtists = _cursor.getString(_cursorIndexOfSongArtists);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpSongPath;
            _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final String _tmpLyrics;
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            final Boolean _tmpSubtitles;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSubtitles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubtitles);
            }
            _tmpSubtitles = _tmp == null ? null : _tmp != 0;
            _item = new OfflineDownloadedEntity(_tmpSongId,_tmpSongName,_tmpSongArtists,_tmpThumbnail,_tmpSongPath,_tmpTimestamp,_tmpProgress,_tmpLyrics,_tmpSubtitles);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays alive because the Flow calls this
          // Callable again after the next table change.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage collected, that is
      // once the Flow no longer holds it, since any earlier release would break later runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one page of up to 50 rows, newest first, after skipping offset rows: offset 0 gives rows
  // 1 to 50, offset 50 gives rows 51 to 100, and an offset past the end gives an empty list.
  @Override
  public Object recentList(final int offset,
      final Continuation<? super List<OfflineDownloadedEntity>> $completion) {
    // In SQLite's LIMIT a, b form the first value is the offset and the second the row count, so
    // the bound argument is the offset and the page size is fixed at 50.
    final String _sql = "SELECT * FROM offline_songs_db ORDER BY timestamp DESC LIMIT ?, 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The offset is bound before the Callable is created, so the statement already carries it when
    // execute runs the query.
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineDownloadedEntity>>() {
      @Override
      @NonNull
      public List<OfflineDownloadedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
          final int _cursorIndexOfSongArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "songArtists");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
          // Each page holds at most 50 rows, so this list never needs more room than that.
          final List<OfflineDownloadedEntity> _result = new ArrayList<OfflineDownloadedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineDownloadedEntity _item;
            final String _tmpSongId;
            _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
            final String _tmpSongName;
            _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
            final String _tmpSongArtists;
            _tmpSongArtists = _cursor.getString(_cursorIndexOfSongArtists);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpSongPath;
            _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final String _tmpLyrics;
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            final Boolean _tmpSubtitles;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSubtitles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubtitles);
            }
            _tmpSubtitles = _tmp == null ? null : _tmp != 0;
            _item = new OfflineDownloadedEntity(_tmpSongId,_tmpSongName,_tmpSongArtists,_tmpThumbnail,_tmpSongPath,_tmpTimestamp,_tmpProgress,_tmpLyrics,_tmpSubtitles);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row whose subtitles column is NULL, meaning entities saved with getSubtitles()
  // null; rows stored with subtitles false (0) are not included. With no ORDER BY, the row order
  // is whatever SQLite produces.
  @Override
  public Object noLyricsSongs(
      final Continuation<? super List<OfflineDownloadedEntity>> $completion) {
    // The filter is on the subtitles column; the lyrics column plays no part in which rows come
    // back.
    final String _sql = "SELECT * FROM offline_songs_db WHERE subtitles is NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineDownloadedEntity>>() {
      @Override
      @NonNull
      public List<OfflineDownloadedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
          final int _cursorIndexOfSongArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "songArtists");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
          final List<OfflineDownloadedEntity> _result = new ArrayList<OfflineDownloadedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineDownloadedEntity _item;
            final String _tmpSongId;
            _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
            final String _tmpSongName;
            _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
            final String _tmpSongArtists;
            _tmpSongArtists = _cursor.getString(_cursorIndexOfSongArtists);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpSongPath;
            _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final String _tmpLyrics;
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            final Boolean _tmpSubtitles;
            final Integer _tmp;
            // Every row this query returns takes this branch, because the WHERE clause keeps only
            // NULL subtitles, so each entity here has subtitles null.
            if (_cursor.isNull(_cursorIndexOfSubtitles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubtitles);
            }
            _tmpSubtitles = _tmp == null ? null : _tmp != 0;
            _item = new OfflineDownloadedEntity(_tmpSongId,_tmpSongName,_tmpSongArtists,_tmpThumbnail,_tmpSongPath,_tmpTimestamp,_tmpProgress,_tmpLyrics,_tmpSubtitles);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists rows whose progress is below 100, newest timestamp first. Example: rows with progress 0,
  // 99 or -1 match, while a row with progress 100 or higher does not.
  @Override
  public Object nonDownloadedSongs(
      final Continuation<? super List<OfflineDownloadedEntity>> $completion) {
    // Both conditions are checked against the integer progress column, so the result depends only
    // on that stored number and not on songPath.
    final String _sql = "SELECT * FROM offline_songs_db WHERE progress < 100 OR progress = -1 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineDownloadedEntity>>() {
      @Override
      @NonNull
      public List<OfflineDownloadedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
          final int _cursorIndexOfSongArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "songArtists");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
          final List<OfflineDownloadedEntity> _result = new ArrayList<OfflineDownloadedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineDownloadedEntity _item;
            final String _tmpSongId;
            _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
            final String _tmpSongName;
            _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
            final String _tmpSongArtists;
            _tmpSongArtists = _cursor.getString(_cursorIndexOfSongArtists);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpSongPath;
            _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final String _tmpLyrics;
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            final Boolean _tmpSubtitles;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSubtitles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubtitles);
            }
            _tmpSubtitles = _tmp == null ? null : _tmp != 0;
            _item = new OfflineDownloadedEntity(_tmpSongId,_tmpSongName,_tmpSongArtists,_tmpThumbnail,_tmpSongPath,_tmpTimestamp,_tmpProgress,_tmpLyrics,_tmpSubtitles);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one row by songId and completes with it, or with null when no row matches; LIMIT 1
  // together with moveToFirst means at most one row is read.
  @Override
  public Object songDetails(final String songId,
      final Continuation<? super OfflineDownloadedEntity> $completion) {
    final String _sql = "SELECT * FROM offline_songs_db WHERE songId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, songId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineDownloadedEntity>() {
      @Override
      @Nullable
      public OfflineDownloadedEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
          final int _cursorIndexOfSongArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "songArtists");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
          final OfflineDownloadedEntity _result;
          // moveToFirst is false only on an empty cursor, which is the single path to a null
          // result.
          if (_cursor.moveToFirst()) {
            final String _tmpSongId;
            _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
            final String _tmpSongName;
            _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
            final String _tmpSongArtists;
            _tmpSongArtists = _cursor.getString(_cursorIndexOfSongArtists);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpSongPath;
            _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final String _tmpLyrics;
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            final Boolean _tmpSubtitles;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSubtitles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubtitles);
            }
            _tmpSubtitles = _tmp == null ? null : _tmp != 0;
            // Built from the one matched row; no loop runs here, so any further rows could not
            // reach the result anyway.
            _result = new OfflineDownloadedEntity(_tmpSongId,_tmpSongName,_tmpSongArtists,_tmpThumbnail,_tmpSongPath,_tmpTimestamp,_tmpProgress,_tmpLyrics,_tmpSubtitles);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the same single-row query as songDetails and returns the whole entity, not the lyrics
  // column alone; the result is null when no row has that songId, and the entity's lyrics may be
  // null as well.
  @Override
  public Object readLyrics(final String songId,
      final Continuation<? super OfflineDownloadedEntity> $completion) {
    final String _sql = "SELECT * FROM offline_songs_db WHERE songId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, songId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineDownloadedEntity>() {
      @Override
      @Nullable
      public OfflineDownloadedEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
          final int _cursorIndexOfSongArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "songArtists");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
          final OfflineDownloadedEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpSongId;
            _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
            final String _tmpSongName;
            _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
            final String _tmpSongArtists;
            _tmpSongArtists = _cursor.getString(_cursorIndexOfSongArtists);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpSongPath;
            _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final String _tmpLyrics;
            // A row saved without lyrics yields an entity whose lyrics field is null, which is
            // distinct from the whole result being null.
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            final Boolean _tmpSubtitles;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSubtitles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubtitles);
            }
            _tmpSubtitles = _tmp == null ? null : _tmp != 0;
            _result = new OfflineDownloadedEntity(_tmpSongId,_tmpSongName,_tmpSongArtists,_tmpThumbnail,_tmpSongPath,_tmpTimestamp,_tmpProgress,_tmpLyrics,_tmpSubtitles);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Watches one row: the Callable runs again after any change to offline_songs_db, including
  // changes to other songs, and returns null while no row with this songId exists, for example
  // after removeSong.
  @Override
  public Flow<OfflineDownloadedEntity> songDetailsFlow(final String songId) {
    final String _sql = "SELECT * FROM offline_songs_db WHERE songId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The songId is bound once, so every later run of the Flow looks up the same id.
    _statement.bindString(_argIndex, songId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_songs_db"}, new Callable<OfflineDownloadedEntity>() {
      @Override
      @Nullable
      public OfflineDownloadedEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
          final int _cursorIndexOfSongArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "songArtists");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
          final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
          final OfflineDownloadedEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpSongId;
            _tmpSongId = _cursor.getString(_cursorIndexOfSongId);
            final String _tmpSongName;
            _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
            final String _tmpSongArtists;
            _tmpSongArtists = _cursor.getString(_cursorIndexOfSongArtists);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpSongPath;
            _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final String _tmpLyrics;
            if (_cursor.isNull(_cursorIndexOfLyrics)) {
              _tmpLyrics = null;
            } else {
              _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
            }
            final Boolean _tmpSubtitles;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSubtitles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubtitles);
            }
            _tmpSubtitles = _tmp == null ? null : _tmp != 0;
            _result = new OfflineDownloadedEntity(_tmpSongId,_tmpSongName,_tmpSongArtists,_tmpThumbnail,_tmpSongPath,_tmpTimestamp,_tmpProgress,_tmpLyrics,_tmpSubtitles);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // As in recentList, only the cursor is closed, keeping the bound statement for the next
          // run.
          _cursor.close();
        }
      }

      // Hands the statement back to the pool only after this Callable can no longer be run by the
      // Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no type converters; the only non-plain column, the Boolean subtitles, is encoded and
  // decoded inline in the bind and read code.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
