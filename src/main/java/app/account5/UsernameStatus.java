/*
 * Immutable CompletionStatus that reports whether the username status is completed. It is a value
 * object compared, hashed and printed by its single flag.
 */
package app.account5;

import glance.GlanceUtils;

public final class UsernameStatus implements CompletionStatus {
    public final boolean completed;

    public UsernameStatus(boolean z) {
        this.completed = z;
    }

    @Override
    public final boolean isCompleted() {
        return this.completed;
    }

    @Override
    public final int hashCode() {
        // These match Boolean.hashCode of the flag: true hashes to 1231 and false to 1237, so
        // instances equal under equals always share a hash.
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
        if (!(obj instanceof UsernameStatus)) {
            return false;
        }
        UsernameStatus usernameStatus = (UsernameStatus) obj;
        return this.completed == usernameStatus.completed;
    }

    @Override
    public final String toString() {
        return GlanceUtils.concatBoolean("Username(completed=", ")", this.completed);
    }
}
