/*
 * Value-type navigation destination keyed by a long post id: equals accepts only another EditPost
 * and compares ids with PostId.areEqual, hashCode uses PostId.hashOf, and toString wraps
 * PostId.describe as EditPost(postId=...).
 */
package app.navigation3;

import app.animation.SpecialEffectsUtil;
import app.chart.model.PostId;

public final class EditPost implements Destination {
    public final long postId;

    public EditPost(long j) {
        this.postId = j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditPost)) {
            return false;
        }
        return PostId.areEqual(this.postId, ((EditPost) other).postId);
    }

    @Override
    public final int hashCode() {
        return PostId.hashOf(this.postId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat("EditPost(postId=", PostId.describe(this.postId), ")");
    }
}
