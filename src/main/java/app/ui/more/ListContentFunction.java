/*
 * Replays one of two list composables with the same captured data: a list, an enabled flag, a
 * no-argument callback, a one-argument callback and a modifier. The first constructor always
 * yields kind 0, which calls financeGroup; the second always yields kind 1, which calls
 * renderList. The incoming changed int is discarded, and each branch passes its own constant.
 */
package app.ui.more;

import runtime.UiComposer;

import transactionlist.TransactionListKt;

import debug.tokens.UiModifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentFunction implements Function2 {
    public final int kind;
    public final List items;
    public final boolean enabled;
    public final Function0 onLongClick;
    public final Function1 onClick;
    public final UiModifier state;

    public ListContentFunction(final List items, final boolean enabled, final Function0 onLongClick, final Function1 onClick, final UiModifier state, final int kind) {
        // kind is fixed to 0 whatever the argument, so this constructor always selects the
        // financeGroup branch.
        this.kind = 0;
        this.items = items;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final UiComposer composer = (UiComposer) o;
                ((Integer) o2).intValue();
                // Both targets take the changed value and composer first, then list, no-argument
                // callback, one-argument callback, modifier, and enabled last.
                MoreScreenKt.financeGroup(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577), composer, this.items, this.onLongClick, this.onClick, this.state, this.enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                final UiComposer composer2 = (UiComposer) o;
                ((Integer) o2).intValue();
                TransactionListKt.renderList(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer2, this.items, this.onLongClick, this.onClick, this.state, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }

    public ListContentFunction(final List items, final boolean enabled, final Function1 onClick, final Function0 onLongClick, final UiModifier state, final int n) {
        // Takes the same captures with the two callbacks in swapped parameter order, and fixes
        // kind to 1 to select renderList.
        this.kind = 1;
        this.items = items;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.state = state;
    }
}
