/*
 * Value entry wrapping a post id held as a long. equals, hashCode and toString all go through
 * PostId helpers, so two instances with ids that PostId treats as equal compare equal and hash
 * alike.
 */
package app.dispatch3;

import app.animation.SpecialEffectsUtil;
import app.chart.model.PostId;

public final class EditPost implements AccessibilityStateHolder {
    public final long postId;

    public EditPost(long postId) {
        this.postId = postId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this==object) {
            return true;
        }
        if (!(object instanceof EditPost)) {
            return false;
        }
        object = (EditPost)object;
        if (!PostId.areEqual(this.postId, ((EditPost)object).postId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals because both rely on PostId for the same single field.
        return PostId.hashOf(this.postId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat("EditPost(postId=", PostId.describe(this.postId), ")");
    }
}
