/*
 * AuthKey that holds a long user id. It compares and hashes by that id through the UserId statics,
 * and its text label is EmailVerification rather than the Email prefix used by the other long-id
 * keys.
 */
package app.auth.keys;

import app.text.StringConcat;

public final class EmailVerificationKey implements AuthKey {
    public final long userId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailVerificationKey)) {
            return false;
        }
        return UserId.areEqual(this.userId, ((EmailVerificationKey) obj).userId);
    }

    @Override
    public int hashCode() {
        return UserId.hashValue(this.userId);
    }

    @Override
    public String toString() {
        return StringConcat.concat("EmailVerification(key=", UserId.asString(this.userId), ")");
    }

    public EmailVerificationKey(long j) {
        this.userId = j;
    }
}
