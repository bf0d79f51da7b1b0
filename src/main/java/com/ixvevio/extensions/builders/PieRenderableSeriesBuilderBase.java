/*
 * Fills in a pie or donut series in place. A subclass constructor creates the series, the shared
 * with methods set its height, sizing mode, name and segments, and build returns that same series.
 * getThis lets the base setters return the concrete builder so that calls chain.
 */
package com.ixvevio.extensions.builders;

import android.util.DisplayMetrics;

import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.visuals.renderableSeries.DonutRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieDonutRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.PieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieSegment;

import java.util.Collections;

public abstract class PieRenderableSeriesBuilderBase<TRenderableSeries extends PieDonutRenderableSeriesBase, TBuilder extends PieRenderableSeriesBuilderBase<TRenderableSeries, TBuilder>> {

    /**
     * Created by the subclass constructor and edited directly by each setter; build does not copy
     * it.
     */
    protected final TRenderableSeries renderableSeries;
    protected final DisplayMetrics displayMetrics;

    PieRenderableSeriesBuilderBase(TRenderableSeries renderableSeries, DisplayMetrics displayMetrics) {
        this.renderableSeries = renderableSeries;
        this.displayMetrics = displayMetrics;
    }

    protected abstract TBuilder getThis();

    /**
     * The value goes to the series unchanged, with no display metrics conversion.
     */
    public TBuilder withHeight(float height) {
        this.renderableSeries.setHeight(height);
        return getThis();
    }

    public TBuilder withHeightSizingModeP(SizingMode heightSizingMode) {
        this.renderableSeries.setHeightSizingMode(heightSizingMode);
        return getThis();
    }

    /**
     * Appends to the series' segment collection rather than replacing it, so two calls with two
     * segments each leave four. A call with no arguments adds nothing, and a null array makes
     * Collections.addAll throw NullPointerException.
     */
    public TBuilder withSegments(PieSegment... segments) {
        Collections.addAll(this.renderableSeries.getSegmentsCollection(), segments);
        return getThis();
    }

    public TBuilder withSeriesName(String seriesName) {
        this.renderableSeries.setSeriesName(seriesName);
        return getThis();
    }

    /**
     * Returns the live series, so later with calls still alter it, and repeated calls return the
     * same object.
     */
    public TRenderableSeries build() {
        return renderableSeries;
    }


    public static class PieRenderableSeriesBuilder extends PieRenderableSeriesBuilderBase<PieRenderableSeries, PieRenderableSeriesBuilder> {
        PieRenderableSeriesBuilder(DisplayMetrics displayMetrics) {
            // Each builder starts from a freshly constructed pie series.
            super(new PieRenderableSeries(), displayMetrics);
        }

        @Override
        protected PieRenderableSeriesBuilder getThis() {
            return this;
        }
    }

    public static class DonutRenderableSeriesBuilder extends PieRenderableSeriesBuilderBase<DonutRenderableSeries, DonutRenderableSeriesBuilder> {
        DonutRenderableSeriesBuilder(DisplayMetrics displayMetrics) {
            // Each builder starts from a freshly constructed donut series.
            super(new DonutRenderableSeries(), displayMetrics);
        }

        @Override
        protected DonutRenderableSeriesBuilder getThis() {
            return this;
        }
    }
}
