/*
 * Calls TransactionUiKt.StatusIcon again with the Kind, the two longs and the int captured at
 * construction, ignoring the changed value passed to invoke.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final Kind cache;
    public final long offset;
    public final long length;
    public final int limit;
    public final int flags;

    public ComposableInvoker(Kind kind, long offset, long length, int limit, int flags) {
        this.cache = kind;
        this.offset = offset;
        this.length = length;
        this.limit = limit;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags; for example flags 6
        // becomes 7 and flags 7 stays 7.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TransactionUiKt.StatusIcon(this.cache, this.offset, this.length, this.limit, composer, changedFlags);
        return Unit.a;
    }
}
