/*
 * Gives access to the openCalendarPeriodSheet field of ConfigureIntentFactory through a single
 * shared INSTANCE; get casts its receiver and returns that field.
 */
package app.widget.state;

public final class OpenCalendarPeriodSheetProperty extends f80.a0_2 {
    public static final OpenCalendarPeriodSheetProperty INSTANCE = new OpenCalendarPeriodSheetProperty(ConfigureIntentFactory.class, "openCalendarPeriodSheet", "getOpenCalendarPeriodSheet()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casting throws ClassCastException for any receiver that is not a ConfigureIntentFactory.
        return ((ConfigureIntentFactory) receiver).openCalendarPeriodSheet;
    }

    public OpenCalendarPeriodSheetProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
