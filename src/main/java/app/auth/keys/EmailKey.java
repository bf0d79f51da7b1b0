/*
 * Session key that holds a long user id. Two EmailKey objects are equal exactly when their ids are
 * equal, and the hash is the folded long from UserId.hashValue, which keeps equals and hashCode
 * consistent.
 */
package app.auth.keys;

import app.text.StringConcat;

public final class EmailKey implements SessionKey {
    public final long userId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailKey)) {
            return false;
        }
        return UserId.areEqual(this.userId, ((EmailKey) obj).userId);
    }

    @Override
    public int hashCode() {
        return UserId.hashValue(this.userId);
    }

    @Override
    public String toString() {
        return StringConcat.concat("Email(key=", UserId.asString(this.userId), ")");
    }

    public EmailKey(long j) {
        this.userId = j;
    }
}
