/*
 * Resume hook for TradingRepository.updateTrade: invokeSuspend stores the resumed value in result,
 * sets the top bit of label and re-enters updateTrade with a null argument and itself;
 * cachedState, an UpdateTradeParams, is not written here.
 */
package trading;

import app.chart.model.UpdateTradeParams;

import com.garmetor.core.domain.entity.ApiError;

public final class ErrorAwareContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UpdateTradeParams cachedState;
    public Object result;
    public int label;
    public final TradingRepository owner;

    public ErrorAwareContinuation(TradingRepository cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiError.Generic {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateTrade(null, this);
    }
}
