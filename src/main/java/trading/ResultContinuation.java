/*
 * Keeps the state of a suspended TradingRepository.loadInstrumentAnalytics call: a key string, the
 * last result and a flags word. When resumed, it records the result, marks the flags as resumed
 * and calls loadInstrumentAnalytics again with this continuation.
 */
package trading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int flags;
    public final TradingRepository repository;

    public ResultContinuation(TradingRepository tradingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = tradingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.flags |= 1 << 31;
        return this.repository.loadInstrumentAnalytics(null, this);
    }
}
