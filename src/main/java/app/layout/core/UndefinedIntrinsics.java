/*
 * Shared measure policy that sizes a layout from its children, clamping the result to the
 * constraints. With no children it takes the minimum constraints; with one child it takes that
 * child's size; with several it takes the largest width and the largest height among them. Every
 * child is measured with the incoming constraints unchanged, and placement goes to a block that
 * holds the measured placeables.
 */
package app.layout.core;

import app.animation.PlaceChildrenBlock;
import animation.PlaceSingleChildBlock;

import app.density.ConstraintPacker;
import app.density.LongBits;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import node.MeasurePolicy;

import util.ComposeUtils;

public final class UndefinedIntrinsics extends MeasurePolicy {

    public static final UndefinedIntrinsics INSTANCE =
            new UndefinedIntrinsics("Undefined intrinsics block and it is required");

    public UndefinedIntrinsics(String description) {
        super(description);
    }

    @Override
    public final MeasureResult2 measure(MeasureScope measureScope, List measurables, long constraints) {
        // With no children the size is the minimum width and height and the placement block is
        // empty, e.g. a minimum of 10x20 gives a 10x20 layout.
        if (measurables.size() == 0) {
            return ComposeUtils.measureChild(measureScope, LongBits.getMinWidth(constraints),
                    LongBits.getMinHeight(constraints), EmptyPlacementBlocks.EMPTY);
        }
        if (measurables.size() == 1) {
            Placeable placeable = ((Measurable) measurables.get(0)).measure(constraints);
            int width = placeable.width;
            int height = placeable.height;
            PlaceSingleChildBlock placementBlock =
                    new PlaceSingleChildBlock(placeable, 9);
            return ComposeUtils.measureChild(measureScope, ConstraintPacker.constrainWidth(width, constraints),
                    ConstraintPacker.constrainHeight(height, constraints), placementBlock);
        }
        // Width and height maxima are tracked separately, so children of 30x10 and 20x40 yield
        // 30x40 before clamping; a maximum constraint of 25 wide would then clamp the width to 25.
        ArrayList placeables = new ArrayList(measurables.size());
        Collection collection = (Collection) measurables;
        int size = collection.size();
        int maxWidth = 0;
        int maxHeight = 0;
        for (int index = 0; index < size; index++) {
            Placeable element = ((Measurable) measurables.get(index)).measure(constraints);
            maxWidth = Math.max(element.width, maxWidth);
            maxHeight = Math.max(element.height, maxHeight);
            placeables.add(element);
        }
        MeasureScope receiver = measureScope;
        PlaceChildrenBlock placementBlock2 = new PlaceChildrenBlock(placeables, 5);
        return ComposeUtils.measureChild(receiver, ConstraintPacker.constrainWidth(maxWidth, constraints),
                ConstraintPacker.constrainHeight(maxHeight, constraints), placementBlock2);
    }
}
