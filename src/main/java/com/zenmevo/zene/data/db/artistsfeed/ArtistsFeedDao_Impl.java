/*
 * Reads and writes artist feed rows through Room, as suspend calls plus one observable query. Each
 * write goes through the insertion adapter or a shared DELETE statement inside its own
 * transaction. Both reads share __readList, which maps cursor rows to ArtistsFeedEntity and keeps
 * nulls. flowList runs its query again whenever the invalidation tracker reports a change to
 * artistsfeed, so insertOrUpdate, delete and deleteAll all make it emit. Statements prepared in
 * the constructor are reused across calls and released back after each use.
 */
package com.zenmevo.zene.data.db.artistsfeed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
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
 * Room data access for the artistsfeed table, in the shape of Room's generated code. feedType is
 * stored by its enum name and isVideo as 1, 0 or NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtistsFeedDao_Impl implements ArtistsFeedDao {
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and binds each entity into it.
  private final EntityInsertionAdapter<ArtistsFeedEntity> __insertionAdapterOfArtistsFeedEntity;

  // The shared DELETE statements hand out one compiled statement at a time and get it back on
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ArtistsFeedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArtistsFeedEntity = new EntityInsertionAdapter<ArtistsFeedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row whose id already exists is replaced by the new values instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `artistsfeed` (`id`,`artistsName`,`username`,`timeAdded`,`feedType`,`media`,`isVideo`,`title`,`desc`,`postId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtistsFeedEntity entity) {
        // A null id is bound as NULL, which makes SQLite pick the next key.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        __bindString(statement, 2, entity.getArtistsName());
        __bindString(statement, 3, entity.getUsername());
        if (entity.getTimeAdded() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTimeAdded());
        }
        // feedType is stored as its constant name, so renaming a FeedPostType constant leaves
        // older rows unreadable in __readList.
        __bindString(statement, 5, entity.getFeedType() == null ? null : entity.getFeedType().name());
        __bindString(statement, 6, entity.getMedia());
        // A null isVideo stays NULL, so all three states survive a round trip: true is 1, false is
        // 0.
        if (entity.isVideo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.isVideo() ? 1 : 0);
        }
        __bindString(statement, 8, entity.getTitle());
        __bindString(statement, 9, entity.getDesc());
        __bindString(statement, 10, entity.getPostId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "Delete FROM artistsfeed ";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A plain = on artistsName is an exact, case-sensitive match, and every row of that artist
        // is removed.
        return "Delete FROM artistsfeed WHERE artistsName = ?";
      }
    };
  }

  // Binds NULL for a null string, because bindString does not accept null.
  private static void __bindString(@NonNull final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object singleArtistsName(final Continuation<? super List<ArtistsFeedEntity>> $completion) {
    // One row per distinct artistsName; SQLite decides which row of each group supplies the other
    // columns.
    final String _sql = "SELECT * FROM artistsfeed GROUP BY artistsName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtistsFeedEntity>>() {
      @Override
      @NonNull
      public List<ArtistsFeedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
          // A one-shot query, so its statement goes back to the pool as soon as the rows are read.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    // Passes null because this statement has no parameter to bind.
    return __executeDelete(__preparedStmtOfDeleteAll, null, $completion);
  }

  @Override
  public Object delete(final String name, final Continuation<? super Integer> $completion) {
    return __executeDelete(__preparedStmtOfDelete, name, $completion);
  }

  // Runs a shared DELETE in a transaction, binding name when it has a parameter, and resumes
  // with the number of rows removed.
  private Object __executeDelete(final SharedSQLiteStatement shared, final String name,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The acquired statement is shared, so the finally below must release it for later calls
        // to reuse.
        final SupportSQLiteStatement _stmt = shared.acquire();
        if (name != null) {
          _stmt.bindString(1, name);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed: three rows of one artist
            // give 3, and no match gives 0.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          shared.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final ArtistsFeedEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The insert commits as a whole or not at all; endTransaction rolls back when
        // setTransactionSuccessful was never reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfArtistsFeedEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ArtistsFeedEntity>> flowList() {
    final String _sql = "SELECT * FROM artistsfeed ORDER BY artistsName ASC, timeAdded DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching artistsfeed makes the flow run call() again after each committed change to that
    // table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"artistsfeed"}, new Callable<List<ArtistsFeedEntity>>() {
      @Override
      @NonNull
      public List<ArtistsFeedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every run of the flow reuses this statement, so it is released only when the callable
        // itself is collected, not after each query.
        _statement.release();
      }
    });
  }

  @NonNull
  private static List<ArtistsFeedEntity> __readList(@NonNull final Cursor _cursor) {
    // Each column is looked up by name once per cursor; a missing column throws instead of reading
    // a wrong index.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfArtistsName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistsName");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
    final int _cursorIndexOfTimeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeAdded");
    final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedType");
    final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
    final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
    final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
    // Pre-sized to the row count; an empty table yields an empty list.
    final List<ArtistsFeedEntity> _result = new ArrayList<ArtistsFeedEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
      final Long _tmpTimeAdded = _cursor.isNull(_cursorIndexOfTimeAdded) ? null : _cursor.getLong(_cursorIndexOfTimeAdded);
      // valueOf throws IllegalArgumentException for a stored name that matches no FeedPostType
      // constant, which fails the whole read.
      final FeedPostType _tmpFeedType = _cursor.isNull(_cursorIndexOfFeedType) ? null : FeedPostType.valueOf(_cursor.getString(_cursorIndexOfFeedType));
      // Any non-zero integer reads as true, 0 as false and NULL as null.
      final Boolean _tmpIsVideo = _cursor.isNull(_cursorIndexOfIsVideo) ? null : _cursor.getInt(_cursorIndexOfIsVideo) != 0;
      _result.add(new ArtistsFeedEntity(_tmpId, __getString(_cursor, _cursorIndexOfArtistsName), __getString(_cursor, _cursorIndexOfUsername), _tmpTimeAdded, _tmpFeedType, __getString(_cursor, _cursorIndexOfMedia), _tmpIsVideo, __getString(_cursor, _cursorIndexOfTitle), __getString(_cursor, _cursorIndexOfDesc), __getString(_cursor, _cursorIndexOfPostId)));
    }
    return _result;
  }

  private static String __getString(@NonNull final Cursor _cursor, final int index) {
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every field maps to a plain column type.
    return Collections.emptyList();
  }
}
