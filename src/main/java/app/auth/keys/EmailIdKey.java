/*
 * Value key that holds a long user id. The instanceof EmailIdKey check in equals keeps it unequal
 * to the other Email keys, even though its toString uses the same Email(key=...) prefix.
 */
package app.auth.keys;

import app.text.StringConcat;

public final class EmailIdKey implements UserIdKey {
    public final long userId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailIdKey)) {
            return false;
        }
        return UserId.areEqual(this.userId, ((EmailIdKey) obj).userId);
    }

    @Override
    public int hashCode() {
        return UserId.hashValue(this.userId);
    }

    @Override
    public String toString() {
        return StringConcat.concat("Email(key=", UserId.asString(this.userId), ")");
    }

    public EmailIdKey(long j) {
        this.userId = j;
    }
}
