/*
 * Scales coordinate arrays toward and away from a zero line, given in data units and converted to
 * a pixel coordinate whenever originals are saved. At start the arrays are flattened onto that
 * coordinate and then grown by the initial progress. Later apply calls add each progress delta
 * times the original point's distance from the line, so at progress p a point sits at zero + p ×
 * (original − zero).
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

public abstract class ScaleTransformationBase<T extends XSeriesRenderPassData> extends BaseRenderPassDataTransformation<T> {
	private final double zeroLineValue;
	private float zeroLineCoordinate;
	
	protected abstract void prepareDataToTransformation();
	protected abstract void applyTransformationInternal(float currentDelta);
	
	protected ScaleTransformationBase(Class<T> renderPassDataType, double zeroLineValue) {
		super(renderPassDataType);
		this.zeroLineValue = zeroLineValue;
	}
	
	// BaseRenderPassDataTransformation implementation 
	
	@Override
	protected void saveOriginalData() {
		// Recomputed with every snapshot, so new data converts the zero line with the calculator
		// it currently holds.
		zeroLineCoordinate = renderPassData.getYCoordinateCalculator().getCoordinate(zeroLineValue);
	}

	@Override
	public final void onAnimationStart(float initialValue) {
		// super applies the initial progress before prepareDataToTransformation flattens the
		// arrays, so the initial progress is applied again after flattening.
		super.onAnimationStart(initialValue);
		
		// Without valid data nothing is flattened, leaving the arrays as super left them.
		if (!renderPassData.isValid()) return;

		IReadWriteLock lock = renderPassData.getLock();
		lock.writeLock();
		try {
			prepareDataToTransformation();
			applyTransformationInternal(initialValue);
		} finally {
			lock.writeUnlock();
		}
	}

	@Override
	protected final void applyTransformation() {
		// Invalid data is skipped without consuming the delta.
		if (!renderPassData.isValid()) return;
		
		applyTransformationInternal(getCurrentDelta());
	}

	protected void transformValues(float currentDelta, FloatValues transform, FloatValues original) {
		float[] transformArray = transform.getItemsArray();
		// Incremental: with zero 100 and original 40, moving progress 0→0.5 then 0.5→1 takes the
		// value 100→70→40.
		for (int i = 0; i < renderPassData.pointsCount(); ++i) {
			float value = original.get(i);
			transformArray[i] += currentDelta * (value - zeroLineCoordinate);
		}
	}

	protected void applyTransformationOnRenderPassDataChanged(FloatValues transform) {
		float currentValue = getCurrentTransformationValue();
		float[] transformArray = transform.getItemsArray();
		int pointsCount = renderPassData.pointsCount();
		for (int i = 0; i < pointsCount; ++i) {
			// The new data holds full-size coordinates, so it is set directly: at progress 0.5
			// with zero 100, a new value of 20 becomes 60.
			transformArray[i] = zeroLineCoordinate + (transformArray[i] - zeroLineCoordinate) * currentValue;
		}
	}
	
	public final float getZeroLineCoordinate() {
		return zeroLineCoordinate;
	}
}
