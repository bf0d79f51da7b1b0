/*
 * Same shape as AccountNumber but a separate type, so an EntityId never equals an AccountNumber;
 * toString goes through the static format helper.
 */
package app.competition;

import app.interop.Utils;

public final class EntityId {
    public final long value;

    public EntityId(long value) {
        this.value = value;
    }

    public static String format(long value) {
        return Utils.wrap(value, "Id(value=", ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EntityId) {
            if (this.value == ((EntityId) obj).value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long v = this.value;
        // Matches Long.hashCode, e.g. value -1 gives 0xFFFFFFFF ^ 0xFFFFFFFF = 0.
        return (int) (v ^ (v >>> 32));
    }

    @Override
    public final String toString() {
        return format(this.value);
    }
}
