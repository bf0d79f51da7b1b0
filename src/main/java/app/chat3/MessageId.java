/*
 * Wraps a long message id in a value type. Equality and hash follow the raw long, and
 * Utils.concatWithLong builds the text form.
 */
package app.chat3;

import app.interop.Utils;

public final class MessageId {
    public final long value;

    public MessageId(long value) {
        this.value = value;
    }

    public final boolean equals(Object o) {
        if (o instanceof MessageId) {
            // Any other type, including null, falls through to false.
            if (this.value == ((MessageId) o).value) return true;
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return Utils.concatWithLong(this.value, "MessageId(value=", ")");
    }
}
