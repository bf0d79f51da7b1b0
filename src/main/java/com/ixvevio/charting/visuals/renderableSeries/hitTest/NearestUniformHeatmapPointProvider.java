/*
 * Maps a touch point to one cell of a uniform heatmap grid. Both the horizontal and the 2D entry
 * points ignore the radius and call the same routine. That routine converts pixels to data values
 * through the render pass coordinate calculators, returns early for points outside the
 * start-to-end range on either axis, and turns the cell position into a flat data index. When it
 * returns early, the result is left exactly as the caller passed it.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.UniformHeatmapRenderPassData;

public class NearestUniformHeatmapPointProvider extends NearestPointProviderBase<UniformHeatmapRenderPassData> {
    /**
     * The cast truncates toward zero. For example, start 0 and step 2 with value 5 gives 2.5,
     * which becomes cell 2.
     */
    private static int toCellIndex(double dataValue, double dataValueStart, double dataValueStep) {
        return (int) ((dataValue - dataValueStart) / dataValueStep);
    }

    private static void setNearestHeatmapPoint(HitTestInfo result, float x, float y, UniformHeatmapRenderPassData currentRenderPassData) {
        final ICoordinateCalculator xCalc = currentRenderPassData.getXCoordinateCalculator();
        final ICoordinateCalculator yCalc = currentRenderPassData.getYCoordinateCalculator();

        final double xValue = xCalc.getDataValue(x);
        final double yValue = yCalc.getDataValue(y);

        final double xValueStart = currentRenderPassData.xStart;
        final double yValueStart = currentRenderPassData.yStart;

        // Points below the start or above the end on either axis are not inside the grid, so no
        // cell is reported for them.
        if (xValue < xValueStart || yValue < yValueStart) {
            return;
        }

        final double xValueEnd = currentRenderPassData.xEnd;
        final double yValueEnd = currentRenderPassData.yEnd;

        if (xValue > xValueEnd || yValue > yValueEnd) {
            return;
        }

        final double xValueStep = currentRenderPassData.xStep;
        final double yValueStep = currentRenderPassData.yStep;

        final int xCellIndex = toCellIndex(xValue, xValueStart, xValueStep);
        final int yCellIndex = toCellIndex(yValue, yValueStart, yValueStep);

        // The grid is stored row by row. With xSize 10, column 3 of row 2 becomes 2 * 10 + 3 = 23.
        final int dataPointIndex = (yCellIndex * currentRenderPassData.xSize) + xCellIndex;

        // On vertical charts the screen axes are swapped, so y and x are handed to the result in
        // reverse order.
        if (currentRenderPassData.isVerticalChart()) {
            result.set(y, x, 0, dataPointIndex, -1);
        } else {
            result.set(x, y, 0, dataPointIndex, -1);
        }
    }

    @Override
    public void setNearestHorizontalPointResult(HitTestInfo result, float x, float y) {
        setNearestHeatmapPoint(result, x, y, currentRenderPassData);
    }

    @Override
    public void setNearestPoint2D(HitTestInfo result, float x, float y, float radius) {
        setNearestHeatmapPoint(result, x, y, currentRenderPassData);
    }

    public NearestUniformHeatmapPointProvider() {
        super(UniformHeatmapRenderPassData.class);
    }
}
