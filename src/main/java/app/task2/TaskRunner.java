/*
 * Runs tasks from named queues on a cached thread pool, with at most one pool thread at a time
 * acting as a coordinator that sleeps until the earliest delayed task is due. scheduleQueue lists
 * a queue that has pending tasks and no active task as ready. nextTask takes the first due head
 * task, marks its queue busy and may start another pool runnable. runTask runs the task, and
 * afterRun clears the active slot and reschedules the task. afterRun, nextTask and scheduleQueue
 * use wait and notify on this object, so callers must hold its monitor; runTask takes the monitor
 * itself.
 */
package app.task2;

import androidx.lifecycle.e0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import kotlin.Unit;

import app.coroutine2.n0;

public final class TaskRunner {
    public static final TaskRunner INSTANCE;
    public static final Logger logger;
    public final ActionHolder backend;
    /**
     * Queues with a task currently running; nextTask moves a queue here from readyQueues and
     * afterRun moves it back.
     */
    public final ArrayList busyQueues;
    /**
     * Absolute System.nanoTime that the coordinator sleeps until; only meaningful while
     * coordinatorWaiting is true.
     */
    public long nextExecuteNanoTime;
    /**
     * Starts at 10000 and grows by one with each newQueue call.
     */
    public int nextQueueName;
    public final e0_2 runnable;
    /**
     * True while a thread is blocked in wait inside nextTask. It decides whether new work wakes
     * that thread with notify or starts a fresh runnable on the pool.
     */
    public boolean coordinatorWaiting;
    /**
     * Queues that have pending tasks and no active task, each listed once.
     */
    public final ArrayList readyQueues;

    static {
        // Pool threads come from ec0.a_2 with names ending in " TaskRunner". The shared INSTANCE
        // uses the cached pool from ActionHolder type 0.
        String name = a1.a_2.q(new StringBuilder(), ec0.b_2.g, " TaskRunner");
        ec0.a_2 threadFactory = new ec0.a_2(name, true);
        ActionHolder holder = new ActionHolder(threadFactory);
        INSTANCE = new TaskRunner(holder);
        logger = Logger.getLogger(TaskRunner.class.getName());
    }

    public TaskRunner(ActionHolder backend) {
        this.backend = backend;
        this.nextQueueName = 10000;
        this.busyQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.runnable = new e0_2(10, this);
    }

    /**
     * The thread takes the task's name while the task runs and gets its old name back in both
     * paths. A throw reports -1 to afterRun so the task is not rescheduled, then rethrows. A
     * normal return passes the delay from runOnce, where -1 also means no repeat.
     */
    public static final void runTask(TaskRunner taskRunner, AboutModelCompanion aboutModelCompanion) {
        byte[] bytes = ec0.b_2.a;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        currentThread.setName(aboutModelCompanion.name);
        long delayNanos;
        try {
            delayNanos = aboutModelCompanion.runOnce();
        } catch (Throwable e) {
            synchronized (taskRunner) {
                taskRunner.afterRun(aboutModelCompanion, -1L);
                Unit unit = Unit.a;
            }
            currentThread.setName(name);
            throw e;
        }
        synchronized (taskRunner) {
            taskRunner.afterRun(aboutModelCompanion, delayNanos);
            Unit unit = Unit.a;
        }
        currentThread.setName(name);
    }

    public final void afterRun(AboutModelCompanion aboutModelCompanion, long j) {
        byte[] bytes = ec0.b_2.a;
        CardStatus aboutModelCompanion2 = aboutModelCompanion.queue;
        // The finished task must still be its queue's active task.
        if (aboutModelCompanion2.activeTask != aboutModelCompanion) {
            throw new IllegalStateException("Check failed.");
        }
        boolean z = aboutModelCompanion2.cancelActiveTask;
        aboutModelCompanion2.cancelActiveTask = false;
        aboutModelCompanion2.activeTask = null;
        this.busyQueues.remove(aboutModelCompanion2);
        // Reschedules only for a delay other than -1, on a queue that was not cancelled during the
        // run and is not shut down. The queue returns to readyQueues if any task is pending,
        // whether new or rescheduled.
        if (j != -1 && !z && !aboutModelCompanion2.shutdown) {
            aboutModelCompanion2.schedule(aboutModelCompanion, j, true);
        }
        if (!aboutModelCompanion2.tasks.isEmpty()) {
            this.readyQueues.add(aboutModelCompanion2);
        }
    }

