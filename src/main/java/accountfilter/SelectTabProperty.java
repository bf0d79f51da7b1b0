/*
 * Property reference whose get returns the selectTab field of an AccountFilterIntents;
 * TradeStateFactory passes the shared instance to i().
 */
package accountfilter;

public final class SelectTabProperty extends f80.a0_2 {
    public static final SelectTabProperty instance = new SelectTabProperty(AccountFilterIntents.class, "selectTab", "getSelectTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public SelectTabProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((AccountFilterIntents) obj).selectTab;
    }
}
