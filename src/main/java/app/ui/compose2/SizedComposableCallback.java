/*
 * Replays a sized layout call: invoke unboxes and ignores its integer argument, then mode 0 calls
 * SizedSpacer and any other mode calls SizedBlock, both with the same size, modifier and a changed
 * mask with bit 0 set.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedComposableCallback implements Function2 {
    // Selects which sized composable this lambda renders.
    public final int mode;
    public final int changedFlags;

    /**
     * The size and modifier fields are declared after this constructor but, being final, are
     * assigned here like the others.
     */
    public SizedComposableCallback(float size, Modifier modifier, int changedFlags, int mode) {
        this.mode = mode;
        this.size = size;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public final float size;
    public final Modifier modifier;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (mode) {
            case 0: {
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeComponentsKt.SizedSpacer(this.size, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeComponentsKt.SizedBlock(this.size, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
