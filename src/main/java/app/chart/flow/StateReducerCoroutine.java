/*
 * Reduces a ViewState with a new ChartData in one of three ways, chosen by index. invoke creates a
 * fresh coroutine for the same index, stores the state and data in its fields and runs
 * invokeSuspend. invokeSuspend returns a new ViewState copy without suspending.
 */
package app.chart.flow;

import app.chartui.TrailingStopState;
import app.common.model.ChartData;
import app.trading.ui.TradeVolumeState;
import kotlin.Unit;

public final class StateReducerCoroutine extends x70.i_2 implements e80.l {
    public final int index;
    /**
     * invoke sets value and state before invokeSuspend runs. invokeSuspend dereferences state, so
     * state must not be null when it runs.
     */
    public ChartData value;
    public ViewState state;

    public StateReducerCoroutine(int initCount, v70.a_2 completion, int i) {
        super(initCount, completion);
        this.index = i;
    }

    @Override
    public final Object invoke(Object object1, Object object2, Object object3) {
        int index = this.index;
        ViewState state = (ViewState)object1;
        ChartData data = (ChartData)object2;
        v70.a_2 continuation = (v70.a_2)object3;
        StateReducerCoroutine coroutine;

        switch (index) {
            case 0:
                StateReducerCoroutine coroutine1 = new StateReducerCoroutine(3, continuation, 0);
                coroutine1.state = state;
                coroutine1.value = data;
                return coroutine1.invokeSuspend(Unit.INSTANCE);
            case 1:
                coroutine = new StateReducerCoroutine(3, continuation, 1);
                coroutine.state = state;
                coroutine.value = data;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            default:
                coroutine = new StateReducerCoroutine(3, continuation, 2);
                coroutine.state = state;
                coroutine.value = data;
                return coroutine.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend (Object object) {
        int index = this.index;
        ViewState state = this.state;
        TradeVolumeState volumeState;
        TrailingStopState stopState;
        boolean usePendingOrder;

        // Index 0 puts data into the volume state, index 1 puts it straight into a ViewState slot,
        // and any other index rebuilds the trailing stop state.
        switch (index) {
            case 0:
                ChartData data = this.value;
                w70.a_2 singletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(object);
                // The current volume state is copied with data as its third argument and mask 253,
                // then placed into a ViewState copy with mask 16255.
                volumeState = state.volumeState;
                volumeState = TradeVolumeState.copy(volumeState, 0, data, null,
                        null, null, null, 253);
                return ViewState.copy(state, null, null, null, null, null, volumeState,
                        null, null, null, false, false, null, 16255);
            case 1:
                data = this.value;
                singletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(object);
                // Data goes in as the argument after six nulls, with mask 16127, and the volume
                // state is passed as null here.
                return ViewState.copy(state, null, null, null, null, null, null, data,
                        null, null, false, false, null, 16127);
            default:
                data = this.value;
                singletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(object);
                stopState = state.trailingStopState;
                // With no trailing stop state the result stays null. Otherwise a new
                // TrailingStopState holds data and the old isChecked; for example, isChecked true
                // gives TrailingStopState(data, true).
                if (stopState != null) {
                    boolean use = stopState.isChecked;
                    usePendingOrder = use;
                    stopState = new TrailingStopState(data, usePendingOrder);
                } else {
                    stopState = null;
                }
                return ViewState.copy(state, null, null, null, null, null, null, null,
                        null, null, false, false, stopState, 8191);
        }
    }
}
