/*
 * Two-argument suspend block that takes an AnalyticsTracker and stores a fixed amount under the
 * campaign commission baseline key.
 */
package app.banking;

import app.config3.AnalyticsTracker;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutine9.ResultUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Stores the amount as the campaign commission baseline.
public final class SaveAmountAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the tracker passed to invoke; invokeSuspend reads it as an
     * AnalyticsTracker.
     */
    public Object scope;
    public final double amount;

    /**
     * Arity 2: the tracker plus the continuation.
     */
    public SaveAmountAction(double amount, app.coroutine7.Continuation completion) {
        super(2, completion);
        this.amount = amount;
    }

    @Override
    public final app.coroutine7.Continuation create(Object obj, app.coroutine7.Continuation continuation) {
        // A fresh instance per call carries over the amount and receives its own scope, so runs do
        // not share a tracker.
        SaveAmountAction saveAmountAction = new SaveAmountAction(this.amount, continuation);
        saveAmountAction.scope = obj;
        return saveAmountAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Starts the block with Unit as the initial result.
        return ((SaveAmountAction) create((AnalyticsTracker) obj, (app.coroutine7.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, its exception is rethrown before anything is
        // written.
        ResultUtils.throwOnFailure(obj);
        // The amount is boxed as a Double. set takes no continuation here, so the block completes
        // in one step and returns Unit.
        analyticsTracker.set(PrefKeys.campaignCommissionBaselineKey, new Double(this.amount));
        return Unit.INSTANCE;
    }
}
