/*
 * Provides one shared property-reference object for the openCalendarEvent field of
 * TraderScreenIntents, the same intent that PromoSectionsLambda hands to its calendar section.
 */
package app.calendar2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenCalendarEventRef extends PropertyReference1Impl {
    public static final OpenCalendarEventRef instance = new OpenCalendarEventRef(TraderScreenIntents.class, "openCalendarEvent",
            "getOpenCalendarEvent()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // The field is read directly on each call, so its current value is returned.
        return ((TraderScreenIntents) obj).openCalendarEvent;
    }

    public OpenCalendarEventRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
