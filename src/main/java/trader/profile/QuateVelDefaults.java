/*
 * Holds one shared TransactionsFilter used as the starting filter for TraderCabinetViewModel's
 * profile state.
 */
package trader.profile;

import app.finance.TransactionsFilter;

public abstract class QuateVelDefaults {
    public static final TransactionsFilter emptyState = new TransactionsFilter("", "", "", null);
}
