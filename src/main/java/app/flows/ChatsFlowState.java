/*
 * Stateless chat state whose instances all compare equal, share one constant hash code and print
 * SupportKey.INSTANCE.
 */
package app.flows;

import app.ui.content2.SupportKey;

public final class ChatsFlowState implements ChatState {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChatsFlowState) {
            SupportKey supportKey = SupportKey.INSTANCE;
            // SupportKey.INSTANCE is compared with itself, so any ChatsFlowState equals any other,
            // which matches the fixed hashCode.
            if (supportKey.equals(supportKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -989011991;
    }

    @Override
    public final String toString() {
        return "ChatsFlow(state=" + SupportKey.INSTANCE + ")";
    }
}
