/*
 * Starts work on the ScreenLoader tied to an AccountItem in the CalendarModel's market loaders.
 * invoke stores the item on a fresh instance bound to the same model and runs its body at once,
 * without reading either view state. Both caseIndex branches behave alike. Each fetches or creates
 * the loader for the item through DefaultDispatchers.getOrCreate, then calls g1_2.c on it with
 * CacheMode.TryUseCache and a null argument, and completes with Unit.
 */
package app.calendar2;

import kotlin.Unit;
import app.ralvovo.model.AccountItem;
import r70.ResultUtils;
import s70.DefaultDispatchers;
import cache.model.CacheMode;
import e80.QuadFunction;
import ld0.ScreenLoader;

public final class PrefetchContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements QuadFunction {
    /**
     * The account item set by invoke; it is the key for the loader lookup.
     */
    public AccountItem event;
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    public final CalendarModel this$0;

    public PrefetchContinuation(CalendarModel calendarModel, kotlin.coroutines.Continuation continuation, int caseIndex) {
        // Arity 4 matches invoke's two states, the item and the completion.
        super(4, continuation);
        this.caseIndex = caseIndex;
        this.this$0 = calendarModel;
    }

    @Override
    public final Object invoke(Object oldState, Object newState, Object value, Object completion) {
        int i = this.caseIndex;
        ViewState viewState = (ViewState) oldState;
        ViewState viewState2 = (ViewState) newState;
        AccountItem accountItem = (AccountItem) value;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        switch (i) {
            case 0:
                PrefetchContinuation prefetchContinuation = new PrefetchContinuation(this.this$0, continuation, 0);
                prefetchContinuation.event = accountItem;
                return prefetchContinuation.invokeSuspend(Unit.INSTANCE);
            default:
                PrefetchContinuation prefetchContinuation2 = new PrefetchContinuation(this.this$0, continuation, 1);
                prefetchContinuation2.event = accountItem;
                return prefetchContinuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseIndex;
        CalendarModel calendarModel = this.this$0;
        switch (i) {
            case 0:
                AccountItem accountItem = this.event;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume value, so no loader is touched on failure.
                ResultUtils.throwOnFailure(result);
                // The looked-up value is cast to ScreenLoader, so the loaders for this item must
                // be of that type or the cast throws.
                androidx.glance.appwidget.protobuf.g1_2.c((ScreenLoader) DefaultDispatchers.getOrCreate(calendarModel.markets.loaders, accountItem), CacheMode.TryUseCache, null, 6);
                return Unit.INSTANCE;
            default:
                AccountItem accountItem2 = this.event;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Identical to case 0; the index does not change the effect.
                androidx.glance.appwidget.protobuf.g1_2.c((ScreenLoader) DefaultDispatchers.getOrCreate(calendarModel.markets.loaders, accountItem2), CacheMode.TryUseCache, null, 6);
                return Unit.INSTANCE;
        }
    }
}
