/*
 * Contract for a spec that gives duration, value and velocity from start, end and initial
 * velocity, partly by play time.
 */
package animation2;

public interface VectorAnimationSpec extends DormantOption {
    long durationFor(float start, float end, float velocity);

    float valueAt(float start, float end, float t);

    float velocityAt(float start, long playTime, float end, float velocity);

    float targetValueAt(float start, long playTime, float end, float velocity);
}
