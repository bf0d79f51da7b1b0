/*
 * Replays ButtonKt.Checkbox with a stored checked state, modifier, enabled and compact flags, and
 * click callback each time it is invoked with a composer. The stored values are final, so every
 * replay sees the state captured at construction.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceUpdateLambda implements Function2 {
    public final boolean checked;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean compact;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SurfaceUpdateLambda(boolean checked, androidx.compose.ui.Modifier modifier, boolean enabled, boolean compact, Function0 onClick, int changed, int defaults) {
        this.checked = checked;
        this.modifier = modifier;
        this.enabled = enabled;
        this.compact = compact;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.n_2 composer = (c2.n_2) composerArg;
        ((Number) changedArg).intValue();
        // The stored mask goes to updateChangedFlags with bit 0 set, e.g. 0 becomes 1; defaults is
        // passed unchanged.
        ButtonKt.Checkbox(this.checked, this.modifier, this.enabled, this.compact, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
