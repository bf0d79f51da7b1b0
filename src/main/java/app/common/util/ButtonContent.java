/*
 * Captures the ten arguments of NumericFieldKt.NumericTextField and replays that call with them
 * when invoked with a c2.n_2 and an Integer, returning Unit. The Integer is unboxed and then
 * dropped.
 */
package app.common.util;

import app.common.model.ChartData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final ChartData state;
    public final Function1 onChange;
    public final Function1 onResult;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final long color;
    public final float size;
    public final boolean enabled;
    public final int changed;
    public final int changed1;

    public ButtonContent(ChartData chartData, Function1 function, Function1 function2, androidx.compose.ui.Modifier modifier, String str, long j, float f, boolean z, int i, int i2) {
        this.state = chartData;
        this.onChange = function;
        this.onResult = function2;
        this.modifier = modifier;
        this.label = str;
        this.color = j;
        this.size = f;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // changed goes through updateChangedFlags with bit 0 forced on, so 2 becomes 3. changed1
        // is handed on untouched as the last argument.
        NumericFieldKt.NumericTextField(this.state, this.onChange, this.onResult, this.modifier, this.label, this.color, this.size, this.enabled, (c2.n_2) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
