/*
 * Value type whose instances are all equal: equality checks only the class, every hash is the
 * constant 1, and toString is fixed.
 */
package app.autofill;

public final class AndroidContentDataType {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AndroidContentDataType;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "AndroidContentDataType(androidAutofillType=1)";
    }
}
