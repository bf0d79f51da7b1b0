/*
 * Adds the second Y array, y1Coords, to the XY wave so both lines of an XYY series grow from the
 * zero line with identical per-index timing. Each override runs the XY version before handling
 * y1Coords with its own snapshot.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class WaveXyyTransformation<T extends XyyRenderPassData> extends WaveXyTransformation<T> {

    /**
     * Copy of the first pointsCount y1 coordinates from the last save, used to scale wave
     * increments and to restore on discard.
     */
    private final FloatValues originalY1Coords = new FloatValues();

    public WaveXyyTransformation(Class<T> renderPassDataType, double zeroLineValue, float waveWidth) {
        super(renderPassDataType, zeroLineValue, waveWidth);
    }

    @Override
    protected void applyTransformationInternal(float delta) {
        super.applyTransformationInternal(delta);
        transformValues(delta, renderPassData.y1Coords, originalY1Coords);
    }

    @Override
    protected void discardTransformation() {
        super.discardTransformation();
        renderPassData.y1Coords.clear();
        renderPassData.y1Coords.add(originalY1Coords.getItemsArray(), 0, originalY1Coords.size());
    }

    @Override
    protected void onInternalRenderPassDataChanged() {
        super.onInternalRenderPassDataChanged();
        // Super's early return only leaves super, so validity is checked again before y1Coords is
        // changed.
        if (!renderPassData.isValid()) return;
        applyTransformationOnRenderPassDataChanged(renderPassData.y1Coords);
    }

    @Override
    protected void prepareDataToTransformation() {
        super.prepareDataToTransformation();
        final float zeroLineCoordinate = getZeroLineCoordinate();

        final float[] y1Coords = renderPassData.y1Coords.getItemsArray();
        final int size = renderPassData.pointsCount();

        for(int i = 0; i < size; i++){
            // Each y1 value reduces to the zero-line coordinate, matching the already collapsed
            // yCoords.
            y1Coords[i] = y1Coords[i] + (zeroLineCoordinate - y1Coords[i]);
        }
    }

    @Override
    protected void saveOriginalData() {
        // The super chain computes the zero-line coordinate and snapshots yCoords before the y1
        // snapshot is taken.
        super.saveOriginalData();
        originalY1Coords.clear();
        originalY1Coords.add(renderPassData.y1Coords.getItemsArray(), 0, renderPassData.pointsCount());
    }
}
