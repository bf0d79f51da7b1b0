/*
 * Replays one of two composables that take five no-argument callbacks and a modifier: kind 0 calls
 * moreItems, and any other kind calls SecurityMenu. The incoming changed int is unboxed and
 * discarded; each branch passes its own fixed constant through updateChangedFlags instead.
 */
package app.ui.more;

import app.ui2.SecuritySettingsKt;

import runtime.UiComposer;

import debug.tokens.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final Function0 fourth;
    public final Function0 fifth;
    public final UiModifier state;

    /**
     * kind is taken from the last argument n, and the parameter named kind is not read, so callers
     * must pass the selector as n.
     */
    public ComposeContentFunction(final Function0 first, final Function0 second, final Function0 third, final Function0 fourth, final Function0 fifth, final UiModifier state, final int kind, final int n) {
        this.kind = n;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0:
                final UiComposer composer = (UiComposer) o;
                ((Integer) o2).intValue();
                // The five callbacks keep their captured order, with the modifier after them, then
                // the composer and the changed value.
                MoreScreenKt.moreItems(this.first, this.second, this.third, this.fourth, this.fifth, this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
            default:
                final UiComposer composer2 = (UiComposer) o;
                ((Integer) o2).intValue();
                // Reached for every kind except 0, including negative values.
                SecuritySettingsKt.SecurityMenu(this.first, this.second, this.third, this.fourth, this.fifth, this.state, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
