/*
 * Load state carrying a widget kind, with value equality based on that kind.
 */
package app.list.filter;

import widget.WidgetKind;

public final class WidgetConfigure implements ChatLoadState {

    public final WidgetKind kind;

    public WidgetConfigure(WidgetKind kind) {
        this.kind = kind;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Kinds are compared with ==, so equality needs the same kind instance. hashCode uses
            // the same kind, which keeps the two consistent.
            return (obj instanceof WidgetConfigure) && this.kind == ((WidgetConfigure) obj).kind;
        }
        return true;
    }

    public final int hashCode() {
        return this.kind.hashCode();
    }

    public final String toString() {
        return "WidgetConfigure(kind=" + this.kind + ")";
    }
}
