/*
 * Holds the state shared by the series tooltip behaviors: the observed series, the source mode,
 * the interpolation flag, and the checks that decide which series and hits get a tooltip.
 * setObservableSeries notifies the subclass through onObservableSeriesDrasticallyChanged. func
 * supplies the per-series tooltip for the subclass's projection.
 */
package com.ixvevio.charting.modifiers.behaviors;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipBehaviorBase<T extends IChartModifier> extends ModifierBehavior<T> implements Func1<IRenderableSeries, ISeriesTooltip> {
    /**
     * Offset in pixels that the tooltip layout adds to a child's position and uses twice when
     * flipping it left.
     */
    public static final float CURSOR_XY_OFFSET = 6;

    private ObservableCollection<IRenderableSeries> observableSeries;

    private SourceMode sourceMode = SourceMode.AllVisibleSeries;
    private boolean useInterpolation;

    private boolean matchesSourceMode(IRenderableSeries rs) {
        final SourceMode mode = getSourceMode();
        // Each clause pairs a series state with one mode, since && binds tighter than ||. Under
        // SelectedSeries, a selected but hidden series matches because visibility is not checked.
        // Under UnselectedSeries, any unselected series matches.
        return mode == SourceMode.AllSeries
                || rs.getIsVisible() && (mode == SourceMode.AllVisibleSeries)
                || rs.getIsSelected() && (mode == SourceMode.SelectedSeries)
                || !rs.getIsSelected() && (mode == SourceMode.UnselectedSeries);
    }

    public final void setObservableSeries(ObservableCollection<IRenderableSeries> newObservableSeries) {
        // The same reference is ignored, so the subclass is notified only when the collection
        // changes.
        if (observableSeries == newObservableSeries) {
            return;
        }

        observableSeries = newObservableSeries;
        onObservableSeriesDrasticallyChanged();
    }

    @Override
    public ISeriesTooltip func(IRenderableSeries rs) {
        // Passes modifierType so the series' info provider can return a tooltip for this kind of
        // modifier.
        return rs.getSeriesInfoProvider().getSeriesTooltip(modifierType);
    }

    public final ObservableCollection<IRenderableSeries> getObservableSeries() {
        return observableSeries;
    }

    public final SourceMode getSourceMode() {
        return sourceMode;
    }

    public final boolean getUseInterpolation() {
        return useInterpolation;
    }

    protected abstract void onObservableSeriesDrasticallyChanged();

    /**
     * Read by isSeriesValid on the next tooltip update rather than applied now.
     */
    public final void setSourceMode(SourceMode sourceMode) {
        this.sourceMode = sourceMode;
    }

    /**
     * Passed to each tooltip's update on the next hit.
     */
    public final void setUseInterpolation(boolean useInterpolation) {
        this.useInterpolation = useInterpolation;
    }

    protected boolean isHitPointValid(HitTestInfo hitTestInfo) {
        // A hit also needs isWithinDataBounds, unlike the pie check.
        return !hitTestInfo.isEmpty() && hitTestInfo.isHit && hitTestInfo.isWithinDataBounds;
    }

    protected boolean isSeriesValid(IRenderableSeries rs) {
        // Null series, series rejected by the source mode, and series without a data series get no
        // tooltip.
        return rs != null && matchesSourceMode(rs) && rs.hasDataSeries();
    }

    protected TooltipBehaviorBase(Class<T> modifierType) {
        super(modifierType);
    }
}
