package app.calendar2;

import app.ui2.CabinetComposables;
import fx.Instrument;
import kotlin.Unit;
import cache.model.CacheMode;
import e80.QuadFunction;
import r70.ResultUtils;
import app.widget.profitloss2.ProfitLossMappers;

public final class OpenInstrumentContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements QuadFunction {
    /**
     * Set by invoke before invokeSuspend reads it; null on an instance that has not gone through
     * invoke.
     */
    public Instrument instrument;
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    public final CalendarModel this$0;

    public OpenInstrumentContinuation(CalendarModel calendarModel, kotlin.coroutines.Continuation continuation, int caseIndex) {
        // Arity 4 matches invoke's two states, the instrument and the completion.
        super(4, continuation);
        this.caseIndex = caseIndex;
        this.this$0 = calendarModel;
    }

    @Override
    public final Object invoke(Object oldState, Object newState, Object value, Object completion) {
        int i = this.caseIndex;
        ViewState viewState = (ViewState) oldState;
        ViewState viewState2 = (ViewState) newState;
        Instrument instrument = (Instrument) value;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        // Index 0 and every other index each get a new instance carrying only the model and the
        // instrument.
        switch (i) {
            case 0:
                OpenInstrumentContinuation openInstrumentContinuation = new OpenInstrumentContinuation(this.this$0, continuation, 0);
                openInstrumentContinuation.instrument = instrument;
                return openInstrumentContinuation.invokeSuspend(Unit.INSTANCE);
            default:
                OpenInstrumentContinuation openInstrumentContinuation2 = new OpenInstrumentContinuation(this.this$0, continuation, 1);
                openInstrumentContinuation2.instrument = instrument;
                return openInstrumentContinuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseIndex;
        // Read once before the switch so both branches use the same instrument.
        Instrument instrument = this.instrument;
        CalendarModel calendarModel = this.this$0;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume value before anything is dispatched.
                ResultUtils.throwOnFailure(result);
                // The mapped period is handed to dispatchAction$default together with a null
                // argument; whatever the dispatch returns is dropped.
                CabinetComposables.dispatchAction$default(calendarModel.dependencies.actions, ProfitLossMappers.toDomainPeriod(instrument), CacheMode.TryUseCache, null, 12);
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Identical to case 0, so either index gives the same effect for the same
                // instrument.
                CabinetComposables.dispatchAction$default(calendarModel.dependencies.actions, ProfitLossMappers.toDomainPeriod(instrument), CacheMode.TryUseCache, null, 12);
                return Unit.INSTANCE;
        }
    }
}
