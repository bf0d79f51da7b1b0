/*
 * Captures the arguments of one of three composables and replays them when Compose calls invoke
 * with a Composer and an integer, which is unboxed and ignored. Each constructor fixes the mode
 * from its parameter types: a CalendarHolder gives mode 0 and renderCheckableItem, a count with a
 * TextStyle2 gives mode 1 and CountBadge, and a DatedItem gives mode 2 and ApplicationStatusCard.
 * The item and argument fields are typed Object and cast back in invoke, so they must match the
 * mode set by the constructor that filled them.
 */
package app.ui.compose2;

import account.DatedItem;
import applicationinfo.ApplicationCells;
import calendar.CalendarHolder;
import androidx.compose.runtime.Composer;
import app.zalmevik.ui2.ZalmeVikComposablesKt;
import app.text3.TextStyle2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int mode;
    public final int count;
    public final Object item;
    public final Object argument;
    public final int flags;
    public final int extraFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // In this mode flags is an ordinary argument and extraFlags supplies the changed
                // mask, with bit 0 set before updateChangedFlags.
                LayoutComposablesKt.renderCheckableItem((CalendarHolder) this.item, this.count, (Function0) this.argument, this.flags, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Modes 1 and 2 reverse the roles: flags becomes the changed mask with bit 0 set,
                // and extraFlags is passed through unchanged as the last argument.
                ZalmeVikComposablesKt.CountBadge(this.count, (TextStyle2) this.item, (Modifier) this.argument, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ApplicationCells.ApplicationStatusCard((DatedItem) this.item, (Modifier) this.argument, this.count, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableLambda(DatedItem datedItem, Modifier modifier, int count, int flags, int extraFlags) {
        this.mode = 2;
        this.item = datedItem;
        this.argument = modifier;
        this.count = count;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public ComposableLambda(CalendarHolder calendarHolder, int count, Function0 function0, int flags, int extraFlags) {
        this.mode = 0;
        this.item = calendarHolder;
        this.count = count;
        this.argument = function0;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public ComposableLambda(int count, TextStyle2 textStyle2, Modifier modifier, int flags, int extraFlags) {
        this.mode = 1;
        this.count = count;
        this.item = textStyle2;
        this.argument = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
