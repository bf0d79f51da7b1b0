/*
 * Receives edited text from a copy amount field and forwards it to the matching configuration
 * callback. Kind 0 goes to onTradePercentChange and any other kind to onVolumeChange.
 */
package app.copy.ui;

import app.common.model.ChartData;

import app.common.util.NumericFieldKt;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VolumeChangeHandler implements Function1 {
    public final int kind;
    public final CopyingConfigurationCallbacks callbacks;

    public VolumeChangeHandler(CopyingConfigurationCallbacks copyingConfigurationCallbacks, int i) {
        this.kind = i;
        this.callbacks = copyingConfigurationCallbacks;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        ChartData volume = (ChartData) obj;
        switch (i) {
            case 0:
                // The text first passes through sanitizeNumericText, which is given
                // BigDecimal.ZERO and 100000.
                callbacks.onTradePercentChange.invoke(NumericFieldKt.sanitizeNumericText(volume, BigDecimal.ZERO, new BigDecimal(100000)));
                return Unit.INSTANCE;
            default:
                Function1 onVolumeChange = callbacks.onVolumeChange;
                BigDecimal decimal = BigDecimal.ZERO;
                // The volume text passes through limitIntegerDigits with 0 and 5 before the
                // callback sees it.
                onVolumeChange.invoke(NumericFieldKt.limitIntegerDigits(volume, 0, 5));
                return Unit.INSTANCE;
        }
    }
}
