/*
 * Analytics event named visit_login with type 3 and one parameter, tab_name set to
 * from_registration, shared as LOGIN. Equality and the fixed hash code ignore the parameters, so
 * any two instances compare equal.
 */
package onboarding;

import analytics.events.AnalyticsEvent;

import java.util.Collections;
import java.util.Map;

public final class VisitLoginEvent extends AnalyticsEvent {
    public static final VisitLoginEvent LOGIN = new VisitLoginEvent(3, "visit_login", Collections.singletonMap("tab_name", "from_registration"));

    public VisitLoginEvent(int type, String name, Map params) {
        super(type, name, params);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VisitLoginEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1214912375;
    }

    @Override
    public final String toString() {
        return "VisitLogin";
    }
}
