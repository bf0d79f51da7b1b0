/*
 * A "visit_withdrawal" analytics event with kind 0 that tags its target app through a single
 * "target_cab" parameter. Two events are equal only when they share the same target reference.
 */
package analytics.events;

import java.util.Collections;

import app.util3.CabMapper;
import environment.AppEnvironment;

public final class VisitWithdrawal extends AnalyticsEvent {
    public final AppEnvironment targetApp;

    public VisitWithdrawal(AppEnvironment targetApp) {
        // The one-entry map is immutable and is built from targetApp before the field is assigned.
        super(0, "visit_withdrawal", Collections.singletonMap("target_cab", CabMapper.toCabValue(targetApp)));
        this.targetApp = targetApp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VisitWithdrawal) {
                VisitWithdrawal event = (VisitWithdrawal) other;
                // Reference equality on the target, not equals.
                if (this.targetApp == event.targetApp) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null targetApp throws NullPointerException here.
        return this.targetApp.hashCode();
    }

    @Override
    public final String toString() {
        return "VisitWithdrawal(targetApp=" + this.targetApp + ')';
    }
}
