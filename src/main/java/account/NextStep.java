/*
 * WizardStep holding a single int, nextStep, whose equality, hash and text depend only on that
 * number.
 */
package account;

import strings.StringConcat;

public final class NextStep implements WizardStep {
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
        NextStep nextStep = (NextStep) obj;
        return this.nextStep == nextStep.nextStep;
    }

    /**
     * The hash is the number itself, so NextStep(3) hashes to 3 and equal steps always hash alike.
     */
    public final int hashCode() {
        return this.nextStep;
    }

    public final String toString() {
        return StringConcat.concat(this.nextStep, "NextStep(nextStep=", ")");
    }
}
