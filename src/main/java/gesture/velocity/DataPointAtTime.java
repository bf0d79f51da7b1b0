/*
 * Mutable pair of a timestamp and a value, updated in place by the velocity tracker's ring buffer.
 */
package gesture.velocity;

public final class DataPointAtTime {
    public long time;

    public float value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
        if (this.time != dataPointAtTime.time) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // floatToIntBits in hashCode.
        return Float.compare(this.value, dataPointAtTime.value) == 0;
    }

    @Override
    public final int hashCode() {
        return ((int) (this.time ^ (this.time >>> 32)) * 31) + Float.floatToIntBits(this.value);
    }

    @Override
    public final String toString() {
        return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.value + ')';
    }
}
