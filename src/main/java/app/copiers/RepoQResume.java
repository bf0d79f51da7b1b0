/*
 * Suspension frame for TradersRepository.loadTraderSettings, which re-enters that method with this
 * frame once a result arrives.
 */
package app.copiers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoQResume extends ContinuationImpl {
    /**
     * Int kept across a suspension point for use after resume.
     */
    public int I$0;
    public Object result;
    public int label;
    public final TradersRepository this$0;

    public RepoQResume(TradersRepository tradersRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tradersRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTraderSettings(this);
    }
}
