/*
 * Replays one of three composables that take a single long, chosen by kind: ChevronPlaceholder for
 * 0, TimeLabel for 1 and TimeAgoBadge otherwise. The two constructors differ only in their
 * parameter lists. The four-argument form, with its extra byte, lets callers set kind, while the
 * three-argument form fixes kind at 0.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.widget.quotes2.QuotesWidgetUiKt;
import app.widget.ui.WidgetTimeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLongFunction implements Function2 {
    public final int kind;
    public final long seed;
    public final int changedBits;

    public ComposeLongFunction(long seed, int unused, int changedBits) {
        this.kind = 0;
        this.seed = seed;
        this.changedBits = changedBits;
    }

    /**
     * The byte parameter only tells this signature apart from the other constructor and is not
     * stored.
     */
    public ComposeLongFunction(long seed, int changedBits, int kind, byte marker) {
        this.kind = kind;
        this.seed = seed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // Unlike the other branches, this one builds the changed argument from the
                // constant 1 alone and passes changedBits unchanged in the following slot.
                ComposeComponentsKt.ChevronPlaceholder(this.seed, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.changedBits);
                return Unit.INSTANCE;
            case 1:
                WidgetTimeKt.TimeLabel(this.seed, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1));
                return Unit.INSTANCE;
            default:
                QuotesWidgetUiKt.TimeAgoBadge(this.seed, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1));
                return Unit.INSTANCE;
        }
    }
}
