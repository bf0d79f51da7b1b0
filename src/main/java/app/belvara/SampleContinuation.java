/*
 * Continuation for BelvaRaRepository.update that saves sampled, startTime, endTime and key across
 * a suspension. On resume the value goes to result, label gets its sign bit, and update is
 * re-entered with false and this object.
 */
package app.belvara;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SampleContinuation extends ContinuationImpl {
    public final BelvaRaRepository owner;
    public boolean sampled;
    public long startTime;
    public long endTime;
    public Serializable key;
    public int label;
    public Object result;

    public SampleContinuation(BelvaRaRepository belvaRaRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = belvaRaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(false, this);
    }
}
