/*
 * Drives the launcher menu, the main interface and the rank exam under Robolectric, against the
 * Room database and default prefs that the base class empties before each test. Each test seeds a
 * save, starts a screen and clicks its views. It then checks the result in the save row, the
 * prefs, the latest toast, a dialog found by its tag, or the activity the screen asked to start.
 * Every click is followed by a settle, so that database threads and their posts to the main looper
 * finish before anything is read back. The exam helpers open the coding exam for a rank, dismiss
 * its intro dialog and type an answer.
 */
package com.prinolin.parallelcoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prinolin.parallelcoder.DatabaseHelpers.Chars;
import com.prinolin.parallelcoder.DatabaseHelpers.SaveGame;
import com.prinolin.parallelcoder.DatabaseHelpers.Scores;
import com.prinolin.parallelcoder.DatabaseHelpers.unlockables;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;

/** The launcher's rename and reset, the main menu's story button and rank gate, and the rank exam. */
public class MainFlowTest extends Screens {

    /**
     * The id must belong to a TextView (or a subclass such as EditText), or the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicking and then settling keeps this order, so the dialog's database writes and toasts are
     * done before the caller asserts.
     */
    private static void click(Fragment dialog, int id) throws InterruptedException {
        dialog.getView().findViewById(id).performClick();
        settle();
    }

