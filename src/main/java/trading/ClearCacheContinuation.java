/*
 * Resume hook for TradingRepository.clearCache: invokeSuspend records the resumed value in result,
 * sets the top bit of label, and calls clearCache again with a null argument and itself.
 */
package trading;

public final class ClearCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TradingRepository owner;

    public ClearCacheContinuation(TradingRepository cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearCache(null, this);
    }
}
