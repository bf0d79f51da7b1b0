package app.trade.close;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.chart.model.Instrument3;
import ru.evlarex.mvi.UiIntentFactory1;
import app.common.util.NumericFieldKt;

/**
 * Step handler for the close-volume field: lambdaId 0 raises the volume, and any other id lowers
 * it.
 */
public final class BalanceAdjuster implements Function0 {
    public final int lambdaId;
    public final PlaybackActions actions;
    public final CloseVolumeViewState state;

    public BalanceAdjuster(PlaybackActions playbackActions, CloseVolumeViewState closeVolumeViewState, int i) {
        this.lambdaId = i;
        this.actions = playbackActions;
        this.state = closeVolumeViewState;
    }

    @Override
    public final Object invoke() {
        BigDecimal bigDecimal;
        int id = this.lambdaId;
        CloseVolumeViewState closeVolumeViewState = this.state;
        PlaybackActions playbackActions = this.actions;
        switch (id) {
            case 0:
                // Raise the volume by one instrument step, capped at the maximum volume.
                UiIntentFactory1 uiIntentFactory1 = playbackActions.changeVolume;
                Instrument3 instrument = closeVolumeViewState.instrument;
                // With no instrument or no step, the step is zero, so the parsed volume is
                // dispatched unchanged.
                if (instrument == null || (bigDecimal = instrument.tradeVolumeStep) == null) {
                    bigDecimal = BigDecimal.ZERO;
                }
                BigDecimal add = NumericFieldKt.parseDecimalOrZero(closeVolumeViewState.volume).add(bigDecimal);
                BigDecimal bigDecimal2 = closeVolumeViewState.maxVolume;
                // Example: volume "0.95", step 0.1 and max 1 gives 1.05, which is capped to 1.
                if (add.compareTo(bigDecimal2) > 0) {
                    add = bigDecimal2;
                }
                uiIntentFactory1.dispatch(NumericFieldKt.toTextFieldValue(add));
                return Unit.INSTANCE;
            default:
                // Lower the volume by one instrument step, capped at the maximum volume.
                UiIntentFactory1 uiIntentFactory12 = playbackActions.changeVolume;
                Instrument3 instrument2 = closeVolumeViewState.instrument;
                if (instrument2 == null || (bigDecimal = instrument2.tradeVolumeStep) == null) {
                    bigDecimal = BigDecimal.ZERO;
                }
                // An upper cap and a floor of the minimum volume apply here. For example, volume "0.5" with step 0.1 gives
                // 0.4. The cap only changes the result when the current volume is already above
                // the maximum.
                BigDecimal subtract = NumericFieldKt.parseDecimalOrZero(closeVolumeViewState.volume).subtract(bigDecimal);
                if (subtract.compareTo(closeVolumeViewState.minVolume) < 0) {
                    subtract = closeVolumeViewState.minVolume;
                }
                BigDecimal bigDecimal3 = closeVolumeViewState.maxVolume;
                if (subtract.compareTo(bigDecimal3) > 0) {
                    subtract = bigDecimal3;
                }
                uiIntentFactory12.dispatch(NumericFieldKt.toTextFieldValue(subtract));
                return Unit.INSTANCE;
        }
    }
}
