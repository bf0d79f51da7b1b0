/*
 * Immutable x/y pair for a chart point, with value equality on both floats.
 */
package app.profitloss;

public final class ProfitLossPlotPoint {
    public final float plotX;
    public final float plotY;

    public ProfitLossPlotPoint(float plotX, float plotY) {
        this.plotX = plotX;
        this.plotY = plotY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfitLossPlotPoint)) {
            return false;
        }
        ProfitLossPlotPoint point = (ProfitLossPlotPoint) other;
        return Float.compare(this.plotX, point.plotX) == 0
                && Float.compare(this.plotY, point.plotY) == 0;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits of y plus 31 times that of x, so (0f, 0f) hashes to 0. Because
        // Float.compare separates 0.0f from -0.0f, such points differ in both equality and hash.
        return Float.floatToIntBits(this.plotY) + (Float.floatToIntBits(this.plotX) * 31);
    }

    @Override
    public final String toString() {
        return "ProfitLossPlotPoint(x=" + this.plotX + ", y=" + this.plotY + ")";
    }
}
