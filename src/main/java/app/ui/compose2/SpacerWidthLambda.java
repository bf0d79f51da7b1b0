/*
 * Replays a ButtonKt.UniformPaddedRow call with a captured spacing.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerWidthLambda implements Function2 {
    public final float spacing;
    public final int changed;
    public final int mask;

    /**
     * The parameter order is changed, spacing, mask, which differs from the field order.
     */
    public SpacerWidthLambda(int changed, float spacing, int mask) {
        this.spacing = spacing;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float f = this.spacing;
        // The stored mask gets bit 0 set before updateChangedFlags, and mask is passed unchanged
        // as the final argument.
        int value = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ButtonKt.UniformPaddedRow(f, composer, value, this.mask);
        return Unit.INSTANCE;
    }
}
