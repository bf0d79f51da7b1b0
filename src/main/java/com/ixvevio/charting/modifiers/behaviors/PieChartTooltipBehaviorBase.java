/*
 * Holds the state shared by the pie tooltip behaviors: the observed series collection, the source
 * mode, and the checks deciding which series and hit results get a tooltip. setObservableSeries
 * notifies the subclass through onObservableSeriesDrasticallyChanged, and func maps each series to
 * its tooltip for the subclass's projection.
 */
package com.ixvevio.charting.modifiers.behaviors;

import com.ixvevio.charting.modifiers.IPieChartModifier;
import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.IPieSeriesTooltip;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class PieChartTooltipBehaviorBase<T extends IPieChartModifier> extends PieChartModifierBehavior<T> implements Func1<IPieRenderableSeries, IPieSeriesTooltip> {
    /**
     * Offset in pixels that the subclass layout adds to a tooltip's position and uses twice when
     * flipping it left.
     */
    protected static final float CURSOR_XY_OFFSET = 6;

    private ObservableCollection<IPieRenderableSeries> seriesSource;

    private SourceMode sourceMode = SourceMode.AllVisibleSeries;

    /**
     * Only AllSeries and AllVisibleSeries can match here; under any other mode every pie series
     * fails isSeriesValid and no tooltip shows.
     */
    private boolean matchesSourceMode(IPieRenderableSeries rs) {
        final SourceMode mode = getSourceMode();
        return mode == SourceMode.AllSeries || rs.getIsVisible() && mode == SourceMode.AllVisibleSeries;
    }

    public final void setObservableSeries(ObservableCollection<IPieRenderableSeries> newObservableSeries) {
        // Setting the same collection again is a no-op, so the subclass is not notified.
        if (seriesSource == newObservableSeries) {
            return;
        }

        seriesSource = newObservableSeries;
        onObservableSeriesDrasticallyChanged();
    }

    @Override
    public IPieSeriesTooltip func(IPieRenderableSeries rs) {
        // Each series supplies its own tooltip through its info provider.
        return rs.getSeriesInfoProvider().getSeriesTooltip();
    }

    public final ObservableCollection<IPieRenderableSeries> getObservableSeries() {
        return seriesSource;
    }

    public final SourceMode getSourceMode() {
        return sourceMode;
    }

    protected abstract void onObservableSeriesDrasticallyChanged();

    /**
     * Not applied immediately; isSeriesValid reads the mode on the next tooltip update.
     */
    public final void setSourceMode(SourceMode sourceMode) {
        this.sourceMode = sourceMode;
    }

    protected boolean isHitPointValid(PieHitTestInfo hitTestInfo) {
        // A hit requires a non-empty result with isHit set.
        return !hitTestInfo.isEmpty() && hitTestInfo.isHit;
    }

    protected boolean isSeriesValid(IPieRenderableSeries rs) {
        // Null series, series rejected by the source mode, and series without segments all get no
        // tooltip.
        return rs != null && matchesSourceMode(rs) && rs.hasSegments();
    }

    protected PieChartTooltipBehaviorBase(Class<T> modifierType) {
        super(modifierType);
    }
}
