/*
 * Contract for a one-dimensional spec that maps play time to values and velocities and reports its
 * duration.
 */
package animation2;

public interface AnimationSpec {
    float getDuration();

    long timeForValue(float start);

    float valueAtTime(float from, float to, long t);

    float valueAtVelocity(float velocity, float t);

    float velocityForValue(long playTime, float start);
}
