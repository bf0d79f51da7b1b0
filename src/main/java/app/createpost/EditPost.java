/*
 * Post target that names an existing post by its id, with equality, hashing and text all built
 * through PostId helpers.
 */
package app.createpost;

import app.chart.model.PostId;

public final class EditPost implements PostTarget {
    public final long postId;

    public EditPost(long postId) {
        this.postId = postId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditPost)) {
            return false;
        }
        EditPost other = (EditPost) obj;
        // Equality goes through PostId.areEqual and hashCode through PostId.hashOf, so two
        // EditPost values with the same id match as map keys.
        if (!PostId.areEqual(this.postId, other.postId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return PostId.hashOf(this.postId);
    }

    @Override
    public final String toString() {
        return a1.a_2.o("Edit(postId=", PostId.describe(this.postId), ")");
    }
}
