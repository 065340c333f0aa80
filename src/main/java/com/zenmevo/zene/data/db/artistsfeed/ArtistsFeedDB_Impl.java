/*
 * Builds and opens the artist feed's SQLite database through Room at schema version 3, holding the
 * artistsfeed table. createOpenHelper supplies a delegate that creates or drops the table and
 * records the identity hash. On open, the delegate hooks the database into the invalidation
 * tracker, so Room flows over artistsfeed query again after writes. clearAllTables empties the
 * table, and dao() builds the DAO on its first call and returns that same instance afterwards.
 */
package com.zenmevo.zene.data.db.artistsfeed;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room database for the artistsfeed table, in the shape of Room's generated code. The identity hash
 * is written on create and checked on each open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtistsFeedDB_Impl extends ArtistsFeedDB {
  // Volatile, so a DAO published by one thread in dao() is seen fully built by the others.
  private volatile ArtistsFeedDao _artistsFeedDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version handed to Room's open helper, which compares it with the version
    // stored in the file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column except the key accepts NULL, matching the null checks in the DAO's reads.
        db.execSQL("CREATE TABLE IF NOT EXISTS `artistsfeed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `artistsName` TEXT, `username` TEXT, `timeAdded` INTEGER, `feedType` TEXT, `media` TEXT, `isVideo` INTEGER, `title` TEXT, `desc` TEXT, `postId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b031b673da5086f92508e76d6d81b8d1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the feed table is dropped; the next create overwrites the master table's hash row
        // with INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `artistsfeed`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the open database for the base class and starts change tracking on it, which is
        // what lets createFlow queries over artistsfeed run again.
        mDatabase = db;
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
    }, "b031b673da5086f92508e76d6d81b8d1", "b031b673da5086f92508e76d6d81b8d1");
    // The config's name and helper factory choose the file and the SQLite implementation, and the
    // RoomOpenHelper above gets the create, upgrade and open callbacks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so changes are tracked on artistsfeed alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "artistsfeed");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `artistsfeed`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes the change into the main file and
      // VACUUM then shrinks it; VACUUM is skipped inside an outer transaction, where SQLite
      // refuses it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ArtistsFeedDao dao() {
    // Double-checked: the usual path reads the volatile field without locking, and the lock only
    // guards the first construction.
    if (_artistsFeedDao != null) {
      return _artistsFeedDao;
    } else {
      synchronized(this) {
        if(_artistsFeedDao == null) {
          _artistsFeedDao = new ArtistsFeedDao_Impl(this);
        }
        return _artistsFeedDao;
      }
    }
  }
}
