/*
 * Restart block that calls CabinetComposables.StatusIcon again with the two stored longs and the
 * first stored int. The second stored int is passed as the changed flags, with bit 0 set.
 */
package app.ui.previews;

import app.ui2.CabinetComposables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final long firstLong;
    public final long secondLong;
    public final int firstInt;
    public final int secondInt;

    /**
     * The constructor takes both ints first and the longs after, while StatusIcon takes the longs
     * first, so callers must follow this order.
     */
    public ContentLambda(int i, int i2, long j, long j2) {
        this.firstLong = j;
        this.secondLong = j2;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets bit 0 before updateChangedFlags.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
        CabinetComposables.StatusIcon(this.firstLong, this.secondLong, this.firstInt, composer, i);
        return Unit.INSTANCE;
    }
}
