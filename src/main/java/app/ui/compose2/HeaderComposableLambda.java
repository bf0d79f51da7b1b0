/*
 * Replays a ThemedCard call with six captured values whenever Compose invokes it with a Composer
 * and an integer, which is unboxed and discarded.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.feedback2.ContentHolder;
import app.graphics.paint.ItemBackground;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderComposableLambda implements Function2 {
    public final long firstColor;
    public final Modifier modifier;
    public final ContentHolder content;
    public final long secondColor;
    public final ItemBackground background;
    public final long thirdColor;

    public HeaderComposableLambda(ContentHolder content, Modifier modifier, ItemBackground background, long firstColor, long secondColor, long thirdColor, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.background = background;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The mask is built from the constant 7 instead of any captured flags, so every invocation
        // hands ThemedCard the same changed mask whatever integer the caller passed.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        ComposeComponentsKt.ThemedCard(this.content, this.modifier, this.background, this.firstColor, this.secondColor, this.thirdColor, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
