/*
 * Immutable holder of five boolean flags (google, sms, email, phoneVerified and emailVerified),
 * with equals, hashCode and toString each covering every flag.
 */
package account;

import app.compose.util.StringBuilderUtils;

public final class AuthStatus {
    public final boolean google;
    public final boolean sms;
    public final boolean email;
    public final boolean phoneVerified;
    public final boolean emailVerified;

    public AuthStatus(boolean google, boolean sms, boolean email, boolean phoneVerified, boolean emailVerified) {
        this.google = google;
        this.sms = sms;
        this.email = email;
        this.phoneVerified = phoneVerified;
        this.emailVerified = emailVerified;
    }

    /**
     * Two instances are equal only when all five flags match, and the checks stop at the first
     * difference.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthStatus)) {
            return false;
        }
        AuthStatus authStatus = (AuthStatus) obj;
        if (this.google != authStatus.google) {
            return false;
        }
        if (this.sms != authStatus.sms) {
            return false;
        }
        if (this.email != authStatus.email) {
            return false;
        }
        if (this.phoneVerified != authStatus.phoneVerified) {
            return false;
        }
        return this.emailVerified == authStatus.emailVerified;
    }

    /**
     * Chains each flag's Boolean hash (1231 for true, 1237 for false) with multiplier 31 in field
     * order, so with all five flags false the result is 1180475285.
     */
    public final int hashCode() {
        int i = (((this.google ? 1231 : 1237) * 31) + (this.sms ? 1231 : 1237)) * 31;
        return ((((i + (this.email ? 1231 : 1237)) * 31) + (this.phoneVerified ? 1231 : 1237)) * 31) + (this.emailVerified ? 1231 : 1237);
    }

    /**
     * Builds the text through StringBuilderUtils and labels the last two flags isPhoneVerified and
     * isEmailVerified rather than by their field names.
     */
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.startBuilder("AuthStatus(google=", this.google, ", sms=", this.sms, ", email=");
        StringBuilderUtils.backupCallerKey(sb, this.email, ", isPhoneVerified=", this.phoneVerified, ", isEmailVerified=");
        return StringBuilderUtils.finishBuilder(sb, this.emailVerified, ")");
    }
}
