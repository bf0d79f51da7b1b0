/*
 * Value object carrying one raw post id, which PostActionLambda sends to the presenter in variant
 * 3; equality, hash code and text all go through the PostId helpers on the long.
 */
package app.compose4;

import app.animation.SpecialEffectsUtil;
import app.chart.model.PostId;

public final class EditPost implements InternalTransferOption {
    public final long postId;

    public EditPost(long postId) {
        this.postId = postId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditPost)) {
            return false;
        }
        return PostId.areEqual(this.postId, ((EditPost) other).postId);
    }

    @Override
    public int hashCode() {
        return PostId.hashOf(this.postId);
    }

    @Override
    public String toString() {
        return SpecialEffectsUtil.concat3Builder("EditPost(postId=", PostId.describe(this.postId), ")");
    }
}
