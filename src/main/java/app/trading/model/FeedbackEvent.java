/*
 * Value object recording whether feedback was requested by the user. Equality compares only that
 * flag, and the hash uses the same 1231/1237 values as Boolean.hashCode, so equal instances always
 * hash alike.
 */
package app.trading.model;

import glance.GlanceUtils;

public final class FeedbackEvent {
    public final boolean isUserRequest;

    public FeedbackEvent(boolean z) {
        this.isUserRequest = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FeedbackEvent) || this.isUserRequest != ((FeedbackEvent) obj).isUserRequest) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.isUserRequest ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return GlanceUtils.concatBoolean("FeedbackEvent(isUserRequest=", ")", this.isUserRequest);
    }
}
