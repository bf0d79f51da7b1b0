/*
 * Scales a series' y coordinates about the zero line. It keeps an unscaled copy of the y values as
 * the reference for every incremental step and as the data restored on detach.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class ScaleXyTransformation<T extends XyRenderPassData> extends ScaleTransformationBase<T> {
	private final FloatValues originalYCoords = new FloatValues();
	
	public ScaleXyTransformation(Class<T> renderPassDataType, double zeroLineValue) {
		super(renderPassDataType, zeroLineValue);
	}
	
	// ScaleTransformationBase implementation

	@Override
	protected void applyTransformationInternal(float currentDelta) {
		// Adds currentDelta × (original − zero) to each y.
		transformValues(currentDelta, renderPassData.yCoords, originalYCoords);		
	}

	@Override
	protected void discardTransformation() {
		renderPassData.yCoords.clear();
		// Restores the snapshot, whose size is the points count at the last save.
		renderPassData.yCoords.add(originalYCoords.getItemsArray(), 0, originalYCoords.size());
	}

	@Override
	protected void onInternalRenderPassDataChanged() {
		if (!renderPassData.isValid()) return;
		
		applyTransformationOnRenderPassDataChanged(renderPassData.yCoords);
	}

	@Override
	protected void prepareDataToTransformation() {
		float zeroLineCoordinate = this.getZeroLineCoordinate();
		float[] values = renderPassData.yCoords.getItemsArray();
		int pointsCount = renderPassData.pointsCount();
		for (int i = 0; i < pointsCount; ++i) {
			// Sets every y to the zero line coordinate; the next apply grows the values back out.
			values[i] += zeroLineCoordinate - values[i];
		}
	}
	
	@Override
	protected void saveOriginalData() {
		// super runs first so the zero line coordinate matches this data.
		super.saveOriginalData();
		
		originalYCoords.clear();
		// Only the first pointsCount entries are copied, the range the scaling loops read.
		originalYCoords.add(renderPassData.yCoords.getItemsArray(), 0, renderPassData.pointsCount());
	}	
}
