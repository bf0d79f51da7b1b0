/*
 * Side effects for the reset and navigate-back intents of ScreenModule, chosen by variant. invoke
 * ignores its first three arguments and runs a fresh instance's invokeSuspend at once. Variant 0
 * swaps the default filter into the model's content state and sets the session cache to null. It
 * then dispatches a TryUseCache request for HomeState.Soon on the pager flow. Any other variant
 * calls goBack on the screen.
 */
package app.filter;

import app.calendar.filter.CalendarFilterState;
import app.calendar.filter.ContestConstants;
import app.calendar.filter.ContestViewModel;
import app.dashboard.model.HomeState;
import app.ui2.CabinetComposables;

import cache.model.CacheMode;

import e80.Function4;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TryUseCacheEffect extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int variant;
    /**
     * The screen that owns this effect; the ContestViewModel is reached through model.model.
     */
    public final ScreenModule model;

    public TryUseCacheEffect(ScreenModule screen, Continuation completion, int variant) {
        super(4, completion);
        this.variant = variant;
        this.model = screen;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Continuation continuation = (Continuation) p4;
        switch (variant) {
            case 0:
                return new TryUseCacheEffect(model, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new TryUseCacheEffect(model, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        switch (variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(resumeValue);
                // restore the default filter
                MutableStateFlow contentState = this.model.model.contentState;
                // Compare-and-set loop. It reads the value, builds a copy carrying the default
                // filter (mask 1 keeps the first field from currentState) and retries if another
                // writer changed the flow in between, so a concurrent update is not overwritten.
                while (true) {
                    Object actionState = contentState.getValue();

                    // The cast requires contentState to hold a CalendarFilterState; any other
                    // value throws ClassCastException.
                    CalendarFilterState currentState = (CalendarFilterState) actionState;
                    if (contentState.compareAndSet(actionState, CalendarFilterState.copy(currentState, null,
                            ContestConstants.defaultState, 1))) {
                        break;
                    }
                }

                // clear the cached value
                final MutableStateFlow cacheState = this.model.model.session.cache;
                // The same retry loop with null as the new value. The new value does not depend on
                // the read, so it loops only while other writes intervene.
                while (true) {
                    Object actionState = cacheState.getValue();

                    if (cacheState.compareAndSet(actionState, null)) {
                        break;
                    }
                }

                // Issued only after both writes above have succeeded.
                CabinetComposables.dispatchAction(((ContestViewModel) this.model.model).pagerFlow, HomeState.Soon, CacheMode.TryUseCache, null, 12);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(resumeValue);
                this.model.goBack();
                return Unit.INSTANCE;
            }
        }
    }
}
