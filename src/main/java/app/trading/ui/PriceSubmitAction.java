/*
 * No-argument action that converts the stored price with NumericFieldKt.toTextFieldValue and hands
 * the result to onSubmit. Both branches do the same work, so kind does not change the result.
 */
package app.trading.ui;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.common.util.NumericFieldKt;

public final class PriceSubmitAction implements Function0 {
    public final int kind;
    public final Function1 onSubmit;
    public final BigDecimal price;

    public PriceSubmitAction(int i, BigDecimal bigDecimal, Function1 function1) {
        this.kind = i;
        this.onSubmit = function1;
        this.price = bigDecimal;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSubmit.invoke(NumericFieldKt.toTextFieldValue(this.price));
                return Unit.a;
            default:
                this.onSubmit.invoke(NumericFieldKt.toTextFieldValue(this.price));
                return Unit.a;
        }
    }
}
