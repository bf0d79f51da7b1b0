/*
 * Continuation object for ProfitLossWidgetWorker.publishWidgetState, carrying the resume value, a
 * label, a flag word and five public fields for contexts, config, repository and session state.
 */
package app.profitloss;

import android.content.Context;

import app.gateway.QuotesSessionState;
import app.widget.profitloss.ProfitLossRepository;

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossConfig;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfitLossSuspendD extends ContinuationImpl {
    public Object result;
    public int label;
    public int suspendFlags;
    public Context appContext;
    public Context themeContext;
    public ProfitLossConfig config;
    public ProfitLossRepository period;
    public QuotesSessionState state;
    public final ProfitLossWidgetWorker owner;

    public ProfitLossSuspendD(ProfitLossWidgetWorker owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters publishWidgetState with null arguments after setting the sign bit of
        // suspendFlags, but discards its result and always reports COROUTINE_SUSPENDED to the
        // caller.
        this.owner.publishWidgetState(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
