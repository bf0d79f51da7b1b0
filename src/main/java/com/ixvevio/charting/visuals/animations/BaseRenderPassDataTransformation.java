/*
 * Provides the shared lifecycle for transformations that change a series' render pass data in
 * place. attachTo binds to the series and its current data and snapshots the originals.
 * onAnimationStart applies the initial progress, and each later apply consumes only the change
 * since the previous apply, through getCurrentDelta. detach restores the originals. Subclasses
 * supply the snapshot, apply, restore and new-data hooks; the steps here that change data take the
 * data's write lock.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.Guard;

public abstract class BaseRenderPassDataTransformation<TRenderPassData extends ISeriesRenderPassData> implements IRenderPassDataTransformation {
	private final Class<TRenderPassData> renderPassDataType;
	private IRenderableSeries renderableSeries;
	protected TRenderPassData renderPassData;
	
	/**
	 * previousValue is the progress already applied to the data; currentValue is the latest
	 * progress set by the animator.
	 */
	private float previousValue, currentValue;
	private boolean attached;
	private boolean animating;
	
	protected abstract void applyTransformation();
	protected abstract void discardTransformation();
	protected abstract void saveOriginalData();
	protected abstract void onInternalRenderPassDataChanged();
	
	protected BaseRenderPassDataTransformation(Class<TRenderPassData> renderPassDataType) {
		this.renderPassDataType = renderPassDataType;
	}
	
	// IRenderPassDataTransformation implementation
	
	@Override
	public void attachTo(IServiceContainer container) {
		renderableSeries = container.getService(IRenderableSeries.class);
		ISeriesRenderPassData rpd = renderableSeries.getCurrentRenderPassData();
        // Checked against the constructor's type so that subclasses can read its typed coordinate
        // arrays.
        renderPassData = (TRenderPassData) Guard.instanceOf(rpd, renderPassDataType);
        attached = true;
        // Originals are captured only from valid data, under a read lock since they are only
        // copied.
        if (rpd.isValid()) {
            IReadWriteLock lock = renderPassData.getLock();
            lock.readLock();
            try {
                saveOriginalData();
            } finally {
                lock.readUnlock();
            }
        }
	}

	@Override
	public void detach() {
        // Restores the originals under the write lock before dropping the references;
        // renderPassData is read here, so attachTo must have run first.
        IReadWriteLock lock = renderPassData.getLock();
        lock.writeLock();
        try {
            discardTransformation();
        } finally {
            lock.writeUnlock();
        }
        renderableSeries = null;
        renderPassData = null;
        attached = false;
	}

	@Override
	public final void onRenderPassDataChanged() {
		// New data arrives at full size mid-animation, so it is saved as the originals first and
		// then scaled to the current progress; in the reverse order, already-transformed values
		// would be saved.
		if (attached && animating) {
			saveOriginalData();
			onInternalRenderPassDataChanged();
		}
	}

	@Override
	public final void setCurrentProgress(float value) {
		currentValue = value;
	}

	@Override
	public void onAnimationStart(float initialValue) {
		// previousValue is left alone, so the first apply consumes initialValue minus the prior
		// progress, which is 0 after an earlier onAnimationEnd.
		currentValue = initialValue;
		animating = true;
        if (attached) {
            IReadWriteLock lock = renderPassData.getLock();
            lock.writeLock();
            try {
                applyTransformation();
            } finally {
                lock.writeUnlock();
            }
        }
	}

	@Override
	public void onAnimationEnd() {
		animating = false;
		if (attached) {
			// Zeroing both makes the next animation's first delta count from 0.
			previousValue = currentValue = 0;
		}		
	}

	@Override
	public final void transform() {
		if (attached) {
			applyTransformation();
		}
	}

	public final float getCurrentDelta() {
		// Consumes the change: with previous 0.2 and current 0.5 this returns 0.3 and moves
		// previous to 0.5, so a second call in the same frame returns 0.
		float result = currentValue - previousValue; 
		previousValue = currentValue;
		return result;
	}
	
	public final float getCurrentTransformationValue() {
		return currentValue;
	}
	
    @Override
    public final boolean isAttached() {
        return attached;
    }
}
