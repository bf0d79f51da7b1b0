/*
 * Re-runs ButtonKt.ProgressIndicator with a stored Modifier, size and stroke width each time it is
 * invoked with a composer. The stored mask is forwarded with bit 0 set, through
 * updateChangedFlags, and defaults passes through unchanged.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OffsetLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final float strokeWidth;
    public final int changed;
    public final int defaults;

    public OffsetLambda(androidx.compose.ui.Modifier modifier, float size, float strokeWidth, int changed, int defaults) {
        this.modifier = modifier;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.n_2 composer = (c2.n_2) composerArg;
        ((Number) changedArg).intValue();
        // Example: a stored changed of 0 is passed on as updateChangedFlags(1).
        ButtonKt.ProgressIndicator(this.modifier, this.size, this.strokeWidth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
