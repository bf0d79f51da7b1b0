/*
 * Replays one ContestCardsKt.ParticipantItem call when the Compose runtime invokes it. Each
 * argument is stored at construction and passed back in the same order.
 */
package app.contest3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import currency2.Money;

public final class ParamsLambda implements Function2 {
    public final String str;
    public final String str2;
    public final long startValue;
    public final int defaults;
    public final int hashCode;
    public final long logTime;
    public final Money money;
    public final double version;
    public final int runOnUiThread;
    public final String imageUrl;
    public final Modifier $modifier;
    public final long sort;

    /**
     * The first int is stored as runOnUiThread and the second as hashCode, and each keeps its
     * position when passed to ParticipantItem. i4 becomes defaults.
     */
    public ParamsLambda(String str, int i, String str2, double d, int i2, long j, Money money, String str3, Modifier modifier, long j2, long j3, int i3, int i4) {
        this.str = str;
        this.runOnUiThread = i;
        this.str2 = str2;
        this.version = d;
        this.hashCode = i2;
        this.logTime = j;
        this.money = money;
        this.imageUrl = str3;
        this.$modifier = modifier;
        this.startValue = j2;
        this.sort = j3;
        this.defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is built from the constant 1 alone, so no changed bits from the first call
        // reach the replay; only defaults carries information from the caller.
        int F = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ContestCardsKt.ParticipantItem(this.str, this.runOnUiThread, this.str2, this.version, this.hashCode, this.logTime, this.money, this.imageUrl, this.$modifier, this.startValue, this.sort, composer, F, this.defaults);
        return Unit.INSTANCE;
    }
}
