package account;

/**
 * Wraps an Integer id. Equality and hash use value only.
 */
public final class IdValue {
    public final Integer value;

    public IdValue(Integer value) {
        this.value = value;
    }

    /**
     * Static so the same text can be built from a bare Integer. A null prints as Id(value=null).
     */
    public static String formatId(Integer num) {
        return "Id(value=" + num + ")";
    }

    public final boolean equals(Object obj) {
        if (obj instanceof IdValue) {
            Integer num = ((IdValue) obj).value;
            if (this.value.equals(num)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return formatId(this.value);
    }
}
