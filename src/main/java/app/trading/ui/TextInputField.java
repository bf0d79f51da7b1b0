/*
 * Recomposition entry that redraws TradeScreens.QuantityRow with the label, value, callbacks,
 * length limit, flags and modifier captured at construction.
 */
package app.trading.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.common.model.ChartData;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextInputField implements Function2 {
    public final String label;
    public final ChartData value;
    public final Function1 onChange;
    public final Function1 onValidate;
    public final int maxLength;
    /**
     * onStart and onEnd are only forwarded; this class never calls them.
     */
    public final Function0 onStart;
    public final Function0 onEnd;
    public final boolean enabled;
    public final boolean readOnly;
    public final Modifier modifier;

    /**
     * The trailing flags argument is dropped; invoke always passes updateChangedFlags(1).
     */
    public TextInputField(String label, ChartData value, Function1 onChange, Function1 onValidate, int maxLength, Function0 onStart, Function0 onEnd, boolean enabled, boolean readOnly, Modifier modifier, int flags) {
        this.label = label;
        this.value = value;
        this.onChange = onChange;
        this.onValidate = onValidate;
        this.maxLength = maxLength;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are passed in constructor order, so any change to the constructor's parameter
        // order must be matched here.
        TradeScreens.QuantityRow(this.label, this.value, this.onChange, this.onValidate, this.maxLength, this.onStart, this.onEnd, this.enabled, this.readOnly, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
