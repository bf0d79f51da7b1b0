/*
 * Replays a Primary call on a stored CabinetComposables owner with the captured click handler,
 * modifier, color and elevation.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemLayoutLambda implements Function2 {
    public final CabinetComposables owner;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Passed through unchanged to Primary as its third argument.
     */
    public final long color;
    public final float elevation;
    public final int changed;
    public final int defaultBits;

    public ItemLayoutLambda(CabinetComposables owner, Function0 onClick, Modifier modifier, long color, float elevation, int changed, int defaultBits) {
        this.owner = owner;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.elevation = elevation;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Ignores the incoming mask and forwards the stored one with bit 0 set through
        // updateChangedFlags. defaultBits keeps defaulted parameters on their defaults in the
        // repeated call.
        this.owner.Primary(this.onClick, this.modifier, this.color, this.elevation, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
