/*
 * Provides a singleton property reference whose get reads the openCalendarEvent field of a
 * TraderScreenIntents. CalendarModel passes it to intentFlow for the handler that runs
 * OpenEventEffect built with 0.
 */
package app.calendar2;

public final class OpenCalendarEventProperty extends kotlin.jvm.internal.PropertyReference1Impl
{
    @Override
    public final Object get(final Object obj)
    {
        return ((TraderScreenIntents)obj).openCalendarEvent;
    }

    public OpenCalendarEventProperty(final Class<?> clazz, final String s,
                                     final String s2, final int n)
    {
        super(clazz, s, s2, n);
    }

    public static final OpenCalendarEventProperty instance = new
            OpenCalendarEventProperty(TraderScreenIntents.class, "openCalendarEvent",
                                      "getOpenCalendarEvent()Lru/evlarex/mvi/UiIntentFactory1;", 0);
}
