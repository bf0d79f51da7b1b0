/*
 * Replays a ButtonKt.PaddedRow call with captured width and height.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacingLambda implements Function2 {
    public final float width;
    public final float height;
    public final int changed;
    public final int defaultBits;

    public SpacingLambda(float width, float height, int changed, int defaultBits) {
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float f = this.width;
        float f2 = this.height;
        // Uses the stored mask with bit 0 set instead of the incoming one, which is ignored.
        // defaultBits goes through unchanged, so the same parameters keep their defaults.
        int value = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ButtonKt.PaddedRow(f, f2, composer, value, this.defaultBits);
        return Unit.INSTANCE;
    }
}
