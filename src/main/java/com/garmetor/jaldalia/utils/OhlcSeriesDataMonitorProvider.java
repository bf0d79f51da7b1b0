/*
 * Connects the cursor tooltips of an OHLC series to a SeriesMonitor. The provider hands its
 * monitor to each cursor tooltip it creates, and that tooltip reports the hit-test data index
 * after its own refresh.
 */
package com.garmetor.jaldalia.utils;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultOhlcSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.OhlcSeriesInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.OhlcSeriesTooltip;

import sh.SeriesMonitor;

/**
 * Для CursorModifier создаёт тултип, который при каждом обновлении сообщает монитору индекс точки данных под курсором.
 * Для остальных модификаторов используются тултипы по умолчанию.
 */
public class OhlcSeriesDataMonitorProvider extends DefaultOhlcSeriesInfoProvider {
    /**
     * May be null; the tooltips then skip the report.
     */
    private final SeriesMonitor monitor;

    public OhlcSeriesDataMonitorProvider(SeriesMonitor monitor)
    {
        this.monitor = monitor;
    }

    @Override
    protected OhlcSeriesInfo getSeriesInfoInternal()
    {
        // Series info is left as the default provider builds it.
        return super.getSeriesInfoInternal();
    }

    @Override
    protected ISeriesTooltip getSeriesTooltipInternal(Context context, OhlcSeriesInfo seriesInfo, Class<?> modifierType)
    {
        // Exact class comparison: a subclass type passed here does not match and gets the default
        // tooltip.
        if (modifierType == CursorModifier.class)
        {
            return new MonitorTooltip(context, seriesInfo, monitor);
        }

        return super.getSeriesTooltipInternal(context, seriesInfo, modifierType);
    }

    private static class MonitorTooltip extends OhlcSeriesTooltip {
        private final SeriesMonitor monitor;

        public MonitorTooltip(Context context, OhlcSeriesInfo seriesInfo, SeriesMonitor monitor) {
            super(context, seriesInfo);
            this.monitor = monitor;
        }

        @Override
        public void update(HitTestInfo hitTestInfo, boolean headersVisible) {
            // The base refresh runs first. The monitor then receives dataSeriesIndex on every
            // update, repeated indices included, with no filtering.
            super.update(hitTestInfo, headersVisible);
            if (monitor != null) {
                monitor.onDataIndexChanged(hitTestInfo.dataSeriesIndex);
            }
        }
    }


}
