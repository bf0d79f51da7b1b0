/*
 * Navigation destination identified by a long author id: equals accepts only another ZenteTro and
 * compares ids with UserId.isSame, hashCode uses UserId.hash, and toString wraps UserId.describe
 * as ZenteTro(authorId=...).
 */
package app.navigation3;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

public final class ZenteTro implements Destination {
    public final long authorId;

    public ZenteTro(long j) {
        this.authorId = j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZenteTro)) {
            return false;
        }
        return UserId.isSame(this.authorId, ((ZenteTro) other).authorId);
    }

    @Override
    public final int hashCode() {
        return UserId.hash(this.authorId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat("ZenteTro(authorId=", UserId.describe(this.authorId), ")");
    }
}
