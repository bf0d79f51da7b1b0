/*
 * Composable lambda that calls OpenPositionsWidgets.renderBalance again with the captured value
 * and size. The flags are derived from the captured changed value with its lowest bit set, for
 * example 2 becomes 3.
 */
package app.widget.openpositions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueRow implements Function2 {
    public final long value;
    public final float size;
    public final int changed;

    /**
     * The arguments run size, changed, value, while the field order is different. Callers must
     * keep the long value last.
     */
    public ValueRow(float size, int changed, long value) {
        this.value = value;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        c2.n_2 composer = (c2.n_2) composerObj;
        int flags = c2.b_2.F(this.changed | 1);
        OpenPositionsWidgets.renderBalance(this.value, this.size, composer, flags);
        return Unit.INSTANCE;
    }
}
