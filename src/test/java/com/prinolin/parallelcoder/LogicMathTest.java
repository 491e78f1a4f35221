/*
 * Plays the logic (Mastermind) and math (Math) rounds on Robolectric's paused looper, and checks
 * that Training opens all four games. crack narrows every four-distinct-digit code by the shown
 * feedback until the toast reports success. pair picks a pair of shown numbers whose sum does or
 * does not hit the target. Scores are worked out from the seconds shown and the chapter
 * multiplier, and compared with the score label, the save's totals and the rows logged per game.
 * The last test shares a finished round and checks the image file and the content URI sent through
 * the chooser.
 */
package com.prinolin.parallelcoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prinolin.parallelcoder.DatabaseHelpers.MyDatabase;
import com.prinolin.parallelcoder.DatabaseHelpers.Scores;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.IntStream;

public class LogicMathTest extends Screens {

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** ButterKnife drops a click until the main looper has run the re-enable that the previous click posted. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the game's instructions, presses OK and lets the round start. */
    private static void closeInstructions(FragmentActivity game, String title, String howTo) {
        // The dialog is found by its tag; after OK the test checks that it is gone.
        GameDialog instructions = (GameDialog) dialog(game, "GameDialog");
        assertEquals(title, ((TextView) instructions.getView().findViewById(R.id.lbl_title)).getText().toString());
        assertTrue(((TextView) instructions.getView().findViewById(R.id.lbl_instruction)).getText().toString().contains(howTo));
        instructions.getView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(game, "GameDialog"));
    }

    private static void runOutOfTime() throws InterruptedException {
        // 181 seconds of fake time, one past 180, then settle so the end-of-round writes are done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        settle();
    }

    private void best(String game, int score) throws Exception {
        onDb(() -> {
            dao.insertScore(new Scores(game, score, new Date()));
            return null;
        });
    }

    private List<Integer> logged(String game) throws Exception {
        return onDb(() -> {
            List<Integer> scores = new ArrayList<>();
            // A bound parameter selects one game, and ORDER BY id gives its scores oldest first.
            try (Cursor rows = MyDatabase.getInstance(RuntimeEnvironment.getApplication())
                    .query("SELECT score FROM scores WHERE game = ? ORDER BY id", new Object[]{game})) {
                while (rows.moveToNext()) scores.add(rows.getInt(0));
            }
            return scores;
        });
    }

    private static void guess(Mastermind game, String digits) {
        ((EditText) game.findViewById(R.id.tbx_input)).setText(digits);
        click(game, R.id.btn_check);
    }

    /** Finds the code from the screen's feedback alone; returns the wrong guesses and the time shown at the right one. */
    private static int[] crack(Mastermind game) {
        List<String> left = new ArrayList<>();
        // 0123 to 9876 padded to four digits, so 0 may lead; only codes with four different digits
        // are kept.
        for (int n = 123; n <= 9876; n++) {
            String code = String.format("%04d", n);
            if (code.chars().distinct().count() == 4) left.add(code);
        }
        for (int wrong = 0; wrong < 12 && !left.isEmpty(); wrong++) {
            String tried = left.get(0);
            // The time is read before the guess, so a winning guess reports the seconds shown just
            // before it was checked.
            int time = Integer.parseInt(shown(game, R.id.txt_time));
            guess(game, tried);
            if ("You got the right number!".equals(ShadowToast.getTextOfLatestToast())) return new int[]{wrong, time};
            assertEquals(String.valueOf(wrong + 1), shown(game, R.id.txt_tries));
            int in = Integer.parseInt(shown(game, R.id.txt_corrects));
            int at = Integer.parseInt(shown(game, R.id.txt_correctplaces));
            // Keeps only the codes that would give the same feedback. "in" counts shared digits
            // and "at" counts matching positions: tried 0123 against code 0132 gives in 4, at 2.
            left.removeIf(code -> tried.chars().filter(d -> code.indexOf(d) >= 0).count() != in
                    || IntStream.range(0, 4).filter(i -> code.charAt(i) == tried.charAt(i)).count() != at);
        }
        fail("the feedback never led to the code");
        return null;
    }

    /** Button ids and sum of the first pair of shown numbers whose sum does (right) or does not match the target. */
    private static int[] pair(Math game, boolean right) {
        int[] ids = {R.id.btn_num1, R.id.btn_num2, R.id.btn_num3, R.id.btn_num4, R.id.btn_num5, R.id.btn_num6};
        int[] nums = new int[6];
        for (int i = 0; i < 6; i++) nums[i] = Integer.parseInt(shown(game, ids[i]));
        int target = Integer.parseInt(shown(game, R.id.txt_sum));
        for (int i = 0; i < 6; i++)
            for (int j = i + 1; j < 6; j++)
                if ((nums[i] + nums[j] == target) == right) return new int[]{ids[i], ids[j], nums[i] + nums[j]};
        throw new AssertionError("no such pair in " + Arrays.toString(nums) + " for " + target);
    }

    @Test
    public void trainingOpensEachGame() {
        // Training is started with a "pos" extra of 300.
        ActivityController<Training> controller = Robolectric.buildActivity(Training.class,
                new Intent(RuntimeEnvironment.getApplication(), Training.class).putExtra("pos", 300)).setup();
        Training training = controller.get();
        int[] buttons = {R.id.btn_logic, R.id.btn_math, R.id.btn_focus, R.id.btn_code};
        Class<?>[] games = {Mastermind.class, Math.class, Concentration.class, CodingGame.class};
        for (int i = 0; i < 4; i++) {
            click(training, buttons[i]);
            Intent game = next(training);
            assertEquals(games[i].getName(), game.getComponent().getClassName());
            // Pausing and resuming brings Training back to the front before the next button is
            // tried.
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle(); // the player seeks on the looper
        }
    }

    @Test
    public void mastermindScoresTheFoundCodeAddsItToTheSaveAndAgainStartsAFreshRound() throws Exception {
        // Seeds a save with chapter 5 and logic score 40, plus an earlier best of 100.
        save("5", 40, 0, 0, 0);
        best("logic", 100);
        Mastermind game = start(Mastermind.class);
        int limit = Integer.parseInt(shown(game, R.id.txt_time));
        closeInstructions(game, "Logic Game", "four different digits");

        int[] found = crack(game);
        settle();
        // a tick shows the seconds left before counting one down; chapter 5 multiplies by round(5 / 2f) = 3
        int elapsed = limit - (found[1] - 1);
        // Each wrong guess costs a point. For example, 20 s elapsed and 5 wrong guesses give (180
        // - 20 - 5) * 3 = 465.
        int score = (180 - elapsed - found[0]) * 3;
        assertEquals(String.valueOf(score), shown(game, R.id.txt_score));
        assertEquals("NEW HIGHSCORE:", shown(game, R.id.lbl_newhighscore));
        assertEquals(String.valueOf(score), shown(game, R.id.txt_newhighscore));
        assertEquals(40 + score, onDb(dao::getsave)[0].getLogic_score());
        assertEquals(Arrays.asList(100, score), logged("logic"));

        click(game, R.id.btn_again);
        assertEquals("0", shown(game, R.id.txt_score));
        assertEquals("0", shown(game, R.id.txt_tries));
        // The new round shows the last score as the record.
        assertEquals(String.valueOf(score), shown(game, R.id.txt_record));
        // A round with no guesses ends at 0: "SCORE" is shown and the save is unchanged, but 0 is
        // still logged.
        runOutOfTime();
        assertEquals("SCORE", shown(game, R.id.lbl_newhighscore));
        assertEquals("0", shown(game, R.id.txt_newhighscore));
        assertEquals(40 + score, onDb(dao::getsave)[0].getLogic_score());
        assertEquals(Arrays.asList(100, score, 0), logged("logic"));
    }

    @Test
    public void mastermindRefusesShortAndRepeatedGuessesWithoutCountingATry() throws Exception {
        save("1", 0, 0, 0, 0);
        Mastermind game = start(Mastermind.class);
        closeInstructions(game, "Logic Game", "four different digits");

        // Too few digits are refused with a toast and the negative sound.
        guess(game, "12");
        assertEquals("Please input 4 numbers", ShadowToast.getTextOfLatestToast());
        assertTrue(playing(R.raw.negative));

        guess(game, "1123"); // never the code: its digits repeat
        assertEquals("1", shown(game, R.id.txt_tries));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the guess moves up as the last one shown
        guess(game, "1123");
        // Repeating the last guess is refused as "Same Number" and does not count a try.
        assertEquals("Same Number", ShadowToast.getTextOfLatestToast());
        assertEquals("1", shown(game, R.id.txt_tries));
    }

    @Test
    public void mastermindCodesMayHoldTheDigitZero() throws Exception {
        save("1", 0, 0, 0, 0);
        Mastermind game = start(Mastermind.class);
        closeInstructions(game, "Logic Game", "four different digits");
        boolean zero = false;
        for (int round = 0; round < 30 && !zero; round++) { // a code lacks 0 six times in ten
            guess(game, "0000");
            // With a guess of four zeros, one correct digit means the code holds a 0.
            zero = shown(game, R.id.txt_corrects).equals("1");
            runOutOfTime();
            click(game, R.id.btn_again);
        }
        assertTrue(zero);
    }

    @Test
    public void mathScoresARightAnswerBySpeedAndSavesTheRoundWhenTimeRunsOut() throws Exception {
        // Seeds chapter 5 with a math score of 7 and an earlier best of 40.
        save("5", 0, 7, 0, 0);
        best("math", 40);
        Math game = start(Math.class);
        int limit = Integer.parseInt(shown(game, R.id.txt_time));
        closeInstructions(game, "Math Game", "add up");

        int[] right = pair(game, true);
        click(game, right[0]);
        click(game, right[1]);
        // Ticks are counted from the shown time in the same way as in the logic test, minus one.
        int ticks = limit - (Integer.parseInt(shown(game, R.id.txt_time)) - 1);
        click(game, R.id.btn_check);
        // 30 points, one less each tick, times chapter 5 / 2 = 2
        int score = (30 - ticks) * 2;
        assertEquals(String.valueOf(score), shown(game, R.id.txt_score));

        runOutOfTime();
        assertEquals("0", shown(game, R.id.txt_time));
        assertEquals("NEW HIGHSCORE:", shown(game, R.id.lbl_newhighscore));
        assertEquals(String.valueOf(score), shown(game, R.id.txt_newhighscore));
        assertEquals(7 + score, onDb(dao::getsave)[0].getMath_score());
        assertEquals(Arrays.asList(40, score), logged("math"));

        click(game, R.id.btn_again);
        assertEquals("0", shown(game, R.id.txt_score));
        assertEquals(String.valueOf(score), shown(game, R.id.txt_record));
        // The timer restarts with the new round.
        assertNotEquals("0", shown(game, R.id.txt_time));
    }

    @Test
    public void mathRefusesAWrongSumAndAThirdNumberAndALateAnswerScoresTheFloor() throws Exception {
        save("4", 0, 0, 0, 0);
        Math game = start(Math.class);
        closeInstructions(game, "Math Game", "add up");

        // Checking a wrong pair toasts its sum and plays the negative sound.
        int[] wrong = pair(game, false);
        click(game, wrong[0]);
        click(game, wrong[1]);
        click(game, R.id.btn_check);
        assertEquals(wrong[2] + ", Please try again", ShadowToast.getTextOfLatestToast());
        assertTrue(playing(R.raw.negative));

        // At most two of the first three buttons are selected, so a third unselected one is always
        // found.
        int third = Arrays.stream(new int[]{R.id.btn_num1, R.id.btn_num2, R.id.btn_num3})
                .filter(id -> id != wrong[0] && id != wrong[1]).findFirst().getAsInt();
        click(game, third);
        assertEquals("Only 2 numbers is allowed, please press a selected number to remove a number.",
                ShadowToast.getTextOfLatestToast());
        // The refused third number was not added, so the check still reports the wrong pair's sum.
        click(game, R.id.btn_check);
        assertEquals(wrong[2] + ", Please try again", ShadowToast.getTextOfLatestToast());

        // Clicking the selected numbers again deselects them before the right pair is picked.
        click(game, wrong[0]);
        click(game, wrong[1]);
        // Twenty-five seconds later the speed points have reached their floor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        int[] right = pair(game, true);
        click(game, right[0]);
        click(game, right[1]);
        click(game, R.id.btn_check);
        // the speed points never drop below 10; chapter 4 / 2 = 2
        assertEquals("20", shown(game, R.id.txt_score));
    }

    @Test
    public void aMathRoundEndsWithItsScreen() throws Exception {
        save("4", 0, 0, 0, 0);
        ActivityController<Math> controller = Robolectric.buildActivity(Math.class).setup();
        settle();
        closeInstructions(controller.get(), "Math Game", "add up");
        // The screen is destroyed mid-round, so no math score is logged once the time would have
        // run out.
        controller.pause().stop().destroy();
        runOutOfTime();
        assertEquals(List.of(), logged("math"));
    }

    @Test
    public void shareWritesTheResultImageAndOffersItThroughTheChooser() throws Exception {
        save("1", 0, 0, 0, 0);
        Mastermind game = start(Mastermind.class);
        closeInstructions(game, "Logic Game", "four different digits");
        // With no guesses the round ends at 0 and shows the high-score panel that holds the share
        // button.
        runOutOfTime();
        assertEquals(View.VISIBLE, game.findViewById(R.id.con_highscore).getVisibility());

        click(game, R.id.btn_share);
        // Sharing writes share.png under the cache's images folder, and the file must decode as a
        // bitmap.
        File image = new File(new File(game.getCacheDir(), "images"), "share.png");
        assertTrue(BitmapFactory.decodeFile(image.getPath()) != null);
        Intent chooser = next(game);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose stream is a content URI under the shown
        // authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.prinolin.parallelcoder.ProfileDialog", stream.getAuthority());
        // Querying that URI must give the file's name and its exact size in bytes.
        try (Cursor offered = game.getContentResolver().query(stream, null, null, null, null)) {
            offered.moveToFirst();
            assertEquals("share.png", offered.getString(offered.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(image.length(), offered.getLong(offered.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
