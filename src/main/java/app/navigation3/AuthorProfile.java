/*
 * Destination identified by a long author id; equality, hashing and text all go through UserId
 * helpers.
 */
package app.navigation3;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

public final class AuthorProfile implements Destination {
    public final long authorId;

    public AuthorProfile(long authorId) {
        this.authorId = authorId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorProfile)) {
            return false;
        }
        return UserId.isSame(this.authorId, ((AuthorProfile) obj).authorId);
    }

    @Override
    public final int hashCode() {
        // Has to agree with equals: ids that UserId.isSame accepts as equal must also get the same
        // UserId.hash.
        return UserId.hash(this.authorId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("AuthorProfile(authorId=", UserId.describe(this.authorId), ")");
    }
}
