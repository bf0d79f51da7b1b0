/*
 * Places chart axes and the central chart area inside a parent surface. Each axis is routed by its
 * alignment and center flag to one of eight layout strategies: four outer ones around the chart
 * area and four inner ones forming bands inside it. Attaching, detaching and realigning an axis
 * move it between these strategies. onLayoutChart has every strategy measure its axes into a
 * shared ChartLayoutState, derives the chart area from padding and those sizes, lays out the
 * center and each strategy's band, then clears the state. The Builder supplies a default strategy
 * for any side not set.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.utility.IxveVioDebugLogger;

public class DefaultLayoutManager extends LayoutManagerBase {

    /**
     * Outer strategies hold axes placed outside the chart area. Inner ones hold center axes laid
     * out in bands along the chart area's edges.
     */
    public final IAxisLayoutStrategy leftOuterAxesLayoutStrategy;
    public final IAxisLayoutStrategy rightOuterAxesLayoutStrategy;
    public final IAxisLayoutStrategy topOuterAxesLayoutStrategy;
    public final IAxisLayoutStrategy bottomOuterAxesLayoutStrategy;
    public final IAxisLayoutStrategy leftInnerAxesLayoutStrategy;
    public final IAxisLayoutStrategy rightInnerAxesLayoutStrategy;
    public final IAxisLayoutStrategy topInnerAxesLayoutStrategy;
    public final IAxisLayoutStrategy bottomInnerLayoutStrategy;

    /**
     * Scratch sizes that measureAxes fills during one layout pass and that the finally block of
     * onLayoutChart clears.
     */
    private final ChartLayoutState layoutState = new ChartLayoutState();

    public DefaultLayoutManager(IAxisLayoutStrategy leftOuterAxesLayoutStrategy,
                                   IAxisLayoutStrategy rightOuterAxesLayoutStrategy,
                                   IAxisLayoutStrategy topOuterAxesLayoutStrategy,
                                   IAxisLayoutStrategy bottomOuterAxesLayoutStrategy,
                                   IAxisLayoutStrategy leftInnerAxesLayoutStrategy,
                                   IAxisLayoutStrategy rightInnerAxesLayoutStrategy,
                                   IAxisLayoutStrategy topInnerAxesLayoutStrategy,
                                   IAxisLayoutStrategy bottomInnerLayoutStrategy) {

        this.leftOuterAxesLayoutStrategy = leftOuterAxesLayoutStrategy;
        this.rightOuterAxesLayoutStrategy = rightOuterAxesLayoutStrategy;
        this.topOuterAxesLayoutStrategy = topOuterAxesLayoutStrategy;
        this.bottomOuterAxesLayoutStrategy = bottomOuterAxesLayoutStrategy;

        this.leftInnerAxesLayoutStrategy = leftInnerAxesLayoutStrategy;
        this.rightInnerAxesLayoutStrategy = rightInnerAxesLayoutStrategy;
        this.topInnerAxesLayoutStrategy = topInnerAxesLayoutStrategy;
        this.bottomInnerLayoutStrategy = bottomInnerLayoutStrategy;
    }

    /**
     * Ignores the axis when findStrategy returns null, which happens while the manager has no
     * parent surface.
     */
    private void addAxisToStrategy(IAxis axis, AxisAlignment axisAlignment, boolean center, boolean isXAxis) {
        IAxisLayoutStrategy strategy = findStrategy(axisAlignment, center, isXAxis);
        if (strategy != null) {
            strategy.addAxis(axis);
        }
    }

    private void removeAxisFromStrategy(IAxis axis, AxisAlignment axisAlignment, boolean center, boolean isXAxis) {
        IAxisLayoutStrategy strategy = findStrategy(axisAlignment, center, isXAxis);
        if (strategy != null) {
            strategy.removeAxis(axis);
        }
    }

    @Override
    public void attachAxis(IAxis axis, boolean isXAxis) {
        // The axis joins a strategy before it is attached to services and told its direction, so
        // routing uses the isXAxis argument rather than the axis's own flag.
        addAxisToStrategy(axis, axis.getAxisAlignment(), axis.isCenterAxis(), isXAxis);

        axis.attachTo(services);
        axis.setIsXAxis(isXAxis);
    }

    @Override
    public void detachAxis(IAxis axis) {
        // Uses the axis's current alignment, center flag and direction, which must still match the
        // strategy it was added to for removal to reach it.
        removeAxisFromStrategy(axis, axis.getAxisAlignment(), axis.isCenterAxis(), axis.isXAxis());

        axis.detach();
    }

    @Override
    public void onAxisPlacementChanged(IAxis axis, AxisAlignment previousAlignment, boolean previousCenterFlag, AxisAlignment newAlignment, boolean newCenterFlag) {
        // Updates stay suspended until the try block closes the returned resource, which covers
        // the removal, the re-add and the notification.
        try (final AutoCloseable ignored = axis.suspendUpdates()) {
            final boolean isXAxis = axis.isXAxis();

            // Removal must use the previous placement, since that selects the strategy still
            // holding the axis.
            removeAxisFromStrategy(axis, previousAlignment, previousCenterFlag, isXAxis);
            addAxisToStrategy(axis, newAlignment, newCenterFlag, isXAxis);

            notifyOnAxisAlignmentChanged(axis, previousAlignment, newAlignment);

        } catch (Exception e) {
            // Any failure, including one from closing the suspension, is logged rather than
            // propagated.
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    @Override
    public Size onLayoutChart(int availableWidth, int availableHeight) {
        // An unattached manager lays out nothing and reports an empty size.
        if(isAttached()) {
            int paddingRight = parentSurface.getPaddingRight();
            int paddingLeft = parentSurface.getPaddingLeft();
            int paddingTop = parentSurface.getPaddingTop();
            int paddingBottom = parentSurface.getPaddingBottom();
            // Content box inside the surface padding. For example, 500 x 300 with 10px padding on
            // each side gives 480 x 280.
            int width = availableWidth - paddingLeft - paddingRight;
            int height = availableHeight - paddingTop - paddingBottom;

            try {
                // measure outer axes first, then inner ones
                topOuterAxesLayoutStrategy.measureAxes(width, height, layoutState);
                bottomOuterAxesLayoutStrategy.measureAxes(width, height, layoutState);

                leftOuterAxesLayoutStrategy.measureAxes(width, height, layoutState);
                rightOuterAxesLayoutStrategy.measureAxes(width, height, layoutState);

                leftInnerAxesLayoutStrategy.measureAxes(width, height, layoutState);
                rightInnerAxesLayoutStrategy.measureAxes(width, height, layoutState);

                topInnerAxesLayoutStrategy.measureAxes(width, height, layoutState);
                bottomInnerLayoutStrategy.measureAxes(width, height, layoutState);

                // The chart area must be at least the sum of the opposing inner bands, with 10 as
                // a floor. For example, inner left 4 and right 3 give 10, while inner left 30 and
                // right 20 give 50.
                int minimumInnerAreaWidth = 10;
                int requiredInnerAreaWidth = layoutState.leftInnerAreaSize + layoutState.rightInnerAreaSize;
                final int innerAreaWidth = Math.max(requiredInnerAreaWidth, minimumInnerAreaWidth);
                int minimumInnerAreaHeight = 10;
                int requiredInnerAreaHeight = layoutState.topInnerAreaSize + layoutState.bottomInnerAreaSize;
                final int innerAreaHeight = Math.max(requiredInnerAreaHeight, minimumInnerAreaHeight);

                // The chart area is what remains after the outer bands. With width 480 and outer
                // left 40 and right 30, it is 410.
                final int chartAreaWidth = width - layoutState.leftOuterAreaSize - layoutState.rightOuterAreaSize;
                final int chartAreaHeight = height - layoutState.topOuterAreaSize - layoutState.bottomOuterAreaSize;

                // The left edge starts after the padding and the left outer band, so 10 + 40 = 50
                // in the example. The right edge uses the larger of the remaining width and the
                // inner minimum, giving 460 here, so it can extend past the padded width when the
                // outer bands leave too little room.
                final int chartAreaLeft = paddingLeft + layoutState.leftOuterAreaSize;
                final int chartAreaRight = chartAreaLeft + (chartAreaWidth >= innerAreaWidth ? chartAreaWidth : innerAreaWidth);
                final int chartAreaTop = paddingTop + layoutState.topOuterAreaSize;
                final int chartAreaBottom = chartAreaTop + (chartAreaHeight >= innerAreaHeight ? chartAreaHeight : innerAreaHeight);

                // layout chart area
                layoutChartCenter(chartAreaLeft, chartAreaTop, chartAreaRight, chartAreaBottom);

                // layout outer axes
                leftOuterAxesLayoutStrategy.layoutAxes(paddingLeft, chartAreaTop, chartAreaLeft, chartAreaBottom);
                // The right and bottom outer bands sit just outside the chart area with their
                // measured thickness. The left and top ones fill from the padding edge to the
                // chart area.
                rightOuterAxesLayoutStrategy.layoutAxes(chartAreaRight, chartAreaTop, chartAreaRight + layoutState.rightOuterAreaSize, chartAreaBottom);
                topOuterAxesLayoutStrategy.layoutAxes(chartAreaLeft, paddingTop, chartAreaRight, chartAreaTop);
                bottomOuterAxesLayoutStrategy.layoutAxes(chartAreaLeft, chartAreaBottom, chartAreaRight, chartAreaBottom + layoutState.bottomOuterAreaSize);

                // layout inner axes
                final int innerAreaLeft = chartAreaLeft + layoutState.leftInnerAreaSize;
                // Each inner edge steps in from the chart area by that inner band's size. For
                // example, right inner 20 puts innerAreaRight at 460 - 20 = 440.
                final int innerAreaRight = chartAreaRight - layoutState.rightInnerAreaSize;
                final int innerAreaTop = chartAreaTop + layoutState.topInnerAreaSize;
                final int innerAreaBottom = chartAreaBottom - layoutState.bottomInnerAreaSize;

                // Each inner band spans the full chart area along its edge and its measured
                // thickness across it.
                leftInnerAxesLayoutStrategy.layoutAxes(
                        chartAreaLeft, chartAreaTop, innerAreaLeft, chartAreaBottom);
                rightInnerAxesLayoutStrategy.layoutAxes(
                        innerAreaRight, chartAreaTop, chartAreaRight, chartAreaBottom);
                topInnerAxesLayoutStrategy.layoutAxes(
                        chartAreaLeft, chartAreaTop, chartAreaRight, innerAreaTop);
                bottomInnerLayoutStrategy.layoutAxes(
                        chartAreaLeft, innerAreaBottom, chartAreaRight, chartAreaBottom);

                // Reports the chart area size, not the size of the whole surface.
                return new Size(
                        chartAreaRight - chartAreaLeft,
                        chartAreaBottom - chartAreaTop
                );
            } finally {
                // Clearing in finally resets the sizes even if a strategy throws, so the next pass
                // starts from empty state.
                layoutState.clear();
            }
        } else {
            return Size.Empty;
        }
    }

    /**
     * Returns null when there is no parent surface. A center axis maps to an inner strategy and
     * any other axis to an outer one; Auto sends X axes to the bottom and all other axes to the
     * right.
     */
    private IAxisLayoutStrategy findStrategy(AxisAlignment axisAlignment, boolean centerFlag, boolean isXAxis) {
        IIxveVioSurface surface = this.parentSurface;
        if(surface == null) {
            return null;
        }

        IAxisLayoutStrategy strategy = null;
        if (centerFlag) {
            switch (axisAlignment) {
                case Left:
                    strategy = leftInnerAxesLayoutStrategy;
                    break;
                case Right:
                    strategy = rightInnerAxesLayoutStrategy;
                    break;
                case Top:
                    strategy = topInnerAxesLayoutStrategy;
                    break;
                case Bottom:
                    strategy = bottomInnerLayoutStrategy;
                    break;
                case Auto:
                    strategy = isXAxis ? bottomInnerLayoutStrategy : rightInnerAxesLayoutStrategy;
                    break;
            }
        } else {
            switch (axisAlignment) {
                case Left:
                    strategy = leftOuterAxesLayoutStrategy;
                    break;
                case Right:
                    strategy = rightOuterAxesLayoutStrategy;
                    break;
                case Top:
                    strategy = topOuterAxesLayoutStrategy;
                    break;
                case Bottom:
                    strategy = bottomOuterAxesLayoutStrategy;
                    break;
                case Auto:
                    strategy = isXAxis ? bottomOuterAxesLayoutStrategy : rightOuterAxesLayoutStrategy;
                    break;
            }
        } return strategy;
    }

    /**
     * Starts with the default outer and inner strategies for the left, right, top and bottom
     * sides. Each setter replaces one strategy and returns the builder for chaining.
     */
    public static final class Builder {
        private IAxisLayoutStrategy leftOuterStrategy = new LeftAlignmentOuterAxisLayoutStrategy();
        private IAxisLayoutStrategy rightOuterStrategy = new RightAlignmentOuterAxisLayoutStrategy();
        private IAxisLayoutStrategy topOuterStrategy = new TopAlignmentOuterAxisLayoutStrategy();
        private IAxisLayoutStrategy bottomOuterStrategy = new BottomAlignmentOuterAxisLayoutStrategy();

        // center zone

        private IAxisLayoutStrategy leftInnerStrategy = new LeftAlignmentInnerAxisLayoutStrategy();
        private IAxisLayoutStrategy rightInnerStrategy = new RightAlignmentInnerAxisLayoutStrategy();
        private IAxisLayoutStrategy topInnerStrategy = new TopAlignmentInnerAxisLayoutStrategy();
        private IAxisLayoutStrategy bottomInnerStrategy = new BottomAlignmentInnerAxisLayoutStrategy();

        public Builder setLeftOuterAxesLayoutStrategy(IAxisLayoutStrategy strategy) {
            this.leftOuterStrategy = strategy;
            return this;
        }

        public Builder setRightOuterAxesLayoutStrategy(IAxisLayoutStrategy strategy) {
            this.rightOuterStrategy = strategy;
            return this;
        }

        public Builder setTopOuterAxesLayoutStrategy(IAxisLayoutStrategy strategy) {
            this.topOuterStrategy = strategy;
            return this;
        }

        public Builder setBottomOuterAxesLayoutStrategy(IAxisLayoutStrategy strategy) {
            this.bottomOuterStrategy = strategy;
            return this;
        }

        public Builder setLeftInnerAxesLayoutStrategy(IAxisLayoutStrategy strategy) {
            this.leftInnerStrategy = strategy;
            return this;
        }

        public Builder setRightInnerAxesLayoutStrategy(IAxisLayoutStrategy strategy) {
            this.rightInnerStrategy = strategy;
            return this;
        }

        public Builder setTopInnerAxesLayoutStrategy(IAxisLayoutStrategy strategy) {
            this.topInnerStrategy = strategy;
            return this;
        }

        public Builder setBottomInnerLayoutStrategy(IAxisLayoutStrategy strategy) {
            this.bottomInnerStrategy = strategy;
            return this;
        }

        /**
         * Passes the eight strategies in constructor order: outer left, right, top and bottom,
         * then inner in the same order.
         */
        public DefaultLayoutManager build() {
            return new DefaultLayoutManager(
                    this.leftOuterStrategy,
                    this.rightOuterStrategy, this.topOuterStrategy,
                    this.bottomOuterStrategy, this.leftInnerStrategy,
                    this.rightInnerStrategy, this.topInnerStrategy,
                    this.bottomInnerStrategy);
        }

    }
}
