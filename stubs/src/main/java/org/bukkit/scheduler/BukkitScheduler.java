// Stand-in for the game server API's scheduler: a task run on the server thread once its delay, in
// ticks of 50 ms, has passed. The console host runs the tasks that are due before each line.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Object[]> tasks = new ArrayList<Object[]>();
    private int ids;

    public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Object[] {plugin, task, System.currentTimeMillis() + delay * 50});
        return ++ids;
    }

    /** Drops the tasks of that plug-in, as the server does when it disables it. */
    public synchronized void cancelTasks(Plugin plugin) {
        tasks.removeIf(t -> t[0] == plugin);
    }

    /** Runs, on the calling thread, each task that is due, in the order they were scheduled. */
    public void runDue() {
        while (true) {
            Runnable due = null;
            synchronized (this) {
                for (Object[] t : tasks) {
                    if ((Long) t[2] <= System.currentTimeMillis()) {
                        tasks.remove(t);
                        due = (Runnable) t[1];
                        break;
                    }
                }
            }
            if (due == null) {
                return;
            }
            due.run();
        }
    }
}
