/*
 * Shared INSTANCE reading FilterIntents.hideTermsBanner, the factory FilterRenderer pairs with the
 * banner's close label.
 */
package app.filter2;

public final class HideTermsBannerProperty extends f80.a0_2 {
    public static final HideTermsBannerProperty INSTANCE = new HideTermsBannerProperty(FilterIntents.class, "hideTermsBanner", "getHideTermsBanner()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // The cast fails for any argument that is not a FilterIntents.
        return ((FilterIntents) obj).hideTermsBanner;
    }

    public HideTermsBannerProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
