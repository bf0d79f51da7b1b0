/*
 * Continuation for the suspending RalvoVoIntents.awaitPointerSlop: its public fields keep that
 * function's block, scopes, owner and x/y offsets alive across a suspension, and on resumption
 * invokeSuspend hands this same object back to that function, passing null and zero for every
 * other argument.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.input.FrameScope;
import app.input.RouteItem;
import app.ui.ObjectRef;

public final class AsyncStepContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public Function2 block;
    public FrameScope source;
    public ObjectRef scope;
    public RouteItem owner;
    public float offsetX;
    public float offsetY;

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value and flags the continuation as resumed before re-entering.
        result = value;
        state |= 0x80000000;
        return RalvoVoIntents.awaitPointerSlop(null, 0L, 0, null, this);
    }

    public AsyncStepContinuation(Continuation completion) {
        super(completion);
    }
}
