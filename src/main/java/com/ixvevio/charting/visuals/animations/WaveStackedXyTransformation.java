/*
 * Extends the XY wave to stacked series by also animating prevSeriesYCoords with the same
 * per-index timing. Every override first runs the Y-coordinate logic through super, then repeats
 * the step for that extra array using its own snapshot.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class WaveStackedXyTransformation<T extends StackedSeriesRenderPassData> extends WaveXyTransformation<T> {

    /**
     * Copy of the first pointsCount previous-series coordinates from the last save, used both to
     * scale wave increments and to restore on discard.
     */
    private final FloatValues originalPrevSeriesYCoords = new FloatValues();

    public WaveStackedXyTransformation(Class<T> renderPassDataType, double zeroLineValue, float waveWidth) {
        super(renderPassDataType, zeroLineValue, waveWidth);
    }

    @Override
    protected void applyTransformationInternal(float delta) {
        super.applyTransformationInternal(delta);
        transformValues(delta, renderPassData.prevSeriesYCoords, originalPrevSeriesYCoords);
    }

    @Override
    protected void discardTransformation() {
        super.discardTransformation();
        renderPassData.prevSeriesYCoords.clear();
        renderPassData.prevSeriesYCoords.add(originalPrevSeriesYCoords.getItemsArray(), 0, originalPrevSeriesYCoords.size());
    }

    @Override
    protected void onInternalRenderPassDataChanged() {
        super.onInternalRenderPassDataChanged();
        // Super's early return only leaves super, so validity is checked again before touching the
        // extra array.
        if (!renderPassData.isValid()) return;
        applyTransformationOnRenderPassDataChanged(renderPassData.prevSeriesYCoords);
    }

    @Override
    protected void prepareDataToTransformation() {
        super.prepareDataToTransformation();
        final float zeroLineCoordinate = getZeroLineCoordinate();

        final float[] prevSeriesYCoords = renderPassData.prevSeriesYCoords.getItemsArray();
        final int size = renderPassData.pointsCount();

        for(int i = 0; i < size; i++){
            // Puts the previous-series coordinates on the same zero line as the Y coordinates, so
            // at start both edges coincide.
            prevSeriesYCoords[i] = prevSeriesYCoords[i] + (zeroLineCoordinate - prevSeriesYCoords[i]);
        }
    }

    @Override
    protected void saveOriginalData() {
        super.saveOriginalData();
        originalPrevSeriesYCoords.clear();
        originalPrevSeriesYCoords.add(renderPassData.prevSeriesYCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }
}
