// Stand-in for the game server API's scheduler: a task run on a thread of its own.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Thread> running = new ArrayList<Thread>();

    public synchronized int scheduleAsyncDelayedTask(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task);
        running.add(thread);
        thread.start();
        return running.size();
    }

    /** Waits for the tasks started so far. */
    public void finish() throws InterruptedException {
        List<Thread> tasks;
        synchronized (this) {
            tasks = new ArrayList<Thread>(running);
            running.clear();
        }
        for (Thread thread : tasks) {
            thread.join();
        }
    }
}
