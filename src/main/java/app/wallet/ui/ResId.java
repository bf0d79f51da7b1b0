/*
 * Wraps an integer resource id as a MethodIcon value: equal ids mean equal objects, and the id
 * itself serves as the hash code.
 */
package app.wallet.ui;

import strings.StringConcat;

public final class ResId implements MethodIcon {
    public final int resId;

    public ResId(int resId2) {
        this.resId = resId2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ResId) && this.resId == ((ResId) other).resId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.resId;
    }

    @Override
    public final String toString() {
        // The id is passed to StringConcat.wrap with the "Res(id=" prefix and ")" suffix.
        return StringConcat.wrap(this.resId, "Res(id=", ")");
    }
}
