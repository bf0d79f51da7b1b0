package app.chat4;

import app.menu.Currency2;

public final class ViewState {

    // The load state is always the shared constant, so any two view states are equal.
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ViewState) {
                Currency2 loadState = Currency2.loadState;
                if (loadState.equals(loadState)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    /**
     * A constant hash matches equals, since every ViewState equals every other.
     */
    public final int hashCode() {
        return 88179732;
    }

    public final String toString() {
        return "ViewState(loadState=" + Currency2.loadState + ")";
    }
}
