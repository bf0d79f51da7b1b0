/*
 * Holds the arguments of one PaddedBox call and replays that call when invoked with a Composer.
 * The box can then be composed again later with the same width, height, modifier and background.
 */
package app.ui.compose2;

import app.graphics.paint.ItemBackground;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxLayoutLambda implements Function2 {
    public final float width;
    public final float height;
    public final Modifier modifier;
    public final ItemBackground style;
    public final int changed;
    public final int defaultBits;

    public BoxLayoutLambda(float width, float height, Modifier modifier, ItemBackground style, int changed, int defaultBits) {
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.style = style;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float f = this.width;
        float f2 = this.height;
        Modifier anim = this.modifier;
        ItemBackground itemBackground = this.style;
        // The incoming mask is ignored and the stored one is reused with bit 0 set, which Compose
        // treats as a request to run rather than skip. defaultBits passes through unchanged, so
        // the same parameters fall back to their defaults.
        ComposeComponentsKt.PaddedBox(f, f2, anim, itemBackground, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
