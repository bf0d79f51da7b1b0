/*
 * Lays out horizontal axes as stacked rows within a band. Each axis's share of the band is its
 * axisSize plus additional top and bottom sizes, as summed by getRequiredAxisSize, but only the
 * middle axisSize part is passed to layoutArea. The two static helpers stack these shares upward
 * from a bottom edge or downward from a top edge, in list order. Added axes get orientation 0.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisLayoutState;
import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.List;

public abstract class HorizontalAxisLayoutStrategy extends AxisLayoutStrategyBase {

    /**
     * Example: bottomSide 400, axisSize 30, 5 above and 3 below give axisTop 362 and an area from
     * 367 to 397, and the next axis ends at 362.
     */
    protected static void layoutFromBottomToTop(int leftSide, int bottomSide, int rightSide, List<IAxis> axes) {
        for (int i = 0, count = axes.size(); i < count; i++) {
            IAxis axis = axes.get(i);
            final AxisLayoutState axisLayoutState = axis.getAxisLayoutState();

            int axisSize = axisLayoutState.axisSize;

            int additionalAxisSizeAbove = axisLayoutState.additionalTopSize;
            int additionalAxisSizeBelow = axisLayoutState.additionalBottomSize;

            int axisTop = bottomSide - axisSize - additionalAxisSizeBelow - additionalAxisSizeAbove;

            int actualTop = axisTop + additionalAxisSizeAbove;
            int actualBottom = bottomSide - additionalAxisSizeBelow;

            // layout
            axis.layoutArea(leftSide, actualTop, rightSide, actualBottom);

            bottomSide = axisTop;
        }
    }

    /**
     * Example: topSide 0 with the same sizes gives an area from 5 to 35, and the next axis starts
     * at 38.
     */
    protected static void layoutFromTopToBottom(int leftSide, int topSide, int rightSide, List<IAxis> axes) {
        for (int i = 0, count = axes.size(); i < count; i++) {
            IAxis axis = axes.get(i);
            final AxisLayoutState axisLayoutState = axis.getAxisLayoutState();

            int axisSize = axisLayoutState.axisSize;

            int additionalAxisSizeAbove = axisLayoutState.additionalTopSize;
            int additionalAxisSizeBelow = axisLayoutState.additionalBottomSize;

            int axisTop = topSide + additionalAxisSizeAbove;
            int axisBottom = topSide + axisSize + additionalAxisSizeBelow + additionalAxisSizeAbove;

            int actualTop = axisTop;
            int actualBottom = axisBottom - additionalAxisSizeBelow;

            // layout
            axis.layoutArea(leftSide, actualTop, rightSide, actualBottom);

            topSide = axisBottom;
        }
    }

    @Override
    public void addAxis(IAxis axis) {
        super.addAxis(axis);

        // horizontal orientation
        axis.setOrientation(0);
    }

    protected static int getRequiredAxisSize(AxisLayoutState axisLayoutState) {
        int axisSize = axisLayoutState.axisSize;
        int topGap = axisLayoutState.additionalTopSize;
        int bottomGap = axisLayoutState.additionalBottomSize;
        return axisSize + topGap + bottomGap;
    }
}
