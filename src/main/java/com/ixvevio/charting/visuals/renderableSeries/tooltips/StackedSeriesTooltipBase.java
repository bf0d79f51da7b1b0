/*
 * Keeps one child tooltip per stacked series by projecting seriesInfo.renderableSeries through
 * func, which subclasses implement. Children are attached to a private service container: an
 * observer detaches removed children and attaches added ones. attachTo and detach connect that
 * container to the outer services, and isAttached reports the container's state. update refreshes
 * the shared info, then updates each child, clearing any whose series is missing or hidden.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;

public abstract class StackedSeriesTooltipBase implements ISeriesTooltip, Func1<IStackedRenderableSeries, ISeriesTooltip> {

    /**
     * Children attach to this container rather than to the outer services directly; it is
     * connected to the outer services only between attachTo and detach.
     */
    private final AttachableServiceContainer serviceContainer = new AttachableServiceContainer();
    private final StackedSeriesInfo seriesInfo;
    protected final ProjectionCollection<ISeriesTooltip, IStackedRenderableSeries> tooltips;

    protected StackedSeriesTooltipBase(StackedSeriesInfo seriesInfo) {

        this.seriesInfo = seriesInfo;
        // This object is the projection's mapping function, so func runs for each series item to
        // produce its child.
        tooltips = new ProjectionCollection<ISeriesTooltip, IStackedRenderableSeries>(seriesInfo.renderableSeries, this);

        tooltips.addObserver(new ICollectionObserver<ISeriesTooltip>() {
            @Override
            public void onCollectionChanged(ObservableCollection<ISeriesTooltip> sender, CollectionChangedEventArgs<ISeriesTooltip> args) {
                // Removed children are detached before added ones are attached, so replacing an
                // item first detaches the old child.
                for (ISeriesTooltip tooltip : args.getOldItems()) {
                    tooltip.detach();
                }

                for (ISeriesTooltip tooltip : args.getNewItems()) {
                    tooltip.attachTo(serviceContainer);
                }
            }
        });
    }

    public final boolean isAttached() {
        return serviceContainer.isAttached();
    }

    public void clear() {
        seriesInfo.clear();
    }

    public IRenderableSeries getRenderableSeries() {
        return seriesInfo.getRenderableSeries();
    }

    public SeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Children are themed one by one; this group has no theme state of its own.
        final int count = tooltips.size();
        for (int i = 0; i < count; i++) {
            final ISeriesTooltip tooltip = tooltips.get(i);
            tooltip.applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void update(HitTestInfo e, boolean isHit) {

        // The shared info is updated before the children, so subclasses reading it afterwards see
        // this hit.
        seriesInfo.update(e, isHit);

        final int count = tooltips.size();
        for (int i = 0; i < count; i++) {
            final ISeriesTooltip tooltip = tooltips.get(i);
            final IRenderableSeriesBase renderableSeries = tooltip.getRenderableSeries();
            // A child with no series, or with a hidden one, is cleared instead of updated, so it
            // keeps no hit data from an earlier test.
            if (renderableSeries == null || !renderableSeries.getIsVisible()) {
                tooltip.clear();
            } else {
                tooltip.update(e, isHit);
            }
        }
    }

    @Override
    public void attachTo(IServiceContainer services) {
        serviceContainer.attachTo(services);
    }

    @Override
    public boolean containsHitRenderableSeries(IRenderableSeries hitRenderableSeries) {
        // Membership test: a hit on any series in the stack counts, unlike the identity check used
        // by single-series tooltips.
        return seriesInfo.renderableSeries.contains(hitRenderableSeries);
    }

    @Override
    public void detach() {
        serviceContainer.detach();
    }

    /**
     * Subclasses choose which tooltip each stacked series contributes as a child.
     */
    @Override
    public abstract ISeriesTooltip func(IStackedRenderableSeries sourceItem);
}
