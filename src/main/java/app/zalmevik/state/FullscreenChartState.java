/*
 * A UI state keyed by a user id stored as a long. Equality, hashing and text all go through UserId
 * helpers rather than raw long operations.
 */
package app.zalmevik.state;

import app.animation.SpecialEffectsUtil;
import cache.model.UserId;

public final class FullscreenChartState implements UiState {
    public final long userId;

    public FullscreenChartState(long userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FullscreenChartState)) return false;
        FullscreenChartState other = (FullscreenChartState) obj;
        // Equal ids as judged by UserId.isSame make equal states; hashCode must stay consistent
        // with it through UserId.hash.
        if (!UserId.isSame(this.userId, other.userId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return UserId.hash(this.userId);
    }

    @Override
    public final String toString() {
        // The id is rendered by UserId.describe, not as a plain number.
        return SpecialEffectsUtil.concat3Builder("FullscreenChart(userId=",
                UserId.describe(this.userId), ")");
    }
}
