/*
 * Route value carrying an Account2; two routes are equal exactly when their accounts are equal.
 * The AccountDetails local in the constructor and the TraderList used in hashCode and toString are
 * constants, not per-instance data.
 */
package app.flow5;

import app.account5.Account2;
import app.trader2.TraderScreen;

public final class TradingActivation implements TradingRoute {
    public final Account2 account;

    public TradingActivation(Account2 account) {
        TraderScreen origin = TraderScreen.AccountDetails;
        this.account = account;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TradingActivation) {
                TradingActivation tradingActivation = (TradingActivation) obj;
                // Only the account is compared.
                if (this.account.equals(tradingActivation.account)) {
                    TraderScreen traderScreen = TraderScreen.AccountDetails;
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // The origin is not stored; hashing and printing always use TraderList.
    @Override
    public final int hashCode() {
        // Equal accounts give equal hashes, matching equals: the result is the account hash times
        // 31 plus the fixed TraderList hash.
        int hashCode = this.account.hashCode();
        return TraderScreen.TraderList.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        TraderScreen traderScreen = TraderScreen.TraderList;
        return "TradingActivation(account=" + this.account + ", navigateFrom=" + traderScreen + ")";
    }
}
