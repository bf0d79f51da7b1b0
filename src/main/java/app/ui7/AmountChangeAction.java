/*
 * Zero-argument action for a numeric field. Depending on mode, it replaces a non-empty value with
 * a freshly built one, adds STEP, or subtracts STEP and combines the result with MIN_VALUE, then
 * hands the new value to the stored callback.
 */
package app.ui7;

import app.common.model.c0_2;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.common.util.NumericFieldKt;

import app.chart.model.DecimalConstants;

public final class AmountChangeAction implements Function0 {

    public final int mode;
    public final c0_2 value;
    public final Function1 callback;

    /**
     * This constructor always selects mode 0; the three-argument one lets the caller pick the
     * mode.
     */
    public AmountChangeAction(c0_2 value, Function1 callback) {
        this.mode = 0;
        this.value = value;
        this.callback = callback;
    }

    public AmountChangeAction(Function1 function1, c0_2 value, int mode) {
        this.mode = mode;
        this.callback = function1;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                // The callback fires only when value.a.b has a length above zero, so invoking on
                // an empty value changes nothing.
                if (this.value.a.b.length() > 0) {
                    c0_2 empty = new c0_2(7, 0L, null);
                    this.callback.invoke(empty);
                }
                return Unit.INSTANCE;
            case 1:
                BigDecimal current = NumericFieldKt.parseDecimalOrZero(this.value);
                BigDecimal newValue = current.add(DecimalConstants.STEP);
                c0_2 result = NumericFieldKt.toTextFieldValue(newValue);
                this.callback.invoke(result);
                return Unit.INSTANCE;
            // Any mode other than 0 and 1 takes this decrement branch.
            default:
                BigDecimal current2 = NumericFieldKt.parseDecimalOrZero(this.value);
                BigDecimal decrement = current2.subtract(DecimalConstants.STEP);
                BigDecimal minValue = (BigDecimal) kotlin.ranges.f_2.a(decrement, DecimalConstants.MIN_VALUE);
                c0_2 result2 = NumericFieldKt.toTextFieldValue(minValue);
                this.callback.invoke(result2);
                return Unit.INSTANCE;
        }
    }
}
