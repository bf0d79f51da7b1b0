/*
 * Adapts a set of captured arguments into a Compose restart lambda: invoke takes the Composer and
 * an integer, unboxes and discards that integer, and calls one composable with the stored values.
 * Mode 0 calls ThemedSwitch and mode 1 calls ColoredSwitch, both with the same argument order, and
 * every other mode calls PlaceholderGrid. The first constructor takes the mode from its caller,
 * while the second always sets mode 2 and stores its arguments in the order PlaceholderGrid
 * expects.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.animation2.PlaceholderStates;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposableLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int mode;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean checked;
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        int defaultFlags = this.defaultFlags;
        int changedFlags = this.changedFlags;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Bit 0 of the captured mask is set before it goes through updateChangedFlags, so
                // the switch receives the mask with that bit on; defaultFlags is passed unchanged.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ComposeComponentsKt.ThemedSwitch(checked, onClick, modifier, enabled, composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ComposeComponentsKt.ColoredSwitch(checked, onClick, modifier, enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // In this branch changedFlags is PlaceholderGrid's first ordinary argument, not a
                // mask; the mask handed over is built from the constant 1 alone.
                PlaceholderStates.PlaceholderGrid(changedFlags, modifier, defaultFlags, checked, enabled, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public ActionComposableLambda(boolean checked, Function0 onClick, Modifier modifier, boolean enabled, int changedFlags, int defaultFlags, int mode) {
        this.mode = mode;
        this.checked = checked;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Mode is fixed at 2 whatever the last argument holds, so objects built here always take the
     * default branch of invoke.
     */
    public ActionComposableLambda(int changedFlags, Modifier modifier, int defaultFlags, boolean checked, boolean enabled, Function0 onClick, int flags) {
        this.mode = 2;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
