/*
 * Shared timing for offset-slide animations. onAnimationStart has the subclass shift coordinates
 * away by the offset while holding the data's write lock. Each applyTransformation then adds
 * offset times the frame delta back. applyTransformationOnRenderPassDataChanged derives the
 * remaining shift for freshly rebuilt coordinates from the current transformation value. Invalid
 * render data skips every one of these steps.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

public abstract class TranslateXyTransformationBase<T extends XSeriesRenderPassData> extends BaseRenderPassDataTransformation<T> {

    private final float offset;

    protected TranslateXyTransformationBase(Class<T> renderPassDataType, float offset) {
        super(renderPassDataType);
        this.offset = offset;
    }

    @Override
    protected final void applyTransformation() {
        if(!renderPassData.isValid()){
            return;
        }

        final float delta = getCurrentDelta();
        applyTransformationInternal(delta);
    }

    protected void applyTransformationOnRenderPassDataChanged(FloatValues values) {
        // The remaining shift is offset*(1 - value): with offset 100 and value 0.25, 75 is
        // subtracted, so a fresh coordinate of 300 becomes 225.
        final float trOffset = offset - getCurrentTransformationValue()*offset;
        final float[] coords = values.getItemsArray();
        final int size = renderPassData.pointsCount();

        for(int i = 0; i < size; i++){
            coords[i] -= trOffset;
        }
    }

    protected abstract void applyTransformationInternal(float delta);

    @Override
    public void onAnimationStart(float delta) {
        super.onAnimationStart(delta);
        if(!renderPassData.isValid()){
            return;
        }

        IReadWriteLock lock = renderPassData.getLock();
        lock.writeLock();
        try {
            prepareDataToTransformation();
        } finally {
            lock.writeUnlock();
        }
    }

    protected abstract void prepareDataToTransformation();

    protected void transformValues(float delta, FloatValues values, FloatValues originalValues) {
        // Every point moves by the same amount in a frame; if the frame deltas of a run sum to 1,
        // points end the full offset away from where prepareDataToTransformation put them.
        final float offsetDelta = offset*delta;

        final float[] coords = values.getItemsArray();
        final int size = renderPassData.pointsCount();

        for(int i = 0; i < size; i++){
            coords[i] += offsetDelta;
        }
    }

    public final float getOffset() {
        return offset;
    }
}
