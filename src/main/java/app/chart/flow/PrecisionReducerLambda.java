/*
 * Two reducers that update a chart ViewState when a new Instrument3 arrives, picked by the arity
 * field: invoke copies both arguments into a fresh lambda with the same selector and runs
 * invokeSuspend at once. Branch 0 adapts the trade volume fields to the instrument's volume step,
 * and any other selector puts the instrument into a copy of the view state. Neither branch
 * suspends; each returns the new ViewState.
 */
package app.chart.flow;

import app.chart.model.Instrument3;
import app.chart.model.PriceSteps;
import app.common.util.NumericFieldKt;
import app.trading.ui.TradeVolumeState;

import java.math.RoundingMode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class PrecisionReducerLambda extends SuspendLambda implements Function3 {
    /**
     * The state being reduced, set by invoke before invokeSuspend reads it.
     */
    public ViewState viewState;
    /**
     * The incoming instrument, set alongside viewState.
     */
    public Instrument3 input;
    // Selects which reducer body this lambda runs.
    public final int arity;

    public PrecisionReducerLambda(int i, Continuation continuation, int arity) {
        super(i, continuation);
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object continuation) {
        int arity = this.arity;
        ViewState viewState = (ViewState) obj;
        Instrument3 input = (Instrument3) obj2;
        switch (arity) {
            case 0: {
                PrecisionReducerLambda lambda = new PrecisionReducerLambda(3, (Continuation) continuation, 0);
                lambda.viewState = viewState;
                lambda.input = input;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                PrecisionReducerLambda lambda = new PrecisionReducerLambda(3, (Continuation) continuation, 1);
                lambda.viewState = viewState;
                lambda.input = input;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int arity = this.arity;
        ViewState viewState = this.viewState;
        switch (arity) {
            case 0: {
                Instrument3 instrument3 = this.input;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj is a failed Result; invoke always passes Unit, which passes this
                // check.
                ResultKt.throwOnFailure(obj);
                // The step's BigDecimal scale sets the digit count, so a step of 0.01 gives scale
                // 2 and a step of 1 gives scale 0.
                int scale = instrument3.tradeVolumeStep.scale();
                TradeVolumeState tradeVolumeState = viewState.volumeState;
                // Digits beyond the step are dropped, so a volume with more digits than the step,
                // such as 1.234 at scale 2, becomes 1.23.
                return ViewState.copy$default(viewState, null, null, null, null, null,
                        TradeVolumeState.copy$default(tradeVolumeState, scale,
                                NumericFieldKt.toTextFieldValue(NumericFieldKt.parseDecimalOrZero(tradeVolumeState.volume).setScale(scale, RoundingMode.DOWN)),
                                null, instrument3.minTradeVolume,
                                PriceSteps.rescale(viewState.volumeState.increments, instrument3.tradeVolumeStep),
                                instrument3.tradeVolumeStep, 68),
                        null, null, null, false, false, null, 16255);
            }
            default: {
                Instrument3 instrument3 = this.input;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Builds a copy of viewState that carries the new instrument, leaving the volume
                // fields unadapted.
                return ViewState.copy$default(viewState, instrument3, null, null, null, null, null, null, null, null, false, false, null, 16381);
            }
        }
    }
}
