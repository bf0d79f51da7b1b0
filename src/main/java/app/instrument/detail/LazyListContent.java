/*
 * Replays a DetailScreensKt.drawOrderList call. It stores the list, position, click action, three
 * item callbacks and the original change bits, and on invoke repeats the call with the Composer it
 * is given. The kind field picks a switch branch, and both branches make the same call.
 */
package app.instrument.detail;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListContent implements Function2 {
    /**
     * 0 takes the first branch and any other value the default; the two are identical.
     */
    public final int kind;
    public final List items;
    public final int position;
    public final Function0 action;
    public final Function1 firstItemAction;
    public final Function1 secondItemAction;
    public final Function1 thirdItemAction;
    /**
     * Change bits of the original call; the force bit is set on them in invoke.
     */
    public final int changedFlags;

    public LazyListContent(final List items, final int position, final Function0 action, final Function1 firstItemAction, final Function1 secondItemAction, final Function1 thirdItemAction, final int changedFlags, final int kind) {
        this.kind = kind;
        this.items = items;
        this.position = position;
        this.action = action;
        this.firstItemAction = firstItemAction;
        this.secondItemAction = secondItemAction;
        this.thirdItemAction = thirdItemAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) composerObject;
                // updateChangedFlags prepares the stored bits for the restart, and OR-ing 0x1 sets
                // the force bit so drawOrderList recomposes rather than skipping.
                final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                DetailScreensKt.drawOrderList(this.items, this.position, this.action, this.firstItemAction, this.secondItemAction, this.thirdItemAction, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerObject;
                final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                DetailScreensKt.drawOrderList(this.items, this.position, this.action, this.firstItemAction, this.secondItemAction, this.thirdItemAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
