/*
 * Animates an XY series' Y coordinates sliding in by a fixed offset. At animation start every Y is
 * pulled back by the offset, and frame updates add it back in slices. A copy taken in
 * saveOriginalData lets discardTransformation restore the untouched values.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class TranslateXyTransformation<T extends XyRenderPassData> extends TranslateXyTransformationBase<T> {

    /**
     * Holds the first pointsCount Y coordinates from the last save and is the only source
     * discardTransformation restores from.
     */
    private final FloatValues originalYCoords = new FloatValues();

    public TranslateXyTransformation(Class<T> renderPassDataType, float offset) {
        super(renderPassDataType, offset);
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
        final float offset = getOffset();
        final float[] yCoords = renderPassData.yCoords.getItemsArray();
        final int size = renderPassData.pointsCount();

        // Runs under the base class's write lock; with an offset of 50, a Y of 200 starts the
        // animation at 150.
        for(int i = 0; i < size; i++){
            yCoords[i] -= offset;
        }
    }

    @Override
    protected void saveOriginalData() {
        originalYCoords.clear();
        originalYCoords.add(renderPassData.yCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }

    @Override
    protected void applyTransformationInternal(float delta) {
        transformValues(delta, renderPassData.yCoords, originalYCoords);
    }
}
