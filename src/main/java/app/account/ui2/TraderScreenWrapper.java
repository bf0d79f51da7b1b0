/*
 * A restart lambda that calls AccountComposables.AccountContent again with every argument captured
 * from an earlier call, so the composer can recompose that call on its own.
 */
package app.account.ui2;

import app.lazylist.CalendarHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.shape.ContentShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TraderScreenWrapper implements Function2 {
    public final Modifier modifier;
    public final CalendarHolder listState;
    public final boolean enabled;
    public final ContentShape shape;
    public final boolean showEmpty;
    public final boolean showBorder;
    public final boolean showHeader;
    public final boolean showDivider;
    public final Function0 onDismiss;
    public final Function2 content;
    /**
     * flags is the first changed mask and flags2 a second mask, both captured from the original
     * call.
     */
    public final int flags;
    public final int flags2;

    public TraderScreenWrapper(Modifier modifier, CalendarHolder listState, boolean enabled, ContentShape shape, boolean showEmpty, boolean showBorder, boolean showHeader, boolean showDivider, Function0 onDismiss, Function2 content, int flags, int flags2) {
        this.modifier = modifier;
        this.listState = listState;
        this.enabled = enabled;
        this.shape = shape;
        this.showEmpty = showEmpty;
        this.showBorder = showBorder;
        this.showHeader = showHeader;
        this.showDivider = showDivider;
        this.onDismiss = onDismiss;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $receiver = (Composer) $composer;
        ((Integer) $changed).getClass();
        // Bit 0 of flags is forced on before updateChangedFlags, marking the call as forced; for
        // example, flags 6 becomes 7. flags2 is passed through unchanged as the last argument.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AccountComposables.AccountContent(this.modifier, this.listState, this.enabled, this.shape, this.showEmpty, this.showBorder, this.showHeader, this.showDivider, this.onDismiss, this.content, $receiver, changed, this.flags2);
        return Unit.INSTANCE;
    }
}
