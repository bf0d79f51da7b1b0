/*
 * A value object for navigating to a trader, identified only by traderId. equals delegates to
 * UserId.isSame on the two ids, hashCode to UserId.hash, and toString to UserId.describe.
 */
package app.globalsearch;

import app.text.Strings;
import cache.model.UserId;

public final class NavigateToTrader implements FromAccountLambda {

    public final long traderId;

    public NavigateToTrader(long traderId) {
        this.traderId = traderId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof NavigateToTrader && UserId.isSame(traderId, ((NavigateToTrader) other).traderId));
    }

    @Override
    public final int hashCode() {
        return UserId.hash(traderId);
    }

    @Override
    public final String toString() {
        return Strings.concat("NavigateToTrader(id=", UserId.describe(traderId), ")");
    }

}
