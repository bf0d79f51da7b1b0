/*
 * Value entry holding a post id as a long. Equality, hashing and text all delegate to PostId
 * helpers, so two instances that PostId considers to have the same id are interchangeable as keys.
 */
package app.dispatch3;

import app.animation.SpecialEffectsUtil;
import app.chart.model.PostId;

public final class PostDetail implements AccessibilityStateHolder {
    public final long postId;

    public PostDetail(long postId) {
        this.postId = postId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this==object) {
            return true;
        }
        if (!(object instanceof PostDetail)) {
            return false;
        }
        object = (PostDetail)object;
        if (!PostId.areEqual(this.postId, ((PostDetail)object).postId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both consult PostId on the single id field.
        return PostId.hashOf(this.postId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat("PostDetail(postId=", PostId.describe(this.postId), ")");
    }
}
