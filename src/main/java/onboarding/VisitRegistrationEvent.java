/*
 * Analytics event named visit_registration with type 3, shared as REGISTRATION. Any
 * VisitRegistrationEvent equals any other and all share one fixed hash code, so the class acts as
 * a single value.
 */
package onboarding;

import analytics.events.AnalyticsEvent;

public final class VisitRegistrationEvent extends AnalyticsEvent {

    public static final VisitRegistrationEvent REGISTRATION = new VisitRegistrationEvent("visit_registration", 3);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VisitRegistrationEvent) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1409248153;
    }

    @Override
    public final String toString() {
        return "VisitRegistration";
    }

    public VisitRegistrationEvent(String name, int type) {
        super(name, type);
    }
}
