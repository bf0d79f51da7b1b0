/*
 * Resume hook for TradingRepository.clearError: each resume stores the incoming value in result,
 * sets the top bit of label and re-enters clearError with null and itself, declaring
 * ApiError.Generic in its throws clause.
 */
package trading;

import com.garmetor.core.domain.entity.ApiError;

public final class ClearErrorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TradingRepository owner;

    public ClearErrorContinuation(TradingRepository cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiError.Generic {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearError(null, this);
    }
}
