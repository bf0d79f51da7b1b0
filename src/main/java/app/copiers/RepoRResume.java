/*
 * Suspension frame for TradersRepository.toggleCopierFavorite; on resume it saves the result and
 * calls the method again with this frame.
 */
package app.copiers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoRResume extends ContinuationImpl {
    /**
     * String carried across suspension so it survives until resume.
     */
    public String L$0;
    public Object result;
    public int label;
    public final TradersRepository this$0;

    public RepoRResume(TradersRepository tradersRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tradersRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toggleCopierFavorite(null, this);
    }
}
