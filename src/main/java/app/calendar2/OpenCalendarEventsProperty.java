/*
 * Provides a singleton property reference whose get reads the openCalendarEvents field of a
 * TraderScreenIntents. CalendarModel passes it to intentFlow for the handler whose action is
 * CalendarEffectLambda built with 0.
 */
package app.calendar2;

public final class OpenCalendarEventsProperty extends kotlin.jvm.internal.PropertyReference1Impl
{
    @Override
    public final Object get(final Object obj)
    {
        return ((TraderScreenIntents)obj).openCalendarEvents;
    }

    public OpenCalendarEventsProperty(final Class<?> clazz, final String s,
                                      final String s2, final int n)
    {
        super(clazz, s, s2, n);
    }

    public static final OpenCalendarEventsProperty instance = new
            OpenCalendarEventsProperty(TraderScreenIntents.class, "openCalendarEvents",
                                       "getOpenCalendarEvents()Lru/evlarex/mvi/UiIntentFactory0;", 0);
}
