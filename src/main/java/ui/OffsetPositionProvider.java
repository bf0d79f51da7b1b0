/*
 * Position provider that moves the anchor by a fixed offset packed into one long, with x in the
 * high 32 bits and y in the low 32 bits. a places each axis with PlacementUtils.a and packs the
 * two results the same way.
 */
package ui;

import app.density.IntSize;
import app.density.ListItemState;

import app.ui2.PlacementUtils;

import o4.PositionProvider;

public final class OffsetPositionProvider implements PositionProvider {
    public final long offset;

    public OffsetPositionProvider(long j) {
        this.offset = j;
    }

    @Override // o4.PositionProvider
    public final long a(IntSize anchorBounds, long anchorSize, ListItemState layoutDirection, long size) {
        // x passes whether layoutDirection is Ltr, and y always passes true. Example: an offset of
        // (10 << 32) | 20 adds 10 to anchorBounds.a and 20 to anchorBounds.b.
        return (long) PlacementUtils.a(anchorBounds.a + ((int) (this.offset >> 32)), (int) (size >> 32), (int) (anchorSize >> 32), layoutDirection == ListItemState.Ltr) << 32 | PlacementUtils.a(anchorBounds.b + ((int) (this.offset & 4294967295L)), (int) (size & 4294967295L), (int) (anchorSize & 4294967295L), true) & 4294967295L;
    }
}
