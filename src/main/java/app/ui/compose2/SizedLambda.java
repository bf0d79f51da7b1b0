/*
 * Re-runs ComposeComponentsKt.SizedIcon with a stored drawable id, IconSize, modifier and tint
 * each time it is invoked with a composer.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedLambda implements Function2 {
    public final int iconRes;
    public final IconSize size;
    public final o2.p_2 modifier;
    public final long tint;
    public final int changed;
    public final int defaults;

    public SizedLambda(int iconRes, IconSize size, o2.p_2 modifier, long tint, int changed, int defaults) {
        this.iconRes = iconRes;
        this.size = size;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.n_2 composer = (c2.n_2) composerArg;
        ((Number) changedArg).intValue();
        // Unlike the sibling lambdas, the mask goes through c2.b_2.F rather than
        // updateChangedFlags; bit 0 is still set first, so 4 becomes 5.
        ComposeComponentsKt.SizedIcon(this.iconRes, this.size, this.modifier, this.tint, composer, c2.b_2.F(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
