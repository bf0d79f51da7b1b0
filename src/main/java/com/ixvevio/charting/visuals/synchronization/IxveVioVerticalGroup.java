/*
 * Keeps the left and right outer axis areas of several chart surfaces at the same width, so that
 * their plot areas line up when the charts are stacked vertically. addSurfaceToGroup replaces each
 * surface's DefaultLayoutManager with a SynchronizedLayoutManager. That manager reuses the base
 * manager's other strategies but uses left and right strategies owned by the group. In measureAxes
 * each strategy records its own measured width in a shared map, recomputes the group maximum and
 * widens its chart to that maximum. After every chart layout, each member whose applied width
 * differs from the maximum invalidates its surface, so layouts repeat until all members agree.
 */
package com.ixvevio.charting.visuals.synchronization;

import com.ixvevio.charting.layoutManagers.ChartLayoutState;
import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.charting.layoutManagers.LeftAlignmentOuterAxisLayoutStrategy;
import com.ixvevio.charting.layoutManagers.RightAlignmentOuterAxisLayoutStrategy;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.utility.Guard;

import java.util.ArrayList;
import java.util.HashMap;

public class IxveVioVerticalGroup {
    private final ArrayList<SynchronizedLayoutManager> layoutManagers = new ArrayList<SynchronizedLayoutManager>();

    /**
     * Holds the natural width each member's strategy measured, before widening. A member starts at
     * 0 until its first measure, so joining the group does not change the maximum.
     */
    private final HashMap<RightAlignmentStrategy, Integer> rightWidthsByStrategy = new HashMap<>();
    private final HashMap<LeftAlignmentStrategy, Integer> leftWidthsByStrategy = new HashMap<>();
    /**
     * Largest value in leftWidthsByStrategy as of the last left measurement. It is read by every
     * member's strategy and by invalidateIfWidthChanged.
     */
    private int maxLeftWidth;
    private int maxRightWidth;

    private class LeftAlignmentStrategy extends LeftAlignmentOuterAxisLayoutStrategy {
        private int leftAreaSize;

        @Override
        public void measureAxes(int parentWidth, int parentHeight, ChartLayoutState chartLayoutState) {
            super.measureAxes(parentWidth, parentHeight, chartLayoutState);
            updateLeftWidth(this, chartLayoutState.leftOuterAreaSize);
            // The natural width is recorded before widening, so the maximum can shrink again when
            // the widest surface's axes narrow. Example: natural widths A 40 and B 60 give a
            // maximum of 60, so A's layout state and leftAreaSize both become 60.
            leftAreaSize = chartLayoutState.leftOuterAreaSize = Math.max(chartLayoutState.leftOuterAreaSize, maxLeftWidth);
        }
    }

    private class RightAlignmentStrategy extends RightAlignmentOuterAxisLayoutStrategy {
        private int rightAreaSize;

        @Override
        public void measureAxes(int parentWidth, int parentHeight, ChartLayoutState chartLayoutState) {
            super.measureAxes(parentWidth, parentHeight, chartLayoutState);
            updateRightWidth(this, chartLayoutState.rightOuterAreaSize);
            // Same scheme as the left side: the natural right width goes into
            // rightWidthsByStrategy, then this chart is widened to maxRightWidth.
            rightAreaSize = chartLayoutState.rightOuterAreaSize = Math.max(chartLayoutState.rightOuterAreaSize, maxRightWidth);
        }
    }

    public void addSurfaceToGroup(IxveVioSurface surface)
    {
        LeftAlignmentStrategy leftAlignmentStrategy = new LeftAlignmentStrategy();
        RightAlignmentStrategy rightAlignmentStrategy = new RightAlignmentStrategy();
        // Only a surface whose layout manager is a DefaultLayoutManager can join. Its top, bottom
        // and inner strategies are carried into the new manager.
        DefaultLayoutManager defaultLayoutManager = Guard.instanceOf(surface.getLayoutManager(), DefaultLayoutManager.class);
        SynchronizedLayoutManager synchronizedLayoutManager = new SynchronizedLayoutManager(defaultLayoutManager, leftAlignmentStrategy, rightAlignmentStrategy);

        leftWidthsByStrategy.put(leftAlignmentStrategy, 0);
        rightWidthsByStrategy.put(rightAlignmentStrategy, 0);
        layoutManagers.add(synchronizedLayoutManager);

        surface.setLayoutManager(synchronizedLayoutManager);
    }

