// Stand-in for the video trimmer library's background executor: runs tasks on a thread pool, tagged by id so they can be cancelled.
package trimmer.video.core.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class BackgroundExecutor {
    static final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "trimmer");
        t.setDaemon(true);
        return t;
    });
    static final Map<Future<?>, String> tasks = new ConcurrentHashMap<>();

    public static void execute(String id, Runnable task) {
        FutureTask<Void> f = new FutureTask<Void>(task, null) {
            @Override
            protected void done() {
                tasks.remove(this);
            }
        };
        tasks.put(f, id);
        pool.execute(f);
    }

    public static void cancelAll(String id, boolean mayInterruptIfRunning) {
        for (Map.Entry<Future<?>, String> e : tasks.entrySet())
            if (e.getValue().equals(id)) e.getKey().cancel(mayInterruptIfRunning);
    }
}
