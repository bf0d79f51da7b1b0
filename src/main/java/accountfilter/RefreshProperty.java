/*
 * Property reference to the refresh field of AccountFilterIntents. get reads the field from the
 * given object after casting it to AccountFilterIntents.
 */
package accountfilter;

public final class RefreshProperty extends f80.a0_2 {
    public static final RefreshProperty INSTANCE = new RefreshProperty(AccountFilterIntents.class, "refresh", "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public RefreshProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((AccountFilterIntents) obj).refresh;
    }
}
