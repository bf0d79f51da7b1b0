/*
 * Gives chart series a tooltip that reports which data point the cursor is over. For tooltips
 * requested by the cursor modifier it returns a tooltip that runs the default update and then
 * passes this provider's series index and the hit point's data index to a listener. Tooltips for
 * other modifiers come from the base provider unchanged.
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

import sh.VolumeSelectionListener;

public class VolumeIndicatorMonitorProvider extends DefaultXySeriesInfoProvider {
    private final int seriesIndex;
    private final VolumeSelectionListener listener;

    public VolumeIndicatorMonitorProvider(int idx, VolumeSelectionListener listener) {
        super();
        this.seriesIndex = idx;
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
            return new VolumeMonitorTooltip(context, seriesInfo, seriesIndex, listener);
        }

        return super.getSeriesTooltipInternal(context, seriesInfo, modifierTypeForTooltip);
    }

    private static class VolumeMonitorTooltip extends XySeriesTooltip {
        private final int seriesIndex;
        private final VolumeSelectionListener listener;

        public VolumeMonitorTooltip(Context context, XySeriesInfo xySeriesInfo, int idx, VolumeSelectionListener listener) {
            super(context, xySeriesInfo);
            this.seriesIndex = idx;
            this.listener = listener;
        }

        @Override
        public void update(HitTestInfo hitTestInfo, boolean interpolate) {
            super.update(hitTestInfo, interpolate);

            // The base update runs first, so tooltip content is current before the listener hears
            // of it. A null listener just skips the callback.
            if (listener != null) {
                // Called on each update with no check whether the hit point changed, so the same
                // point can be reported more than once.
                listener.onVolumeSelected(seriesIndex, hitTestInfo.dataSeriesIndex);
            }
        }
    }
}
