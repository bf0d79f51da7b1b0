/*
 * Extends y scaling to a second y array, y1Coords, so both lines of a two-y series grow from the
 * same zero line together. Each hook runs the y-coordinate step in ScaleXyTransformation first,
 * then repeats it for y1 with its own saved copy.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class ScaleXyyTransformation<T extends XyyRenderPassData> extends ScaleXyTransformation<T> {
	private final FloatValues originalY1Coords = new FloatValues();
	
	public ScaleXyyTransformation(Class<T> renderPassDataType, double zeroLineValue) {
		super(renderPassDataType, zeroLineValue);
	}
	
	@Override
	protected void applyTransformationInternal(float currentDelta) {
		super.applyTransformationInternal(currentDelta);
		// Both arrays move by the same delta, so at progress 0.5 each sits halfway between the
		// zero line and its original.
		transformValues(currentDelta, renderPassData.y1Coords, originalY1Coords);
	}

	@Override
	protected void discardTransformation() {
		super.discardTransformation();
		
		renderPassData.y1Coords.clear();
		// The snapshot's size is the points count at the last save.
		renderPassData.y1Coords.add(originalY1Coords.getItemsArray(), 0, originalY1Coords.size());
	}
	
	@Override
	protected void onInternalRenderPassDataChanged() {
		super.onInternalRenderPassDataChanged();
		// Checked after super so that y has been handled whatever the validity.
		if (!renderPassData.isValid()) return;
		
		applyTransformationOnRenderPassDataChanged(renderPassData.y1Coords);
	}

	@Override
	protected void prepareDataToTransformation() {
		super.prepareDataToTransformation();

		float zeroLineCoordinate = this.getZeroLineCoordinate();
		float[] values = renderPassData.y1Coords.getItemsArray();
		int pointsCount = renderPassData.pointsCount();
		for (int i = 0; i < pointsCount; ++i) {
			// Sets each y1 to the zero line coordinate.
			values[i] += zeroLineCoordinate - values[i];
		}
	}
	
	@Override
	protected void saveOriginalData() {
		// super saves y and the zero line coordinate that y1 shares.
		super.saveOriginalData();
		
		originalY1Coords.clear();
		originalY1Coords.add(renderPassData.y1Coords.getItemsArray(), 0, renderPassData.pointsCount());
	}	
}
