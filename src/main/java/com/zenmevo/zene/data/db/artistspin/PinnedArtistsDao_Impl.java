/*
 * Implements the pinned-artists DAO on Room: an upsert, a newest-first list flow and a
 * case-insensitive delete. The upsert pairs an insert adapter with an update adapter that share
 * __bind for the three columns. When the insert breaks the name primary key, the update rewrites
 * that row instead. list() is a flow that queries again whenever artists_pin_db changes, so
 * upserts and deletes reach its collectors; each write runs in its own transaction.
 */
package com.zenmevo.zene.data.db.artistspin;

import android.database.Cursor;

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
 * Room data access for the artists_pin_db table, in the shape of Room's generated code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PinnedArtistsDao_Impl implements PinnedArtistsDao {
  private final RoomDatabase __db;

  // Tries the INSERT first and falls back to the UPDATE when the primary key is already taken.
  private final EntityUpsertionAdapter<PinnedArtistsEntity> __upsertionAdapterOfPinnedArtistsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PinnedArtistsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfPinnedArtistsEntity = new EntityUpsertionAdapter<PinnedArtistsEntity>(new EntityInsertionAdapter<PinnedArtistsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT, so an existing name raises a constraint error, which the upsertion
        // adapter catches.
        return "INSERT INTO `artists_pin_db` (`name`,`thumbnail`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PinnedArtistsEntity entity) {
        __bind(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<PinnedArtistsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `artists_pin_db` SET `name` = ?,`thumbnail` = ?,`timestamp` = ? WHERE `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PinnedArtistsEntity entity) {
        __bind(statement, entity);
        // Slot 4 is the WHERE key, so the row found is the one with the name being written;
        // upserting a pinned name with a newer timestamp moves it to the front of list().
        statement.bindString(4, entity.getName());
      }
    });
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // NOCASE folds ASCII case, so delete("adele") also removes "Adele"; the primary key keeps
        // SQLite's default binary comparison, so upserting both casings stores two rows.
        return "DELETE FROM artists_pin_db WHERE name = ? COLLATE NOCASE";
      }
    };
  }

  private static void __bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final PinnedArtistsEntity entity) {
    // name is bound without a null check because the column is NOT NULL and the Kotlin property is
    // non-null.
    statement.bindString(1, entity.getName());
    if (entity.getThumbnail() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getThumbnail());
    }
    // timestamp is a primitive long, so it is never bound as NULL.
    statement.bindLong(3, entity.getTimestamp());
  }

  @Override
  public Object insertOrUpdate(final PinnedArtistsEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // upsert runs the insert and, on conflict, the update, both inside the transaction
          // opened above.
          __upsertionAdapterOfPinnedArtistsEntity.upsert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PinnedArtistsEntity>> list() {
    final String _sql = "SELECT * FROM artists_pin_db ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs again after each committed change to artists_pin_db.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"artists_pin_db"}, new Callable<List<PinnedArtistsEntity>>() {
      @Override
      @NonNull
      public List<PinnedArtistsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<PinnedArtistsEntity> _result = new ArrayList<PinnedArtistsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpThumbnail = _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail);
            // name and timestamp come from NOT NULL columns and are read without an isNull check;
            // thumbnail may be NULL.
            _result.add(new PinnedArtistsEntity(_cursor.getString(_cursorIndexOfName), _tmpThumbnail, _cursor.getLong(_cursorIndexOfTimestamp)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every new query of the flow reuses this statement, so it is released only when the
        // callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object delete(final String name, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, name);
        try {
          __db.beginTransaction();
          try {
            // Resumes with how many rows the case-insensitive match removed, 0 when none.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing the statement lets the next delete reuse it.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters: each field is a String or a long.
    return Collections.emptyList();
  }
}
