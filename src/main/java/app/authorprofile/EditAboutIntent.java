/*
 * Value-style PostAction carrying one author id. Equality, hashing and text all go through UserId
 * helpers on the raw long, so two intents with the same author id are equal and hash alike.
 * toString renders as EditAbout(authorId=…), with the id formatted by UserId.describe.
 */
package app.authorprofile;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

public final class EditAboutIntent implements PostAction {
    public final long authorId;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EditAboutIntent)) {
            return false;
        } else {
            return UserId.isSame(authorId, ((EditAboutIntent) o).authorId);
        }
    }

    @Override
    public final int hashCode() {
        return UserId.hash(authorId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("EditAbout(authorId=", UserId.describe(authorId), ")");
    }

    public EditAboutIntent(final long l) {
        super();
        this.authorId = l;
    }
}
