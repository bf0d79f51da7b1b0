package app.widget.ui;

import android.content.Context;

import app.gateway.QuotesSessionState;
import app.store.StringSetStore;

/**
 * Continuation frame for EconomicCalendarWidget.fetch; the two contexts, request and response keep
 * its locals across suspension.
 */
public final class CountryFlagLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int labelBits;
    public Context appContext;
    public Context context;
    public QuotesSessionState request;
    public StringSetStore response;
    public Object result;
    public final EconomicCalendarWidget owner;

    public CountryFlagLoadContinuation(EconomicCalendarWidget owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed for the suspend state machine.
        this.labelBits |= Integer.MIN_VALUE;
        // The value fetch returns is passed back to the caller, which may be COROUTINE_SUSPENDED.
        return this.owner.fetch(null, null, this);
    }
}
