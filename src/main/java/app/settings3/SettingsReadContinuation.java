/*
 * Resume point for CardStatus.read. L$0 and L$1 keep read's locals across a suspension, and result
 * receives the resumed value. invokeSuspend sets label's sign bit to mark a resumption, then
 * re-enters read with this object.
 */
package app.settings3;

import concurrency.CoroutineHandle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsReadContinuation extends ContinuationImpl {
    public Object L$0;
    public CoroutineHandle L$1;
    public Object result;
    public int label;
    public final CardStatus this$0;

    public SettingsReadContinuation(CardStatus cardStatus, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cardStatus;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.read(this);
    }
}
