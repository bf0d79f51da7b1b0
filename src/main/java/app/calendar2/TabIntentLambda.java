/*
 * Four-argument coroutine lambda that turns a selected Symbol into a calendar intent. invoke
 * ignores its two view-state arguments and builds a fresh instance with the same variant, bound to
 * the given continuation. It stores the symbol's value as tabId and runs the body at once.
 * invokeSuspend then passes a SymbolIntent or a SignalsSymbol to the model's e method and finishes
 * with Unit.
 */
package app.calendar2;

import cache.model.Symbol;
import kotlin.Unit;

public final class TabIntentLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Set by invoke on the fresh instance just before invokeSuspend runs; an instance made only by
     * the constructor leaves it null.
     */
    public String tabId;
    /* Selects the intent sent: 0 sends SymbolIntent, anything else sends SignalsSymbol. */
    public final int variant;
    public final CalendarModel intentChannel;

    public TabIntentLambda(CalendarModel calendarModel, kotlin.coroutines.Continuation continuation, int variant) {
        super(4, continuation);
        this.variant = variant;
        this.intentChannel = calendarModel;
    }

    @Override
    public final Object invoke(Object viewState, Object viewState2, Object symbol, Object continuation) {
        int variant = this.variant;
        Symbol selected = (Symbol) symbol;
        switch (variant) {
            case 0: {
                String value = selected.value;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                // A new instance per call, so this lambda's own tabId is never written and the
                // continuation belongs to that one call alone.
                TabIntentLambda tabIntentLambda = new TabIntentLambda(this.intentChannel, completion, 0);
                tabIntentLambda.tabId = value;
                return tabIntentLambda.invokeSuspend(Unit.a);
            }
            default: {
                String value = selected.value;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                TabIntentLambda tabIntentLambda = new TabIntentLambda(this.intentChannel, completion, 1);
                tabIntentLambda.tabId = value;
                return tabIntentLambda.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        CalendarModel intentChannel = this.intentChannel;
        switch (variant) {
            case 0: {
                String tabId = this.tabId;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value holds a failure, so the intent is sent only on
                // success; the body never suspends.
                kotlin.ResultKt.throwOnFailure(obj);
                intentChannel.e(new SymbolIntent(tabId));
                return Unit.a;
            }
            default: {
                String tabId = this.tabId;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                intentChannel.e(new SignalsSymbol(tabId));
                return Unit.a;
            }
        }
    }
}
