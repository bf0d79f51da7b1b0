/*
 * Value object for an AccountDetailsIntent that carries the TraderScreen to navigate from;
 * equality, hashing and text all depend on that screen alone.
 */
package app.trading.intent;

import app.trader2.TraderScreen;

public final class ActivateTradingIntent implements AccountDetailsIntent {
    public final TraderScreen navigateFrom;

    public ActivateTradingIntent(TraderScreen traderScreen) {
        this.navigateFrom = traderScreen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.trading.intent.ActivateTradingIntent)) {
            return false;
        }
        // Compares screens by reference, so two intents with a null screen count as equal.
        return this.navigateFrom
                == ((app.trading.intent.ActivateTradingIntent) obj).navigateFrom;
    }

    @Override
    public final int hashCode() {
        // A null navigateFrom makes this throw NullPointerException.
        return this.navigateFrom.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return "ActivateTrading(navigateFrom=" + this.navigateFrom + ")";
    }
}
