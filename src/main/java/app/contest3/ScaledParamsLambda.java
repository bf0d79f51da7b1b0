/*
 * Replays a ContestCardsKt.ResultStats call with the stored count, double, long and modifier when
 * the Compose runtime invokes it.
 */
package app.contest3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ScaledParamsLambda implements Function2 {
    public final int count;
    public final Modifier $modifier;
    public final int changed;
    public final double runOnUiThread;
    public final long str;

    public ScaledParamsLambda(int i, double d, long j, Modifier modifier, int i2) {
        this.count = i;
        this.runOnUiThread = d;
        this.str = j;
        this.$modifier = modifier;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 forces the lowest bit on while keeping the caller's other bits. For changed
        // 6 the input is 7.
        int F = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContestCardsKt.ResultStats(this.count, this.runOnUiThread, this.str, this.$modifier, composer, F);
        return Unit.INSTANCE;
    }
}
