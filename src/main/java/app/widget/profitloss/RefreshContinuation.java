/*
 * Carries the locals of a suspended ProfitLossWidgetUpdater.update call across its suspension
 * points. invokeSuspend stores the resumed result, sets the sign bit of label to mark a resume,
 * and re-enters update.
 */
package app.widget.profitloss;

import continuations.ContinuationImpl;

import runtime.FlagHolder;

import sync.CoroutineHandle;

public final class RefreshContinuation extends ContinuationImpl {
    public String currency;
    public CoroutineHandle mutex;
    public final ProfitLossWidgetUpdater owner;
    public FlagHolder pending;
    public Object rate;
    public int step;
    public int counter;
    public Object result;
    public int label;
    public long attempt;
    public long currencyCode;
    public boolean endTime;

    public RefreshContinuation(ProfitLossWidgetUpdater profitLossWidgetUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profitLossWidgetUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Always passes false as the first argument, whatever the original call passed.
        return this.owner.update(false, this);
    }
}
