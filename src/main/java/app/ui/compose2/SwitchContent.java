/*
 * Re-runs content.ColoredPill with the captured sheet state, the two colors and the changed flags.
 * Bit 0 is set on the flags before updateChangedFlags, and the caller's Integer is unboxed but
 * unused.
 */
package app.ui.compose2;

import app.foundation.BottomSheetState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2 {

    public final long startColor;
    public final CabinetComposables content;
    public final long endColor;
    public final BottomSheetState state;
    public final int changed;

    public SwitchContent(CabinetComposables cabinetComposables, BottomSheetState bottomSheetState, long color1, long color2, int changed) {
        content = cabinetComposables;
        state = bottomSheetState;
        startColor = color1;
        endColor = color2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed itself is never modified, so every re-run starts from the flags of the original
        // call.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        content.ColoredPill(state, startColor, endColor, composer, changedFlags);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
