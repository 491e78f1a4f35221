/*
 * Plays story chapters under Robolectric. Before starting the story it seeds a save, the default
 * character and unlock rows, and the flag that marks a start from the main menu. Taps on the
 * dialog text step through the rows, and the main looper clock is advanced in 10 ms steps with
 * frames paused, so the title timing and the typewriter posts run in order. Checks read the shown
 * line and speaker, the saved chapter in both the database and the prefs, character points,
 * unlocks, dialogs found by tag and the next started activity. The scenarios cover a whole
 * chapter, a handover to a minigame, answer dialogs, a replay, the final pick and the endings.
 */
package com.prinolin.parallelcoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prinolin.parallelcoder.DatabaseHelpers.Chars;
import com.prinolin.parallelcoder.DatabaseHelpers.unlockables;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

public class StoryTest extends Screens {

    /**
     * Tracks an hour long: a looping shadow player doubles its queued events on every loop, which long idles would
     * not survive. Frames paused: else Robolectric runs the 4 s title animation at once, and the clock with it.
     */
    @Before
    public void realTime() {
        ShadowChoreographer.setPaused(true);
    }

    /** The save at a chapter, the character and unlock rows MainInterface seeds, and "frommain" as it sets it. */
    private ActivityController<StoryMode> play(String chapter, boolean fromMain) throws Exception {
        // Scores are all zero, so only the story's own writes change the rows.
        save(chapter, 0, 0, 0, 0);
        onDb(() -> {
            dao.insertAll(Chars.populateData());
            dao.initUnlocks(unlockables.initUnlocks());
            return null;
        });
        prefs.edit().putBoolean("frommain", fromMain).commit();
        // The activity is built here instead of through start() so that callers keep the
        // controller and can pause and resume the screen.
        ActivityController<StoryMode> controller = Robolectric.buildActivity(StoryMode.class,
                new Intent(RuntimeEnvironment.getApplication(), StoryMode.class)).setup();
        settle();
        return controller;
    }

