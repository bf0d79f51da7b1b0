/*
 * Holds the state that pie hit providers share. attachTo fetches the pie series from the service
 * container and caches its render pass data, which subclasses read during hit tests, and detach
 * clears both. The angle and length helpers work on offsets measured from the pie centre.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.IPieDonutRenderPassData;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

/**
 * Represents the base implementation for hit test providers which are supposed to provide the correct hit-test information for pie chart diagrams
 *
 * @param <T> Type of the pie series render pass data
 */
public abstract class PieChartHitProviderBase<T extends IPieDonutRenderPassData> implements IPieChartHitProvider {
    protected T currentRenderPassData;
    protected IPieRenderableSeries renderableSeries;
    private final Class<T> renderPassDataType;
    private boolean attached;

    @Override
    public final boolean isAttached() {
        return attached;
    }

    protected PieChartHitProviderBase(Class<T> renderPassDataType) {
        this.renderPassDataType = renderPassDataType;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        renderableSeries = services.getService(IPieRenderableSeries.class);
        // The render pass data is captured once here and cast to T after Guard.instanceOf is
        // applied with the type given to the constructor.
        currentRenderPassData = (T) Guard.instanceOf(renderableSeries.getCurrentRenderPassData(), renderPassDataType);
        attached = true;
    }

    float getAngleDegrees(final float x, final float y) {
        float re;
        double angleRadian = Math.atan2(y, x);
        // atan2 returns a value from -π to π. Negative values are shifted into 0 to 2π, and the
        // degrees are subtracted from 360 so that angles grow clockwise. For example, offset (0,1)
        // gives 90°, which becomes 270, and offset (1,0) gives 0°, which becomes 360 rather than
        // 0.
        angleRadian = angleRadian < 0 ? 2 * Math.PI + angleRadian : angleRadian;
        re = 360f - (float) Math.toDegrees(angleRadian);
        return re;
    }

    @Override
    public void detach() {
        renderableSeries = null;
        currentRenderPassData = null;
        attached = false;
    }

    /**
     * Returns the distance of the offset from the origin, which is the pie centre when
     * centre-relative values are passed.
     */
    float getLength(final float x, final float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

}
