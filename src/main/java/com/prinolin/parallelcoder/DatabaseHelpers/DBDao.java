/*
 * Room DAO over the app's tables: character affinities, the save game row, unlockable CGs,
 * per-character records and a log of minigame scores. The whole-entity insert and update methods
 * match rows by primary key. The single-column UPDATE queries change one field of the row whose id
 * is passed. Most reads are blocking, except the two LiveData queries, which Room runs off the
 * main thread and re-emits when the scores table changes. Save-game reads are hard-wired to id 1.
 */
package com.prinolin.parallelcoder.DatabaseHelpers;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/** Data access for the save data; DBDao_Impl implements it. Blocking calls belong off the main thread. */
@Dao
public interface DBDao {
    /**
     * Room's default insert conflict strategy aborts, so inserting a row whose primary key already
     * exists throws. The init* methods are therefore meant for first setup only.
     */
    @Insert
    void insertAll(Chars... dataEntities);

    @Insert
    void initSave(SaveGame... dataEntities);

    @Insert
    void initUnlocks(unlockables... dataEntities);

    @Insert
    void initRecords(RecordDB... dataEntities);

    @Insert
    void insertScore(Scores score);

    @Delete
    void deleteScore(Scores score);

    /**
     * Updates match rows by primary key; an entity whose key has no row is skipped without error.
     */
    @Update
    void updateAll(Chars... dataEntities);

    @Update
    void updateSave(SaveGame... dataEntities);

    @Update
    void updateUnlocks(unlockables... dataEntities);

    @Update
    void updateRecords(RecordDB... dataEntities);

    @Update
    void updateScore(Scores score);

    @Query("UPDATE characters_db SET flare = :flare WHERE id = :tid")
    void updateFlare(long tid, int flare);

    @Query("UPDATE characters_db SET caly = :caly WHERE id = :tid")
    void updateCaly(long tid, int caly);

    @Query("UPDATE characters_db SET chu = :chu WHERE id = :tid")
    void updateChu(long tid, int chu);

    @Query("UPDATE characters_db SET alensha = :alensha WHERE id = :tid")
    void updateAlensha(long tid, int alensha);

    @Query("UPDATE savegame SET pic = :pic WHERE id = :tid")
    void updatePic(long tid, String pic);

    /**
     * Besides the names, this resets init to 0, which is the column isFirstBoot reads back.
     */
    @Query("UPDATE savegame SET name = :name, lastname = :lname, init = 0 WHERE id = :tid")
    void updateName(long tid, String name, String lname);

    @Query("UPDATE savegame SET current_chapter = :current_chapter WHERE id = :tid")
    void updateChapter(long tid, String current_chapter);

    @Query("UPDATE savegame SET rank = :rank WHERE id = :tid")
    void updateRank(long tid, String rank);

    @Query("UPDATE savegame SET math_score = :score WHERE id = :tid")
    void updateMath(long tid, int score);

    @Query("UPDATE savegame SET logic_score = :score WHERE id = :tid")
    void updateLogic(long tid, int score);

    @Query("UPDATE savegame SET focus_score = :score WHERE id = :tid")
    void updateFocus(long tid, int score);

    @Query("UPDATE savegame SET coder_score = :score WHERE id = :tid")
    void updateCoder(long tid, int score);

    /**
     * Deletes every score row in one statement, with no filter.
     */
    @Query("DELETE FROM scores")
    void resetScores();

    @Query("UPDATE unlockables SET cg_2 = :cg_2 WHERE id = :tid")
    void updateCG2(long tid, int cg_2);

    @Query("UPDATE unlockables SET cg_3 = :cg_3 WHERE id = :tid")
    void updateCG3(long tid, int cg_3);

    @Query("UPDATE unlockables SET cg_alensha = :cg_alensha WHERE id = :tid")
    void updateCGalensha(long tid, int cg_alensha);

    @Query("UPDATE unlockables SET cg_caly = :cg_caly WHERE id = :tid")
    void updateCGcaly(long tid, int cg_caly);

    @Query("UPDATE unlockables SET cg_chu = :cg_chu WHERE id = :tid")
    void updateCGchu(long tid, int cg_chu);

    @Query("UPDATE unlockables SET cg_flare = :cg_flare WHERE id = :tid")
    void updateCGflare(long tid, int cg_flare);

    @Query("UPDATE unlockables SET cg_secret = :cg_secret WHERE id = :tid")
    void updateCGsecret(long tid, int cg_secret);

    @Query("UPDATE recorddb SET records_flare = :records_flare WHERE id = :tid")
    void updateFlareRecord(long tid, int records_flare);

    @Query("UPDATE recorddb SET records_caly = :records_caly WHERE id = :tid")
    void updateCalyRecord(long tid, int records_caly);

    @Query("UPDATE recorddb SET records_chu = :records_chu WHERE id = :tid")
    void updateChuRecord(long tid, int records_chu);

    /**
     * Unlike its siblings this returns an int, which Room fills with the number of rows changed, 0
     * when no row has that id.
     */
    @Query("UPDATE recorddb SET records_alensha = :records_alensha WHERE id = :tid")
    int updateAlenRecord(long tid, int records_alensha);

    @Query("UPDATE recorddb SET records_janus = :records_janus WHERE id = :tid")
    void updateJanusRecord(long tid, int records_janus);

    @Query("SELECT * FROM characters_db")
    List<Chars> getAll();

    @Query("SELECT * FROM characters_db WHERE id = :id LIMIT 1")
    Chars getChars(int id);

    @Query("SELECT init FROM savegame WHERE id = 1 LIMIT 1")
    int isFirstBoot();

    @Query("SELECT pic FROM savegame WHERE id = 1 LIMIT 1")
    String getPic();

    /**
     * Returns an array even though LIMIT 1 and the fixed id allow at most one row; an empty array
     * means no save exists yet.
     */
    @Query("SELECT * FROM savegame WHERE id = 1 LIMIT 1")
    SaveGame[] getsave();

    /**
     * Newest first by timestamp; LiveData observers are notified whenever the scores table
     * changes.
     */
    @Query("SELECT * FROM scores ORDER BY timestamp desc")
    LiveData<List<Scores>> fetchAllScores();

    @Query("SELECT * FROM scores WHERE id = :scoreId")
    LiveData<Scores> getScore(int scoreId);

    @Query("SELECT * FROM scores ORDER BY id ASC LIMIT 1")
    Scores getFirstScore();

    /**
     * Sums one game's scores per calendar day within the given year, passed as a four-digit string
     * compared with strftime('%Y'). Days come newest first, capped at the latest seven.
     */
    @Query("SELECT *, SUM(score) as sum,strftime('%Y',timestamp) as Year,strftime('%m',timestamp) as Month,strftime('%d',timestamp) as Day FROM scores WHERE game=:game AND Year = :year GROUP BY Year,Month,Day ORDER BY timestamp DESC LIMIT 7")
    List<ScoreResult> getGameDaily(String game, String year);

    @Query("SELECT MAX(score) FROM scores WHERE game=:game")
    int getHighScore(String game);

    @Query("SELECT * FROM unlockables WHERE id = :id LIMIT 1")
    unlockables getUnlocks(int id);

    @Query("SELECT * FROM RecordDB WHERE id = :id LIMIT 1")
    RecordDB getRecord(int id);
}
