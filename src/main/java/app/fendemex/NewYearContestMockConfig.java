/*
 * Immutable value holding the mock contest settings, with a mask-driven copy helper. Equality,
 * hashing and text form all cover the five fields in the same order.
 */
package app.fendemex;

/**
 * Configuration for New Year contest mock state.
 */
public final class NewYearContestMockConfig {
    public final boolean enabled;
    public final boolean active;
    public final int ticketCount;
    public final int winningTicketCount;
    public final boolean throwException;

    /**
     * Argument order differs from field order: the two counts come first here, while equals,
     * hashCode and toString start with enabled and active.
     */
    public NewYearContestMockConfig(int ticketCount, int winningTicketCount, 
                                   boolean enabled, boolean active, boolean throwException) {
        this.enabled = enabled;
        this.active = active;
        this.ticketCount = ticketCount;
        this.winningTicketCount = winningTicketCount;
        this.throwException = throwException;
    }

    /**
     * Builds a new config from the given values, except that each set bit in mask keeps the old
     * field: 1 enabled, 2 active, 4 ticketCount, 8 winningTicketCount, 16 throwException. Example:
     * mask 29 (1+4+8+16) keeps every field but active, so only the active argument is used.
     */
    public static NewYearContestMockConfig copy(
            NewYearContestMockConfig config, boolean enabled, boolean active, 
            int ticketCount, int winningTicketCount, boolean throwException, int mask) {
        if ((mask & 1) != 0) {
            enabled = config.enabled;
        }

        if ((mask & 2) != 0) {
            active = config.active;
        }

        if ((mask & 4) != 0) {
            ticketCount = config.ticketCount;
        }

        if ((mask & 8) != 0) {
            winningTicketCount = config.winningTicketCount;
        }

        if ((mask & 16) != 0) {
            throwException = config.throwException;
        }

        // Throws NullPointerException when config is null, even if mask is 0 and no field of
        // config was read.
        config.getClass();
        return new NewYearContestMockConfig(ticketCount, winningTicketCount, enabled, active, throwException);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NewYearContestMockConfig)) {
            return false;
        } else {
            NewYearContestMockConfig config = (NewYearContestMockConfig) other;
            if (this.enabled != config.enabled) {
                return false;
            } else if (this.active != config.active) {
                return false;
            } else if (this.ticketCount != config.ticketCount) {
                return false;
            } else {
                return this.winningTicketCount == config.winningTicketCount
                        && this.throwException == config.throwException;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 fold in the same field order as equals, so equal configs
        // hash alike. Int overflow simply wraps, which is harmless for a hash.
        return (((Boolean.hashCode(this.enabled) * 31 + Boolean.hashCode(this.active)) * 31
                + this.ticketCount) * 31 + this.winningTicketCount) * 31
                + Boolean.hashCode(this.throwException);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NewYearContestMockConfig(enabled=");
        builder.append(this.enabled);
        builder.append(", active=");
        builder.append(this.active);
        builder.append(", ticketCount=");
        builder.append(this.ticketCount);
        builder.append(", winningTicketCount=");
        builder.append(this.winningTicketCount);
        builder.append(", throwException=");
        builder.append(this.throwException);
        builder.append(")");
        return builder.toString();
    }
}
