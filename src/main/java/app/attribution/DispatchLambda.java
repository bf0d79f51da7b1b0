/*
 * A one-argument callback that wraps its argument in a block bound to the ActionHost. It passes
 * that block to e0_2.u with the captured scope and returns Unit.
 */
package app.attribution;

import app.calendar.SuspendBlock;

import app.config4.ActionHost;

import app.cabinet3.ScreenFlowLambda;

import app.coroutine.state.b0_2;
import app.coroutine.state.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function1 {
    public final int variant;
    public final b0_2 $$coroutineScope;
    public final ActionHost $navigationRepository;

    public DispatchLambda(b0_2 coroutineScope, ActionHost actionHost, int i) {
        this.variant = i;
        this.$$coroutineScope = coroutineScope;
        this.$navigationRepository = actionHost;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 expects a String and builds a ScreenFlowLambda. Any other variant expects a
        // Boolean, which is unboxed before building a SuspendBlock, so a null argument throws
        // NullPointerException.
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                e0_2.u(this.$$coroutineScope, null, null, new ScreenFlowLambda(this.$navigationRepository, str, null, 16), 3);
                return Unit.INSTANCE;
            default:
                boolean z = ((Boolean) obj).booleanValue();
                e0_2.u(this.$$coroutineScope, null, null, new SuspendBlock(this.$navigationRepository, z, null, 8), 3);
                return Unit.INSTANCE;
        }
    }
}
