/*
 * Continuation for BelvaRaRepository.isSnapshotCurrent that keeps a Target in snapshotState across
 * a suspension. Resuming saves the value in result, sets label's sign bit and re-enters
 * isSnapshotCurrent with null and this object.
 */
package app.belvara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCallContinuation extends ContinuationImpl {
    public final BelvaRaRepository owner;
    public Target snapshotState;
    public int label;
    public Object result;

    public EmitCallContinuation(BelvaRaRepository belvaRaRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = belvaRaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isSnapshotCurrent(null, this);
    }
}
