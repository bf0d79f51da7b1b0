/*
 * Value object that wraps one RegistrationStep as a BaseOption; equality, hash and text are all
 * derived from that step.
 */
package app.screens3;

import progress.RegistrationStep;

public final class NextStage implements BaseOption {
    public final RegistrationStep stage;

    public NextStage(RegistrationStep stage) {
        this.stage = stage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NextStage)) return false;
        NextStage that = (NextStage) other;
        // Steps are compared by identity, so two options are equal only when they hold the same
        // step instance.
        return this.stage == that.stage;
    }

    @Override
    public final int hashCode() {
        return this.stage.hashCode();
    }

    @Override
    public final String toString() {
        return "NextStage(stage=" + this.stage + ")";
    }
}
