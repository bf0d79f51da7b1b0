/*
 * Estimates one axis's velocity from recent samples. addSample writes each time and value into a
 * 20-slot ring buffer. computeVelocity walks back from the newest sample and copies recent,
 * closely spaced samples into the scratch arrays, with times relative to the newest. It then
 * applies a least-squares fit or an energy-based impulse sum, converts per millisecond to per
 * second, and clamps the result.
 */
package gesture.velocity;

import app.debug.ComposeDebug;
import app.util3.PolyFitLeastSquares;

import kotlin.NoWhenBranchMatchedException;

public final class VelocityTracker1D {

    // Size of the circular sample buffer
    private static final int CAPACITY = 20;

    // The current sample index
    public int index;

    /**
     * When true, the impulse sum uses each value directly instead of a difference between
     * neighbours, and the constructor refuses Lsq2.
     */
    public final boolean isDataDifferentiable;

    // Defines the estimation strategy
    public final EstimationMode strategy;

    // Minimum number of samples needed by the strategy
    public final int estimationDegree;

    // Circular buffer; current sample at index; older samples following
    public final DataPointAtTime[] samples;

    // Scratch array
    public final float[] values;

    // Scratch array
    public final float[] times;

    // Scratch array
    public final float[] coefficients;

    public VelocityTracker1D(boolean isDataDifferentiable, EstimationMode strategy) {
        final int i;
        this.isDataDifferentiable = isDataDifferentiable;
        this.strategy = strategy;
        if (isDataDifferentiable && strategy.equals(EstimationMode.Lsq2)) {
            throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");
        }
        // Ordinal 0, the least-squares fit, needs three samples; ordinal 1, the impulse sum, needs
        // two.
        switch (strategy.ordinal()) {
            case 0:
                i = 3;
                break;
            case 1:
                i = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.estimationDegree = i;
        this.samples = new DataPointAtTime[CAPACITY];
        this.values = new float[CAPACITY];
        this.times = new float[CAPACITY];
        this.coefficients = new float[3];
    }

    public final void addSample(long timeMillis, float value) {
        // Advancing before writing keeps index on the newest sample. After 20 calls the oldest
        // slot is reused, and the existing object is updated in place.
        this.index = (this.index + 1) % CAPACITY;
        DataPointAtTime[] dataPointAtTimeArr = this.samples;
        DataPointAtTime dataPointAtTime = dataPointAtTimeArr[this.index];
        if (dataPointAtTime == null) {
            DataPointAtTime dataPointAtTime2 = new DataPointAtTime();
            dataPointAtTime2.time = timeMillis;
            dataPointAtTime2.value = value;
            dataPointAtTimeArr[this.index] = dataPointAtTime2;
            return;
        }
        dataPointAtTime.time = timeMillis;
        dataPointAtTime.value = value;
    }

    public final float computeVelocity(float maxVelocity) {
        if (!(maxVelocity > 0.0f)) {
            ComposeDebug.fail("maximumVelocity should be a positive value. You specified=" + maxVelocity);
        }
        float f;
        DataPointAtTime newestSample = this.samples[this.index];
        if (newestSample == null) {
            return 0.0f;
        }
        DataPointAtTime previousSample = newestSample;
        int samplesUsed = 0;
        int index = this.index;
        do {
            DataPointAtTime sample = this.samples[index];
            if (sample == null) {
                break;
            }
            // e.g. newest at 1000 ms and this sample at 930 ms gives age 70.
            float age = newestSample.time - sample.time;
            float absDt = Math.abs(sample.time - previousSample.time);
            // Only for Lsq2 or differentiable data is the gap measured between neighbours;
            // otherwise previousSample stays the newest, so absDt equals the age.
            previousSample = this.strategy != EstimationMode.Lsq2 && !this.isDataDifferentiable ? newestSample : sample;
            // stop at samples that are too old or follow a too long pause
            if (age > 100.0f || absDt > 40.0f) {
                break;
            }
            this.values[samplesUsed] = sample.value;
            // Times are stored negative with the newest at 0; the index steps backward and wraps
            // from 0 to 19.
            this.times[samplesUsed] = -age;
            index = (index == 0 ? CAPACITY : index) - 1;
        } while (++samplesUsed < CAPACITY);
        if (samplesUsed < this.estimationDegree) {
            return 0.0f;
        }
        switch (this.strategy.ordinal()) {
            case 0: {
                float v = 0.0f;
                try {
                    PolyFitLeastSquares.fit(this.times, this.values, samplesUsed, this.coefficients);
                    // Coefficient 1 is the slope in value per millisecond, so multiplying by 1000
                    // gives per second.
                    v = this.coefficients[1];
                } catch (IllegalArgumentException e) {
                    // velocity stays 0 when the fit fails
                }
                f = v * 1000;
                break;
            }
            case 1: {
                // Walks from the oldest usable sample to the newest, treating each segment's
                // velocity as work added to an energy E; sign(E)*sqrt(2|E|) turns E back into a
                // velocity. Segments with equal times are skipped, and the oldest counts half.
                int last = samplesUsed - 1;
                float numerator = 0.0f;
                float previousTime = this.times[last];
                for (int i = last; i > 0; i--) {
                    float time2 = this.times[i - 1];
                    float denominator = previousTime - time2;
                    if (denominator != 0.0f) {
                        float value = this.isDataDifferentiable ? -this.values[i - 1] : this.values[i] - this.values[i - 1];
                        float velocity = value / denominator;
                        float kineticEnergy = ((Math.signum(numerator) * ((float) Math.sqrt(Math.abs(numerator) * 2))) * (-1.0f)) + velocity;
                        numerator += Math.abs(velocity) * kineticEnergy;
                        if (i == last) {
                            numerator *= 0.5f;
                        }
                    }
                    previousTime = time2;
                }
                f = (Math.signum(numerator) * ((float) Math.sqrt(Math.abs(numerator) * 2))) * 1000;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Zero and NaN both return 0.
        if (f == 0.0d) {
            return 0.0f;
        }
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        // clamp to [-maxVelocity, maxVelocity]
        if (f > 0.0f) {
            return f > maxVelocity ? maxVelocity : f;
        }
        return f < -maxVelocity ? -maxVelocity : f;
    }

    /**
     * Defaults to non-differentiable data with Lsq2.
     */
    public VelocityTracker1D() {
        this(false, EstimationMode.Lsq2);
    }

    /**
     * The int argument is ignored; this builds a differentiable tracker using Impulse.
     */
    public VelocityTracker1D(int flags) {
        this(true, EstimationMode.Impulse);
    }
}
