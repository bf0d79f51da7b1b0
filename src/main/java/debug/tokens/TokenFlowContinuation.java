/*
 * Resume point for SwitchingCollector.emit. invokeSuspend stores the resumed value in result and
 * sets label's sign bit to flag a resumption. It then re-enters emit with a null value and this
 * object as the continuation.
 */
package debug.tokens;

import app.profile.settings.SwitchingCollector;

import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class TokenFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector this$0;

    public TokenFlowContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = switchingCollector;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
