/*
 * Captures every argument of statusCard and replays that call when invoked with a composer. The
 * incoming changed int is unboxed and ignored, and a fixed changed value of 1 goes through
 * updateChangedFlags instead.
 */
package app.ui.more;

import resource2.Res;

import runtime.UiComposer;

import debug.tokens.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParameterizedFunction implements Function2 {
    public final Res res;
    public final int count;
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final Function0 onAction;
    public final UiModifier state;

    /**
     * n is not stored. startTime and endTime are kept as given, with no check of their order.
     */
    public ParameterizedFunction(final Res res, final int count, final long startTime, final long endTime, final boolean enabled, final Function0 onAction, final UiModifier state, final int n) {
        this.res = res;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UiComposer composer = (UiComposer) o;
        ((Integer) o2).intValue();
        // The captured values go to statusCard in the order they were taken, followed by the
        // composer and the changed value.
        MoreScreenKt.statusCard(this.res, this.count, this.startTime, this.endTime, this.enabled, this.onAction, this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
