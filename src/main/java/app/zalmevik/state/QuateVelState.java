/*
 * A UI state for a user id and whether its chat button is enabled. FilterActionLambda creates it
 * with the flag set to true.
 */
package app.zalmevik.state;

import cache.model.UserId;

public final class QuateVelState implements UiState {
    public final long id;
    public final boolean chatButtonEnabled;

    public QuateVelState(long id, boolean chatButtonEnabled) {
        this.id = id;
        this.chatButtonEnabled = chatButtonEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuateVelState)) {
            return false;
        }
        QuateVelState other = (QuateVelState) obj;
        // Ids are compared through UserId.isSame, not ==.
        if (!UserId.isSame(this.id, other.id)) {
            return false;
        }
        return this.chatButtonEnabled == other.chatButtonEnabled;
    }

    @Override
    public final int hashCode() {
        int result = UserId.hash(this.id);
        // UserId.hash of the id, times 31, plus the Boolean.hashCode value of the flag; an id hash
        // of 3 with the flag true gives 93 + 1231 = 1324.
        result = result * 31 + (this.chatButtonEnabled ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "QuateVel(id=" + UserId.describe(this.id)
               + ", chatButtonEnabled=" + this.chatButtonEnabled + ")";
    }
}
