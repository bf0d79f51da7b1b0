/*
 * Scales the high and low coordinates of a high-low series about the zero line, keeping unscaled
 * copies of both as the reference for each step and for restoring on detach. Each hook treats the
 * two arrays the same way, in the same order.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class ScaleHlTransformation<T extends HlRenderPassData> extends ScaleTransformationBase<T> {
	private final FloatValues originalHighCoords = new FloatValues();
	private final FloatValues originalLowCoords = new FloatValues();
	
	public ScaleHlTransformation(Class<T> renderPassDataType) {
		// Defaults the zero line to data value 0.
		this(renderPassDataType, 0d);
	}

	public ScaleHlTransformation(Class<T> renderPassDataType, double zeroLineValue) {
		super(renderPassDataType, zeroLineValue);
	}
	
	@Override
	protected void applyTransformationInternal(float currentDelta) {
		transformValues(currentDelta, renderPassData.highCoords, originalHighCoords);
		transformValues(currentDelta, renderPassData.lowCoords, originalLowCoords);
	}

	@Override
	protected void discardTransformation() {
		renderPassData.highCoords.clear();
		renderPassData.lowCoords.clear();
		// Copies the snapshots back; their size is the points count at the last save.
		renderPassData.highCoords.add(originalHighCoords.getItemsArray(), 0, originalHighCoords.size());
		renderPassData.lowCoords.add(originalLowCoords.getItemsArray(), 0, originalLowCoords.size());
	}

	@Override
	protected void onInternalRenderPassDataChanged() {
		// Invalid data is left unscaled.
		if (!renderPassData.isValid()) return;
		
		applyTransformationOnRenderPassDataChanged(renderPassData.highCoords);
		applyTransformationOnRenderPassDataChanged(renderPassData.lowCoords);		
	}

	@Override
	protected void prepareDataToTransformation() {
		float zeroLineCoordinate = this.getZeroLineCoordinate();
		float[] highCoords = renderPassData.highCoords.getItemsArray();
		float[] lowCoords = renderPassData.lowCoords.getItemsArray();
		int pointsCount = renderPassData.pointsCount();
		for (int i = 0; i < pointsCount; ++i) {
			// Sets each high and low to the zero line coordinate, so at progress 0 the bars
			// collapse onto the line before the initial progress grows them back.
			highCoords[i] += zeroLineCoordinate - highCoords[i];
			lowCoords[i] += zeroLineCoordinate - lowCoords[i];
		}		
	}

	@Override
	protected void saveOriginalData() {
		// super first, so the zero line coordinate is converted for this data before anything
		// else.
		super.saveOriginalData();
		
		originalHighCoords.clear();
		originalLowCoords.clear();
		
		// Only the first pointsCount entries are copied, matching the range the scaling loops
		// read.
		originalHighCoords.add(renderPassData.highCoords.getItemsArray(), 0, renderPassData.pointsCount());
		originalLowCoords.add(renderPassData.lowCoords.getItemsArray(), 0, renderPassData.pointsCount());
	}	
}
