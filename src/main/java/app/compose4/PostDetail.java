/*
 * Value object carrying one raw post id, which PostActionLambda sends to the presenter in variants
 * 0 and 1; equality, hash code and text all go through the PostId helpers on the long.
 */
package app.compose4;

import app.animation.SpecialEffectsUtil;
import app.chart.model.PostId;

public final class PostDetail implements InternalTransferOption {
    public final long postId;

    public PostDetail(long postId) {
        this.postId = postId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostDetail)) {
            return false;
        }
        return PostId.areEqual(this.postId, ((PostDetail) other).postId);
    }

    @Override
    public int hashCode() {
        return PostId.hashOf(this.postId);
    }

    @Override
    public String toString() {
        return SpecialEffectsUtil.concat3Builder("PostDetail(postId=", PostId.describe(this.postId), ")");
    }
}
