/*
 * Carries an Emitter's suspended emit call, keeping the resumed value and a label between
 * suspensions.
 */
package my;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import screen.Emitter;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Emitter emitter;

    // Stores the resumed value and re-enters the suspending emit call.
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit; a label of 2 becomes 0x80000002 with
        // its low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }

    public EmitContinuation(Emitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }
}
