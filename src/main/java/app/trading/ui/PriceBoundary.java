/*
 * Decrement and increment actions for a trade volume field. Each run reads the current volume text
 * from config, moves it by tradeVolumeStep, bounds it, and reports the new text field value
 * through callback. Mode 0 steps down; any other mode steps up.
 */
package app.trading.ui;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.common.model.ChartData;
import app.common.util.NumericFieldKt;

public final class PriceBoundary implements Function0 {
    public final int mode;
    public final TradeVolumeState config;
    public final Function1 callback;

    public PriceBoundary(TradeVolumeState config, Function1 callback, int mode) {
        this.mode = mode;
        this.config = config;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Step down, not below the minimum.
                TradeVolumeState tradeVolumeState = this.config;
                ChartData textFieldValue = NumericFieldKt.toTextFieldValue((BigDecimal) kotlin.ranges.f_2.a(NumericFieldKt.parseDecimalOrZero(tradeVolumeState.volume).subtract(tradeVolumeState.tradeVolumeStep), tradeVolumeState.min));
                // callback receives the bounded value; config itself is not updated here.
                this.callback.invoke(textFieldValue);
                return Unit.INSTANCE;
            }
            default: {
                // Step up, capped at the maximum.
                TradeVolumeState tradeVolumeState = this.config;
                BigDecimal sum = NumericFieldKt.parseDecimalOrZero(tradeVolumeState.volume).add(tradeVolumeState.tradeVolumeStep);
                BigDecimal max = tradeVolumeState.max;
                // compareTo compares values without regard to scale. Example: volume 9.5, step 1
                // and max 10 give 10.5, which exceeds 10, so 10 is reported.
                sum = sum.compareTo(max) > 0 ? max : sum;
                ChartData textFieldValue = NumericFieldKt.toTextFieldValue(sum);
                this.callback.invoke(textFieldValue);
                return Unit.INSTANCE;
            }
        }
    }
}
