/*
 * Continuation for BelvaRaRepository.validateCachedSnapshot that carries a String key, a
 * BelvaRaSnapshot in symbol and a Target in chart across a suspension. Resuming stores the value
 * in result, sets label's sign bit and re-enters validateCachedSnapshot.
 */
package app.belvara;

import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapshotContinuation extends ContinuationImpl {
    public final BelvaRaRepository owner;
    public String key;
    public BelvaRaSnapshot symbol;
    public Target chart;
    public int label;
    public Object result;

    public SnapshotContinuation(BelvaRaRepository belvaRaRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = belvaRaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.validateCachedSnapshot(this);
    }
}
