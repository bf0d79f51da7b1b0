/*
 * Holds tooltip information about one pie series. update(PieHitTestInfo) copies the hit segment
 * index and hit flag, then reads that segment's fill colour, title and value from the series'
 * segments collection.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;

public class PieSeriesInfo<T extends IPieRenderableSeries> implements IPieHitTestInfoUpdatable {
    public final T renderableSeries;
    public final PointF xyCoordinate = new PointF();
    public int segmentIndex;
    public boolean isHit;

    public PieSeriesInfo(T renderableSeries) {
        isHit = false;
        this.renderableSeries = renderableSeries;
    }

    public int segmentColor;
    public String segmentTitle;
    public Comparable<?> segmentValue;

    @Override
    public void clear() {
        xyCoordinate.set(Float.NaN, Float.NaN);
        // segmentIndex is not reset here, so it keeps its last value until the next update.
        segmentColor = 0;
        segmentTitle = null;
        segmentValue = null;
        isHit = false;
    }

    public void update() {
        // When the collection returns null, the previous colour, title and value stay as they
        // were.
        final IPieSegment segment = renderableSeries.getSegmentsCollection().get(segmentIndex);
        if (segment != null) {
            segmentColor = segment.getFillStyle().getColor();
            segmentTitle = segment.getTitle();
            segmentValue = segment.getValue();
        }
    }

    @Override
    public void update(PieHitTestInfo hitTestInfo) {
        // The index must be stored before calling update(), because update() reads it.
        segmentIndex = hitTestInfo.segmentIndex;
        update();
        isHit = hitTestInfo.isHit;
    }

    @Override
    public final IPieRenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    public final boolean isVisible() {
        return renderableSeries.getIsVisible();
    }
}
