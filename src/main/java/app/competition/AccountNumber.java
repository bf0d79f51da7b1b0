/*
 * Wraps one long as a value type: equality and hash depend only on that long, and toString goes
 * through the static format helper.
 */
package app.competition;

import app.interop.Utils;

public final class AccountNumber {
    public final long value;

    public AccountNumber(long value) {
        this.value = value;
    }

    public static String format(long value) {
        return Utils.wrap(value, "AccountNumber(value=", ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AccountNumber) {
            if (this.value == ((AccountNumber) obj).value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same fold as Long.hashCode: 4294967297 gives high 1 XOR low 1 = 0.
        long v = this.value;
        return (int) (v ^ (v >>> 32));
    }

    @Override
    public final String toString() {
        return format(this.value);
    }
}
