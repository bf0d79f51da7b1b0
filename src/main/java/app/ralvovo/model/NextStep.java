/*
 * Stepped value holding the number of the next step, compared by that number.
 */
package app.ralvovo.model;

import app.strings.StringConcat;

public final class NextStep implements Stepped {
    public final int nextStep;

    public NextStep(int nextStep) {
        this.nextStep = nextStep;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NextStep)) {
            return false;
        }
        return this.nextStep == ((NextStep) obj).nextStep;
    }

    @Override
    public final int hashCode() {
        // The hash is the step number itself, so equal steps always hash equally.
        return this.nextStep;
    }

    @Override
    public final String toString() {
        return StringConcat.format(this.nextStep, "NextStep(nextStep=", ")");
    }
}
