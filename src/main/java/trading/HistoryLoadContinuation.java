/*
 * Resume hook for TradingRepository.loadHistory: on each resume the incoming value goes to result,
 * label gets its Integer.MIN_VALUE bit, and loadHistory(0, null, null, null, this) is called;
 * history, sections, selection and count are not written here.
 */
package trading;

import app.history.HistoryCache;

import com.garmetor.jaldalia.feature.trade.data.entity.UserHistoryResponse;

import java.util.Map;

public final class HistoryLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UserHistoryResponse history;
    public Map sections;
    public HistoryCache selection;
    public int count;
    public int label;
    public Object result;
    public final TradingRepository owner;

    public HistoryLoadContinuation(TradingRepository cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadHistory(0, null, null, null, this);
    }
}
