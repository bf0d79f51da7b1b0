/*
 * Shows one tooltip container for general chart series between onBeginUpdate and onEndUpdate,
 * holding one tooltip per series. attachTo creates an overlay layout and the container. Each
 * update hit-tests the series under their data and render-pass read locks, places the tooltips of
 * hit series, and aligns the container to the point through wrapParams. onEndUpdate clears the
 * tooltips. The tooltip list is projected from the observed series, and an observer attaches or
 * detaches tooltips as that collection changes. The layout and container exist only between
 * attachTo and detach.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.TooltipPosition;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.charting.visuals.layout.CanvasViewContainer;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;
import com.ixvevio.core.utility.Guard;

public class TooltipBehavior<T extends IChartModifier> extends TooltipBehaviorBase<T> {
    /**
     * Reused for every series; each hit test overwrites it, and the series' tooltip reads it while
     * the locks are still held.
     */
    private final HitTestInfo hitTestInfo = new HitTestInfo();
    private final int tooltipLayoutId;
    /**
     * positionTooltip mutates this object on each update; attachTo gives it to the tooltip
     * container.
     */
    private CanvasLayout.LayoutParams wrapParams = new CanvasLayout.LayoutParams(-2, -2);
    private CanvasLayout.LayoutParams fillParams = new CanvasLayout.LayoutParams(-1, -1);
    /**
     * Maps each observed series to a tooltip through this behavior's func.
     */
    private final ProjectionCollection<ISeriesTooltip, IRenderableSeries> tooltips = new ProjectionCollection<>(this);

    private TooltipPosition tooltipPosition = TooltipPosition.TopRight;

    private TooltipLayout tooltipLayout;
    private ITooltipContainer tooltipContainer;

    /**
     * Overlay that offsets each child and then pushes it back inside the overlay's width and
     * height.
     */
    protected static class TooltipLayout extends CanvasViewContainer {
        public TooltipLayout(Context context) {
            super(context);
        }

        @Override
        protected void layoutChildAt(View child, int left, int top, int right, int bottom) {
            final int width = child.getMeasuredWidth();

            // CURSOR_XY_OFFSET is a float, so these compound assignments narrow back to int.
            left += CURSOR_XY_OFFSET;
            right += CURSOR_XY_OFFSET;

            //check the right boundary
            final int parentWidth = getWidth();
            if (right > parentWidth) {
                // Flips the child to the cursor's left. Example: width 80 in a 300-wide overlay
                // with left 250 and right 330 becomes 256/336, which overflows, so it moves by 92
                // to 164/244, six pixels left of the original left edge.
                left -= width + 2 * CURSOR_XY_OFFSET;
                right -= width + 2 * CURSOR_XY_OFFSET;
            }

            //check the bottom boundary
            final int parentHeight = getHeight();
            if (bottom > parentHeight) {
                // Shifts the child up by its overflow, for example by 15 when bottom is 415 and
                // the height is 400.
                final int offset = bottom - parentHeight;
                top -= offset;
                bottom -= offset;
            }

            //check the top boundary
            if (top < 0) {
                // Checked after the bottom, so a child taller than the overlay stays pinned at top
                // 0.
                final int offset = -top;
                top += offset;
                bottom += offset;
            }

            super.layoutChildAt(child, left, top, right, bottom);
        }
    }

    /**
     * Removes only the container's view from the overlay; the tooltips inside it stay placed.
     */
    private void hideTooltip() {
        tooltipLayout.safeRemove(tooltipContainer.getView());
        tooltipLayout.postInvalidate();
    }

    /**
     * Empties each tooltip and then hides the container; used at the end of an update sequence and
     * by clear.
     */
    private void clearTooltips() {
        for (ISeriesTooltip tooltip : tooltips) {
            tooltip.clear();
        }

        hideTooltip();
    }

    public TooltipBehavior(Class<T> modifierType, int tooltipLayoutId) {
        super(modifierType);

        this.tooltipLayoutId = tooltipLayoutId;

        // Removed tooltips leave the container and are detached, and new ones are attached to the
        // services and placed in. This depends on tooltipContainer, which is only set in attachTo.
        tooltips.addObserver(new ICollectionObserver<ISeriesTooltip>() {
            @Override
            public void onCollectionChanged(ObservableCollection<ISeriesTooltip> sender, CollectionChangedEventArgs<ISeriesTooltip> args) {
                for (ISeriesTooltip tooltip : args.getOldItems()) {
                    tooltip.removeFrom(tooltipContainer);
                    tooltip.detach();
                }

                for (ISeriesTooltip tooltip : args.getNewItems()) {
                    tooltip.attachTo(services);
                    tooltip.placeInto(tooltipContainer);
                }

                tooltipContainer.requestLayout();
                tooltipContainer.invalidate();
            }
        });
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);

        // The container exists only while attached, so before attachTo the theme reaches only the
        // base.
        if (isAttached()) {
            tooltipContainer.applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // These reads depend on the base attach having run first.
        final Context context = parentSurface.getContext();
        final IViewContainer modifierSurface = parentSurface.getModifierSurface();

        tooltipLayout = createTooltipLayout(context);
        tooltipContainer = createTooltip(context);

        // Registered under ITooltipContainer in the service container and deregistered in detach.
        services.registerService(ITooltipContainer.class, tooltipContainer);

        modifierSurface.safeAdd(tooltipLayout, fillParams);
        tooltipContainer.setLayoutParams(wrapParams);
    }

    @Override
    public void clear() {
        super.clear();
        clearTooltips();
    }

    /**
     * Inflates tooltipLayoutId without a parent and uses Guard.instanceOf to require that the root
     * implements ITooltipContainer.
     */
    protected ITooltipContainer createTooltip(Context context) {
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return Guard.instanceOf(layoutInflater.inflate(tooltipLayoutId, null), ITooltipContainer.class);
    }

    /**
     * Hides the container and removes the overlay while both fields are still set, and nulls them
     * only after the base detach.
     */
    @Override
    public void detach() {
        hideTooltip();

        services.deregisterService(ITooltipContainer.class);

        modifier.getModifierSurface().safeRemove(tooltipLayout);

        super.detach();

        tooltipLayout = null;
        tooltipContainer = null;
    }

    /**
     * Updates immediately so the tooltip reflects the first point.
     */
    @Override
    public void onBeginUpdate(PointF e, boolean isInside) {
        super.onBeginUpdate(e, isInside);
        onUpdate(e, isInside);
    }

    @Override
    public void onEndUpdate(PointF e, boolean isInside) {
        super.onEndUpdate(e, isInside);
        clearTooltips();
    }

    @Override
    public void onUpdate(final PointF e, boolean isInside) {
        // When detached or disabled, nothing is touched. Otherwise the steps run in order:
        // hit-test, align wrapParams to the point, then request layout so the alignment applies.
        super.onUpdate(e, isInside);

        if (isAttached() && getIsEnabled()) {
            updateTooltip(e.x, e.y);

            positionTooltip(e);

            tooltipContainer.requestLayout();
            tooltipContainer.invalidate();
        }
    }

    /**
     * Default strategy: hit-test each series at the given point; subclasses can pass other
     * strategies to the final overload.
     */
    protected void updateTooltip(final float x, final float y) {
        updateTooltip(new Action2<IRenderableSeries, HitTestInfo>() {
            @Override
            public void execute(IRenderableSeries rs, HitTestInfo hitTestInfo) {
                rs.hitTest(hitTestInfo, x, y);
            }
        });
    }

    private void showTooltip() {
        tooltipLayout.safeAdd(tooltipContainer.getView());
    }

    /**
     * For each tooltip, a valid series is hit-tested under its locks, and on a valid hit its
     * tooltip is updated using the current interpolation setting and placed. Every other tooltip
     * is removed and cleared. The container is shown if at least one series was hit and hidden
     * otherwise, including when the list is empty.
     */
    protected final void updateTooltip(Action2<IRenderableSeries, HitTestInfo> hitTestProvider) {
        if (!tooltips.isEmpty()) {
            tooltipContainer.clear();

            final int seriesCount = this.tooltips.size();
            boolean anyHitPointsFound = false;

            for (int i = 0; i < seriesCount; i++) {
                ISeriesTooltip tooltip = tooltips.get(i);
                IRenderableSeries rs = tooltip.getRenderableSeries();

                if (isSeriesValid(rs)) {
                    final IReadWriteLock dataSeriesLock = rs.getDataSeriesLock();
                    final IReadWriteLock renderPassDataLock = rs.getRenderPassDataLock();

                    // The data lock is taken before the render-pass lock, and the finally block
                    // releases them in reverse order.
                    dataSeriesLock.readLock();
                    renderPassDataLock.readLock();

                    try {
                        hitTestProvider.execute(rs, this.hitTestInfo);

                        if (isHitPointValid(hitTestInfo)) {
                            tooltip.update(hitTestInfo, getUseInterpolation());
                            tooltip.placeInto(tooltipContainer);
                            tooltip.requestLayout();
                            tooltip.invalidate();
                            anyHitPointsFound = true;
                            // Skips the removal below; the finally block still releases both locks
                            // before the next series.
                            continue;
                        }
                    } finally {
                        renderPassDataLock.readUnlock();
                        dataSeriesLock.readUnlock();
                    }
                }

                tooltip.removeFrom(tooltipContainer);
                tooltip.clear();
            }

            if (anyHitPointsFound) {
                showTooltip();
            } else {
                hideTooltip();
            }
        } else {
            hideTooltip();
        }
    }

    private void positionTooltip(final PointF e) {
        // alignment flags for the tooltip relative to the touch point
        int wrapX = 2, wrapY = 8;

        // BottomRight falls through into TopRight, so it zeroes both flags. TopRight zeroes only
        // wrapX, BottomLeft zeroes only wrapY, and other positions keep 2 and 8.
        switch (tooltipPosition) {
            case BottomRight:
                wrapY = 0;
            case TopRight:
                wrapX = 0;
                break;
            case BottomLeft:
                wrapY = 0;
                break;
            default:
                break;
        }

        // The int cast truncates the coordinates, so 10.9 becomes 10.
        wrapParams.setLeftWithAlignment((int) e.x, wrapX);
        wrapParams.setTopWithAlignment((int) e.y, wrapY);
    }

    /**
     * Called once per attachTo; subclasses may return another TooltipLayout.
     */
    protected TooltipLayout createTooltipLayout(Context context) {
        return new TooltipLayout(context);
    }

    public TooltipPosition getTooltipPosition() {
        return tooltipPosition;
    }

    @Override
    protected void onObservableSeriesDrasticallyChanged() {
        tooltips.setSourceCollection(getObservableSeries());
    }

    /**
     * Read by positionTooltip, so it takes effect on the next onUpdate.
     */
    public void setTooltipPosition(TooltipPosition tooltipPosition) {
        this.tooltipPosition = tooltipPosition;
    }
}
