/*
 * Callback receiving a finished work's CacheEntry and whether it needs rescheduling.
 */
package app.work;

import app.common.CacheEntry;

public interface ExecutionListener {
    void onExecuted(CacheEntry workSpecId, boolean needsReschedule);
}
