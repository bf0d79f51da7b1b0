/*
 * Immutable pair of permission flags for trading and chat, with value equality over both fields.
 */
package app.trading.state;

public final class TradingState {
    public final boolean chatAllowed;
    public final boolean tradingAllowed;

    /**
     * Parameters take trading first and chat second, the reverse of the field order, so swapped
     * boolean arguments still compile.
     */
    public TradingState(boolean tradingAllowed, boolean chatAllowed) {
        this.tradingAllowed = tradingAllowed;
        this.chatAllowed = chatAllowed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.trading.state.TradingState)) {
            return false;
        }
        app.trading.state.TradingState tradingState = (app.trading.state.TradingState) obj;
        return this.tradingAllowed == tradingState.tradingAllowed
                && this.chatAllowed == tradingState.chatAllowed;
    }

    @Override
    public final int hashCode() {
        // Uses Boolean.hashCode's 1231 for true and 1237 for false; for example, trading true and
        // chat false gives 1231*31+1237 = 39398.
        return (this.tradingAllowed ? 1231 : 1237) * 31
                + (this.chatAllowed ? 1231 : 1237);
    }

    @Override
    public final java.lang.String toString() {
        return "State(tradingAllowed="
                + this.tradingAllowed
                + ", chatAllowed="
                + this.chatAllowed
                + ")";
    }
}
