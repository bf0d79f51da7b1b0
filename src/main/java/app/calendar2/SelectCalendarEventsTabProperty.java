/*
 * Exposes the selectCalendarEventsTab field of TraderScreenIntents as a Kotlin property reference,
 * so code that takes a property getter can read it from any TraderScreenIntents instance.
 */
package app.calendar2;

public final class SelectCalendarEventsTabProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final SelectCalendarEventsTabProperty INSTANCE = new SelectCalendarEventsTabProperty(TraderScreenIntents.class, "selectCalendarEventsTab", "getSelectCalendarEventsTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // A receiver of another type throws ClassCastException.
        return ((TraderScreenIntents) obj).selectCalendarEventsTab;
    }

    public SelectCalendarEventsTabProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
