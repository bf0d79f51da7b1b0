/*
 * Shared logic for a wave that grows a series out of a horizontal zero line, point by point from
 * the first index to the last. Each index gets a start moment spread over [0, 1 - waveWidth), and
 * from then takes waveWidth of transformation time to reach its saved value. saveOriginalData
 * converts zeroLineValue into the pixel coordinate the other methods read. onAnimationStart
 * collapses the data onto that line and applies the first step under the write lock; later frames
 * add increments.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

public abstract class WaveTransformationBase<T extends XSeriesRenderPassData> extends BaseRenderPassDataTransformation<T> {

    private final double zeroLineValue;
    private final float waveWidth;
    private float zeroLineCoordinate;

    protected WaveTransformationBase(Class<T> renderPassDataType, double zeroLineValue, float waveWidth) {
        super(renderPassDataType);
        this.zeroLineValue = zeroLineValue;
        this.waveWidth = waveWidth;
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
        final float transformationValue = getCurrentTransformationValue();
        final float[] coords = values.getItemsArray();
        final int size = renderPassData.pointsCount();

        for(int i = 0; i < size; i++){
            // moment at which the wave reaches this point
            final float start = (1.0f - waveWidth) * i / size;

            if(start > transformationValue){
                coords[i] = zeroLineCoordinate;
                continue;
            }

            float f = 1.0f;
            final float progress = (transformationValue - start) / waveWidth;
            if(!(progress > 1.0f)){
                f = progress;
            }
            coords[i] = zeroLineCoordinate + ((coords[i] - zeroLineCoordinate) * f);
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
            applyTransformationInternal(delta);
        } finally {
            lock.writeUnlock();
        }
    }

    protected abstract void prepareDataToTransformation();

    protected void transformValues(float delta, FloatValues values, FloatValues originalValues) {
        final float transformationValue = getCurrentTransformationValue();
        final float[] coords = values.getItemsArray();
        final int size = renderPassData.pointsCount();

        for(int i = 0; i < size; i++){
            // moment at which the wave reaches this point
            final float start = (1.0f - waveWidth) * i / size;

            // Adds only this frame's slice of travel: f1 and f2 are the clamped progress one delta
            // earlier and now. If each frame advances the value by delta, the increments sum to
            // (original - zero) * f2. With waveWidth 0.5, size 4 and i 2, start is 0.25; at value
            // 0.5 with delta 0.1, f1 is 0.3 and f2 is 0.5, so an original of 100 against a zero
            // line of 300 moves by -40.
            if(start <= transformationValue){
                float f1 = transformationValue - delta - start;
                if(f1 < 0.0f){
                    f1 = 0.0f;
                }
                f1 = f1 / waveWidth;
                if(f1 > 1.0f){
                    f1 = 1.0f;
                }

                float f2 = 1.0f;
                final float progress = (transformationValue - start) / waveWidth;
                if(!(progress > 1.0f)){
                    f2 = progress;
                }

                float y = (originalValues.get(i) - zeroLineCoordinate) * (f2 - f1);
                coords[i] += y;
            }
        }
    }

    @Override
    protected void saveOriginalData() {
        zeroLineCoordinate = renderPassData.getYCoordinateCalculator().getCoordinate(zeroLineValue);
    }

    public final float getZeroLineCoordinate() {
        return zeroLineCoordinate;
    }
}
