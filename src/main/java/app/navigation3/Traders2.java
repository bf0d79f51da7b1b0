/*
 * Destination holding one AccountItem, compared by reference and hashed by the item's hashCode.
 */
package app.navigation3;

import app.ralvovo.model.AccountItem;

public final class Traders2 implements Destination {
    public final AccountItem tab;

    public Traders2(AccountItem accountItem) {
        this.tab = accountItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Traders2)) {
            return false;
        }
        return this.tab == ((Traders2) obj).tab;
    }

    @Override
    public final int hashCode() {
        // A null tab passes the constructor but throws NullPointerException here.
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads Traders, without the 2.
        return "Traders(tab=" + this.tab + ")";
    }
}
