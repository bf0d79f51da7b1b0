/*
 * Gives chart series a tooltip that reports the data index under the cursor. For tooltips
 * requested by the cursor modifier it returns a tooltip that runs the default update and then
 * passes the hit point's data index to a listener. Tooltips for any other modifier come from the
 * base provider unchanged.
 */
package com.garmetor.jaldalia.utils;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultXySeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.XySeriesInfo;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.XySeriesTooltip;

import sh.DataSelectionListener;

public class XySeriesDataMonitorProvider extends DefaultXySeriesInfoProvider {
    private final DataSelectionListener listener;

    public XySeriesDataMonitorProvider(DataSelectionListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected XySeriesInfo<? extends XyRenderableSeriesBase> getSeriesInfoInternal(){
        return super.getSeriesInfoInternal();
    }

    @Override
    protected ISeriesTooltip getSeriesTooltipInternal(Context context, XySeriesInfo<? extends XyRenderableSeriesBase> seriesInfo, Class<?> modifierTypeForTooltip) {

        // Compared by exact class, so a subclass of CursorModifier gets the default tooltip.
        if (modifierTypeForTooltip == CursorModifier.class) {
            return new DataMonitorTooltip(context, seriesInfo, listener);
        }

        return super.getSeriesTooltipInternal(context, seriesInfo, modifierTypeForTooltip);
    }

    private static class DataMonitorTooltip extends XySeriesTooltip {
        private final DataSelectionListener listener;

        public DataMonitorTooltip(Context context, XySeriesInfo xySeriesInfo, DataSelectionListener listener) {
            super(context, xySeriesInfo);
            this.listener = listener;
        }

        @Override
        public void update(HitTestInfo hitTestInfo, boolean interpolate) {
            super.update(hitTestInfo, interpolate);

            // The base update runs first so the tooltip content is current. A null listener just
            // skips the callback.
            if (listener != null) {
                // Reported on each update with no check whether the point changed, and without
                // saying which series was hit.
                listener.onDataSelected(hitTestInfo.dataSeriesIndex);
            }
        }
    }
}
