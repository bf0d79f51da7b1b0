/*
 * Immutable CompletionStatus for profile verification, holding a single completed flag. Equality,
 * hash and text all depend on that flag alone, so any two instances with equal flags behave as the
 * same map key.
 */
package app.account5;

import glance.GlanceUtils;

public final class ProfileVerificationStatus implements CompletionStatus {
    public final boolean completed;

    public ProfileVerificationStatus(boolean z) {
        this.completed = z;
    }

    @Override
    public final boolean isCompleted() {
        return this.completed;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so this hash equals
        // the hash of the boxed flag.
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
        if (!(obj instanceof ProfileVerificationStatus)) {
            return false;
        }
        ProfileVerificationStatus profileVerificationStatus = (ProfileVerificationStatus) obj;
        return this.completed == profileVerificationStatus.completed;
    }

    @Override
    public final String toString() {
        return GlanceUtils.concatBoolean("ProfileVerification(completed=", ")", this.completed);
    }
}
