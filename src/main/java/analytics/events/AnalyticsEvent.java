/*
 * Base for named analytics events. Each subclass passes a kind, a name and a parameter map. These
 * are stored here and also handed to TrackedEvent, and getName and getParams return the stored
 * values.
 */
package analytics.events;

import java.util.Map;

import s70.o0_2;
import tracking.TrackedEvent;

public abstract class AnalyticsEvent extends TrackedEvent {
    // Tells apart the event kinds that share this class
    public int kind;
    public final String name;
    public final Map params;

    public AnalyticsEvent(int kind, String name, Map params) {
        super(name, params);
        this.kind = kind;
        this.name = name;
        this.params = params;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Map getParams() {
        return this.params;
    }

    // The "finish_onboarding" event, sent without parameters
    public AnalyticsEvent() {
        this(1, "finish_onboarding", o0_2.b());
    }

    /**
     * Takes name before kind, the reverse of the main constructor; the parameters come from
     * o0_2.b().
     */
    public AnalyticsEvent(String name, int kind) {
        this(kind, name, o0_2.b());
    }
}
