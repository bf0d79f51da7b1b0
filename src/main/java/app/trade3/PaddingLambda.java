/*
 * Compose restart callback that redraws QuickTradeComposables.SpreadBar with the horizontal
 * padding, vertical padding and modifier captured at construction, then returns Unit.
 */
package app.trade3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class PaddingLambda implements Function2 {
    public final float horizontalPadding;
    public final float verticalPadding;
    public final Modifier padding;

    public PaddingLambda(float horizontalPadding, float verticalPadding, int changed, Modifier padding) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        // The caller's changed value is unboxed but not used. The flags come from
        // updateChangedFlags applied to 385.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        Modifier modifier = this.padding;
        float vertical = this.verticalPadding;
        float horizontal = this.horizontalPadding;
        // The horizontal value goes first and the vertical second, matching the constructor's
        // order, not the order in which the locals are read.
        QuickTradeComposables.SpreadBar(horizontal, vertical, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