    private static void click(android.app.Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Returns null when nothing was started, so a test can assert that a click led nowhere.
     */
    private static String started(android.app.Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The exam with its GameDialog closed, so the round (question and timer) runs. */
    private CodingChallenge startExam() throws Exception {
        // The next_rank extra names the rank the exam is for, the same value the rank gate passes
        // in its own intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodingChallenge.class)
                .putExtra("next_rank", "APPRENTICE");
        CodingChallenge exam = start(CodingChallenge.class, intent);
        // The intro dialog is looked up by its tag, and its title proves it is the exam's and not
        // another one.
        Fragment gameDialog = dialog(exam, "GameDialog");
        assertEquals("Coding Game", text(gameDialog.getView(), R.id.lbl_title));
        click(gameDialog, R.id.btn_ok);
        // A non-empty question shows that closing the intro started the round.
        assertFalse(text(exam.getWindow().getDecorView(), R.id.txt_question).isEmpty());
        return exam;
    }

    private static void answer(CodingChallenge exam, String reply) throws InterruptedException {
        ((EditText) exam.findViewById(R.id.tbx_input)).setText(reply);
        // The input is set before the check button is clicked, because the check reads the field
        // when it is clicked.
        click(exam, R.id.btn_check);
    }

    @Test
    public void renameFromTheLauncherStoresTheNewName() throws Exception {
        // Chapter 4 with all scores at zero, so that only the name changes.
        save("4", 0, 0, 0, 0);
        mainMenu menu = start(mainMenu.class);
        click(menu, R.id.btn_rename);

        NameDialog nameDialog = (NameDialog) dialog(menu, "NameDialog");
        // In this flow the confirm button must read Change.
        assertEquals("Change", text(nameDialog.getView(), R.id.btn_changename));
        ((EditText) nameDialog.getView().findViewById(R.id.txt_firstname)).setText("Grace");
        ((EditText) nameDialog.getView().findViewById(R.id.txt_lastname)).setText("Hopper");
        click(nameDialog, R.id.btn_changename);

        // The save seeded by save() is the single row, so index 0 is that row.
        SaveGame save = onDb(dao::getsave)[0];
        assertEquals("Grace", save.getName());
        assertEquals("Hopper", save.getLastname());
        // The chapter is still 4: a rename leaves progress alone.
        assertEquals("4", save.getCurrent_chapter());
        // The new name is written to the prefs as well as to the database.
        assertEquals("Grace", prefs.getString("firstname", null));
        assertEquals("Hopper", prefs.getString("lastname", null));
        assertEquals("Name changed to Grace Hopper", ShadowToast.getTextOfLatestToast());
        // A rename is not a new save: no opening is offered.
        assertNull(dialog(menu, "OpeningDialog"));
    }

    @Test
    public void resetFromTheLauncherStartsTheStoryOverButKeepsNameAndAlbum() throws Exception {
        // Every skill score is nonzero, so a reset that zeroes them can be seen.
        save("7", 5000, 6000, 7000, 8000);
        // Seeds a rank, a score row, character points and an unlock row whose cg_2 is 2, so the
        // test can tell what the reset clears from what it keeps.
        onDb(() -> {
            dao.updateRank(1, "JUNIOR");
            dao.insertScore(new Scores("logic", 120, new Date()));
            dao.insertAll(new Chars(1, 4, 3, 2, 1));
            dao.initUnlocks(new unlockables(1, 1, 2, 0, 0, 0, 0, 0, 0));
            return null;
        });
        // Both flags start true, so a reset that clears them can be seen.
        prefs.edit().putBoolean("ready", true).putBoolean("ending", true).commit();
        mainMenu menu = start(mainMenu.class);

        // Cancel leaves the save as it was.
        click(menu, R.id.btn_reset);
        // The No button closes the reset dialog without writing anything.
        click(dialog(menu, "OpeningDialog"), R.id.btn_no);
        assertEquals("7", onDb(dao::getsave)[0].getCurrent_chapter());

        click(menu, R.id.btn_reset);
        Fragment resetDialog = dialog(menu, "OpeningDialog");
        // The reset reuses the dialog tagged OpeningDialog, and it must show its instruction
        // label.
        assertNotNull(resetDialog.getView().findViewById(R.id.lbl_instruction));
        click(resetDialog, R.id.btn_ok);

        SaveGame save = onDb(dao::getsave)[0];
        assertEquals("1", save.getCurrent_chapter());
        assertEquals("NOVICE", save.getRank());
        // All four scores are summed because each of them is 0 or more, so a sum of 0 means every
        // score was zeroed.
        assertEquals(0, save.getLogic_score() + save.getMath_score() + save.getFocus_score() + save.getCoder_score());
        assertNull(onDb(dao::getFirstScore));
        Chars chars = onDb(() -> dao.getChars(1));
        assertEquals(0, chars.getFlare() + chars.getCaly() + chars.getChu() + chars.getAlensha());
        // The default passed here is true, so a false result means the flag was stored as false,
        // not merely removed.
        assertFalse(prefs.getBoolean("ready", true));
        assertFalse(prefs.getBoolean("ending", true));
        // The name and the unlock row with cg_2 at 2 survive the reset.
        assertEquals("Ada", save.getName());
        assertEquals("Lovelace", save.getLastname());
        assertEquals(2, onDb(() -> dao.getUnlocks(1)).getCg_2());
    }

    @Test
    public void mainMenuShowsNameAndRankAndOpensTheStoryOnceTheScoresAllow() throws Exception {
        // Chapter 3 needs 800 logic, math and focus; the coding score takes no part.
        save("3", 800, 800, 800, 0);
        MainInterface main = start(MainInterface.class);
        assertEquals("Ada Lovelace", text(main.getWindow().getDecorView(), R.id.txt_name));
        // The stored rank is NOVICE, yet the label reads APPRENTICE CODER at chapter 3.
        assertEquals("APPRENTICE CODER", text(main.getWindow().getDecorView(), R.id.txt_rank));

        click(main, R.id.btn_story);
        assertEquals(StoryMode.class.getName(), started(main));
    }

    @Test
    public void storyButtonShowsThePointsStillMissingUntilTheScoresAllow() throws Exception {
        // Against the 800 that chapter 3 needs, logic is short, math is exactly met and focus is
        // over.
        save("3", 500, 800, 900, 0);
        MainInterface main = start(MainInterface.class);

        click(main, R.id.btn_story);
        Fragment menuDialog = dialog(main, "MenuDialog");
        // 800 - 500 left for logic; math is met; focus is over, shown as 0.
        assertEquals("300", text(menuDialog.getView(), R.id.txt_scoreLogic));
        assertEquals("0", text(menuDialog.getView(), R.id.txt_scoreMath));
        assertEquals("0", text(menuDialog.getView(), R.id.txt_scoreFocus));
        // OK only closes the dialog: the dialog is gone and no activity is started.
        click(menuDialog, R.id.btn_ok);
        assertNull(dialog(main, "MenuDialog"));
        assertNull(started(main));

        // Closing the dialog frees the button again.
        click(main, R.id.btn_story);
        // A second tap reopens the dialog, so the button is not left blocked.
        assertNotNull(dialog(main, "MenuDialog"));
    }

    @Test
    public void rankGateWithScoresMetOffersTheExamForTheNextRank() throws Exception {
        // At chapter 2, 300 points in each skill count as met.
        save("2", 300, 300, 300, 0);
        MainInterface main = start(MainInterface.class);
        // With the save at chapter 2 the label reads NOVICE CODER.
        assertEquals("NOVICE CODER", text(main.getWindow().getDecorView(), R.id.txt_rank));

        click(main, R.id.btn_story);
        // Here OK on the dialog starts the exam instead of only closing it.
        click(dialog(main, "MenuDialog"), R.id.btn_ok);
        Intent exam = next(main);
        assertEquals(CodingChallenge.class.getName(), exam.getComponent().getClassName());
        assertEquals("APPRENTICE", exam.getStringExtra("next_rank"));
    }

    @Test
    public void rankGateOpensTheStoryOnceTheExamIsPassed() throws Exception {
        save("2", 300, 300, 300, 0);
        // The ready flag, which a passed exam sets, lets the story open at once.
        prefs.edit().putBoolean("ready", true).commit();
        MainInterface main = start(MainInterface.class);

        click(main, R.id.btn_story);
        assertEquals(StoryMode.class.getName(), started(main));
    }

    @Test
    public void examRightAnswerPassesAndShowsTheNextRank() throws Exception {
        CodingChallenge exam = startExam();
        // Reflection reads the private field ans, which holds the expected answer; renaming that
        // field breaks this test.
        Field expected = CodingChallenge.class.getDeclaredField("ans");
        expected.setAccessible(true);
        answer(exam, (String) expected.get(exam));
        // The status line must not hold the word WRONG.
        assertFalse(text(exam.getWindow().getDecorView(), R.id.txt_status).contains("WRONG"));

        // Passing sets ready, the flag the rank gate checks before it opens the story.
        assertTrue(prefs.getBoolean("ready", false));
        assertEquals("Congratulations! You advanced to rank", text(exam.getWindow().getDecorView(), R.id.lbl_newhighscore));
        assertEquals("APPRENTICE CODER", text(exam.getWindow().getDecorView(), R.id.txt_rank));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.con_continue).getVisibility());

        click(exam, R.id.btn_continue);
        assertEquals(StoryMode.class.getName(), started(exam));
    }

