/*
 * Drives the focus (Concentration) and coding (CodingGame) rounds on Robolectric's paused main
 * looper. For the focus game it finds the one box whose word names its own fill colour, by
 * checking each word against COLOURS and comparing with the box's GradientDrawable colour. For the
 * coding game, solve reads the printed pseudo-code and works out the expected answer. Time is
 * moved forward with idle and idleFor, so the tests can pin each answer's points to the seconds
 * passed and the chapter. The end of each round is then checked: the high-score labels, the save's
 * running total, and the scores table in insertion order.
 */
package com.prinolin.parallelcoder;

import static java.util.Map.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prinolin.parallelcoder.DatabaseHelpers.MyDatabase;
import com.prinolin.parallelcoder.DatabaseHelpers.Scores;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FocusCodeTest extends Screens {
    /**
     * The three arrays run in parallel: index i of each refers to the same option.
     */
    private static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};
    private static final int[] BOXES = {R.id.option1BG, R.id.option2BG, R.id.option3BG, R.id.option4BG};
    private static final int[] WORDS = {R.id.option1txt, R.id.option2txt, R.id.option3txt, R.id.option4txt};
    /** The colour each word of the focus game names. */
    private static final Map<String, Integer> COLOURS = Map.ofEntries(entry("BLUE", R.color.blue),
            entry("GREEN", R.color.dark_green), entry("RED", R.color.red), entry("GRAY", R.color.gray),
            entry("YELLOW", R.color.cold), entry("ORANGE", R.color.dark_orange2),
            entry("YELLOW GREEN", R.color.greenYellow2), entry("PURPLE", R.color.purple), entry("PINK", R.color.pink),
            entry("BROWN", R.color.saddle_brown), entry("WHITE", R.color.white_smoke), entry("BLACK", R.color.black));

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the window's decor view, so the lookup works exactly like the View overload.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Clicks, then lets the main looper run what is due now (ButterKnife re-enables clicks there). */
    private static void tap(View view) {
        view.performClick();
        // idle() runs only tasks already due, so the round timer does not move during a tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void passSeconds(int seconds) {
        // idleFor moves the fake clock forward and runs every task due in that span, timer ticks
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Checks the intro dialog of the game and closes it with OK. Running the round's opening
     * animations moves Robolectric's clock through their frames (about a second), so the timer may
     * tick more than once here.
     */
    private static void closeIntro(FragmentActivity game, String title, String instructionWord) {
        // The intro is found by its fragment tag and checked through its inflated view.
        View intro = dialog(game, "GameDialog").getView();
        assertEquals(title, text(intro, R.id.lbl_title));
        assertTrue(text(intro, R.id.lbl_instruction).contains(instructionWord));
        tap(intro.findViewById(R.id.btn_ok));
    }

    private void logScore(String game, int score) throws Exception {
        onDb(() -> {
            // Seeds an earlier score row stamped now, which the round's result is later compared
            // against.
            dao.insertScore(new Scores(game, score, new Date()));
            return null;
        });
    }

    /** The score log, oldest first, as "game score". */
    private static List<String> scoreLog() throws Exception {
        return onDb(() -> {
            List<String> rows = new ArrayList<>();
            // ORDER BY id returns rows in insertion order, so the list reads oldest first;
            // try-with-resources closes the cursor.
            try (Cursor c = MyDatabase.getInstance(RuntimeEnvironment.getApplication()).query("SELECT game, score FROM scores ORDER BY id", null)) {
                while (c.moveToNext()) rows.add(c.getString(0) + " " + c.getInt(1));
            }
            return rows;
        });
    }

    /** The focus boxes (tap targets) whose word names the colour of the box they hold. */
    private static List<View> boxesNamingTheirColour(Activity game) {
        List<View> hits = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ViewGroup option = game.findViewById(OPTIONS[i]);
            ImageView box = option.findViewById(BOXES[i]);
            // A word missing from COLOURS gives null and is skipped. Otherwise the named colour
            // resource is resolved and compared with the box's solid fill.
            Integer named = COLOURS.get(text(option, WORDS[i]));
            if (named != null && game.getResources().getColor(named) == boxColour(box)) hits.add(option);
        }
        return hits;
    }

    private static int boxColour(ImageView box) {
        // The box background is read as a GradientDrawable, and its fill's default colour is the
        // one compared.
        return ((GradientDrawable) box.getBackground()).getColor().getDefaultColor();
    }

    private static View rightBox(Activity game) {
        List<View> hits = boxesNamingTheirColour(game);
        // Every board must have exactly one right box; none or several fails the test.
        assertEquals(1, hits.size());
        return hits.get(0);
    }

    private static View wrongBox(Activity game) {
        View right = rightBox(game);
        // Returns the first option that is not the right box; the AssertionError is reached only
        // if no such option exists.
        for (int id : OPTIONS) if (game.findViewById(id) != right) return game.findViewById(id);
        throw new AssertionError();
    }

    private static int number(String question, String before) {
        // The prefix is quoted so spaces and '*' match literally. For example, number("x = 4\ny =
        // 9", "y = ") gives 9.
        Matcher m = Pattern.compile(Pattern.quote(before) + "(\\d+)").matcher(question);
        assertTrue(before, m.find());
        return Integer.parseInt(m.group(1));
    }

    /** Runs the little program the coding game shows and gives the value its question asks for. */
    private static String solve(String q) {
        if (q.contains("FOREACH")) {
            int x = 0;
            for (String n : q.substring(q.indexOf('[') + 1, q.indexOf(']')).split(",")) {
                int v = Integer.parseInt(n);
                // Starts from 0 and keeps the smaller or larger value, depending on the printed
                // comparison. With "num > x" and [3,8,5], the result is 8.
                if (q.contains("num < x") ? v < x : v > x) x = v;
            }
            return String.valueOf(x);
        }
        if (q.contains("color = ?")) {
            Matcher m = Pattern.compile("    color = (.+)\n").matcher(q);
            m.find();
            // The first "color = " line is the even branch. An odd number steps to the second
            // match, so number = 7 picks the second colour.
            if (number(q, "number = ") % 2 != 0) m.find();
            return m.group(1);
        }
        int x = number(q, "x = "), y = number(q, "y = "), number = 0;
        // Gives x * y when x > y and x + y otherwise; x = 5, y = 3 gives 15.
        if (q.contains("x * y")) return String.valueOf(x > y ? x * y : x + y);
        // When x < y the answer is x times the printed factor; otherwise it is x - y.
        if (q.contains("= x * ")) return String.valueOf(x < y ? x * number(q, "= x * ") : x - y);
        if (q.contains("WHILE (y > x)")) {
            while (y > x) y -= number(q, "y -= ");
            return String.valueOf(y);
        }
        // Steps x up, or y down, until x reaches y, adding to number on each pass. The result is
        // number if the question asks for 'number' and x otherwise. For example, x = 2, y = 8 with
        // x += 3 and number += 1 passes twice: x ends at 8 and number at 2.
        while (x < y) {
            if (q.contains("number += ")) number += number(q, "number += ");
            if (q.contains("x += ")) x += number(q, "x += ");
            else y -= number(q, "y -= ");
        }
        return String.valueOf(q.contains("'number'") ? number : x);
    }

    private static void answer(CodingGame game, String input) {
        ((EditText) game.findViewById(R.id.tbx_input)).setText(input);
        tap(game.findViewById(R.id.btn_check));
    }

    @Test
    public void focusRoundScoresRightTapsFinesWrongOnesAndAddsTheScoreToTheSave() throws Exception {
        save("6", 0, 0, 100, 0);
        logScore("focus", 30);
        Concentration game = start(Concentration.class);
        // Before the intro is closed the words are blank, so the board is filled only once the
        // round starts.
        assertEquals("", text(game, R.id.option1txt));

        closeIntro(game, "Focus Game", "color");
        tap(rightBox(game));
        // The first tap's points depend on how long the intro animations took, so they are read
        // back rather than worked out.
        int first = Integer.parseInt(text(game, R.id.txt_score));
        passSeconds(4);
        tap(rightBox(game));
        // 15 - 4 = 11 points at chapter 6, which gives a multiplier of 6 / 2 = 3, so 11 * 3 = 33.
        assertEquals(String.valueOf(first + 33), text(game, R.id.txt_score)); // 15 points less 4 s, times chapter 6 / 2
        tap(wrongBox(game));
        // The wrong tap takes 2, leaving 33 - 2 = 31 above the first tap's points.
        int score = first + 31;
        assertEquals(String.valueOf(score), text(game, R.id.txt_score));

        // Ninety seconds outlast the round, and settle lets the end-of-round database writes
        // finish.
        passSeconds(90);
        settle();
        assertEquals("0", text(game, R.id.txt_time));
        assertEquals("NEW HIGHSCORE:", text(game, R.id.lbl_newhighscore));
        assertEquals(String.valueOf(score), text(game, R.id.txt_newhighscore));
        assertEquals(100 + score, onDb(dao::getsave)[0].getFocus_score());
        assertEquals(List.of("focus 30", "focus " + score), scoreLog());

        // A second round with no taps scores 0. It shows "SCORE" rather than a new high score and
        // leaves the save total alone, but the 0 is still logged.
        tap(game.findViewById(R.id.btn_again));
        assertEquals("0", text(game, R.id.txt_score));
        // The timer restarts; "at least 59" allows for a tick while the new round is set up.
        assertTrue(Integer.parseInt(text(game, R.id.txt_time)) >= 59);
        passSeconds(90);
        settle();
        assertEquals("SCORE", text(game, R.id.lbl_newhighscore));
        assertEquals("0", text(game, R.id.txt_newhighscore));
        assertEquals(100 + score, onDb(dao::getsave)[0].getFocus_score());
        assertEquals(List.of("focus 30", "focus " + score, "focus 0"), scoreLog());
    }

    @Test
    public void focusPointsFallToFiveAndAWrongTapTakesTwoWhileTheScoreIsAboveTwo() throws Exception {
        // Chapter 2 gives a multiplier of 1, so the points read back are the raw points.
        save("2", 0, 0, 0, 0);
        Concentration game = start(Concentration.class);
        closeIntro(game, "Focus Game", "color");
        // After 20 seconds a right tap is worth the floor of 5.
        passSeconds(20);
        tap(rightBox(game));
        assertEquals("5", text(game, R.id.txt_score));
        tap(wrongBox(game));
        assertEquals("3", text(game, R.id.txt_score));
        settle(); // the sound starts on the executor
        assertTrue(playing(R.raw.negative));
        tap(wrongBox(game));
        // Two more wrong taps go 3 to 1, then stay at 1, since the 2-point fine is taken only
        // while the score is above two.
        tap(wrongBox(game));
        assertEquals("1", text(game, R.id.txt_score));
    }

    @Test
    public void everyFocusBoardHasOneBoxNamingItsColourInFourDifferentColours() throws Exception {
        save("2", 0, 0, 0, 0);
        Concentration game = start(Concentration.class);
        closeIntro(game, "Focus Game", "color");
        // Forty boards in a row must each use four different colours and have one right box;
        // tapping it brings the next board.
        for (int round = 0; round < 40; round++) {
            Set<Integer> colours = new HashSet<>();
            for (int id : BOXES) colours.add(boxColour(game.findViewById(id)));
            assertEquals(4, colours.size());
            tap(rightBox(game));
        }
    }

    @Test
    public void codeRoundScoresARightValueRefusesAWrongOneAndAddsTheScoreToTheSave() throws Exception {
        save("6", 0, 0, 0, 50);
        logScore("code", 100);
        CodingGame game = start(CodingGame.class);
        // The question stays blank until the intro is closed.
        assertEquals("", text(game, R.id.txt_question));

        closeIntro(game, "Coding Game", "code");
        String question = text(game, R.id.txt_question);
        answer(game, "nothing");
        assertEquals("nothing is WRONG, Please try again", text(game, R.id.txt_status));
        assertTrue(playing(R.raw.negative));
        // A wrong answer plays the negative sound and keeps the same question.
        assertEquals(question, text(game, R.id.txt_question));

        answer(game, solve(question));
        assertTrue(text(game, R.id.txt_status).startsWith("CORRECT"));
        int first = Integer.parseInt(text(game, R.id.txt_score));
        passSeconds(3);
        int points = 17 * 3 + Integer.parseInt(text(game, R.id.txt_time)) - 1; // 20 less 3 s, times chapter 6 / 2, plus the seconds left
        answer(game, solve(text(game, R.id.txt_question)));
        assertEquals("CORRECT, " + points + " Points", text(game, R.id.txt_status));
        // The second answer's points add to whatever the first one earned.
        int score = first + points;
        assertEquals(String.valueOf(score), text(game, R.id.txt_score));

        passSeconds(200);
        settle();
        assertEquals("NEW HIGHSCORE", ShadowToast.getTextOfLatestToast());
        assertEquals("NEW HIGHSCORE:", text(game, R.id.lbl_newhighscore));
        assertEquals(String.valueOf(score), text(game, R.id.txt_newhighscore));
        // The round's score is added to the 50 already in the save's coder score, and one row is
        // logged.
        assertEquals(50 + score, onDb(dao::getsave)[0].getCoder_score());
        assertEquals(List.of("code 100", "code " + score), scoreLog());

        // An empty second round logs 0 and leaves the save's total unchanged.
        tap(game.findViewById(R.id.btn_again));
        assertEquals("0", text(game, R.id.txt_score));
        passSeconds(200);
        settle();
        assertEquals("SCORE", text(game, R.id.lbl_newhighscore));
        assertEquals(50 + score, onDb(dao::getsave)[0].getCoder_score());
        assertEquals(List.of("code 100", "code " + score, "code 0"), scoreLog());
    }

    @Test
    public void aCodeRoundEndsWithItsScreen() throws Exception {
        save("2", 0, 0, 0, 0);
        // setup() takes the activity through create, start and resume, so it can later be torn
        // down through the controller.
        ActivityController<CodingGame> controller = Robolectric.buildActivity(CodingGame.class).setup();
        settle();
        closeIntro(controller.get(), "Coding Game", "code");
        // The screen is destroyed before the round's time runs out, so nothing may be logged even
        // after 200 more seconds.
        controller.pause().stop().destroy();
        passSeconds(200);
        settle();
        assertEquals(List.of(), scoreLog());
    }

    @Test
    public void everyCodeQuestionTakesTheValueItsPrintedCodeGivesInAnyCase() throws Exception {
        save("2", 0, 0, 0, 0);
        CodingGame game = start(CodingGame.class);
        closeIntro(game, "Coding Game", "code");
        // Eighty questions answered in upper case are all accepted, so the check ignores case.
        for (int i = 0; i < 80; i++) {
            answer(game, solve(text(game, R.id.txt_question)).toUpperCase());
            assertTrue(text(game, R.id.txt_status).startsWith("CORRECT"));
        }
    }

    @Test
    public void codePointsFallToTwoAndCheckAfterTheRoundChecksNoMore() throws Exception {
        save("2", 0, 0, 0, 0);
        CodingGame game = start(CodingGame.class);
        closeIntro(game, "Coding Game", "code");
        // After 30 seconds at chapter 2, an answer is worth the floor of 2 plus the seconds shown,
        // less 1.
        passSeconds(30);
        String question = text(game, R.id.txt_question);
        int points = 2 + Integer.parseInt(text(game, R.id.txt_time)) - 1;
        answer(game, solve(question));
        assertEquals("CORRECT, " + points + " Points", text(game, R.id.txt_status));

        passSeconds(200);
        // Once the round is over, another check leaves the status and score unchanged.
        answer(game, solve(text(game, R.id.txt_question)));
        assertEquals("CORRECT, " + points + " Points", text(game, R.id.txt_status));
        assertEquals(String.valueOf(points), text(game, R.id.txt_score));
    }
}
