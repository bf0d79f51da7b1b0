/*
 * Adapts three composable calls to the two-argument function a composer invokes with itself and a
 * changed int. Each constructor fixes a kind. invoke switches on that kind to call financeItem,
 * ForwardItem or linkRow with the captured label, block and modifier. The stored int means
 * different things per kind: kinds 0 and 2 use it as the changed bits, while kind 1 passes it as
 * ForwardItem's first argument.
 */
package app.ui.more;

import app.util3.AboutLinks;

import runtime.UiComposer;

import app.ui2.ForwardRow;

import debug.tokens.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2. Any value other than 1 or 2 takes the default
     * branch, which is where kind 0 goes.
     */
    public final int kind;
    public final int flags;
    public final String label;
    public final Function0 block;
    public final UiModifier state;

    /**
     * Builds kind 0. n becomes flags, which is ORed with 1 before it is handed to
     * updateChangedFlags.
     */
    public ComposableLambdaWrapper(final Function0 function0, final UiModifier modifier, final String s2, final int n) {
        this.kind = 0;
        this.block = function0;
        this.state = modifier;
        this.label = s2;
        this.flags = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // o is the composer and o2 the boxed changed int. The int is only unboxed and its
                // value is ignored, so a null o2 throws NullPointerException.
                final UiComposer composer = (UiComposer) o;
                ((Integer) o2).intValue();
                // Bit 0 is forced on before the value goes to updateChangedFlags; with flags 6
                // this passes 7, and with flags 7 it still passes 7.
                MoreScreenKt.financeItem(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), composer, this.label, this.block, this.state);
                return Unit.INSTANCE;
            }
            case 1: {
                final UiComposer composer2 = (UiComposer) o;
                ((Integer) o2).intValue();
                // Kind 1 passes a fixed 1 as the changed value because flags is not changed bits
                // here but ForwardItem's own first argument.
                final int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                final int flags = this.flags;
                final String label = this.label;
                final Function0 block = this.block;
                final UiModifier state = this.state;
                final int n = flags;
                final String s = label;
                final Function0 function0 = block;
                final UiModifier modifier = state;
                ForwardRow.ForwardItem(n, s, function0, modifier, composer2, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                final UiComposer composer3 = (UiComposer) o;
                ((Integer) o2).intValue();
                AboutLinks.linkRow(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), composer3, this.label, this.block, this.state);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 1. flags is stored as ForwardItem's first argument, and the trailing n is not
     * stored.
     */
    public ComposableLambdaWrapper(final int flags, final String label, final Function0 block, final UiModifier state, final int n) {
        this.kind = 1;
        this.flags = flags;
        this.label = label;
        this.block = block;
        this.state = state;
    }

    /**
     * Builds kind 2, which, like kind 0, ORs flags with 1 before passing it on to linkRow.
     */
    public ComposableLambdaWrapper(final String label, final Function0 block, final UiModifier state, final int n) {
        this.kind = 2;
        this.label = label;
        this.block = block;
        this.state = state;
        this.flags = n;
    }
}
