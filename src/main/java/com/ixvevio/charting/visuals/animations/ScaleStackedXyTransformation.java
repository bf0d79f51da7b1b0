/*
 * Extends y scaling to the y coordinates of the series stacked beneath, prevSeriesYCoords, so a
 * stacked series' lower edge grows from the zero line along with its top. Each hook runs the
 * y-coordinate step in ScaleXyTransformation first and then repeats it for the lower edge, using
 * its own saved copy.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class ScaleStackedXyTransformation<T extends StackedSeriesRenderPassData> extends ScaleXyTransformation<T> {
	private final FloatValues originalPrevSeriesYCoords = new FloatValues();
	
	public ScaleStackedXyTransformation(Class<T> renderPassDataType, double zeroLineValue) {
		super(renderPassDataType, zeroLineValue);
	}
	
	@Override
	protected void applyTransformationInternal(float currentDelta) {
		super.applyTransformationInternal(currentDelta);
		// The lower edge moves by the same delta as y, keeping the band between them in
		// proportion.
		transformValues(currentDelta, renderPassData.prevSeriesYCoords, originalPrevSeriesYCoords);
	}

	@Override
	protected void discardTransformation() {
		super.discardTransformation();
		
		renderPassData.prevSeriesYCoords.clear();
		// The snapshot's size is the points count at the last save.
		renderPassData.prevSeriesYCoords.add(originalPrevSeriesYCoords.getItemsArray(), 0, originalPrevSeriesYCoords.size());
	}
	
	@Override
	protected void onInternalRenderPassDataChanged() {
		super.onInternalRenderPassDataChanged();
		// Checked after super so that y has been handled whatever the validity.
		if (!renderPassData.isValid()) return;
		
		applyTransformationOnRenderPassDataChanged(renderPassData.prevSeriesYCoords);
	}

	@Override
	protected void prepareDataToTransformation() {
		super.prepareDataToTransformation();

		float zeroLineCoordinate = this.getZeroLineCoordinate();
		float[] values = renderPassData.prevSeriesYCoords.getItemsArray();
		int pointsCount = renderPassData.pointsCount();
		for (int i = 0; i < pointsCount; ++i) {
			// Sets each lower-edge value to the zero line coordinate.
			values[i] += zeroLineCoordinate - values[i];
		}
	}
	
	@Override
	protected void saveOriginalData() {
		// super saves y and the zero line coordinate, which the lower edge shares.
		super.saveOriginalData();
		
		originalPrevSeriesYCoords.clear();
		originalPrevSeriesYCoords.add(renderPassData.prevSeriesYCoords.getItemsArray(), 0, renderPassData.pointsCount());
	}	
}
