/*
 * Checks the Room DAO directly under Robolectric, with no screen involved. setUp takes the
 * process-wide MyDatabase, clears it on the database thread, and every read and write afterwards
 * goes through onDb. onDb wraps the work in a FutureTask, hands it to a MyExecutors thread and
 * waits up to ten seconds. The tests cover the save row and its rename, per-day score sums, high
 * scores, and the locked state of newly initialised rows.
 */
package com.prinolin.parallelcoder.DatabaseHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Application app;
    private DBDao dao;

    @Before
    public void setUp() throws Exception {
        // The database is a process-wide singleton, so each test empties it first.
        app = RuntimeEnvironment.getApplication();
        MyDatabase db = MyDatabase.getInstance(app);
        dao = db.dbDao();
        // The clear is waited for, so every test body starts from empty tables.
        onDb(() -> {
            db.clearAllTables();
            return null;
        });
    }

    /** Room refuses the main thread; this runs task on MyExecutors' serial thread, behind DBRepo's writes. */
    private static <T> T onDb(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<>(task);
        new MyExecutors().execute(future);
        // The ten-second bound turns a stuck task into a TimeoutException instead of a hung test.
        // An exception thrown inside the task comes out as an ExecutionException.
        return future.get(10, TimeUnit.SECONDS);
    }

    private static String format(String pattern, Date date) {
        // Locale.US keeps the digits ASCII, so the strings compare with the year, month and day
        // text the DAO returns.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    @Test
    public void saveRowIsWrittenReadAndRenamed() throws Exception {
        // An empty table gives an empty array, not null.
        assertEquals(0, onDb(dao::getsave).length);
        onDb(() -> {
            dao.initSave(new SaveGame(1, null, null, "defimage", "novice", "1", 5, 6, 7, 8, 1, 3));
            return null;
        });
        // isFirstBoot reads 1 after initSave and 0 once updateName has run, as checked below.
        assertEquals(1, (int) onDb(dao::isFirstBoot));

        onDb(() -> {
            dao.updateName(1, "Ada", "Lovelace");
            return null;
        });
        // The rename changes only the two name fields; the picture, chapter, coder score (8) and
        // energy (3) keep their initial values.
        SaveGame save = onDb(dao::getsave)[0];
        assertEquals("Ada", save.getName());
        assertEquals("Lovelace", save.getLastname());
        assertEquals("defimage", save.getPic());
        assertEquals("1", save.getCurrent_chapter());
        assertEquals(8, save.getCoder_score());
        assertEquals(3, save.getEnergy());
        assertEquals(0, (int) onDb(dao::isFirstBoot));
    }

    @Test
    public void gameDailySumsOneGamePerDayOfTheYear() throws Exception {
        // DBRepo stamps the score with the current time, which this test then reads back as the
        // reference day.
        new DBRepo(app).insertScore("math", 30);
        // onDb queues behind the DBRepo write, so the row is there.
        Date stamp = onDb(dao::getFirstScore).getTimestamp();
        Calendar cal = Calendar.getInstance();
        cal.setTime(stamp);
        // Moves one day back, or one day forward when the stamp falls on 1 January, so otherDay
        // always stays in the same year as stamp.
        cal.add(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_YEAR) == 1 ? 1 : -1);
        Date otherDay = cal.getTime();
        cal.setTime(stamp);
        // A row from the year before, which the yearly query must leave out.
        cal.add(Calendar.YEAR, -1);
        Date lastYear = cal.getTime();
        onDb(() -> {
            dao.insertScore(new Scores("math", 12, stamp));
            dao.insertScore(new Scores("math", 7, otherDay));
            dao.insertScore(new Scores("logic", 100, stamp));
            dao.insertScore(new Scores("math", 500, lastYear));
            return null;
        });

        String year = format("yyyy", stamp);
        // Expected sums: 30 + 12 = 42 on the stamp's day and 7 on the other day. The logic row and
        // last year's 500 are excluded.
        List<ScoreResult> days = onDb(() -> dao.getGameDaily("math", year));
        Map<String, Integer> sums = new HashMap<>();
        for (ScoreResult day : days) {
            assertEquals("math", day.getGame());
            assertEquals(year, day.getYear());
            // Keys are month-day strings, so the comparison does not depend on the order of the
            // rows.
            sums.put(day.getMonth() + "-" + day.getDay(), day.getSum());
        }
        Map<String, Integer> expected = new HashMap<>();
        expected.put(format("MM-dd", stamp), 42);
        expected.put(format("MM-dd", otherDay), 7);
        assertEquals(expected, sums);
    }

    @Test
    public void highScoreIsTheBestOfThatGameOnly() throws Exception {
        Date now = new Date();
        onDb(() -> {
            dao.insertScore(new Scores("logic", 40, now));
            dao.insertScore(new Scores("logic", 95, now));
            dao.insertScore(new Scores("math", 300, now));
            return null;
        });
        assertEquals(95, (int) onDb(() -> dao.getHighScore("logic")));
        // A game with no rows gives a high score of 0.
        assertEquals(0, (int) onDb(() -> dao.getHighScore("code")));
    }

    @Test
    public void initRowsStartLockedExceptTheFirstPicture() throws Exception {
        // Before any insert, the chars row does not exist.
        assertNull(onDb(() -> dao.getChars(1)));
        onDb(() -> {
            dao.insertAll(Chars.populateData());
            dao.initUnlocks(unlockables.initUnlocks());
            dao.initRecords(RecordDB.initRecords());
            return null;
        });

        Chars chars = onDb(() -> dao.getChars(1));
        // The tests check sums of the flags; among all of them only cg_1 starts at 1.
        assertEquals(0, chars.getFlare() + chars.getCaly() + chars.getChu() + chars.getAlensha());

        unlockables unlocks = onDb(() -> dao.getUnlocks(1));
        assertEquals(1, unlocks.getCg_1());
        assertEquals(0, unlocks.getCg_2() + unlocks.getCg_3() + unlocks.getCg_flare() + unlocks.getCg_caly()
                + unlocks.getCg_chu() + unlocks.getCg_alensha() + unlocks.getCg_secret());

        RecordDB records = onDb(() -> dao.getRecord(1));
        assertEquals(0, records.getRecordsFlare() + records.getRecordsCaly() + records.getRecordsChu()
                + records.getRecordsAlensha() + records.getRecordsJanus());
    }
}
