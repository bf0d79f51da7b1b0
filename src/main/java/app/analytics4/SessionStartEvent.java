/*
 * Defines the single session-start analytics event, created once in the static block with its name
 * and type and exposed as sessionStart.
 */
package app.analytics4;

import analytics.events.AnalyticsEvent;

public final class SessionStartEvent extends AnalyticsEvent {
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Every SessionStartEvent equals every other, and the fixed hash code below keeps that
            // consistent.
            return !(other instanceof SessionStartEvent)
                    ? false
                    : true;
        }
    }

    @Override
    public int hashCode() {
        return -505581484;
    }

    @Override
    public String toString() {
        return "SessionStart";
    }

    public SessionStartEvent(String name, int type) {
        super(name, type);
    }

    static {
        SessionStartEvent event = new SessionStartEvent("session_start", 2);
        sessionStart = event;
    }

    public static final SessionStartEvent sessionStart;
}
