/*
 * Adapts the StepsSummary composable to a Function2 so it can be invoked with a composer. The
 * captured values pass through unchanged. The second argument is only unboxed, so a null there
 * throws NullPointerException.
 */
package app.steps;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resource2.Res;

public final class DrawLambda implements Function2 {
    public final Res endDimension;
    public final int height;
    public final Res startDimension;
    public final int width;
    public final Placement placement;
    public final float offset;
    public final androidx.compose.ui.Modifier shape;

    public DrawLambda(Res res, Res res2, int i, int i2, Placement placement, float f, androidx.compose.ui.Modifier modifier, int i3) {
        this.startDimension = res;
        this.endDimension = res2;
        this.width = i;
        this.height = i2;
        this.placement = placement;
        this.offset = f;
        this.shape = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer = (c2.n_2) obj;
        ((Integer) obj2).intValue();
        // The fixed flag value goes through updateChangedFlags and reaches StepsSummary as its
        // changed parameter.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
        StepsComponents.StepsSummary(this.startDimension, this.endDimension, this.width, this.height, this.placement, this.offset, this.shape, composer, changed);
        return Unit.a;
    }
}
