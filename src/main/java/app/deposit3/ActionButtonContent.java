/*
 * Captures the arguments of a FinanceScreens.AccountIcon call so the call can be replayed later.
 * invoke takes a Composer, ignores its second argument, and calls AccountIcon again with the
 * stored values.
 */
package app.deposit3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {

    public final String label;
    public final boolean enabled;
    public final boolean loading;
    public final boolean selected;
    public final boolean visible;
    public final Modifier content;
    /**
     * Changed-flags value from the original call; invoke forwards it with the lowest bit set.
     */
    public final int flags;

    public ActionButtonContent(String label, boolean enabled, boolean loading, boolean selected,
                               boolean visible, Modifier modifier, int modifierFlags) {
        this.label = label;
        this.enabled = enabled;
        this.loading = loading;
        this.selected = selected;
        this.visible = visible;
        this.content = modifier;
        this.flags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlagObj) {
        final Composer composer = (Composer) composerObj;

        final String label = this.label;
        final boolean enabled = this.enabled;
        final boolean loading = this.loading;
        final boolean selected = this.selected;
        final boolean visible = this.visible;
        final Modifier modifier = this.content;
        final int flags = this.flags;
        // Sets bit 0 before updateChangedFlags, so stored flags of 6 reach the update as 7;
        // changedFlagObj plays no part in the value.
        final int totalFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        FinanceScreens.AccountIcon(label, enabled, loading, selected, visible, modifier, composer, totalFlags);
        return Unit.INSTANCE;
    }
}
