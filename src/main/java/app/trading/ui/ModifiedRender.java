/*
 * Recomposition entry that redraws TradeScreens.ChartSection for the stored graph and modifier.
 */
package app.trading.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.chart.model.Graph;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifiedRender implements Function2 {
    public final int mode;
    public final Graph state;
    public final Modifier modifier;
    /**
     * The caller's changed flags; they are ORed with 1 before updateChangedFlags normalises them.
     */
    public final int flags;

    public ModifiedRender(Graph state, Modifier modifier, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // Both branches make the identical call, so mode has no effect on the result.
        switch (mode) {
            case 0: {
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TradeScreens.ChartSection(this.state, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TradeScreens.ChartSection(this.state, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
