/*
 * Wraps a nullable Integer id, and equality and hashing go through the Objects helpers so a null
 * value does not throw.
 */
package account;

import java.util.Objects;

public final class IdValue {
    public final Integer value;

    public IdValue(Integer value) {
        this.value = value;
    }

    /**
     * Works on a bare Integer with no instance: 5 gives Id(value=5), and null gives
     * Id(value=null).
     */
    public static String formatId(Integer num) {
        return "Id(value=" + num + ")";
    }

    public final boolean equals(Object obj) {
        if (obj instanceof IdValue) {
            Integer num = ((IdValue) obj).value;
            // Two null values count as equal, and hashCode then gives 0 for both.
            if (Objects.equals(this.value, num)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hashCode(this.value);
    }

    public final String toString() {
        return formatId(this.value);
    }
}
