/*
 * Immutable holder for one tutorial step: a step number plus title and description resources, with
 * equality over all three fields. OrderingComparator kind 0 sorts these by step.
 */
package app.steps;

import resource2.Res;

public final class TutorialStep {
    public final int step;
    public final Res description;
    public final Res title;

    public TutorialStep(int step, Res title, Res description) {
        this.step = step;
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TutorialStep)) {
            return false;
        }
        TutorialStep tutorialStep = (TutorialStep) other;
        // This object's title and description are dereferenced without null checks, so equals
        // throws NullPointerException if either is null, and hashCode does too.
        return this.step == tutorialStep.step && this.title.equals(tutorialStep.title) && this.description.equals(tutorialStep.description);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in the order step, title, description, matching
        // the fields equals compares.
        return this.description.hashCode() + ((this.title.hashCode() + (this.step * 31)) * 31);
    }

    @Override
    public final String toString() {
        int i = this.step;
        Res res = this.title;
        Res res2 = this.description;
        StringBuilder sb = new StringBuilder("TutorialStep(step=");
        sb.append(i);
        sb.append(", title=");
        sb.append(res);
        sb.append(", description=");
        sb.append(res2);
        sb.append(')');
        return sb.toString();
    }
}
