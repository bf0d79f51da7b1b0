/*
 * Narrows the info provider to stacked series collections. It builds a new StackedSeriesInfo for
 * the attached collection on each request and leaves tooltip creation to subclasses.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.StackedSeriesCollectionBase;

public abstract class StackedSeriesCollectionInfoProviderBase
        extends SeriesInfoProviderBase<StackedSeriesCollectionBase, StackedSeriesInfo>
{
    @Override
    protected boolean isOfValidType(final IRenderableSeries renderableSeries)
    {
        return renderableSeries instanceof StackedSeriesCollectionBase;
    }

    @Override
    protected StackedSeriesInfo getSeriesInfoInternal()
    {
        return new StackedSeriesInfo(this.renderableSeries);
    }
}
