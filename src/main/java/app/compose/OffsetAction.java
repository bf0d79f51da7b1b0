/*
 * Placement lambda that places one Placeable at the negated offset along a single axis and returns
 * Unit: kind 0 shifts it on x, every other kind on y, and both offset and target are fixed at
 * construction.
 */
package app.compose;

import app.layout.core.Placeable;
import app.layout.core.PlacementScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.ArityLambda;

public final class OffsetAction extends ArityLambda implements Function1 {
    public final int kind;
    public final Placeable target;
    public final int offset;

    public OffsetAction(int offset, int kind, Placeable target) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Example: offset 8 with kind 0 places target at (-8, 0); with kind 1, or any other
        // non-zero kind, at (0, -8).
        switch (kind) {
            case 0:
                {
                    PlacementScope scope = (PlacementScope) receiver;
                    int negatedOffset = -offset;
                    PlacementScope.place(scope, target, negatedOffset, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PlacementScope scope = (PlacementScope) receiver;
                    int negatedOffset = -offset;
                    PlacementScope.place(scope, target, 0, negatedOffset);
                    return Unit.INSTANCE;
                }
        }
    }
}
