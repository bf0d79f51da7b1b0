/*
 * Turns the master and slave touch events of a pie chart into calls on the tooltip behavior given
 * at construction, passing true for master events and false for slave ones. Two smart properties
 * hold the source mode and whether tooltips show, and their listeners push each change into the
 * behavior. On attach, the behavior is attached with the current show flag and then bound to the
 * surface's renderable series. That binding is rebuilt after drastic series changes or a change of
 * the show flag while attached, and it is cleared before the behavior is detached.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.PieChartModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.PieChartTooltipBehaviorBase;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class PieChartTooltipModifierBase extends PieChartMasterSlaveTouchModifierBase {
    protected final PieChartTooltipBehaviorBase<?> tooltipBehavior;

    /**
     * Defaults to AllSeries. Each change goes straight to the behavior, whether or not the
     * modifier is attached.
     */
    protected final SmartProperty<SourceMode> sourceModeProperty =
            new SmartProperty<SourceMode>(new SmartProperty.IPropertyChangeListener<SourceMode>() {
                @Override
                public void onPropertyChanged(final SourceMode oldValue, final SourceMode newValue) {
                    tooltipBehavior.setSourceMode(newValue);
                }
            }, SourceMode.AllSeries);

    /**
     * Defaults to true. A change reaches the behavior only while attached; before that, attachTo
     * reads the current value instead.
     */
    protected final SmartPropertyBoolean showTooltipProperty =
            new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {
                @Override
                public void onPropertyChanged(final boolean oldValue, final boolean newValue) {
                    if (isAttached()) {
                        tooltipBehavior.setIsEnabled(newValue);
                        refreshObservableSeries();
                    }
                }
            }, true);

    protected PieChartTooltipModifierBase(PieChartTooltipBehaviorBase<?> tooltipBehavior) {
        this.tooltipBehavior = tooltipBehavior;
    }

    /**
     * Always clears the behavior's series first. A hidden tooltip therefore ends with no series,
     * and a shown one is rebound to the collection returned now rather than an earlier one.
     */
    private void refreshObservableSeries() {
        tooltipBehavior.setObservableSeries(null);
        if (showTooltipProperty.getValue()) {
            tooltipBehavior.setObservableSeries(getObservableSeries());
        }
    }

    @Override
    public void attachTo(IServiceContainer services) {
        super.attachTo(services);

        // The behavior is attached with the current show flag before series are bound, so it is
        // enabled or disabled from the start.
        PieChartModifierBehavior.attachTo(tooltipBehavior, this, showTooltipProperty.getValue());
        refreshObservableSeries();
    }

    @Override
    public void detach() {
        // Unbinds the series before detaching the behavior and the base class, the reverse of the
        // order in attachTo.
        tooltipBehavior.setObservableSeries(null);
        tooltipBehavior.detach();
        super.detach();
    }

    @Override
    protected void handleMasterTouchDownEvent(final PointF point) {
        // The true flag marks events from the master; the slave handlers below pass false for the
        // same three calls.
        tooltipBehavior.onBeginUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchUpEvent(final PointF point) {
        tooltipBehavior.onEndUpdate(point, true);
    }

    @Override
    protected void handleMasterTouchMoveEvent(final PointF point) {
        tooltipBehavior.onUpdate(point, true);
    }

    @Override
    protected void handleSlaveTouchDownEvent(final PointF point) {
        tooltipBehavior.onBeginUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchUpEvent(final PointF point) {
        tooltipBehavior.onEndUpdate(point, false);
    }

    @Override
    protected void handleSlaveTouchMoveEvent(final PointF point) {
        tooltipBehavior.onUpdate(point, false);
    }

    @Override
    protected void clearAll() {
        tooltipBehavior.clear();
    }

    /**
     * Overridable source of the series the tooltip observes; by default every renderable series of
     * the parent surface.
     */
    protected ObservableCollection<IPieRenderableSeries> getObservableSeries() {
        return getParentSurface().getRenderableSeries();
    }

    @Override
    public void onPieRenderableSeriesDrasticallyChanged(final ISciPieChartSurface chartSurface) {
        super.onPieRenderableSeriesDrasticallyChanged(chartSurface);
        // Rebinds so the behavior observes the surface's current series collection after the base
        // class has handled the change.
        refreshObservableSeries();
    }

    // PROPERTIES

    public final boolean getShowTooltip() {
        return showTooltipProperty.getValue();
    }

    public final void setShowTooltip(final boolean showTooltip) {
        // Goes through the property so that its listener enables the behavior and rebinds series
        // when attached.
        showTooltipProperty.setStrongValue(showTooltip);
    }

    public final SourceMode getSourceMode() {
        return sourceModeProperty.getValue();
    }

    public final void setSourceMode(final SourceMode sourceMode) {
        sourceModeProperty.setStrongValue(sourceMode);
    }
}
