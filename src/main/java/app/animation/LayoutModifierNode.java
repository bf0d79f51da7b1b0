/*
 * Base layout modifier node whose subclasses supply the child constraints through measureChild and
 * decide, through usesFixedConstraints, whether those constraints are first clamped into the
 * incoming ones. measure measures the single child once with the result and reports a layout of
 * exactly the child's size with no alignment lines. The child is placed through a
 * DeletedMessageCompanion of kind 5. The four intrinsic size queries pass straight through to the
 * child.
 */
package app.animation;

import app.density.ConstraintPacker;
import app.layout.core.Measurable;
import app.layout.core.MeasureResult2;
import app.layout.core.MeasureScope;
import app.layout.core.Placeable;
import app.modifier.ModifierNode;
import app.node.LayoutModifier;
import app.node.LayoutState;
import app.util.DefaultDispatchers;

public abstract class LayoutModifierNode extends ModifierNode implements LayoutModifier {
    /**
     * Both branches of each intrinsic method return the same child value, so kind changes no
     * measurement in this class.
     */
    public final int kind;

    public LayoutModifierNode(int i) { this.kind = i; }

    @Override
    public int maxIntrinsicHeight(LayoutState layoutState, Measurable measurable, int i) {
        switch (this.kind) {
            case 0:
                return measurable.maxIntrinsicHeight(i);
            default:
                return measurable.maxIntrinsicHeight(i);
        }
    }

    @Override
    public int maxIntrinsicWidth(LayoutState layoutState, Measurable measurable, int i) {
        switch (this.kind) {
            case 0:
                return measurable.maxIntrinsicWidth(i);
            default:
                return measurable.maxIntrinsicWidth(i);
        }
    }

    @Override
    public int minIntrinsicHeight(LayoutState layoutState, Measurable measurable, int i) {
        switch (this.kind) {
            case 0:
                return measurable.minIntrinsicHeight(i);
            default:
                return measurable.minIntrinsicHeight(i);
        }
    }

    @Override
    public int minIntrinsicWidth(LayoutState layoutState, Measurable measurable, int i) {
        switch (this.kind) {
            case 0:
                return measurable.minIntrinsicWidth(i);
            default:
                return measurable.minIntrinsicWidth(i);
        }
    }

    @Override
    public MeasureResult2 measure(MeasureScope measureScope, Measurable measurable, long j) {
        // When usesFixedConstraints is true, these subclass constraints are passed through
        // ConstraintPacker.constrain together with the incoming constraints j before the child is
        // measured.
        long measureChild = measureChild(measurable, j);
        Placeable measure = measurable.measure(usesFixedConstraints() ? ConstraintPacker.constrain(j, measureChild) : measureChild);
        int i = measure.width;
        int i2 = measure.height;
        DeletedMessageCompanion deletedMessageCompanion = new DeletedMessageCompanion(measure, 5);
        // The layout size equals the measured child size, so this node adds no space of its own
        // around the child.
        return measureScope.layout(i, i2, DefaultDispatchers.emptyAlignmentLines(), deletedMessageCompanion);
    }

    public abstract boolean usesFixedConstraints();

    public abstract long measureChild(Measurable measurable, long j);
}
