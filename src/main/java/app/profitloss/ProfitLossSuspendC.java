/*
 * Continuation object for ProfitLossWidgetWorker.refreshWidget, holding the resume value, a flag
 * word and three public fields.
 */
package app.profitloss;

import android.content.Context;

import app.coroutine2.WorkerParams;
import app.widgetbinding.ProfitLossBinding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfitLossSuspendC extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public Context context;
    public WorkerParams state;
    public ProfitLossBinding series;
    public final ProfitLossWidgetWorker owner;

    public ProfitLossSuspendC(ProfitLossWidgetWorker owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // Sets the sign bit of suspendFlags, then re-enters refreshWidget with null arguments and
        // this object as the continuation, returning whatever it returns.
        return this.owner.refreshWidget(null, null, this);
    }
}
