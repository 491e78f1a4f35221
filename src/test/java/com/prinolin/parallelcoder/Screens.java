package com.prinolin.parallelcoder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prinolin.parallelcoder.DatabaseHelpers.DBDao;
import com.prinolin.parallelcoder.DatabaseHelpers.MyDatabase;
import com.prinolin.parallelcoder.DatabaseHelpers.MyExecutors;
import com.prinolin.parallelcoder.DatabaseHelpers.SaveGame;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Base of the screen tests: an empty database and prefs, sounds that load, and helpers to let the app's threads run. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    protected DBDao dao;
    protected SharedPreferences prefs;
    /** Every player the screens created, oldest first. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void resetApp() throws Exception {
        // An hour long: a looping fake player queues two events a loop, which long idles would multiply.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MyDatabase db = MyDatabase.getInstance(RuntimeEnvironment.getApplication());
        dao = db.dbDao();
        onDb(() -> {
            db.clearAllTables();
            return null;
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().clear().commit();
    }

    /** ButterKnife re-enables clicks through a post to the main looper: run it before the next test. */
    @After
    public void releaseClicks() throws InterruptedException {
        settle();
    }

    /** Whether the newest player of the sound is playing. */
    protected boolean playing(int sound) {
        for (int i = players.size() - 1; i >= 0; i--)
            if (players.get(i).getSourceResId() == sound) return players.get(i).isReallyPlaying();
        return false;
    }

    /** How many players of the sound are not released. */
    protected long unreleased(int sound) {
        return players.stream().filter(p -> p.getSourceResId() == sound && p.getState() != ShadowMediaPlayer.State.END).count();
    }

    /** Runs a database call off the main thread, as Room requires, and returns its result. */
    protected static <T> T onDb(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<>(task);
        new MyExecutors().executeNew(future);
        return future.get(10, TimeUnit.SECONDS);
    }

    /** A save at the given chapter with the given skill scores, named Ada Lovelace. */
    protected void save(String chapter, int logic, int math, int focus, int code) throws Exception {
        onDb(() -> {
            dao.initSave(new SaveGame(1, "Ada", "Lovelace", "defimage", "NOVICE", chapter, logic, math, focus, code, 0, 0));
            return null;
        });
        prefs.edit().putString("firstname", "Ada").putString("lastname", "Lovelace").putString("chapter", chapter).commit();
    }

    /** Lets background threads finish and the main looper run what they posted. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return controller.get();
    }

    protected static <T extends Activity> T start(Class<T> screen) throws InterruptedException {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The activity that the screen asked Android to start next, or null. */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Fragment dialog(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
