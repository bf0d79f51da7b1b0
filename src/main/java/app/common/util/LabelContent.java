/*
 * Captures the eleven arguments of NumericFieldKt.NumericInputField and replays that call when
 * invoked with a c2.n_2 and an Integer, returning Unit. The Integer is unboxed and dropped.
 */
package app.common.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String title;
    /**
     * Both callbacks are Function1 values, so only their positions decide which NumericInputField
     * parameter each one fills.
     */
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle;
    public final long color;
    public final float width;
    public final Integer iconRes;
    public final boolean enabled;
    public final int changed;
    public final int changed1;

    public LabelContent(String str, Function1 function, Function1 function2, androidx.compose.ui.Modifier modifier, String str2, long j, float f, Integer num, boolean z, int i, int i2) {
        this.title = str;
        this.onClick = function;
        this.onLongClick = function2;
        this.modifier = modifier;
        this.subtitle = str2;
        this.color = j;
        this.width = f;
        this.iconRes = num;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // changed is updated with bit 0 forced on, so 0 becomes updateChangedFlags(1). changed1 is
        // passed last as stored, with no update.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NumericFieldKt.NumericInputField(this.title, this.onClick, this.onLongClick, this.modifier, this.subtitle, this.color, this.width, this.iconRes, this.enabled, (c2.n_2) obj, iUpdateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
