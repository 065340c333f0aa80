/*
 * Builds the SQLite open helper for the play history database. It creates recent_played_db and the
 * hash table when the file is first made, and starts the invalidation tracker on each open.
 * Because the tracker watches recent_played_db, RecentPlayedDao.recentList() emits a fresh list
 * after every play is saved. dao() shares one RecentPlayedDao_Impl, and clearAllTables deletes all
 * history.
 */
package com.zenmevo.zene.data.db.recentplay;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room database for the recent_played_db table, in the shape of Room's generated code. The identity hash
 * is written on create and checked on each open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentPlayedDB_Impl extends RecentPlayedDB {
  private volatile RecentPlayedDao _recentPlayedDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // name, artists and thumbnail are nullable, which lets addPlay save a play before those
        // details are known; songId as primary key keeps one row per song.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_played_db` (`songId` TEXT NOT NULL, `name` TEXT, `artists` TEXT, `thumbnail` TEXT, `timestamp` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, PRIMARY KEY(`songId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e2170386f77e7d1d40946f8643d20f1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this only when it rebuilds the schema destructively; all play counts are
        // lost.
        db.execSQL("DROP TABLE IF EXISTS `recent_played_db`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Starts watching recent_played_db for this connection; the Flow from recentList()
        // refreshes only after this has run.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7e2170386f77e7d1d40946f8643d20f1", "7e2170386f77e7d1d40946f8643d20f1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_played_db");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recent_played_db`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the delete commits; VACUUM runs only when no outer
      // transaction is open, since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecentPlayedDao dao() {
    // The volatile read avoids the lock once the DAO exists; the check repeated inside the lock
    // keeps two racing threads from each building one.
    if (_recentPlayedDao != null) {
      return _recentPlayedDao;
    } else {
      synchronized(this) {
        if(_recentPlayedDao == null) {
          _recentPlayedDao = new RecentPlayedDao_Impl(this);
        }
        return _recentPlayedDao;
      }
    }
  }
}
