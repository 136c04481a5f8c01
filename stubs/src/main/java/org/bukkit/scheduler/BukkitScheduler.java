// Stand-in for the Bukkit API (not the real one): the server's task scheduler; a tick is 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Scheduler");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the task on another thread after that many ticks. */
    public void runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        // The plugin goes unchecked here, unlike Bukkit, which rejects a null or disabled plugin.
        executor.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
    }

    /** The host's part: drops the tasks still waiting, at shut-down. */
    public void cancelTasks() {
        executor.shutdownNow();
    }
}
