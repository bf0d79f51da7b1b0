/*
 * Declares the five intents of the event list screen, each registered by name: j for the three
 * that take no argument, k for the two that take one. The reference classes read these fields so
 * EventListFeature can subscribe to each.
 */
package app.events;

import de.l;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

public final class EventListIntents extends l {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 requestNextPage;
    public final UiIntentFactory0 openFilter;
    public final UiIntentFactory1 openEvent;
    public final UiIntentFactory1 selectCalendarEventsTab;

    public EventListIntents() {
        super(1, false);
        this.navigateBack = j("navigateBack");
        this.requestNextPage = j("requestNextPage");
        this.openFilter = j("openFilter");
        this.openEvent = k("openEvent");
        this.selectCalendarEventsTab = k("selectCalendarEventsTab");
    }
}
