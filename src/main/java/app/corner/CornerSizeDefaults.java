/*
 * Static builders for ShapeType values holding four corner sizes, in the order top start, top end,
 * bottom end, bottom start. Fixed-size builders wrap each float in a DpCornerSize, while the
 * shared default uses a single 50 percent corner for all four.
 */
package app.corner;

import app.ui2.ShapeFactory;

public abstract class CornerSizeDefaults {

    public static final ShapeType defaultCornerSizes;

    static {
        // One PercentCornerSize instance fills all four slots; it holds only a final field, so the
        // four corners cannot diverge.
        PercentCornerSize percentCornerSize = ShapeFactory.percent(50);
        defaultCornerSizes = new ShapeType(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }

    // Each set bit of the mask replaces the matching corner with 0
    public static ShapeType cornersOrZero(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        // Example: mask 5 (bits 1 and 4) zeroes top start and bottom end and keeps the other two
        // values.
        float topStartOrZero = (mask & 1) != 0 ? 0 : topStart;
        float topEndOrZero = (mask & 2) != 0 ? 0 : topEnd;
        float bottomEndOrZero = (mask & 4) != 0 ? 0 : bottomEnd;
        float bottomStartOrZero = (mask & 8) != 0 ? 0 : bottomStart;
        return corners(topStartOrZero, topEndOrZero, bottomEndOrZero, bottomStartOrZero);
    }

    public static ShapeType corners(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        DpCornerSize dimenValOfTopStart = new DpCornerSize(topStart);
        DpCornerSize dimenValOfTopEnd = new DpCornerSize(topEnd);
        DpCornerSize dimenValOfBottomEnd = new DpCornerSize(bottomEnd);
        DpCornerSize dimenValOfBottomStart = new DpCornerSize(bottomStart);
        return new ShapeType(dimenValOfTopStart, dimenValOfTopEnd, dimenValOfBottomEnd, dimenValOfBottomStart);
    }

    public static ShapeType allCorners(float all) {
        DpCornerSize dimenValAll = new DpCornerSize(all);
        return new ShapeType(dimenValAll, dimenValAll, dimenValAll, dimenValAll);
    }
}
