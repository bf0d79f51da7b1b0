/*
 * Base class for providers that build tooltips for a pie series. attachTo takes the pie series
 * from the service container and checks it with the subclass's isOfValidType, throwing for a
 * non-null series of another type. getSeriesTooltip then passes the series' context and the
 * subclass-built series info to the subclass. The provider counts as attached exactly while it
 * holds a series.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.PieChartTooltipModifier;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.IPieSeriesTooltip;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

/**
 * Represents base class for all pie series info providers
 *
 * @param <TRenderableSeries> Type of the pie renderable series
 * @param <TSeriesInfo> Type of the series info
 */
public abstract class PieSeriesInfoProviderBase<TRenderableSeries extends IPieRenderableSeries, TSeriesInfo extends PieSeriesInfo<? extends TRenderableSeries>>
        implements IPieSeriesInfoProvider {

    protected TRenderableSeries renderableSeries;

    @Override
    public final IPieSeriesTooltip getSeriesTooltip(final Class<?> modifierType) {
        // This requires attachment. With no series, the getContext call fails before the context
        // guard runs.
        final Context context = renderableSeries.getContext();
        final TSeriesInfo seriesInfo = getSeriesInfoInternal();

        // The series info is built before the context is checked, so getSeriesInfoInternal runs
        // even when the context turns out to be null.
        Guard.notNull(context, "context");

        return getSeriesTooltipInternal(context, seriesInfo, modifierType);
    }

    protected abstract IPieSeriesTooltip getSeriesTooltipInternal(Context context, TSeriesInfo seriesInfo, Class<?> modifierType);

    protected abstract TSeriesInfo getSeriesInfoInternal();

    protected abstract boolean isOfValidType(IPieRenderableSeries renderableSeries);

    @Override
    public final IPieSeriesTooltip getSeriesTooltip() {
        // The pie chart tooltip modifier is used as the default requesting modifier type.
        return getSeriesTooltip(PieChartTooltipModifier.class);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        // A rejected series makes toTypedSeries throw, so renderableSeries keeps whatever value it
        // held before this call.
        renderableSeries = toTypedSeries(services.getService(IPieRenderableSeries.class));
    }

    @Override
    public void detach() {
        renderableSeries = null;
    }

    @Override
    public final boolean isAttached() {
        // Attachment is derived from the stored series, so detach or a null service leaves the
        // provider unattached.
        return renderableSeries != null;
    }

    @Override
    public final PieSeriesInfo getSeriesInfo() {
        return getSeriesInfoInternal();
    }

    private TRenderableSeries toTypedSeries(IPieRenderableSeries renderableSeries) {
        // null is also passed to isOfValidType. A subclass that returns true for null therefore
        // stores null, and the provider stays unattached.
        if (isOfValidType(renderableSeries)) {
            return (TRenderableSeries) renderableSeries;
        }
        // Only a non-null series of the wrong type is an error. A missing series falls through to
        // null without throwing.
        if (renderableSeries != null) {
            throw new UnsupportedOperationException(
                    String.format("%s is not supported by %s type",
                            renderableSeries.getClass().getSimpleName(),
                            this.getClass().getSimpleName()
                    )
            );
        }
        return null;
    }
}
