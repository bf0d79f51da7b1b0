/*
 * Tracks navigators by string key and reports which one was registered most recently. register
 * wraps a navigator with the current wall-clock milliseconds, replacing any earlier registration
 * under the same key. latestFlow scans all registrations for the largest timestamp and returns its
 * navigator, or null when nothing is registered.
 */
package app.flow;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Iterator;

public final class FlowRegistry {

    public final ConcurrentHashMap flows = new ConcurrentHashMap();

    /**
     * Returns the navigator registered last, or null if none is registered.
     */
    public final BackstackNavigator latestFlow() {
        Object registration;
        Iterator it = this.flows.values().iterator();
        if (it.hasNext()) {
            Object next = it.next();
            if (!it.hasNext()) {
                registration = next;
            } else {
                // The strict comparison keeps the first of several equally stamped registrations
                // met during iteration, and ConcurrentHashMap gives no fixed iteration order.
                long timestamp = ((FlowEngineRegistration) next).timestamp;
                do {
                    Object next2 = it.next();
                    long timestamp2 = ((FlowEngineRegistration) next2).timestamp;
                    if (timestamp < timestamp2) {
                        next = next2;
                        timestamp = timestamp2;
                    }
                } while (it.hasNext());
                registration = next;
            }
        } else {
            registration = null;
        }
        FlowEngineRegistration registration2 = (FlowEngineRegistration) registration;
        if (registration2 != null) {
            return registration2.engine;
        }
        return null;
    }

    public final void register(String newKey, BackstackNavigator navigator) {
        FlowEngineRegistration registration = new FlowEngineRegistration(System.currentTimeMillis(), navigator);
        this.flows.put(newKey, registration);
    }

}
