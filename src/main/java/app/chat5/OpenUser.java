/*
 * Holds one user id as a raw long and gives it value semantics. equals checks identity first, then
 * type, then compares through UserId.isSame, and hashCode uses UserId.hash to match. toString
 * builds OpenUser(userId=...) using UserId.describe.
 */
package app.chat5;

import cache.model.UserId;

import text.Strings;

public final class OpenUser {
    public final long userId;

    public OpenUser(long userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenUser)) {
            return false;
        }
        return UserId.isSame(this.userId, ((OpenUser) obj).userId);
    }

    @Override
    public final int hashCode() {
        return UserId.hash(this.userId);
    }

    @Override
    public final String toString() {
        return Strings.concat("OpenUser(userId=", UserId.describe(this.userId), ")");
    }
}
