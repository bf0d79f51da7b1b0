/*
 * Property reference whose get returns the filterByMode field of an AccountFilterIntents;
 * TradeStateFactory passes the shared instance to i().
 */
package accountfilter;

public final class FilterByModeProperty extends f80.a0_2 {
    public static final FilterByModeProperty instance = new FilterByModeProperty(AccountFilterIntents.class, "filterByMode", "getFilterByMode()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public FilterByModeProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((AccountFilterIntents) obj).filterByMode;
    }
}
