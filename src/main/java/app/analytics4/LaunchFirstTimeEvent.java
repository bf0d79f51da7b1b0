/*
 * Defines the single launch-first-time analytics event, built once in the static block with its
 * name and type and exposed as launchFirstTime.
 */
package app.analytics4;

import analytics.events.AnalyticsEvent;

public final class LaunchFirstTimeEvent extends AnalyticsEvent {
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Any two instances compare equal, which matches the constant hash code, so every copy
            // stands for the same event.
            return !(other instanceof LaunchFirstTimeEvent)
                    ? false
                    : true;
        }
    }

    @Override
    public int hashCode() {
        return 778943810;
    }

    @Override
    public String toString() {
        return "LaunchFirstTime";
    }

    public LaunchFirstTimeEvent(String name, int type) {
        super(name, type);
    }

    static {
        LaunchFirstTimeEvent event = new LaunchFirstTimeEvent("launch_first_time", 2);
        launchFirstTime = event;
    }

    public static final LaunchFirstTimeEvent launchFirstTime;
}
