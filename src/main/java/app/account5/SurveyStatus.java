/*
 * Survey completion as an immutable CompletionStatus. The completed flag is its whole state and
 * drives equals, hashCode and toString alike.
 */
package app.account5;

import glance.GlanceUtils;

public final class SurveyStatus implements CompletionStatus {
    public final boolean completed;

    public SurveyStatus(boolean z) {
        this.completed = z;
    }

    @Override
    public final boolean isCompleted() {
        return this.completed;
    }

    @Override
    public final int hashCode() {
        // These are the same constants Boolean.hashCode uses: 1231 for a completed survey and 1237
        // otherwise, so equal flags always give equal hashes.
        if (this.completed) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyStatus)) {
            return false;
        }
        SurveyStatus surveyStatus = (SurveyStatus) obj;
        return this.completed == surveyStatus.completed;
    }

    @Override
    public final String toString() {
        return GlanceUtils.concatBoolean("Survey(completed=", ")", this.completed);
    }
}
