/*
 * Value entry pairing an AnalyticsTab with an Exchange. equals compares both fields by reference,
 * and hashCode combines their hashes with a multiplier of 31.
 */
package app.dispatch3;

import markets.AnalyticsTab;
import markets.Exchange;

public final class InstrumentsList implements AccessibilityStateHolder {
    public final AnalyticsTab tab;
    public final Exchange stock;

    public InstrumentsList(AnalyticsTab analyticsTab, Exchange exchange) {
        this.tab = analyticsTab;
        this.stock = exchange;
    }

    @Override
    public final boolean equals(Object object) {
        InstrumentsList instrumentsList;
        if (this==object) {
            return true;
        }
        if (!(object instanceof InstrumentsList)) {
            return false;
        }
        object = (InstrumentsList)object;
        // Fields are compared with != by reference, not with equals.
        if (this.tab != ((InstrumentsList)object).tab) {
            return false;
        }
        if (this.stock != (instrumentsList = (InstrumentsList)object).stock) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if either field is null, although equals accepts nulls; a
        // tab hash of 2 and a stock hash of 5 give 2 * 31 + 5 = 67.
        int n = this.tab.hashCode();
        int n2 = this.stock.hashCode();
        return (n *= 31) + n2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InstrumentsList(tab=");
        stringBuilder.append(this.tab);
        stringBuilder.append(", stock=");
        stringBuilder.append(this.stock);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
