/*
 * Wraps an AccountItem as a PromoAction value; hashCode and toString delegate to the held account
 * item.
 */
package app.calendar2;

import app.ralvovo.model.AccountItem;

public final class Traders implements PromoAction {
    public final AccountItem tab;

    public Traders(AccountItem accountItem) {
        this.tab = accountItem;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Traders)) {
            return false;
        }
        Traders traders = (Traders) obj;
        // Reference comparison, so two wrappers around distinct but equal accounts are unequal.
        return this.tab == traders.tab;
    }

    public final int hashCode() {
        return this.tab.hashCode();
    }

    public final String toString() {
        return "Traders(tab=" + this.tab + ")";
    }
}
