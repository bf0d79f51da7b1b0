/*
 * Holds a post id as a MetaTraderOption value; equals, hashCode and toString delegate to PostId
 * helpers, so two EditPost objects with equal ids compare equal and hash alike.
 */
package app.postdetail;

import app.chart.model.PostId;
import app.animation.SpecialEffectsUtil;

public final class EditPost implements MetaTraderOption {
    public final long postId;

    public EditPost(long postId) {
        this.postId = postId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditPost)) {
            return false;
        }
        // The same-reference check above short-circuits, and other types are rejected before this
        // cast.
        return PostId.areEqual(this.postId, ((EditPost) other).postId);
    }

    @Override
    public final int hashCode() {
        return PostId.hashOf(this.postId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("EditPost(postId=", PostId.describe(this.postId), ")");
    }
}
