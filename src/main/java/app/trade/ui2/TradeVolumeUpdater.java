/*
 * Three-parameter suspend lambda that applies an Instrument3 to a TradeFormState. invoke captures
 * the state and instrument in a fresh instance of the same variant and runs invokeSuspend at once.
 * Variant 0 rebuilds the volume state from the instrument's volume step, minimum and maximum. Any
 * other variant returns copy$default of the state with the instrument as its second argument.
 * Nothing suspends, so invoke returns the new state directly.
 */
package app.trade.ui2;

import app.chart.model.Instrument3;
import app.chart.model.PriceSteps;
import app.common.util.NumericFieldKt;
import app.trading.ui.TradeVolumeState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.ComposableContent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.math.BigDecimal;
import kotlin.Unit;
import results.ResultUtils;

public final class TradeVolumeUpdater extends SuspendLambda implements ComposableContent {
    public TradeFormState state;
    /**
     * Instrument captured by invoke and read by invokeSuspend.
     */
    public Instrument3 order;
    public final int variant;

    public TradeVolumeUpdater(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        TradeFormState tradeFormState = (TradeFormState) obj;
        Instrument3 instrument3 = (Instrument3) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (variant) {
            case 0:
                TradeVolumeUpdater tradeVolumeUpdater = new TradeVolumeUpdater(3, continuation, 0);
                tradeVolumeUpdater.state = tradeFormState;
                tradeVolumeUpdater.order = instrument3;
                return tradeVolumeUpdater.invokeSuspend(Unit.INSTANCE);
            default:
                TradeVolumeUpdater tradeVolumeUpdater2 = new TradeVolumeUpdater(3, continuation, 1);
                tradeVolumeUpdater2.state = tradeFormState;
                tradeVolumeUpdater2.order = instrument3;
                return tradeVolumeUpdater2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                TradeFormState tradeFormState = this.state;
                Instrument3 instrument3 = this.order;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.check(obj);
                // The scale comes from the volume step: a step of 0.01 gives scale 2. The minimum
                // is then shown at that scale, so 0.1 becomes text "0.10". setScale is given no
                // rounding mode, so the minimum must need no more decimals than the step, or
                // BigDecimal throws ArithmeticException.
                int scale = instrument3.tradeVolumeStep.scale();
                TradeVolumeState tradeVolumeState = tradeFormState.volumeState;
                BigDecimal minTradeVolume = instrument3.minTradeVolume;
                // The volume state receives the scale, the minimum's text, the maximum, the
                // minimum itself, and the existing increments rescaled to the instrument's step.
                return TradeFormState.copy$default(tradeFormState, null, null, null, null, null, TradeVolumeState.copy$default(tradeVolumeState, scale, NumericFieldKt.getText(minTradeVolume.setScale(scale)), instrument3.maxTradeVolume, minTradeVolume, PriceSteps.rescale$default(tradeFormState.volumeState.increments, instrument3.tradeVolumeStep), null, 224), null, null, false, false, null, 16127);
            default:
                TradeFormState tradeFormState2 = this.state;
                Instrument3 instrument32 = this.order;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.check(obj);
                // Only the instrument is supplied here, as the second argument of copy$default;
                // the volume state is left as it is.
                return TradeFormState.copy$default(tradeFormState2, null, instrument32, null, null, null, null, null, null, false, false, null, 16375);
        }
    }
}
