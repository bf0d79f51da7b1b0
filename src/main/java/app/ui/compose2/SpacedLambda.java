/*
 * Re-runs ComposeComponentsKt.PageIndicator with a stored current index, count, modifier and
 * spacing each time it is invoked with a composer, so the call can be replayed with the same
 * inputs.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedLambda implements Function2 {
    public final int current;
    public final int count;
    public final androidx.compose.ui.Modifier modifier;
    public final float spacing;
    public final int changed;
    public final int defaults;

    public SpacedLambda(int current, int count, androidx.compose.ui.Modifier modifier, float spacing, int changed, int defaults) {
        this.current = current;
        this.count = count;
        this.modifier = modifier;
        this.spacing = spacing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.n_2 composer = (c2.n_2) composerArg;
        ((Number) changedArg).intValue();
        // The stored mask gets bit 0 set before updateChangedFlags, e.g. 2 becomes 3; defaults
        // passes through unchanged.
        ComposeComponentsKt.PageIndicator(this.current, this.count, this.modifier, this.spacing, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
