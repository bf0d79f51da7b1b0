/*
 * Suspended state of TradingRepository.sendStatisticsRequest. invokeSuspend stores the resume
 * result, sets the sign bit of stateBits to flag resumption, and re-enters the request with a null
 * argument and itself; state is not set here.
 */
package trading;

import app.chart.model.OrderTiming;

public final class StateRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int stateBits;
    public OrderTiming state;
    public final TradingRepository repository;

    public StateRepositoryContinuation(TradingRepository tradingRepository,
            kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = tradingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.sendStatisticsRequest(null, this);
    }
}
