/*
 * Value type holding an author id as a raw long, with equality, hashing and text all handed to
 * UserId helpers.
 */
package app.dispatch3;

import cache.model.UserId;
import app.animation.SpecialEffectsUtil;

public final class AuthorProfile implements AccessibilityStateHolder {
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
        AuthorProfile authorProfile = (AuthorProfile) other;
        // Equality goes through UserId.isSame rather than ==, so hashCode uses UserId.hashCodeOf
        // on the same long to keep equal profiles in one hash bucket.
        if (!UserId.isSame(this.authorId, authorProfile.authorId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return UserId.hashCodeOf(this.authorId);
    }

    @Override
    public final String toString() {
        // The text is built from UserId.describe, not from the raw long.
        return SpecialEffectsUtil.contentNestedScrollSpring("AuthorProfile(authorId=", UserId.describe(this.authorId), ")");
    }
}
