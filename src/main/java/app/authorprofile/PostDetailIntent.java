package app.authorprofile;

import app.animation.SpecialEffectsUtil;
import app.chart.model.PostId;

/**
 * PostAction holding the id of the post to show. Equality and hashing use PostId.areEqual and
 * PostId.hashOf on the raw long, and toString prints PostDetail(postId=…) through PostId.describe.
 * Two intents for one post are therefore equal.
 */
public final class PostDetailIntent implements PostAction {
    public final long postId;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PostDetailIntent)) {
            return false;
        } else {
            return PostId.areEqual(postId, ((PostDetailIntent) o).postId);
        }
    }

    @Override
    public final int hashCode() {
        return PostId.hashOf(postId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("PostDetail(postId=", PostId.describe(postId), ")");
    }

    public PostDetailIntent(final long l) {
        super();
        this.postId = l;
    }
}
