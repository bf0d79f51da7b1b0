/*
 * Value object that names one author by a long id wherever a PostIntent is expected. Equality,
 * hashing and the text form all go through UserId helpers rather than comparing or printing the
 * raw long directly.
 */
package app.compose4;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

public final class AuthorProfileId implements PostIntent {
    public final long authorId;

    public AuthorProfileId(long authorId) {
        super();
        this.authorId = authorId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // The class is final, so this check admits only AuthorProfileId itself and never a
        // subclass.
        if(!(other instanceof AuthorProfileId)) {
            return false;
        }

        if(!UserId.isSame(this.authorId, ((AuthorProfileId)other).authorId)) {
            return false;
        }

        return true;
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
