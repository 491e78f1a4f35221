/*
 * Exercises the four collection screens against a seeded database. Each test writes unlock,
 * record, save or score rows through the DAO on the database thread, starts the screen, and reads
 * back three things: which views are visible, which drawable resource an image came from, or what
 * a label says. The helpers below click and then settle, test visibility, and turn an ImageView
 * into its drawable's resource id, so assertions compare R constants directly. The Diary test also
 * follows a chapter replay into StoryMode to check that the save row's chapter is left as it was.
 */
package com.prinolin.parallelcoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinolin.parallelcoder.DatabaseHelpers.RecordDB;
import com.prinolin.parallelcoder.DatabaseHelpers.Scores;
import com.prinolin.parallelcoder.DatabaseHelpers.unlockables;

import org.junit.Test;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/** Album, Diary, Records and Progress: the screens that show what the player has reached. */
public class CollectionTest extends Screens {

    /**
     * Settling after the click lets whatever the click posted or started run before the next
     * assertion reads the screen.
     */
    private static void tap(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        settle();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int picture(Activity screen, int id) {
        ImageView view = screen.findViewById(id);
        // A locked slot has no drawable and gives 0, so it compares against 0 instead of failing
        // on null. Otherwise Robolectric's shadow reports the resource id the drawable was
        // inflated from.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Writes the single unlockables row with id 1. The parameter order differs from the
     * constructor's: cg1 goes into the second slot and alensha, caly, chu and flare into the fifth
     * to eighth, with every other column 0.
     */
    private void unlocks(int cg1, int alensha, int caly, int chu, int flare) throws Exception {
        onDb(() -> {
            dao.initUnlocks(new unlockables(1, cg1, 0, 0, alensha, caly, chu, flare, 0));
            return null;
        });
    }

    private static Date day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() wipes the current time that getInstance filled in, so only the date set here
        // remains. The month argument is 1-based while Calendar's is 0-based, so day(y, 1, 2) is 2
        // January of y at 12:00.
        c.clear();
        c.set(year, month - 1, day, 12, 0, 0);
        return c.getTime();
    }

    @Test
    public void albumShowsUnlockedPicturesAndZoomsThem() throws Exception {
        // Only the first and the alensha pictures are unlocked, so slot 2 must stay empty.
        unlocks(1, 2, 0, 0, 0);
        Album album = start(Album.class);
        assertEquals(R.drawable.cgonec, picture(album, R.id.img_cg1));
        assertEquals(R.drawable.cg_alenc, picture(album, R.id.img_cg4));
        assertEquals(0, picture(album, R.id.img_cg2));

        // Tapping an empty, locked slot must not open the full-screen view.
        tap(album, R.id.img_cg2);
        assertFalse(shown(album, R.id.fullScreenView));

        tap(album, R.id.img_cg4);
        assertTrue(shown(album, R.id.fullScreenView));
        // The zoomed view shows a different drawable (cg_alen) from the thumbnail (cg_alenc).
        assertEquals(R.drawable.cg_alen, picture(album, R.id.fullScreenView));

        tap(album, R.id.fullScreenView);
        assertFalse(shown(album, R.id.fullScreenView));
        assertFalse(shown(album, R.id.fullScreenViewBG));
    }

    @Test
    public void diaryOffersReachedChaptersAndSeenEndingsAndReplaysWithoutTouchingTheSave() throws Exception {
        save("5", 0, 0, 0, 0);
        // The Diary is expected to reset "frommain" to false, which is checked after the screen
        // starts.
        prefs.edit().putBoolean("ending", true).putBoolean("frommain", true).commit();
        unlocks(1, 1, 0, 0, 2);
        Diary diary = start(Diary.class);
        int[] chapters = {R.id.btn_chapter1, R.id.btn_chapter2, R.id.btn_chapter3, R.id.btn_chapter4,
                R.id.btn_chapter5, R.id.btn_chapter6, R.id.btn_chapter15};
        // The save is at chapter 5, so chapters 1 to 4 are offered and 5, 6 and 15 are hidden.
        boolean[] offered = {true, true, true, true, false, false, false};
        // The message carries the index, so a failure names the button that was wrong.
        for (int i = 0; i < chapters.length; i++) assertEquals("chapter button " + i, offered[i], shown(diary, chapters[i]));
        // With the ending flag set, this unlock mix (cg1 and alensha 1, flare 2) shows endings 1
        // and 4 and hides 2, 3 and 5.
        assertTrue(shown(diary, R.id.btn_ending1));
        assertFalse(shown(diary, R.id.btn_ending2));
        assertFalse(shown(diary, R.id.btn_ending3));
        assertTrue(shown(diary, R.id.btn_ending4));
        assertFalse(shown(diary, R.id.btn_ending5));
        assertFalse(prefs.getBoolean("frommain", true));

        // Picking chapter 3 stores "3" in the "chapter" preference and launches StoryMode, while
        // the save row keeps "5".
        tap(diary, R.id.btn_chapter3);
        Intent replay = next(diary);
        assertEquals(StoryMode.class.getName(), replay.getComponent().getClassName());
        assertEquals("3", prefs.getString("chapter", ""));

        StoryMode story = start(StoryMode.class, replay);
        // Five seconds of looper time let the story's opening delays run before any taps are made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Taps the dialog at most six times and stops once the activity finishes. The replay must
        // end within that, opening no choice dialog and no next screen.
        for (int i = 0; i < 6 && !story.isFinishing(); i++) tap(story, R.id.txt_dialog);
        assertTrue(story.isFinishing());
        assertNull(dialog(story, "optionalDialog"));
        assertNull(next(story));
        assertEquals("5", onDb(dao::getsave)[0].getCurrent_chapter());
    }

    @Test
    public void diaryEndingsNeedTheEndingFlagAndTheSecretNeedsAllFour() throws Exception {
        // At chapter 16 with all four character pictures unlocked, chapter 15 is offered, but no
        // ending shows until the "ending" preference is true.
        save("16", 0, 0, 0, 0);
        unlocks(1, 1, 1, 1, 0);
        Diary diary = start(Diary.class);
        assertTrue(shown(diary, R.id.btn_chapter15));
        assertFalse(shown(diary, R.id.btn_ending1));

        prefs.edit().putBoolean("ending", true).commit();
        // The Diary is restarted so it reads the changed preference, since visibility is settled
        // when the screen starts.
        diary = start(Diary.class);
        for (int id : new int[]{R.id.btn_ending1, R.id.btn_ending2, R.id.btn_ending3}) assertTrue(shown(diary, id));
        assertFalse(shown(diary, R.id.btn_ending4));
        assertFalse(shown(diary, R.id.btn_ending5));

        onDb(() -> {
            // Unlocking the flare picture completes the set. Only then does the fifth ending
            // appear, and it replays chapter "20".
            dao.updateCGflare(1, 1);
            return null;
        });
        diary = start(Diary.class);
        assertTrue(shown(diary, R.id.btn_ending5));
        tap(diary, R.id.btn_ending5);
        assertEquals("20", prefs.getString("chapter", ""));
    }

    @Test
    public void recordsOpenProfilesOfThePlayerAndUnlockedCharactersOnly() throws Exception {
        save("5", 0, 0, 0, 0);
        onDb(() -> {
            // Only the second constructor value is 1. Of the character buttons only flare shows,
            // while the player's own button is shown regardless.
            dao.initRecords(new RecordDB(1, 1, 0, 0, 0, 0));
            return null;
        });
        Records records = start(Records.class);
        assertTrue(shown(records, R.id.btn_mc));
        assertTrue(shown(records, R.id.btn_flare));
        for (int id : new int[]{R.id.btn_calylee, R.id.btn_chu, R.id.btn_alensha, R.id.btn_januskaiser}) {
            assertFalse(shown(records, id));
        }

        tap(records, R.id.btn_mc);
        assertTrue(shown(records, R.id.con_profile));
        assertEquals("Name: Ada Lovelace", ((TextView) records.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Age: 17", ((TextView) records.findViewById(R.id.txt_age)).getText().toString());
        assertEquals("A student coder who wakes up in another world.",
                ((TextView) records.findViewById(R.id.txt_desc)).getText().toString());
        // Tapping the overlay closes the profile, so the name label is no longer on screen.
        tap(records, R.id.overlay);
        assertFalse(records.findViewById(R.id.txt_name).isShown());

        tap(records, R.id.btn_flare);
        assertEquals("Name: Flare Ardent", ((TextView) records.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Age: 18", ((TextView) records.findViewById(R.id.txt_age)).getText().toString());
        assertEquals(R.drawable.flarenormal, picture(records, R.id.img_portrait));
    }

    @Test
    public void progressListsThisYearsDailySumsPerGameNewestFirst() throws Exception {
        // Scores are placed in the current year because Progress lists only this year; the row
        // from the previous year checks that filter.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        onDb(() -> {
            dao.insertScore(new Scores("logic", 10, day(year, 1, 2)));
            dao.insertScore(new Scores("logic", 30, day(year, 1, 3)));
            // The two logic scores on 3 January sum to 30 + 5 = 35, and the previous year's 99 is
            // dropped.
            dao.insertScore(new Scores("logic", 5, day(year, 1, 3)));
            dao.insertScore(new Scores("logic", 99, day(year - 1, 12, 31)));
            dao.insertScore(new Scores("code", 7, day(year, 2, 1)));
            return null;
        });
        Progress progress = start(Progress.class);
        // Each block starts with the game's title line and lists days newest first; a game with no
        // scores shows "No scores yet this year".
        assertEquals("Logic\n" + year + "-01-03: 35\n" + year + "-01-02: 10",
                ((TextView) progress.findViewById(R.id.txt_logic)).getText().toString());
        assertEquals("Math\nNo scores yet this year", ((TextView) progress.findViewById(R.id.txt_math)).getText().toString());
        assertEquals("Code\n" + year + "-02-01: 7", ((TextView) progress.findViewById(R.id.txt_code)).getText().toString());
    }
}
