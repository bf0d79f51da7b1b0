/*
 * Combines two independent one-axis trackers, each built with the default Lsq2 settings, and
 * returns their estimates packed into one long.
 */
package gesture.velocity;

import app.debug.ComposeDebug;
import app.density.Velocity;
import app.util3.VelocityKt;

public final class VelocityTracker2D {

    public long lastTimestamp;

    // Velocity along the X axis
    public final VelocityTracker1D xTracker;

    // Velocity along the Y axis
    public final VelocityTracker1D yTracker;

    public VelocityTracker2D() {
        VelocityTracker1D xTracker = new VelocityTracker1D();
        this.xTracker = xTracker;
        VelocityTracker1D yTracker = new VelocityTracker1D();
        this.yTracker = yTracker;
    }

    /**
     * Both components of the packed maximum must be positive. Each axis is then estimated and
     * clamped on its own, so a limit of 8000 on both axes can return 8000 and -1200.
     */
    public final long estimate(long maximumVelocity) {
        if (!(Velocity.getX(maximumVelocity) > 0.0f) || !(Velocity.getY(maximumVelocity) > 0.0f)) {
            ComposeDebug.fail("maximumVelocity should be a positive value. You specified=" + Velocity.asString(maximumVelocity));
        }
        float estimatedVelocityX = this.xTracker.computeVelocity(Velocity.getX(maximumVelocity));
        float estimatedVelocityY = this.yTracker.computeVelocity(Velocity.getY(maximumVelocity));
        return VelocityKt.Velocity(estimatedVelocityX, estimatedVelocityY);
    }
}
