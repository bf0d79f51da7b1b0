package app.authorprofile;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

/**
 * PostAction that targets an author by id. equals and hashCode delegate to UserId.isSame and
 * UserId.hash on that long. toString yields Message(authorId=…) via UserId.describe, so messages
 * to the same author compare equal.
 */
public final class MessageIntent implements PostAction {
    public final long authorId;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MessageIntent)) {
            return false;
        } else {
            return UserId.isSame(authorId, ((MessageIntent) o).authorId);
        }
    }

    @Override
    public final int hashCode() {
        return UserId.hash(authorId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("Message(authorId=", UserId.describe(authorId), ")");
    }

    public MessageIntent(final long l) {
        super();
        this.authorId = l;
    }
}
