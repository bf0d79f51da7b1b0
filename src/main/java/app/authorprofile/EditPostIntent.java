/*
 * PostAction naming one post to edit. equals and hashCode defer to PostId's helpers on the raw
 * long, so intents for the same post are interchangeable as map keys. toString gives
 * EditPost(postId=…) using PostId.describe.
 */
package app.authorprofile;

import app.animation.SpecialEffectsUtil;
import app.chart.model.PostId;

public final class EditPostIntent implements PostAction {
    public final long postId;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EditPostIntent)) {
            return false;
        } else {
            return PostId.areEqual(postId, ((EditPostIntent) o).postId);
        }
    }

    @Override
    public final int hashCode() {
        return PostId.hashOf(postId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("EditPost(postId=", PostId.describe(postId), ")");
    }

    public EditPostIntent(final long l) {
        super();
        this.postId = l;
    }
}
