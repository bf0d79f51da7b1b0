/*
 * Value holder for one WidgetKind whose equality, hash and text all derive from that kind alone.
 */
package app.widget.configure;

import app.widget.WidgetKind;

public final class WidgetKindHolder implements WidgetConfigureMarker {
    public final WidgetKind kind;

    public WidgetKindHolder(WidgetKind kind) {
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Kinds are compared by reference, so two holders are equal when they hold the same kind
        // instance.
        return !(obj instanceof WidgetKindHolder) ? false : this.kind == ((WidgetKindHolder) obj).kind;
    }

    @Override
    public final int hashCode() {
        return this.kind.hashCode();
    }

    @Override
    public final String toString() {
        return "WidgetConfigure(kind=" + this.kind + ")";
    }
}
