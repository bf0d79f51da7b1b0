/*
 * Stateless EventConsumer that MeasurementEventLogger returns when a listener registration
 * succeeds.
 */
package measurement;

import events.EventConsumer;

public final class EventSink implements EventConsumer {
    public static final EventSink instance = new EventSink();
}
