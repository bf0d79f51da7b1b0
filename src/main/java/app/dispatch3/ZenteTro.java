/*
 * Value entry holding an author id as a long. equals, hashCode and toString all go through UserId
 * helpers, so two instances with ids UserId deems the same are equal and share a hash.
 */
package app.dispatch3;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

public final class ZenteTro implements AccessibilityStateHolder {
    public final long authorId;

    public ZenteTro(long authorId) {
        this.authorId = authorId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this==object) {
            return true;
        }
        if (!(object instanceof ZenteTro)) {
            return false;
        }
        object = (ZenteTro)object;
        if (!UserId.isSame(this.authorId, ((ZenteTro)object).authorId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both apply UserId to the same field.
        return UserId.hash(this.authorId);
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtil.concat("ZenteTro(authorId=", UserId.describe(this.authorId), ")");
    }
}
