/*
 * Continuation for BelvaRaRepository.fetchAndStore that saves lock, chart, endIndex and startIndex
 * across a suspension. Unlike its siblings it keeps the resumed value in the field end, then sets
 * label's sign bit and re-enters fetchAndStore.
 */
package app.belvara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public final BelvaRaRepository owner;
    public pb0.a_2 lock;
    public int chart;
    public int endIndex;
    public int label;
    public String startIndex;
    public Object end;

    public ParseContinuation(BelvaRaRepository belvaRaRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = belvaRaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.end = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAndStore(this);
    }
}
