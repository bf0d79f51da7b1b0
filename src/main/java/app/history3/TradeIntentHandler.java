/*
 * One handler class serves five trade-history intents, chosen by stateIndex: 0 open filter, 1
 * reset filter, 2 navigate back, 3 load next page, and any other value refresh, matching the
 * indices TradeViewModel assigns. invoke ignores its first three arguments, builds a fresh handler
 * with the same view model and index around the continuation in p4, and runs invokeSuspend at
 * once. No branch suspends, so each call finishes synchronously and returns Unit.a unless a callee
 * throws.
 */
package app.history3;

import androidx.glance.appwidget.protobuf.g1_2;
import app.historyfilter.HistoryFilterState;
import app.historyfilter.HistoryModel;
import app.ui2.CabinetComposables;
import cache.model.CacheMode;
import kotlin.Unit;

public final class TradeIntentHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    @Override
    public final Object invokeSuspend(Object $result) {
        TradeViewModel viewModelRef;
        HistoryModel screenRef;
        jb0.z1_2 sfRef;
        Object expected;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.stateIndex) {
            case 0:
                kotlin.ResultKt.throwOnFailure($result);
                viewModel.e(OpenFilterEvent.INSTANCE);
                return Unit.a;
            // Reset filter: the filter state is rewritten in two passes, then historyTask is
            // dispatched with CacheMode.TryUseCache, so a cached result may be reused.
            case 1:
                kotlin.ResultKt.throwOnFailure($result);
                viewModelRef = viewModel;
                screenRef = viewModelRef.screenState;
                sfRef = screenRef.filterState;
                HistoryFilterState current;
                // Atomically restore the initial filter form
                do {
                    expected = sfRef.getValue();
                    current = (HistoryFilterState) expected;
                } while (!sfRef.n(expected, HistoryFilterState.copy(current, null, null, current.initialHistoryFilterForm, null, 11)));
                jb0.z1_2 sfRef2 = screenRef.filterState;
                HistoryFilterState latest;
                // The second pass runs in its own retry loop after the first has succeeded,
                // building the copy from latest.bufferedHistoryFilterForm with mask 7 instead of
                // 11.
                do {
                    expected = sfRef2.getValue();
                    latest = (HistoryFilterState) expected;
                } while (!sfRef2.n(expected, HistoryFilterState.copy(latest, null, null, null, latest.bufferedHistoryFilterForm, 7)));
                CabinetComposables.dispatchAction(screenRef.historyTask, viewModelRef.cacheKey, CacheMode.TryUseCache, null, 12);
                break;
            case 2:
                kotlin.ResultKt.throwOnFailure($result);
                viewModel.j();
                return Unit.a;
            case 3:
                kotlin.ResultKt.throwOnFailure($result);
                // Load next page dispatches nextPageTask for the same account key and leaves the
                // filter state untouched.
                g1_2.c(viewModel.screenState.nextPageTask, viewModel.cacheKey, null, 6);
                return Unit.a;
            // Refresh lands here, as does any index outside 0 to 3; unlike the reset path it
            // dispatches historyTask with CacheMode.SkipCache.
            default:
                kotlin.ResultKt.throwOnFailure($result);
                viewModelRef = viewModel;
                screenRef = viewModelRef.screenState;
                CabinetComposables.dispatchAction(screenRef.historyTask, viewModelRef.cacheKey, CacheMode.SkipCache, null, 12);
                break;
        }
        return Unit.a;
    }

    public final int stateIndex;

    public final TradeViewModel viewModel;

    public TradeIntentHandler(
            TradeViewModel vm,
            kotlin.coroutines.Continuation completion,
            int index
    ) {
        this.stateIndex = index;
        this.viewModel = vm;
        // Arity 4 matches Function4, whose invoke receives three unused values plus the
        // continuation.
        super(4, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int dispatchIndex = this.stateIndex;
        TradeViewModel vm = this.viewModel;
        switch (dispatchIndex) {
            case 0 -> {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p4;
                return new TradeIntentHandler(vm, completion, 0).invokeSuspend(Unit.a);
            }
            case 1 -> {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p4;
                return new TradeIntentHandler(vm, completion, 1).invokeSuspend(Unit.a);
            }
            case 2 -> {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p4;
                return new TradeIntentHandler(vm, completion, 2).invokeSuspend(Unit.a);
            }
            case 3 -> {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p4;
                return new TradeIntentHandler(vm, completion, 3).invokeSuspend(Unit.a);
            }
            default -> {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p4;
                return new TradeIntentHandler(vm, completion, 4).invokeSuspend(Unit.a);
            }
        }
    }
}
