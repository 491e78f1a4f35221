package com.prinolin.parallelcoder.DatabaseHelpers;

import android.content.Context;

import java.util.Date;

/** Score log writes that callers may make from the main thread. */
public class DBRepo {
    private final DBDao dbDao;
    private final MyExecutors executors = new MyExecutors();

    public DBRepo(Context context) {
        dbDao = MyDatabase.getInstance(context).dbDao();
    }

    /** Stores a score row stamped with the time of this call, on MyExecutors' serial thread. */
    public void insertScore(String game, int score) {
        Date now = new Date();
        executors.execute(() -> dbDao.insertScore(new Scores(game, score, now)));
    }
}
