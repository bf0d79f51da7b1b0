/*
 * Slides a series' x coordinates in from a fixed pixel offset. At start every x is shifted by
 * offset; each apply then moves it back by offset times the progress delta, so at progress p a
 * point sits at original + offset × (1 − p). Unshifted originals are saved for restoring on detach
 * and replaced when new data arrives.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class TranslateXTransformation<T extends XSeriesRenderPassData> 
	extends BaseRenderPassDataTransformation<T> 
{
	private final FloatValues originalXCoords = new FloatValues();
	private final float offset;
	
	public TranslateXTransformation(Class<T> renderPassDataType, float offset) {
		super(renderPassDataType);
		this.offset = offset;
	}
	
	@Override
	protected void applyTransformation() {
		// E.g. offset 200 and a progress delta of 0.25 moves every x by −50.
		float delta = -offset * getCurrentDelta();
		float[] xCoords = renderPassData.xCoords.getItemsArray();
		for (int i = 0; i < renderPassData.pointsCount(); ++i) {
			xCoords[i] += delta;
		}
	}

	@Override
	protected void discardTransformation() {
		renderPassData.xCoords.clear();
		renderPassData.xCoords.add(originalXCoords.getItemsArray(), 0, originalXCoords.size());
	}
	
	@Override
	public void onAnimationStart(float initialValue) {
		// super applies initialValue first, shifting by −offset × initialValue; adding offset
		// below then leaves x at original + offset × (1 − initialValue).
		super.onAnimationStart(initialValue);

		IReadWriteLock lock = renderPassData.getLock();
		lock.writeLock();
		try {
			float[] xCoords = renderPassData.xCoords.getItemsArray();
			int pointsCount = renderPassData.pointsCount(); 
			
			for (int i = 0; i < pointsCount; ++i) {
				xCoords[i] += offset;
			}
		} finally {
			lock.writeUnlock();
		}
	}

	@Override
	protected void onInternalRenderPassDataChanged() {
		// The new data is unshifted, so it gets the offset still remaining: at progress 0.25 with
		// offset 200, that is 150.
		float currentOffset = offset*(1 - getCurrentTransformationValue());
		float[] xCoords = renderPassData.xCoords.getItemsArray();
		
		for (int i = 0; i < renderPassData.pointsCount(); ++i) {
			xCoords[i] += currentOffset;
		}
	}
	
	@Override
	protected void saveOriginalData() {
		originalXCoords.clear();
		// Only pointsCount entries are copied; the shifted values are never saved, since this runs
		// before the offset is applied.
		originalXCoords.add(renderPassData.xCoords.getItemsArray(), 0, renderPassData.pointsCount());
	}

	public final float getOffset() {
		return offset;
	}
}
