/*
 * Continuation for SwitchingCollector.emit from the profile settings package. On resume the value
 * is stored in result, label gets its sign bit, and emit is called again with null and this
 * continuation.
 */
package app.belvara;

import app.profile.settings.SwitchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationQ extends ContinuationImpl {
    public final SwitchingCollector owner;
    public int label;
    public Object result;

    public EmitContinuationQ(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.owner = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
