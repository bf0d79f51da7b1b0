/*
 * Counts the open suspenders per ISuspendable target in one static map guarded by a single lock,
 * so nested suspensions of the same target share one count. Each constructor adds one to the
 * count. dispose, reached directly or through close, calls the target's decrementSuspend and
 * subtracts one. When the count reaches zero, dispose drops the entry and, if resumeOnClose is
 * set, asks the target to resume updates. using runs a block inside suspendUpdates with
 * try-with-resources.
 */
package com.ixvevio.core.framework;

import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.HashMap;
import java.util.Map;

public final class UpdateSuspender extends DisposableBase implements IUpdateSuspender
{
    /**
     * Static, so the counts are shared by all suspenders. An entry exists only while its count is
     * above zero.
     */
    private final static Map<ISuspendable, Integer> suspendCounts = new HashMap<ISuspendable, Integer>();

    private final static Object lock = new Object();

    private final ISuspendable target;

    private boolean resumeOnClose;

    public UpdateSuspender(ISuspendable target)
    {
        this.target = target;

        resumeOnClose = true;

        synchronized (lock)
        {
            if (!suspendCounts.containsKey(target))
            {
                suspendCounts.put(target, 0);
            }

            incrementCount(target);
        }
    }

    private static int decrementCount(ISuspendable updatable) {
        final int newCount = suspendCounts.get(updatable) - 1;
        suspendCounts.put(updatable, newCount);

        return newCount;
    }

    private static void incrementCount(ISuspendable updatable) {
        suspendCounts.put(updatable, suspendCounts.get(updatable) + 1);
    }

    // Interface methods
    @Override
    public boolean isSuspended()
    {
        return getIsSuspended(target);
    }

    @Override
    public final boolean getResumeTargetOnClose()
    {
        return resumeOnClose;
    }

    @Override
    public final void setResumeTargetOnClose(boolean value)
    {
        resumeOnClose = value;
    }

    // Overridden methods
    @Override
    public void dispose()
    {
        synchronized (lock)
        {
            target.decrementSuspend();

            if (decrementCount(target) == 0)
            {
                suspendCounts.remove(target);

                if (resumeOnClose)
                {
                    // Only the suspender that brings the count to zero resumes the target, and
                    // only if its own flag is set. The flags of suspenders closed earlier have no
                    // effect.
                    target.resumeUpdates(this);
                }
            }
        }
    }

    // Static methods
    public static boolean getIsSuspended(ISuspendable updatable)
    {
        synchronized (lock)
        {
            final Integer suspendCount = suspendCounts.get(updatable);
            // A missing entry (never suspended, or fully released) reads as not suspended.
            return suspendCount != null && suspendCount != 0;
        }
    }

    public static void using(ISuspendable suspendable, Runnable block)
    {
        try(IUpdateSuspender suspender = suspendable.suspendUpdates())
        {
            block.run();
        }
        catch (Exception ex)
        {
            // Exceptions from the block or from closing the suspender are handed to the debug
            // logger instead of propagating. By this point the suspender has already been closed.
            IxveVioDebugLogger.instance().handleException(ex);
        }
    }
}
