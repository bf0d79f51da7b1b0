/*
 * Toggles the selection of pie segments when a master touch goes down, and gives selected segments
 * an optional selected-segment style. A projection collection mirrors the surface's renderable
 * series as PieSeriesInfo objects; it is bound on attach, rebound on drastic series changes and
 * unbound on detach. On touch down, each info is refreshed by hit-testing its series at the point
 * through one shared PieHitTestInfo, and then the first hit segment is toggled. Touching an
 * unselected segment first deselects everything that is selected, and touching empty space
 * deselects all. Slave events and master move and up events do nothing.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.model.PieRenderableSeriesCollection;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.IStyle;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieSeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ProjectionCollection;
import com.ixvevio.core.utility.ListUtil;

import java.util.List;

public class PieSegmentSelectionModifier extends PieChartMasterSlaveTouchModifierBase {

    /**
     * Maps each renderable series to the info object its provider returns, which updateSeriesInfos
     * later clears and updates in place.
     */
    private static final Func1<IPieRenderableSeries, PieSeriesInfo> seriesInfoProjection =
            new Func1<IPieRenderableSeries, PieSeriesInfo>() {
                @Override
                public PieSeriesInfo func(final IPieRenderableSeries series) {
                    return series.getSeriesInfoProvider().getSeriesInfo();
                }
            };

    /**
     * Single reusable hit-test result, overwritten for every series during updateSeriesInfos.
     */
    private final PieHitTestInfo hitTestInfo = new PieHitTestInfo();
    private final ProjectionCollection<PieSeriesInfo, IPieRenderableSeries> seriesInfos =
            new ProjectionCollection<>(seriesInfoProjection);

    private IStyle<IPieSegment> selectedSegmentStyle;

    /**
     * Sets the style only when one is configured, the segment has no selected style of its own,
     * and the style's styleable type is the segment's class or a supertype of it. A style that a
     * segment already has is never replaced.
     */
    protected void trySetStyle(final IPieSegment segment) {
        if (selectedSegmentStyle != null) {
            final boolean isStyleApplicable = selectedSegmentStyle.getStyleableObjectType().isAssignableFrom(segment.getClass());
            if (segment.getSelectedSegmentStyle() == null && isStyleApplicable) {
                segment.setSelectedSegmentStyle(selectedSegmentStyle);
            }
        }
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        seriesInfos.setSourceCollection(getParentSurface().getRenderableSeries());
    }

    @Override
    public void detach() {
        seriesInfos.setSourceCollection(null);

        super.detach();
    }

    @Override
    public void onSelectedSegmentsCollectionChanged(final CollectionChangedEventArgs<IPieSegment> args) {
        super.onSelectedSegmentsCollectionChanged(args);

        // Only additions trigger restyling. The pass then covers every selected segment of every
        // selected series, not just the new items.
        if (!ListUtil.isNullOrEmpty(args.getNewItems())) {
            applyStyleToSelectedSegments();
        }
    }

    @Override
    public void onPieRenderableSeriesDrasticallyChanged(ISciPieChartSurface chartSurface) {
        super.onPieRenderableSeriesDrasticallyChanged(chartSurface);

        seriesInfos.setSourceCollection(chartSurface.getRenderableSeries());
    }

    @Override
    protected void clearAll() {
        // do nothing
    }

    @Override
    protected void handleMasterTouchDownEvent(final PointF point) {
        // Hit-tests every series at the touch point before searching for a hit.
        updateSeriesInfos(seriesInfos, point.x, point.y);

        // Only the first hit series in collection order is acted on; the return skips later series
        // and the final deselect.
        for (PieSeriesInfo seriesInfo : seriesInfos) {
            if (seriesInfo.isHit) {
                IPieRenderableSeries renderableSeries = seriesInfo.getRenderableSeries();
                IPieSegment pieSegment = renderableSeries.getSegmentsCollection().get(seriesInfo.segmentIndex);
                final boolean isSelected = pieSegment.getIsSelected();
                // Tapping an unselected segment clears every selected series and its segments and
                // then selects that segment, so it ends as the only selection. Tapping an already
                // selected segment only unselects it and leaves other selections alone.
                if (!isSelected) {
                    deselectAll();
                }
                pieSegment.setIsSelected(!isSelected);
                return;
            }
        }

        // Reached only when no series was hit; clears the selection only if some series is
        // selected.
        deselectAllIfAny();
    }

    @Override
    protected void handleMasterTouchMoveEvent(final PointF point) {
        // do nothing
    }

    @Override
    protected void handleMasterTouchUpEvent(final PointF point) {
        // do nothing
    }

    @Override
    protected void handleSlaveTouchDownEvent(final PointF point) {
        // do nothing
    }

    @Override
    protected void handleSlaveTouchUpEvent(final PointF point) {
        // do nothing
    }

    @Override
    protected void handleSlaveTouchMoveEvent(final PointF point) {
        // do nothing
    }

    /**
     * Unselects every segment in the series' segments collection, not only the selected ones.
     */
    private void deselectSegments(final IPieRenderableSeries renderableSeries) {
        PieSegmentCollection pieSegments = renderableSeries.getSegmentsCollection();

        if (pieSegments.isEmpty()) {
            return;
        }

        for (int i = 0, size = pieSegments.size(); i < size; i++) {
            pieSegments.get(i).setIsSelected(false);
        }
    }

    private void deselectAllIfAny() {
        if (!ListUtil.isNullOrEmpty(getParentSurface().getSelectedRenderableSeries())) {
            deselectAll();
        }
    }

    /**
     * Unselects each selected series of the surface together with all of its segments.
     */
    protected void deselectAll() {
        PieRenderableSeriesCollection selectedSeries = getParentSurface().getSelectedRenderableSeries();
        if (selectedSeries.isEmpty()) {
            return;
        }
        for (int i = 0, size = selectedSeries.size(); i < size; i++) {
            IPieRenderableSeries renderableSeries = selectedSeries.get(i);
            renderableSeries.setIsSelected(false);
            deselectSegments(renderableSeries);
        }
    }

    public final IStyle<IPieSegment> getSelectedSegmentStyle() {
        return selectedSegmentStyle;
    }

    /**
     * Compares by reference, so setting the same instance does nothing. A new style is applied to
     * selected segments that have none; setting null clears the field but leaves styles already
     * set on segments.
     */
    public final void setSelectedSegmentStyle(final IStyle<IPieSegment> selectedSegmentStyle) {
        if (this.selectedSegmentStyle == selectedSegmentStyle) {
            return;
        }

        this.selectedSegmentStyle = selectedSegmentStyle;

        applyStyleToSelectedSegments();
    }

    /**
     * Returns quietly when there is no parent surface, so the style can be set before attach.
     */
    private void applyStyleToSelectedSegments() {
        ISciPieChartSurface surface = getParentSurface();

        if (surface == null) {
            return;
        }

        for (IPieRenderableSeries renderableSeries : surface.getSelectedRenderableSeries()) {
            PieSegmentCollection pieSegments = renderableSeries.getSelectedSegmentsCollection();

            for (IPieSegment pieSegment : pieSegments) {
                trySetStyle(pieSegment);
            }
        }
    }

    /**
     * A series is hit-tested only if it is present and has segments.
     */
    protected boolean isSeriesValid(final IPieRenderableSeries series) {
        return series != null && series.hasSegments();

    }

    /**
     * A result counts only when it is non-empty and also flagged as a hit.
     */
    protected boolean isHitPointValid(PieHitTestInfo hitTestInfo) {
        return !hitTestInfo.isEmpty() && hitTestInfo.isHit;
    }

    /**
     * Convenience overload that hit-tests each series at (x, y) into the shared result.
     */
    protected void updateSeriesInfos(final List<PieSeriesInfo> seriesInfos, final float x, final float y) {
        updateSeriesInfos(seriesInfos, new Action2<IPieRenderableSeries, PieHitTestInfo>() {
            @Override
            public void execute(final IPieRenderableSeries series, final PieHitTestInfo hitTestInfo) {
                series.hitTest(hitTestInfo, x, y);
            }
        });
    }

    /**
     * For each info: clear it, skip series that fail isSeriesValid, run the supplied hit test into
     * the shared hitTestInfo, then copy the result in on a valid hit or clear again otherwise. An
     * empty list returns at once.
     */
    protected final void updateSeriesInfos(final List<PieSeriesInfo> seriesList,
                                           final Action2<IPieRenderableSeries, PieHitTestInfo> hitTestPerformer) {
        if (seriesList.isEmpty()) {
            return;
        }

        for (int i = 0, size = seriesList.size(); i < size; i++) {
            PieSeriesInfo pieSeriesInfo = seriesList.get(i);
            // Clearing first means a skipped series keeps no hit from an earlier touch.
            pieSeriesInfo.clear();

            IPieRenderableSeries renderableSeries = pieSeriesInfo.getRenderableSeries();
            if (!isSeriesValid(renderableSeries)) {
                continue;
            }

            hitTestPerformer.execute(renderableSeries, hitTestInfo);

            if (isHitPointValid(hitTestInfo)) {
                pieSeriesInfo.update(hitTestInfo);
            } else {
                pieSeriesInfo.clear();
            }
        }
    }
}
