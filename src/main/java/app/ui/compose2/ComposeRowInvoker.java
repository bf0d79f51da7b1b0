/*
 * Replays a TextChip call on a stored CabinetComposables instance. It keeps the index, label,
 * click handler, modifier, enabled flag and color, so the chip can be composed again with the same
 * inputs.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeRowInvoker implements Function2 {
    public final CabinetComposables owner;
    public final int index;
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final long color;
    public final int changed;
    public final int defaultBits;

    public ComposeRowInvoker(CabinetComposables owner, int index, String label, Function0 onClick, Modifier modifier, boolean enabled, long color, int changed, int defaultBits) {
        this.owner = owner;
        this.index = index;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured owner is the receiver. The incoming mask is ignored and the stored one is
        // forwarded with bit 0 set, while defaultBits keeps the same parameters on their defaults.
        this.owner.TextChip(this.index, this.label, this.onClick, this.modifier, this.enabled, this.color, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
