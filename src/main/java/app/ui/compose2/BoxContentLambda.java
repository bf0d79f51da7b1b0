/*
 * Captures the arguments of one WeightedItem call so it can be replayed later as a Function2.
 * invoke casts its first argument to Composer and ignores the second. It then forwards the stored
 * modifier, color, stroke width, content and defaults, together with the stored changed flags with
 * 1 ORed in and passed through updateChangedFlags.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxContentLambda implements Function2 {
    public final long color;
    public final float strokeWidth;
    public final int changed;
    public final Function2 content;
    public final Modifier modifier;
    public final int defaults;

    public BoxContentLambda(Modifier modifier, long j, float f, Function2 function2, int i, int i2) {
        this.modifier = modifier;
        this.color = j;
        this.strokeWidth = f;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object object, Object flagsObject) {
        Composer composer = (Composer) object;
        int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ButtonKt.WeightedItem(this.modifier, this.color, this.strokeWidth, this.content, composer, n, this.defaults);
        return Unit.INSTANCE;
    }
}
