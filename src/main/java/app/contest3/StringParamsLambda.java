/*
 * Replays a ContestCardsKt.RankBadge call. Two strings, an int, two longs and a modifier are
 * captured at construction and passed back with the Composer in that order.
 */
package app.contest3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class StringParamsLambda implements Function2 {
    public final String str;
    public final String str2;
    public final Modifier $modifier;
    public final int hashCode;
    public final long runOnUiThread;
    public final long secondValue;
    public final int changed;

    public StringParamsLambda(String str, String str2, int i, long j, long j2, Modifier modifier, int i2) {
        this.str = str;
        this.str2 = str2;
        this.hashCode = i;
        this.runOnUiThread = j;
        this.secondValue = j2;
        this.$modifier = modifier;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured changed mask goes through updateChangedFlags with its lowest bit set, so an
        // even value such as 4 becomes 5 first.
        int F = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContestCardsKt.RankBadge(this.str, this.str2, this.hashCode, this.runOnUiThread, this.secondValue, this.$modifier, composer, F);
        return Unit.INSTANCE;
    }
}
