/*
 * Destination identified by a long post id; equality, hashing and text all go through PostId
 * helpers.
 */
package app.navigation3;

import app.animation.SpecialEffectsUtil;
import app.chart.model.PostId;

public final class PostDetail implements Destination {
    public final long postId;

    public PostDetail(long postId) {
        this.postId = postId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostDetail)) {
            return false;
        }
        return PostId.areEqual(this.postId, ((PostDetail) obj).postId);
    }

    @Override
    public final int hashCode() {
        // Must agree with equals: post ids that PostId.areEqual accepts need the same
        // PostId.hashOf value.
        return PostId.hashOf(this.postId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("PostDetail(postId=", PostId.describe(this.postId), ")");
    }
}
