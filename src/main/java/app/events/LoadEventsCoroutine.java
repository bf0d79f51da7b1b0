/*
 * Intent handler that receives the previous state, the new state and a Unit payload, ignores all
 * three and only triggers an action on the EventListFeature it holds. invoke makes a fresh
 * instance with the same handler and mode and runs it at once. Mode 0 calls e with BarCompanion.a,
 * and any other mode calls j. EventListFeature registers mode 1 for navigating back and mode 0 for
 * opening the filter.
 */
package app.events;

import kotlin.Unit;

import r70.p_2;

public final class LoadEventsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final int mode;
    public final EventListFeature handler;

    public LoadEventsCoroutine(EventListFeature handler, kotlin.coroutines.Continuation continuation, int mode) {
        super(0x4, continuation);
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object previousState, Object newState, Object unit, Object continuation) {
        int mode = this.mode;
        CalendarViewState previous = (CalendarViewState) previousState;
        CalendarViewState next = (CalendarViewState) newState;
        Unit payload = (Unit) unit;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;

        switch(mode) {

            case 0: {
                return new LoadEventsCoroutine(this.handler, completion, 0).invokeSuspend(Unit.a);
            }

            default: {
                return new LoadEventsCoroutine(this.handler, completion, 1).invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        jd0.e_2 feature = this.handler;

        // Neither branch suspends, so invoke always returns Unit directly.
        switch(mode) {

            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(result);
                feature.e(BarCompanion.a);

                return Unit.a;
            }

            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(result);
                feature.j();

                return Unit.a;
            }
        }
    }

}
