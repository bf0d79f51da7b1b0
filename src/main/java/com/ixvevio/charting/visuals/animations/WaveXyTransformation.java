/*
 * Wave animation for a single Y array. saveOriginalData keeps the base's zero-line coordinate plus
 * a copy of yCoords, and prepareDataToTransformation flattens yCoords onto that line. Each frame
 * adds the wave increment scaled by the copy, and discardTransformation restores it. The XYY and
 * stacked variants build on each of these steps through super.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class WaveXyTransformation<T extends XyRenderPassData> extends WaveTransformationBase<T> {

    /**
     * Holds the first pointsCount Y coordinates from the last save; wave increments and the
     * discard restore both read it.
     */
    private final FloatValues originalYCoords = new FloatValues();

    public WaveXyTransformation(Class<T> renderPassDataType, double zeroLineValue, float waveWidth) {
        super(renderPassDataType, zeroLineValue, waveWidth);
    }

    @Override
    protected void discardTransformation() {
        renderPassData.yCoords.clear();
        renderPassData.yCoords.add(originalYCoords.getItemsArray(), 0, originalYCoords.size());
    }

    @Override
    protected void onInternalRenderPassDataChanged() {
        if(!renderPassData.isValid()){
            return;
        }

        applyTransformationOnRenderPassDataChanged(renderPassData.yCoords);
    }

    @Override
    protected void prepareDataToTransformation() {
        final float zeroLineCoordinate = getZeroLineCoordinate();

        final float[] yCoords = renderPassData.yCoords.getItemsArray();
        final int size = renderPassData.pointsCount();

        for(int i = 0; i < size; i++){
            // Reduces to the zero-line coordinate, so a Y of 90 with the line at 250 becomes 250.
            yCoords[i] = yCoords[i] + (zeroLineCoordinate - yCoords[i]);
        }
    }

    @Override
    protected void saveOriginalData() {
        super.saveOriginalData();
        originalYCoords.clear();
        originalYCoords.add(renderPassData.yCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }

    @Override
    protected void applyTransformationInternal(float delta) {
        transformValues(delta, renderPassData.yCoords, originalYCoords);
    }
}
