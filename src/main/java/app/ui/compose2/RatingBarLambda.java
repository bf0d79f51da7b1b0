/*
 * Replays a BottomSheetContent.renderContent call with a captured StyleHolder, enabled flag,
 * modifier, start and end floats, and color.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingBarLambda implements Function2 {
    public final StyleHolder shape;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * start and end are passed in that order as the fourth and fifth arguments.
     */
    public final float start;
    public final float end;
    public final long color;
    public final int changed;
    public final int defaultBits;

    public RatingBarLambda(StyleHolder shape, boolean enabled, Modifier modifier, float start, float end, long color, int changed, int defaultBits) {
        this.shape = shape;
        this.enabled = enabled;
        this.modifier = modifier;
        this.start = start;
        this.end = end;
        this.color = color;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming mask is dropped and the stored one is forwarded with bit 0 set via
        // updateChangedFlags. defaultBits marks which captured arguments the callee should replace
        // with defaults.
        BottomSheetContent.renderContent(this.shape, this.enabled, this.modifier, this.start, this.end, this.color, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
