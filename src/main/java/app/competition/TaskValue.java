/*
 * Immutable triple of points, float value and weekly limit with value equality; toString passes
 * its builder and last field to StringConcat.concat.
 */
package app.competition;

import strings.StringConcat;

public final class TaskValue {
    public final float value;
    public final int points;
    public final int weeklyLimit;

    public TaskValue(int points, float value, int weeklyLimit) {
        this.value = value;
        this.points = points;
        this.weeklyLimit = weeklyLimit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskValue)) {
            return false;
        }
        TaskValue taskValue = (TaskValue) obj;
        // Float.compare keeps equals consistent with floatToIntBits in hashCode: NaN equals NaN,
        // while 0.0f and -0.0f differ.
        return Float.compare(this.value, taskValue.value) == 0 && this.points == taskValue.points && this.weeklyLimit == taskValue.weeklyLimit;
    }

    @Override
    public final int hashCode() {
        // Value 0f, 3 points and limit 2 give (0 * 31 + 3) * 31 + 2 = 95.
        return (((Float.floatToIntBits(this.value) * 31) + this.points) * 31) + this.weeklyLimit;
    }

    @Override
    public final String toString() {
        return StringConcat.concat(new StringBuilder("Task(value=").append(this.value).append(", points=").append(this.points).append(", weeklyLimit="),
                this.weeklyLimit, ")");
    }
}
