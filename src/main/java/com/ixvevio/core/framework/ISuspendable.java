package com.ixvevio.core.framework;

/**
 * An object whose updates can be suspended and later resumed.
 */
public interface ISuspendable {
    IUpdateSuspender suspendUpdates();

    void resumeUpdates(IUpdateSuspender suspender);

    void decrementSuspend();
}
