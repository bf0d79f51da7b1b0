/*
 * Timing state for the edge auto-scroll strength. EdgeAutoScrollListener writes it and reads it
 * back through valueAt.
 */
package app.widget.compat;

public final class EdgeAnimationState {
    public long startTime;
    public long endTime;
    public long holdStart;
    public int fadeDuration;
    public float fadeAmount;
    public int fadeInMs;
    public int fadeOutMs;
    public float maxVelocity;
    public float minVelocity;

    public final float valueAt(long time) {
        if (time < this.startTime) {
            return 0.0f;
        }
        // Ramps up to half strength while running, then fades from the value held at release.
        if (this.endTime < 0 || time < this.endTime) {
            // Example: with fadeInMs 500 and 250 ms elapsed, the ratio is 0.5, and times 0.5 gives
            // 0.25.
            return EdgeAutoScrollListener.clamp(((float) (time - this.startTime)) / this.fadeInMs, 0.0f, 1.0f) * 0.5f;
        }
        // At time endTime this gives 1 - fadeAmount, and it rises linearly to 1 once fadeDuration
        // ms have passed.
        return (1.0f - this.fadeAmount) + (this.fadeAmount * EdgeAutoScrollListener.clamp(((float) (time - this.endTime)) / this.fadeDuration, 0.0f, 1.0f));
    }
}
