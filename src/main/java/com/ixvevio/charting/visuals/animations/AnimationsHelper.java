/*
 * Builds Android value animators that drive chart series effects. createAnimator feeds each
 * animated float into a render pass data transformation as its progress and invalidates the
 * series. The transformation is installed on the series when the animation starts and removed when
 * it ends or is cancelled, so the series holds it only while the animation runs.
 * createOpacityAnimator instead writes the animated value straight into the series opacity.
 */
package com.ixvevio.charting.visuals.animations;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public class AnimationsHelper {
	
	/**
	 * values are the float keyframes; values[0] is also handed to the transformation as its
	 * starting progress, so the array must hold at least one entry.
	 */
	public static Animator createAnimator(final IRenderableSeries renderableSeries, final IRenderPassDataTransformation transformation, long duration, long startDelay, TimeInterpolator interpolator, TypeEvaluator<Number> evaluator, final float... values) {
		ValueAnimator result = ValueAnimator.ofFloat(values);
        result.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        	@Override
        	public void onAnimationUpdate(ValueAnimator valueAnimator) {
        		// Only the progress is recorded here; the coordinates move when the transformation
        		// is next applied, not in this listener.
        		float value = (Float)valueAnimator.getAnimatedValue();
        		transformation.setCurrentProgress(value);
                renderableSeries.invalidateElement();
            }
        });
        result.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The transformation is set on the series before it starts, and it starts at the
                // first keyframe, e.g. 0 for values {0, 1}.
                renderableSeries.setRenderPassDataTransformation(transformation);
                transformation.onAnimationStart(values[0]);
            }
            
            // Shared by cancel and end: the transformation clears its progress first, then the
            // series drops it.
            private void endTransformation() {
                transformation.onAnimationEnd();
                renderableSeries.setRenderPassDataTransformation(null);
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                endTransformation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                endTransformation();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {}				
		});
        result.setDuration(duration);
        result.setStartDelay(startDelay);
        result.setInterpolator(interpolator);
        result.setEvaluator(evaluator);
        return result;		
	}

	public static Animator createOpacityAnimator(final IRenderableSeries renderableSeries, long duration, long startDelay, TimeInterpolator interpolator, TypeEvaluator<Number> evaluator, final float... values) {
		ValueAnimator result = ValueAnimator.ofFloat(0f, 1f);
        result.setDuration(duration);
        result.setStartDelay(startDelay);
        result.setInterpolator(interpolator);
        result.setEvaluator(evaluator);
        
        result.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float)valueAnimator.getAnimatedValue();
                // Each frame sets the series opacity to the animated value, which runs over the
                // 0-to-1 range.
                renderableSeries.setOpacity(value);
            }
        });
        return result;
		
	}
}
