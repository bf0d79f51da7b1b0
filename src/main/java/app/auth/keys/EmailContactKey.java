/*
 * Value key that wraps a raw long user id. Equality, hash and text all go through the static
 * UserId helpers, so two keys match exactly when their ids are equal.
 */
package app.auth.keys;

import app.text.StringConcat;

public final class EmailContactKey implements ContactKey {
    public final long userId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailContactKey)) {
            return false;
        }
        return UserId.areEqual(this.userId, ((EmailContactKey) obj).userId);
    }

    @Override
    public int hashCode() {
        return UserId.hashValue(this.userId);
    }

    @Override
    public String toString() {
        return StringConcat.concat("Email(key=", UserId.asString(this.userId), ")");
    }

    public EmailContactKey(long j) {
        this.userId = j;
    }
}