    /** Lets the clock run in small steps, so that the typewriter's chain of delayed posts keeps pace. */
    private static void idle(int seconds) {
        // Each step is 10 ms, so idle(4) runs 400 steps, or 4 s of looper time.
        for (int i = 0; i < seconds * 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static void tap(StoryMode story) throws InterruptedException {
        story.findViewById(R.id.txt_dialog).performClick();
        settle();
        // The 2 s wait after each tap lets the new row finish typing before it is read.
        idle(2);
    }

    private static String shown(StoryMode story) {
        return ((TextView) story.findViewById(R.id.txt_dialog)).getText().toString();
    }

    private static void click(Fragment dialog, int id) throws InterruptedException {
        dialog.getView().findViewById(id).performClick();
        settle();
    }

    private String savedChapter() throws Exception {
        return onDb(dao::getsave)[0].getCurrent_chapter();
    }

    @Test
    public void playsTheChapterInOrderWithTheNameThenMovesTheSaveOn() throws Exception {
        StoryMode story = play("6", true).get();
        idle(1);
        // After 1 s the title row is on screen with the player's first name filled in.
        assertEquals("Chapter 6 begins. Ada looks around.", shown(story));

        tap(story); // the title is still on screen (under 4 s): the row waits
        assertEquals("Chapter 6 begins. Ada looks around.", shown(story));

        // With 1 s, then 2 s from the tap, then these 2 s, 5 s have passed, which is beyond the 4
        // s title.
        idle(2);
        tap(story);
        assertEquals("Flare", ((TextView) story.findViewById(R.id.txt_speaker)).getText().toString());
        assertEquals("Ada Lovelace, keep going.", shown(story));
        tap(story);
        assertEquals("Chapter 6 ends.", shown(story));

        // The last tap saves chapter 7 in both places, gives Chu 1 point and Caly 2, and finishes
        // the screen.
        tap(story);
        assertEquals("7", savedChapter());
        assertEquals("7", prefs.getString("chapter", ""));
        Chars chars = onDb(() -> dao.getChars(1));
        assertEquals(1, chars.getChu());
        assertEquals(2, chars.getCaly());
        assertTrue(story.isFinishing());
    }

    @Test
    public void chapterOneHandsOverToTheLogicGameAndAdvancesOnReturn() throws Exception {
        ActivityController<StoryMode> controller = play("1", true);
        StoryMode story = controller.get();
        idle(4);
        tap(story);
        tap(story);
        // The chapter's second tap hands over to Mastermind, and the save still reads chapter 1
        // while the game is running.
        assertEquals(Mastermind.class.getName(), next(story).getComponent().getClassName());
        assertEquals("1", savedChapter());

        // Pausing and resuming stands in for the return from the game, which moves the save to
        // chapter 2.
        controller.pause().resume();
        settle();
        assertEquals("2", savedChapter());
        assertEquals("2", prefs.getString("chapter", ""));
    }

    @Test
    public void aRightAnswerAddsTheQuestionsPointsToItsCharacter() throws Exception {
        StoryMode story = play("3", true).get();
        idle(4);
        tap(story);
        tap(story);
        // The first option is the right one, so Flare goes from 0 to 1 point and the story moves
        // to its closing row.
        click(dialog(story, "optionalDialog"), R.id.btn_option1);
        idle(2);
        assertEquals(1, onDb(() -> dao.getChars(1)).getFlare());
        assertEquals("Chapter 3 ends.", shown(story));
    }

    @Test
    public void aWrongAnswerAddsNothing() throws Exception {
        ActivityController<StoryMode> controller = play("3", true);
        StoryMode story = controller.get();
        idle(4);
        tap(story);
        tap(story);
        controller.pause().resume(); // the dialog's click sound is made anew
        // After the resume, exactly one click sound is still held, so the old player was released.
        assertEquals(1, unreleased(R.raw.menubutton));
        click(dialog(story, "optionalDialog"), R.id.btn_option2);
        assertEquals(0, onDb(() -> dao.getChars(1)).getFlare());
    }

    @Test
    public void aNameWithADollarSignIsShownAsTyped() throws Exception {
        // The name is given a dollar sign in the database and in the prefs, and the opening line
        // must show it exactly as typed.
        save("6", 0, 0, 0, 0);
        onDb(() -> {
            dao.updateName(1, "Ada$", "Lovelace");
            return null;
        });
        prefs.edit().putString("firstname", "Ada$").commit();
        StoryMode story = start(StoryMode.class);
        idle(1);
        assertEquals("Chapter 6 begins. Ada$ looks around.", shown(story));
    }

    @Test
    public void aReplayOutsideTheMainFlowSkipsTheQuestionAndKeepsTheSave() throws Exception {
        // With frommain false, the question dialog is skipped, the screen finishes and the saved
        // chapter stays at 3.
        StoryMode story = play("3", false).get();
        idle(4);
        tap(story);
        tap(story);
        assertNull(dialog(story, "optionalDialog"));
        tap(story);
        tap(story);
        assertTrue(story.isFinishing());
        assertEquals("3", savedChapter());
    }

    /** Plays chapter 15 to its end, picking one character in the final question. */
    private static void finishChapter15(StoryMode story, int pick) throws InterruptedException {
        idle(4);
        tap(story);
        tap(story);
        // The pick is the id of one character's button in the final dialog.
        click(dialog(story, "finalDialog"), pick);
        tap(story);
        tap(story);
    }

    @Test
    public void theFinalPickDecidesTheEnding() throws Exception {
        StoryMode story = play("15", true).get();
        onDb(() -> {
            // Flare holds 5 points, yet picking Caly leads to chapter 17, so the pick decides and
            // the points do not.
            dao.updateFlare(1, 5);
            return null;
        });
        finishChapter15(story, R.id.btn_caly);
        assertEquals("17", savedChapter());
        assertEquals("17", prefs.getString("chapter", ""));
    }

    @Test
    public void withEveryCharacterEndingSeenTheFinalLeadsToTheSecretEnding() throws Exception {
        StoryMode story = play("15", true).get();
        onDb(() -> {
            // With each character's ending value at 2, the final goes to chapter 20 whichever
            // character is picked.
            dao.updateCGalensha(1, 2);
            dao.updateCGcaly(1, 2);
            dao.updateCGchu(1, 2);
            dao.updateCGflare(1, 2);
            return null;
        });
        finishChapter15(story, R.id.btn_flare);
        assertEquals("20", savedChapter());
    }

    @Test
    public void anEndingOpensTheEndScreenThenTheMenuOffersItAgain() throws Exception {
        StoryMode story = play("16", true).get();
        idle(4);
        tap(story);
        tap(story);
        // Chapter 16 opens the end screen, sets the ending flag and sets cg_alensha to 1.
        Intent ending = next(story);
        assertEquals(Ending.class.getName(), ending.getComponent().getClassName());
        assertTrue(prefs.getBoolean("ending", false));
        assertEquals(1, onDb(() -> dao.getUnlocks(1)).getCg_alensha());

        Ending end = start(Ending.class, ending);
        end.findViewById(R.id.img_ending).performClick();
        Intent menu = next(end);
        assertEquals(MainInterface.class.getName(), menu.getComponent().getClassName());
        // A bitwise test checks that CLEAR_TOP is among the intent's flags, whatever else is set.
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        MainInterface main = start(MainInterface.class, menu);
        // Once an ending has been seen, the main interface shows the unlock dialog, and its ending
        // button reopens the end screen.
        click(dialog(main, "UnlockDialog"), R.id.btn_ending);
        assertEquals(Ending.class.getName(), next(main).getComponent().getClassName());
    }
}
