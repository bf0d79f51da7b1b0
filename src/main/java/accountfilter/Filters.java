/*
 * Immutable selection of tab, trading mode, platform and the show-hidden flag, compared field by
 * field. copy builds a new instance and uses a bitmask to decide, for each field, whether it comes
 * from the source or from the argument.
 */
package accountfilter;

import app.account5.OrderStatus;
import app.account5.TradingMode;

public final class Filters {
    public final CurrentPrizeCompanion tab;
    public final TradingMode mode;
    public final boolean showHidden;
    public final OrderStatus platform;

    public Filters(CurrentPrizeCompanion currentPrizeCompanion, TradingMode tradingMode, OrderStatus orderStatus, boolean z) {
        this.tab = currentPrizeCompanion;
        this.mode = tradingMode;
        this.platform = orderStatus;
        this.showHidden = z;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep tab, mode, platform and showHidden from the source, and a clear
     * bit takes the argument instead. For example, mask 13 (1+4+8) keeps tab, platform and
     * showHidden and sets mode to the value passed in.
     */
    public static Filters copy(Filters filters, CurrentPrizeCompanion currentPrizeCompanion, TradingMode tradingMode, OrderStatus orderStatus, boolean z, int i) {
        if ((i & 1) != 0) {
            currentPrizeCompanion = filters.tab;
        }
        if ((i & 2) != 0) {
            tradingMode = filters.mode;
        }
        if ((i & 4) != 0) {
            orderStatus = filters.platform;
        }
        if ((i & 8) != 0) {
            z = filters.showHidden;
        }
        // getClass throws NullPointerException on a null source, even when the mask is 0.
        filters.getClass();
        return new Filters(currentPrizeCompanion, tradingMode, orderStatus, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Filters)) {
            return false;
        }
        Filters filters = (Filters) obj;
        // Fields are compared with ==, so tab, mode and platform match only when they are the same
        // instances.
        if (this.tab != filters.tab || this.mode != filters.mode || this.platform != filters.platform || this.showHidden != filters.showHidden) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // tab must be non-null here, while a null mode or platform contributes 0.
        int hashCode = this.tab.hashCode() * 31;
        TradingMode tradingMode = this.mode;
        int i = 0;
        int hashCode2 = (hashCode + (tradingMode == null ? 0 : tradingMode.hashCode())) * 31;
        OrderStatus orderStatus = this.platform;
        if (orderStatus != null) {
            i = orderStatus.hashCode();
        }
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return ((hashCode2 + i) * 31) + (this.showHidden ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        CurrentPrizeCompanion currentPrizeCompanion = this.tab;
        TradingMode tradingMode = this.mode;
        OrderStatus orderStatus = this.platform;
        boolean z = this.showHidden;
        return "Filters(tab=" + currentPrizeCompanion + ", mode=" + tradingMode + ", platform=" + orderStatus + ", showHidden=" + z + ")";
    }
}
