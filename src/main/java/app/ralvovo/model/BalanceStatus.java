/*
 * Immutable pair of a balance flag and an integer value, compared by value.
 */
package app.ralvovo.model;

public final class BalanceStatus {
    public final boolean needBalance;
    public final int value;

    /**
     * The constructor takes the value first and the flag second, the reverse of field order.
     */
    public BalanceStatus(int i, boolean z) {
        this.needBalance = z;
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BalanceStatus) {
            BalanceStatus balanceStatus = (BalanceStatus) obj;
            return this.needBalance == balanceStatus.needBalance && this.value == balanceStatus.value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hashes Boolean.hashCode gives for true and false; for example true
        // with value 5 gives 1231*31+5 = 38166.
        int i = this.needBalance ? 1231 : 1237;
        return this.value + (i * 31);
    }

    @Override
    public final String toString() {
        return "BalanceStatus(needBalance=" + this.needBalance + ", value=" + this.value + ")";
    }
}