    /**
     * Loops until it returns a due task or null. Each pass scans the head task of every ready
     * queue and tracks the smallest remaining delay. The first due head is taken, and a second due
     * head ends the scan early with i set.
     */
    public final AboutModelCompanion nextTask() {
        byte[] bytes = ec0.b_2.a;
        while (!this.readyQueues.isEmpty()) {
            long nanoTime = System.nanoTime();
            Iterator it = this.readyQueues.iterator();
            long j = Long.MAX_VALUE;
            AboutModelCompanion aboutModelCompanion = null;
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AboutModelCompanion aboutModelCompanion2 = (AboutModelCompanion) ((CardStatus) it.next()).tasks.get(0);
                // The remaining delay clamps at 0, so a head due at now - 5 ns counts as due,
                // while one due at now + 3000000 ns gives 3000000.
                long max = Math.max(0L, aboutModelCompanion2.nextExecuteNanoTime - nanoTime);
                if (max > 0) {
                    j = Math.min(max, j);
                } else {
                    if (aboutModelCompanion != null) {
                        i = 1;
                        break;
                    }
                    aboutModelCompanion = aboutModelCompanion2;
                }
            }
            ArrayList busyQueues = this.busyQueues;
            if (aboutModelCompanion != null) {
                byte[] bytes2 = ec0.b_2.a;
                // -1 marks the task as no longer scheduled. Its queue leaves readyQueues and
                // becomes busy, with this task as its active task.
                aboutModelCompanion.nextExecuteNanoTime = -1L;
                CardStatus aboutModelCompanion3 = aboutModelCompanion.queue;
                aboutModelCompanion3.tasks.remove(aboutModelCompanion);
                this.readyQueues.remove(aboutModelCompanion3);
                aboutModelCompanion3.activeTask = aboutModelCompanion;
                busyQueues.add(aboutModelCompanion3);
                // Another runnable starts when a second due task exists, or when no coordinator
                // sleeps while ready queues remain, so that delayed work still has a thread
                // watching it.
                if (i != 0 || (!this.coordinatorWaiting && !this.readyQueues.isEmpty())) {
                    ((ThreadPoolExecutor) this.backend.target).execute(this.runnable);
                }
                return aboutModelCompanion;
            } else if (this.coordinatorWaiting) {
                // A coordinator already sleeps. This thread wakes it only if this pass found an
                // earlier due time than the one it waits for, then gives up.
                if (j < this.nextExecuteNanoTime - nanoTime) {
                    notify();
                }
                return null;
            } else {
                this.coordinatorWaiting = true;
                this.nextExecuteNanoTime = nanoTime + j;
                try {
                    try {
                        // Sleep until the earliest task is due or a queue changes.
                        if ((j / 1000000) > 0 || j > 0) {
                            // Splits nanoseconds into millis and nanos, so j = 2500000 gives
                            // wait(2, 500000). After waking, the outer loop rescans.
                            wait(j / 1000000, (int) (j % 1000000));
                        }
                        this.coordinatorWaiting = false;
                    } catch (InterruptedException unused) {
                        // Interruption cancels the tasks on every busy and ready queue. The loops
                        // run backwards, so removing an emptied ready queue does not skip entries.
                        for (int size = busyQueues.size() - 1; -1 < size; size--) {
                            ((CardStatus) busyQueues.get(size)).cancelAll();
                        }
                        for (int size2 = this.readyQueues.size() - 1; -1 < size2; size2--) {
                            CardStatus aboutModelCompanion4 = (CardStatus) this.readyQueues.get(size2);
                            aboutModelCompanion4.cancelAll();
                            if (aboutModelCompanion4.tasks.isEmpty()) {
                                this.readyQueues.remove(size2);
                            }
                        }
                        this.coordinatorWaiting = false;
                    }
                } finally {
                    this.coordinatorWaiting = false;
                }
            }
        }
        // Reached only once no queue is ready.
        return null;
    }

    /**
     * Must be called while holding this monitor after a queue's tasks change. A queue with an
     * active task is left to afterRun; otherwise it is added once, or removed when it is empty. A
     * sleeping coordinator is woken to rescan; otherwise a runnable is submitted to the pool.
     */
    public final void scheduleQueue(CardStatus aboutModelCompanion) {
        byte[] bytes = ec0.b_2.a;
        if (aboutModelCompanion.activeTask == null) {
            if (!aboutModelCompanion.tasks.isEmpty()) {
                if (!this.readyQueues.contains(aboutModelCompanion)) {
                    this.readyQueues.add(aboutModelCompanion);
                }
            } else {
                this.readyQueues.remove(aboutModelCompanion);
            }
        }
        if (this.coordinatorWaiting) {
            notify();
        } else {
            ((ThreadPoolExecutor) this.backend.target).execute(this.runnable);
        }
    }

    /**
     * Only the counter update is locked, and the queue is built outside the lock. Each call takes
     * a distinct number from 10000, 10001 and so on.
     */
    public final CardStatus newQueue() {
        int i;
        synchronized (this) {
            i = this.nextQueueName;
            this.nextQueueName = i + 1;
        }
        return new CardStatus(this, n0.o(i, "Q"));
    }
}
