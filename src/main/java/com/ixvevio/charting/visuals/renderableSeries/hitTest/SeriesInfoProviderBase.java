/*
 * Binds a hit-test info provider to one renderable series of a required subtype and hands out
 * series info and tooltips built from that series. attachTo looks the series up in the service
 * container and keeps it only if the subclass accepts its type, detach clears it, and isAttached
 * just checks that reference. Subclasses supply the type check, create the typed series info, and
 * build the tooltip from a context, that info and a modifier class. The tooltip methods read the
 * stored series, so attachTo must have run first.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.TooltipModifier;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

public abstract class SeriesInfoProviderBase<TRenderableSeries extends IRenderableSeries,
        TSeriesInfo extends SeriesInfo<? extends TRenderableSeries>>
        implements ISeriesInfoProvider
{
    /**
     * Null while detached; this reference is the only attachment state the class keeps.
     */
    protected TRenderableSeries renderableSeries;

    @Override
    public final boolean isAttached()
    {
        return renderableSeries != null;
    }

    @Override
    public void attachTo(final IServiceContainer services)
    {
        final IRenderableSeries renderableSeries = services.getService(IRenderableSeries.class);
        this.renderableSeries = castSeries(renderableSeries);
    }

    @Override
    public void detach()
    {
        renderableSeries = null;
    }

    /**
     * A null series from the container comes back as null when isOfValidType rejects null, which
     * leaves the provider detached. A non-null series of the wrong type throws
     * UnsupportedOperationException naming both classes.
     */
    @SuppressWarnings("unchecked")
    private TRenderableSeries castSeries(final IRenderableSeries renderableSeries)
    {
        if(isOfValidType(renderableSeries))
        {
            return (TRenderableSeries) renderableSeries;
        }

        if(renderableSeries != null)
        {
            throw new UnsupportedOperationException(String.format("%s is not supported by %s type",
                    renderableSeries.getClass().getSimpleName(),
                    getClass().getSimpleName()));
        }

        return null;
    }

    protected abstract boolean isOfValidType(
            final IRenderableSeries renderableSeries);

    @Override
    public final SeriesInfo getSeriesInfo()
    {
        return getSeriesInfoInternal();
    }

    protected abstract TSeriesInfo getSeriesInfoInternal();

    @Override
    public final ISeriesTooltip getSeriesTooltip()
    {
        return getSeriesTooltip(TooltipModifier.class);
    }

    @Override
    public final ISeriesTooltip getSeriesTooltip(final Class<?> modifierType)
    {
        final Context context = renderableSeries.getContext();
        final TSeriesInfo seriesInfo = getSeriesInfoInternal();

        Guard.notNull(context, "context");

        return getSeriesTooltipInternal(context, seriesInfo, modifierType);
    }

    protected abstract ISeriesTooltip getSeriesTooltipInternal(
            final Context context,
            final TSeriesInfo seriesInfo,
            final Class<?> modifierType);
}
