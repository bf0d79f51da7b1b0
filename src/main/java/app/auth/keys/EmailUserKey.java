/*
 * UserKey that wraps a raw long user id. Equals, hashCode and toString delegate to the UserId
 * statics, so keys built from the same id can stand in for each other as map or set keys.
 */
package app.auth.keys;

import app.text.StringConcat;

public final class EmailUserKey implements UserKey {
    public final long userId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailUserKey)) {
            return false;
        }
        return UserId.areEqual(this.userId, ((EmailUserKey) obj).userId);
    }

    @Override
    public int hashCode() {
        return UserId.hashValue(this.userId);
    }

    @Override
    public String toString() {
        return StringConcat.concat("Email(key=", UserId.asString(this.userId), ")");
    }

    public EmailUserKey(long j) {
        this.userId = j;
    }
}
