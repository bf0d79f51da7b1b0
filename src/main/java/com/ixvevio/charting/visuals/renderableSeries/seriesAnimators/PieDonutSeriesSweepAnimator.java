/*
 * Animates a pie or donut series by driving its scale from 0 to 1 with a single ValueAnimator,
 * whose update and lifecycle callbacks this object receives. attachTo takes the series from the
 * service container, animate starts the run, and each frame passes the current fraction to
 * setScale. The animating flag follows the start, end and cancel callbacks, and detach cancels the
 * run before dropping the series.
 */
package com.ixvevio.charting.visuals.renderableSeries.seriesAnimators;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.core.IServiceContainer;

public class PieDonutSeriesSweepAnimator
        implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, ISeriesAnimator
{
    protected ValueAnimator animator;
    protected IPieRenderableSeries series;

    /**
     * Set only through the animator's callbacks, never by animate itself.
     */
    private boolean animating;
    private boolean attached;

    @Override
    public final boolean isAnimating()
    {
        return animating;
    }

    @Override
    public final boolean isAttached()
    {
        return attached;
    }

    public PieDonutSeriesSweepAnimator()
    {
        this.animator = ValueAnimator.ofFloat(0f, 1f);
        this.animator.addUpdateListener(this);
        this.animator.addListener(this);
    }


    @Override
    public void animate(final long duration)
    {
        // With the linear default, the scale grows evenly with elapsed time, for example 0.5
        // halfway through the duration.
        animate(duration, new LinearInterpolator());
    }

    @Override
    public void animate(final long duration, final TimeInterpolator interpolator)
    {
        this.animator.setDuration(duration);
        this.animator.setInterpolator(interpolator);
        this.animator.start();

    }

    @Override
    public void cancelAnimation()
    {
        animator.cancel();
    }

    @Override
    public void attachTo(final IServiceContainer services)
    {
        this.series = services.getService(IPieRenderableSeries.class);
        this.attached = true;
    }

    @Override
    public void detach()
    {
        animator.cancel();
        this.series = null;
        this.attached = false;
    }

    @Override
    public void onAnimationStart(final Animator animation)
    {
        this.animating = true;
    }

    @Override
    public void onAnimationEnd(final Animator animation)
    {
        this.animating = false;
    }

    @Override
    public void onAnimationCancel(final Animator animation)
    {
        this.animating = false;
    }

    @Override
    public void onAnimationRepeat(final Animator animation)
    {

    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation)
    {
        // getAnimatedFraction gives the interpolated progress from 0 to 1, so with a non-linear
        // interpolator the scale follows that curve.
        final float ratio = animation.getAnimatedFraction();
        // detach cancels the animator, so series is non-null on every frame.
        series.setScale(ratio);
    }
}
