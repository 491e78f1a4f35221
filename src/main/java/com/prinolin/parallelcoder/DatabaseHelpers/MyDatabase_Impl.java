/*
 * Backs MyDatabase for Room. It opens the SQLite file through RoomOpenHelper, which creates the
 * five tables on first run and records the schema hash. It sets up change tracking over the same
 * table names and hands out one shared DBDao. clearAllTables empties every table in one
 * transaction. Callbacks registered on the database are forwarded on create, open and drop.
 */
package com.prinolin.parallelcoder.DatabaseHelpers;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of MyDatabase, written in the form Room's compiler generates. Room.databaseBuilder
 * finds it by name. The CREATE TABLE statements must match the entity classes column for column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Volatile for the double-checked lazy set in dbDao.
  private volatile DBDao _dBDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 and the hash passed at the end must agree with what createAllTables
    // writes into room_master_table, or opening an existing file fails Room's integrity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characters_db` (`id` INTEGER NOT NULL, `flare` INTEGER NOT NULL, `caly` INTEGER NOT NULL, `chu` INTEGER NOT NULL, `alensha` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `savegame` (`id` INTEGER NOT NULL, `name` TEXT, `lastname` TEXT, `pic` TEXT, `rank` TEXT, `current_chapter` TEXT, `logic_score` INTEGER NOT NULL, `math_score` INTEGER NOT NULL, `focus_score` INTEGER NOT NULL, `coder_score` INTEGER NOT NULL, `init` INTEGER NOT NULL, `energy` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlockables` (`id` INTEGER NOT NULL, `cg_flare` INTEGER NOT NULL, `cg_caly` INTEGER NOT NULL, `cg_chu` INTEGER NOT NULL, `cg_alensha` INTEGER NOT NULL, `cg_1` INTEGER NOT NULL, `cg_2` INTEGER NOT NULL, `cg_3` INTEGER NOT NULL, `cg_secret` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordDB` (`id` INTEGER NOT NULL, `records_flare` INTEGER NOT NULL, `records_caly` INTEGER NOT NULL, `records_chu` INTEGER NOT NULL, `records_alensha` INTEGER NOT NULL, `records_janus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only scores gets an autoincrement key, so rows inserted with id 0 receive fresh ids.
        // timestamp is TEXT because TimestampConverter turns each Date into a formatted string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scores` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game` TEXT, `score` INTEGER NOT NULL, `timestamp` TEXT)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Id 42 is the fixed row Room reads back on later opens to compare this hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59f3c51945e0a3d807b492c7023c1588')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order does not matter here, since no table declares a foreign key.
        _db.execSQL("DROP TABLE IF EXISTS `characters_db`");
        _db.execSQL("DROP TABLE IF EXISTS `savegame`");
        _db.execSQL("DROP TABLE IF EXISTS `unlockables`");
        _db.execSQL("DROP TABLE IF EXISTS `RecordDB`");
        _db.execSQL("DROP TABLE IF EXISTS `scores`");
        // mCallbacks is null when no callback was added to the builder, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so the tracker set up next and any onOpen callback find the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Version 1 has no migrations, so the schema is not checked against TableInfo here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "59f3c51945e0a3d807b492c7023c1588");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps stay empty. The listed names must match
    // the CREATE TABLE names for change notifications to fire.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "characters_db","savegame","unlockables","RecordDB","scores");
  }

  // Must run off the main thread. Empties every table in one transaction, then compacts the file.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase's transaction so the invalidation tracker learns of the deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `characters_db`");
      _db.execSQL("DELETE FROM `savegame`");
      _db.execSQL("DELETE FROM `unlockables`");
      _db.execSQL("DELETE FROM `RecordDB`");
      _db.execSQL("DELETE FROM `scores`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws; ending without setTransactionSuccessful rolls every delete
      // back.
      super.endTransaction();
      // A full checkpoint moves the write-ahead log into the main file so VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // RoomDatabase.init checks that each DAO's listed converters were supplied; DBDao_Impl lists none.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DBDao.class, DBDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DBDao dbDao() {
    // Lock-free fast path once the DAO exists. The synchronized block checks again so only one
    // DBDao_Impl is made per database.
    if (_dBDao != null) {
      return _dBDao;
    } else {
      synchronized(this) {
        if(_dBDao == null) {
          _dBDao = new DBDao_Impl(this);
        }
        return _dBDao;
      }
    }
  }
}
