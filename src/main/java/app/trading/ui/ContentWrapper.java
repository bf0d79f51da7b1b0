/*
 * Captures every argument of one TradeScreens.HashtagText call so the call can be replayed later
 * as a two-argument function. invoke casts its first argument to the composer type and ignores the
 * second. It passes the twelve stored values back in the same order. flags has its lowest bit set
 * and then goes through updateChangedFlags; changed is passed unchanged.
 */
package app.trading.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier style;
    public final y3.o0_2 source;
    public final long minValue;
    public final long maxValue;
    public final int width;
    public final int height;
    public final Function1 onValueChange;
    public final Function0 onAction;
    public final Function2 content;
    public final int flags;
    public final int changed;

    /**
     * Parameters arrive in the same order HashtagText takes them. flags and changed are raw bit
     * masks and are never inspected here.
     */
    public ContentWrapper(String str, androidx.compose.ui.Modifier modifier, y3.o0_2 source, long j, long j2, int i, int i2, Function1 function1, Function0 function0, Function2 function2, int i3, int i4) {
        this.title = str;
        this.style = modifier;
        this.source = source;
        this.minValue = j;
        this.maxValue = j2;
        this.width = i;
        this.height = i2;
        this.onValueChange = function1;
        this.onAction = function0;
        this.content = function2;
        this.flags = i3;
        this.changed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer = (c2.n_2) obj;
        // Example: flags 0 becomes 1 before updateChangedFlags sees it, while changed goes through
        // unchanged.
        TradeScreens.HashtagText(this.title, this.style, this.source, this.minValue, this.maxValue, this.width, this.height, this.onValueChange, this.onAction, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.a;
    }
}
