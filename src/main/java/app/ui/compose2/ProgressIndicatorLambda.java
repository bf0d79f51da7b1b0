/*
 * Replays a ClickableIconBox call with a captured size, modifier and background.
 */
package app.ui.compose2;

import app.graphics.paint.ItemBackground;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final float size;
    public final Modifier modifier;
    public final ItemBackground colors;
    public final int changed;

    /**
     * flags is accepted but not stored; only changed is kept.
     */
    public ProgressIndicatorLambda(float size, Modifier modifier, ItemBackground colors, int flags, int changed) {
        this.size = size;
        this.modifier = modifier;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float f = this.size;
        Modifier modifier = this.modifier;
        // The mask sent to the callee is always updateChangedFlags(7), whatever was captured. The
        // stored changed value goes in the last argument slot instead.
        int value = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        ComposeComponentsKt.ClickableIconBox(f, modifier, this.colors, composer, value, this.changed);
        return Unit.INSTANCE;
    }
}
