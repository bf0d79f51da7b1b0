package trading;

import app.chart.model.OrderTiming;

/**
 * Resume frame for sendStatisticsRequest; state holds the OrderTiming kept across suspension.
 */
public final class StateRepositoryContinuation extends x70.c_2 {
    public Object value;
    public int stateBits;
    public OrderTiming state;
    public final TradingRepository repository;

    public StateRepositoryContinuation(TradingRepository tradingRepository,
            x70.c_2 continuation) {
        super(continuation);
        this.repository = tradingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the resume.
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.sendStatisticsRequest(null, this);
    }
}
