/*
 * Continuation frame for a suspending PlatformCompat.showNotification call, holding its label, its
 * last result, a Notice and a Frame. On resume, invokeSuspend records the result and calls
 * showNotification again with this frame as the continuation.
 */
package app.coroutine4;

import app.frame.Frame;

import app.notification.Notice;

import app.platform.compat.PlatformCompat;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Notice context;
    public Frame frame;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the continuation as resumed for the suspending call's state machine
        this.label |= Integer.MIN_VALUE;
        return PlatformCompat.showNotification(null, null, null, this);
    }

    public FlowContinuation(Continuation continuation) {
        super(continuation);
    }
}
