/*
 * Value object that wraps one RegistrationStep as a BaseOption; equality compares the step by
 * identity, and the hash and text both come from it.
 */
package app.screens3;

import progress.RegistrationStep;

public final class Resumed implements BaseOption {
    public final RegistrationStep step;

    public Resumed(RegistrationStep step) {
        this.step = step;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Resumed)) return false;
        Resumed that = (Resumed) other;
        return this.step == that.step;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the entry was built with a null step.
        return this.step.hashCode();
    }

    @Override
    public final String toString() {
        return "Resumed(step=" + this.step + ")";
    }
}
