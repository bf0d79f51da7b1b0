/*
 * Analytics event named start_onboarding with type 3, shared as START. Any two
 * StartOnboardingEvent objects are equal and share one fixed hash code, so the class acts as a
 * single value.
 */
package onboarding;

import analytics.events.AnalyticsEvent;

public final class StartOnboardingEvent extends AnalyticsEvent {

    public static final StartOnboardingEvent START = new StartOnboardingEvent("start_onboarding", 3);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StartOnboardingEvent) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 561952594;
    }

    @Override
    public final String toString() {
        return "StartOnboarding";
    }

    public StartOnboardingEvent(String name, int type) {
        super(name, type);
    }
}
