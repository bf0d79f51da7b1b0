/*
 * Replays a DetailScreensKt.drawOrderHeader call with the arguments captured at construction, so
 * the header can be redrawn later with only a Composer in hand.
 */
package app.instrument.detail;

import app.chart.model.AccountStatus;
import app.chart.model.PendingOrder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentSlotInvoker implements Function2 {
    public final AccountStatus listState;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onRefresh;
    public final Function0<Unit> onRetry;
    public final Modifier modifier;
    public final PendingOrder state;
    public final boolean enabled;
    /**
     * Change bits of the original call; invoke sets bit 0 on them before handing them back to
     * drawOrderHeader.
     */
    public final int flags;

    public ContentSlotInvoker(PendingOrder state, boolean enabled, Function0<Unit> onConfirm, Function0<Unit> onDismiss, Function0<Unit> onRetry, Function0<Unit> onRefresh, AccountStatus listState, Modifier modifier, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.listState = listState;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // updateChangedFlags adjusts the stored bits for the restart, and OR-ing 1 sets the force
        // bit so drawOrderHeader does not skip itself. The changed argument given to invoke plays
        // no part.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DetailScreensKt.drawOrderHeader(this.state, this.enabled, this.onConfirm, this.onDismiss, this.onRetry, this.onRefresh, this.listState, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
