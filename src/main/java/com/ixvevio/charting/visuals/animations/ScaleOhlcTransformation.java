/*
 * Scales all four price arrays of an OHLC series (open, high, low and close) about the zero line.
 * It saves an unscaled copy of each array and restores all four on detach. Every hook applies the
 * same step to each array, so the four stay in proportion: at progress 0.5 with a zero line at
 * 300, an open at 100 is drawn at 200 and a close at 200 at 250.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class ScaleOhlcTransformation<T extends OhlcRenderPassData> extends ScaleTransformationBase<T> {
	private final FloatValues originalOpenCoords = new FloatValues();
	private final FloatValues originalHighCoords = new FloatValues();
	private final FloatValues originalLowCoords = new FloatValues();
	private final FloatValues originalCloseCoords = new FloatValues();
	
	public ScaleOhlcTransformation(Class<T> renderPassDataType, double zeroLineValue) {
		super(renderPassDataType, zeroLineValue);
	}
	
	@Override
	protected void applyTransformationInternal(float currentDelta) {
		// Each array moves by the delta times its own original's distance from the zero line.
		transformValues(currentDelta, renderPassData.openCoords, originalOpenCoords);
		transformValues(currentDelta, renderPassData.highCoords, originalHighCoords);
		transformValues(currentDelta, renderPassData.lowCoords, originalLowCoords);
		transformValues(currentDelta, renderPassData.closeCoords, originalCloseCoords);
	}

	@Override
	protected void discardTransformation() {
		// All four are cleared, then refilled from the snapshots, which hold the points count at
		// the last save.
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
		// Invalid data is not rescaled.
		if (!renderPassData.isValid()) return;
		
		// The new data has just been saved as the originals, so each array is set directly to zero
		// + (value − zero) × current progress.
		applyTransformationOnRenderPassDataChanged(renderPassData.openCoords);
		applyTransformationOnRenderPassDataChanged(renderPassData.highCoords);
		applyTransformationOnRenderPassDataChanged(renderPassData.lowCoords);		
		applyTransformationOnRenderPassDataChanged(renderPassData.closeCoords);		
	}

	@Override
	protected void prepareDataToTransformation() {
		float zeroLineCoordinate = this.getZeroLineCoordinate();
		float[] openCoords = renderPassData.openCoords.getItemsArray();
		float[] highCoords = renderPassData.highCoords.getItemsArray();
		float[] lowCoords = renderPassData.lowCoords.getItemsArray();
		float[] closeCoords = renderPassData.closeCoords.getItemsArray();
		int pointsCount = renderPassData.pointsCount();
		for (int i = 0; i < pointsCount; ++i) {
			// Each assignment reduces to setting the value to the zero line coordinate, collapsing
			// every candle onto the line.
			openCoords[i] += zeroLineCoordinate - openCoords[i];
			highCoords[i] += zeroLineCoordinate - highCoords[i]; 
			lowCoords[i] += zeroLineCoordinate - lowCoords[i];
			closeCoords[i] += zeroLineCoordinate - closeCoords[i];
		}		
	}

	@Override
	protected void saveOriginalData() {
		// super converts the zero line to a coordinate for this data before the copies are taken.
		super.saveOriginalData();

		originalOpenCoords.clear();
		originalHighCoords.clear();
		originalLowCoords.clear();
		originalCloseCoords.clear();

		// Only pointsCount entries per array are copied, the same range the scaling loops read.
		originalOpenCoords.add(renderPassData.openCoords.getItemsArray(), 0, renderPassData.pointsCount());
		originalHighCoords.add(renderPassData.highCoords.getItemsArray(), 0, renderPassData.pointsCount());
		originalLowCoords.add(renderPassData.lowCoords.getItemsArray(), 0, renderPassData.pointsCount());
		originalCloseCoords.add(renderPassData.closeCoords.getItemsArray(), 0, renderPassData.pointsCount());
	}	
}
