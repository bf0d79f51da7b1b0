/*
 * Single-argument block with two roles chosen by kind. Kind 0 places a Placeable at the sum of two
 * packed offsets plus its current position. Any other kind draws a brush into a DrawScope using
 * the two packed longs. The types of target and extra change with the kind.
 */
package app.animation;

import app.graphics.paint.BrushValue;
import drawing.DrawScope;
import geometry.OffsetMath;
import graphics.DrawHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lambdas.ArityLambda;
import app.layout.core.Placeable;
import layout.PlacementScope;
import app.graphics.draw.DrawStyle;

public final class LayoutBlock extends ArityLambda implements Function1 {
    public final int kind;
    /**
     * Packed pairs hold one value in the high 32 bits and one in the low 32 bits; kind 0 adds them
     * lane by lane, and the other kind passes them unchanged to the brush drawing call.
     */
    public final long packedA;
    public final long packedB;
    public final Object target;
    public final Object extra;

    public LayoutBlock(int i, long j, long j2, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.target = obj;
        this.packedA = j;
        this.packedB = j2;
        this.extra = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlacementScope placementScope = (PlacementScope) obj;
                Placeable placeable = (Placeable) this.target;
                long j = this.packedA;
                long j2 = this.packedB;
                DispatchLambda dispatchLambda = (DispatchLambda) this.extra;
                placementScope.getClass();
                PlacementScope.prepare(placementScope, placeable);
                // Each 32-bit lane is added separately and the low sum is masked, so a low-lane
                // overflow cannot carry into the high lane. For example, (3,5) plus (10,7) packs
                // to (13,12) before the placeable's current position is added.
                placeable.placeAt(OffsetMath.addOffset(((long) (((int) (j >> 32)) + ((int) (j2 >> 32))) << 32) | ((((int) (4294967295L & j)) + ((int) (4294967295L & j2))) & 4294967295L), placeable.position), 0.0f, dispatchLambda);
                return Unit.INSTANCE;
            default:
                DrawScope drawScope = (DrawScope) obj;
                drawScope.beginDraw();
                BrushValue brushValue = (BrushValue) this.target;
                DrawStyle drawStyle = (DrawStyle) this.extra;
                DrawHelpers.drawBrushWithDefaults(drawScope, brushValue, this.packedA, this.packedB, 0.0f, drawStyle, 104);
                return Unit.INSTANCE;
        }
    }
}
