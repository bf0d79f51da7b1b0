/*
 * Re-runs the FilterChip composable with a fixed set of captured arguments. The constructor stores
 * the enabled and selected flags, modifier, elevation, colors, click handler and changed flags,
 * and each invoke with a composer passes them unchanged to FilterComposablesKt.FilterChip.
 */
package app.ui.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda rendering a filter chip.
 */
public final class ComposableStyledLambda implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.ui.Modifier modifier;
    public final float elevation;
    public final k2.b_2 colors;
    public final Function0 onClick;
    /**
     * Changed-flags bitmask captured from the first call; invoke sets its lowest bit before
     * handing it to updateChangedFlags.
     */
    public final int flags;

    public ComposableStyledLambda(boolean enabled, boolean selected, androidx.compose.ui.Modifier modifier, float elevation, k2.b_2 colors, Function0 onClick, int flags) {
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.elevation = elevation;
        this.colors = colors;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * The second argument is only cast to Integer, so a non-Integer throws ClassCastException; its
     * value is never read, and the captured flags are used instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.n_2 composer = (c2.n_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        FilterComposablesKt.FilterChip(enabled, selected, modifier, elevation, colors, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
