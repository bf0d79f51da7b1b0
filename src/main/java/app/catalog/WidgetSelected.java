/*
 * Value object holding one WidgetKind. equals compares kinds by identity with ==, and hashCode
 * delegates to kind, so a null kind fails there. Unlike Widgets, it is not a SelectionState.
 */
package app.catalog;

import catalogmodel.WidgetKind;

public final class WidgetSelected {
    public final WidgetKind kind;

    public WidgetSelected(WidgetKind kind) {
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetSelected)) {
            return false;
        }
        return this.kind == ((WidgetSelected) obj).kind;
    }

    @Override
    public final int hashCode() {
        return this.kind.hashCode();
    }

    @Override
    public final String toString() {
        return "WidgetSelected(kind=" + this.kind + ")";
    }
}