    public void removeSurfaceFromGroup(IxveVioSurface surface)
    {
        // The surface must still hold the SynchronizedLayoutManager that addSurfaceToGroup
        // installed, because that manager's strategies are the keys of the width maps.
        SynchronizedLayoutManager layoutManager = Guard.instanceOf(surface.getLayoutManager(), SynchronizedLayoutManager.class);

        leftWidthsByStrategy.remove(layoutManager.leftStrategy);
        rightWidthsByStrategy.remove(layoutManager.rightStrategy);
        layoutManagers.remove(layoutManager);

        surface.setLayoutManager(layoutManager.baseLayoutManager);
    }

    private void updateLeftWidth(LeftAlignmentStrategy strategy, int leftAreaSize)
    {
        leftWidthsByStrategy.put(strategy, leftAreaSize);
        maxLeftWidth = maxWidth(leftWidthsByStrategy);
    }

    private void updateRightWidth(RightAlignmentStrategy strategy, int rightAreaSize)
    {
        rightWidthsByStrategy.put(strategy, rightAreaSize);
        maxRightWidth = maxWidth(rightWidthsByStrategy);
    }

    /**
     * Returns 0 for an empty map, and never less than 0.
     */
    private static int maxWidth(HashMap<?, Integer> items)
    {
        int maxWidth = 0;
        for (Integer width : items.values()) {
            maxWidth = Math.max(maxWidth, width);
        }
        return maxWidth;
    }

    /**
     * Trace: A is laid out first with natural width 40 and gets 40. B then measures 60, the
     * maximum becomes 60, and this loop invalidates A (40 ≠ 60) but not B. A's next layout applies
     * 60, and the loop then invalidates nobody.
     */
    private void invalidateLayoutManagers()
    {
        for (SynchronizedLayoutManager layoutManger : layoutManagers)
        {
            layoutManger.invalidateIfWidthChanged();
        }
    }

    private class SynchronizedLayoutManager extends DefaultLayoutManager
    {
        private final DefaultLayoutManager baseLayoutManager;
        private final LeftAlignmentStrategy leftStrategy;
        private final RightAlignmentStrategy rightStrategy;

        public SynchronizedLayoutManager(DefaultLayoutManager baseLayoutManager, LeftAlignmentStrategy leftStrategy, RightAlignmentStrategy rightStrategy) {
            // The left and right outer strategies are the group's own; the other six strategies
            // are taken from the base manager.
            super(leftStrategy, rightStrategy, baseLayoutManager.topOuterAxesLayoutStrategy, baseLayoutManager.bottomOuterAxesLayoutStrategy, baseLayoutManager.leftInnerAxesLayoutStrategy,
                    baseLayoutManager.rightInnerAxesLayoutStrategy, baseLayoutManager.topInnerAxesLayoutStrategy, baseLayoutManager.bottomInnerLayoutStrategy);

            this.baseLayoutManager = baseLayoutManager;
            this.leftStrategy = leftStrategy;
            this.rightStrategy = rightStrategy;
        }

        @Override
        public Size onLayoutChart(int parentWidth, int parentHeight)
        {
            Size result = super.onLayoutChart(parentWidth, parentHeight);
            // Runs after every member's layout, because that layout may have raised or lowered the
            // shared maxima that the other members used.
            invalidateLayoutManagers();

            return result;
        }

        public final void invalidateIfWidthChanged()
        {
            // Compares the widths applied at this member's last measure with the current maxima.
            // Equal widths mean no further layout, which is what ends the cycle.
            if (leftStrategy.leftAreaSize != maxLeftWidth || rightStrategy.rightAreaSize != maxRightWidth)
            {
                parentSurface.invalidateElement();
            }
        }
    }
}
