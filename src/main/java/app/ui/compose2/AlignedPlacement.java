/*
 * Places three measured children when run as a layout's placement block. startItem and endItem go
 * to opposite horizontal edges, chosen by layoutScope's layout direction, and are centered
 * vertically in the packed container size. centerItem goes at an x equal to endItem's width and is
 * centered in containerHeight.
 */
package app.ui.compose2;

import app.density.LayoutDirection;
import app.layout.core.IntrinsicMeasureScope;
import app.layout.core.MeasureScope;
import app.layout.core.Placeable;
import app.layout.core.PlacementScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignedPlacement implements Function1 {
    public final int containerHeight;
    public final long containerSize;
    public final Placeable endItem;
    public final long endSize;
    public final MeasureScope layoutScope;
    public final Placeable centerItem;
    public final Placeable startItem;
    public final long startSize;

    public AlignedPlacement(Placeable startItem, long startSize, long containerSize, MeasureScope layoutScope, Placeable endItem, long endSize, Placeable centerItem,
                            int containerHeight) {
        this.startItem = startItem;
        this.startSize = startSize;
        this.containerSize = containerSize;
        this.layoutScope = layoutScope;
        this.endItem = endItem;
        this.endSize = endSize;
        this.centerItem = centerItem;
        this.containerHeight = containerHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope placementScope = (PlacementScope) obj;
        IntrinsicMeasureScope intrinsicMeasureScope = this.layoutScope;
        LayoutDirection layoutDirection = intrinsicMeasureScope.getLayoutDirection();
        long size = this.containerSize;
        // Packed sizes keep the width in the upper 32 bits and the height in the lower 32 bits;
        // startSize and endSize are split the same way below.
        int width = (int) (size >> 32);
        int height = (int) (size & 4294967295L);
        LayoutDirection ltr = LayoutDirection.Ltr;
        // The horizontal factor is 2 for Ltr and 0 otherwise, so x is either width minus the
        // item's width or 0, while the vertical factor of 1 centers the item. Example: width 300
        // and item width 40 in Ltr give round(2 * 130) = 260; height 48 and item height 24 give y
        // 12.
        PlacementScope.place(placementScope, this.startItem, ((long) Math.round(((layoutDirection == ltr ? (float) 1 : (float) -1) + 1) * (((float) (width - ((int) (this.startSize >> 32))))
                / 2.0f))) << 32 | ((long) Math.round((1 + (float) 0) * (((float) (height - ((int) (this.startSize & 4294967295L))))
                / 2.0f))) & 4294967295L);
        LayoutDirection layoutDirection1 = intrinsicMeasureScope.getLayoutDirection();
        // Mirror of the start item: x is 0 for Ltr and width minus the item's width otherwise.
        PlacementScope.place(placementScope, this.endItem, (((long) Math.round((1 + (layoutDirection1 == ltr ? (float) -1 : (float) 1)) * (((float) (width - ((int) (this.endSize >> 32))))
                / 2.0f))) << 32) | (((long) Math.round((1 + (float) 0) * (((float) (height -
                ((int) (this.endSize & 4294967295L)))) / 2.0f))) & 4294967295L));
        PlacementScope.placeAt(placementScope, this.centerItem, this.endItem.width,
                Math.round((1 + (float) 0) * ((float) (this.containerHeight - this.centerItem.height) / 2.0f)));
        return Unit.INSTANCE;
    }
}
