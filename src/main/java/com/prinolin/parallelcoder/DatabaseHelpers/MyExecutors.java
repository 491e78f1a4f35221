package com.prinolin.parallelcoder.DatabaseHelpers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs work off the main thread. The threads are shared by every instance. */
public class MyExecutors {
    // One thread: execute() tasks run one at a time, in the order given.
    private static final Executor SERIAL = Executors.newSingleThreadExecutor();
    // executeNew() tasks each get their own (new or idle) thread and may run side by side.
    private static final Executor POOL = Executors.newCachedThreadPool();

    public void execute(Runnable task) {
        SERIAL.execute(task);
    }

    public void executeNew(Runnable task) {
        POOL.execute(task);
    }
}