    @Test
    public void examWrongAnswerSaysSoAndRunningOutOfTimeFails() throws Exception {
        // The flag is preset to true, so the failure's clearing of it can be seen at the end.
        prefs.edit().putBoolean("ready", true).commit();
        CodingChallenge exam = startExam();
        answer(exam, "no such answer");
        // The message is the typed reply followed by "is WRONG, Please try again".
        assertEquals("no such answer is WRONG, Please try again", text(exam.getWindow().getDecorView(), R.id.txt_status));
        assertTrue(playing(R.raw.negative));
        // A wrong answer does not end the round: neither the continue panel nor the retry button
        // appears.
        assertEquals(View.GONE, exam.findViewById(R.id.con_continue).getVisibility());
        assertFalse(exam.findViewById(R.id.btn_again).isShown());

        // The time limit is at most 179 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        // Settle runs whatever the timeout posted.
        settle();
        // Read with a default of true, a false result shows the flag was written false.
        assertFalse(prefs.getBoolean("ready", true));
        assertEquals("Sorry, You failed to advance rank.", text(exam.getWindow().getDecorView(), R.id.lbl_newhighscore));
        assertTrue(exam.findViewById(R.id.btn_again).isShown());
        assertEquals(View.GONE, exam.findViewById(R.id.con_continue).getVisibility());
    }
}
