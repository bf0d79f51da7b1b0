/*
 * A ConfigureState value holding one OrderKind, with equality, hash and text based on that kind
 * alone.
 */
package app.trading2;

public final class WidgetConfigureState implements ConfigureState {
    public final OrderKind kind;

    public WidgetConfigureState(OrderKind kind) {
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WidgetConfigureState) {
            // Enum constants are unique, so == is enough: two states built with PendingOrders are
            // equal.
            return this.kind == ((WidgetConfigureState) obj).kind;
        }
        return false;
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
