/*
 * Persists a game's state in SQLite through Room: a characters table, a save table read at id 1,
 * an unlockables table, a records table and a log of scores. The constructor builds one adapter
 * per entity operation and one reusable single-column statement per targeted update, all tied to
 * the same RoomDatabase handle. The DAO methods borrow those objects, bind their arguments, and
 * run each write inside its own transaction, which commits only if the statement returns without
 * throwing. Blocking reads close their cursor and release their query in a finally block. The two
 * LiveData reads re-run their query whenever the scores table changes.
 */
package com.prinolin.parallelcoder.DatabaseHelpers;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DBDao by binding each method's arguments into fixed SQL strings. Apart from the
 * statements it borrows and returns through acquire and release, the instance holds nothing that
 * changes after construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DBDao_Impl implements DBDao {
  // Every adapter, statement holder and query below runs against this one database, so its
  // transactions and invalidation tracker are shared by all methods.
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so a constraint conflict such as a duplicate key throws and aborts the
  // statement instead of replacing the existing row.
  private final EntityInsertionAdapter<Chars> __insertionAdapterOfChars;

  // Writes all twelve save columns in one statement; initSave is the only caller.
  private final EntityInsertionAdapter<SaveGame> __insertionAdapterOfSaveGame;

  // Writes a whole unlockables row, the id plus eight cg columns, for initUnlocks.
  private final EntityInsertionAdapter<unlockables> __insertionAdapterOfunlockables;

  // Writes a whole records row, the id plus five records columns, for initRecords.
  private final EntityInsertionAdapter<RecordDB> __insertionAdapterOfRecordDB;

  // Unlike the other insert adapters, this one sends an id of 0 as NULL, so new scores need not
  // choose their own key.
  private final EntityInsertionAdapter<Scores> __insertionAdapterOfScores;

  // Deletes by id alone; every other field of the Scores passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<Scores> __deletionAdapterOfScores;

  // The five update adapters from here on rewrite every column of the row whose id matches the
  // entity. A field left at its default value in the object therefore overwrites whatever is
  // stored.
  private final EntityDeletionOrUpdateAdapter<Chars> __updateAdapterOfChars;

  private final EntityDeletionOrUpdateAdapter<SaveGame> __updateAdapterOfSaveGame;

  private final EntityDeletionOrUpdateAdapter<unlockables> __updateAdapterOfunlockables;

  private final EntityDeletionOrUpdateAdapter<RecordDB> __updateAdapterOfRecordDB;

  private final EntityDeletionOrUpdateAdapter<Scores> __updateAdapterOfScores;

  // Each statement from here on is a single-column UPDATE, except the one for resetScores. Each is
  // cached by its holder and handed out through acquire and release, so the SQL is compiled once
  // and reused.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFlare;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCaly;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChu;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlensha;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePic;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChapter;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRank;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogic;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFocus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCoder;

  // Holds an unconditional DELETE used by resetScores.
  private final SharedSQLiteStatement __preparedStmtOfResetScores;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCG2;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCG3;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCGalensha;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCGcaly;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCGchu;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCGflare;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCGsecret;

  // The five records statements each change one records column of one RecordDB row, chosen by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFlareRecord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCalyRecord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChuRecord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlenRecord;

  private final SharedSQLiteStatement __preparedStmtOfUpdateJanusRecord;

  // Builds every adapter and statement holder up front. Their createQuery strings are read only
  // when a statement is first needed, so construction does not touch the database.
  public DBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChars = new EntityInsertionAdapter<Chars>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders are filled, in order, by bind indices 1 to 5 below; column and
        // index order must stay in step.
        return "INSERT OR ABORT INTO `characters_db` (`id`,`flare`,`caly`,`chu`,`alensha`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chars value) {
        // Statement indices are 1-based, and int fields are widened to long because SQLite binds
        // integers as 64-bit.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFlare());
        stmt.bindLong(3, value.getCaly());
        stmt.bindLong(4, value.getChu());
        stmt.bindLong(5, value.getAlensha());
      }
    };
    this.__insertionAdapterOfSaveGame = new EntityInsertionAdapter<SaveGame>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns; the `init` column is filled from getFirstRun, the same value isFirstBoot
        // later reads back.
        return "INSERT OR ABORT INTO `savegame` (`id`,`name`,`lastname`,`pic`,`rank`,`current_chapter`,`logic_score`,`math_score`,`focus_score`,`coder_score`,`init`,`energy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveGame value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL when absent, because Android's bindString
        // rejects a null argument.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastname());
        }
        if (value.getPic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPic());
        }
        if (value.getRank() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRank());
        }
        if (value.getCurrent_chapter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrent_chapter());
        }
        // The four score fields and the two following ints are primitives, so they are always
        // bound as numbers and never as NULL.
        stmt.bindLong(7, value.getLogic_score());
        stmt.bindLong(8, value.getMath_score());
        stmt.bindLong(9, value.getFocus_score());
        stmt.bindLong(10, value.getCoder_score());
        // Stores the first-run flag in `init`; updateName later forces it to 0 for the row it
        // changes.
        stmt.bindLong(11, value.getFirstRun());
        stmt.bindLong(12, value.getEnergy());
      }
    };
    this.__insertionAdapterOfunlockables = new EntityInsertionAdapter<unlockables>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders, for the id and eight cg columns, in the same order as the binds
        // below.
        return "INSERT OR ABORT INTO `unlockables` (`id`,`cg_flare`,`cg_caly`,`cg_chu`,`cg_alensha`,`cg_1`,`cg_2`,`cg_3`,`cg_secret`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, unlockables value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCg_flare());
        stmt.bindLong(3, value.getCg_caly());
        stmt.bindLong(4, value.getCg_chu());
        stmt.bindLong(5, value.getCg_alensha());
        stmt.bindLong(6, value.getCg_1());
        stmt.bindLong(7, value.getCg_2());
        stmt.bindLong(8, value.getCg_3());
        stmt.bindLong(9, value.getCg_secret());
      }
    };
    this.__insertionAdapterOfRecordDB = new EntityInsertionAdapter<RecordDB>(__db) {
      @Override
      public String createQuery() {
        // The table name here is `RecordDB`, while the single-column updates use `recorddb`;
        // SQLite matches table names without regard to case, so both reach the same table.
        return "INSERT OR ABORT INTO `RecordDB` (`id`,`records_flare`,`records_caly`,`records_chu`,`records_alensha`,`records_janus`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecordsFlare());
        stmt.bindLong(3, value.getRecordsCaly());
        stmt.bindLong(4, value.getRecordsChu());
        stmt.bindLong(5, value.getRecordsAlensha());
        stmt.bindLong(6, value.getRecordsJanus());
      }
    };
    this.__insertionAdapterOfScores = new EntityInsertionAdapter<Scores>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column. For example, id
        // 0 inserts NULL and id 7 inserts 7.
        return "INSERT OR ABORT INTO `scores` (`id`,`game`,`score`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scores value) {
        // Binds the raw id; the nullif in the SQL, not this code, decides whether 0 becomes NULL.
        stmt.bindLong(1, value.getId());
        if (value.getGame() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGame());
        }
        stmt.bindLong(3, value.getScore());
        final String _tmp;
        // The Date is turned into a string by TimestampConverter before binding. When the
        // converter returns null, NULL is stored, and the score then sorts and groups with other
        // NULL timestamps in the queries below.
        _tmp = TimestampConverter.dateToTimestamp(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfScores = new EntityDeletionOrUpdateAdapter<Scores>(__db) {
      @Override
      public String createQuery() {
        // Deleting an id that is not present changes no rows and raises no error.
        return "DELETE FROM `scores` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scores value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfChars = new EntityDeletionOrUpdateAdapter<Chars>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, using the same value at positions 1 and 6, so an update
        // never moves a row to another key. If no row has that id, nothing changes and no error is
        // raised.
        return "UPDATE OR ABORT `characters_db` SET `id` = ?,`flare` = ?,`caly` = ?,`chu` = ?,`alensha` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chars value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFlare());
        stmt.bindLong(3, value.getCaly());
        stmt.bindLong(4, value.getChu());
        stmt.bindLong(5, value.getAlensha());
        // Position 6 feeds the WHERE clause; it must be the same id as position 1.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__updateAdapterOfSaveGame = new EntityDeletionOrUpdateAdapter<SaveGame>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: the twelve columns written by the insert plus the id again for
        // WHERE.
        return "UPDATE OR ABORT `savegame` SET `id` = ?,`name` = ?,`lastname` = ?,`pic` = ?,`rank` = ?,`current_chapter` = ?,`logic_score` = ?,`math_score` = ?,`focus_score` = ?,`coder_score` = ?,`init` = ?,`energy` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveGame value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastname());
        }
        if (value.getPic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPic());
        }
        if (value.getRank() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRank());
        }
        if (value.getCurrent_chapter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrent_chapter());
        }
        stmt.bindLong(7, value.getLogic_score());
        stmt.bindLong(8, value.getMath_score());
        stmt.bindLong(9, value.getFocus_score());
        stmt.bindLong(10, value.getCoder_score());
        stmt.bindLong(11, value.getFirstRun());
        stmt.bindLong(12, value.getEnergy());
        // The thirteenth parameter selects the row, so a SaveGame with an unknown id updates
        // nothing.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__updateAdapterOfunlockables = new EntityDeletionOrUpdateAdapter<unlockables>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: the nine stored columns, then the id for WHERE.
        return "UPDATE OR ABORT `unlockables` SET `id` = ?,`cg_flare` = ?,`cg_caly` = ?,`cg_chu` = ?,`cg_alensha` = ?,`cg_1` = ?,`cg_2` = ?,`cg_3` = ?,`cg_secret` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, unlockables value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCg_flare());
        stmt.bindLong(3, value.getCg_caly());
        stmt.bindLong(4, value.getCg_chu());
        stmt.bindLong(5, value.getCg_alensha());
        stmt.bindLong(6, value.getCg_1());
        stmt.bindLong(7, value.getCg_2());
        stmt.bindLong(8, value.getCg_3());
        stmt.bindLong(9, value.getCg_secret());
        // Selects the row to update; must match the id bound at position 1.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__updateAdapterOfRecordDB = new EntityDeletionOrUpdateAdapter<RecordDB>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: id, five records columns, then the id again for WHERE.
        return "UPDATE OR ABORT `RecordDB` SET `id` = ?,`records_flare` = ?,`records_caly` = ?,`records_chu` = ?,`records_alensha` = ?,`records_janus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecordsFlare());
        stmt.bindLong(3, value.getRecordsCaly());
        stmt.bindLong(4, value.getRecordsChu());
        stmt.bindLong(5, value.getRecordsAlensha());
        stmt.bindLong(6, value.getRecordsJanus());
        // Selects the row by the entity's own id.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__updateAdapterOfScores = new EntityDeletionOrUpdateAdapter<Scores>(__db) {
      @Override
      public String createQuery() {
        // The timestamp is converted to a string just as in the insert adapter, so both paths
        // store the same text form.
        return "UPDATE OR ABORT `scores` SET `id` = ?,`game` = ?,`score` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scores value) {
        stmt.bindLong(1, value.getId());
        if (value.getGame() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGame());
        }
        stmt.bindLong(3, value.getScore());
        final String _tmp;
        _tmp = TimestampConverter.dateToTimestamp(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Position 5 is the WHERE id. No nullif is used here, so updating a Scores with id 0
        // matches only a row whose id is 0.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfUpdateFlare = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new value and parameter 2 the row id; every single-column update
        // below keeps this order.
        final String _query = "UPDATE characters_db SET flare = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCaly = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE characters_db SET caly = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE characters_db SET chu = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlensha = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE characters_db SET alensha = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites only the picture column of one save row; getPic reads it back for id 1.
        final String _query = "UPDATE savegame SET pic = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Besides the two names, this statement sets init to 0 on the same row in the same write.
        // After it runs on id 1, isFirstBoot returns 0.
        final String _query = "UPDATE savegame SET name = ?, lastname = ?, init = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the chapter as text, so the value is whatever string the caller supplies.
        final String _query = "UPDATE savegame SET current_chapter = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRank = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rank is stored as text, as in SaveGame.
        final String _query = "UPDATE savegame SET rank = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites the stored math score rather than adding to it; the next three statements do
        // the same for their own columns.
        final String _query = "UPDATE savegame SET math_score = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLogic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE savegame SET logic_score = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFocus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE savegame SET focus_score = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCoder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE savegame SET coder_score = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetScores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every score row, for every game.
        final String _query = "DELETE FROM scores";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCG2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The seven unlockables statements from here on each change one cg column of the row
        // chosen by id.
        final String _query = "UPDATE unlockables SET cg_2 = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCG3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE unlockables SET cg_3 = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCGalensha = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE unlockables SET cg_alensha = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCGcaly = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE unlockables SET cg_caly = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCGchu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE unlockables SET cg_chu = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCGflare = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE unlockables SET cg_flare = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCGsecret = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only cg_secret; the other cg columns keep their values.
        final String _query = "UPDATE unlockables SET cg_secret = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlareRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The five records statements from here on each write one records column of the row chosen
        // by id.
        final String _query = "UPDATE recorddb SET records_flare = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCalyRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE recorddb SET records_caly = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChuRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE recorddb SET records_chu = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlenRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE recorddb SET records_alensha = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateJanusRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the records_janus column, which is also read back by getRecord.
        final String _query = "UPDATE recorddb SET records_janus = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts all the given Chars in one transaction. If any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back the rows already written by this call. For example,
  // with three Chars where the second has a conflicting id, none of the three is stored.
  @Override
  public void insertAll(final Chars... dataEntities) {
    // Throws if the calling thread is inside a suspending Room transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChars.insert(dataEntities);
      // Marks the transaction for commit; reaching this line means every insert in the call
      // succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran and otherwise rolls back; it runs in finally so
      // the transaction is closed even when an insert throws.
      __db.endTransaction();
    }
  }

  // Inserts save rows all-or-nothing, as insertAll does. The reads below only ever ask for the row
  // with id 1.
  @Override
  public void initSave(final SaveGame... dataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveGame.insert(dataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts unlockables rows in one transaction; getUnlocks and the cg updates expect the row they
  // target to exist already.
  @Override
  public void initUnlocks(final unlockables... dataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfunlockables.insert(dataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts records rows in one transaction; the single-column record updates change nothing until
  // a row with the targeted id exists.
  @Override
  public void initRecords(final RecordDB... dataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordDB.insert(dataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one score. The key the database assigns is not returned, so a caller wanting it must
  // read it back, for example through getFirstScore or fetchAllScores.
  @Override
  public void insertScore(final Scores score) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScores.insert(score);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches score.getId(). The count of deleted rows is dropped, so a
  // missing id passes silently.
  @Override
  public void deleteScore(final Scores score) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScores.handle(score);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each Chars by id inside one transaction. Entities with no matching row are skipped
  // without error, and a throw on any entity rolls back all of them.
  @Override
  public void updateAll(final Chars... dataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChars.handleMultiple(dataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites whole save rows; unlike updateName, this writes `init` from the object's first-run
  // field.
  @Override
  public void updateSave(final SaveGame... dataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSaveGame.handleMultiple(dataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every cg column of each matching unlockables row at once; the updateCG methods below
  // change one column at a time instead.
  @Override
  public void updateUnlocks(final unlockables... dataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfunlockables.handleMultiple(dataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all five records columns of each matching row in one transaction.
  @Override
  public void updateRecords(final RecordDB... dataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecordDB.handleMultiple(dataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites one score row, matched by id, including its converted timestamp.
  @Override
  public void updateScore(final Scores score) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScores.handle(score);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the flare column of the characters row with id tid. The arguments are bound before the
  // transaction begins, and the cached statement is released only after endTransaction, so it
  // cannot be handed out again while still in use.
  @Override
  public void updateFlare(final long tid, final int flare) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; if it is already in use, Room hands out a fresh one
    // instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlare.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, flare);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      // Returns the count of changed rows, which this method discards; an unknown tid changes
      // nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to its holder; skipping this would make later calls compile a new
      // statement every time.
      __preparedStmtOfUpdateFlare.release(_stmt);
    }
  }

  // Same pattern as updateFlare, writing the caly column of the characters row with id tid.
  @Override
  public void updateCaly(final long tid, final int caly) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCaly.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, caly);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCaly.release(_stmt);
    }
  }

  // Same pattern, writing the chu column.
  @Override
  public void updateChu(final long tid, final int chu) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChu.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, chu);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChu.release(_stmt);
    }
  }

  // Same pattern, writing the alensha column.
  @Override
  public void updateAlensha(final long tid, final int alensha) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlensha.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, alensha);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlensha.release(_stmt);
    }
  }

  // Replaces the picture string of save row tid. A null pic stores NULL, which getPic then reports
  // as null.
  @Override
  public void updatePic(final long tid, final String pic) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePic.acquire();
    int _argIndex = 1;
    if (pic == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pic);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePic.release(_stmt);
    }
  }

  // Writes both names and clears `init` in one statement. Each name may be null, and a null name
  // is stored as NULL rather than left unchanged.
  @Override
  public void updateName(final long tid, final String name, final String lname) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (lname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lname);
    }
    // The row id is the third parameter here, because this statement has two values before the
    // WHERE clause.
    _argIndex = 3;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  // Overwrites the current chapter text of save row tid; null stores NULL.
  @Override
  public void updateChapter(final long tid, final String current_chapter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChapter.acquire();
    int _argIndex = 1;
    if (current_chapter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, current_chapter);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChapter.release(_stmt);
    }
  }

  // Overwrites the rank text of save row tid; null stores NULL.
  @Override
  public void updateRank(final long tid, final String rank) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRank.acquire();
    int _argIndex = 1;
    if (rank == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rank);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRank.release(_stmt);
    }
  }

  // Replaces the math score outright. For example, a stored 40 followed by updateMath(1, 10)
  // leaves 10, not 50; any accumulation must happen in the caller.
  @Override
  public void updateMath(final long tid, final int score) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMath.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, score);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMath.release(_stmt);
    }
  }

  // Replaces logic_score in the same overwrite manner as updateMath.
  @Override
  public void updateLogic(final long tid, final int score) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogic.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, score);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLogic.release(_stmt);
    }
  }

  // Replaces focus_score in the same overwrite manner.
  @Override
  public void updateFocus(final long tid, final int score) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFocus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, score);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFocus.release(_stmt);
    }
  }

  // Replaces coder_score in the same overwrite manner.
  @Override
  public void updateCoder(final long tid, final int score) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, score);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCoder.release(_stmt);
    }
  }

  // Removes all scores in one transaction. The scores table changes, so active LiveData from
  // fetchAllScores or getScore re-queries and emits an empty list or null.
  @Override
  public void resetScores() {
    __db.assertNotSuspendingTransaction();
    // The statement has no parameters, so nothing is bound between acquire and execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetScores.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetScores.release(_stmt);
    }
  }

  // Sets cg_2 of the unlockables row with id tid; the value is stored as given, with no check on
  // its range.
  @Override
  public void updateCG2(final long tid, final int cg_2) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCG2.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cg_2);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCG2.release(_stmt);
    }
  }

  // Sets cg_3 of the unlockables row with id tid.
  @Override
  public void updateCG3(final long tid, final int cg_3) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCG3.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cg_3);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCG3.release(_stmt);
    }
  }

  // Sets cg_alensha of the unlockables row with id tid.
  @Override
  public void updateCGalensha(final long tid, final int cg_alensha) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCGalensha.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cg_alensha);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCGalensha.release(_stmt);
    }
  }

  // Sets cg_caly of the unlockables row with id tid.
  @Override
  public void updateCGcaly(final long tid, final int cg_caly) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCGcaly.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cg_caly);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCGcaly.release(_stmt);
    }
  }

  // Sets cg_chu of the unlockables row with id tid.
  @Override
  public void updateCGchu(final long tid, final int cg_chu) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCGchu.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cg_chu);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCGchu.release(_stmt);
    }
  }

  // Sets cg_flare of the unlockables row with id tid.
  @Override
  public void updateCGflare(final long tid, final int cg_flare) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCGflare.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cg_flare);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCGflare.release(_stmt);
    }
  }

  // Sets cg_secret of the unlockables row with id tid.
  @Override
  public void updateCGsecret(final long tid, final int cg_secret) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCGsecret.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cg_secret);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCGsecret.release(_stmt);
    }
  }

  // Overwrites records_flare of the records row with id tid; the new value replaces the old one
  // whether it is higher or lower.
  @Override
  public void updateFlareRecord(final long tid, final int records_flare) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlareRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, records_flare);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFlareRecord.release(_stmt);
    }
  }

  // Overwrites records_caly of the records row with id tid.
  @Override
  public void updateCalyRecord(final long tid, final int records_caly) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCalyRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, records_caly);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCalyRecord.release(_stmt);
    }
  }

  // Overwrites records_chu of the records row with id tid.
  @Override
  public void updateChuRecord(final long tid, final int records_chu) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChuRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, records_chu);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChuRecord.release(_stmt);
    }
  }

  // Unlike the other record updates, this one returns the number of rows changed: 1 when a row
  // with id tid exists and 0 otherwise.
  @Override
  public int updateAlenRecord(final long tid, final int records_alensha) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlenRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, records_alensha);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, so the transaction commits and the
      // statement is released before the caller gets the count.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlenRecord.release(_stmt);
    }
  }

  // Overwrites records_janus of the records row with id tid; the count of changed rows is
  // discarded.
  @Override
  public void updateJanusRecord(final long tid, final int records_janus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJanusRecord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, records_janus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateJanusRecord.release(_stmt);
    }
  }

  // Reads every characters row into a new list, in the order SQLite returns them; an empty table
  // gives an empty list.
  @Override
  public List<Chars> getAll() {
    final String _sql = "SELECT * FROM characters_db";
    // Acquires a pooled query object with zero arguments; it is released in finally so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false returns the cursor as is, without copying it into memory first; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks each column up by name and throws if it is absent, so a schema change fails here
      // rather than reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlare = CursorUtil.getColumnIndexOrThrow(_cursor, "flare");
      final int _cursorIndexOfCaly = CursorUtil.getColumnIndexOrThrow(_cursor, "caly");
      final int _cursorIndexOfChu = CursorUtil.getColumnIndexOrThrow(_cursor, "chu");
      final int _cursorIndexOfAlensha = CursorUtil.getColumnIndexOrThrow(_cursor, "alensha");
      // Pre-sizes the list to the row count, which avoids regrowth while copying.
      final List<Chars> _result = new ArrayList<Chars>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Chars _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFlare;
        _tmpFlare = _cursor.getInt(_cursorIndexOfFlare);
        final int _tmpCaly;
        _tmpCaly = _cursor.getInt(_cursorIndexOfCaly);
        final int _tmpChu;
        _tmpChu = _cursor.getInt(_cursorIndexOfChu);
        final int _tmpAlensha;
        _tmpAlensha = _cursor.getInt(_cursorIndexOfAlensha);
        _item = new Chars(_tmpId,_tmpFlare,_tmpCaly,_tmpChu,_tmpAlensha);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the characters row with the given id, or null when there is none; callers must handle
  // null.
  @Override
  public Chars getChars(final int id) {
    final String _sql = "SELECT * FROM characters_db WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlare = CursorUtil.getColumnIndexOrThrow(_cursor, "flare");
      final int _cursorIndexOfCaly = CursorUtil.getColumnIndexOrThrow(_cursor, "caly");
      final int _cursorIndexOfChu = CursorUtil.getColumnIndexOrThrow(_cursor, "chu");
      final int _cursorIndexOfAlensha = CursorUtil.getColumnIndexOrThrow(_cursor, "alensha");
      final Chars _result;
      // moveToFirst is false on an empty result, which selects the null branch.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFlare;
        _tmpFlare = _cursor.getInt(_cursorIndexOfFlare);
        final int _tmpCaly;
        _tmpCaly = _cursor.getInt(_cursorIndexOfCaly);
        final int _tmpChu;
        _tmpChu = _cursor.getInt(_cursorIndexOfChu);
        final int _tmpAlensha;
        _tmpAlensha = _cursor.getInt(_cursorIndexOfAlensha);
        _result = new Chars(_tmpId,_tmpFlare,_tmpCaly,_tmpChu,_tmpAlensha);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the `init` value of save row 1, or 0 when that row does not exist. A missing save row
  // and a row whose init was cleared by updateName therefore look the same to the caller.
  @Override
  public int isFirstBoot() {
    final String _sql = "SELECT init FROM savegame WHERE id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The query selects the single column init, so index 0 is read directly without a name
        // lookup.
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

  // Returns the picture string of save row 1. The result is null both when the row is missing and
  // when the column is NULL, and the caller cannot tell these apart.
  @Override
  public String getPic() {
    final String _sql = "SELECT pic FROM savegame WHERE id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the save row with id 1 wrapped in an array. With LIMIT 1 the array has length 0 when
  // the row is missing and length 1 otherwise; it is never null.
  @Override
  public SaveGame[] getsave() {
    final String _sql = "SELECT * FROM savegame WHERE id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "current_chapter");
      final int _cursorIndexOfLogicScore = CursorUtil.getColumnIndexOrThrow(_cursor, "logic_score");
      final int _cursorIndexOfMathScore = CursorUtil.getColumnIndexOrThrow(_cursor, "math_score");
      final int _cursorIndexOfFocusScore = CursorUtil.getColumnIndexOrThrow(_cursor, "focus_score");
      final int _cursorIndexOfCoderScore = CursorUtil.getColumnIndexOrThrow(_cursor, "coder_score");
      // The `init` column feeds the first-run argument, matching how the insert and update
      // adapters store it.
      final int _cursorIndexOfFirstRun = CursorUtil.getColumnIndexOrThrow(_cursor, "init");
      final int _cursorIndexOfEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "energy");
      // Array length comes from the cursor count, so each row read fills exactly one slot.
      final SaveGame[] _result = new SaveGame[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final SaveGame _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpPic;
        if (_cursor.isNull(_cursorIndexOfPic)) {
          _tmpPic = null;
        } else {
          _tmpPic = _cursor.getString(_cursorIndexOfPic);
        }
        final String _tmpRank;
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getString(_cursorIndexOfRank);
        }
        final String _tmpCurrent_chapter;
        if (_cursor.isNull(_cursorIndexOfCurrentChapter)) {
          _tmpCurrent_chapter = null;
        } else {
          _tmpCurrent_chapter = _cursor.getString(_cursorIndexOfCurrentChapter);
        }
        final int _tmpLogic_score;
        _tmpLogic_score = _cursor.getInt(_cursorIndexOfLogicScore);
        final int _tmpMath_score;
        _tmpMath_score = _cursor.getInt(_cursorIndexOfMathScore);
        final int _tmpFocus_score;
        _tmpFocus_score = _cursor.getInt(_cursorIndexOfFocusScore);
        final int _tmpCoder_score;
        _tmpCoder_score = _cursor.getInt(_cursorIndexOfCoderScore);
        final int _tmpFirstRun;
        _tmpFirstRun = _cursor.getInt(_cursorIndexOfFirstRun);
        final int _tmpEnergy;
        _tmpEnergy = _cursor.getInt(_cursorIndexOfEnergy);
        // The constructor arguments follow the column order of the save table, with the first-run
        // value passed eleventh.
        _item = new SaveGame(_tmpId,_tmpName,_tmpLastname,_tmpPic,_tmpRank,_tmpCurrent_chapter,_tmpLogic_score,_tmpMath_score,_tmpFocus_score,_tmpCoder_score,_tmpFirstRun,_tmpEnergy);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every score, newest timestamp first, as LiveData. Room re-runs the query whenever the
  // scores table is written, so inserts, updates, deletes and resetScores all cause a new list to
  // be emitted.
  @Override
  public LiveData<List<Scores>> fetchAllScores() {
    // Timestamps are stored as the text produced by TimestampConverter, so descending order is
    // text order of those strings; rows with a NULL timestamp sort last.
    final String _sql = "SELECT * FROM scores ORDER BY timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list decides which writes trigger a refresh, and false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"scores"}, false, new Callable<List<Scores>>() {
      @Override
      public List<Scores> call() throws Exception {
        // Runs on each refresh on Room's query executor, not on the caller's thread, which is why
        // no assertNotSuspendingTransaction appears in this block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<Scores> _result = new ArrayList<Scores>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Scores _item;
            // Scores is built empty and then filled through setters, unlike Chars and SaveGame,
            // which take constructor arguments.
            _item = new Scores();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpGame;
            if (_cursor.isNull(_cursorIndexOfGame)) {
              _tmpGame = null;
            } else {
              _tmpGame = _cursor.getString(_cursorIndexOfGame);
            }
            _item.setGame(_tmpGame);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            _item.setScore(_tmpScore);
            final Date _tmpTimestamp;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            // Converts the stored string back to a Date; a NULL column passes null to the
            // converter.
            _tmpTimestamp = TimestampConverter.fromTimestamp(_tmp);
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused across every refresh, so it is released only when this callable
      // is garbage collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes one score by id. The id is bound once when the LiveData is created, and any change to
  // the scores table re-runs the lookup. It emits null while no row has that id, for example after
  // deleteScore or resetScores.
  @Override
  public LiveData<Scores> getScore(final int scoreId) {
    final String _sql = "SELECT * FROM scores WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scoreId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"scores"}, false, new Callable<Scores>() {
      @Override
      public Scores call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final Scores _result;
          // No row means the LiveData value becomes null instead of a Scores with default fields.
          if(_cursor.moveToFirst()) {
            _result = new Scores();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpGame;
            if (_cursor.isNull(_cursorIndexOfGame)) {
              _tmpGame = null;
            } else {
              _tmpGame = _cursor.getString(_cursorIndexOfGame);
            }
            _result.setGame(_tmpGame);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            _result.setScore(_tmpScore);
            final Date _tmpTimestamp;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = TimestampConverter.fromTimestamp(_tmp);
            _result.setTimestamp(_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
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

  // Returns the score with the lowest id, or null when the table is empty.
  @Override
  public Scores getFirstScore() {
    final String _sql = "SELECT * FROM scores ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final Scores _result;
      if(_cursor.moveToFirst()) {
        _result = new Scores();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpGame;
        if (_cursor.isNull(_cursorIndexOfGame)) {
          _tmpGame = null;
        } else {
          _tmpGame = _cursor.getString(_cursorIndexOfGame);
        }
        _result.setGame(_tmpGame);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
        final Date _tmpTimestamp;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = TimestampConverter.fromTimestamp(_tmp);
        _result.setTimestamp(_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums one game's scores per calendar day within one year and returns at most seven day groups,
  // newest first. Each ScoreResult carries the day's total plus Year, Month and Day strings taken
  // from the timestamp.
  @Override
  public List<ScoreResult> getGameDaily(final String game, final String year) {
    // strftime pulls the year, month and day from the stored timestamp text, and the Year alias is
    // compared with the year argument as a string, so the argument must be a four-digit year. For
    // example, scores 10 and 15 on the same day give one group with sum 25. Columns taken from
    // SELECT * come from one row of that group, chosen by SQLite.
    final String _sql = "SELECT *, SUM(score) as sum,strftime('%Y',timestamp) as Year,strftime('%m',timestamp) as Month,strftime('%d',timestamp) as Day FROM scores WHERE game=? AND Year = ? GROUP BY Year,Month,Day ORDER BY timestamp DESC LIMIT 7";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null game binds NULL, and game = NULL is never true in SQL, so the result is then empty.
    if (game == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, game);
    }
    _argIndex = 2;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // sum is read as an int from the SUM aggregate of that day's scores.
      final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
      // Year, Month and Day are the zero-padded text strftime returns, kept as strings rather than
      // numbers.
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "Day");
      final List<ScoreResult> _result = new ArrayList<ScoreResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScoreResult _item;
        _item = new ScoreResult();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGame;
        if (_cursor.isNull(_cursorIndexOfGame)) {
          _tmpGame = null;
        } else {
          _tmpGame = _cursor.getString(_cursorIndexOfGame);
        }
        _item.setGame(_tmpGame);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final Date _tmpTimestamp;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = TimestampConverter.fromTimestamp(_tmp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpSum;
        _tmpSum = _cursor.getInt(_cursorIndexOfSum);
        _item.setSum(_tmpSum);
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        _item.setYear(_tmpYear);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        _item.setMonth(_tmpMonth);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest score recorded for one game. MAX without GROUP BY always yields exactly
  // one row, so the 0 fallback is not how an empty game is handled; with no matching scores that
  // row holds NULL and is read through getInt.
  @Override
  public int getHighScore(final String game) {
    final String _sql = "SELECT MAX(score) FROM scores WHERE game=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (game == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, game);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Returns the unlockables row with the given id, or null when there is none.
  @Override
  public unlockables getUnlocks(final int id) {
    final String _sql = "SELECT * FROM unlockables WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCgFlare = CursorUtil.getColumnIndexOrThrow(_cursor, "cg_flare");
      final int _cursorIndexOfCgCaly = CursorUtil.getColumnIndexOrThrow(_cursor, "cg_caly");
      final int _cursorIndexOfCgChu = CursorUtil.getColumnIndexOrThrow(_cursor, "cg_chu");
      final int _cursorIndexOfCgAlensha = CursorUtil.getColumnIndexOrThrow(_cursor, "cg_alensha");
      final int _cursorIndexOfCg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cg_1");
      final int _cursorIndexOfCg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cg_2");
      final int _cursorIndexOfCg3 = CursorUtil.getColumnIndexOrThrow(_cursor, "cg_3");
      final int _cursorIndexOfCgSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "cg_secret");
      final unlockables _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCg_flare;
        _tmpCg_flare = _cursor.getInt(_cursorIndexOfCgFlare);
        final int _tmpCg_caly;
        _tmpCg_caly = _cursor.getInt(_cursorIndexOfCgCaly);
        final int _tmpCg_chu;
        _tmpCg_chu = _cursor.getInt(_cursorIndexOfCgChu);
        final int _tmpCg_alensha;
        _tmpCg_alensha = _cursor.getInt(_cursorIndexOfCgAlensha);
        final int _tmpCg_1;
        _tmpCg_1 = _cursor.getInt(_cursorIndexOfCg1);
        final int _tmpCg_2;
        _tmpCg_2 = _cursor.getInt(_cursorIndexOfCg2);
        final int _tmpCg_3;
        _tmpCg_3 = _cursor.getInt(_cursorIndexOfCg3);
        final int _tmpCg_secret;
        _tmpCg_secret = _cursor.getInt(_cursorIndexOfCgSecret);
        // The constructor arguments are in the order id, cg_1, cg_2, cg_3, alensha, caly, chu,
        // flare, secret, which differs from the column order used by the insert and update
        // adapters; any reordering must follow the constructor.
        _result = new unlockables(_tmpId,_tmpCg_1,_tmpCg_2,_tmpCg_3,_tmpCg_alensha,_tmpCg_caly,_tmpCg_chu,_tmpCg_flare,_tmpCg_secret);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the records row with the given id, or null when there is none; the five records values
  // are passed in column order.
  @Override
  public RecordDB getRecord(final int id) {
    final String _sql = "SELECT * FROM RecordDB WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordsFlare = CursorUtil.getColumnIndexOrThrow(_cursor, "records_flare");
      final int _cursorIndexOfRecordsCaly = CursorUtil.getColumnIndexOrThrow(_cursor, "records_caly");
      final int _cursorIndexOfRecordsChu = CursorUtil.getColumnIndexOrThrow(_cursor, "records_chu");
      final int _cursorIndexOfRecordsAlensha = CursorUtil.getColumnIndexOrThrow(_cursor, "records_alensha");
      final int _cursorIndexOfRecordsJanus = CursorUtil.getColumnIndexOrThrow(_cursor, "records_janus");
      final RecordDB _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpRecords_flare;
        _tmpRecords_flare = _cursor.getInt(_cursorIndexOfRecordsFlare);
        final int _tmpRecords_caly;
        _tmpRecords_caly = _cursor.getInt(_cursorIndexOfRecordsCaly);
        final int _tmpRecords_chu;
        _tmpRecords_chu = _cursor.getInt(_cursorIndexOfRecordsChu);
        final int _tmpRecords_alensha;
        _tmpRecords_alensha = _cursor.getInt(_cursorIndexOfRecordsAlensha);
        final int _tmpRecords_janus;
        _tmpRecords_janus = _cursor.getInt(_cursorIndexOfRecordsJanus);
        _result = new RecordDB(_tmpId,_tmpRecords_flare,_tmpRecords_caly,_tmpRecords_chu,_tmpRecords_alensha,_tmpRecords_janus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the only converter used here, TimestampConverter, is called
  // through static methods and needs no instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
