/*
 * Shared property reference for openSwapFreeAbout on AccountFilterIntents. get casts its argument
 * to AccountFilterIntents and returns that field, so passing any other type throws.
 */
package accountfilter;

public final class OpenSwapFreeAboutProperty extends f80.a0_2 {
    public static final OpenSwapFreeAboutProperty INSTANCE = new OpenSwapFreeAboutProperty(AccountFilterIntents.class, "openSwapFreeAbout", "getOpenSwapFreeAbout()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public OpenSwapFreeAboutProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((AccountFilterIntents) obj).openSwapFreeAbout;
    }
}
