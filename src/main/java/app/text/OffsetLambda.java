/*
 * Pairs a target and a long offset into a no-argument callback whose kind picks the action: kind 0
 * asks a LayoutNodeHost for a shader at the offset, kind 1 measures the lookahead pass's outer
 * lookahead delegate with it, and any other kind hands the offset to a one-argument function.
 */
package app.text;

import app.function.base.ArityLambda;
import app.graphics.paint.LayoutNodeHost;
import app.node.LookaheadPass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OffsetLambda extends ArityLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final long offset;

    public OffsetLambda(Object obj, long j, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
        this.offset = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((LayoutNodeHost) this.target).createShader(this.offset);
            case 1:
                ((LookaheadPass) this.target).layoutNode.getOuterCoordinator().getLookaheadDelegate().measure(this.offset);
                return Unit.INSTANCE;
        }
        ((Function1) this.target).invoke(this.offset);
        return Unit.INSTANCE;
    }
}
