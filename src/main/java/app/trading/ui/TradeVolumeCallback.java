/*
 * One-argument callback that takes an edited field value and runs it through
 * NumericFieldKt.limitIntegerDigits with the stored index and a count chosen by kind. It then
 * forwards the result to onChange.
 */
package app.trading.ui;

import java.math.BigDecimal;

import app.common.util.NumericFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TradeVolumeCallback implements Function1 {
    public final int kind;
    public final Function1 onChange;
    public final int index;

    public TradeVolumeCallback(Function1 function1, int i, int i2) {
        this.kind = i2;
        this.onChange = function1;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        d4.c0_2 fieldValue = (d4.c0_2) obj;
        switch (i) {
            // Kind 0 passes 4 as the last argument and any other kind passes 6; the index is
            // passed the same way in both.
            case 0:
                BigDecimal bigDecimal = BigDecimal.ZERO;
                this.onChange.invoke(NumericFieldKt.limitIntegerDigits(fieldValue, this.index, 4));
                return Unit.a;
            default:
                this.onChange.invoke(NumericFieldKt.limitIntegerDigits(fieldValue, this.index, 6));
                return Unit.a;
        }
    }
}
