/*
 * Reflective property handle, built once as a shared singleton, that reports the name shareLink
 * with a UiIntentFactory0 getter descriptor. Its get reads the receiver's copyLinkIntent field.
 */
package app.ralvovo;

public final class ShareLinkProperty extends f80.a0_2 {
    public static final ShareLinkProperty instance = new ShareLinkProperty(StatisticsIntentFactories.class, "shareLink", "getShareLink()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((StatisticsIntentFactories) receiver).copyLinkIntent;
    }

    public ShareLinkProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
