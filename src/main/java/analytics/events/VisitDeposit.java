/*
 * A "visit_deposit" analytics event; the shared INSTANCE carries "from_portfolio" set to "no", and
 * every VisitDeposit counts as equal to every other.
 */
package analytics.events;

import java.util.Collections;
import java.util.Map;

public final class VisitDeposit extends AnalyticsEvent {
    public static final VisitDeposit INSTANCE = new VisitDeposit(0, "visit_deposit",
            Collections.singletonMap("from_portfolio", "no"));

    public VisitDeposit(int kind, String name, Map params) {
        super(kind, name, params);
    }

    @Override
    public final boolean equals(Object other) {
        // Ignores kind, name and params, so instances built with other values still compare equal
        // to INSTANCE; the constant hash keeps hashing consistent with that.
        return this == other ? true : other instanceof VisitDeposit;
    }

    @Override
    public final int hashCode() {
        return 305620738;
    }

    @Override
    public final String toString() {
        return "VisitDeposit";
    }
}
