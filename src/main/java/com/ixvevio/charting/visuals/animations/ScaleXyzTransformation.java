/*
 * Scales y about the zero line as ScaleXyTransformation does, and also grows the z values from 0
 * rather than from the zero line. zProgress accumulates the applied deltas so that new data
 * arriving mid-animation can be scaled to the current progress. Across onAnimationStart, zProgress
 * is first bumped by super's apply, then reset to 0 by the flattening and set to initialValue, so
 * it tracks the applied progress.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyzRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class ScaleXyzTransformation<T extends XyzRenderPassData> extends ScaleXyTransformation<T> {
	private final FloatValues originalZCoords = new FloatValues();
	private float zProgress;
	
	public ScaleXyzTransformation(Class<T> renderPassDataType, double zeroLineValue) {
		super(renderPassDataType, zeroLineValue);
	}	
	
	@Override
	protected void applyTransformationInternal(float currentDelta) {
		super.applyTransformationInternal(currentDelta);
		// Kept in step with the progress already applied, for use when data changes.
		zProgress += currentDelta;
		
		float[] zCoords = renderPassData.zCoords.getItemsArray();
		for (int i = 0; i < renderPassData.pointsCount(); ++i) {
			float value = originalZCoords.get(i);
			// No zero line offset here: with original 8, moving progress 0→0.25 then 0.25→1 takes
			// z 0→2→8.
			zCoords[i] += currentDelta * value;
		}
	}

	@Override
	protected void discardTransformation() {
		super.discardTransformation();
		
		renderPassData.zCoords.clear();
		renderPassData.zCoords.add(originalZCoords.getItemsArray(), 0, originalZCoords.size());
	}
	
	@Override
	protected void onInternalRenderPassDataChanged() {
		super.onInternalRenderPassDataChanged();
		if (!renderPassData.isValid()) return;
		
		float[] zCoords = renderPassData.zCoords.getItemsArray();
		int pointsCount = renderPassData.pointsCount();
		for (int i = 0; i < pointsCount; ++i) {
			// Z scales from 0, so the new size is progress * value.
			zCoords[i] *= zProgress;
		}
	}

	@Override
	protected void prepareDataToTransformation() {
		super.prepareDataToTransformation();
		// Reset together with the z values, since both restart from 0 here.
		zProgress = 0;
		float[] zCoords = renderPassData.zCoords.getItemsArray();
		int pointsCount = renderPassData.pointsCount();
		for (int i = 0; i < pointsCount; ++i) {
			// Sets each z to 0.
			zCoords[i] -=  zCoords[i];
		}
	}
	
	@Override
	protected void saveOriginalData() {
		// super saves y and the zero line coordinate before z is copied.
		super.saveOriginalData();
		originalZCoords.clear();
		originalZCoords.add(renderPassData.zCoords.getItemsArray(), 0, renderPassData.pointsCount());
	}	
}
