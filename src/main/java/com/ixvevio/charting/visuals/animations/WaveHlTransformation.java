/*
 * Wave animation for high-low data that drives the high and low arrays in step. Both are
 * snapshotted after the base computes the zero-line coordinate, and both are collapsed onto that
 * line at start. Each frame gives both the same wave increment, scaled by their own snapshots, and
 * discard copies both snapshots back.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class WaveHlTransformation<T extends HlRenderPassData> extends WaveTransformationBase<T> {

    private final FloatValues originalHighCoords = new FloatValues();
    private final FloatValues originalLowCoords = new FloatValues();

    public WaveHlTransformation(Class<T> renderPassDataType, double zeroLineValue, float waveWidth) {
        super(renderPassDataType, zeroLineValue, waveWidth);
    }

    @Override
    protected void applyTransformationInternal(float delta) {
        transformValues(delta, renderPassData.highCoords, originalHighCoords);
        transformValues(delta, renderPassData.lowCoords, originalLowCoords);
    }

    @Override
    protected void discardTransformation() {
        // Clearing before adding replaces the contents, so each array's length becomes its
        // snapshot's size rather than the current point count.
        renderPassData.highCoords.clear();
        renderPassData.lowCoords.clear();

        renderPassData.highCoords.add(originalHighCoords.getItemsArray(), 0, originalHighCoords.size());
        renderPassData.lowCoords.add(originalLowCoords.getItemsArray(), 0, originalLowCoords.size());
    }

    @Override
    protected void onInternalRenderPassDataChanged() {
        if(!renderPassData.isValid()){
            return;
        }

        applyTransformationOnRenderPassDataChanged(renderPassData.highCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.lowCoords);
    }

    @Override
    protected void prepareDataToTransformation() {
        final float zeroLineCoordinate = getZeroLineCoordinate();

        final float[] highYCoords = renderPassData.highCoords.getItemsArray();
        final float[] lowYCoords = renderPassData.lowCoords.getItemsArray();
        final int size = renderPassData.pointsCount();

        for(int i = 0; i < size; i++){
            // y + (z - y) lands each value on the zero line; with a zero-line coordinate of 300, a
            // high of 120 becomes 300.
            highYCoords[i] = highYCoords[i] + (zeroLineCoordinate - highYCoords[i]);
            lowYCoords[i] = lowYCoords[i] + (zeroLineCoordinate - lowYCoords[i]);
        }
    }

    @Override
    protected void saveOriginalData() {
        // The base call refreshes the zero-line coordinate; without it the collapse and the wave
        // math would use a stale or unset coordinate.
        super.saveOriginalData();
        originalHighCoords.clear();
        originalLowCoords.clear();
        originalHighCoords.add(renderPassData.highCoords.getItemsArray(), 0, renderPassData.pointsCount());
        originalLowCoords.add(renderPassData.lowCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }
}
