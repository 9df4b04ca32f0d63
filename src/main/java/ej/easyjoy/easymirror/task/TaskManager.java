/*
 * A process-wide lazy singleton around a single-thread executor, so submitted Runnables run in
 * submission order and never overlap; getManager is synchronized so that concurrent first calls
 * share one instance.
 */
package ej.easyjoy.easymirror.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks one after another on a single worker thread.
 */
public class TaskManager {
    private static TaskManager manager;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized TaskManager getManager() {
        if (manager == null) {
            manager = new TaskManager();
        }
        return manager;
    }

    public void executeTask(Runnable task) {
        executor.execute(task);
    }
}
