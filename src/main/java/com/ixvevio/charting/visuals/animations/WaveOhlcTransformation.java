/*
 * Wave animation for OHLC bars that treats the open, high, low and close coordinate arrays
 * identically. Saving first lets the base compute the zero-line coordinate, then snapshots all
 * four arrays. Start collapses all four onto the line under the base class's write lock, and each
 * frame adds the wave increment to each array from its own snapshot. Discard copies the four
 * snapshots back in full.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class WaveOhlcTransformation<T extends OhlcRenderPassData> extends WaveTransformationBase<T> {

    /**
     * One snapshot per price array, each refilled from the first pointsCount entries on save and
     * restored verbatim on discard; transformValues scales each frame's increment by these values.
     */
    private final FloatValues originalOpenCoords = new FloatValues();
    private final FloatValues originalHighCoords = new FloatValues();
    private final FloatValues originalLowCoords = new FloatValues();
    private final FloatValues originalCloseCoords = new FloatValues();

    public WaveOhlcTransformation(Class<T> renderPassDataType, double zeroLineValue, float waveWidth) {
        super(renderPassDataType, zeroLineValue, waveWidth);
    }

    @Override
    protected void applyTransformationInternal(float delta) {
        // All four arrays share the same per-index timing and factor, so each value is zero +
        // (original - zero) * f; a bar's four prices grow together and keep their relative order.
        transformValues(delta, renderPassData.openCoords, originalOpenCoords);
        transformValues(delta, renderPassData.highCoords, originalHighCoords);
        transformValues(delta, renderPassData.lowCoords, originalLowCoords);
        transformValues(delta, renderPassData.closeCoords, originalCloseCoords);
    }

    @Override
    protected void discardTransformation() {
        // Clearing before adding replaces each array's contents, so its length becomes the
        // snapshot size rather than the current point count.
        renderPassData.openCoords.clear();
        renderPassData.highCoords.clear();
        renderPassData.lowCoords.clear();
        renderPassData.closeCoords.clear();

        renderPassData.openCoords.add(originalOpenCoords.getItemsArray(), 0, originalOpenCoords.size());
        renderPassData.highCoords.add(originalHighCoords.getItemsArray(), 0, originalHighCoords.size());
        renderPassData.lowCoords.add(originalLowCoords.getItemsArray(), 0, originalLowCoords.size());
        renderPassData.closeCoords.add(originalCloseCoords.getItemsArray(), 0, originalCloseCoords.size());
    }

    @Override
    protected void onInternalRenderPassDataChanged() {
        if(!renderPassData.isValid()){
            return;
        }

        applyTransformationOnRenderPassDataChanged(renderPassData.openCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.highCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.lowCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.closeCoords);
    }

    @Override
    protected void prepareDataToTransformation() {
        final float zeroLineCoordinate = getZeroLineCoordinate();

        final float[] openYCoords = renderPassData.openCoords.getItemsArray();
        final float[] highYCoords = renderPassData.highCoords.getItemsArray();
        final float[] lowYCoords = renderPassData.lowCoords.getItemsArray();
        final float[] closeYCoords = renderPassData.closeCoords.getItemsArray();
        final int size = renderPassData.pointsCount();

        for(int i = 0; i < size; i++){
            // Each expression reduces to the zero-line coordinate; with a line at 300, an open of
            // 80 and a close of 140 both become 300.
            openYCoords[i] = openYCoords[i] + (zeroLineCoordinate - openYCoords[i]);
            highYCoords[i] = highYCoords[i] + (zeroLineCoordinate - highYCoords[i]);
            lowYCoords[i] = lowYCoords[i] + (zeroLineCoordinate - lowYCoords[i]);
            closeYCoords[i] = closeYCoords[i] + (zeroLineCoordinate - closeYCoords[i]);
        }
    }

    @Override
    protected void saveOriginalData() {
        // The base call refreshes the zero-line coordinate that prepareDataToTransformation and
        // transformValues read later.
        super.saveOriginalData();
        originalOpenCoords.clear();
        originalHighCoords.clear();
        originalLowCoords.clear();
        originalCloseCoords.clear();

        originalOpenCoords.add(renderPassData.openCoords.getItemsArray(), 0, renderPassData.pointsCount());
        originalHighCoords.add(renderPassData.highCoords.getItemsArray(), 0, renderPassData.pointsCount());
        originalLowCoords.add(renderPassData.lowCoords.getItemsArray(), 0, renderPassData.pointsCount());
        originalCloseCoords.add(renderPassData.closeCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }
}
