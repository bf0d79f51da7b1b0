/*
 * Value holder for one CloseTradeResponseCompanion; equals compares it by reference identity, not
 * equals, while hashCode calls its hashCode, so a null type makes hashCode throw.
 */
package app.competition;

public final class ContestTypeTime {
    public final CloseTradeResponseCompanion type;

    public ContestTypeTime(CloseTradeResponseCompanion type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ContestTypeTime) && this.type == ((ContestTypeTime) obj).type;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "ContestTypeTime(type=" + this.type + ")";
    }
}
