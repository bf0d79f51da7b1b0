/*
 * Session key that holds a long user id. Two instances are equal exactly when the ids match, and
 * the hash comes from UserId.hashValue, so the key behaves consistently in hash-based maps and
 * sets. Its text is labelled GoogleAuthenticator.
 */
package app.auth.keys;

import app.text.StringConcat;

public final class GoogleAuthenticatorKey implements SessionKey {
    public final long userId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleAuthenticatorKey)) {
            return false;
        }
        return UserId.areEqual(this.userId, ((GoogleAuthenticatorKey) obj).userId);
    }

    @Override
    public int hashCode() {
        return UserId.hashValue(this.userId);
    }

    @Override
    public String toString() {
        return StringConcat.concat("GoogleAuthenticator(key=", UserId.asString(this.userId), ")");
    }

    public GoogleAuthenticatorKey(long j) {
        this.userId = j;
    }
}
