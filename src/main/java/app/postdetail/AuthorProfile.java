/*
 * Wraps an author id as a MetaTraderOption value whose equality, hash and text all come from
 * UserId helpers, so two profiles for the same id are interchangeable as map or set keys.
 */
package app.postdetail;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

public final class AuthorProfile implements MetaTraderOption {
    public final long authorId;

    public AuthorProfile(long authorId) {
        this.authorId = authorId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthorProfile)) {
            return false;
        }
        // Only another AuthorProfile gets this far, so the cast cannot fail.
        return UserId.isSame(this.authorId, ((AuthorProfile) other).authorId);
    }

    @Override
    public final int hashCode() {
        return UserId.hash(this.authorId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("AuthorProfile(authorId=", UserId.describe(this.authorId), ")");
    }
}
