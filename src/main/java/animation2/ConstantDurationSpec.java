/*
 * Timed spec with a fixed duration and no delay. Values stay at the initial value until the
 * duration has passed and then jump to the target, while velocity stays at the initial velocity
 * throughout. The same duration also serves as the local version and as a list index in lookup.
 */
package animation2;

import android.content.Context;

import indexed.IndexedItems;

import modules.VersionSource;

public final class ConstantDurationSpec implements TimedAnimationSpec, VersionSource {
    public int durationMillis;

    /**
     * Casts the key to IndexedItems and returns the item at index durationMillis. A key of another
     * type, or an index out of range, throws.
     */
    public final Object lookup(Object key) {
        return ((IndexedItems) key).items.get(durationMillis);
    }

    @Override
    public final boolean isEnabled() { return false; }

    @Override
    public final int remoteVersion(Context context, String containerId, boolean needIj) { return 0; }

    @Override
    public final int localVersion(Context context, String containerId) { return this.durationMillis; }

    /**
     * The int millisecond count is promoted to long before scaling, so 300 ms gives 300,000,000 ns
     * without overflow. The no-arg constructor leaves the duration at 0, so the result is 0 and
     * valueFromNanos returns the target for any play time that is not negative.
     */
    @Override
    public final long durationNanos(FlowStepResult initialValue, FlowStepResult targetValue, FlowStepResult initialVelocity) { return this.durationMillis() * 1000000L; }

    // Holds the initial value until the duration has elapsed, then snaps to the target.
    @Override
    public final FlowStepResult valueFromNanos(long playTime, FlowStepResult initialValue, FlowStepResult targetValue, FlowStepResult initialVelocity) { return playTime < ((long)this.durationMillis * 1000000L) ? initialValue : targetValue; }

    @Override
    public final FlowStepResult velocityFromNanos(long playTime, FlowStepResult initialValue, FlowStepResult targetValue, FlowStepResult initialVelocity) { return initialVelocity; }

    @Override
    public final int durationMillis() { return this.durationMillis; }

    @Override
    public final FlowStepResult endVelocity(FlowStepResult initialValue, FlowStepResult targetValue, FlowStepResult initialVelocity) { return initialVelocity; }

    @Override
    public final int delayMillis() { return 0; }

    public ConstantDurationSpec( int durationMillis ) {
        this.durationMillis = durationMillis;
    }
    public ConstantDurationSpec() { }
}
