/*
 * UserKey that wraps a long user id. Equality, hashing and text all route through the UserId
 * statics, so equal ids give equal keys with equal hashes, and the text is labelled Google.
 */
package app.auth.keys;

import app.text.StringConcat;

public final class GoogleUserKey implements UserKey {
    public final long userId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleUserKey)) {
            return false;
        }
        return UserId.areEqual(this.userId, ((GoogleUserKey) obj).userId);
    }

    @Override
    public int hashCode() {
        return UserId.hashValue(this.userId);
    }

    @Override
    public String toString() {
        return StringConcat.concat("Google(key=", UserId.asString(this.userId), ")");
    }

    public GoogleUserKey(long j) {
        this.userId = j;
    }
}
