package com.ixvevio.core.framework;

/**
 * A token that keeps its target's updates suspended until it is disposed.
 */
public interface IUpdateSuspender extends IDisposable {
    boolean isSuspended();

    boolean getResumeTargetOnClose();

    void setResumeTargetOnClose(boolean value);
}
